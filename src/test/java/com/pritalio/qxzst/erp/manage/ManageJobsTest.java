/*
 * Robolectric tests of the owner's and staff's management jobs, each driven through the app's
 * screens by AppDriver against a local server whose data the tests seed or put first. manager()
 * logs in a role, menu(), circle() and tab() move between pages, and text() reads what a page
 * shows. order(), part(), operate(), settleAndPay(), openToSettle(), open() and confirm() build
 * orders and then settle and pay them, as the front desk and workshop pages would; several of them
 * are package-visible and so can be called from outside this class. The server and its data are
 * shared by every test in the class. Tests that leave orders received today, or that need counters
 * of their own, call startServer() again, which brings back the server with only the
 * payment-method seed.
 */
package com.pritalio.qxzst.erp.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.rec.OrderStepsTest;
import com.pritalio.qxzst.erp.rec.ReceptionTest;
import com.pritalio.qxzst.erp.ui.dialog.order.CancelWorkOrderDialog;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.AccruedCollectionFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.AccruedFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.MonetaryFundFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.CustomerStatisticsFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.TotalFragment;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalSplitOrCreateDialog;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalStaffSelectDialog;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalTimeTypeSelectDialog;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalTypeDialog;
import com.pritalio.qxzst.erp.ui.dialog.PopupDialog;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalDetailsFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.TargetSchemeFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.BaseMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.allcar.T3AllCarOrderListInWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderBillFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderProjectFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.boss.BossCenterMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.boss.BaseManagerFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.CustomerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.CustomerMasteryDegreeFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.customer.LossCustomerDistributeFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.order.T3BossAllOrderHistoryMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3PerfManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3PerfSalesFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3CalendarSelectStartAndEndDialog;
import com.pritalio.qxzst.erp.model.manage.perf.CarPerfByTypeResult;
import com.pritalio.qxzst.erp.ui.fragment.manager.perf.T3RewardOrFineFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.AddBankCardFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.AllowanceListFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.CityPartnersHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.RequestWithdrawalsFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.AuditPassFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.AuditRejectFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.PendingAuditFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.register.RegisterManageFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.WithdrawalScheduleFragment;
import com.pritalio.qxzst.erp.util.MathUtil;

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

import java.net.URLEncoder;
import java.util.Calendar;

