/*
 * Tests for the steps a front-desk order goes through: quoting, handing over a paid car, and the
 * log of steps taken. Four rescue orders and their items are built as JSON by the order and item
 * helpers and seeded once. quote opens an order from the 核价 list and presses its status button
 * twice. openFromAllCars and openAllCars reach orders from the home 工单 tab. The step-log test also
 * dispatches and starts work through the workshop tests' helpers, so it changes shared server
 * state.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.T3AlertDialog;
import com.pritalio.qxzst.erp.ui.fragment.allcar.T3AllCarOrderListInWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.allcar.T3AllOrderHistoryMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.OrderProcessFragment;
import com.pritalio.qxzst.erp.workshop.RepairWorkTest;
import com.pritalio.qxzst.erp.workshop.WorkshopCarListTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The steps an order goes through at the front desk: quote, hand-over, and the log of its steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderStepsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // rescue orders the front desk received itself (empId 102), so it may quote and hand them over
        AppDriver.seed("mobile/def/spcars", "["
                + order("ord-q", "粤C10001", 1) + "," + order("ord-e", "粤C10002", 1) + ","
                + order("ord-h", "粤C10003", 8) + "," + order("ord-l", "粤C10004", 1) + "]");
        // ord-q's items total 200. ord-l's total 300 + 50 = 350, the sum the step log shows for
        // its quote.
        AppDriver.seed("mobile/def/sp/order_item", "[" + item("ord-q", "更换机油", 120) + "," + item("ord-q", "四轮定位", 80) + ","
                + item("ord-h", "洗车", 30) + "," + item("ord-l", "更换刹车片", 300) + "," + item("ord-l", "更换机滤", 50) + "]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Builds the order JSON by string joining without escaping, so arguments must not contain
     * quotes. For example, order("ord-q", "粤C10001", 1) yields carUuid car-ord-q and vin VINord-q.
     */
    static String order(String uuid, String plate, int status) {
        return "{\"uuid\":\"" + uuid + "\",\"carUuid\":\"car-" + uuid + "\",\"plateNo\":\"" + plate + "\",\"vin\":\"VIN" + uuid + "\",\"status\":" + status
                + ",\"ownerId\":351,\"isRescue\":1,\"receiveId\":102,\"estimateTime\":4102444800000}";
    }

    /**
     * Price, allPrice and realPrice all get the same value, and status is fixed at 1.
     */
    static String item(String uuid, String name, int price) {
        return "{\"orderUuid\":\"" + uuid + "\",\"itemName\":\"" + name + "\",\"price\":" + price + ",\"allPrice\":" + price
                + ",\"realPrice\":" + price + ",\"status\":1}";
    }

    @Test
    public void aQuotedOrderWaitsForDispatchAndOneWithoutItemsIsNotQuoted() throws Exception {
        // Each row holds the plate, order uuid, expected status-button label and expected stored
        // status. ord-q has items and moves to 2 (派工), while ord-e has none and stays at 1 (报价).
        String[][] orders = {{"粤C10001", "ord-q", "派工", "2"}, {"粤C10002", "ord-e", "报价", "1"}};
        for (String[] order : orders) {
            AppDriver app = quote(order[0]);
            assertEquals(order[2], CashierTest.text(app, R.id.txt_project_status));
            assertEquals(order[3], CashierTest.order(order[1]).getString("status"));
        }
        // Only the last toast is checked, the one from ord-e, refused because it has no items.
        assertEquals("工单没有项目,不能处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidCarHandedOverLeavesForTheHistory() throws Exception {
        AppDriver app = openFromAllCars("粤C10003");
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        // Status 8 makes the button read 交车; confirming the dialog must store status 9 and a
        // realTime above 0.
        assertEquals("交车", CashierTest.text(app, R.id.txt_project_status));
        app.activity().findViewById(R.id.txt_project_status).performClick();
        app.settle();
        AppDriver.dialog(T3AlertDialog.class).findViewById(R.id.btn_confirm).performClick();
        app.settle();
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertEquals(9, CashierTest.order("ord-h").getIntValue("status"));
        assertTrue(CashierTest.order("ord-h").getLongValue("realTime") > 0);

        // A fresh front-desk launch; 出厂 (txt_OutWork) opens the history, whose first row must show
        // the handed-over plate.
        app = openAllCars();
        app.activity().findViewById(R.id.txt_OutWork).performClick();
        T3AllOrderHistoryMainFragment history = app.waitFor(T3AllOrderHistoryMainFragment.class);
        assertNotNull(history);
        app.settle();
        app.screenshot("order-history");
        RecyclerView rows = history.getView().findViewById(R.id.recyclerView);
        assertTrue(OrderItemsTest.shows(AppDriver.row(rows, 0), "粤C10003"));
    }

    @Test
    public void theOrderProcessListsEachStepTaken() throws Exception {
        // ord-l is quoted at the front desk, its first item dispatched there to 张技师, and started in the workshop
        AppDriver app = quote("粤C10004");
        app.activity().findViewById(R.id.txt_project_status).performClick(); // 派工
        // all items come chosen; a tap on the second leaves 更换刹车片 chosen
        WorkshopCarListTest.dispatch(app, 2, 2);
        // The workshop side opens the car under 开工 and starts the item, adding the third step.
        RepairWorkTest.openCar(1, "粤C10004", "开工").getView().findViewById(R.id.startItemButton).performClick();
        RepairWorkTest.app().settle();
        // ord-l expects three logged steps, and ord-e none, in which case only the empty view is
        // checked.
        String[][] orders = {{"粤C10004", "3"}, {"粤C10002", "0"}};
        for (String[] order : orders) {
            app = openFromAllCars(order[0]);
            app.activity().findViewById(R.id.txt_operator_record).performClick();
            assertNotNull(app.waitFor(OrderProcessFragment.class));
            app.settle();
            ListView steps = app.activity().findViewById(R.id.listView);
            assertEquals(Integer.parseInt(order[1]), steps.getAdapter().getCount());
            if (steps.getAdapter().getCount() == 0) {
                assertEquals(View.VISIBLE, app.activity().findViewById(R.id.tv_empty).getVisibility());
                continue;
            }
            app.screenshot("order-process");
            String[] shown = new String[3];
            for (int i = 0; i < 3; i++) {
                // Builds each row from the adapter with no recycled view, reading only the first
                // three, in the order they were taken.
                View row = steps.getAdapter().getView(i, null, steps);
                shown[i] = ((TextView) row.findViewById(R.id.tv_operateType)).getText() + " "
                        + ((TextView) row.findViewById(R.id.tv_description)).getText();
            }
            assertEquals("报价 报价合计￥350", shown[0]);
            assertEquals("派工 派工：更换刹车片，负责人张技师", shown[1]);
            assertEquals("开工 开工：更换刹车片", shown[2]);
        }
    }

    /** The car's order from the front desk's 核价 list: its summary, the bill tab, and the button that quotes it. */
    private static AppDriver quote(String plate) throws Exception {
        // The first click switches to the bill tab, and the same id clicked again does the
        // quoting.
        AppDriver app = CashierTest.openSummary(R.id.hejiaButton, plate);
        app.activity().findViewById(R.id.txt_project_status).performClick(); // to the bill tab
        app.settle();
        app.activity().findViewById(R.id.txt_project_status).performClick();
        app.settle();
        return app;
    }

    /** The car's order from the front desk's list of all the cars in the shop. */
    static AppDriver openFromAllCars(String plate) throws Exception {
        AppDriver app = openAllCars();
        RecyclerView orders = app.activity().findViewById(R.id.recyclerView);
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            // Clicks every row showing the plate, as in OrderItemsTest.openOrder.
            OrderItemsTest.click(orders, i, plate);
        }
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        app.settle();
        return app;
    }

    /** The front desk's list of all the cars in the shop. */
    private static AppDriver openAllCars() throws Exception {
        // Uses the front-desk account the other tests log in with.
        return openAllCars("13800000002", "rec123");
    }

    /** The list of all the cars in the shop (the home's 工单 tab), as the employee logged in sees it. */
    public static AppDriver openAllCars(String mobile, String pwd) throws Exception {
        AppDriver app = AppDriver.launch();
        app.login(mobile, pwd);
        assertNotNull(app.waitFor(ContainerMainFragment.class));
        Thread.sleep(600); // the tabs take no click within 500 ms of the last one
        // menu3_button is the home's 工单 tab named in the comment above.
        app.activity().findViewById(R.id.menu3_button).performClick();
        assertNotNull(app.waitFor(T3AllCarOrderListInWorkFragment.class));
        app.settle();
        return app;
    }
}
