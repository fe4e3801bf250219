package com.pritalio.qxzst.erp.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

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

/** Goals: progress, plan and ranking from 团队目标; task detail and reports from the home task popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoalsTest {

    /** Two shop goals directed by the manager (empId 101). */
    private static final String TASKS = "[" + task(1, "T1", "月度产值") + "," + task(2, "T2", "新增客户") + "]";

    private static String task(int id, String no, String title) {
        return "{\"id\":" + id + ",\"rootId\":" + id + ",\"taskno\":\"" + no + "\",\"title\":\"" + title + "\","
                + "\"target\":100000,\"complete\":40000,\"resolvedTarget\":0,\"percNum\":\"40%\",\"unit\":\"元\","
                + "\"timeFlag\":3,\"taskState\":1,\"quota\":\"555f2085b6b147bf958d69ed92c92ab6\",\"directorId\":101,"
                + "\"directorName\":\"王店长\",\"createrId\":101,\"createrName\":\"王店长\",\"startTime\":1767225600000,"
                + "\"endTime\":1798675200000,\"createTime\":1767225600000}";
    }

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    private static AppDriver manager() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000001", "boss123");
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        app.settle();
        return app;
    }

    private static int rows(Fragment screen) {
        RecyclerView list = (RecyclerView) screen.getView().findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    @Test
    public void goalProgressPlanAndRanking() throws Exception {
        AppDriver.seed("mobile/def/sp/sptask/firstComeIn", TASKS);
        AppDriver.seed("mobile/def/sp/sptask/getAllTasks", "[{\"canResolved\":" + TASKS + ",\"canSee\":[]}]");
        AppDriver.seed("mobile/def/sp/sptask/myAndSubor", "[{\"unit\":\"元\",\"all\":{\"compl\":40000,\"percNum\":0.4,"
                + "\"shouldCom\":50000},\"my\":{\"compl\":10000,\"percNum\":0.1,\"shouldCom\":20000}}]");
        AppDriver.seed("mobile/def/sp/sptask/getTargetSchedule", "[{\"all\":{\"unit\":\"元\",\"unComplNum\":2,"
                + "\"thisWeek\":5000,\"weekPlan\":10000,\"weekPerc\":0.5,\"thisMonth\":40000,\"monthPlan\":100000,"
                + "\"monthPerc\":0.4,\"tasks\":" + TASKS + "}}]");
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        StringBuilder plan = new StringBuilder("[{\"taskYear\":2026,\"task\":{\"task" + month + "\":" + TASKS + "},\"flag\":{");
        for (int m = 1; m <= 12; m++) {
            plan.append(m > 1 ? "," : "").append("\"flag").append(m).append("\":").append(m < month ? 2 : 1);
        }
        AppDriver.seed("mobile/def/sp/sptask/getTaskPlan", plan + "}}]");
        AppDriver.seed("mobile/def/sp/sptask/getReportRinking", "[{\"taskYear\":2026,\"personRink\":["
                + "{\"empName\":\"王店长\",\"complete\":40000},{\"empName\":\"李前台\",\"complete\":20000}]}]");
        AppDriver app = manager();
        app.activity().findViewById(R.id.leftText1).performClick();
        assertNotNull(app.waitFor(PersonalCenterFragment.class));
        app.settle();
        RecyclerView items = (RecyclerView) app.activity().findViewById(R.id.recyclerView);
        items.findViewHolderForAdapterPosition(0).itemView.performClick(); // 团队目标
        GoalEntryFragment entry = app.waitFor(GoalEntryFragment.class);
        app.settle();

        entry.getView().findViewById(R.id.btn_goal_rate).performClick();
        GoalProgressFragment progress = app.waitFor(GoalProgressFragment.class);
        app.settle();
        assertEquals(2, rows(progress));

        progress.getView().findViewById(R.id.txt_plan).performClick();
        GoalPlanFragment plans = app.waitFor(GoalPlanFragment.class);
        app.settle();
        assertEquals(2, rows(plans));
        app.activity().onBackPressed();
        app.settle();
        app.activity().onBackPressed();
        entry = app.waitFor(GoalEntryFragment.class);
        app.settle();

        entry.getView().findViewById(R.id.txt_more).performClick();
        PopupWindow more = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.txt_rank).performClick();
        GoalRankListFragment rank = app.waitFor(GoalRankListFragment.class);
        app.settle();
        assertEquals(2, rows(rank));
    }

    @Test
    public void taskDetailReportsAndReportNeedsACount() throws Exception {
        AppDriver.seed("mobile/def/sp/sptask/workDesk", TASKS);
        AppDriver.seed("mobile/def/sp/sptask/getNodeTree", "[" + task(1, "T1", "月度产值").replace("}", "")
                + ",\"child\":[" + task(3, "T1", "前台产值") + "," + task(4, "T1", "车间产值") + "]}]");
        AppDriver.seed("mobile/def/sp/sptask/getTaskReports", "[{\"taskId\":1,\"reportComplete\":3000,\"reason\":\"保养\","
                + "\"createTime\":1767225600000},{\"taskId\":1,\"reportComplete\":2000,\"reason\":\"洗车\",\"createTime\":1767225600000}]");
        AppDriver.seed("mobile/def/sp/sptask/getTaskReportList", "[{\"taskId\":1,\"reportComplete\":3000,\"createTime\":1767225600000},"
                + "{\"taskId\":1,\"reportComplete\":2000,\"createTime\":1767225600000}]");
        AppDriver app = manager();
        app.activity().findViewById(R.id.lyt_middleTitle).performClick();
        app.settle();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView tasks = (RecyclerView) popup.getContentView().findViewById(R.id.recyclerView);
        assertEquals(2, tasks.getAdapter().getItemCount());

        // Reporting on a task needs the completed count.
        tasks.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_check).performClick();
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_save).performClick();
        assertEquals("请输入完成数量", ShadowToast.getTextOfLatestToast());
        app.settle(); // Butter Knife takes one click per frame
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_Num)).setText("5000");
        ShadowDialog.getLatestDialog().findViewById(R.id.img_save).performClick();
        app.settle();
        assertEquals("汇报成功", ShadowToast.getTextOfLatestToast());

        tasks.findViewHolderForAdapterPosition(0).itemView.performClick();
        GoalTaskDetailFragment detail = app.waitFor(GoalTaskDetailFragment.class);
        app.settle();
        View reportLook = detail.getView().findViewById(R.id.txt_reportLook);
        assertEquals(View.VISIBLE, reportLook.getVisibility());
        reportLook.performClick();
        GoalTaskReportLookFragment look = app.waitFor(GoalTaskReportLookFragment.class);
        app.settle();
        assertEquals(2, rows(look));
        look.getView().findViewById(R.id.txt_list).performClick();
        GoalTaskReportListFragment list = app.waitFor(GoalTaskReportListFragment.class);
        app.settle();
        assertEquals(2, rows(list));
    }
}
