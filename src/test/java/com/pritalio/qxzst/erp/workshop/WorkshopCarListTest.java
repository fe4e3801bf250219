package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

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
            + "\"order\":{\"orderUuid\":\"ord-2\",\"trouble\":\"\",\"receiveId\":102},"
            + "\"orderItems\":[{\"id\":21,\"itemName\":\"四轮定位\",\"parentItemNo\":2}]}]";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/transparent/no_repair", ORDERS);
        AppDriver.seed("mobile/def/sp/orders", "[{\"orderUuid\":\"ord-1\",\"vin\":\"LSVAA1234\","
                + "\"plateNo\":\"京A12345\",\"status\":2,\"tax\":0,\"receiveId\":102}]");
        AppDriver.seed("mobile/def/sp/order_item/allocating", "[{\"orderUuid\":\"ord-1\","
                + "\"order\":{\"orderUuid\":\"ord-1\",\"trouble\":\"刹车异响\",\"receiveId\":102},"
                + "\"orderItems\":[{\"id\":11,\"itemName\":\"更换机油\",\"parentItemNo\":1},"
                + "{\"id\":12,\"itemName\":\"更换刹车片\",\"parentItemNo\":1}]}]");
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

        items.getView().findViewById(R.id.takeItemButton).performClick();
        app.settle();
        assertEquals(1, ((ViewPager) app.activity().findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(AppDriver.get("mobile/def/sp/order_item/take").replace("\\\"", "\"").contains("\"spOrderItemIds\":[11,12]"));
    }

    @Test
    public void dispatchesAnItemToAnEmployeeWithTheWholeShare() throws Exception {
        AppDriver app = openWorkshopList();
        AppDriver.row((RecyclerView) app.waitFor(RepairCarListFragment.class).getView().findViewById(R.id.recyclerView), 0).performClick();
        T3CarItemStatusFragment status = app.waitFor(T3CarItemStatusFragment.class);
        status.getMiddleView().performClick();
        WorkOrderSummaryFragment summary = app.waitFor(WorkOrderSummaryFragment.class);
        app.settle();
        summary.getView().findViewById(R.id.txt_project_status).performClick();
        DispatchingFragment dispatching = app.waitFor(DispatchingFragment.class);
        app.settle();
        FragmentActivity orderPage = app.activity();
        RecyclerView rows = dispatching.getView().findViewById(R.id.recyclerView);
        AppDriver.row(rows, 1).performClick();
        AppDriver.row(rows, 2).performClick();
        dispatching.getView().findViewById(R.id.takeItemButton).performClick();
        app.settle();
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + app.activity(), app.activity() instanceof SelectDispatchEmployeeActivity);
        SelectDispatchEmployeeActivity select = (SelectDispatchEmployeeActivity) app.activity();

        select.findViewById(R.id.btn_dispatching).performClick();
        app.settle();
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());
        RecyclerView employees = select.findViewById(R.id.recyclerView);
        AppDriver.row(employees, 2).performClick();
        app.settle();
        select.findViewById(R.id.btn_dispatching).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        shadowOf(orderPage).receiveResult(new Intent(orderPage, SelectDispatchEmployeeActivity.class),
                shadowOf(select).getResultCode(), result);
        app.settle();
        String sent = AppDriver.get("mobile/def/sp/order_item/allocate").replace("\\\"", "\"");
        assertTrue(sent, sent.contains("\"spOrderItemIds\":[12],\"spOrderItemNames\":[\"更换刹车片\"]"));
        assertTrue(sent, sent.contains("\"operateName\":\"张技师\",\"principal\":true,\"ratio\":100"));
    }
}
