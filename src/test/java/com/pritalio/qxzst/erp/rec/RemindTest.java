/*
 * Checks the front desk's list of today's reminders: what it counts, its type filter, deleting
 * rows one at a time and together, and a car's own reminders opened from its order page. Unlike
 * the other classes, the server is started and seeded before every test, with reminder times set
 * relative to the current clock. It is stopped once, after the class. openReminders logs in and
 * opens the list from the home menu's huifang button. confirm answers the latest dialog, and list
 * and find locate the RecyclerViews under the drop-down menu.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.remind.RemindDetailBatchFragment;
import com.pritalio.qxzst.erp.ui.fragment.remind.RemindTodayFragment;
import com.pritalio.qxzst.erp.ui.fragment.remind.adapter.RemindSelectedAdapter;
import com.pritalio.qxzst.erp.ui.fragment.remind.adapter.RemindTodayAdapter;
import com.pritalio.qxzst.erp.ui.fragment.remind.car.RemindCarFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Today's reminders and return visits at the front desk: the list and its filters, dealing with them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemindTest {

    /**
     * One day in milliseconds, for due times set relative to now.
     */
    private static final long DAY = 86_400_000L;

    @Before
    public void startServer() throws Exception {
        AppDriver.startServer();
        long now = System.currentTimeMillis();
        // Due times: reminder 11 a day ago, 12 and 13 now, 14 in a week, 15 none. The list counts
        // three, and the type-1 filter leaves two, so 11 is listed alongside 12 even though it is
        // overdue.
        AppDriver.seed("mobile/def/spremindsource/reminds", "["
                + remind(11, 1, "粤B10001", "更换机油", now - DAY) + "," + remind(12, 1, "粤B10002", "更换刹车片", now) + ","
                + remind(13, 2, "粤B10003", "交强险到期", now) + "," + remind(14, 3, "粤B10004", "年检", now + 7 * DAY) + ","
                + remind(15, 6, "粤B10005", "三日回访", null) + "]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    private static String remind(int id, int type, String plate, String content, Long due) {
        // Builds one reminder as JSON with status 0 and createTime now. remindTime is left out
        // when due is null, and id 11 gives mobile 13900000011.
        return "{\"spRemindSourceId\":" + id + ",\"remindType\":" + type + ",\"plateNo\":\"" + plate + "\",\"ownerName\":\"车主"
                + id + "\",\"mobile\":\"139000000" + id + "\",\"content\":\"" + content + "\",\"status\":0,\"createTime\":"
                + System.currentTimeMillis() + (due == null ? "" : ",\"remindTime\":" + due) + "}";
    }

    @Test
    public void listsRemindersDueTodayByType() throws Exception {
        AppDriver app = openReminders();
        assertEquals("今日提醒（3）", text(app.activity().findViewById(R.id.txt_middleTitle)));
        assertEquals(3, list(app).getAdapter().getItemCount());

        // The menu's first child holds its tabs, and tab 0 opens the type choices.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) app.activity().findViewById(R.id.dropDownMenu)).getChildAt(0);
        tabs.getChildAt(0).performClick(); // 所有提醒
        app.settle();
        RecyclerView types = find(app.activity().findViewById(R.id.dropDownMenu), RemindSelectedAdapter.class);
        // Scrolls first so position 1 is laid out, since findViewHolderForAdapterPosition returns
        // null for a row that is not.
        types.scrollToPosition(1);
        app.settle();
        types.findViewHolderForAdapterPosition(1).itemView.performClick(); // 项目提醒
        app.settle();
        assertEquals(2, list(app).getAdapter().getItemCount());
        // The tab takes the name of the chosen type.
        assertEquals("项目提醒", text(tabs.getChildAt(0)));
    }

    @Test
    public void dealsWithRemindersOneByOneAndTogether() throws Exception {
        AppDriver app = openReminders();
        list(app).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_delete).performClick();
        app.settle();
        confirm(app);
        // One row's own delete, once confirmed, leaves 2 of the 3.
        assertEquals(2, list(app).getAdapter().getItemCount());

        app.activity().findViewById(R.id.lyt_remind_delete).performClick();
        app.settle();
        app.activity().findViewById(R.id.btn_delete).performClick(); // nothing chosen
        app.settle();
        confirm(app);
        // With no row ticked, delete removes nothing, and two rows are still listed after the
        // confirm.
        assertEquals(2, list(app).getAdapter().getItemCount());
        // Ticking select-all and then deleting empties the adapter's data.
        app.activity().findViewById(R.id.chb_select).performClick();
        app.activity().findViewById(R.id.btn_delete).performClick();
        app.settle();
        confirm(app);
        assertEquals(0, ((RemindTodayAdapter) list(app).getAdapter()).getData().size());

        JSONArray dealt = JSON.parseArray(JSON.parseObject(AppDriver.get("mobile/def/spremindsource/reminds?status=1")).getString("data"));
        // All three deleted reminders, one deleted alone and two together, now count as dealt on
        // the server.
        assertEquals(3, dealt.size());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        app.activity().findViewById(R.id.txt_right).performClick(); // 已删除提醒
        RemindDetailBatchFragment deleted = app.waitFor(RemindDetailBatchFragment.class);
        app.settle();
        // The deleted-reminders page lists the same three.
        assertEquals(3, ((RecyclerView) deleted.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** In delete mode, one row's own delete removes only that row; the ticked rows stay. */
    @Test
    public void oneRowsDeleteInDeleteModeLeavesTheTickedRows() throws Exception {
        AppDriver app = openReminders();
        app.activity().findViewById(R.id.lyt_remind_delete).performClick();
        app.settle();
        list(app).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_select).performClick();
        app.settle();
        // Keeps the ticked row's id to check afterwards that it survives.
        Object ticked = ((RemindTodayAdapter) list(app).getAdapter()).getData().get(0).getSpRemindSourceId();
        // Row 1's own delete is used here, not the batch delete, while row 0 stays ticked.
        list(app).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_delete).performClick();
        app.settle();
        confirm(app);
        assertEquals(2, ((RemindTodayAdapter) list(app).getAdapter()).getData().size());
        // The ticked reminder is still the first of the two left.
        assertEquals(ticked, ((RemindTodayAdapter) list(app).getAdapter()).getData().get(0).getSpRemindSourceId());
    }

    /** 提醒 on a car's order page opens the car's own open reminders by kind; a car without any opens none. */
    @Test
    public void aCarsOwnRemindersOpenFromItsOrderPage() throws Exception {
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B10002\",\"name\":\"车主12\","
                + "\"mobile\":\"13900000012\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":301},"
                + "{\"uuid\":\"car-b\",\"plateNo\":\"粤B10009\",\"name\":\"车主19\",\"mobile\":\"13900000019\","
                + "\"vin\":\"LFV2A21K8A3654321\",\"modelLabel\":\"速腾 1.4T\",\"ownerId\":302}]");
        // These two join the reminders seeded before the test. 粤B10002's count of 3 is reminders
        // 12 and 22 of type 1 plus 21 of type 2, matching the tab titles below; 粤B10009 has none.
        AppDriver.seed("mobile/def/spremindsource/reminds", "[" + remind(21, 2, "粤B10002", "商业险到期", null) + ","
                + remind(22, 1, "粤B10002", "更换空调滤芯", null) + "]");
        String[][] cars = {{"粤B10002", "3"}, {"粤B10009", "0"}};
        for (String[] car : cars) {
            AppDriver app = ReceptionTest.openReception(car[0]);
            app.activity().findViewById(R.id.img_confirm).performClick();
            assertNotNull(app.waitFor(OrderMenuFragment.class));
            app.settle();
            assertEquals(car[1], text(app.activity().findViewById(R.id.txt_remind_count)));
            app.activity().findViewById(R.id.lyt_remind).performClick();
            RemindCarFragment reminds = app.waitFor(RemindCarFragment.class);
            // The plate is the failure message. The reminders page must open only for the car
            // whose count is 3.
            assertEquals(car[0], car[1].equals("3"), reminds != null);
            if (reminds != null) {
                app.settle();
                SlidingTabLayout tabs = reminds.getView().findViewById(R.id.tabLayout);
                String[] titles = {"项目提醒(2)", "车险提醒(1)", "车务代办(0)", "其他提醒(0)"};
                for (int i = 0; i < titles.length; i++) {
                    assertEquals(titles[i], text(tabs.getTitleView(i)));
                }
            }
        }
    }

    private static AppDriver openReminders() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.huifangButton).performClick();
        assertNotNull(app.waitFor(RemindTodayFragment.class));
        app.settle();
        return app;
    }

    private static void confirm(AppDriver app) throws Exception {
        // Presses the confirm button of whichever dialog was shown last, then settles.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirmButton).performClick();
        app.settle();
    }

    private static RecyclerView list(AppDriver app) {
        // The list of reminders is the recyclerView found under the drop-down menu.
        return app.activity().findViewById(R.id.dropDownMenu).findViewById(R.id.recyclerView);
    }

    private static RecyclerView find(View view, Class<?> adapter) {
        // Finds the list by adapter class rather than by id, searching depth-first. The first
        // match wins, and null means none.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
