/*
 * Drives the front desk's pre-check of a car through the UI and checks the result on the screen
 * and in the report saved on the local server. openStep and receive bring a logged-in app to an
 * order page and tap a step of its flow: step 0 reaches the ring check, step 1 the pre-check home.
 * openScheme, openChassis, openItem, markFirstPhenomenon and saveOwnNormal then walk into the
 * scheme, its items and their detail pages. Each time a detail or define page finishes, the test
 * hands its result back to the page that opened it. Most tests read back the report of order ord-p
 * through report(). startServer seeds orders and check data once for the whole class; several
 * tests add item details with AppDriver.put before opening the app.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.rec.ReceptionTest;
import com.pritalio.qxzst.erp.ui.dialog.preview.PreviewDefinePhenomenonDialog;
import com.pritalio.qxzst.erp.ui.dialog.preview.PreviewRemindDialog;
import com.pritalio.qxzst.erp.ui.fragment.allcar.T3AllCarOrderListInWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewCheckDetailActivity;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewCreateItemActivity;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewDefineCheckActivity;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewRingCheckFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewRingCheckTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewSchemeFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewSchemeTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.TestReportFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The front desk's pre-check of a car: a scheme, a check of its own, the ring check and the printed report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreCheckTest {

    /**
     * Starts the server and seeds two orders in status 0. It also seeds a chassis classify 72 of
     * program 7 at stage 1, two items under it (721 and 722), each with one phenomenon of type 1,
     * and two car files for reception.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // Both orders share the same estimateTime. Each links an order uuid to a car uuid and an
        // owner.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-p\",\"carUuid\":\"car-p\",\"plateNo\":\"沪A10001\",\"status\":0,"
                + "\"ownerId\":401,\"name\":\"周六\",\"mobile\":\"13900001111\",\"carBrand\":\"别克\",\"estimateTime\":4102444800000},"
                + "{\"uuid\":\"ord-q\",\"carUuid\":\"car-q\",\"plateNo\":\"沪B20002\",\"status\":0,"
                + "\"ownerId\":402,\"name\":\"吴七\",\"mobile\":\"13900002222\",\"estimateTime\":4102444800000}]");
        // the seed's check set and a second classify of its program of stage 1
        AppDriver.seed("mobile/def/precheck/classify", "[{\"detectClassifyId\":72,\"detectClassifyName\":\"底盘\",\"stage\":1,\"programId\":7}]");
        AppDriver.seed("mobile/def/precheck/items", "["
                + "{\"detectItemId\":721,\"detectItemName\":\"刹车片\",\"classifyId\":72,\"programId\":7,\"stage\":1},"
                + "{\"detectItemId\":722,\"detectItemName\":\"轮胎\",\"classifyId\":72,\"programId\":7,\"stage\":1}]");
        // Item details use hasSubItems 0, so their detail pages show plain phenomenon lists
        // without child items.
        AppDriver.seed("mobile/def/precheck/item", "[{\"detectItemId\":721,\"hasSubItems\":0,\"detectPhenomenons\":[{\"detectItemId\":721,\"detectPhenomenonId\":9101,"
                + "\"detectPhenomenonDescription\":\"磨损过半\",\"checked\":0,\"detectPhenomenonType\":1}]},"
                + "{\"detectItemId\":722,\"hasSubItems\":0,\"detectPhenomenons\":[{\"detectItemId\":722,\"detectPhenomenonId\":9201,"
                + "\"detectPhenomenonDescription\":\"胎侧鼓包\",\"checked\":0,\"detectPhenomenonType\":1}]}]");
        // car files for 接车
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-r\",\"plateNo\":\"沪C30003\",\"name\":\"郑八\",\"mobile\":\"13900003333\",\"vin\":\"LSGAR5AL0KH000001\","
                + "\"modelLabel\":\"君威 2.0T\",\"ownerId\":403},{\"uuid\":\"car-s\",\"plateNo\":\"沪C40004\",\"name\":\"王九\","
                + "\"mobile\":\"13900004444\",\"vin\":\"LVGBE40K0JG000002\",\"modelLabel\":\"凯美瑞 2.5L\",\"ownerId\":404}]");
    }

    /**
     * Stops the shared server after the last test of the class.
     */
    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Uses car row 0 of the in-work list.
     */
    static AppDriver openStep(int step) throws Exception {
        return openStep(0, step);
    }

    /** The front desk opens the pre-check list, a car in it, and a step of its flow. */
    static AppDriver openStep(int car, int step) throws Exception {
        // Every call launches a new app and logs in at the front desk, so a test can call it again
        // to reopen a car from scratch.
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        // The front desk menu's yujianButton opens the list of cars in work. The row at index car
        // of that list is then tapped.
        app.activity().findViewById(R.id.yujianButton).performClick();
        assertNotNull(app.waitFor(T3AllCarOrderListInWorkFragment.class));
        app.settle();
        AppDriver.row((RecyclerView) app.activity().findViewById(R.id.recyclerView), car).performClick();
        return step(app, step);
    }

    /** Opens a step of the order's flow from its order page. */
    private static AppDriver step(AppDriver app, int step) throws Exception {
        OrderMenuFragment menu = app.waitFor(OrderMenuFragment.class);
        assertNotNull(menu);
        app.settle();
        // The order page lists its flow steps in a RecyclerView. The step index picks the row, so
        // 0 opens the ring check and 1 the pre-check home in the tests below.
        AppDriver.row((RecyclerView) menu.getView().findViewById(R.id.recyclerview), step).performClick();
        return app;
    }

    /** The front desk receives the car at 接车 at 36500 km with a trouble, and opens a step of its order. */
    private static AppDriver receive(String plate, int step) throws Exception {
        // The mileage is entered as 36500, which the pre-check home later shows as 36500KM.
        AppDriver app = ReceptionTest.openReception(plate, "13800000002", "rec123");
        ((EditText) app.activity().findViewById(R.id.merlageValue)).setText("36500");
        app.activity().findViewById(R.id.troubleValueLayout).performClick();
        app.settle();
        // The trouble is typed into the latest dialog and confirmed with its right button, before
        // the reception is confirmed and the order page opens.
        Dialog trouble = ShadowDialog.getLatestDialog();
        ((EditText) trouble.findViewById(R.id.edt_trouble)).setText("怠速抖动");
        trouble.findViewById(R.id.rightButton).performClick();
        app.settle();
        app.activity().findViewById(R.id.img_confirm).performClick();
        return step(app, step);
    }

    /**
     * Expects two programs on the pre-check home and opens the first. It returns the scheme's tab
     * fragment once both the scheme page and its tab are up.
     */
    private static PreviewSchemeTabFragment openScheme(AppDriver app) throws Exception {
        PreviewHomeFragment home = app.waitFor(PreviewHomeFragment.class);
        assertNotNull(home);
        app.settle();
        RecyclerView programs = home.getView().findViewById(R.id.recyclerView);
        assertEquals(2, programs.getAdapter().getItemCount());
        AppDriver.row(programs, 0).performClick();
        assertNotNull(app.waitFor(PreviewSchemeFragment.class));
        PreviewSchemeTabFragment tab = app.waitFor(PreviewSchemeTabFragment.class);
        assertNotNull(tab);
        app.settle();
        return tab;
    }

    /**
     * Fetches ord-p's detect report and turns each escaped quote (backslash and quote) into a
     * plain quote. After that, assertions can match plain JSON fragments such as "status":1.
     */
    private static String report() throws Exception {
        return AppDriver.get("mobile/def/precheck/detectReport?orderUuid=ord-p").replace("\\\"", "\"");
    }

    @Test
    public void marksTheUncheckedItemsOfASchemeNormalAndFinishesTheReport() throws Exception {
        AppDriver app = openStep(1);
        PreviewSchemeTabFragment tab = openScheme(app);
        app.screenshot("precheck-scheme");
        RecyclerView items = tab.getView().findViewById(R.id.recyclerView);
        assertEquals(2, items.getAdapter().getItemCount());
        // The full-check button marks every unchecked item of the scheme. The saved report is
        // expected to hold items 701 and 702 with result 0.
        app.activity().findViewById(R.id.btn_fullCheck).performClick();
        app.settle();
        String saved = report();
        // The trailing comma in each match keeps 701 from matching a longer id such as 7011.
        assertTrue(saved, saved.contains("\"detectItemId\":701,") && saved.contains("\"detectItemId\":702,"));
        assertTrue(saved, saved.contains("\"detectItemResult\":0"));

        // The scheme page's right view opens the report page.
        app.waitFor(PreviewSchemeFragment.class).getRightView().performClick();
        TestReportFragment report = app.waitFor(TestReportFragment.class);
        assertNotNull(report);
        app.settle();
        app.screenshot("precheck-report");
        // Finishing the test is expected to set the saved report's status to 1.
        report.getView().findViewById(R.id.btn_test_finish).performClick();
        app.settle();
        assertTrue(report(), report().contains("\"status\":1"));

        // the stand-in printer is refused; the report the print reads carries the checker and the items' names
        printAll(app, report);
        // Reads the report again after printing, so the checks below see what the print step read.
        String printed = report();
        assertTrue(printed, printed.contains("\"detectReportCreator\":\"李接待\"") && printed.contains("\"detectItemName\":\"机油液位\"")
                && printed.contains("\"detectItemName\":\"冷却液\""));
    }

    @Test
    public void definesACheckOfItsOwnOnlyWithANameAndAFault() throws Exception {
        AppDriver app = openStep(1);
        PreviewSchemeTabFragment tab = openScheme(app);
        FragmentActivity schemePage = app.activity();
        // Opens the page for defining a check of the scheme's own.
        tab.getView().findViewById(R.id.txt_define_check).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof PreviewDefineCheckActivity);
        PreviewDefineCheckActivity define = (PreviewDefineCheckActivity) app.activity();
        EditText name = define.findViewById(R.id.edt_check_name);
        ((EditText) define.findViewById(R.id.edt_breakdown)).setText("油底壳渗油");
        define.findViewById(R.id.txt_breakdown).performClick();
        app.settle();
        // Saving a fault with no name puts the error on the name field.
        assertEquals("输入检测项", String.valueOf(name.getError()));
        // Fails with the message sent if the fault text already reached the report, because
        // assertNull only passes on null.
        assertNull(AppDriver.get("mobile/def/precheck/detectReport").contains("油底壳渗油") ? "sent" : null);

        // A repair item of its own, advised with the check.
        define.findViewById(R.id.txt_create_item).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof PreviewCreateItemActivity);
        PreviewCreateItemActivity create = (PreviewCreateItemActivity) app.activity();
        ((EditText) create.findViewById(R.id.edt_item_name)).setText("更换油底壳垫");
        ((EditText) create.findViewById(R.id.edt_time_free)).setText("120");
        // Saving without a category only shows a toast and keeps the page open.
        create.findViewById(R.id.btn_common).performClick();
        app.settle();
        assertEquals("请选择项目分类", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.txt_item_split).performClick();
        app.settle();
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Picks the category at list position 3. The service item saved later is expected to carry
        // parentNo 4.
        kinds.performItemClick(kinds, 3, 3);
        create.findViewById(R.id.btn_common).performClick();
        app.settle();
        assertTrue(create.isFinishing());
        // Hands the finished create page's result back to the define page, which then shows the
        // item's name.
        shadowOf(define).receiveResult(new Intent(define, PreviewCreateItemActivity.class),
                shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        assertEquals("更换油底壳垫", ((TextView) define.findViewById(R.id.txt_repair_item)).getText().toString());

        // With a name now set, the same fault tap saves the check and closes the page.
        name.setText("油底壳");
        define.findViewById(R.id.txt_breakdown).performClick();
        app.settle();
        assertTrue(define.isFinishing());
        // Returns the define page's result to the scheme page, which must have been captured
        // before the define page opened.
        shadowOf(schemePage).receiveResult(new Intent(schemePage, PreviewDefineCheckActivity.class),
                shadowOf(define).getResultCode(), shadowOf(define).getResultIntent());
        app.settle();
        String saved = report();
        // The saved report must hold the own check's name, result 2 for the fault and the advised
        // item's name.
        assertTrue(saved, saved.contains("\"detectItemName\":\"油底壳\"") && saved.contains("\"detectItemResult\":2")
                && saved.contains("\"adviseItem\":\"更换油底壳垫\""));
        // The service item list is read without report()'s unescaping, so the match keeps its
        // escaped quotes.
        assertTrue(AppDriver.get("mobile/def/sp/service_item").contains("\\\"parentNo\\\":4"));
        // The scheme tab's own-check list must now hold exactly the one check defined here.
        RecyclerView own = tab.getView().findViewById(R.id.recyclerView_define);
        assertEquals(1, own.getAdapter().getItemCount());
    }

    /** Opens an item of the scheme tab, picks its first phenomenon and saves it with the button named. */
    private static void markFirstPhenomenon(AppDriver app, PreviewSchemeTabFragment tab, int position, int button) throws Exception {
        // The activity is taken from the tab before any tap, so the detail page's result can be
        // handed back to the scheme page.
        FragmentActivity schemePage = tab.getActivity();
        AppDriver.row((RecyclerView) tab.getView().findViewById(R.id.recyclerView), position).performClick();
        app.settle();
        PreviewCheckDetailActivity detail = (PreviewCheckDetailActivity) app.activity();
        // Row 0 picks the item's first phenomenon before the save button is tapped.
        AppDriver.row((RecyclerView) detail.findViewById(R.id.recyclerView_check), 0).performClick();
        detail.findViewById(button).performClick();
        app.settle();
        // The attention button opens a reminder dialog. It is filled with 50 km a day and 500 km
        // left; the tests expect the list to show 10天 and 500KM, since 500 / 50 = 10.
        if (button == R.id.txt_attention) {
            PreviewRemindDialog remind = AppDriver.dialog(PreviewRemindDialog.class);
            ((EditText) remind.findViewById(R.id.edt_km)).setText("50");
            ((EditText) remind.findViewById(R.id.edt_km_remind)).setText("500");
            remind.findViewById(R.id.btn_save).performClick();
            app.settle();
        }
        // The detail page must be closing after the save, or the result handed back below would be
        // empty.
        assertTrue(detail.isFinishing());
        shadowOf(schemePage).receiveResult(new Intent(schemePage, PreviewCheckDetailActivity.class),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        app.settle();
    }

    /** 打印 → 打印全部 on the report reaches the stand-in printer, which refuses. */
    private static void printAll(AppDriver app, TestReportFragment report) throws Exception {
        report.getView().findViewById(R.id.btn_print).performClick();
        app.settle();
        // Row 0 of the print dialog is 打印全部.
        AppDriver.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).performClick(); // 打印全部
        String refused = "联机失败,请检查打印机的蓝牙和手机是否配对";
        // Settles up to 20 times until the connection-failure toast appears. The bound keeps a
        // missing toast from looping forever.
        for (int i = 0; i < 20 && !ShadowToast.showedToast(refused); i++) {
            app.settle();
        }
        // On failure the message shows the latest toast text instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(refused));
    }

    /** Opens the scheme page's 底盘 tab. */
    private static PreviewSchemeTabFragment openChassis(AppDriver app) throws Exception {
        openScheme(app);
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
        app.settle();
        PreviewSchemeTabFragment chassis = null;
        // Several tab fragments can be attached to the pager at once. The one whose user-visible
        // hint is set is the selected tab; if more than one has it, the last one wins. If none
        // does, null is returned.
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof PreviewSchemeTabFragment && f.getUserVisibleHint()) {
                chassis = (PreviewSchemeTabFragment) f;
            }
        }
        return chassis;
    }

    @Test
    public void schemeListShowsTheSavedReminderAndFault() throws Exception {
        AppDriver app = openStep(1);
        PreviewSchemeTabFragment chassis = openChassis(app);
        RecyclerView items = chassis.getView().findViewById(R.id.recyclerView);
        // The chassis tab holds the two seeded items 721 and 722.
        assertEquals(2, items.getAdapter().getItemCount());
        // Item 0 gets a reminder and item 1 a fault, so each row shows a different status below.
        markFirstPhenomenon(app, chassis, 0, R.id.txt_attention); // 50 km a day, 500 km left
        markFirstPhenomenon(app, chassis, 1, R.id.txt_breakdown);

        TextView remind = AppDriver.row(items, 0).findViewById(R.id.txt_time_KM);
        assertTrue(remind.isShown());
        // Shows 10 days and 500 km, derived from 50 km a day and 500 km left.
        assertEquals("10天\n500KM", remind.getText().toString());
        TextView fault = AppDriver.row(items, 1).findViewById(R.id.txt_preview_status);
        assertTrue(fault.isShown());
        // A fault row shows the chosen phenomenon's description.
        assertEquals("胎侧鼓包", fault.getText().toString());
    }

    @Test
    public void aReopenedPreCheckShowsItsMarksAndFaultCountAndPrints() throws Exception {
        // Uses car row 1 and step 1, the pre-check home of the second car in the list.
        AppDriver app = openStep(1, 1);
        app.waitFor(PreviewHomeFragment.class).getView().findViewById(R.id.txt_remark).performClick();
        app.settle();
        TextView remark = ShadowDialog.getLatestDialog().findViewById(R.id.edt_remark);
        remark.setText("下次换刹车片");
        ((android.view.View) remark.getParent()).findViewById(R.id.leftButton).performClick(); // 提交后返回, not the header's
        app.settle();
        PreviewSchemeTabFragment chassis = openChassis(app);
        markFirstPhenomenon(app, chassis, 0, R.id.txt_attention);
        markFirstPhenomenon(app, chassis, 1, R.id.txt_breakdown);

        // Launching again from scratch shows what was saved, not what is kept on the current
        // screen.
        app = openStep(1, 1); // left and opened again
        PreviewHomeFragment home = app.waitFor(PreviewHomeFragment.class);
        app.settle();
        TextView tag = AppDriver.row((RecyclerView) home.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.txt_tag);
        // Only item 1 was marked as a fault (item 0 got a reminder), so the program row counts one
        // fault.
        assertEquals("故障1", tag.getText().toString());
        assertEquals("下次换刹车片", ((TextView) home.getView().findViewById(R.id.txt_remark)).getText().toString());
        RecyclerView items = openChassis(app).getView().findViewById(R.id.recyclerView);
        assertEquals("10天\n500KM", ((TextView) AppDriver.row(items, 0).findViewById(R.id.txt_time_KM)).getText().toString());
        assertEquals("胎侧鼓包", ((TextView) AppDriver.row(items, 1).findViewById(R.id.txt_preview_status)).getText().toString());

        app.waitFor(PreviewSchemeFragment.class).getRightView().performClick();
        TestReportFragment report = app.waitFor(TestReportFragment.class);
        app.settle();
        printAll(app, report);
    }

    @Test
    public void ringCheckMarksAFaultOnlyWithAPhenomenon() throws Exception {
        // Step 0 opens the ring check.
        AppDriver app = openStep(0);
        assertNotNull(app.waitFor(PreviewRingCheckFragment.class));
        PreviewRingCheckTabFragment tab = app.waitFor(PreviewRingCheckTabFragment.class);
        assertNotNull(tab);
        app.settle();
        app.screenshot("precheck-ring");
        FragmentActivity ringPage = app.activity();
        RecyclerView items = tab.getView().findViewById(R.id.recyclerView);
        assertEquals(2, items.getAdapter().getItemCount());
        AppDriver.row(items, 0).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof PreviewCheckDetailActivity);
        PreviewCheckDetailActivity detail = (PreviewCheckDetailActivity) app.activity();
        // Saving a fault before any phenomenon is picked must only show a toast and keep the page
        // open.
        detail.findViewById(R.id.txt_breakdown).performClick();
        app.settle();
        assertEquals("请选择检测现象", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());

        // After picking the first phenomenon, the same fault tap saves and closes the page.
        AppDriver.row((RecyclerView) detail.findViewById(R.id.recyclerView_check), 0).performClick();
        detail.findViewById(R.id.txt_breakdown).performClick();
        app.settle();
        assertTrue(detail.isFinishing());
        shadowOf(ringPage).receiveResult(new Intent(ringPage, PreviewCheckDetailActivity.class),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        app.settle();
        // Marks the ring check's remaining items as normal. The report is then expected to hold
        // item 802 as well as the fault with phenomenon 9001.
        ringPage.findViewById(R.id.txt_uncheck_normal).performClick();
        app.settle();
        String saved = report();
        assertTrue(saved, saved.contains("\"detectItemResult\":2") && saved.contains("\"phenomenonId\":9001"));
        assertTrue(saved, saved.contains("\"detectItemId\":802"));
    }

    /** A car received at 接车 opens its pre-check with the shop's programs, its mileage and trouble; before a save no report is shown. */
    @Test
    public void aReceivedCarsPreCheckShowsTheShopsProgramsItsMileageAndTrouble() throws Exception {
        // The car is received at 36500 km with a trouble; its order then opens at step 1.
        AppDriver app = receive("沪C30003", 1);
        View home = app.waitFor(PreviewHomeFragment.class).getView();
        app.settle();
        app.screenshot("precheck-received");
        assertEquals("36500KM", ((TextView) home.findViewById(R.id.txt_km)).getText().toString());
        assertEquals("怠速抖动", ((TextView) home.findViewById(R.id.txt_breakdown)).getText().toString());
        RecyclerView programs = home.findViewById(R.id.recyclerView);
        assertEquals(2, programs.getAdapter().getItemCount());
        // Row 1 of the programs is the ring check.
        AppDriver.row(programs, 1).performClick(); // 环车检查
        PreviewRingCheckTabFragment ring = app.waitFor(PreviewRingCheckTabFragment.class);
        app.settle();
        assertEquals(2, ((RecyclerView) ring.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        app.waitFor(PreviewRingCheckFragment.class).getRightView().performClick(); // 检测报告
        TestReportFragment report = app.waitFor(TestReportFragment.class);
        app.settle();
        // Printing before any save shows a please-wait toast instead of the print dialog.
        report.getView().findViewById(R.id.btn_print).performClick();
        assertEquals("正在查询数据,请稍后", ShadowToast.getTextOfLatestToast());
    }

    /** The report of a car received at 接车 carries the car's brand, as its SMS share tells the owner. */
    @Test
    public void aReceivedCarsReportCarriesItsBrand() throws Exception {
        // This time the order opens at step 0, the ring check.
        AppDriver app = receive("沪C40004", 0); // 环检
        assertNotNull(app.waitFor(PreviewRingCheckTabFragment.class));
        app.settle();
        // Marks all items normal so the report page has a saved report to share.
        app.activity().findViewById(R.id.txt_uncheck_normal).performClick();
        app.settle();
        app.waitFor(PreviewRingCheckFragment.class).getRightView().performClick();
        TestReportFragment report = app.waitFor(TestReportFragment.class);
        app.settle();
        // Grants SEND_SMS before sharing, so the SMS path can start its activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        report.getRightView().performClick(); // 分享
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_sendMsg).performClick();
        // Reads the sms_body extra of the activity the share started. The text must name the owner
        // and carry the model label and plate from car-s's file.
        String sms = shadowOf(app.activity()).getNextStartedActivity().getStringExtra("sms_body");
        assertTrue(sms, sms.startsWith("王九,您好，请及时查看您的爱车凯美瑞 2.5L沪C40004的电子检查报告"));
    }

    /** An item with a photo on the server: each tap on its photo count shows that photo once in the gallery. */
    @Test
    public void theServerPhotoOfAnItemShowsOnceOnEachTap() throws Exception {
        // Gives item 702 one server photo before the app opens.
        AppDriver.put("mobile/def/precheck/item/702", "{\"pics\":\"cool-702.jpg\"}");
        AppDriver app = openStep(1);
        PreviewSchemeTabFragment tab = openScheme(app);
        AppDriver.row((RecyclerView) tab.getView().findViewById(R.id.recyclerView), 1).performClick(); // 冷却液
        app.settle();
        PreviewCheckDetailActivity detail = (PreviewCheckDetailActivity) app.activity();
        // Taps the photo count twice. getNextStartedActivity removes each intent it returns, so
        // each round checks only its own tap, and both must list one URL. A second tap that added
        // the photo again would give 2.
        for (int tap = 0; tap < 2; tap++) {
            AppDriver.click(detail.findViewById(R.id.lyt_photoCount));
            assertEquals(1, shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("urlList").size());
        }
    }

    /** Opens the scheme's item at the position named. */
    private static PreviewCheckDetailActivity openItem(AppDriver app, int position) throws Exception {
        AppDriver.row((RecyclerView) openScheme(app).getView().findViewById(R.id.recyclerView), position).performClick();
        app.settle();
        return (PreviewCheckDetailActivity) app.activity();
    }

    /** Taps the item's own phenomenon, the last row, and saves the text as normal. */
    private static void saveOwnNormal(AppDriver app, PreviewCheckDetailActivity detail, String text) throws Exception {
        RecyclerView check = detail.findViewById(R.id.recyclerView_check);
        // The last row of the phenomenon list is the entry for a phenomenon of the item's own.
        AppDriver.row(check, check.getAdapter().getItemCount() - 1).performClick();
        app.settle(); // the dialog on screen, so its taps are taken
        PreviewDefinePhenomenonDialog own = AppDriver.dialog(PreviewDefinePhenomenonDialog.class);
        ((EditText) own.findViewById(R.id.edt_phenomenon)).setText(text);
        // Marks the own phenomenon as normal before it is saved.
        own.findViewById(R.id.rb_normal).performClick();
        AppDriver.click(own.findViewById(R.id.btn_save));
        app.settle();
    }

    @Test
    public void aNormalPointAfterAFaultKeepsTheAddItemCell() throws Exception {
        // Gives item 701 a fault phenomenon 7011 (type 1) and a normal one 7012 (type 0). A solve
        // maps 7011 to a service item.
        AppDriver.put("mobile/def/precheck/item/701", "{\"detectPhenomenons\":[{\"detectItemId\":701,\"detectPhenomenonId\":7011,"
                + "\"detectPhenomenonDescription\":\"液位偏低\",\"checked\":0,\"detectPhenomenonType\":1},{\"detectItemId\":701,"
                + "\"detectPhenomenonId\":7012,\"detectPhenomenonDescription\":\"液位正常\",\"checked\":0,\"detectPhenomenonType\":0}],"
                + "\"detectSolves\":[{\"detectPhenomenonId\":\"7011\",\"serviceItemNo\":31,\"serviceItemName\":\"添加机油\"}]}");
        AppDriver app = openStep(1);
        PreviewCheckDetailActivity detail = openItem(app, 0); // 机油液位
        RecyclerView check = detail.findViewById(R.id.recyclerView_check);
        RecyclerView repair = detail.findViewById(R.id.recyclerView_item);
        // Picking the fault shows two repair rows: the solve's service item and one more row.
        AppDriver.row(check, 0).performClick(); // 液位偏低
        assertEquals(2, repair.getAdapter().getItemCount());
        // Switching to the normal phenomenon leaves one repair row, and that row must be the 自定义项目
        // cell.
        AppDriver.row(check, 1).performClick(); // 液位正常
        assertEquals(1, repair.getAdapter().getItemCount());
        assertEquals("自定义项目", ((TextView) AppDriver.row(repair, 0).findViewById(R.id.txt_reason)).getText().toString());
    }

    @Test
    public void anItemWithChildItemsIsSavedNormalWithItsOwnPhenomenon() throws Exception {
        // Gives item 802 child items: one child with one fault phenomenon.
        AppDriver.put("mobile/def/precheck/item/802", "{\"hasSubItems\":1,\"childDetectItems\":[{\"childItemId\":8021,\"childItemName\":\"门锁\","
                + "\"childPhenomenons\":[{\"detectItemId\":8021,\"detectPhenomenonId\":80211,\"detectPhenomenonDescription\":\"锁不住\","
                + "\"checked\":0,\"detectPhenomenonType\":1}]}]}");
        AppDriver app = openStep(0);
        PreviewRingCheckTabFragment tab = app.waitFor(PreviewRingCheckTabFragment.class);
        app.settle();
        // Row 1 of the ring check is item 802, which has child items.
        AppDriver.row((RecyclerView) tab.getView().findViewById(R.id.recyclerView), 1).performClick(); // 左前门
        app.settle();
        PreviewCheckDetailActivity detail = (PreviewCheckDetailActivity) app.activity();
        saveOwnNormal(app, detail, "门边胶条完好");
        // Saves the item as normal after its own phenomenon was added. The report must then hold
        // that phenomenon's description.
        detail.findViewById(R.id.btn_normal).performClick();
        app.settle();
        assertTrue(detail.isFinishing());
        String saved = report();
        assertTrue(saved, saved.contains("\"phenomenonDescription\":\"门边胶条完好\""));
    }

    @Test
    public void aDeletedOwnPhenomenonIsNotSavedWithANormalItem() throws Exception {
        AppDriver app = openStep(1);
        PreviewCheckDetailActivity detail = openItem(app, 1); // 冷却液
        saveOwnNormal(app, detail, "液位正常");
        RecyclerView check = detail.findViewById(R.id.recyclerView_check);
        // Row 1 of the phenomenon list is tapped to open the own phenomenon's dialog again, so it
        // can be deleted.
        AppDriver.row(check, 1).performClick();
        app.settle();
        AppDriver.click(AppDriver.dialog(PreviewDefinePhenomenonDialog.class).findViewById(R.id.btn_delete));
        app.settle();
        detail.findViewById(R.id.btn_normal).performClick();
        app.settle();
        assertTrue(detail.isFinishing());
        String saved = report();
        // The item must still be saved (the comma keeps 702 from matching a longer id), while no
        // 自定义现象 text may reach the report.
        assertTrue(saved, saved.contains("\"detectItemId\":702,") && !saved.contains("自定义现象"));
    }
}
