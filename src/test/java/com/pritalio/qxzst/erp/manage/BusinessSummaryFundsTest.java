/*
 * Checks the business summary's money figures against orders paid through the app's own screens,
 * under Robolectric against the local server that AppDriver starts once for the class. Each test
 * first builds its data: orders from ManageJobsTest, records seeded on the server, and payments
 * made by pay(), which walks each order from its bill to the cashier. It then logs in as the
 * manager, opens menu item 3 and reads the fund, advance and payables tabs. The rows() and
 * plates() helpers read the adapter data of the detail screens those tabs open, so row counts do
 * not depend on how many rows are drawn.
 */
package com.pritalio.qxzst.erp.manage;

import static com.pritalio.qxzst.erp.manage.ManageJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.summary.MonetaryFundDetlsResult;
import com.pritalio.qxzst.erp.rec.OrderStepsTest;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.T3AdvanceDialog;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.AccruedFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.AccruedPaymentFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.AdvancePaymentAdvanceFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.AdvancePaymentFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.MonetaryFundCashierDeductFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.MonetaryFundCollectionFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.MonetaryFundFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderBillFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.util.MathUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The business summary's deductions, advances and payables, computed from what the shop recorded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessSummaryFundsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server lives for the whole class, so every test's orders and seeds share it and stay
        // there for the tests that follow.
        AppDriver.startServer();
        // Seeds the two payment methods the cashier screen offers while pay() takes the money.
        AppDriver.seed("mobile/def/sporderpayment/newway", "[{\"name\":\"现金\",\"type\":0},{\"name\":\"微信\",\"type\":8}]");
        // Supplier 7 is the one named by the receipt and the purchase in the first test, and its
        // name is what the payables detail row is checked for.
        AppDriver.seed("mobile/def/sp/suppliers", "[{\"id\":7,\"name\":\"华通汽配\",\"cooperation\":0}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * The owner pays one order with a cashier discount of 100, takes an advance of 200 on another
     * and leaves 200 of it owing, pays a third partly with its advance of 300 and a fourth partly
     * with its owner's stored-value card (150); a receipt of 100 from a supplier is paid 60 by a
     * purchase from it.
     */
    @Test
    public void deductionsAdvancesAndPayablesShowInTheirTabs() throws Exception {
        // Four orders of 1000, 600, 500 and 400, paid below in four different ways so that each
        // one feeds a different figure.
        ManageJobsTest.order("粤D20001", 1000);
        ManageJobsTest.order("粤D20002", 600);
        ManageJobsTest.order("粤D20003", 500);
        ManageJobsTest.order("粤D20004", 400);
        // Ties 粤D20004 to owner 324, so its card deduction draws on the balance seeded next: 300,
        // enough for the 150 taken.
        AppDriver.put("mobile/def/spcars/" + URLEncoder.encode("粤D20004", "UTF-8"), "{\"ownerId\":324}");
        AppDriver.seed("mobile/def/sp/owner_meals", "[{\"ownerId\":324,\"balance\":300,\"isVip\":1}]");
        // The arguments are plate, advance, use of that advance, card, cashier discount and amount
        // received. Traced: 粤D20001 gets only a discount of 100; 粤D20002 takes an advance of 200
        // and receives 400 of its 600, leaving 200 owing; 粤D20003 takes 300 and pays with it;
        // 粤D20004 pays 150 by card.
        pay("粤D20001", null, false, null, "100", null);
        pay("粤D20002", "200", false, null, null, "400");
        pay("粤D20003", "300", true, null, null, null);
        pay("粤D20004", null, false, "150", null, null);
        // The receipt is 2 at 50, so the shop owes supplier 7 a total of 100.
        AppDriver.seed("mobile/def/sp/spwarehousing", "{\"supplierId\":\"7\",\"freight\":0,\"list\":[{\"partId\":1,\"amount\":2,\"purchasePrice\":50}]}");
        // The purchase is 1 at 60, which counts as 60 paid to the same supplier and leaves 40
        // owing.
        AppDriver.seed("mobile/def/sp/purchases", "{\"supplierId\":7,\"list\":[{\"partId\":1,\"amount\":1,\"purchasePrice\":60}]}");
        AppDriver app = ManageJobsTest.manager("13800000001", "boss123");
        ManageJobsTest.menu(app, 3);
        assertNotNull(app.waitFor(BussinessSummaryFragment.class));

        // Tab 1 is 货币资金.
        MonetaryFundFragment funds = ManageJobsTest.tab(app, 1, MonetaryFundFragment.class);
        app.settle();
        // only the advance the order was paid with and the card are deductions, one row each
        assertEquals(MathUtil.formatDouble(300.0) + "元", text(funds.getView(), R.id.txt_advance_deduct_money));
        // 450 = 300 from the advance + 150 from the card. The discount of 100 on 粤D20001 is in
        // neither figure.
        assertEquals(MathUtil.formatDouble(450.0), text(funds.getView(), R.id.txt_cashier_deduct));
        funds.getView().findViewById(R.id.btn_detail_deduct).performClick();
        // rows() waits for the detail screen and checks that its adapter holds exactly two
        // records.
        RecyclerView rows = rows(app, MonetaryFundCashierDeductFragment.class, 2);
        app.screenshot("summary-deductions");
        assertEquals("粤D20003", text(AppDriver.row(rows, 0), R.id.txt_plateNo));
        // 200 = the order's 500 less the 300 advance it was paid with, shown under the caption
        // 实收金额.
        assertEquals(MathUtil.formatDouble(200.0), text(AppDriver.row(rows, 0), R.id.txt_total_money));
        assertEquals("实收金额", AppDriver.caption(AppDriver.row(rows, 0).findViewById(R.id.txt_total_money)));
        assertEquals("预收款抵扣", text(AppDriver.row(rows, 0), R.id.txt_advance_deduct));
        assertEquals("粤D20004", text(AppDriver.row(rows, 1), R.id.txt_plateNo));
        assertEquals("储值卡抵扣", text(AppDriver.row(rows, 1), R.id.txt_advance_deduct));
        // After going back, the tab is looked up again instead of reusing the fragment found
        // before the detail screen opened.
        app.activity().onBackPressed();
        app.settle();
        funds = ManageJobsTest.tab(app, 1, MonetaryFundFragment.class);
        app.settle();
        funds.updateFragmentUI(new String[]{"2001.01.01", "2001.01.31"}); // as the calendar gives a range with no records
        app.settle();
        funds.getView().findViewById(R.id.btn_detail_deduct).performClick();
        // No rows here shows that the detail screen queries with the range just given to the tab,
        // not with today.
        rows(app, MonetaryFundCashierDeductFragment.class, 0);
        app.activity().onBackPressed();
        app.settle();

        AdvancePaymentFragment advances = ManageJobsTest.tab(app, 2, AdvancePaymentFragment.class);
        app.settle();
        View shown = advances.getView();
        // 500 = the advance of 200 on 粤D20002 + the advance of 300 on 粤D20003.
        assertEquals(MathUtil.formatDouble(500.0), text(shown, R.id.txt_new_advance));
        // Only 粤D20003 paid with its advance, so 300 is used and 500 − 300 = 200 is left at the
        // end of the period.
        assertEquals(MathUtil.formatDouble(300.0) + "元", text(shown, R.id.txt_current_period_use_money));
        assertEquals(MathUtil.formatDouble(200.0) + "元", text(shown, R.id.txt_end_money));
        // No stored-value card was sold in this test, so the new card money is zero.
        assertEquals(MathUtil.formatDouble(0.0), text(shown, R.id.txt_new_card));
        shown.findViewById(R.id.btn_detail_new).performClick();
        rows = rows(app, AdvancePaymentAdvanceFragment.class, 2);
        // Both orders that took an advance are listed, with 粤D20002 first at its 200.
        assertEquals("粤D20002", text(AppDriver.row(rows, 0), R.id.txt_plateNo));
        assertEquals(MathUtil.formatDouble(200.0), text(AppDriver.row(rows, 0), R.id.txt_total_money));
        app.activity().onBackPressed();
        app.settle();

        // Tab 3 is the payables and receivables tab.
        AccruedFragment accrued = ManageJobsTest.tab(app, 3, AccruedFragment.class);
        app.settle();
        shown = accrued.getView();
        // The payables area is clicked first, as a user would, before its figures are read.
        shown.findViewById(R.id.lyt_pay_money).performClick();
        app.settle();
        // 200 = 粤D20002's 600 less the 400 received at its cashier.
        assertEquals(MathUtil.formatDouble(200.0), text(shown, R.id.txt_collect_money));
        // 100 from the receipt; 60 paid by the purchase; 100 − 60 = 40 left owing at the end.
        assertEquals(MathUtil.formatDouble(100.0), text(shown, R.id.txt_pay_money));
        assertEquals(MathUtil.formatDouble(60.0) + "元", text(shown, R.id.txt_current_period_pay_money));
        assertEquals(MathUtil.formatDouble(40.0) + "元", text(shown, R.id.txt_end_pay_money));
        app.screenshot("summary-accrued");
        shown.findViewById(R.id.btn_detail_pay).performClick();
        rows = rows(app, AccruedPaymentFragment.class, 1);
        // The single payable row is supplier 7, with its remaining 40.
        assertEquals("华通汽配", text(AppDriver.row(rows, 0), R.id.txt_part_name));
        assertEquals(MathUtil.formatDouble(40.0), text(AppDriver.row(rows, 0), R.id.txt_total_money));
        app.activity().onBackPressed();
        app.settle();

        accrued = ManageJobsTest.tab(app, 3, AccruedFragment.class);
        app.settle();
        accrued.updateFragmentUI(new String[]{"2001.01.01", "2001.01.31"}); // as the calendar gives a range with no records
        app.settle();
        // A range with no records brings both the receivable and the payable end balance back to
        // zero.
        assertEquals(MathUtil.formatDouble(0.0), text(accrued.getView(), R.id.txt_collect_money));
        assertEquals(MathUtil.formatDouble(0.0) + "元", text(accrued.getView(), R.id.txt_end_pay_money));
    }

    /**
     * An order paid yesterday with its owner's stored-value card (120): with 昨天 picked and every
     * tab shown in turn, 货币资金 and its 抵扣明细 come back with yesterday's.
     */
    @Test
    public void yesterdayStaysPickedThroughEveryTab() throws Exception {
        // An order of 300 whose owner 325 has 300 on a card; 120 of it is paid by card below.
        ManageJobsTest.order("粤D20005", 300);
        String car = "mobile/def/spcars/" + URLEncoder.encode("粤D20005", "UTF-8");
        AppDriver.put(car, "{\"ownerId\":325}");
        AppDriver.seed("mobile/def/sp/owner_meals", "[{\"ownerId\":325,\"balance\":300,\"isVip\":1}]");
        pay("粤D20005", null, false, "120", null, null);
        // 86,400,000 ms is 24 hours. The payTime is written after paying, so that the payment
        // falls on yesterday's date.
        long yesterday = System.currentTimeMillis() - 86_400_000L;
        AppDriver.put(car, "{\"payTime\":" + yesterday + "}");
        AppDriver app = ManageJobsTest.manager("13800000001", "boss123");
        ManageJobsTest.menu(app, 3);
        BussinessSummaryFragment summary = app.waitFor(BussinessSummaryFragment.class);
        // Opens the calendar dialog through the summary's own options item; there the yesterday
        // button is clicked, then btn_common.
        summary.onOptionsItemSelected(new RoboMenuItem(R.id.action_calendar));
        BussinessSummaryTimeSelectDialog dates = AppDriver.dialog(BussinessSummaryTimeSelectDialog.class);
        AppDriver.click(dates.findViewById(R.id.btn_yesterday));
        AppDriver.click(dates.findViewById(R.id.btn_common));
        app.settle();
        TabLayout tabs = app.activity().findViewById(R.id.tabLayout);
        // Every tab from index 1 to the last is selected in turn, so each one is shown after
        // yesterday was picked, before tab 1 is checked again.
        for (int tab = 1; tab < tabs.getTabCount(); tab++) {
            tabs.getTabAt(tab).select();
            app.settle();
        }

        MonetaryFundFragment funds = ManageJobsTest.tab(app, 1, MonetaryFundFragment.class);
        app.settle();
        // Uses the same yyyy.MM.dd pattern the summary shows. With one day picked, the title reads
        // that day twice, joined by a hyphen.
        String day = new SimpleDateFormat("yyyy.MM.dd").format(new Date(yesterday));
        assertEquals(day + "-" + day, summary.getMiddleView().getText().toString());
        // 120 here proves the fund tab still queries yesterday after all the other tabs have been
        // shown.
        assertEquals(MathUtil.formatDouble(120.0) + "元", text(funds.getView(), R.id.txt_card_deduct_money));
        funds.getView().findViewById(R.id.btn_detail_deduct).performClick();
        RecyclerView rows = rows(app, MonetaryFundCashierDeductFragment.class, 1);
        assertEquals("粤D20005", text(AppDriver.row(rows, 0), R.id.txt_plateNo));
    }

    /**
     * 收取明细 opens on today with an order paid today on its 工单收款 tab; 昨天 picked on the
     * 营业外收款 tab reaches 工单收款 as well, which then no longer lists that order.
     */
    @Test
    public void aRangePickedOnOneCollectionTabReachesTheOther() throws Exception {
        // Seeds an order that is already paid (100 of 100), received now, so it belongs to today's
        // 工单收款 list.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"粤D20006\",\"plateNo\":\"粤D20006\",\"status\":8,"
                + "\"total\":100,\"payment\":100,\"receiveTime\":" + System.currentTimeMillis() + "}]");
        AppDriver app = ManageJobsTest.manager("13800000001", "boss123");
        ManageJobsTest.menu(app, 3);
        assertNotNull(app.waitFor(BussinessSummaryFragment.class));
        MonetaryFundFragment funds = ManageJobsTest.tab(app, 1, MonetaryFundFragment.class);
        app.settle();
        funds.getView().findViewById(R.id.btn_detail_collection).performClick();
        MonetaryFundCollectionFragment collection = app.waitFor(MonetaryFundCollectionFragment.class);
        app.settle();
        // On opening, 收取明细 uses today, so the order is listed.
        assertTrue(plates(collection).contains("粤D20006"));
        ((TabLayout) collection.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        app.settle();
        collection.onOptionsItemSelected(new RoboMenuItem(R.id.action_calendar));
        BussinessSummaryTimeSelectDialog dates = AppDriver.dialog(BussinessSummaryTimeSelectDialog.class);
        AppDriver.click(dates.findViewById(R.id.btn_yesterday));
        AppDriver.click(dates.findViewById(R.id.btn_common));
        app.settle();
        ((TabLayout) collection.getView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        app.settle();
        // Back on tab 0, the order received today is gone, so yesterday's range has reached this
        // tab too.
        assertFalse(plates(collection).contains("粤D20006"));
    }

    /** The plates listed on the 工单收款 tab of 收取明细. */
    private static List<String> plates(MonetaryFundCollectionFragment collection) {
        // Reads item 0 of the pager's adapter. This relies on getItem(0) returning a fragment
        // whose view exists; otherwise getView() is null and the lookup fails.
        ViewPager pager = (ViewPager) collection.getView().findViewById(R.id.viewPager);
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        List<String> plates = new ArrayList<>();
        // Each record of the tab list's BaseQuickAdapter is cast to MonetaryFundDetlsResult and
        // its plate is collected.
        for (Object row : ((BaseQuickAdapter) ((RecyclerView) tab.getView().findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            plates.add(((MonetaryFundDetlsResult) row).getPlateNo());
        }
        return plates;
    }

    /** The list of the detail screen shown, holding the number of rows. */
    private static RecyclerView rows(AppDriver app, Class<? extends Fragment> type, int count) throws Exception {
        // Settles after the screen appears so that its load has filled the adapter before the
        // count is checked.
        Fragment screen = app.waitFor(type);
        app.settle();
        RecyclerView rows = (RecyclerView) screen.getView().findViewById(R.id.recyclerView);
        // Counts the adapter's data, not the child views, so rows that are not drawn still count.
        assertEquals(count, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        return rows;
    }

    /**
     * The owner opens the order from the 工单 tab, takes the advance on its bill (none when null),
     * ticks 预收款 to pay with it when used, pays the card's part by the owner's stored-value card (none when null), settles it
     * and takes the money at the cashier with the discount and the amount received (none: all that is due).
     */
    private static void pay(String plate, String advance, boolean used, String card, String discount, String received) throws Exception {
        // Logs in with the same account the manager uses and opens the order by plate from the
        // list of all cars.
        AppDriver app = ManageJobsTest.open(OrderStepsTest.openAllCars("13800000001", "boss123"), plate);
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        // txt_project_status is clicked three times, and each click acts on the state the previous
        // one left: to the bill tab, then settle, then to the cashier. Moving one of these clicks
        // out of order sends the rest to the wrong screen.
        app.activity().findViewById(R.id.txt_project_status).performClick(); // to the bill tab
        assertNotNull(app.waitFor(WorkOrderBillFragment.class));
        // The advance is entered in T3AdvanceDialog and accepted with its right button; null skips
        // it.
        if (advance != null) {
            app.activity().findViewById(R.id.txt_advances_received).performClick();
            app.settle();
            Dialog dialog = AppDriver.dialog(T3AdvanceDialog.class);
            ((EditText) dialog.findViewById(R.id.advancePrice)).setText(advance);
            dialog.findViewById(R.id.rightButton).performClick();
            app.settle();
        }
        // Ticking cb_advances_received makes the order pay with the advance taken above.
        if (used) {
            app.activity().findViewById(R.id.cb_advances_received).performClick();
            app.settle();
        }
        // The card amount is entered through the confirm step, which is given the amount as a
        // string.
        if (card != null) {
            app.activity().findViewById(R.id.txt_cardDeduct).performClick();
            ManageJobsTest.confirm(app, card);
            app.settle();
        }
        app.activity().findViewById(R.id.txt_project_status).performClick(); // settle
        // Settling is confirmed with an empty input.
        ManageJobsTest.confirm(app, "");
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick(); // to the cashier
        app.settle();
        // Discount and amount received are typed in that order, and a null entry is skipped.
        // Example: pay("粤D20002", "200", false, null, null, "400") types only 400 into
        // edt_money_received.
        int[] fields = {R.id.txt_cashier_breaks, R.id.edt_money_received};
        String[] typed = {discount, received};
        for (int i = 0; i < fields.length; i++) {
            if (typed[i] != null) {
                app.activity().findViewById(fields[i]).performClick();
                ManageJobsTest.confirm(app, typed[i]);
                app.settle();
            }
        }
        // Takes the money and confirms with null. The toast 收银成功 is the only proof checked that
        // the payment went through.
        app.activity().findViewById(R.id.txt_collect_money).performClick();
        ManageJobsTest.confirm(app, null);
        app.settle();
        assertEquals("收银成功", ShadowToast.getTextOfLatestToast());
    }
}
