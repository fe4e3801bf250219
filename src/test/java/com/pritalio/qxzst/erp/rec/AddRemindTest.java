/*
 * Drives the reminder flow of one seeded rescue order through Robolectric against a local server,
 * which is started once for the class and seeded with the order and three service items.
 * openRemindItems goes from the order list to the order's summary, then through the reminder-count
 * dialog to the reminder item page. remind sets a period on one row through its preview dialog.
 * The tests then check the chosen count, the prompt toast and the reminder records the server
 * holds for order ord-r.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.preview.PreviewRemindDialog;
import com.pritalio.qxzst.erp.ui.dialog.remind.OrderRemindDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderRemindFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding reminders for the service items of a work order (OrderRemindDialog, OrderRemindFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddRemindTest {

    /**
     * The server lives for the whole class; the order is later opened by its plate and its
     * reminders are read back by its uuid, ord-r.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-r\",\"carUuid\":\"car-r\",\"plateNo\":\"粤B77777\",\"status\":0,"
                + "\"ownerId\":313,\"isRescue\":1,\"receiveId\":102,\"name\":\"钱七\",\"mobile\":\"13977778888\",\"estimateTime\":4102444800000}]");
        // Three items share one parent number, which is why the reminder page is expected to list
        // exactly three rows.
        AppDriver.seed("mobile/def/sp/service_item", "[{\"no\":601,\"parentNo\":6,\"name\":\"更换刹车油\",\"itemFee\":90,\"itemPrice\":90},"
                + "{\"no\":602,\"parentNo\":6,\"name\":\"更换火花塞\",\"itemFee\":150,\"itemPrice\":150},"
                + "{\"no\":603,\"parentNo\":6,\"name\":\"空调清洗\",\"itemFee\":60,\"itemPrice\":60}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void addsRemindersForTwoItems() throws Exception {
        AppDriver app = openRemindItems();
        RecyclerView items = (RecyclerView) app.activity().findViewById(R.id.recyclerView);
        assertEquals(3, items.getAdapter().getItemCount());
        // Rows 0 and 2 get a period and the middle row is left out, so the project count reads 2
        // and the stored reminders name only the first and third items.
        remind(app, items, 0, "90");
        remind(app, items, 2, "30");
        assertEquals("2", String.valueOf(((android.widget.TextView) app.activity().findViewById(R.id.txt_project_count)).getText()));
        app.activity().findViewById(R.id.btn_add).performClick();
        // The latest toast is the assertion message, so a failed add reports what the app showed
        // instead of returning to the summary.
        assertNotNull(ShadowToast.getTextOfLatestToast(), app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        // The check reads the server's reminder records for the order, not the screen, so it
        // covers what the app actually posted.
        JSONArray reminds = JSON.parseObject(AppDriver.get("mobile/def/spremindsource/order/ord-r/reminds")).getJSONArray("data");
        assertEquals(2, reminds.size());
        assertTrue(reminds.toJSONString(), reminds.toJSONString().contains("更换刹车油") && reminds.toJSONString().contains("空调清洗"));
    }

    @Test
    public void nothingChosenAddsNoReminder() throws Exception {
        AppDriver app = openRemindItems();
        // No row has a period, so the add button must leave the app on the reminder page and only
        // show the prompt toast.
        app.activity().findViewById(R.id.btn_add).performClick();
        app.settle();
        assertEquals("请选择提醒项目", ShadowToast.getTextOfLatestToast());
        assertNotNull(app.waitFor(OrderRemindFragment.class));
    }

    /** Picks the row's reminder period: 50 km a day, for the given days. */
    private static void remind(AppDriver app, RecyclerView items, int position, String days) throws Exception {
        // The row's flag opens the period dialog; settle runs first because shown only searches
        // dialogs that are already on screen.
        AppDriver.row(items, position).findViewById(R.id.txt_remindFlag).performClick();
        app.settle();
        Dialog period = shown(PreviewRemindDialog.class);
        ((EditText) period.findViewById(R.id.edt_km)).setText("50");
        ((EditText) period.findViewById(R.id.edt_day_remind)).setText(days);
        period.findViewById(R.id.btn_save).performClick();
        app.settle();
    }

    /**
     * Scans every dialog shown so far and keeps the last one that matches the type and is still
     * showing, which skips earlier dismissed instances. It fails with the type's simple name when
     * none is open.
     */
    private static Dialog shown(Class<?> type) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                found = dialog;
            }
        }
        assertNotNull(type.getSimpleName(), found);
        return found;
    }

    /** The order's summary, its reminder count, then the dialog's add button. */
    private static AppDriver openRemindItems() throws Exception {
        AppDriver app = OrderItemsTest.openOrder(R.id.yujianButton, "粤B77777");
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        // The reminder count opens OrderRemindDialog, and that dialog's button leads to the
        // reminder item page.
        app.activity().findViewById(R.id.txt_current_remind_count).performClick();
        app.settle();
        shown(OrderRemindDialog.class).findViewById(R.id.btn_click).performClick();
        assertNotNull(app.waitFor(OrderRemindFragment.class));
        app.settle();
        return app;
    }
}