/** Management jobs, each run from the manager's home menu through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageJobsTest {

    /**
     * Also called in the middle of the class to reset the data; the two payment methods the
     * cashier offers are seeded again each time.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/sporderpayment/newway", "[{\"name\":\"现金\",\"type\":0},{\"name\":\"微信\",\"type\":8}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Waits for the BaseMenuFragment type rather than one role's menu, so the same helper logs in
     * both the owner and the finance employee.
     */
    public static AppDriver manager(String mobile, String pwd) throws Exception {
        AppDriver app = AppDriver.launch();
        app.login(mobile, pwd);
        assertNotNull(app.waitFor(BaseMenuFragment.class));
        app.settle();
        return app;
    }

    /**
     * Builds the cell through the adapter and fires performItemClick, so the grid's item listener
     * runs without a laid-out child. In these tests position 0 opens the boss centre, 1 the
     * customer centre, 2 the salary sheet and 3 the business summary.
     */
    public static void menu(AppDriver app, int position) {
        GridView grid = (GridView) app.activity().findViewById(R.id.grd_manageOperation);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * Clicks a child of the round menu by index; in the boss centre, indexes 0 to 3 are the front
     * desk, workshop, storehouse and finance cockpits.
     */
    private static void circle(AppDriver app, int position) {
        ((ViewGroup) app.activity().findViewById(R.id.id_menulayout)).getChildAt(position).performClick();
    }

    /**
     * Selecting the tab is what creates its page, so the fragment is looked up only after
     * select().
     */
    public static <T extends Fragment> T tab(AppDriver app, int position, Class<T> type) throws Exception {
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(position).select();
        return app.waitFor(type);
    }

    /**
     * Fails with a ClassCastException if the view with that id is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The owner rewards and fines employees from the salary sheet; the sheet sums them per employee and in all. */
    @Test
    public void performanceSumsRewardsAndFinesIntoTheSalarySheet() throws Exception {
        AppDriver app = manager("13800000001", "boss123");
        menu(app, 2);
        T3PerfManageFragment perf = app.waitFor(T3PerfManageFragment.class);
        app.settle();
        RecyclerView list = (RecyclerView) perf.getView().findViewById(R.id.recyclerViewSwipe);
        // Row 0 is the sheet's header, so employee rows start at 1 and row 2 is the front desk
        // employee.
        assertEquals(6, list.getAdapter().getItemCount()); // header and the shop's five employees
        assertEquals("李接待", text(AppDriver.row(list, 2), R.id.txt_Name));

        // An empty amount is refused with a toast, and the dialog it leaves open is dismissed
        // before the next entry.
        rewardOrFine(app, list, 2, R.id.txt_award_swipe, "");
        assertEquals("请输入奖励金额", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        rewardOrFine(app, list, 2, R.id.txt_award_swipe, "260");
        rewardOrFine(app, list, 2, R.id.txt_cut_payment_swipe, "75");
        rewardOrFine(app, list, 3, R.id.txt_award_swipe, "40");
        // The header sums across employees: rewards 260 + 40 = 300 and fines 75. It shows whole
        // numbers, while a row shows its own figures as doubles such as 260.0.
        assertEquals("300", text(perf.getView(), R.id.txt_award));
        assertEquals("75", text(perf.getView(), R.id.txt_cut_payment));
        View row = AppDriver.row(list, 2);
        assertEquals("260.0", text(row, R.id.txt_award));
        assertEquals("75.0", text(row, R.id.txt_cut_payment));

        perf.getView().findViewById(R.id.lyt_award).performClick();
        T3RewardOrFineFragment rewards = app.waitFor(T3RewardOrFineFragment.class);
        app.settle();
        // The reward list opened from the header holds the two rewards entered, of 260 and 40.
        assertEquals(2, ((BaseQuickAdapter) ((RecyclerView) rewards.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }

    /** Opens the reward or fine dialog of a row of the salary sheet and enters the amount. */
    private static void rewardOrFine(AppDriver app, RecyclerView list, int position, int button, String fee) throws Exception {
        // The button id picks whether the row's reward or its fine dialog opens; both use the same
        // price and reason fields and the same right button to save.
        AppDriver.click(AppDriver.row(list, position).findViewById(button));
        app.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_price)).setText(fee);
        ((EditText) dialog.findViewById(R.id.edt_reason)).setText("月度考评");
        AppDriver.click(dialog.findViewById(R.id.rightButton));
        app.settle();
    }

    /**
     * Two orders the front desk received (500 in all), their items dispatched with shares: the
     * salary sheet shows each one's performance, the receiver's and the operators', and their sum.
     */
    @Test
    public void salarySheetCountsThePerformanceOfOrdersReceivedAndItemsDispatched() throws Exception {
        // Both orders are received today by employee 102, with item prices of 300 and 200.
        long now = System.currentTimeMillis();
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"perf-a\",\"plateNo\":\"粤C20001\",\"status\":2,\"receiveId\":102,\"receiveTime\":" + now
                + "},{\"uuid\":\"perf-b\",\"plateNo\":\"粤C20002\",\"status\":2,\"receiveId\":102,\"receiveTime\":" + now + "}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"perf-a\",\"itemName\":\"大修\",\"price\":300,\"realPrice\":300},"
                + "{\"orderUuid\":\"perf-b\",\"itemName\":\"保养\",\"price\":200,\"realPrice\":200}]");
        // The first order's item goes 60% to employee 103 and 40% to employee 101; the second
        // order's item goes wholly to employee 103.
        operate("allocate", "perf-a", "\"operaters\":[{\"operateId\":103,\"operateName\":\"张技师\",\"principal\":true,\"ratio\":60},"
                + "{\"operateId\":101,\"operateName\":\"王店长\",\"principal\":false,\"ratio\":40}]");
        operate("allocate", "perf-b", "\"operaters\":[{\"operateId\":103,\"operateName\":\"张技师\",\"principal\":true,\"ratio\":100}]");
        AppDriver app = manager("13800000001", "boss123");
        menu(app, 2);
        T3PerfManageFragment perf = app.waitFor(T3PerfManageFragment.class);
        app.settle();
        RecyclerView list = (RecyclerView) perf.getView().findViewById(R.id.recyclerViewSwipe);
        // Expected per employee: 101 gets 40% of 300 = 120; the receiver gets 300 + 200 = 500; 103
        // gets 60% of 300 + 200 = 380; the fourth employee gets nothing. The footer sums them: 120
        // + 500 + 380 = 1000.
        String[] shown = {"120.0", "500.0", "380.0", "0.0"}; // 王店长, 李接待, 张技师, 赵库管
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], text(AppDriver.row(list, i + 1), R.id.txt_perfTotal));
        }
        assertEquals("1000", text(perf.getView(), R.id.txt_perfTotal));
        startServer(); // the orders received today stay out of the other tests' counters
    }

    /**
     * The workshop's operation on the order's first item with the fields, as its pages send it
     * (allocate: dispatched to the operaters; rework: back to repair).
     */
    static void operate(String operation, String uuid, String fields) throws Exception {
        // The uuid is URL-encoded because it is put into the query string and may be a plate with
        // Chinese characters. Only the first returned item is operated on, and fields is spliced
        // as raw JSON members after the item list.
        int item = AppDriver.records("mobile/def/sp/order_item?orderUuid=" + URLEncoder.encode(uuid, "UTF-8")).getJSONObject(0).getIntValue("id");
        AppDriver.seed("mobile/def/sp/order_item/" + operation, "{\"orderUuid\":\"" + uuid + "\",\"spOrderItemIds\":[" + item
                + "]," + fields + "}");
    }

    /**
     * An employee's sales performance, 35 cars this month: the second page is loaded, then today
     * is picked in the calendar; the list shows today's two cars alone.
     */
    @Test
    public void aNewPeriodShowsItsOwnPerformanceFromTheFirstPage() throws Exception {
        Calendar c = Calendar.getInstance();
        // Month and day are not zero-padded, e.g. 2025-3-5, while the thirty-five other cars below
        // carry a zero-padded first of the month from the %tm format.
        String today = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DATE); // as the calendar gives it
        StringBuilder cars = new StringBuilder("[{\"startDate\":\"" + today + "\",\"plateNo\":\"粤E20001\",\"time\":1},"
                + "{\"startDate\":\"" + today + "\",\"plateNo\":\"粤E20002\",\"time\":2}");
        for (int i = 0; i < 35; i++) {
            cars.append(String.format(",{\"startDate\":\"%tY-%<tm-01\",\"plateNo\":\"粤E1%04d\",\"time\":%d}", c, i, i));
        }
        AppDriver.seed("mobile/def/sp/emp_perf/car/1", cars + "]");
        // The page's four total figures are each seeded with an amount of 0.
        for (int type = 1; type <= 4; type++) {
            AppDriver.seed("mobile/def/sp/emp_perf/total/" + type, "{\"amount\":0}");
        }
        AppDriver app = manager("13800000001", "boss123");
        menu(app, 2);
        T3PerfManageFragment perf = app.waitFor(T3PerfManageFragment.class);
        app.settle();
        // Row 2 of the salary sheet opens that employee's sales performance.
        AppDriver.click(AppDriver.row((RecyclerView) perf.getView().findViewById(R.id.recyclerViewSwipe), 2));
        T3PerfSalesFragment sales = app.waitFor(T3PerfSalesFragment.class);
        app.settle();
        RecyclerView list = (RecyclerView) sales.getView().findViewById(R.id.recyclerView);
        BaseQuickAdapter shown = (BaseQuickAdapter) list.getAdapter();
        // The first page holds 30 of the cars; reaching the load-more row below brings the second
        // page and a total of 35.
        assertEquals(30, shown.getData().size());
        // Fetching the last row, the load-more row, is what requests the next page here, and
        // settle lets it arrive.
        AppDriver.row(list, shown.getItemCount() - 1); // the load-more row
        app.settle();
        assertEquals(35, shown.getData().size());

        app.activity().findViewById(R.id.img_rili).performClick();
        app.settle();
        // Confirms the calendar's selection, today in this test; the list is then reloaded from
        // its first page instead of adding to the 35 already shown.
        AppDriver.dialog(T3CalendarSelectStartAndEndDialog.class).findViewById(R.id.btn_confirm).performClick();
        app.settle();
        assertEquals(2, shown.getData().size());
        // Of today's two cars, the one with time 2 comes first.
        assertEquals("粤E20002", ((CarPerfByTypeResult) shown.getData().get(0)).getPlateNo());
    }

    /**
     * The front desk enters an insurance claim on the item of an order it is settling: the finance
     * employee's 保险 counter counts the order.
     */
    @Test
    public void financeCountsTheOrdersWithInsuranceClaims() throws Exception {
        // One insurer and one order in status 6 with one item; the finance counter starts at 0.
        AppDriver.seed("mobile/def/insurance", "[{\"id\":1,\"name\":\"平安保险\"}]");
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ins-a\",\"plateNo\":\"粤C30001\",\"status\":6,\"isRescue\":1,\"receiveId\":102}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ins-a\",\"itemNo\":601,\"itemName\":\"钣金\",\"price\":300,"
                + "\"originalPrice\":300,\"allPrice\":300,\"realPrice\":300,\"status\":1}]");
        AppDriver app = manager("13800000005", "fin123");
        assertEquals("0", text(app.activity().getWindow().getDecorView(), R.id.baoxianCount));

        // The front desk opens the item's project detail, picks the first insurer offered in the
        // PopupDialog and enters a claim of 100.
        app = openToSettle("粤C30001");
        app.activity().findViewById(R.id.txt_work_order).performClick();
        WorkOrderProjectFragment project = app.waitFor(WorkOrderProjectFragment.class);
        app.settle();
        AppDriver.row((RecyclerView) project.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.lyt_project_detail).performClick();
        app.settle();
        AppDriver.click(app.activity().findViewById(R.id.lyt_commercial_insurance_name));
        app.settle();
        ListView companies = (ListView) AppDriver.dialog(PopupDialog.class).findViewById(R.id.listView);
        companies.performItemClick(companies.getAdapter().getView(0, null, companies), 0, 0);
        ((EditText) app.activity().findViewById(R.id.edt_commercial_insurance_money)).setText("100");
        AppDriver.click(app.activity().findViewById(R.id.btn_confirm));
        app.settle();

        app = manager("13800000005", "fin123");
        assertEquals("1", text(app.activity().getWindow().getDecorView(), R.id.baoxianCount));
        // Restarts the server, so that this order waiting for settlement is not counted by other
        // tests.
        startServer(); // the order waiting for settlement stays out of the other tests' counters
    }

    /**
     * Two orders settled and paid at the front desk (1200 in full, 500 of 800) leave the finance
     * employee's settlement counter and show in the owner's counters and business summary, which
     * shows 0 before.
     */
    @Test
    public void cashierPaymentsShowInTheCountersAndTheBusinessSummary() throws Exception {
        // First order: 1130 plus two units of part 1 at 35 (1130 + 70 = 1200), taken out of batch
        // 11 at a real cost of 20 each, i.e. 40.
        order("粤C10001", 1130);
        part("粤C10001", 1, 2); // 机油滤清器 at 35, taken out of its batch of real cost 20
        AppDriver.put("mobile/def/sp/order_item_parts/out/order/" + URLEncoder.encode("粤C10001", "UTF-8"),
                "{\"pickingId\":104,\"outParts\":[{\"partId\":1,\"batchs\":[{\"partBatchId\":11,\"outAmount\":2}]}]}");
        // Second order: 580 plus one unit of part 2 at 220 (580 + 220 = 800), not taken out, so it
        // is costed at its latest purchase price of 150.
        order("粤C10002", 580);
        part("粤C10002", 2, 1); // 前刹车片 at 220, not taken out: its latest purchase price 150
        AppDriver app = manager("13800000005", "fin123");
        assertEquals("2", text(app.activity().getWindow().getDecorView(), R.id.jiesuanCount));
        app = manager("13800000001", "boss123");
        menu(app, 3);
        assertNotNull(app.waitFor(BussinessSummaryFragment.class));
        TotalFragment total = tab(app, 0, TotalFragment.class);
        app.settle();
        // Revenue is compared in MathUtil.formatDouble's form, so the expected string follows the
        // app's own number format.
        assertEquals(MathUtil.formatDouble(0.0), text(total.getView(), R.id.txt_revenue));

        // Paid in full gives 1200, and 500 of 800 gives 500, so 1700 is collected in all.
        settleAndPay("粤C10001", null);
        settleAndPay("粤C10002", "500");
        app = manager("13800000005", "fin123");
        assertEquals("0", text(app.activity().getWindow().getDecorView(), R.id.jiesuanCount));
        app = manager("13800000001", "boss123");
        View home = app.activity().getWindow().getDecorView();
        // The first three characters of the home income label are dropped before the amount is
        // parsed.
        assertEquals(1700.0, Double.parseDouble(text(home, R.id.shouruAmt).substring(3)), 0);
        assertEquals("接待\n2", text(home, R.id.recButton));
        menu(app, 3);
        assertNotNull(app.waitFor(BussinessSummaryFragment.class));
        total = tab(app, 0, TotalFragment.class);
        app.settle();
        // Revenue 1200 + 800 = 2000, collected 1700, material cost 40 + 150 = 190, gross profit
        // 2000 − 190 = 1810, and two customer visits.
        assertEquals(MathUtil.formatDouble(2000.0), text(total.getView(), R.id.txt_revenue));
        assertEquals(MathUtil.formatDouble(1700.0), text(total.getView(), R.id.txt_actural));
        assertEquals(MathUtil.formatDouble(190.0), text(total.getView(), R.id.txt_part_cost));
        assertEquals(MathUtil.formatDouble(1810.0), text(total.getView(), R.id.txt_gross_profit));
        assertEquals("2", text(total.getView(), R.id.txt_factory_were));
        app.screenshot("summary-total");
        // Each figure's caption is checked against the Chinese label the summary shows beside it.
        int[] figures = {R.id.txt_revenue, R.id.txt_actural, R.id.txt_part_cost, R.id.txt_gross_profit, R.id.txt_part_out,
                R.id.txt_factory_were};
        String[] captions = {"总收入", "实际收入", "材料成本", "毛利润", "外采配件", "客户进店数"};
        for (int i = 0; i < figures.length; i++) {
            assertEquals(captions[i], AppDriver.caption(total.getView().findViewById(figures[i])));
        }
        MonetaryFundFragment funds = tab(app, 1, MonetaryFundFragment.class);
        app.settle();
        assertEquals(MathUtil.formatDouble(1700.0), text(funds.getView(), R.id.txt_actual_collection));
        AccruedFragment accrued = tab(app, 3, AccruedFragment.class);
        app.settle();
        accrued.getView().findViewById(R.id.btn_detail_collection).performClick();
        AccruedCollectionFragment owed = app.waitFor(AccruedCollectionFragment.class);
        app.settle();
        RecyclerView rows = (RecyclerView) owed.getView().findViewById(R.id.recyclerView);
        assertEquals(1, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        // The only order still owing is the second one, with 800 − 500 = 300 outstanding.
        assertEquals(MathUtil.formatDouble(300.0), text(AppDriver.row(rows, 0), R.id.txt_total_money));
    }

    /** An order of one item waiting for settlement, received today. */
    static void order(String plate, int price) throws Exception {
        // The plate is used as the order uuid, so later helpers can find the order by plate. The
        // car uuid is car- plus the plate, status 6 means waiting for settlement, and the single
        // item has all four price fields equal to the given price.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"" + plate + "\",\"carUuid\":\"car-" + plate + "\",\"plateNo\":\"" + plate
                + "\",\"name\":\"车主\",\"status\":6,\"receiveTime\":" + System.currentTimeMillis() + "}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"" + plate + "\",\"itemNo\":601,\"itemName\":\"大修\","
                + "\"price\":" + price + ",\"originalPrice\":" + price + ",\"allPrice\":" + price + ",\"realPrice\":" + price + ",\"status\":1}]");
    }

    /** Puts the amount of the shop's part on the order's item, as the front desk's materials page does. */
    static void part(String plate, int partId, int amount) throws Exception {
        // Same lookup of the order's first item as in operate(): the part is put on that item
        // only.
        int item = AppDriver.records("mobile/def/sp/order_item?orderUuid=" + URLEncoder.encode(plate, "UTF-8")).getJSONObject(0).getIntValue("id");
        AppDriver.seed("mobile/def/sp/order_item_parts/add", "{\"orderItemId\":" + item + ",\"itemParts\":[{\"partId\":" + partId
                + ",\"amount\":" + amount + "}]}");
    }

    /** The front desk settles the order with no tax and takes the money at the cashier (all that is due when received is null). */
    static void settleAndPay(String plate, String received) throws Exception {
        // The same view id, txt_project_status, serves as three different step buttons, so the
        // clicks must run in this order: bill tab, settle, cashier.
        AppDriver app = openToSettle(plate);
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick(); // to the bill tab
        assertNotNull(app.waitFor(WorkOrderBillFragment.class));
        app.activity().findViewById(R.id.txt_project_status).performClick(); // settle
        // The settle dialog's input is left empty, which settles without tax.
        confirm(app, "");
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick(); // to the cashier
        app.settle();
        // With a received amount, the amount field opens an input dialog; without one, the cashier
        // keeps the full amount due.
        if (received != null) {
            app.activity().findViewById(R.id.edt_money_received).performClick();
            confirm(app, received);
            app.settle();
        }
        app.activity().findViewById(R.id.txt_collect_money).performClick();
        // The collect dialog has no input, so null skips typing and just confirms.
        confirm(app, null);
        app.settle();
        assertEquals("收银成功", ShadowToast.getTextOfLatestToast());
    }

    /** The front desk's order of the car with the plate, from its list of orders to settle. */
    private static AppDriver openToSettle(String plate) throws Exception {
        // Logs in as the front desk and opens its list of orders to settle before looking for the
        // plate.
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.jiesuanButton).performClick();
        assertNotNull(app.waitFor(T3AllCarOrderListInWorkFragment.class));
        app.settle();
        return open(app, plate);
    }

    /** The order of the car with the plate, from the list of orders on screen. */
    static AppDriver open(AppDriver app, String plate) throws Exception {
        // Checks every row's plate and clicks the row that matches. Rows without a plate view,
        // such as footers, are skipped by the null check.
        RecyclerView orders = (RecyclerView) app.activity().findViewById(R.id.recyclerView);
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            View row = AppDriver.row(orders, i);
            TextView shown = (TextView) row.findViewById(R.id.carPlateNo);
            if (shown != null && plate.contentEquals(shown.getText())) {
                row.performClick();
            }
        }
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        app.settle();
        return app;
    }

    /** Types the text into the dialog on screen (none for a dialog without input) and confirms it. */
    static void confirm(AppDriver app, String text) throws Exception {
        // Settles first so that the dialog is on screen. The latest dialog must be a
        // MaterialDialog, and its input box is only touched when there is text to type.
        app.settle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            dialog.getInputEditText().setText(text);
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * The four cockpits count today's orders, for the day and for the month: a car received at the
     * front desk and cancelled, an order with its item reworked and parts taken out paid at the
     * cashier, one waiting for settlement. An order paid yesterday counts for the month (unless
     * today is its first), a customer's order of two months ago in neither. The home's 取消 counter
     * opens the order history.
     */
    @Test
    public void bossCentreShowsCockpitFiguresAndOrderHistory() throws Exception {
        // Restarted first, so the cockpits count only the orders of this test.
        startServer(); // today's orders of this test alone
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-c4\",\"plateNo\":\"粤C40001\",\"name\":\"周八\","
                + "\"mobile\":\"13900004001\",\"vin\":\"LSVAA4180E2400001\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":401}]");
        // The first car is received at the front desk and then cancelled, which counts as an order
        // received today.
        AppDriver app = ReceptionTest.openReception("粤C40001", "13800000002", "rec123");
        app.activity().findViewById(R.id.img_confirm).performClick();
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        cancel("粤C40001");
        // The second order is 800 plus two parts at 35, i.e. 870, with its parts taken out, its
        // item dispatched and reworked, and then paid in full.
        order("粤C40002", 800);
        part("粤C40002", 1, 2); // 机油滤清器 at 35, taken out of its batch of real cost 20
        AppDriver.put("mobile/def/sp/order_item_parts/out/order/" + URLEncoder.encode("粤C40002", "UTF-8"),
                "{\"pickingId\":104,\"outParts\":[{\"partId\":1,\"batchs\":[{\"partBatchId\":11,\"outAmount\":2}]}]}");
        operate("allocate", "粤C40002", "\"operaters\":[{\"operateId\":103,\"operateName\":\"张技师\",\"principal\":true,\"ratio\":100}]");
        operate("rework", "粤C40002", "\"inRework\":1,\"inReworkReason\":\"异响\"");
        settleAndPay("粤C40002", null);
        order("粤C40003", 300);
        long now = System.currentTimeMillis();
        // One order was received 62 days ago, outside both day and month. The other was paid
        // yesterday with 100, so it counts only in the month.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"old\",\"plateNo\":\"粤C40009\",\"status\":9,\"receiveTime\":"
                + (now - 62 * 86_400_000L) + "},{\"uuid\":\"paid\",\"plateNo\":\"粤C40008\",\"status\":9,\"payment\":100,"
                + "\"payTime\":" + (now - 86_400_000L) + "}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"paid\",\"itemName\":\"洗车\",\"price\":100,\"realPrice\":100}]");
        // On the first of the month, yesterday belongs to the month before, so the month figures
        // stay equal to the day's.
        boolean first = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1;

        // Finance: day income 870 and parts 70/870 = 8.05%. The month adds yesterday's 100: 970
        // and 70/970 = 7.22%. Stock money is 4900 − 2 × 20 = 4860.
        String[][][] cockpits = { // 前台, 车间, 库房, 财务: a figure and what it shows for the day, and for the month
                {{"进厂台次", "3", "3"}, {"五分钟脱单率", "33.33% 1/3", "33.33% 1/3"}, {"客户新增率", "75.00% 3/4", "75.00% 3/4"}},
                {{"工单维修立项率", "66.67% 2/3", "66.67% 2/3"}, {"工单返修率", "50.00% 1/2", "50.00% 1/2"}},
                {{"库存资金", "4860.00", "4860.00"}, {"动销率", "33.33% 1/3", "33.33% 1/3"}}, // 2 of the 20 at 20 taken out of 4900
                {{"收益总额", "870.00", first ? "870.00" : "970.00"}, {"配件收益占比", "8.05% 70/870", first ? "8.05% 70/870" : "7.22% 70/970"}}};
        // Each cockpit is opened from a new login, from the boss centre's round menu.
        for (int position = 0; position < cockpits.length; position++) {
            app = manager("13800000001", "boss123");
            menu(app, 0);
            assertNotNull(app.waitFor(BossCenterMenuFragment.class));
            circle(app, position);
            BaseManagerFragment cockpit = app.waitFor(BaseManagerFragment.class);
            app.settle();
            ListView list = (ListView) cockpit.getView().findViewById(R.id.listview);
            for (String[] figure : cockpits[position]) {
                // The figure's title is the assertion message, and the day is read before the
                // month because picking 月 switches the row.
                assertEquals(figure[0], figure[1], figure(app, list, figure[0], false));
                assertEquals(figure[0], figure[2], figure(app, list, figure[0], true));
            }
        }

        app = manager("13800000001", "boss123");
        app.activity().findViewById(R.id.cancelButton).performClick();
        assertNotNull(app.waitFor(T3BossAllOrderHistoryMainFragment.class));
        // Restarts the server, so that this test's orders received today are not counted by the
        // later tests.
        startServer(); // the orders received today stay out of the other tests' counters
    }

    /** The manager cancels the car's order, from the list of all the cars in the shop, for the reason offered first. */
    static void cancel(String plate) throws Exception {
        // Opens the car from the owner's list of all cars, where txt_right on the work order
        // summary is the cancel button.
        AppDriver app = open(OrderStepsTest.openAllCars("13800000001", "boss123"), plate);
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        app.activity().findViewById(R.id.txt_right).performClick(); // 取消工单
        app.settle();
        // The first reason offered in the cancel dialog is picked, and the app is expected to
        // return to the main container.
        AppDriver.dialog(CancelWorkOrderDialog.class).findViewById(R.id.btn_common).performClick();
        assertNotNull(app.waitFor(ContainerMainFragment.class));
    }

    /**
     * What the cockpit's row of the figure shows (its value, then numerator/denominator where it
     * has them), for the day, or for the month once 月 is picked on the row.
     */
    private static String figure(AppDriver app, ListView list, String title, boolean month) throws Exception {
        // Rows are built through the adapter rather than taken from the list's children, so rows
        // that are off screen are found too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(text(row, R.id.tv_title))) {
                if (month) {
                    // Picking 月 changes the adapter's data, so the row is built again after
                    // settling before it is read.
                    row.findViewById(R.id.monthDay).performClick();
                    app.settle();
                    row = list.getAdapter().getView(i, null, list);
                }
                // The result has the form value, or value numerator/denominator when the bottom
                // line is visible, e.g. 33.33% 1/3.
                return text(row, R.id.tv_center_msg) + (row.findViewById(R.id.tv_bottom_msg).getVisibility() != View.VISIBLE ? ""
                        : " " + text(row, R.id.tv_bottom_msg) + "/" + text(row, R.id.tv_bottom_msg2));
            }
        }
        throw new AssertionError("no " + title);
    }

    /** Member registrations: a pending one passed moves to the passed tab, one rejected to the rejected tab with its reason. */
    @Test
    public void bossCentreMenuOpensTheAuditCentreTabs() throws Exception {
        // Two pending applications (status 0), one passed (1) and one rejected (2) with its
        // reason. A tab's index equals the status, so row 0 of each tab is the first application
        // of that status.
        AppDriver.seed("mobile/def/sp/owners/audit/apply", "[{\"name\":\"车主0甲\",\"plateNo\":\"京A10000\",\"status\":0},"
                + "{\"name\":\"车主0乙\",\"plateNo\":\"京B20000\",\"status\":0},{\"name\":\"车主1甲\",\"plateNo\":\"京A10001\",\"status\":1},"
                + "{\"name\":\"车主2甲\",\"plateNo\":\"京A10002\",\"status\":2,\"rejectReason\":\"行驶证不清\"}]");
        AppDriver app = manager("13800000001", "boss123");
        RecyclerView[] tabs = auditCentre(app);
        for (int status = 0; status < 3; status++) {
            assertEquals("车主" + status + "甲", text(AppDriver.row(tabs[status], 0), R.id.tv_name));
        }
        assertEquals("京B20000", text(AppDriver.row(tabs[0], 1), R.id.tv_plateNo));
        assertEquals("行驶证不清", text(AppDriver.row(tabs[2], 0), R.id.tv_reason));
        AppDriver.row(tabs[0], 0).performClick();
        // In the audit dialog, the right button passes the application and the left button rejects
        // it.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.rightButton)); // 通过
        app.settle();
        // The second pending application moves up to row 0 once the first one is passed.
        assertEquals("车主0乙", text(AppDriver.row(tabs[0], 0), R.id.tv_name));

        tabs = auditCentre(app = manager("13800000001", "boss123"));
        // After a new login, the passed tab lists the newly passed application before the one that
        // was passed in the seed, i.e. in seed order.
        assertEquals("车主0甲", text(AppDriver.row(tabs[1], 0), R.id.tv_name)); // the applications keep their order
        assertEquals("车主1甲", text(AppDriver.row(tabs[1], 1), R.id.tv_name));
        AppDriver.row(tabs[0], 0).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        ((EditText) reject.findViewById(R.id.tv_reason)).setText("车牌不符");
        AppDriver.click(reject.findViewById(R.id.leftButton)); // 拒绝
        app.settle();
        // Rejecting the last pending application, with a typed reason, leaves the pending tab
        // empty.
        assertEquals(0, ((BaseQuickAdapter<?>) tabs[0].getAdapter()).getData().size());

        tabs = auditCentre(manager("13800000001", "boss123"));
        // The rejected tab then shows the new rejection first, with the reason that was typed.
        assertEquals("车主0乙", text(AppDriver.row(tabs[2], 0), R.id.tv_name));
        assertEquals("车牌不符", text(AppDriver.row(tabs[2], 0), R.id.tv_reason));
    }

    /** The lists of the audit centre's tabs (pending, passed, rejected), from the boss centre's top-right menu. */
    private static RecyclerView[] auditCentre(AppDriver app) throws Exception {
        // Opens the boss centre, then its top-right 更多 menu, and checks that the popup lies within
        // the page's width before choosing the audit centre.
        menu(app, 0);
        BossCenterMenuFragment boss = app.waitFor(BossCenterMenuFragment.class);
        assertEquals("更多", text(boss.getView(), R.id.rightText1));
        boss.getView().findViewById(R.id.headRightView).performClick();
        app.settle();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] at = new int[2];
        popup.getLocationOnScreen(at);
        assertTrue("the menu is on the screen", at[0] >= 0 && at[0] + popup.getWidth() <= boss.getView().getWidth());
        assertEquals("审核中心", text(popup, R.id.checkCenter));
        popup.findViewById(R.id.checkCenter).performClick();
        assertNotNull(app.waitFor(RegisterManageFragment.class));
        app.settle();
        // All three tab pages are expected to exist once the audit centre opens, so their lists
        // can be read without selecting each tab.
        Fragment[] tabs = {app.waitFor(PendingAuditFragment.class), app.waitFor(AuditPassFragment.class),
                app.waitFor(AuditRejectFragment.class)};
        RecyclerView[] lists = new RecyclerView[3];
        for (int status = 0; status < 3; status++) {
            lists[status] = (RecyclerView) tabs[status].getView().findViewById(R.id.recyclerView);
        }
        return lists;
    }

    @Test
    public void customerCentreOpensEveryDistribution() throws Exception {
        // Two map points with customer counts, which the distribution tab expects to be present
        // when it opens.
        AppDriver.seed("mobile/def/sp/statistic_data/owner/distribution",
                "[{\"latitude\":39.9,\"longitude\":116.4,\"nums\":3},{\"latitude\":31.2,\"longitude\":121.5,\"nums\":2}]");
        AppDriver app = manager("13800000001", "boss123");
        menu(app, 1);
        assertNotNull(app.waitFor(CustomerMainFragment.class));
        // Round menu item 2 opens the customer mastery page, and its tab 4 is the loss
        // distribution.
        circle(app, 2);
        assertNotNull(app.waitFor(CustomerMasteryDegreeFragment.class));
        app.settle();
        assertNotNull(tab(app, 4, LossCustomerDistributeFragment.class));
    }

    /** Schemes made in 新建方案 (a name is needed) show in the scheme list and open their detail. */
    @Test
    public void goalSchemesCreatedShowInTheSchemeList() throws Exception {
        AppDriver app = manager("13800000001", "boss123");
        app.activity().findViewById(R.id.lyt_middleTitle).performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_check_more).performClick();
        TargetSchemeFragment schemes = app.waitFor(TargetSchemeFragment.class);
        app.settle();
        RecyclerView list = (RecyclerView) schemes.getView().findViewById(R.id.recyclerView);
        // This class seeds no goals, so the scheme list starts empty.
        assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getData().size());

        // An empty name is refused with a toast, and the create dialog it leaves open is
        // dismissed.
        createScheme(app, schemes, "", "100000");
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        AppDriver.dialog(GoalSplitOrCreateDialog.class).dismiss();
        createScheme(app, schemes, "月度产值", "100000");
        assertEquals("目标创建成功", ShadowToast.getTextOfLatestToast());
        createScheme(app, schemes, "新增客户", "50");
        // Both schemes are listed, with the one created later in row 1.
        assertEquals(2, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("新增客户", text(AppDriver.row(list, 1), R.id.txt_task));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNotNull(app.waitFor(GoalDetailsFragment.class));
    }

    /** 新建方案: this month, the custom category with its director picked from the staff, and the target. */
    private static void createScheme(AppDriver app, Fragment schemes, String title, String target) throws Exception {
        // The create dialog stays open while the time, type and staff dialogs open over it, so its
        // fields are still set through create afterwards.
        AppDriver.click(schemes.getView().findViewById(R.id.btn_create_scheme));
        app.settle();
        Dialog create = AppDriver.dialog(GoalSplitOrCreateDialog.class);
        ((EditText) create.findViewById(R.id.edt_task_name)).setText(title);
        AppDriver.click(create.findViewById(R.id.txt_selectTimeType));
        AppDriver.click(AppDriver.dialog(GoalTimeTypeSelectDialog.class).findViewById(R.id.txt_Month));
        RecyclerView months = (RecyclerView) AppDriver.dialog(GoalTimeTypeSelectDialog.class).findViewById(R.id.recyclerView);
        // Calendar.MONTH is zero-based, so its value is the row of the current month: January is
        // row 0.
        AppDriver.click(AppDriver.row(months, Calendar.getInstance().get(Calendar.MONTH)));
        AppDriver.click(create.findViewById(R.id.txt_selectType));
        app.settle();
        // The first goal type offered is picked.
        AppDriver.click(AppDriver.row((RecyclerView) AppDriver.dialog(GoalTypeDialog.class).findViewById(R.id.recyclerView), 0));
        ((EditText) create.findViewById(R.id.edt_unit)).setText("元");
        ((EditText) create.findViewById(R.id.edt_goal)).setText(target);
        AppDriver.click(create.findViewById(R.id.img_add_fuzeren));
        app.settle();
        Dialog staff = AppDriver.dialog(GoalStaffSelectDialog.class);
        // The first staff row is picked and confirmed with the left button before the scheme is
        // saved.
        AppDriver.click(AppDriver.row((RecyclerView) staff.findViewById(R.id.recyclerView), 0)); // 王店长
        AppDriver.click(staff.findViewById(R.id.btn_leftItem));
        AppDriver.click(create.findViewById(R.id.img_save));
        app.settle();
    }

    @Test
    public void cityPartnerRanksAndBankCardNeedsEveryField() throws Exception {
        // An approved partner application, and an invite chain: the finance employee invited one
        // person, who invited another.
        AppDriver.seed("mobile/def/sp/partner_apply", "[{\"status\":1}]");
        AppDriver.seed("mobile/def/invite", "[{\"mobile\":\"13800000005\",\"inviteeMobile\":\"13900000031\"},"
                + "{\"mobile\":\"13900000031\",\"inviteeMobile\":\"13900000032\"}]");
        // Subsidies: employee 101 has 300 + 200 = 500 and employee 105 has 80; the last one has no
        // creation time.
        AppDriver.seed("mobile/def/sp/partner/subsidy/list", "[{\"empId\":101,\"type\":1,\"typeName\":\"注册津贴\",\"subsidy\":300,"
                + "\"createTime\":1767225600000},{\"empId\":101,\"type\":2,\"typeName\":\"邀请津贴\",\"subsidy\":200,\"createTime\":1767225600000},"
                + "{\"empId\":105,\"type\":3,\"typeName\":\"管理津贴\",\"subsidy\":80}]");
        AppDriver app = manager("13800000001", "boss123");
        openCityPartners(app);
        app.activity().findViewById(R.id.txt_allowance_list).performClick();
        AllowanceListFragment ranks = app.waitFor(AllowanceListFragment.class);
        app.settle();
        assertEquals(2, ((RecyclerView) ranks.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        app.activity().onBackPressed();
        app.settle();

        app.activity().findViewById(R.id.txt_my_allowance).performClick();
        app.settle();
        assertEquals(2, ((BaseQuickAdapter) ((RecyclerView) app.activity().findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        app.activity().findViewById(R.id.btn_common).performClick();
        assertNotNull(app.waitFor(RequestWithdrawalsFragment.class));
        app.settle();
        app.activity().findViewById(R.id.img_add_bank).performClick();
        AddBankCardFragment card = app.waitFor(AddBankCardFragment.class);
        View button = card.getView().findViewById(R.id.btn_common_oval);
        ((EditText) card.getView().findViewById(R.id.edt_cardholder)).setText("王店长");
        ((EditText) card.getView().findViewById(R.id.edt_card_number)).setText("6222000011112222");
        // The save button stays disabled until all three card fields are filled.
        assertFalse(button.isEnabled()); // opening bank still empty
        ((EditText) card.getView().findViewById(R.id.edt_opening_bank)).setText("工商银行");
        assertTrue(button.isEnabled());

        // The card and his subsidy left (300 + 200, not finance's 80) show on the withdrawal page; withdrawing takes the typed amount.
        AppDriver.click(button);
        RequestWithdrawalsFragment withdraw = app.waitFor(RequestWithdrawalsFragment.class);
        app.settle();
        // The card is shown by the last four digits of the number typed.
        assertEquals("(尾号2222)", text(withdraw.getView(), R.id.txt_bank_end_num));
        assertEquals("500.0元", text(withdraw.getView(), R.id.txt_request_money));
        ((CheckBox) withdraw.getView().findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) withdraw.getView().findViewById(R.id.edt_price)).setText("300");
        AppDriver.click(withdraw.getView().findViewById(R.id.btn_common_oval));
        app.settle();
        // Withdrawing 300 of the 500 leaves 200, and the withdrawal schedule holds that one
        // request.
        assertEquals("200.0元", text(withdraw.getView(), R.id.txt_request_money));
        app.activity().onBackPressed();
        app.settle();
        app.activity().findViewById(R.id.txt_right).performClick();
        WithdrawalScheduleFragment schedule = app.waitFor(WithdrawalScheduleFragment.class);
        app.settle();
        RecyclerView rows = (RecyclerView) schedule.getView().findViewById(R.id.recyclerView);
        assertEquals(1, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        assertEquals("提现金额 300.0元", text(AppDriver.row(rows, 0), R.id.txt_money));

        // Finance sees his own subsidy, his invitee and the one that invitee brought, and his rank under the manager.
        app = manager("13800000005", "fin123");
        openCityPartners(app);
        app.activity().findViewById(R.id.txt_my_allowance).performClick();
        app.settle();
        View mine = app.activity().findViewById(R.id.lyt_my_allowance);
        // Four fields are joined into one string: level, award 80, register award 0 and management
        // allowance 80.
        assertEquals("1级合伙人 80.0 0.0元 80.0元", text(mine, R.id.txt_level) + " " + text(mine, R.id.txt_award) + " "
                + text(mine, R.id.txt_register_award) + " " + text(mine, R.id.txt_manager_allowance));
        assertEquals(1, ((BaseQuickAdapter) ((RecyclerView) app.activity().findViewById(R.id.recyclerView)).getAdapter()).getData().size());
        app.activity().onBackPressed();
        app.settle();
        app.activity().findViewById(R.id.txt_allowance_list).performClick();
        ranks = app.waitFor(AllowanceListFragment.class);
        app.settle();
        rows = (RecyclerView) ranks.getView().findViewById(R.id.recyclerView);
        View second = AppDriver.row(rows, 1);
        // Ranking and team count are both 2, the manager is first and finance second, and each of
        // them has one person and one underling counted.
        assertEquals("2 2 王店长 孙会计 1套 1套", text(ranks.getView(), R.id.txt_ranking) + " " + text(ranks.getView(), R.id.txt_team_Num) + " "
                + text(AppDriver.row(rows, 0), R.id.txt_Name) + " " + text(second, R.id.txt_Name) + " "
                + text(second, R.id.txt_personage_Num) + " " + text(second, R.id.txt_underLing));
    }

    /** A full first page of ranks and of withdrawals, then an empty second one: each list ends its loading with the end footer. */
    @Test
    public void partnerListsEndLoadingMoreOnAnEmptyPage() throws Exception {
        // Restarted, so that the lists hold only the 30 ranked entries and the 30 withdrawals of
        // this test.
        startServer(); // thirty ranked employees and withdrawals of this test alone
        AppDriver.seed("mobile/def/sp/partner_apply", "[{\"status\":1}]");
        StringBuilder emps = new StringBuilder(), subsidies = new StringBuilder(), withdrawals = new StringBuilder();
        for (int i = 0; i < 30; i++) {
            String sep = i == 0 ? "[" : ",";
            // The first five entries use the shop's existing employee ids 101 to 105; the other 25
            // get new ids 305 to 329, and only these are seeded as employees.
            int empId = i < 5 ? 101 + i : 300 + i;
            if (i >= 5) {
                // The employee list has its own separator check, because its first entry is at i =
                // 5 rather than at 0.
                emps.append(emps.length() == 0 ? "[" : ",").append("{\"empId\":").append(empId).append(",\"empName\":\"员工").append(i).append("\"}");
            }
            subsidies.append(sep).append("{\"empId\":").append(empId).append(",\"type\":1,\"subsidy\":").append(100 + i).append("}");
            // Thirty withdrawals of 1 by the same employee fill a first page of 30.
            withdrawals.append(sep).append("{\"empId\":101,\"money\":1,\"status\":0}");
        }
        AppDriver.seed("mobile/def/sp/emps", emps.append("]").toString());
        AppDriver.seed("mobile/def/sp/partner/subsidy/list", subsidies.append("]").toString());
        AppDriver.seed("mobile/def/sp/partner_withdraw", withdrawals.append("]").toString());
        AppDriver app = manager("13800000001", "boss123");
        openCityPartners(app);
        app.activity().findViewById(R.id.txt_allowance_list).performClick();
        assertEndsLoading(app, app.waitFor(AllowanceListFragment.class));
        app.activity().onBackPressed();
        app.settle();
        app.activity().findViewById(R.id.txt_my_allowance).performClick();
        app.settle();
        app.activity().findViewById(R.id.txt_right).performClick();
        assertEndsLoading(app, app.waitFor(WithdrawalScheduleFragment.class));
        // Restarts the server again, so that this test's rows do not reach the later tests.
        startServer();
    }

    /** From the home screen, opens the personal centre's third row, the city partners' home. */
    private static void openCityPartners(AppDriver app) throws Exception {
        // Personal centre row 2 is the city partners' home.
        app.activity().findViewById(R.id.leftText1).performClick();
        assertNotNull(app.waitFor(PersonalCenterFragment.class));
        app.settle();
        ((RecyclerView) app.activity().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNotNull(app.waitFor(CityPartnersHomeFragment.class));
        app.settle();
    }

    /** Scrolls the page's list to the loading row past its 30 rows; the empty next page leaves the rows and shows the end footer instead. */
    private static void assertEndsLoading(AppDriver app, Fragment page) throws Exception {
        app.settle();
        RecyclerView rows = (RecyclerView) page.getView().findViewById(R.id.recyclerView);
        // Row 30 comes after the thirty data rows and is the loading row, holding a ProgressBar
        // while the next page loads.
        assertNotNull(AppDriver.find(AppDriver.row(rows, 30), ProgressBar.class));
        app.settle();
        assertEquals(30, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        // The empty second page adds no data and replaces the loading row with the end footer,
        // which has no ProgressBar.
        assertNull(AppDriver.find(AppDriver.row(rows, 30), ProgressBar.class));
    }
}
