/*
 * Tests billing of seeded orders in status 6 against a local server: totals with parts and an
 * insurance claim, a whole-order discount, settlement with tax, the cashier, and the records left
 * on the server. openSummary reaches an order's summary, and putPart and claim add parts and
 * insurance from there. Repeated clicks on the summary's status button then move through the bill
 * tab, settlement and the cashier activity, each confirmed through answer on the MaterialDialog it
 * shows. Results are checked both on screen and in server records read with AppDriver or order.
 * openSummary, answer, text and order are package-visible.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.manage.ManageJobsTest;
import com.pritalio.qxzst.erp.ui.dialog.T3AlertDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.T3AdvanceDialog;
import com.pritalio.qxzst.erp.ui.fragment.allcar.T3AllOrderHistoryMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.MonetaryFundFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderBillFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderCashierActivity;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderProjectDetailActivity;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderProjectFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.util.MathUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An order's totals with its parts, a whole-order discount, settlement with tax and the cashier at the front desk. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashierTest {

    /**
     * Four orders, one per test plate, all in status 6. Only ord-s is a rescue order with
     * receiveId 102.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // a rescue order the front desk received itself (empId 102) may be discounted by it
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-s\",\"carUuid\":\"car-s\",\"plateNo\":\"粤B66666\",\"status\":6,"
                + "\"ownerId\":321,\"isRescue\":1,\"receiveId\":102,\"estimateTime\":4102444800000},"
                + "{\"uuid\":\"ord-t\",\"carUuid\":\"car-t\",\"plateNo\":\"粤B77777\",\"status\":6,\"ownerId\":322,"
                + "\"estimateTime\":4102444800000},"
                + "{\"uuid\":\"ord-u\",\"carUuid\":\"car-u\",\"plateNo\":\"粤B88888\",\"status\":6,\"ownerId\":323,"
                + "\"estimateTime\":4102444800000},"
                + "{\"uuid\":\"ord-v\",\"carUuid\":\"car-v\",\"plateNo\":\"粤B99999\",\"status\":6,\"ownerId\":324,"
                + "\"estimateTime\":4102444800000}]");
        // ord-s has two items, 180 and 120. ord-t, ord-u and ord-v have one item each, 30, 150 and
        // 95.
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-s\",\"itemNo\":501,\"itemName\":\"更换刹车盘\","
                + "\"price\":180,\"originalPrice\":180,\"allPrice\":180,\"realPrice\":180,\"status\":1},"
                + "{\"orderUuid\":\"ord-s\",\"itemNo\":502,\"itemName\":\"更换机油\",\"price\":120,\"originalPrice\":120,"
                + "\"allPrice\":120,\"realPrice\":120,\"status\":1},"
                + "{\"orderUuid\":\"ord-t\",\"itemNo\":503,\"itemName\":\"洗车\",\"price\":30,\"originalPrice\":30,"
                + "\"allPrice\":30,\"realPrice\":30,\"status\":1},"
                + "{\"orderUuid\":\"ord-u\",\"itemNo\":504,\"itemName\":\"洗车\",\"price\":150,\"originalPrice\":150,"
                + "\"allPrice\":150,\"realPrice\":150,\"status\":1},"
                + "{\"orderUuid\":\"ord-v\",\"itemNo\":505,\"itemName\":\"补胎\",\"price\":95,\"originalPrice\":95,"
                + "\"allPrice\":95,\"realPrice\":95,\"status\":1}]");
        // Only owner 323, the owner of ord-u, has a stored-value card, with a balance of 300.
        AppDriver.seed("mobile/def/sp/owner_meals", "[{\"ownerId\":323,\"balance\":300,\"isVip\":1}]");
        // the shop's parts in stock and the insurers it claims from
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"partId\":8001,\"name\":\"刹车盘\",\"price\":260,\"amount\":4},"
                + "{\"partId\":8002,\"name\":\"机滤\",\"price\":45,\"amount\":9}]");
        // One insurer only, so claim can pick the first row of the insurer list.
        AppDriver.seed("mobile/def/insurance", "[{\"id\":1,\"name\":\"平安保险\"}]");
        AppDriver.seed("mobile/def/sporderpayment/newway", "[{\"name\":\"现金\",\"type\":0},{\"name\":\"刷卡\",\"type\":1}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void discountsSettlesAndTakesTheMoney() throws Exception {
        // a part on each item, and an insurance claim on the first, from the order's item rows
        AppDriver app = openSummary(R.id.jiesuanButton, "粤B66666");
        // Part 刹车盘 (260) goes on item 0 and part 机滤 (45) on item 1, which makes the part cost 305.
        putPart(app, 0, "刹车盘");
        putPart(app, 1, "机滤");
        claim(app, 0, "100");
        // Reopens the order so the summary is rebuilt with the new parts and the claim.
        app = openSummary(R.id.jiesuanButton, "粤B66666");
        app.activity().findViewById(R.id.txt_project_status).performClick(); // to the bill tab
        assertNotNull(app.waitFor(WorkOrderBillFragment.class));
        assertEquals("￥605.0", text(app, R.id.txt_total_money)); // items 180 + 120, parts 260 + 45
        assertEquals("￥305.0", text(app, R.id.txt_part_cost));
        assertEquals("￥505.0", text(app, R.id.txt_actual_receivable)); // less the insurance's 100
        app.activity().findViewById(R.id.txt_total_money).performClick();
        // A factor of 0.9 on 605 gives 544.5, which the server stores as "544.50" and the bill
        // shows as ￥544.5.
        answer(app, "0.9");
        app.settle();
        assertEquals("544.50", order("ord-s").getString("allPrice"));
        assertEquals("￥544.5", text(app, R.id.txt_total_money));

        app.activity().findViewById(R.id.txt_project_status).performClick();
        // 544.50 × 0.06 = 32.67. Confirming the tax moves the order from status 6 to 7.
        answer(app, "0.06"); // a tax of 32.67
        app.settle();
        assertEquals(7, order("ord-s").getIntValue("status"));

        // A third click on the same button opens the cashier activity instead of a dialog.
        app.activity().findViewById(R.id.txt_project_status).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof WorkOrderCashierActivity);
        app.screenshot("cashier");
        assertEquals("￥32.67", text(app, R.id.txt_taxes));
        assertEquals("￥477.17", text(app, R.id.txt_actual_receivable)); // 544.50 + 32.67 - 100
        // each figure with its caption beside it
        int[] figures = {R.id.txt_total_money, R.id.txt_taxes, R.id.txt_insurance, R.id.txt_actual_receivable,
                R.id.edt_money_received, R.id.txt_real_price};
        String[] captions = {"总应收", "税费", "保险费", "实际应收", "实收金额", "实收："};
        for (int i = 0; i < figures.length; i++) {
            assertEquals(captions[i], AppDriver.caption(app.activity().findViewById(figures[i])));
        }
        assertEquals("收银", text(app, R.id.txt_collect_money));
        app.activity().findViewById(R.id.txt_collect_money).performClick();
        // The cashier's confirm dialog has no input, so nothing is typed before the positive
        // button.
        answer(app, null);
        app.settle();
        assertEquals("收银成功", ShadowToast.getTextOfLatestToast());
        // Collecting sets status 8. BigDecimal.compareTo ignores scale, so a stored 477.170 would
        // also pass.
        JSONObject paid = JSON.parseObject(AppDriver.get("mobile/def/spcars/ord-s")).getJSONArray("data").getJSONObject(0);
        assertEquals(8, paid.getIntValue("status"));
        assertEquals(0, paid.getBigDecimal("payment").compareTo(new java.math.BigDecimal("477.17")));

        // the car spent the order's whole amount, which its history row shows once handed over
        app = OrderStepsTest.openFromAllCars("粤B66666");
        // 577.17 = 544.50 + 32.67, i.e. the 477.17 paid at the desk plus the 100 claimed from
        // insurance.
        assertEquals("577.17", text(app, R.id.txt_total_consume));
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick(); // 交车
        app.settle();
        // Confirms the handover alert, after which the order appears in the finished-order
        // history.
        AppDriver.dialog(T3AlertDialog.class).findViewById(R.id.btn_confirm).performClick();
        app.settle();
        // The history is reached through a fresh front-desk login and the out-work list.
        app = OrderStepsTest.openAllCars("13800000002", "rec123");
        app.activity().findViewById(R.id.txt_OutWork).performClick();
        T3AllOrderHistoryMainFragment history = app.waitFor(T3AllOrderHistoryMainFragment.class);
        app.settle();
        View row = AppDriver.row((RecyclerView) history.getView().findViewById(R.id.recyclerView), 0);
        // Row 0 is expected to be the handed-over order, showing the same 577.17.
        assertEquals("￥577.17", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void withoutTheRightTheDeskCannotDiscount() throws Exception {
        // ord-t is not a rescue order and has no receiveId, so the desk is expected to lack the
        // right to discount it.
        AppDriver app = openSummary(R.id.jiesuanButton, "粤B77777");
        app.activity().findViewById(R.id.txt_project_status).performClick();
        assertNotNull(app.waitFor(WorkOrderBillFragment.class));
        app.activity().findViewById(R.id.txt_total_money).performClick();
        answer(app, "0.5");
        app.settle();
        assertEquals("您没有打折的权限", ShadowToast.getTextOfLatestToast());
        // The refused discount leaves the server's allPrice at the seeded 30.
        assertEquals("30", order("ord-t").getString("allPrice"));
    }

    /**
     * The owner's stored-value card shows its balance on the bill and pays part of it; what it paid
     * comes off his balance and shows in the business summary's 货币资金.
     */
    @Test
    public void theStoredValueCardPaysPartOfTheBill() throws Exception {
        // ord-u belongs to owner 323, so the bill shows the card-deduction row.
        AppDriver app = openSummary(R.id.jiesuanButton, "粤B88888");
        app.activity().findViewById(R.id.txt_project_status).performClick();
        assertNotNull(app.waitFor(WorkOrderBillFragment.class));
        app.settle();
        assertEquals(View.VISIBLE, app.activity().findViewById(R.id.lyt_cardDeduct).getVisibility());
        assertEquals("(可用300.0)", text(app, R.id.txt_card_balance));
        app.activity().findViewById(R.id.txt_cardDeduct).performClick();
        // 100 of the 300 balance pays toward the 150 bill.
        answer(app, "100");
        app.settle();
        app.screenshot("bill-card");
        app.activity().findViewById(R.id.txt_project_status).performClick();
        // Settles with a tax rate of 0, so the receivable is 150 − 100 = 50.
        answer(app, "0");
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick();
        app.settle();
        assertEquals("￥50.0", text(app, R.id.txt_actual_receivable));
        app.activity().findViewById(R.id.txt_collect_money).performClick();
        answer(app, null);
        app.settle();
        assertEquals("收银成功", ShadowToast.getTextOfLatestToast());
        // The card balance drops from 300 to 200.
        assertEquals(200, AppDriver.records("mobile/def/sp/owner_meals").getJSONObject(0).getIntValue("balance"));

        // A manager login; menu 3 opens the business summary and its tab 1 holds the money funds.
        app = ManageJobsTest.manager("13800000001", "boss123");
        ManageJobsTest.menu(app, 3);
        assertNotNull(app.waitFor(BussinessSummaryFragment.class));
        MonetaryFundFragment funds = ManageJobsTest.tab(app, 1, MonetaryFundFragment.class);
        app.settle();
        // The expected text uses MathUtil.formatDouble, so the check follows however the app
        // formats 100.0.
        assertEquals(MathUtil.formatDouble(100.0) + "元", ((TextView) funds.getView().findViewById(R.id.txt_card_deduct_money)).getText().toString());
    }

    /** A tick refused for want of an advance leaves an advance taken later unused, on the bill as at the cashier. */
    @Test
    public void aRefusedTickLeavesALaterAdvanceUnused() throws Exception {
        AppDriver app = openSummary(R.id.jiesuanButton, "粤B99999");
        app.activity().findViewById(R.id.txt_project_status).performClick();
        assertNotNull(app.waitFor(WorkOrderBillFragment.class));
        app.settle();
        // Ticking the advance box while no advance exists is refused with a toast and leaves the
        // box unticked.
        app.activity().findViewById(R.id.cb_advances_received).performClick();
        app.settle();
        assertEquals("预收款为0，不能使用", ShadowToast.getTextOfLatestToast());
        app.activity().findViewById(R.id.txt_advances_received).performClick();
        app.settle();
        Dialog advance = AppDriver.dialog(T3AdvanceDialog.class);
        ((TextView) advance.findViewById(R.id.advancePrice)).setText("50");
        advance.findViewById(R.id.rightButton).performClick();
        app.settle();
        // The receivable stays at the full 95 because the box was never ticked, so the 50 advance
        // is not used.
        assertEquals("￥95.0", text(app, R.id.txt_actual_receivable));
        app.activity().findViewById(R.id.txt_project_status).performClick();
        answer(app, "0");
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof WorkOrderCashierActivity);
        // The cashier shows the same 95, so the unused advance is carried through settlement.
        assertEquals("￥95.0", text(app, R.id.txt_actual_receivable));
    }

    /** A claim typed with a decimal, 99.9, is kept as typed, not as the double's binary expansion. */
    @Test
    public void aDecimalClaimIsKeptAsTyped() throws Exception {
        // Another rescue order received by employee 102, seeded for this test alone.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-w\",\"carUuid\":\"car-w\",\"plateNo\":\"粤B55555\",\"status\":6,"
                + "\"ownerId\":325,\"isRescue\":1,\"receiveId\":102,\"estimateTime\":4102444800000}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-w\",\"itemNo\":506,\"itemName\":\"钣金\",\"price\":300,"
                + "\"originalPrice\":300,\"allPrice\":300,\"realPrice\":300,\"status\":1}]");
        claim(openSummary(R.id.jiesuanButton, "粤B55555"), 0, "99.9");
        // The claim is read back as a string from the server's insurance record for ord-w.
        assertEquals("99.9", AppDriver.records("mobile/def/sp/order_insurance?orderUuid=ord-w").getJSONObject(0).getString("money"));
    }

    /** The summary of the car's order, from the front desk's list of the stage's button. */
    static AppDriver openSummary(int stageButton, String plate) throws Exception {
        // Opens the order by plate from the list behind the given stage button on the front desk.
        AppDriver app = OrderItemsTest.openOrder(stageButton, plate);
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        return app;
    }

    /** On the summary: the item's add-parts button, the part's row and 确定, back to the summary. */
    private static void putPart(AppDriver app, int item, String part) throws Exception {
        OrderPartsTest.openMaterials(app, item);
        // OrderPartsTest opens the item's material page and picks the part row by its name.
        OrderPartsTest.choose((RecyclerView) app.activity().findViewById(R.id.recyclerView), part);
        app.activity().findViewById(R.id.txt_confirmPart).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
    }

    /** On the summary: the item's detail page, a commercial claim with the first insurer, and 确定. */
    private static void claim(AppDriver app, int item, String money) throws Exception {
        FragmentActivity summary = app.activity();
        // Item rows come from the project fragment on the summary. The summary activity is kept in
        // summary so the detail's result can be handed back to it.
        RecyclerView rows = app.waitFor(WorkOrderProjectFragment.class).getView().findViewById(R.id.recyclerView);
        // The row's detail area opens WorkOrderProjectDetailActivity, which becomes the app's
        // current activity.
        AppDriver.row(rows, item).findViewById(R.id.lyt_project_detail).performClick();
        app.settle();
        FragmentActivity detail = app.activity();
        assertTrue(String.valueOf(detail), detail instanceof WorkOrderProjectDetailActivity);
        detail.findViewById(R.id.lyt_commercial_insurance_name).performClick();
        app.settle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        ((TextView) detail.findViewById(R.id.edt_commercial_insurance_money)).setText(money);
        detail.findViewById(R.id.btn_confirm).performClick();
        app.settle();
        // The detail finishing means the claim was accepted; the toast text is the message on
        // failure.
        assertTrue(ShadowToast.getTextOfLatestToast(), detail.isFinishing());
        // The detail's result code and intent are delivered to the summary by hand, with a request
        // intent that names the detail class.
        shadowOf(summary).receiveResult(new Intent(summary, WorkOrderProjectDetailActivity.class),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        app.settle();
    }

    /** Types the text into the dialog on screen (none for a dialog without input) and confirms it. */
    static void answer(AppDriver app, String text) throws Exception {
        // Settling first lets the dialog opened by the previous click become the latest one before
        // it is checked.
        app.settle();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(latest), latest instanceof MaterialDialog && latest.isShowing());
        MaterialDialog dialog = (MaterialDialog) latest;
        if (text != null) {
            // Text is typed only into dialogs with input; null skips this for plain confirm
            // dialogs.
            dialog.getInputEditText().setText(text);
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    static String text(AppDriver app, int id) {
        return ((TextView) app.activity().findViewById(id)).getText().toString();
    }

    static JSONObject order(String uuid) throws Exception {
        // Reads the first record in the data array of the server's order endpoint for the uuid.
        return JSON.parseObject(AppDriver.get("mobile/def/sp/orders/" + uuid)).getJSONArray("data").getJSONObject(0);
    }
}
