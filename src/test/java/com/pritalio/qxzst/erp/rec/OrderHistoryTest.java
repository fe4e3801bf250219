/*
 * Seeds orders still in the shop and orders that have left it, then checks the manager's history
 * tabs and a car's repair record. inShop and left build the order JSON. left derives mileage from
 * the total and places the orders three days and one day before NOW, so the expected dates come
 * from the same DateUtil format. The first test cancels two orders at the front desk and reads the
 * 取消工单 and 内返工单 tabs through tab(), which logs in as manager and picks the child fragment by
 * orderType. The second test opens 维修记录 for a car with two left orders and for one with none.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3OrderHistoryMainAdapter;
import com.pritalio.qxzst.erp.ui.dialog.order.CancelWorkOrderDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.order.BossOrderChildFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.order.T3BossAllOrderHistoryMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3OrderHistoryRecordFragment;
import com.pritalio.qxzst.erp.util.DateUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Orders gone from the shop: the history tabs by kind, and a car's repair history on its order page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderHistoryTest {

    /**
     * Milliseconds in a day, used to place receive and leave times relative to NOW.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Read once when the class loads, so the seeded times and the expected dates use the same
     * instant.
     */
    private static final long NOW = System.currentTimeMillis();

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // 粤C30001 is both an order in the shop and the car of ord-z1 and ord-z2, the two left
        // orders its repair record must show. 粤C30002 has no left order.
        AppDriver.seed("mobile/def/spcars", "[" + inShop("ord-x1", "car-x1", "粤C10001") + "," + inShop("ord-x2", "car-x2", "粤C10002") + ","
                + inShop("ord-z", "car-z", "粤C30001") + "," + inShop("ord-w", "car-w", "粤C30002") + ","
                + left("ord-y1", "car-y1", "粤C20001", 605) + "," + left("ord-y2", "car-y2", "粤C20002", 300) + ","
                + left("ord-z1", "car-z", "粤C30001", 420) + "," + left("ord-z2", "car-z", "粤C30001", 88) + "]");
        // ord-x1 has one 180 item, giving its cancelled row ￥180.00, while ord-x2 shows ￥0.00.
        // ord-y2's item has inRework set, and 粤C20002 is the one row expected in 内返工单.
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-x1\",\"itemName\":\"更换机油\",\"price\":180,"
                + "\"allPrice\":180,\"realPrice\":180,\"status\":1},{\"orderUuid\":\"ord-y2\",\"itemName\":\"四轮定位\","
                + "\"price\":300,\"allPrice\":300,\"realPrice\":300,\"status\":6,\"inRework\":1}]");
    }

    /** A car in the shop, brought in as a rescue by the front desk (102), who may then cancel its order. */
    private static String inShop(String uuid, String car, String plate) {
        // Builds one in-shop order; estimateTime and the zero advance payment are the same for
        // every such order.
        return "{\"uuid\":\"" + uuid + "\",\"carUuid\":\"" + car + "\",\"plateNo\":\"" + plate + "\",\"status\":0,"
                + "\"isRescue\":1,\"receiveId\":102,"
                + "\"estimateTime\":4102444800000,\"spOrderAdvance\":{\"payment\":0}}";
    }

    private static String left(String uuid, String car, String plate, int total) {
        // For total 420 this gives mileage 42000. Receive time is three days and leave time one
        // day before NOW, the range shown for 粤C20002.
        return "{\"uuid\":\"" + uuid + "\",\"carUuid\":\"" + car + "\",\"plateNo\":\"" + plate + "\",\"status\":9,\"total\":"
                + total + ",\"mileage\":" + total * 100 + ",\"receiveTime\":" + (NOW - 3 * DAY) + ",\"realTime\":" + (NOW - DAY) + "}";
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** Two orders cancelled at the front desk (none without a reason) show in 取消工单 alone, the reworked one in 内返工单. */
    @Test
    public void cancelledAndReworkedOrdersShowInTheirTabs() throws Exception {
        // Each order is cancelled from its own freshly opened summary page.
        for (String plate : new String[]{"粤C10001", "粤C10002"}) {
            AppDriver app = OrderItemsTest.openOrder(R.id.yujianButton, plate);
            app.activity().findViewById(R.id.txt_work_order).performClick();
            assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
            app.settle();
            app.activity().findViewById(R.id.txt_right).performClick(); // 取消工单
            app.settle();
            Dialog reasons = AppDriver.dialog(CancelWorkOrderDialog.class);
            RecyclerView list = reasons.findViewById(R.id.recyclerView);
            AppDriver.click(AppDriver.row(list, 0)); // the preselected reason taken off
            reasons.findViewById(R.id.btn_common).performClick();
            // Confirming with no reason selected is refused with this toast.
            assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
            // Row 1 is chosen as the reason, and the confirm then returns to the main container.
            AppDriver.click(AppDriver.row(list, 1));
            reasons.findViewById(R.id.btn_common).performClick();
            assertNotNull(app.waitFor(ContainerMainFragment.class));
        }
        String today = DateUtil.getDateTime(NOW, "yyyy.MM.dd");
        // The cancelButton counter opens the history, and orderType 3 picks the 取消工单 list. rows[0]
        // is expected to be 粤C10001.
        String[][] rows = tab(R.id.cancelButton, 3);
        assertEquals(2, rows.length);
        // Cancelled today, so the row shows a single date. ￥180.00 is the one item of ord-x1.
        assertEquals("粤C10001 ￥180.00 " + today, rows[0][0] + " " + rows[0][1] + " " + rows[0][2]);
        assertEquals("粤C10002 ￥0.00 " + today, rows[1][0] + " " + rows[1][1] + " " + rows[1][2]);
        rows = tab(R.id.backRepairButton, 0);
        assertEquals(1, rows.length);
        // A left order shows its receive and leave dates joined by '-'.
        assertEquals("粤C20002 ￥300.00 " + DateUtil.getDateTime(NOW - 3 * DAY, "yyyy.MM.dd") + "-"
                + DateUtil.getDateTime(NOW - DAY, "yyyy.MM.dd"), rows[0][0] + " " + rows[0][1] + " " + rows[0][2]);
    }

    /** 维修记录 on a car's order page lists the car's own orders that left the shop; a car without any lists none. */
    @Test
    public void aCarsRepairHistoryListsItsLeftOrders() throws Exception {
        for (String plate : new String[]{"粤C30001", "粤C30002"}) {
            AppDriver app = OrderItemsTest.openOrder(R.id.yujianButton, plate);
            app.activity().findViewById(R.id.txt_repair_record).performClick();
            T3OrderHistoryRecordFragment history = app.waitFor(T3OrderHistoryRecordFragment.class);
            assertNotNull(history);
            app.settle();
            RecyclerView list = history.getView().findViewById(R.id.recyclerView);
            int count = ((T3OrderHistoryMainAdapter) list.getAdapter()).getData().size();
            // 粤C30001 has exactly the two left orders ord-z1 and ord-z2. 粤C30002's list stays
            // empty even though it is in the shop.
            assertEquals(plate, plate.equals("粤C30001") ? 2 : 0, count);
            if (count > 0) {
                // Row 1 is ord-z2 with total 88, shown as ￥88 with no decimals, unlike the history
                // tabs.
                View row = AppDriver.row(list, 1);
                assertEquals("￥88", ((TextView) row.findViewById(R.id.txt_price)).getText().toString());
                // 出厂 shows the leave date, realTime, one day before NOW.
                assertEquals("出厂：" + DateUtil.getDateTime(NOW - DAY, "yyyy.MM.dd"),
                        ((TextView) row.findViewById(R.id.txt_time)).getText().toString());
            }
        }
    }

    /** The manager's home counter opens the order history on its tab: plate, price and time of each row. */
    private static String[][] tab(int counter, int type) throws Exception {
        // A new manager session on every call, so the counter click starts from the home menu.
        AppDriver app = AppDriver.launch();
        app.login("13800000001", "boss123");
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        app.settle();
        // Waits out the 2 s page-switch guard before the counter click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        app.activity().findViewById(counter).performClick();
        assertNotNull(app.waitFor(T3BossAllOrderHistoryMainFragment.class));
        app.settle();
        RecyclerView list = null;
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            // Several BossOrderChildFragments are attached. orderType picks the one for the tab: 3
            // for cancelled, 0 for reworked.
            if (f instanceof BossOrderChildFragment && f.getArguments().getInt("orderType") == type) {
                list = f.getView().findViewById(R.id.recyclerView);
            }
        }
        // One entry per adapter item, each holding the plate, price and time texts.
        String[][] rows = new String[list.getAdapter().getItemCount()][];
        for (int i = 0; i < rows.length; i++) {
            View row = AppDriver.row(list, i);
            rows[i] = new String[]{text(row, R.id.tv_PlateNo), text(row, R.id.tv_price), text(row, R.id.tv_time)};
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
