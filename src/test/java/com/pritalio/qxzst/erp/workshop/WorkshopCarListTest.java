package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.WorkShopMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.DispatchingFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.RepairCarListFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.SelectDispatchEmployeeActivity;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStatusFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemGetWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStartCompleteWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarListIndexMainFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;



/** The workshop's car list, a car's items, claiming them and dispatching them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkshopCarListTest {

    static final String ORDERS = "["
            + "{\"uuid\":\"ord-1\",\"orderUuid\":\"ord-1\",\"plateNo\":\"京A12345\",\"vin\":\"LSVAA1234\","
            + "\"carUuid\":\"car-0001\",\"brandName\":\"大众\",\"undoNum\":2,"
            + "\"order\":{\"orderUuid\":\"ord-1\",\"trouble\":\"刹车异响\",\"receiveId\":102},"
            + "\"orderItems\":[{\"id\":11,\"itemName\":\"更换机油\",\"parentItemNo\":1},"
            + "{\"id\":12,\"itemName\":\"更换刹车片\",\"parentItemNo\":1}]},"
            + "{\"uuid\":\"ord-2\",\"orderUuid\":\"ord-2\",\"plateNo\":\"京B67890\",\"vin\":\"LFVBB5678\","
            + "\"carUuid\":\"car-0002\",\"brandName\":\"丰田\",\"undoNum\":1,"
            + "\"order\":{\"orderUuid\":\"ord-2\",\"trouble\":\"\",\"receiveId\":102},\"orderItems\":[]}]";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/transparent/no_repair", ORDERS);
        // the front desk's order of the second car, with the items it put on it; and three orders in repair or to be checked
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-2\",\"carUuid\":\"car-0002\",\"plateNo\":\"京B67890\","
                + "\"status\":2,\"trouble\":\"轮胎偏磨\",\"receiveId\":102,\"estimateTime\":4102444800000},"
                + "{\"uuid\":\"ord-w3\",\"status\":3},{\"uuid\":\"ord-w4\",\"status\":4},{\"uuid\":\"ord-w5\",\"status\":5}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-2\",\"itemNo\":502,\"pItemNo\":2,"
                + "\"itemName\":\"四轮定位\",\"price\":120,\"allPrice\":120,\"realPrice\":120,\"status\":1},"
                + "{\"orderUuid\":\"ord-2\",\"itemNo\":504,\"pItemNo\":2,\"itemName\":\"更换雨刮\",\"price\":40,"
                + "\"allPrice\":40,\"realPrice\":40,\"status\":1}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    static AppDriver openWorkshopList() throws Exception {
        AppDriver app = AppDriver.launch();
        // A fresh process holds no tab choice of an earlier run.
        ErpMap.removeValue("currentItem");
        ErpMap.removeValue("currIndexStatus");
        ErpMap.removeValue("itemIndex");
        app.login("13800000003", "tech123");
        assertNotNull(app.waitFor(WorkShopMenuFragment.class));
        app.settle();
        Thread.sleep(600); // the tab bar takes no second tap within 500 ms of the first

        app.activity().findViewById(R.id.menu2_button).performClick();
        assertNotNull(app.waitFor(T3CarListIndexMainFragment.class));
        app.settle();
        return app;
    }

    /**
     * The tabs count the shop's orders of the seed by stage: ord-2 waits for dispatch, ord-w3 and ord-w4 are in
     * repair, ord-w5 waits for its check (the two seeded orders to be quoted count in none). JUnit runs this
     * test of the class first, before ord-2 is dispatched.
     */
    @Test
    public void theTabsShowTheWorkshopsCounts() throws Exception {
        AppDriver app = openWorkshopList();
        TabLayout tabs = app.activity().findViewById(R.id.tabLayout);
        assertEquals("待领工(1)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("维修中(2)", String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals("待质检(1)", String.valueOf(tabs.getTabAt(2).getText()));
    }

    @Test
    public void frontDeskRepairButtonListsTheCarsInRepairWithTheirItems() throws Exception {
        AppDriver.seed("mobile/def/transparent/repairing", "["
                + "{\"uuid\":\"ord-r1\",\"plateNo\":\"京C11111\",\"items\":[{\"name\":\"更换机油\"},{\"name\":\"更换刹车片\"}]},"
                + "{\"uuid\":\"ord-r2\",\"plateNo\":\"京C22222\",\"items\":[{\"name\":\"四轮定位\"}]}]");
        AppDriver app = AppDriver.launch();
        ErpMap.removeValue("currIndexStatus");
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        // the app prints what a page's answer throws and goes on: read it back
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            AppDriver.click(app.activity().findViewById(R.id.weixiuButton));
            assertNotNull(app.waitFor(T3CarListIndexMainFragment.class));
            app.settle();
        } finally {
            System.setErr(err);
        }
        assertFalse(printed.toString(), printed.toString().contains("Exception"));
        assertEquals(1, ((ViewPager) app.activity().findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView cars = null;
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairCarListFragment && f.getUserVisibleHint()) {
                cars = f.getView().findViewById(R.id.recyclerView);
            }
        }
        assertEquals(2, cars.getAdapter().getItemCount());
        app.screenshot("workshop-rec-repairing");
        ViewGroup items = AppDriver.row(cars, 0).findViewById(R.id.parentItem);
        assertEquals("京C11111", ((TextView) AppDriver.row(cars, 0).findViewById(R.id.plateNo)).getText().toString());
        assertEquals(2, items.getChildCount());
        assertEquals("更换刹车片", ((TextView) items.getChildAt(1)).getText().toString());
        assertTrue(items.getChildAt(1).getWidth() > 0 && items.getChildAt(1).getHeight() > 0);
    }

    @Test
    public void listsTheCarsAndClaimsTheItemsOfOne() throws Exception {
        AppDriver app = openWorkshopList();
        RepairCarListFragment waiting = app.waitFor(RepairCarListFragment.class);
        RecyclerView cars = waiting.getView().findViewById(R.id.recyclerView);
        assertEquals(2, cars.getAdapter().getItemCount());
        app.screenshot("workshop-1-list");

        AppDriver.row(cars, 0).performClick();
        T3CarItemGetWorkFragment items = app.waitFor(T3CarItemGetWorkFragment.class);
        assertNotNull(items);
        app.settle();
        app.screenshot("workshop-2-items");
        RecyclerView rows = items.getView().findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());

        CheckBox all = items.getView().findViewById(R.id.allCheckButton);
        all.setChecked(false);
        items.getView().findViewById(R.id.takeItemButton).performClick();
        assertEquals("请选择要领走的项目", ShadowToast.getTextOfLatestToast());
        app.settle();
        all.setChecked(true);
        items.getView().findViewById(R.id.takeItemButton).performClick();
        app.settle();
        assertEquals(1, ((ViewPager) app.activity().findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(AppDriver.get("mobile/def/sp/order_item/take").replace("\\\"", "\"").contains("\"spOrderItemIds\":[11,12]"));
        // the claimed items wait to be started
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof T3CarItemStartCompleteWorkFragment && f.getUserVisibleHint()) {
                RecyclerView claimed = f.getView().findViewById(R.id.recyclerView);
                assertEquals(2, ((BaseQuickAdapter) claimed.getAdapter()).getData().size());
                assertEquals(0, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
                return;
            }
        }
        throw new AssertionError("no page 待开工");
    }

    /** An order the front desk made: its items are dispatched from the order's page. */
    @Test
    public void dispatchesAnItemToAnEmployeeWithTheWholeShare() throws Exception {
        AppDriver app = openWorkshopList();
        AppDriver.row((RecyclerView) app.waitFor(RepairCarListFragment.class).getView().findViewById(R.id.recyclerView), 1).performClick();
        T3CarItemStatusFragment status = app.waitFor(T3CarItemStatusFragment.class);
        status.getMiddleView().performClick();
        WorkOrderSummaryFragment summary = app.waitFor(WorkOrderSummaryFragment.class);
        app.settle();
        summary.getView().findViewById(R.id.txt_project_status).performClick();
        // all items come chosen; a tap on the first clears the choice, and 更换雨刮 is chosen
        RecyclerView rows = dispatch(app, 2, 1, 2).getView().findViewById(R.id.recyclerView);
        String sent = AppDriver.get("mobile/def/sp/order_item/allocate").replace("\\\"", "\"");
        assertTrue(sent, sent.contains("\"spOrderItemIds\":[2],\"spOrderItemNames\":[\"更换雨刮\"]"));
        assertTrue(sent, sent.contains("\"operateName\":\"张技师\",\"principal\":true,\"ratio\":100"));
        JSONObject item = AppDriver.records("mobile/def/sp/order_item?orderUuid=ord-2").getJSONObject(1);
        assertEquals(2, item.getIntValue("status"));
        assertEquals("张技师", item.getString("principalName"));
        assertEquals(3, AppDriver.records("mobile/def/spcars/ord-2").getJSONObject(0).getIntValue("status"));
        assertEquals(1, ((BaseQuickAdapter) rows.getAdapter()).getData().size()); // the other item waits
    }

    /**
     * On the order's dispatch page: taps the item rows and 派工, then on the list of employees 派工 with none
     * chosen, the employee's row and 派工, and hands the choice back to the dispatch page.
     */
    public static DispatchingFragment dispatch(AppDriver app, int employee, int... items) throws Exception {
        DispatchingFragment dispatching = app.waitFor(DispatchingFragment.class);
        app.settle();
        FragmentActivity orderPage = app.activity();
        RecyclerView rows = dispatching.getView().findViewById(R.id.recyclerView);
        for (int item : items) {
            AppDriver.row(rows, item).performClick();
        }
        dispatching.getView().findViewById(R.id.takeItemButton).performClick();
        app.settle();
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + app.activity(), app.activity() instanceof SelectDispatchEmployeeActivity);
        SelectDispatchEmployeeActivity select = (SelectDispatchEmployeeActivity) app.activity();

        select.findViewById(R.id.btn_dispatching).performClick();
        app.settle();
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());
        RecyclerView employees = select.findViewById(R.id.recyclerView);
        AppDriver.row(employees, employee).performClick();
        app.settle();
        select.findViewById(R.id.btn_dispatching).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), select.isFinishing());
        shadowOf(orderPage).receiveResult(new Intent(orderPage, SelectDispatchEmployeeActivity.class),
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        app.settle();
        return dispatching;
    }
}
