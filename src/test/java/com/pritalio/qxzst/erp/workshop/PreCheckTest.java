package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The front desk's pre-check of a car: a scheme, a check of its own, the ring check and the printed report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreCheckTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-p\",\"carUuid\":\"car-p\",\"plateNo\":\"沪A10001\",\"status\":0,"
                + "\"ownerId\":401,\"name\":\"周六\",\"mobile\":\"13900001111\",\"brandName\":\"别克\",\"estimateTime\":4102444800000},"
                + "{\"uuid\":\"ord-q\",\"carUuid\":\"car-q\",\"plateNo\":\"沪B20002\",\"status\":0,"
                + "\"ownerId\":402,\"name\":\"吴七\",\"mobile\":\"13900002222\",\"estimateTime\":4102444800000}]");
        AppDriver.seed("mobile/def/precheck/programs", "[{\"orderUuid\":\"ord-p\",\"detectReportId\":0,\"detectPrograms\":["
                + "{\"detectProgramId\":7,\"detectProgramName\":\"常规保养检查\",\"stage\":1},"
                + "{\"detectProgramId\":8,\"detectProgramName\":\"环车检查\",\"stage\":0}]}]");
        AppDriver.seed("mobile/def/precheck/appearance", "[{\"orderUuid\":\"ord-p\",\"programId\":8,\"detectReportId\":0}]");
        AppDriver.seed("mobile/def/precheck/classify", "[{\"detectClassifyId\":71,\"detectClassifyName\":\"发动机舱\",\"stage\":1,\"programId\":7},"
                + "{\"detectClassifyId\":72,\"detectClassifyName\":\"底盘\",\"stage\":1,\"programId\":7},"
                + "{\"detectClassifyId\":81,\"detectClassifyName\":\"外观\",\"stage\":0,\"programId\":8}]");
        AppDriver.seed("mobile/def/precheck/items", "["
                + "{\"detectItemId\":701,\"detectItemName\":\"机油液位\",\"criterion\":\"在刻度之间\",\"classifyId\":71,\"programId\":7,\"stage\":1},"
                + "{\"detectItemId\":702,\"detectItemName\":\"冷却液\",\"classifyId\":71,\"programId\":7,\"stage\":1},"
                + "{\"detectItemId\":801,\"detectItemName\":\"前保险杠\",\"classifyId\":81,\"programId\":8,\"stage\":0},"
                + "{\"detectItemId\":802,\"detectItemName\":\"左前门\",\"classifyId\":81,\"programId\":8,\"stage\":0},"
                + "{\"detectItemId\":721,\"detectItemName\":\"刹车片\",\"classifyId\":72,\"programId\":7,\"stage\":1},"
                + "{\"detectItemId\":722,\"detectItemName\":\"轮胎\",\"classifyId\":72,\"programId\":7,\"stage\":1}]");
        AppDriver.seed("mobile/def/precheck/item", "[{\"detectItemId\":801,\"hasSubItems\":0,\"detectItemCriterion\":\"无划痕\","
                + "\"detectPhenomenons\":[{\"detectItemId\":801,\"detectPhenomenonId\":9001,\"detectPhenomenonDescription\":\"划痕\",\"checked\":0,\"detectPhenomenonType\":1},"
                + "{\"detectItemId\":801,\"detectPhenomenonId\":9002,\"detectPhenomenonDescription\":\"凹陷\",\"checked\":0,\"detectPhenomenonType\":1}]},"
                + "{\"detectItemId\":721,\"hasSubItems\":0,\"detectPhenomenons\":[{\"detectItemId\":721,\"detectPhenomenonId\":9101,"
                + "\"detectPhenomenonDescription\":\"磨损过半\",\"checked\":0,\"detectPhenomenonType\":1}]},"
                + "{\"detectItemId\":722,\"hasSubItems\":0,\"detectPhenomenons\":[{\"detectItemId\":722,\"detectPhenomenonId\":9201,"
                + "\"detectPhenomenonDescription\":\"胎侧鼓包\",\"checked\":0,\"detectPhenomenonType\":1}]}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    static AppDriver openStep(int step) throws Exception {
        return openStep(0, step);
    }

    /** The front desk opens the pre-check list, a car in it, and a step of its flow. */
    static AppDriver openStep(int car, int step) throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.activity().findViewById(R.id.yujianButton).performClick();
        assertNotNull(app.waitFor(T3AllCarOrderListInWorkFragment.class));
        app.settle();
        AppDriver.row((RecyclerView) app.activity().findViewById(R.id.recyclerView), car).performClick();
        OrderMenuFragment menu = app.waitFor(OrderMenuFragment.class);
        assertNotNull(menu);
        app.settle();
        AppDriver.row((RecyclerView) menu.getView().findViewById(R.id.recyclerview), step).performClick();
        return app;
    }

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
        app.activity().findViewById(R.id.btn_fullCheck).performClick();
        app.settle();
        String saved = report();
        assertTrue(saved, saved.contains("\"detectItemId\":701,") && saved.contains("\"detectItemId\":702,"));
        assertTrue(saved, saved.contains("\"detectItemResult\":0"));

        app.waitFor(PreviewSchemeFragment.class).getRightView().performClick();
        TestReportFragment report = app.waitFor(TestReportFragment.class);
        assertNotNull(report);
        app.settle();
        app.screenshot("precheck-report");
        report.getView().findViewById(R.id.btn_test_finish).performClick();
        app.settle();
        assertTrue(report(), report().contains("\"status\":1"));

        // the stand-in printer is refused; the report the print reads carries the checker and the items' names
        printAll(app, report);
        String printed = report();
        assertTrue(printed, printed.contains("\"detectReportCreator\":\"李接待\"") && printed.contains("\"detectItemName\":\"机油液位\"")
                && printed.contains("\"detectItemName\":\"冷却液\""));
    }

    @Test
    public void definesACheckOfItsOwnOnlyWithANameAndAFault() throws Exception {
        AppDriver app = openStep(1);
        PreviewSchemeTabFragment tab = openScheme(app);
        FragmentActivity schemePage = app.activity();
        tab.getView().findViewById(R.id.txt_define_check).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof PreviewDefineCheckActivity);
        PreviewDefineCheckActivity define = (PreviewDefineCheckActivity) app.activity();
        EditText name = define.findViewById(R.id.edt_check_name);
        ((EditText) define.findViewById(R.id.edt_breakdown)).setText("油底壳渗油");
        define.findViewById(R.id.txt_breakdown).performClick();
        app.settle();
        assertEquals("输入检测项", String.valueOf(name.getError()));
        assertNull(AppDriver.get("mobile/def/precheck/detectReport").contains("油底壳渗油") ? "sent" : null);

        // A repair item of its own, advised with the check.
        define.findViewById(R.id.txt_create_item).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof PreviewCreateItemActivity);
        PreviewCreateItemActivity create = (PreviewCreateItemActivity) app.activity();
        ((EditText) create.findViewById(R.id.edt_item_name)).setText("更换油底壳垫");
        ((EditText) create.findViewById(R.id.edt_time_free)).setText("120");
        create.findViewById(R.id.btn_common).performClick();
        app.settle();
        assertEquals("请选择项目分类", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.txt_item_split).performClick();
        app.settle();
        ListView kinds = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        kinds.performItemClick(kinds, 3, 3);
        create.findViewById(R.id.btn_common).performClick();
        app.settle();
        assertTrue(create.isFinishing());
        shadowOf(define).receiveResult(new Intent(define, PreviewCreateItemActivity.class),
                shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        assertEquals("更换油底壳垫", ((TextView) define.findViewById(R.id.txt_repair_item)).getText().toString());

        name.setText("油底壳");
        define.findViewById(R.id.txt_breakdown).performClick();
        app.settle();
        assertTrue(define.isFinishing());
        shadowOf(schemePage).receiveResult(new Intent(schemePage, PreviewDefineCheckActivity.class),
                shadowOf(define).getResultCode(), shadowOf(define).getResultIntent());
        app.settle();
        String saved = report();
        assertTrue(saved, saved.contains("\"detectItemName\":\"油底壳\"") && saved.contains("\"detectItemResult\":2")
                && saved.contains("\"adviseItem\":\"更换油底壳垫\""));
        assertTrue(AppDriver.get("mobile/def/sp/service_item").contains("\\\"parentNo\\\":4"));
        RecyclerView own = tab.getView().findViewById(R.id.recyclerView_define);
        assertEquals(1, own.getAdapter().getItemCount());
    }

    /** Opens an item of the scheme tab, picks its first phenomenon and saves it with the button named. */
    private static void markFirstPhenomenon(AppDriver app, PreviewSchemeTabFragment tab, int position, int button) throws Exception {
        FragmentActivity schemePage = tab.getActivity();
        AppDriver.row((RecyclerView) tab.getView().findViewById(R.id.recyclerView), position).performClick();
        app.settle();
        PreviewCheckDetailActivity detail = (PreviewCheckDetailActivity) app.activity();
        AppDriver.row((RecyclerView) detail.findViewById(R.id.recyclerView_check), 0).performClick();
        detail.findViewById(button).performClick();
        app.settle();
        if (button == R.id.txt_attention) {
            PreviewRemindDialog remind = AppDriver.dialog(PreviewRemindDialog.class);
            ((EditText) remind.findViewById(R.id.edt_km)).setText("50");
            ((EditText) remind.findViewById(R.id.edt_km_remind)).setText("500");
            remind.findViewById(R.id.btn_save).performClick();
            app.settle();
        }
        assertTrue(detail.isFinishing());
        shadowOf(schemePage).receiveResult(new Intent(schemePage, PreviewCheckDetailActivity.class),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        app.settle();
    }

    /** 打印 → 打印全部 on the report reaches the stand-in printer, which refuses. */
    private static void printAll(AppDriver app, TestReportFragment report) throws Exception {
        report.getView().findViewById(R.id.btn_print).performClick();
        app.settle();
        AppDriver.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 0).performClick(); // 打印全部
        String refused = "联机失败,请检查打印机的蓝牙和手机是否配对";
        for (int i = 0; i < 20 && !ShadowToast.showedToast(refused); i++) {
            app.settle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(refused));
    }

    /** Opens the scheme page's 底盘 tab. */
    private static PreviewSchemeTabFragment openChassis(AppDriver app) throws Exception {
        openScheme(app);
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
        app.settle();
        PreviewSchemeTabFragment chassis = null;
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
        assertEquals(2, items.getAdapter().getItemCount());
        markFirstPhenomenon(app, chassis, 0, R.id.txt_attention); // 50 km a day, 500 km left
        markFirstPhenomenon(app, chassis, 1, R.id.txt_breakdown);

        TextView remind = AppDriver.row(items, 0).findViewById(R.id.txt_time_KM);
        assertTrue(remind.isShown());
        assertEquals("10天\n500KM", remind.getText().toString());
        TextView fault = AppDriver.row(items, 1).findViewById(R.id.txt_preview_status);
        assertTrue(fault.isShown());
        assertEquals("胎侧鼓包", fault.getText().toString());
    }

    @Test
    public void aReopenedPreCheckShowsItsMarksAndFaultCountAndPrints() throws Exception {
        AppDriver.seed("mobile/def/precheck/programs", "[{\"orderUuid\":\"ord-q\",\"detectReportId\":0,\"detectPrograms\":["
                + "{\"detectProgramId\":7,\"detectProgramName\":\"常规保养检查\",\"stage\":1},"
                + "{\"detectProgramId\":8,\"detectProgramName\":\"环车检查\",\"stage\":0}]}]");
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

        app = openStep(1, 1); // left and opened again
        PreviewHomeFragment home = app.waitFor(PreviewHomeFragment.class);
        app.settle();
        TextView tag = AppDriver.row((RecyclerView) home.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.txt_tag);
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
        detail.findViewById(R.id.txt_breakdown).performClick();
        app.settle();
        assertEquals("请选择检测现象", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());

        AppDriver.row((RecyclerView) detail.findViewById(R.id.recyclerView_check), 1).performClick();
        detail.findViewById(R.id.txt_breakdown).performClick();
        app.settle();
        assertTrue(detail.isFinishing());
        shadowOf(ringPage).receiveResult(new Intent(ringPage, PreviewCheckDetailActivity.class),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        app.settle();
        ringPage.findViewById(R.id.txt_uncheck_normal).performClick();
        app.settle();
        String saved = report();
        assertTrue(saved, saved.contains("\"detectItemResult\":2") && saved.contains("\"phenomenonId\":9002"));
        assertTrue(saved, saved.contains("\"detectItemId\":802"));
    }
}
