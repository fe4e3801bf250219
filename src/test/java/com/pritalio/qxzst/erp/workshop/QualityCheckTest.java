/*
 * Tests the quality-check pages of the workshop and a car's check history, running the app under
 * Robolectric against a local test server. A class-wide setup starts the server and seeds two
 * orders whose items wait for checking, plus some detection reports. Each test opens a page
 * through helpers shared with the other workshop tests and acts on its views. It then checks the
 * result both on screen and in the server's own answers. The server is stopped once, after all
 * tests.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarCheckMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CheckHistoryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The quality check of finished items (pass or rework), and a car's check history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QualityCheckTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // Both orders are at status 5. ord-9 has two items at 5 and one already at 6, so its
        // waiting page starts with two rows and its passed page ends with three once both pass.
        AppDriver.seed("mobile/def/spcars", "[" + RepairWorkTest.order("ord-9", "京D11111", 5) + ","
                + RepairWorkTest.order("ord-10", "京D22222", 5) + "]");
        AppDriver.seed("mobile/def/sp/order_item", "[" + RepairWorkTest.item("ord-9", 91, "更换火花塞", 5) + ","
                + RepairWorkTest.item("ord-9", 92, "清洗节气门", 5) + "," + RepairWorkTest.item("ord-9", 93, "更换机油", 6) + ","
                + RepairWorkTest.item("ord-10", 101, "四轮定位", 5) + "," + RepairWorkTest.item("ord-10", 102, "更换雨刮", 5) + "]");
        // Two reports share carUuid car-0001 and the third belongs to car-x, so the history test's
        // count of two leaves out the report of the other car.
        AppDriver.seed("mobile/def/detectreport", "[{\"carUuid\":\"car-0001\",\"detectReportId\":701,\"plateNo\":\"京A12345\","
                + "\"detectReportNo\":\"JC701\",\"detector\":\"张技师\",\"detectSum\":12,\"unnormalNums\":2},"
                + "{\"carUuid\":\"car-0001\",\"detectReportId\":702,\"plateNo\":\"京A12345\",\"detectReportNo\":\"JC702\","
                + "\"detector\":\"张技师\",\"detectSum\":12,\"unnormalNums\":0},"
                + "{\"carUuid\":\"car-x\",\"detectReportId\":703,\"plateNo\":\"粤B77777\",\"detectReportNo\":\"JC703\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void passesTheFinishedItemsOfACar() throws Exception {
        AppDriver app = openCheck("京D11111");
        T3CarCheckMainFragment check = page(app, 5);
        assertEquals(2, count(check));
        // Nothing is ticked yet, so pass must be refused with a toast.
        check.getView().findViewById(R.id.tv_checkPass).performClick();
        app.settle();
        assertEquals("请选择项目", ShadowToast.getTextOfLatestToast());

        ((CheckBox) check.getView().findViewById(R.id.allCheckButton)).setChecked(true);
        // With the all box ticked, both waiting items pass, and the server then shows every item
        // of ord-9 at 6, including the one seeded there.
        check.getView().findViewById(R.id.tv_checkPass).performClick();
        app.settle();
        assertEquals("[6,6,6]", RepairWorkTest.statuses("ord-9"));
        // The waiting page must be empty afterwards; the second tab holds the status-6 page, which
        // lists the two new passes plus the one seeded at 6.
        assertEquals(0, count(check));
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
        app.settle();
        assertEquals(3, count(page(app, 6)));
    }

    @Test
    public void sendsAnItemBackForReworkWithItsReason() throws Exception {
        AppDriver app = openCheck("京D22222");
        T3CarCheckMainFragment check = page(app, 5);
        RecyclerView rows = check.getView().findViewById(R.id.recyclerView);
        // Rework is sent from the second row, and the dialog that opens lists the rework types to
        // pick from.
        AppDriver.row(rows, 1).findViewById(R.id.tv_returnRepair).performClick();
        app.settle();
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        types.performItemClick(null, 1, 1); // 配件质量
        app.settle();
        // Picking a type opens a second dialog for the written reason, which is now the latest
        // dialog.
        Dialog reason = ShadowDialog.getLatestDialog();
        // An empty reason must be refused with a toast and must leave the dialog open for input.
        reason.findViewById(R.id.rightButton).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());

        ((EditText) reason.findViewById(R.id.addDisText)).setText("刹车盘未对正");
        reason.findViewById(R.id.rightButton).performClick();
        app.settle();
        // The server then reports the item back at status 3, with inRework 2 and the typed reason,
        // and one row stays on the waiting page.
        JSONObject item = RepairWorkTest.car("ord-10").getJSONArray("orderItems").getJSONObject(0);
        assertEquals(3, item.getIntValue("status"));
        assertEquals(2, item.getIntValue("inRework"));
        assertEquals("刹车盘未对正", item.getString("inWorkReason"));
        assertEquals(1, count(check));
    }

    @Test
    public void listsTheChecksOfTheCarOnly() throws Exception {
        // The history is reached through the index menu: hejiaButton opens a car list, its first
        // row opens the order menu, and txt_check_history opens the history.
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.hejiaButton).performClick();
        app.settle();
        AppDriver.row((RecyclerView) app.activity().findViewById(R.id.recyclerView), 0).performClick();
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        app.settle();
        app.activity().findViewById(R.id.txt_check_history).performClick();
        T3CheckHistoryFragment history = app.waitFor(T3CheckHistoryFragment.class);
        assertNotNull(history);
        app.settle();
        app.screenshot("check-history");
        // The count of 2 matches the two reports seeded for car-0001 and leaves out the one of
        // car-x.
        assertEquals(2, ((BaseQuickAdapter) ((RecyclerView) history.getView().findViewById(R.id.recyclerView))
                .getAdapter()).getData().size());
    }

    /** The workshop's "待质检" car list, and the check tabs of the car of the plate in it. */
    private static AppDriver openCheck(String plate) throws Exception {
        // The car is opened from tab 2 of the workshop list, and the screenshot is named by plate,
        // so each car's page gets its own image.
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        WorkshopCarListTest.openCar(app, 2, plate);
        assertNotNull(app.waitFor(T3CarCheckMainFragment.class));
        app.settle();
        app.screenshot("quality-check-" + plate);
        return app;
    }

    /** The check page listing items of a status (5 waiting, 6 passed). */
    private static T3CarCheckMainFragment page(AppDriver app, int status) {
        // Each status has its own check page instance, told apart by showStatus; the first match
        // is returned.
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof T3CarCheckMainFragment && ((T3CarCheckMainFragment) f).showStatus == status) {
                return (T3CarCheckMainFragment) f;
            }
        }
        // A missing page fails the test with the status in its message, rather than with a null
        // later on.
        throw new AssertionError("no check page " + status);
    }

    private static int count(Fragment page) {
        // Counts the adapter's data list, so the result does not depend on how many rows have been
        // laid out.
        return ((BaseQuickAdapter) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter())
                .getData().size();
    }
}
