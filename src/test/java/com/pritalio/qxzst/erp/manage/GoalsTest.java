/*
 * Robolectric tests that drive the goal screens through AppDriver against a local server that is
 * seeded once for the whole class with three goals of the current month: two schemes directed by
 * the manager, and one split of the second scheme directed by the front desk employee. Each test
 * logs in with manager(), opens the home title's task popup with tasks() and files completion
 * counts with report(). It then launches the app again, so that the goal screens reload from the
 * server and show what they derived from those reports. Both tests share the seeded server and the
 * reports they add, because the server is only started and stopped around the class.
 */
package com.pritalio.qxzst.erp.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalEntryFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalPlanFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalProgressFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalRankListFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalTaskDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalTaskReportListFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalTaskReportLookFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Goals: reports on tasks add to them; the report lists, progress, plan and ranking follow what was reported. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoalsTest {

    /**
     * A custom goal of this month (a scheme, or a split of parentId) directed by the employee, as
     * 新建方案 sends it.
     */
    private static String task(Integer parentId, String title, int target, int directorId, String director) {
        // Builds the current month's bounds, e.g. a run in March gives a start of 1 March at
        // 00:00:00 and an end of 31 March.
        Calendar month = Calendar.getInstance();
        month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1, 0, 0, 0);
        long start = month.getTimeInMillis();
        // Adding a month and then subtracting a day lands on the month's last day whatever its
        // length: 1 March goes to 1 April, then back to 31 March.
        month.add(Calendar.MONTH, 1);
        month.add(Calendar.DAY_OF_MONTH, -1);
        // A null parentId concatenates as the JSON literal null, and createFlag becomes 0 for a
        // scheme and 1 for a split. The director goes out as a one-element array that maps the id,
        // written as a string key, to the name.
        return "{\"createFlag\":" + (parentId == null ? 0 : 1) + ",\"parentId\":" + parentId + ",\"taskno\":\"10\","
                + "\"quota\":\"555f2085b6b147bf958d69ed92c92ab6\",\"quotaName\":\"自定义\",\"title\":\"" + title + "\","
                + "\"timeFlag\":3,\"startTime\":" + start + ",\"endTime\":" + month.getTimeInMillis() + ",\"unit\":\"元\","
                + "\"target\":" + target + ",\"director\":[{\"" + directorId + "\":\"" + director + "\"}]}";
    }

    /**
     * Runs once per class, so both tests see the same three goals and each other's reports.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // Seed order matters: the split below names parentId 2, and the second test reports on
        // taskId 3, so both assume the server numbers these goals 1, 2 and 3 in this order.
        AppDriver.seed("mobile/def/sp/sptask", task(null, "新增客户", 50, 101, "王店长"));
        AppDriver.seed("mobile/def/sp/sptask", task(null, "月度产值", 100000, 101, "王店长"));
        AppDriver.seed("mobile/def/sp/sptask", task(2, "前台产值", 40000, 102, "李接待"));
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * A new launch and login each time, so every value on screen is fetched again from the server
     * rather than kept from an earlier screen.
     */
    private static AppDriver manager() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000001", "boss123");
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        app.settle();
        return app;
    }

    /**
     * Counts the adapter's data list rather than getItemCount, so header and load-more rows of the
     * BaseQuickAdapter are not counted.
     */
    private static int rows(Fragment screen) {
        RecyclerView list = (RecyclerView) screen.getView().findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** The home title's task popup: every task, the manager reporting on those he directs. */
    private static RecyclerView tasks(AppDriver app) throws Exception {
        // The popup is found afterwards through Robolectric's record of the latest popup window,
        // so the click and the settle must come before the lookup.
        app.activity().findViewById(R.id.lyt_middleTitle).performClick();
        app.settle();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return (RecyclerView) popup.getContentView().findViewById(R.id.recyclerView);
    }

    /**
     * Opens the report dialog of the row, types the count (possibly empty) and saves. Settling
     * after each click lets the dialog appear and the server answer arrive before the caller reads
     * the toast.
     */
    private static void report(AppDriver app, RecyclerView tasks, int position, String done) throws Exception {
        AppDriver.click(AppDriver.row(tasks, position).findViewById(R.id.btn_check));
        app.settle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_Num)).setText(done);
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.img_save));
        app.settle();
    }

    @Test
    public void reportsOfATaskListAndAReportNeedsACount() throws Exception {
        AppDriver app = manager();
        RecyclerView tasks = tasks(app);
        // The popup lists all three seeded goals for the manager, including the split he does not
        // direct.
        assertEquals(3, tasks.getAdapter().getItemCount());
        // An empty count is refused with a toast, which checks validation before any request is
        // made.
        report(app, tasks, 0, "");
        assertEquals("请输入完成数量", ShadowToast.getTextOfLatestToast());
        // Closes the input dialog of the refused report before the next report opens a new one.
        ShadowDialog.getLatestDialog().dismiss();
        report(app, tasks, 0, "20");
        assertEquals("汇报成功", ShadowToast.getTextOfLatestToast());
        report(app, tasks, 0, "15");

        // After a fresh launch the first row's finished amount is the sum of both reports, 20 + 15
        // = 35, in the seeded unit 元.
        app = manager();
        tasks = tasks(app);
        assertEquals("已完成：35元", ((TextView) AppDriver.row(tasks, 0).findViewById(R.id.txt_finish)).getText().toString());
        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        GoalTaskDetailFragment detail = app.waitFor(GoalTaskDetailFragment.class);
        app.settle();
        // The detail page's link to the reports must be visible once the goal has reports.
        View reportLook = detail.getView().findViewById(R.id.txt_reportLook);
        assertEquals(View.VISIBLE, reportLook.getVisibility());
        reportLook.performClick();
        GoalTaskReportLookFragment look = app.waitFor(GoalTaskReportLookFragment.class);
        app.settle();
        // Both the report look and the full report list hold exactly the two successful reports;
        // the refused empty one was never stored.
        assertEquals(2, rows(look));
        look.getView().findViewById(R.id.txt_list).performClick();
        GoalTaskReportListFragment list = app.waitFor(GoalTaskReportListFragment.class);
        app.settle();
        assertEquals(2, rows(list));
    }

    /** 月度产值 (split to 李接待, who reported 10000 from his phone) after the manager reports 30000 on it. */
    @Test
    public void progressPlanAndRankingFollowTheReports() throws Exception {
        // A report of 10000 on the split, as if filed by its director from his own phone, so the
        // scheme's total mixes his report and the manager's.
        AppDriver.seed("mobile/def/sp/sptask/reportWork", "{\"taskId\":3,\"reportComplete\":10000,\"reason\":\"保养\"}");
        AppDriver app = manager();
        // Row 1 is the second seeded goal, the monthly output scheme, which gets 30000 from the
        // manager.
        report(app, tasks(app), 1, "30000");
        assertEquals("汇报成功", ShadowToast.getTextOfLatestToast());

        app = manager();
        app.activity().findViewById(R.id.leftText1).performClick();
        assertNotNull(app.waitFor(PersonalCenterFragment.class));
        app.settle();
        RecyclerView items = (RecyclerView) app.activity().findViewById(R.id.recyclerView);
        items.findViewHolderForAdapterPosition(0).itemView.performClick(); // 团队目标
        GoalEntryFragment entry = app.waitFor(GoalEntryFragment.class);
        app.settle();
        // The team goal shows the scheme's total from both reports: 30000 + 10000 = 40000,
        // displayed in units of 万 as 4万元.
        assertEquals("目标已完成：4万元", ((TextView) entry.getView().findViewById(R.id.txt_goal_rate)).getText().toString());

        entry.getView().findViewById(R.id.btn_goal_rate).performClick();
        GoalProgressFragment progress = app.waitFor(GoalProgressFragment.class);
        app.settle();
        assertEquals(2, rows(progress));

        progress.getView().findViewById(R.id.txt_plan).performClick();
        GoalPlanFragment plans = app.waitFor(GoalPlanFragment.class);
        app.settle();
        assertEquals(2, rows(plans));
        // Two back presses leave the plan and then the progress page, and waitFor then returns to
        // the entry page that still holds the more menu.
        app.activity().onBackPressed();
        app.settle();
        app.activity().onBackPressed();
        entry = app.waitFor(GoalEntryFragment.class);
        app.settle();

        entry.getView().findViewById(R.id.txt_more).performClick();
        // The more menu is a popup window, so it is read from the latest popup rather than from
        // the activity's views.
        PopupWindow more = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.txt_rank).performClick();
        GoalRankListFragment rank = app.waitFor(GoalRankListFragment.class);
        app.settle();
        RecyclerView people = (RecyclerView) rank.getView().findViewById(R.id.recyclerView);
        // The first ranked person is the manager with only his own 30000, shown as 3万; the 10000
        // of the split belongs to its director.
        assertEquals(2, rows(rank));
        assertEquals("王店长", ((TextView) AppDriver.row(people, 0).findViewById(R.id.txt_Name)).getText().toString());
        assertEquals("3万", ((TextView) AppDriver.row(people, 0).findViewById(R.id.txt_reality)).getText().toString());

        // 我的 of the front desk employee: only the split he directs (10000 reported)
        app = AppDriver.launch();
        // The front desk employee's account; after settling, the home bar gives him the same
        // personal centre path.
        app.login("13800000002", "rec123");
        app.settle();
        app.activity().findViewById(R.id.leftText1).performClick();
        assertNotNull(app.waitFor(PersonalCenterFragment.class));
        app.settle();
        ((RecyclerView) app.activity().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        entry = app.waitFor(GoalEntryFragment.class);
        app.settle();
        // Switches the entry page to the employee's own goals, where only the split he directs
        // counts: 10000, shown as 1万元.
        AppDriver.click(entry.getView().findViewById(R.id.img_myGoal));
        assertEquals("目标已完成：1万元", ((TextView) entry.getView().findViewById(R.id.txt_goal_rate)).getText().toString());
    }
}
