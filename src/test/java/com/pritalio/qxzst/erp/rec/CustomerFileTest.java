/*
 * Drives the app under Robolectric through the customer-files screens reached from a received
 * car's order page: owner, pay, licence, car, tyre and insurance tabs, and the merge of two car
 * files. The server is started and seeded once for the class with cars, owner records, tyres, a
 * car model and a front-desk login. Every test then receives a car by plate through openFiles,
 * acts on a tab or a dialog, lets the app settle, and reads the outcome back from the server with
 * AppDriver.get or owner. Seeded records are shared by all tests, and each test receives plates no
 * other test uses, though several cars share owners 301 and 302.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.doc.CarBaseInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.CarBaseTyreInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.CarSecureInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.CustomerFilesFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.ManBaseInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.ManDriveInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.ManPayInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.MergeFilesActivity;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The customer files of a received car: owner, pay, licences, car, tyres; merging two files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerFileTest {

    /**
     * Runs once for the whole class, so every test sees the same server and the changes earlier
     * tests made to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // Cars are keyed by uuid and plate, and several share an ownerId. car-m has its own price,
        // car-n only a modelId and car-o neither; theCarTabShowsTheModelAndPrice depends on these
        // three cases.
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B12345\",\"name\":\"张三\","
                + "\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":301},"
                + "{\"uuid\":\"car-b\",\"plateNo\":\"粤B67890\",\"name\":\"李四\",\"mobile\":\"13933334444\","
                + "\"vin\":\"LFV2A21K8A3654321\",\"modelLabel\":\"速腾 1.4T\",\"ownerId\":302},"
                // A car is received once; each test receives cars of its own.
                + "{\"uuid\":\"car-c\",\"plateNo\":\"粤B11111\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"name\":\"张三\",\"mobile\":\"13911112222\",\"ownerId\":301},"
                + "{\"uuid\":\"car-d\",\"plateNo\":\"粤B22222\",\"vin\":\"LFV2A21K8A3654321\",\"modelLabel\":\"朗逸 1.6L\",\"name\":\"李四\",\"mobile\":\"13933334444\",\"ownerId\":302},"
                + "{\"uuid\":\"car-e\",\"plateNo\":\"粤B33333\",\"vin\":\"LFV2A21K8A3654321\",\"modelLabel\":\"朗逸 1.6L\",\"name\":\"李四\",\"mobile\":\"13933334444\",\"ownerId\":302},"
                + "{\"uuid\":\"car-f\",\"plateNo\":\"粤B44444\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"name\":\"张三\",\"mobile\":\"13911112222\",\"ownerId\":301},"
                + "{\"uuid\":\"car-g\",\"plateNo\":\"粤B55555\",\"vin\":\"LSVAA4180E2100001\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"name\":\"张三\",\"mobile\":\"13911112222\",\"ownerId\":301,\"price\":120000},"
                + "{\"uuid\":\"car-h\",\"plateNo\":\"粤B66666\",\"vin\":\"LFV2A21K8A3600002\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"name\":\"张三\",\"mobile\":\"13911112222\",\"ownerId\":301,\"price\":120000},"
                + "{\"uuid\":\"car-i\",\"plateNo\":\"粤B77777\",\"vin\":\"LSVAA4180E2100003\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"name\":\"王五\",\"mobile\":\"13955556666\",\"ownerId\":303},"
                + "{\"uuid\":\"car-j\",\"plateNo\":\"粤B88888\",\"vin\":\"LSVAA4180E2100004\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"name\":\"张三\",\"mobile\":\"13911112222\",\"ownerId\":301},"
                + "{\"uuid\":\"car-k\",\"plateNo\":\"粤B99999\",\"vin\":\"LSVAA4180E2100005\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"name\":\"李四\",\"mobile\":\"13933334444\",\"ownerId\":302},"
                + "{\"uuid\":\"car-l\",\"plateNo\":\"粤B10101\",\"vin\":\"LSVAA4180E2100006\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"name\":\"张三\",\"mobile\":\"13911112222\",\"ownerId\":301},"
                + "{\"uuid\":\"car-m\",\"plateNo\":\"粤B12121\",\"vin\":\"LHGFC1650H0000007\",\"modelLabel\":\"思域 1.5T\",\"price\":150000,"
                + "\"name\":\"张三\",\"mobile\":\"13911112222\",\"ownerId\":301},"
                + "{\"uuid\":\"car-n\",\"plateNo\":\"粤B13131\",\"vin\":\"LFMAP22C0J0000008\",\"modelLabel\":\"卡罗拉 1.2T\",\"modelId\":1,"
                + "\"name\":\"李四\",\"mobile\":\"13933334444\",\"ownerId\":302},"
                + "{\"uuid\":\"car-o\",\"plateNo\":\"粤B14141\",\"vin\":\"LFV2A21K0B0000009\",\"modelLabel\":\"捷达\","
                + "\"name\":\"李四\",\"mobile\":\"13933334444\",\"ownerId\":302},"
                + "{\"uuid\":\"car-p\",\"plateNo\":\"粤B15151\",\"vin\":\"LSVAA4180E2100010\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"name\":\"赵六\",\"mobile\":\"13977778888\",\"ownerId\":304},"
                + "{\"uuid\":\"car-q\",\"plateNo\":\"粤B17171\",\"vin\":\"LSVAA4180E2100011\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"name\":\"张三\",\"mobile\":\"13911112222\",\"ownerId\":301}]");
        // The only model record; its price is what the car tab falls back to for car-n, which has
        // a modelId and no price of its own.
        AppDriver.seed("mobile/def/sp/car_model", "{\"brand\":\"丰田\",\"serial\":\"卡罗拉\",\"model\":\"卡罗拉 1.2T\","
                + "\"year\":\"2018\",\"price\":98000}");
        // Licence records start with empty dlNo for owners 301 and 302, the two owners whose cars
        // drivingLicenceNumbersAreSaved receives.
        AppDriver.seed("mobile/def/sp/owners/drive", "[{\"ownerId\":301,\"dlNo\":\"\"},{\"ownerId\":302,\"dlNo\":\"\"}]");
        // car-l's front-left wheel and spare wheel, both with empty brand codes for
        // tyreBrandsAreSavedPerWheel to fill.
        AppDriver.seed("mobile/def/car/tyre", "[{\"carUuid\":\"car-l\",\"prop\":\"左前轮\",\"brandCode\":\"\"},"
                + "{\"carUuid\":\"car-l\",\"prop\":\"备胎\",\"brandCode\":\"\"}]");
        // The order of this list matters: tyreBrandsAreSavedPerWheel picks by position, with 0 for
        // the first name and 1 for the second.
        AppDriver.seed("mobile/def/car/tyreinfo/brand", "[{\"name\":\"米其林\"},{\"name\":\"普利司通\"}]");
        // Basic files whose names and mobiles match the cars seeded under the same ownerId; the
        // owner tab reads and writes these.
        AppDriver.seed("mobile/def/sp/owners/basic", "[{\"ownerId\":301,\"name\":\"张三\",\"ownerName\":\"张三\",\"mobile\":\"13911112222\",\"gender\":1},"
                + "{\"ownerId\":302,\"name\":\"李四\",\"ownerName\":\"李四\",\"mobile\":\"13933334444\",\"gender\":0},"
                + "{\"ownerId\":303,\"name\":\"王五\",\"ownerName\":\"王五\",\"mobile\":\"13955556666\",\"gender\":1},"
                + "{\"ownerId\":304,\"name\":\"赵六\",\"ownerName\":\"赵六\",\"mobile\":\"13977778888\",\"gender\":1}]");
        // Owner 303 has no pay record. The pay tests expect 0 to become 1 for 301 and 302, and
        // 304's 0 to survive an invoice-title change.
        AppDriver.seed("mobile/def/sp/owners/pay", "[{\"ownerId\":301,\"invoiceType\":0},{\"ownerId\":302,\"invoiceType\":0},{\"ownerId\":304,\"invoiceType\":0}]");
        // A front-desk employee who may also edit car and owner files (1171, 1172).
        AppDriver.seed("mobile/def/sp/emps", "[{\"spEmpId\":12,\"empId\":112,\"empName\":\"周接待\","
                + "\"mobile\":\"13800000012\",\"password\":\"rec456\",\"shopId\":1,\"empType\":1,\"deptType\":1,"
                + "\"deptId\":1,\"deptName\":\"接待部\",\"job\":\"服务顾问\",\"userState\":\"1\",\"permissions\":"
                + "[\"1001\",\"1003\",\"1006\",\"1013\",\"1014\",\"1015\",\"1016\",\"1019\",\"1050\",\"1051\",\"1171\",\"1172\"]}]");
    }

    /**
     * Runs once after all tests, matching the single start in startServer.
     */
    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** An owner's name typed on the owner tab reaches the owner's file; an empty name is not sent. */
    @Test
    public void ownerNamesAreSavedAndAnEmptyNameIsNot() throws Exception {
        // Each case is plate, owner id and typed name. The third case types an empty name for
        // owner 301, whose car comes first in the list.
        String[][] cases = {{"粤B12345", "301", "张先生"}, {"粤B67890", "302", "李女士"}, {"粤B11111", "301", ""}};
        for (String[] c : cases) {
            // Each case logs in and receives its car afresh; the owner tab is the one that opens
            // first.
            AppDriver app = openFiles(c[0], "13800000012", "rec456");
            assertNotNull(app.waitFor(ManBaseInfoFragment.class));
            // Tapping the name row opens an input MaterialDialog, fetched as the latest dialog.
            app.activity().findViewById(R.id.ownerNameValue).performClick();
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            dialog.getInputEditText().setText(c[2]);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
            app.settle();
        }
        // Checked only after the loop, so 301 still holding the first case's name shows the third
        // case's empty name did not overwrite it.
        assertEquals("张先生", owner("basic", "301").getString("name"));
        assertEquals("李女士", owner("basic", "302").getString("name"));
    }

    /** A mobile another owner holds asks first; once confirmed the car goes to that owner, whose file then shows. */
    @Test
    public void anotherOwnersMobileMergesTheOwners() throws Exception {
        // car-i belongs to owner 303; the mobile typed next is owner 302's.
        AppDriver app = openFiles("粤B77777", "13800000012", "rec456");
        assertNotNull(app.waitFor(ManBaseInfoFragment.class));
        app.activity().findViewById(R.id.phoneValue).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("13933334444");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        app.settle();
        // After the first confirm, owner 303 is unchanged, so the change waits on the second
        // dialog this prompt opens.
        assertEquals("王五", owner("basic", "303").getString("name"));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Once the merge prompt is confirmed, the owner tab reloads with the other owner's file.
        app.settle();
        assertEquals("李四", ((TextView) app.activity().findViewById(R.id.ownerNameValue)).getText().toString());
        // The server wraps the record as a JSON string under "data"; the car's ownerId must now be
        // 302.
        String car = JSON.parseObject(AppDriver.get("mobile/def/car/carinfo/car-i")).getString("data");
        assertTrue(car, car.contains("\"ownerId\":302"));
    }

    /** The driving-licence number typed on the licence tab is saved for each owner; an empty one is not. */
    @Test
    public void drivingLicenceNumbersAreSaved() throws Exception {
        // Each case is plate, owner id and licence number.
        for (String[] c : new String[][]{{"粤B88888", "301", "440301199001011234"}, {"粤B99999", "302", "440301198502025678"}}) {
            AppDriver app = openFiles(c[0], "13800000012", "rec456");
            ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(2).select();
            // Tab index 2 is the licence tab; waitFor confirms its fragment is attached before
            // rows are tapped.
            assertNotNull(app.waitFor(ManDriveInfoFragment.class));
            app.settle();
            // The empty value goes first and must leave dlNo at its seeded empty string; the real
            // number must then replace it.
            for (String number : new String[]{"", c[2]}) {
                app.activity().findViewById(R.id.rl_dlNoValue).performClick();
                MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
                dialog.getInputEditText().setText(number);
                dialog.getActionButton(DialogAction.POSITIVE).performClick();
                app.settle();
                assertEquals(number, owner("drive", c[1]).getString("dlNo"));
            }
        }
    }

    /** Tyre brands picked for two wheels are saved; a size list the server lacks offers nothing. */
    @Test
    public void tyreBrandsAreSavedPerWheel() throws Exception {
        // car-l is the only car with seeded tyres.
        AppDriver app = openFiles("粤B10101", "13800000012", "rec456");
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(5).select();
        // Tab index 5, selected just above, is the tyre tab.
        assertNotNull(app.waitFor(CarBaseTyreInfoFragment.class));
        app.settle();
        // Each pair is a wheel's brand row and a position in the brand list: front-left takes
        // position 0 and the spare takes position 1.
        int[][] picks = {{R.id.leftFontBrand, 0}, {R.id.bakBrand, 1}};
        for (int[] pick : picks) {
            app.activity().findViewById(pick[0]).performClick();
            ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
            // Passes a row view built by the adapter, as a real tap on that row would.
            options.performItemClick(options.getAdapter().getView(pick[1], null, options), pick[1], pick[1]);
            app.settle();
        }
        String tyres = JSON.parseObject(AppDriver.get("mobile/def/car/tyre/car-l")).getString("data");
        // Matched as exact wheel-and-brand pairs, so each brand must land on its own wheel rather
        // than anywhere in the list.
        assertTrue(tyres, tyres.contains("\"prop\":\"左前轮\",\"brandCode\":\"米其林\"")
                && tyres.contains("\"prop\":\"备胎\",\"brandCode\":\"普利司通\""));
        // No size list is seeded, so the size row shows this toast instead of a list dialog.
        app.activity().findViewById(R.id.leftFontSize).performClick();
        assertEquals("没有可选择的信息", ShadowToast.getTextOfLatestToast());
    }

    /** Without the right to edit owner files the front desk is told so, and nothing changes. */
    @Test
    public void ownerFilesNeedTheEditRight() throws Exception {
        // Logs in with other credentials; the test expects this account to lack the owner-edit
        // right.
        AppDriver app = openFiles("粤B33333", "13800000002", "rec123");
        app.activity().findViewById(R.id.ownerNameValue).performClick();
        app.settle();
        // No input dialog opened. instanceof is false for null too, so this also passes when no
        // dialog appeared at all.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // Owner 302's mobile must still be the seeded one.
        assertEquals("13933334444", owner("basic", "302").getString("mobile"));
    }

    /** The invoice type chosen on the pay tab is saved in the owner's pay details. */
    @Test
    public void invoiceTypeIsSavedOnThePayTab() throws Exception {
        // Each case is plate and owner id; owners 301 and 302 are reached through cars other tests
        // do not use.
        for (String[] c : new String[][]{{"粤B44444", "301"}, {"粤B22222", "302"}}) {
            AppDriver app = openFiles(c[0], "13800000012", "rec456");
            ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
            assertNotNull(app.waitFor(ManPayInfoFragment.class));
            app.settle();
            ((RadioButton) app.activity().findViewById(R.id.rb_common_tax)).setChecked(true);
            // Checking the radio button saves at once, with no confirm step, and the toast reports
            // the save.
            app.settle();
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
            // The seed held 0, so 1 here comes from the radio button.
            assertEquals(1, owner("pay", c[1]).getIntValue("invoiceType"));
        }
    }

    /** A remark typed on the owner tab is saved; a new invoice title keeps the stored 专票 invoice type. */
    @Test
    public void ownerRemarkAndInvoiceTitleAreSaved() throws Exception {
        // car-p belongs to owner 304, the only owner with a seeded pay record and no other test
        // using it.
        AppDriver app = openFiles("粤B15151", "13800000012", "rec456");
        assertNotNull(app.waitFor(ManBaseInfoFragment.class));
        app.settle();
        app.activity().findViewById(R.id.txt_remark).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("老客户，常换机油");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        app.settle();
        // The remark is kept in the owner's basic file, not the pay file.
        assertEquals("老客户，常换机油", owner("basic", "304").getString("remark"));
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertNotNull(app.waitFor(ManPayInfoFragment.class));
        app.settle();
        // The invoice-title row on the pay tab opens another input MaterialDialog.
        app.activity().findViewById(R.id.rl_invoiceTitleValue).performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText("深圳赵六汽车服务有限公司");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        app.settle();
        assertEquals("深圳赵六汽车服务有限公司", owner("pay", "304").getString("invoiceTitle"));
        // Still the seeded 0, so saving a title leaves the invoice type alone.
        assertEquals(0, owner("pay", "304").getIntValue("invoiceType"));
    }

    /**
     * A VIN another car holds, typed on the car tab, leads to merging the two files: nothing chosen
     * is refused; the chosen file stays and the other goes.
     */
    @Test
    public void aSharedVinMergesTwoCarFiles() throws Exception {
        // car-g's own VIN differs from the one typed below, which is car-h's.
        AppDriver app = openFiles("粤B55555", "13800000012", "rec456");
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(3).select();
        // Tab index 3 is the car tab.
        assertNotNull(app.waitFor(CarBaseInfoFragment.class));
        app.settle();
        app.activity().findViewById(R.id.vinValue).performClick();
        // ReceptionTest's helper types the VIN into the reception VIN dialog; its right button
        // confirms.
        Dialog vin = ReceptionTest.typeVin("LFV2A21K8A3600002");
        vin.findViewById(R.id.rightButton).performClick();
        app.settle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the prompt that follows the shared VIN replaces the page with
        // MergeFilesActivity.
        app.settle();
        assertTrue(app.activity() instanceof MergeFilesActivity);
        // btn_common is pressed first with no file picked, which must only raise the toast.
        app.activity().findViewById(R.id.btn_common).performClick();
        app.settle();
        assertEquals("请选择合并的档案", ShadowToast.getTextOfLatestToast());
        RecyclerView files = app.activity().findViewById(R.id.recyclerView);
        // Scrolling first lets row 1 get a view holder; findViewHolderForAdapterPosition returns
        // null for a row not laid out.
        files.scrollToPosition(1);
        app.settle();
        // Row 1 is the file kept; the check on the car list below shows this is car-h.
        files.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        app.activity().findViewById(R.id.btn_common).performClick();
        app.settle();
        // A finished merge closes the merge page.
        assertTrue(app.activity().isFinishing());
        String cars = JSON.parseObject(AppDriver.get("mobile/def/car/carinfo")).getString("data");
        // car-h remains in the full car list and car-g is gone.
        assertTrue(cars, cars.contains("car-h") && !cars.contains("car-g"));
    }

    /** The car tab shows the model reception kept and the car's price: its own, else its model's, else 0. */
    @Test
    public void theCarTabShowsTheModelAndPrice() throws Exception {
        // Each case is plate, expected model label and price text. car-m has 150000, shown as 15万;
        // car-n falls back to the model's 98000, shown as 9.8万; car-o has neither and shows 0.
        String[][] cases = {{"粤B12121", "思域 1.5T", "15万"}, {"粤B13131", "卡罗拉 1.2T", "9.8万"}, {"粤B14141", "捷达", "0"}};
        for (String[] c : cases) {
            AppDriver app = openFiles(c[0], "13800000012", "rec456");
            ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(3).select();
            assertNotNull(app.waitFor(CarBaseInfoFragment.class));
            app.settle();
            assertEquals(c[1], ((TextView) app.activity().findViewById(R.id.modelNameValue)).getText().toString());
            assertEquals(c[2], ((TextView) app.activity().findViewById(R.id.txt_price)).getText().toString());
        }
    }

    /**
     * New plates received with their owner's name and mobile (the dialog refuses an empty name) show
     * that owner on the owner tab.
     */
    @Test
    public void aNewCarsOwnerShowsOnTheOwnerTab() throws Exception {
        // Plates and VINs here are not seeded, so each case receives a new car with a new owner.
        String[][] cases = {{"粤B20001", "陈一", "13912340001", "LSVAA4180E2200001"}, {"粤B20002", "陈二", "13912340002", "LSVAA4180E2200002"}};
        for (String[] c : cases) {
            // Uses the reception form directly rather than openFiles, because the owner and VIN
            // must be filled before the car is received.
            AppDriver app = ReceptionTest.openReception(c[0], "13800000012", "rec456");
            app.activity().findViewById(R.id.lyt_ownerName).performClick();
            Dialog owner = ShadowDialog.getLatestDialog();
            ((TextView) owner.findViewById(R.id.edt_ownerPhone)).setText(c[2]);
            // The first tap has only the mobile filled, so the dialog refuses it with the toast.
            owner.findViewById(R.id.rightButton).performClick();
            assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
            ((TextView) owner.findViewById(R.id.edt_ownerName)).setText(c[1]);
            // With the name filled too, the same button accepts the owner.
            owner.findViewById(R.id.rightButton).performClick();
            app.settle();
            app.activity().findViewById(R.id.vinValue).performClick();
            // The VIN is typed before receiving; files then confirms the form and opens the
            // customer files.
            ReceptionTest.typeVin(c[3]).findViewById(R.id.rightButton).performClick();
            app.settle();
            files(app);
            assertNotNull(app.waitFor(ManBaseInfoFragment.class));
            // The owner tab shows the name and mobile typed on the reception form.
            assertEquals(c[1], ((TextView) app.activity().findViewById(R.id.ownerNameValue)).getText().toString());
            assertEquals(c[2], ((TextView) app.activity().findViewById(R.id.phoneValue)).getText().toString());
        }
    }

    /** A car with only its 交强险 policy number on file (no company, no amount, no 商业险) shows it on the 保险 tab. */
    @Test
    public void aPartialInsuranceRecordShowsOnTheInsuranceTab() throws Exception {
        // Seeded inside this test. car-q's record holds only form1, with a policy number and times
        // 0.
        AppDriver.seed("mobile/def/car/insurance", "[{\"carUuid\":\"car-q\",\"form1\":{\"no\":\"PDZA2024000123\",\"times\":0}}]");
        AppDriver app = openFiles("粤B17171", "13800000012", "rec456");
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(4).select();
        assertNotNull(app.waitFor(CarSecureInfoFragment.class));
        app.settle();
        // noValue2 is the row that shows form1's policy number.
        assertEquals("PDZA2024000123", ((TextView) app.activity().findViewById(R.id.noValue2)).getText().toString());
    }

    /** Receives the car from the home menu's 建单 button, then opens 客户档案 on its order page. */
    private static AppDriver openFiles(String plate, String mobile, String pwd) throws Exception {
        // ReceptionTest.openReception logs in and opens the reception form for the plate; files
        // does the rest.
        return files(ReceptionTest.openReception(plate, mobile, pwd));
    }

    /** Receives the car on the reception form and opens 客户档案 on its order page. */
    private static AppDriver files(AppDriver app) throws Exception {
        // img_confirm receives the car; the order menu appears once reception succeeds.
        app.activity().findViewById(R.id.img_confirm).performClick();
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        app.settle();
        // The customer-archives entry on the order page opens the files, starting on the owner
        // tab.
        app.activity().findViewById(R.id.txt_customer_archives).performClick();
        assertNotNull(app.waitFor(CustomerFilesFragment.class));
        app.settle();
        // Returns the same driver so the caller keeps acting on the files screen.
        return app;
    }

    /**
     * part is one of basic, pay or drive. The response's "data" string holds a JSON array, and
     * only its first element is returned, so an owner with no record there fails the test with an
     * exception.
     */
    private static JSONObject owner(String part, String ownerId) throws Exception {
        return JSON.parseArray(JSON.parseObject(AppDriver.get("mobile/def/sp/owners/" + part + "/" + ownerId)).getString("data"))
                .getJSONObject(0);
    }
}
