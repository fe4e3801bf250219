/*
 * Checks the 营收统计 and 车间统计 tabs of the business summary against orders built on the server: one
 * received and cancelled, one maintenance order and one repair order, both paid. order() seeds an
 * order with its items, helpers from ManageJobsTest add parts, dispatch, rework, cancellation and
 * payment, and the manager's summary is read afterward. money() turns the expected strings into
 * the shown format. counts() joins the five workshop counts into one string for a single
 * comparison. The yesterday range at the end must bring every figure back to zero.
 */
package com.pritalio.qxzst.erp.manage;

import static com.pritalio.qxzst.erp.manage.ManageJobsTest.cancel;
import static com.pritalio.qxzst.erp.manage.ManageJobsTest.manager;
import static com.pritalio.qxzst.erp.manage.ManageJobsTest.menu;
import static com.pritalio.qxzst.erp.manage.ManageJobsTest.operate;
import static com.pritalio.qxzst.erp.manage.ManageJobsTest.part;
import static com.pritalio.qxzst.erp.manage.ManageJobsTest.settleAndPay;
import static com.pritalio.qxzst.erp.manage.ManageJobsTest.tab;
import static com.pritalio.qxzst.erp.manage.ManageJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.rec.ReceptionTest;
import com.pritalio.qxzst.erp.ui.dialog.BussinessSummaryTimeSelectDialog;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.BussinessSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.OperationIncomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.OperationIncomeRevenueFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.WorkshopStatisticsCancelFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.WorkshopStatisticsFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.summary.WorkshopStatisticsReturnFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.util.MathUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.net.URLEncoder;

