package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderBillFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderCashierActivity;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A whole-order discount, settlement and the cashier at the front desk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // a rescue order the front desk received itself (empId 102) may be discounted by it
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-s\",\"carUuid\":\"car-s\",\"plateNo\":\"粤B66666\",\"status\":6,"
                + "\"ownerId\":321,\"isRescue\":1,\"receiveId\":102,\"estimateTime\":4102444800000},"
                + "{\"uuid\":\"ord-t\",\"carUuid\":\"car-t\",\"plateNo\":\"粤B77777\",\"status\":6,\"ownerId\":322,"
                + "\"estimateTime\":4102444800000}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-s\",\"itemNo\":501,\"itemName\":\"更换机油\","
                + "\"price\":200,\"originalPrice\":200,\"allPrice\":200,\"realPrice\":200,\"status\":1},"
                + "{\"orderUuid\":\"ord-s\",\"itemNo\":502,\"itemName\":\"四轮定位\",\"price\":100,\"originalPrice\":100,"
                + "\"allPrice\":100,\"realPrice\":100,\"status\":1},"
                + "{\"orderUuid\":\"ord-t\",\"itemNo\":503,\"itemName\":\"洗车\",\"price\":30,\"originalPrice\":30,"
                + "\"allPrice\":30,\"realPrice\":30,\"status\":1}]");
        AppDriver.seed("mobile/def/sporderpayment/newway", "[{\"name\":\"现金\",\"type\":0},{\"name\":\"刷卡\",\"type\":1}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void discountsSettlesAndTakesTheMoney() throws Exception {
        AppDriver app = OrderItemsTest.openOrder(R.id.jiesuanButton, "粤B66666");
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick(); // to the bill tab
        assertNotNull(app.waitFor(WorkOrderBillFragment.class));
        app.activity().findViewById(R.id.txt_total_money).performClick();
        answer(app, "0.8"); // 80 % of 300
        app.settle();
        assertEquals("240.00", order("ord-s").getString("allPrice"));

        app.activity().findViewById(R.id.txt_project_status).performClick();
        answer(app, ""); // no tax
        app.settle();
        assertEquals(7, order("ord-s").getIntValue("status"));

        app.activity().findViewById(R.id.txt_project_status).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof WorkOrderCashierActivity);
        app.screenshot("cashier");
        app.activity().findViewById(R.id.txt_collect_money).performClick();
        answer(app, null);
        app.settle();
        assertEquals("收银成功", ShadowToast.getTextOfLatestToast());
        JSONObject paid = JSON.parseObject(AppDriver.get("mobile/def/spcars/ord-s")).getJSONArray("data").getJSONObject(0);
        assertEquals(8, paid.getIntValue("status"));
        assertEquals(0, paid.getBigDecimal("payment").compareTo(new java.math.BigDecimal(240)));
    }

    @Test
    public void withoutTheRightTheDeskCannotDiscount() throws Exception {
        AppDriver app = OrderItemsTest.openOrder(R.id.jiesuanButton, "粤B77777");
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick();
        assertNotNull(app.waitFor(WorkOrderBillFragment.class));
        app.activity().findViewById(R.id.txt_total_money).performClick();
        answer(app, "0.5");
        app.settle();
        assertEquals("您没有打折的权限", ShadowToast.getTextOfLatestToast());
        assertEquals("30", order("ord-t").getString("allPrice"));
    }

    /** Types the text into the dialog on screen (none for a dialog without input) and confirms it. */
    static void answer(AppDriver app, String text) throws Exception {
        app.settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(latest), latest instanceof MaterialDialog && latest.isShowing());
        MaterialDialog dialog = (MaterialDialog) latest;
        if (text != null) {
            dialog.getInputEditText().setText(text);
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    static JSONObject order(String uuid) throws Exception {
        return JSON.parseObject(AppDriver.get("mobile/def/sp/orders/" + uuid)).getJSONArray("data").getJSONObject(0);
    }
}
