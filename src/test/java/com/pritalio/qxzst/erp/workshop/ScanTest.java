/*
 * Drives the app's scanner flows under Robolectric against a local server seeded once for the
 * class. It covers four cases: a scanned plate narrowing the workshop car list, a shop code
 * refused on the login screen, a scanned driving licence saved into an owner's file, and the
 * shop's own QR code page. Every scan goes through scan, which fills the scanner activity's
 * fields, presses its last button and hands the result back to the launching page. openDriveTab
 * builds on receive, which reuses ReceptionTest's reception flow, and ToolPageTest reuses scan.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.rec.ReceptionTest;
import com.pritalio.qxzst.erp.ui.activity.T3QRCodeActivity;
import com.pritalio.qxzst.erp.ui.activity.dlvard.DlScanActivity;
import com.pritalio.qxzst.erp.ui.activity.plate.PlateActivity;
import com.pritalio.qxzst.erp.ui.fragment.doc.CustomerFilesFragment;
import com.pritalio.qxzst.erp.ui.fragment.doc.ManDriveInfoFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.BaseMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.AddEnterpriseFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.RepairCarListFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;



/** Scanning a plate, a driving licence and a shop's QR code (the camera stand-ins), and showing one's own QR code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {

    /**
     * Runs once before every test of the class, so all tests share this server state and see each
     * other's writes, such as the saved licences.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/spcars", WorkshopCarListTest.ORDERS);
        // A second order with status 2 under the same path as ORDERS, whose ord-1 and ord-2 also
        // have status 2; the plate test counts three cars before filtering.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-3\",\"plateNo\":\"鲁B24680\",\"carUuid\":\"car-0003\","
                + "\"brandName\":\"本田\",\"status\":2}]");
        // Each car points to its owner by ownerId, and the licence test reads the saved licence
        // back under that ownerId, 301 or 302.
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B12345\",\"name\":\"张三\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\","
                + "\"mobile\":\"13911112222\",\"ownerId\":301},"
                + "{\"uuid\":\"car-b\",\"plateNo\":\"粤B67890\",\"name\":\"李四\",\"vin\":\"LFV2A21K8A3654321\",\"modelLabel\":\"速腾 1.4T\",\"mobile\":\"13933334444\",\"ownerId\":302}]");
        AppDriver.seed("mobile/def/sp/owners/basic", "[{\"ownerId\":301,\"name\":\"张三\",\"mobile\":\"13911112222\",\"gender\":1},"
                + "{\"ownerId\":302,\"name\":\"李四\",\"mobile\":\"13933334444\",\"gender\":0}]");
        // One licence record per owner with nothing but the ownerId, which the licence scans then
        // fill.
        AppDriver.seed("mobile/def/sp/owners/drive", "[{\"ownerId\":301},{\"ownerId\":302}]");
        // A front-desk employee who may also edit car and owner files (1171, 1172).
        AppDriver.seed("mobile/def/sp/emps", "[{\"spEmpId\":12,\"empId\":112,\"empName\":\"周接待\","
                + "\"mobile\":\"13800000012\",\"password\":\"rec456\",\"shopId\":1,\"empType\":1,\"deptType\":1,"
                + "\"deptId\":1,\"deptName\":\"接待部\",\"job\":\"服务顾问\",\"userState\":\"1\",\"permissions\":"
                + "[\"1001\",\"1003\",\"1006\",\"1013\",\"1014\",\"1015\",\"1016\",\"1019\",\"1050\",\"1051\",\"1171\",\"1172\"]}]");
    }

    @AfterClass
    public static void stopServer() {
        // The shop-code test leaves its last code in a JVM-wide system property, so it is cleared
        // with the server.
        AppDriver.stopServer();
        System.clearProperty("erp.scanner.code");
    }

    /** Types into the scan stand-in's fields, presses "确定" and hands its result to the page that asked. */
    static void scan(AppDriver app, FragmentActivity page, Class<? extends Activity> scanner, String... values) throws Exception {
        // The tap made before this call must already have launched the scanner; the assert message
        // names the activity actually on top.
        FragmentActivity scan = app.activity();
        assertTrue(String.valueOf(scan), scanner.isInstance(scan));
        // Goes from the content root to its first child, then to that child's first child, whose
        // children are the input fields in order with the confirm button last. Only the first
        // values.length fields are filled, so the second licence scan, with six values, leaves the
        // remaining fields blank.
        ViewGroup fields = (ViewGroup) ((ViewGroup) ((ViewGroup) scan.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
        ((Button) fields.getChildAt(fields.getChildCount() - 1)).performClick();
        // Pressing confirm must finish the scanner with its result already set.
        assertTrue(scan.isFinishing());
        // Hands the scanner's result code and intent to the launching page through its shadow, so
        // the page handles them in its result callback as if they came from a real scan.
        shadowOf(page).receiveResult(new Intent(page, scanner), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // Settles whatever the result set off before the caller asserts on it.
        app.settle();
    }

    @Test
    public void aScannedPlateNarrowsTheWorkshopCarList() throws Exception {
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        RecyclerView cars = app.waitFor(RepairCarListFragment.class).getView().findViewById(R.id.recyclerView);
        // Before filtering, the list holds ord-1, ord-2 and the ord-3 seeded above.
        assertEquals(3, cars.getAdapter().getItemCount());
        FragmentActivity page = app.activity();
        // The search menu item opens a dialog whose saomaButton launches the plate scanner.
        shadowOf(page).clickMenuItem(R.id.action_search);
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.saomaButton).performClick();
        app.settle();
        // Scanning ord-3's plate leaves only that one car.
        scan(app, page, PlateActivity.class, "鲁B24680");
        assertEquals(1, cars.getAdapter().getItemCount());
    }

    /** A shop code without a link, or none, is refused on the login screen (JoinShopTest joins with a good one). */
    @Test
    public void aBadShopCodeIsRefused() throws Exception {
        // Each round launches afresh and resets toasts, so the toast checked belongs to this code;
        // the property set before the tap supplies the code the scan returns.
        for (String code : new String[]{"spId=12", ""}) {
            AppDriver app = AppDriver.launch();
            ShadowToast.reset();
            System.setProperty("erp.scanner.code", code);
            app.activity().findViewById(R.id.addCompany).performClick();
            // No join page may open, and the assert message names the code that failed.
            assertNull(app.waitFor(AddEnterpriseFragment.class));
            assertEquals(code, "二维码错误", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aScannedDrivingLicenceFillsTheOwnersLicence() throws Exception {
        // First owner, with all ten values: the licence tab shows the number and class, and the
        // record stored under ownerId 301 must contain the number.
        AppDriver app = openDriveTab("粤B12345");
        FragmentActivity page = app.activity();
        page.findViewById(R.id.ll_cartCardImgfont).performClick();
        app.settle();
        scan(app, page, DlScanActivity.class, "440301199001011234", "张三", "男", "深圳市福田区", "2012-03-01",
                "C1", "中国", "2028-03-01", "2018-03-01", "1990-01-01");
        assertEquals("440301199001011234", text(page, R.id.dlNoValue));
        assertEquals("C1", text(page, R.id.dlModelValue));
        String drive = AppDriver.get("mobile/def/sp/owners/drive/301");
        assertTrue(drive, drive.contains("440301199001011234"));

        // Second owner, with six values and the fifth one empty: the licence number is still shown
        // and saved under ownerId 302.
        app = openDriveTab("粤B67890");
        page = app.activity();
        page.findViewById(R.id.ll_cartCardImgfont).performClick();
        app.settle();
        // Reset here so that showedToast only sees toasts raised by this scan.
        ShadowToast.reset();
        scan(app, page, DlScanActivity.class, "440301198505052345", "李四", "女", "深圳市南山区", "", "B2");
        assertEquals("440301198505052345", text(page, R.id.dlNoValue));
        assertTrue(AppDriver.get("mobile/def/sp/owners/drive/302").contains("440301198505052345"));
        // A licence read without its first-issue date says so.
        assertTrue(ShadowToast.showedToast("初次领证日期识别失败"));
    }

    @Test
    public void myQrCodeShowsTheShopsCode() throws Exception {
        AppDriver app = AppDriver.launch();
        // Logs in with an account that this class does not seed itself.
        app.login("13800000003", "tech123");
        assertNotNull(app.waitFor(BaseMenuFragment.class));
        app.settle();
        // leftText1 on the home menu opens the personal centre, and its img_QRCode launches the QR
        // code activity.
        app.activity().findViewById(R.id.leftText1).performClick();
        assertNotNull(app.waitFor(PersonalCenterFragment.class));
        app.settle();
        app.activity().findViewById(R.id.img_QRCode).performClick();
        app.settle();
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof T3QRCodeActivity);
        app.screenshot("scan-my-qrcode");
        assertEquals("我的二维码", text(app.activity(), R.id.txt_title));
        ImageView code = app.activity().findViewById(R.id.qrcodeImg);
        // The image must hold an actual bitmap, not just be present; the cast also fails if the
        // drawable is not a BitmapDrawable.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
    }

    /** Receives the car at the front desk and opens the driving-licence tab of its customer file. */
    private static AppDriver openDriveTab(String plate) throws Exception {
        // Signs in as the front-desk employee seeded in startServer.
        AppDriver app = receive(plate, "13800000012", "rec456");
        app.activity().findViewById(R.id.txt_customer_archives).performClick();
        assertNotNull(app.waitFor(CustomerFilesFragment.class));
        app.settle();
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(2).select();
        assertNotNull(app.waitFor(ManDriveInfoFragment.class));
        app.settle();
        return app;
    }

    /** Receives the car with the home menu's 建单 button, up to its order page. */
    static AppDriver receive(String plate, String mobile, String pwd) throws Exception {
        // openReception brings the car to the reception page, and img_confirm then moves on to the
        // order menu.
        AppDriver app = ReceptionTest.openReception(plate, mobile, pwd);
        app.activity().findViewById(R.id.img_confirm).performClick();
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        app.settle();
        return app;
    }

    /**
     * Reads a TextView's text by id; it fails with a ClassCastException if the view is of another
     * type and with a NullPointerException if the id is absent.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