/** The business summary's 营收统计 and 车间统计 tabs, of the orders the shop paid, cancelled and reworked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BusinessSummaryRevenueTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Starts the server through ManageJobsTest instead of AppDriver directly, so the class
        // gets whatever that start seeds.
        ManageJobsTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * A 保养 order of 400 with two oil filters (70, taken out at a cost of 40) dispatched to one
     * technician, a 维修 order of 600 with brake pads (220, at their purchase price 150) reworked in
     * the shop and with an item come back, both paid, and a car received and cancelled: the tabs
     * show their revenue, part cost, wages and profit by category, the paid orders, the counts and
     * the cancelled and reworked orders; yesterday shows zeros.
     */
    @Test
    public void revenueAndWorkshopTabsShowThePaidCancelledAndReworkedOrders() throws Exception {
        // A car file for 粤C50003, so that reception can open it by plate; this car is then
        // cancelled.
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-c5\",\"plateNo\":\"粤C50003\",\"name\":\"周九\","
                + "\"mobile\":\"13900005003\",\"vin\":\"LSVAA4180E2500003\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":501}]");
        AppDriver app = ReceptionTest.openReception("粤C50003", "13800000002", "rec123");
        app.activity().findViewById(R.id.img_confirm).performClick();
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        cancel("粤C50003");
        // 保养 order of 400 with two of part 1, taken out of batch 11 and dispatched wholly (ratio
        // 100) to technician 103.
        order("粤C50001", "\"parentItemNo\":5,\"itemName\":\"保养\",\"originalPrice\":400");
        part("粤C50001", 1, 2);
        AppDriver.put("mobile/def/sp/order_item_parts/out/order/" + URLEncoder.encode("粤C50001", "UTF-8"),
                "{\"pickingId\":104,\"outParts\":[{\"partId\":1,\"batchs\":[{\"partBatchId\":11,\"outAmount\":2}]}]}");
        operate("allocate", "粤C50001", "\"operaters\":[{\"operateId\":103,\"operateName\":\"张技师\",\"principal\":true,\"ratio\":100}]");
        // 维修 order of 600; its second item is flagged outRework, which is what counts as come
        // back.
        order("粤C50002", "\"parentItemNo\":6,\"itemName\":\"维修\",\"originalPrice\":600",
                "\"parentItemNo\":6,\"itemName\":\"检查\",\"outRework\":1,\"outReworkReason\":\"漏油\""); // come back
        part("粤C50002", 2, 1);
        // The rework reason 异响 is what the reworked-orders detail row shows later.
        operate("rework", "粤C50002", "\"inRework\":1,\"inReworkReason\":\"异响\"");
        settleAndPay("粤C50001", null);
        settleAndPay("粤C50002", null);

        app = manager("13800000001", "boss123");
        menu(app, 3);
        assertNotNull(app.waitFor(BussinessSummaryFragment.class));
        View income = tab(app, 4, OperationIncomeFragment.class).getView();
        app.settle();
        // The figures and expected strings below pair up by index, so both arrays must keep the
        // same order.
        int[] figures = {R.id.txt_total_revenue, R.id.txt_hour_money, R.id.txt_part_money, R.id.txt_maintenance_revenue_money,
                R.id.txt_repair_revenue_money, R.id.txt_wash_car_revenue_money, R.id.txt_total_output_money,
                R.id.txt_total_gross_profit, R.id.txt_maintenance_gross_profit_money, R.id.txt_repair_gross_profit_money,
                R.id.txt_total_hour, R.id.txt_maintenance_hour_money, R.id.txt_repair_hour_money};
        // Traced: 1290 = 470 + 820; labour 1000 = 400 + 600; parts 290 = 70 + 220; part cost 190 =
        // 40 + 150; gross profit 1100 = 1290 − 190 = 430 + 670. Only 粤C50001 was dispatched, so
        // the 400 of hours falls under 保养 and 维修 shows 0.
        String[] shown = {"1290", "1000元", "290元", "470元 | 1台", "820元 | 1台", "0元 | 0台", "190", "1100", "430元", "670元",
                "400", "400元", "0元"};
        for (int i = 0; i < figures.length; i++) {
            assertEquals(money(shown[i]), text(income, figures[i]));
        }
        app.screenshot("summary-revenue");
        income.findViewById(R.id.btn_detail_revenue).performClick();
        RecyclerView rows = list(app.waitFor(OperationIncomeRevenueFragment.class), app);
        // On row 0, parts income must sit beside the labour figure, and gross profit beside part
        // cost, on the same line and within the screen width.
        besideOnThePhone(rows.getChildAt(0), R.id.txt_hour_cost, R.id.txt_part_money, "配件收入");
        besideOnThePhone(rows.getChildAt(0), R.id.txt_part_cost, R.id.txt_part_gross_profit, "毛利润");
        int[] columns = {R.id.txt_total_money, R.id.txt_hour_cost, R.id.txt_part_money, R.id.txt_part_cost, R.id.txt_part_gross_profit};
        // One row per paid order, 粤C50001 first: 470 = 400 + 70, and 430 = 470 − 40.
        String[][] orders = {{"470", "400元", "70元", "40元", "430元"}, {"820", "600元", "220元", "150元", "670元"}};
        for (int row = 0; row < orders.length; row++) {
            for (int i = 0; i < columns.length; i++) {
                assertEquals(money(orders[row][i]), text(AppDriver.row(rows, row), columns[i]));
            }
        }
        back(app);

        View workshop = tab(app, 5, WorkshopStatisticsFragment.class).getView();
        app.settle();
        // Received 3 (the cancelled car and both orders), handed over 0, and 1 each of cancelled,
        // reworked in the shop and come back.
        assertEquals("3 0 1 1 1", counts(workshop));
        app.screenshot("summary-workshop");
        workshop.findViewById(R.id.lyt_were_cancel).performClick();
        rows = list(app.waitFor(WorkshopStatisticsCancelFragment.class), app);
        assertEquals("接车：李接待", text(AppDriver.row(rows, 0), R.id.txt_pick_car));
        assertEquals("服务差", text(AppDriver.row(rows, 0), R.id.txt_reason_cancel));
        back(app);
        // The workshop fragment is looked up again after going back before its reworked-in-shop
        // area is clicked.
        app.waitFor(WorkshopStatisticsFragment.class).getView().findViewById(R.id.lyt_were_return_in).performClick();
        rows = list(app.waitFor(WorkshopStatisticsReturnFragment.class), app);
        assertEquals("粤C50002 维修 异响", text(AppDriver.row(rows, 0), R.id.txt_plateNo) + " "
                + text(AppDriver.row(rows, 0), R.id.txt_interal_project) + " " + text(AppDriver.row(rows, 0), R.id.txt_reason_interal));
        back(app);

        app.waitFor(BussinessSummaryFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.action_calendar)); // 昨天: no records
        BussinessSummaryTimeSelectDialog dates = AppDriver.dialog(BussinessSummaryTimeSelectDialog.class);
        AppDriver.click(dates.findViewById(R.id.btn_yesterday));
        AppDriver.click(dates.findViewById(R.id.btn_common));
        app.settle();
        // The yesterday range applies to the workshop tab still shown, and then to the income tab
        // opened afterward.
        assertEquals("0 0 0 0 0", counts(app.waitFor(WorkshopStatisticsFragment.class).getView()));
        income = tab(app, 4, OperationIncomeFragment.class).getView();
        app.settle();
        assertEquals(money("0"), text(income, R.id.txt_total_revenue));
        assertEquals(money("0元 | 0台"), text(income, R.id.txt_maintenance_revenue_money));
    }

    /** An order waiting for settlement, received today, given the items (as the front desk's item page sends them). */
    private static void order(String plate, String... items) throws Exception {
        // Status 6 with a receiveTime of now, so the order waits for settlement and falls in
        // today's range.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"" + plate + "\",\"carUuid\":\"car-" + plate + "\",\"plateNo\":\"" + plate
                + "\",\"status\":6,\"receiveTime\":" + System.currentTimeMillis() + "}]");
        String on = "{\"orderUuid\":\"" + plate + "\",";
        // Puts the orderUuid in front of every item by joining the items with "}," plus that
        // prefix. Two items give [{"orderUuid":"粤C50002",item1},{"orderUuid":"粤C50002",item2}].
        AppDriver.seed("mobile/def/sp/order_item", "{\"listParam\":[" + on + String.join("}," + on, items) + "}]}");
    }

    /** The figure as shown: the amount with two decimals, then what follows it. */
    private static String money(String shown) {
        // Formats the number before the first 元 and appends the rest unchanged. "470元 | 1台"
        // becomes formatDouble(470) + "元 | 1台", and "1290" has no suffix at all. The string must
        // start with a number, or parseDouble throws.
        return MathUtil.formatDouble(Double.parseDouble(shown.split("元")[0])) + shown.substring(shown.split("元")[0].length());
    }

    private static void back(AppDriver app) throws Exception {
        app.activity().onBackPressed();
        app.settle();
    }

    private static RecyclerView list(Fragment fragment, AppDriver app) throws Exception {
        // Settles before reading, so the detail screen's load has reached its list.
        app.settle();
        return (RecyclerView) fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The row's second-column figure shows with its caption, on the phone's screen, right of the first column's. */
    private static void besideOnThePhone(View row, int first, int second, String caption) {
        View left = row.findViewById(first);
        View right = row.findViewById(second);
        int[] at = new int[2];
        int[] from = new int[2];
        right.getLocationOnScreen(at);
        left.getLocationOnScreen(from);
        // Besides the caption, the check needs a right view wider than zero that starts at or
        // after the left view's right edge, at the same top, and ends inside the root view's
        // width.
        assertEquals(caption, AppDriver.caption(right));
        assertTrue(right.getWidth() > 0 && at[0] >= from[0] + left.getWidth() && at[1] == from[1]
                && at[0] + right.getWidth() <= row.getRootView().getWidth());
    }

    /** The workshop tab's counts as shown: received, handed over, cancelled, reworked in the shop, come back. */
    private static String counts(View workshop) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.txt_factory_were_into, R.id.txt_factory_were_out, R.id.txt_were_cancel, R.id.txt_were_return_in,
                R.id.txt_were_return_out}) {
            // Adds a space only before every count after the first, giving for example "3 0 1 1
            // 1".
            out.append(out.length() > 0 ? " " : "").append(text(workshop, id));
        }
        return out.toString();
    }
}
