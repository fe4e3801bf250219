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
import android.widget.ListView;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;



/** The workshop's car list, a car's items, claiming them and dispatching them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkshopCarListTest {

    /** Front-desk orders in the shop: two in repair (ord-r2 received by 张技师), two to dispatch and one to check. */
    static final String ORDERS = "["
            + "{\"uuid\":\"ord-r1\",\"carUuid\":\"car-r1\",\"plateNo\":\"京C11111\",\"vin\":\"LSVCC1111\",\"status\":3},"
            + "{\"uuid\":\"ord-r2\",\"carUuid\":\"car-r2\",\"plateNo\":\"京C22222\",\"vin\":\"LSVCC2222\",\"status\":4,\"receiveId\":103},"
            + "{\"uuid\":\"ord-1\",\"carUuid\":\"car-0001\",\"plateNo\":\"京A12345\",\"vin\":\"LSVAA1234\",\"brandName\":\"大众\","
            + "\"status\":2,\"trouble\":\"刹车异响\",\"receiveId\":102},"
            + "{\"uuid\":\"ord-2\",\"carUuid\":\"car-0002\",\"plateNo\":\"京B67890\",\"vin\":\"LFVBB5678\",\"brandName\":\"丰田\","
            + "\"status\":2,\"trouble\":\"轮胎偏磨\",\"receiveId\":102,\"estimateTime\":4102444800000},"
            + "{\"uuid\":\"ord-w5\",\"plateNo\":\"京E50005\",\"vin\":\"LSVEE5005\",\"status\":5}]";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/spcars", ORDERS);
        // the items the front desk put on them
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-2\",\"itemNo\":502,\"pItemNo\":2,"
                + "\"itemName\":\"四轮定位\",\"price\":120,\"allPrice\":120,\"realPrice\":120,\"status\":1,"
                + "\"principalId\":103,\"principalName\":\"张技师\",\"itemDetails\":[{\"partName\":\"平衡块\",\"partBrand\":\"3M\",\"amount\":4}]},"
                + "{\"orderUuid\":\"ord-2\",\"itemNo\":504,\"pItemNo\":2,\"itemName\":\"更换雨刮\",\"price\":40,"
                + "\"allPrice\":40,\"realPrice\":40,\"status\":1},"
                + "{\"id\":11,\"orderUuid\":\"ord-1\",\"itemName\":\"更换机油\",\"pItemNo\":1,\"status\":1},"
                + "{\"id\":12,\"orderUuid\":\"ord-1\",\"itemName\":\"更换刹车片\",\"pItemNo\":1,\"status\":1},"
                + "{\"orderUuid\":\"ord-r1\",\"itemName\":\"更换机油\",\"pItemNo\":5,\"status\":3},"
                + "{\"orderUuid\":\"ord-r1\",\"itemName\":\"更换刹车片\",\"pItemNo\":5,\"status\":2},"
                + "{\"orderUuid\":\"ord-r2\",\"itemName\":\"四轮定位\",\"pItemNo\":6,\"status\":4}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    public static AppDriver openWorkshopList() throws Exception {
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
     * The tabs count the shop's orders of the seed by stage, and list those cars: ord-1 and ord-2 wait for
     * dispatch, ord-r1 and ord-r2 are in repair, ord-w5 waits for its check (the two seeded orders to be quoted
     * count in none). JUnit runs this test of the class first, before ord-2 is dispatched.
     */
    @Test
    public void theTabsShowTheWorkshopsCounts() throws Exception {
        AppDriver app = openWorkshopList();
        TabLayout tabs = app.activity().findViewById(R.id.tabLayout);
        String[] titles = {"待领工", "维修中", "待质检"};
        int[] counts = {2, 2, 1};
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).select();
            app.settle();
            assertEquals(titles[i] + "(" + counts[i] + ")", String.valueOf(tabs.getTabAt(i).getText()));
            assertEquals(counts[i], shownCars(app).getAdapter().getItemCount());
        }
    }

    /** On the cars in repair, a category keeps the cars with an item of it, and 与我相关 those the employee received. */
    @Test
    public void aCategoryOrMyCarsNarrowTheList() throws Exception {
        AppDriver app = openWorkshopList();
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
        app.settle();
        app.waitFor(T3CarListIndexMainFragment.class).getLeftImage().performClick();
        app.settle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 4, 4); // 保养
        app.settle();
        String[] plates = {"京C11111", "京C22222"};
        for (String plate : plates) {
            RecyclerView cars = shownCars(app);
            assertEquals(1, cars.getAdapter().getItemCount());
            assertEquals(plate, ((TextView) AppDriver.row(cars, 0).findViewById(R.id.plateNo)).getText().toString());
            ((View) cars.getParent().getParent()).findViewById(R.id.fab_Btn).performClick();
            app.settle();
        }
    }

    /** The front desk's 维修 opens the cars in repair, as many as its tab counts, each with its items. */
    @Test
    public void frontDeskRepairButtonListsTheCarsInRepairWithTheirItems() throws Exception {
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
        RecyclerView cars = shownCars(app);
        TabLayout tabs = app.activity().findViewById(R.id.tabLayout);
        assertEquals("维修中(" + cars.getAdapter().getItemCount() + ")", String.valueOf(tabs.getTabAt(1).getText()));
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
        app.screenshot("workshop-1-list");
        openCar(app, 0, "京A12345");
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
        // the claimed items wait to be started, by their taker as principal: both come chosen and start
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof T3CarItemStartCompleteWorkFragment && f.getUserVisibleHint()) {
                RecyclerView claimed = f.getView().findViewById(R.id.recyclerView);
                assertEquals(2, ((BaseQuickAdapter) claimed.getAdapter()).getData().size());
                assertEquals(0, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
                assertTrue(((CheckBox) f.getView().findViewById(R.id.allCheckButton)).isChecked());
                f.getView().findViewById(R.id.startItemButton).performClick();
                app.settle();
                assertEquals(2, ((ViewPager) app.activity().findViewById(R.id.viewPager)).getCurrentItem());
                for (Object item : AppDriver.records("mobile/def/sp/order_item?orderUuid=ord-1")) {
                    assertEquals(3, ((JSONObject) item).getIntValue("status"));
                    assertEquals("张技师", ((JSONObject) item).getString("principalName"));
                }
                return;
            }
        }
        throw new AssertionError("no page 待开工");
    }

    /** An order the front desk made: its items are dispatched from the order's page. */
    @Test
    public void dispatchesAnItemToAnEmployeeWithTheWholeShare() throws Exception {
        AppDriver app = openWorkshopList();
        openCar(app, 0, "京B67890");
        T3CarItemStatusFragment status = app.waitFor(T3CarItemStatusFragment.class);
        status.getMiddleView().performClick();
        WorkOrderSummaryFragment summary = app.waitFor(WorkOrderSummaryFragment.class);
        app.settle();
        summary.getView().findViewById(R.id.txt_project_status).performClick();
        // all items come chosen; a tap on the first leaves 更换雨刮 chosen
        RecyclerView rows = dispatch(app, 2, 1).getView().findViewById(R.id.recyclerView);
        String sent = AppDriver.get("mobile/def/sp/order_item/allocate").replace("\\\"", "\"");
        assertTrue(sent, sent.contains("\"spOrderItemIds\":[2],\"spOrderItemNames\":[\"更换雨刮\"]"));
        assertTrue(sent, sent.contains("\"operateName\":\"张技师\",\"principal\":true,\"ratio\":100"));
        JSONObject item = AppDriver.records("mobile/def/sp/order_item?orderUuid=ord-2").getJSONObject(1);
        assertEquals(2, item.getIntValue("status"));
        assertEquals("张技师", item.getString("principalName"));
        assertEquals(3, AppDriver.records("mobile/def/spcars/ord-2").getJSONObject(0).getIntValue("status"));
        assertEquals(1, ((BaseQuickAdapter) rows.getAdapter()).getData().size()); // the other item waits
    }

    /** A dispatch row: its principal beside the caption 主修, its one part's name and count on one line, no second part line. */
    @Test
    public void aDispatchRowShowsItsPrincipalAndEachPartOnALine() throws Exception {
        AppDriver app = openWorkshopList();
        // ord-2 waits for dispatch, or is in repair once the test above dispatched its other item
        openCar(app, AppDriver.records("mobile/def/spcars/ord-2").getJSONObject(0).getIntValue("status") == 2 ? 0 : 1, "京B67890");
        app.waitFor(T3CarItemStatusFragment.class).getMiddleView().performClick();
        WorkOrderSummaryFragment summary = app.waitFor(WorkOrderSummaryFragment.class);
        app.settle();
        summary.getView().findViewById(R.id.txt_project_status).performClick();
        DispatchingFragment dispatching = app.waitFor(DispatchingFragment.class);
        app.settle();
        View row = AppDriver.row((RecyclerView) dispatching.getView().findViewById(R.id.recyclerView), 1);
        TextView principal = row.findViewById(R.id.empName);
        assertEquals("张技师", principal.getText().toString());
        assertEquals("主修", AppDriver.caption(principal));
        TextView part = row.findViewById(R.id.partName1), count = row.findViewById(R.id.partcount1);
        assertEquals("平衡块-3M", part.getText().toString());
        assertEquals("X4.0", count.getText().toString());
        assertTrue(part.getParent() == count.getParent() && part.getRight() <= count.getLeft()
                && part.getTop() < count.getBottom() && count.getTop() < part.getBottom());
        assertFalse(row.findViewById(R.id.partName2).isShown());
    }

    /**
     * An order the front desk made with no VIN entered opens its items from the list like any other. JUnit
     * runs this test after theTabsShowTheWorkshopsCounts, whose counts do not hold this order.
     */
    @Test
    public void anOrderWithoutVinOpensItsItems() throws Exception {
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-n6\",\"carUuid\":\"car-n6\",\"plateNo\":\"京F60006\",\"status\":2}]");
        AppDriver app = openWorkshopList();
        openCar(app, 0, "京F60006");
        T3CarItemStatusFragment status = app.waitFor(T3CarItemStatusFragment.class);
        assertNotNull(status);
        app.settle();
        assertEquals("京F60006", status.getMiddleView().getText().toString());
    }

    /** The car list of the workshop's tab on screen. */
    public static RecyclerView shownCars(AppDriver app) {
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairCarListFragment && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no car list");
    }

    /** Opens the car of the plate from the workshop's list on the tab. */
    public static void openCar(AppDriver app, int tab, String plate) throws Exception {
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(tab).select();
        app.settle();
        RecyclerView cars = shownCars(app);
        for (int i = 0; i < cars.getAdapter().getItemCount(); i++) {
            View row = AppDriver.row(cars, i);
            if (plate.equals(((TextView) row.findViewById(R.id.plateNo)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no car " + plate);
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
