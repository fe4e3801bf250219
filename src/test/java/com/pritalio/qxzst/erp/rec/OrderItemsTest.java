/*
 * Tests for adding and removing the service items of a work order at the front desk, run against a
 * server seeded with one rescue order, three service items and two removal reasons. The shared
 * helpers are openOrder, the click overloads and shows, and OrderInquiryTest and OrderStepsTest
 * use them too. openOrder logs in and opens the order whose row shows a plate, clicking rows
 * through click, and click decides on a match with shows. The first test adds two items, then
 * removes one after a check that a reason must be picked. The second test confirms with nothing
 * chosen.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.order.OrderDeleteProjectDialog;
import com.pritalio.qxzst.erp.ui.fragment.allcar.T3AllCarOrderListInWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.AddProjectAllFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderProjectFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Adding and removing the items of a work order at the front desk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderItemsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // the front desk holds no right to change order items (1196) but on a rescue order it received itself
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-i\",\"carUuid\":\"car-i\",\"plateNo\":\"粤B55555\",\"status\":0,"
                + "\"ownerId\":311,\"isRescue\":1,\"receiveId\":102,\"name\":\"王五\",\"mobile\":\"13955556666\",\"estimateTime\":4102444800000}]");
        // All three items sit under parent 5, and the test taps the first two rows, asserted later
        // to be 更换机油 and 四轮定位.
        AppDriver.seed("mobile/def/sp/service_item", "[{\"no\":501,\"parentNo\":5,\"name\":\"更换机油\",\"itemFee\":80,\"itemPrice\":80},"
                + "{\"no\":502,\"parentNo\":5,\"name\":\"四轮定位\",\"itemFee\":120,\"itemPrice\":120},"
                + "{\"no\":503,\"parentNo\":5,\"name\":\"洗车\",\"itemFee\":30,\"itemPrice\":30}]");
        // The two reasons fill the removal dialog's list, and the test picks row 0.
        AppDriver.seed("mobile/def/sp/order_item/rmreasons", "[{\"type\":0,\"reason\":\"客户不需要\"},{\"type\":1,\"reason\":\"价格太高\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void addsTwoItemsToAnOrderAndRemovesOne() throws Exception {
        AppDriver app = openOrder(R.id.yujianButton, "粤B55555");
        app.activity().findViewById(R.id.lyt_add_repair_item).performClick();
        AddProjectAllFragment all = app.waitFor(AddProjectAllFragment.class);
        app.settle();
        app.screenshot("items-all");
        RecyclerView list = (RecyclerView) all.getView().findViewById(R.id.recyclerView);
        // Taps rows 0 and 1 to choose them. The count label must then read 2, and on failure the
        // latest toast is given as the message.
        click(list, 0);
        click(list, 1);
        app.settle();
        assertEquals(ShadowToast.getTextOfLatestToast(), "2", ((TextView) app.activity().findViewById(R.id.txt_project_count)).getText().toString());
        app.activity().findViewById(R.id.confirmButton).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        app.screenshot("items-summary");
        // Reads the order's stored items from the server's data field rather than from the screen,
        // so the check covers what was actually saved.
        String items = JSON.parseObject(AppDriver.get("mobile/def/sp/order_item?orderUuid=ord-i")).getString("data");
        assertTrue(items, items.contains("更换机油") && items.contains("四轮定位"));

        WorkOrderProjectFragment project = app.waitFor(WorkOrderProjectFragment.class);
        RecyclerView rows = (RecyclerView) project.getView().findViewById(R.id.recyclerView);
        // Row 0 is 更换机油, the item whose absence is checked after removal.
        AppDriver.row(rows, 0).findViewById(R.id.lyt_delete).performClick();
        app.settle();
        Dialog reasons = null;
        // Loops over every shown dialog and keeps the last OrderDeleteProjectDialog, so an older
        // one still in the list does not win.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof OrderDeleteProjectDialog) {
                reasons = shown;
            }
        }
        // When the dialog never appeared, the failure message is the latest toast.
        assertNotNull(ShadowToast.getTextOfLatestToast(), reasons);
        reasons.findViewById(R.id.btn_confirm).performClick(); // no reason chosen
        assertEquals("请选择失销原因", ShadowToast.getTextOfLatestToast());
        app.settle(); // Butter Knife takes the next click once the looper ran
        click((RecyclerView) reasons.findViewById(R.id.recyclerView), 0);
        reasons.findViewById(R.id.btn_confirm).performClick();
        app.settle();
        items = JSON.parseObject(AppDriver.get("mobile/def/sp/order_item?orderUuid=ord-i")).getString("data");
        assertEquals("项目已删除", ShadowToast.getTextOfLatestToast());
        // Only the first item is gone; 四轮定位 must still be stored.
        assertTrue(items, !items.contains("更换机油") && items.contains("四轮定位"));
    }

    @Test
    public void nothingChosenAddsNothing() throws Exception {
        AppDriver app = openOrder(R.id.yujianButton, "粤B55555");
        app.activity().findViewById(R.id.lyt_add_repair_item).performClick();
        assertNotNull(app.waitFor(AddProjectAllFragment.class));
        app.settle();
        // Confirming with no item chosen must toast 请选择项目 and leave the add-items screen open.
        app.activity().findViewById(R.id.confirmButton).performClick();
        app.settle();
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());
        assertTrue(app.waitFor(AddProjectAllFragment.class) != null);
    }

    /** From the front-desk home menu: the stage list, then the order of the car with this plate. */
    static AppDriver openOrder(int stageButton, String plate) throws Exception {
        // Logs in with the front-desk account used across these tests.
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(stageButton).performClick();
        assertNotNull(app.waitFor(T3AllCarOrderListInWorkFragment.class));
        app.settle();
        RecyclerView orders = (RecyclerView) app.activity().findViewById(R.id.recyclerView);
        // The loop does not stop at a match: it clicks every row whose text contains the plate, so
        // plates need to be unique in the seed. When no row matches, only the OrderMenuFragment
        // assertion below fails.
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            click(orders, i, plate);
        }
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        app.settle();
        return app;
    }

    static void click(RecyclerView list, int position) {
        click(list, position, null);
    }

    /** Clicks the row at the position, when it shows the text (any row for null). */
    static void click(RecyclerView list, int position, String text) {
        // The row is taken through AppDriver.row, and the click happens only when its text
        // matches.
        View row = AppDriver.row(list, position);
        if (text == null || shows(row, text)) {
            row.performClick();
        }
    }

    /**
     * Walks the view tree depth first and returns true at the first TextView whose text contains
     * the string as a substring. For example, a row holding 粤B55555 matches plate 粤B55555 but also
     * 粤B5.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
