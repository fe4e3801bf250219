package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.ui.fragment.aui.ApplyExtendWarrantyFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.ExtendWarrantyAllFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.ExtendWarrantyMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.aui.ExtendWarrantyResultFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.GregorianCalendar;

/** The AUI extended warranty applied for from an order's page (延保申请), and the list of applications in the tool kit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExtendWarrantyTest {

    @Before
    public void startServer() throws Exception {
        AppDriver.startServer();
        // two orders sold with the warranty, each with its terms; their cars' files (one as reception keeps it) and licences
        AppDriver.seed("mobile/def/spcars", "[" + order("ord-w1", "粤D10001", "周先生", 45000) + ","
                + order("ord-w2", "粤D10002", "吴女士", 62000) + "]");
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-ord-w1\",\"plateNo\":\"粤D10001\",\"vin\":\"LWARRANTY0000001\","
                + "\"brandId\":3,\"brandName\":\"大众\",\"serialName\":\"迈腾\",\"modelName\":\"2019款 2.0T\",\"price\":209900},"
                + "{\"uuid\":\"car-ord-w2\",\"plateNo\":\"粤D10002\",\"vin\":\"LWARRANTY0000002\",\"brandId\":5,"
                + "\"brandLabel\":\"丰田\",\"serialLabel\":\"卡罗拉\",\"modelLabel\":\"1.8L\"}]");
        long registered = new GregorianCalendar(2019, 2, 5, 12, 0).getTimeInMillis();
        AppDriver.seed("mobile/def/car/vl", "[{\"uuid\":\"car-ord-w1\",\"registerDate\":" + registered + "},"
                + "{\"uuid\":\"car-ord-w2\",\"registerDate\":" + registered + "}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** The five photos an application carries. */
    private static final int[] PHOTOS = {R.id.img_driving, R.id.img_mileage, R.id.img_oil, R.id.img_aui_car, R.id.img_statements};

    static String order(String uuid, String plate, String owner, int mileage) {
        return "{\"uuid\":\"" + uuid + "\",\"carUuid\":\"car-" + uuid + "\",\"plateNo\":\"" + plate + "\",\"status\":0,\"ownerId\":361,"
                + "\"name\":\"" + owner + "\",\"mobile\":\"13966667777\",\"mileage\":" + mileage + ",\"tyWarranty\":1,"
                + "\"auiDeadline\":\"2年\",\"deductible\":500,\"amount\":20000,\"premium\":1280}";
    }

    /**
     * Each order's form comes filled from the order and its car; sent without the shop's phone it is
     * refused, with it and the five photos it is kept, and the order offers no second application.
     * The tool kit's list shows both under review (第1次), the tabs counting them.
     */
    @Test
    public void twoOrdersApplyAndTheListShowsBothUnderReview() throws Exception {
        System.setProperty("erp.takephoto.file", "src/main/res/drawable/cy_nopic.png"); // an image on the phone
        String[][] orders = {{"粤D10001", "LWARRANTY0000001 大众 迈腾 2019年03月05日 周先生 45000"},
                {"粤D10002", "LWARRANTY0000002 丰田 卡罗拉 2019年03月05日 吴女士 62000"}};
        try {
            for (String[] order : orders) {
                AppDriver app = CashierTest.openSummary(R.id.yujianButton, order[0]);
                assertEquals(View.VISIBLE, app.activity().findViewById(R.id.lyt_extend_warranty).getVisibility());
                app.activity().findViewById(R.id.btn_apply_extend_warranty).performClick();
                assertNotNull(app.waitFor(ApplyExtendWarrantyFragment.class));
                app.settle();
                assertEquals(order[0] + " " + order[1] + " 2年 500元 20000元 1280", texts(app, R.id.txt_plateNo, R.id.txt_vin,
                        R.id.txt_carModel, R.id.txt_register_time, R.id.edt_ownerName, R.id.edt_km, R.id.txt_baoqi,
                        R.id.txt_mianpei, R.id.txt_peixian, R.id.edt_baofei));
                AppDriver.click(app.activity().findViewById(R.id.btn_common)); // the shop has no phone on file
                assertEquals("请输入修理厂电话", ShadowToast.getTextOfLatestToast());
                send(app);
            }
            assertEquals("cy_nopic.png", AppDriver.records("mobile/def/ax/aui/extended").getJSONObject(0)
                    .getJSONArray("auiExtendedLists").getJSONObject(1).getString("finalStatementPicture"));
        } finally {
            System.clearProperty("erp.takephoto.file");
        }
        assertEquals(View.GONE, CashierTest.openSummary(R.id.yujianButton, "粤D10001").activity()
                .findViewById(R.id.lyt_extend_warranty).getVisibility());

        AppDriver app = openList();
        ExtendWarrantyMainFragment main = app.waitFor(ExtendWarrantyMainFragment.class);
        SlidingTabLayout tabs = main.getView().findViewById(R.id.tabLayout);
        assertEquals("全部(2) 已审核(0) 审核中(2) 未通过(0)", tabs.getTitleView(0).getText() + " " + tabs.getTitleView(1).getText()
                + " " + tabs.getTitleView(2).getText() + " " + tabs.getTitleView(3).getText());
        RecyclerView rows = app.waitFor(ExtendWarrantyAllFragment.class).getView().findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            View row = AppDriver.row(rows, i);
            assertEquals(orders[i][0] + " " + orders[i][1].split(" ")[1] + " " + orders[i][1].split(" ")[2] + " 第1次",
                    texts(row, R.id.txt_plateNo, R.id.txt_carModel, R.id.txt_audit_status));
        }
    }

    /**
     * An application the auditor refused (未通过) opens with its reason and its submit button; sent
     * again with a new photo it is under review once more, its second submission, keeping the car's
     * register date on the server and on the reopened page.
     */
    @Test
    public void refusedApplicationResubmittedIsUnderReviewAgain() throws Exception {
        System.setProperty("erp.takephoto.file", "src/main/res/drawable/cy_nopic.png");
        try {
            AppDriver app = CashierTest.openSummary(R.id.yujianButton, "粤D10001");
            app.activity().findViewById(R.id.btn_apply_extend_warranty).performClick();
            app.waitFor(ApplyExtendWarrantyFragment.class);
            app.settle();
            send(app);
            AppDriver.put("mobile/def/ax/aui/extended", "{\"id\":1,\"orderType\":1,\"message\":\"行驶证不清晰\"}");

            app = openList();
            AppDriver.click(AppDriver.row(app.waitFor(ExtendWarrantyAllFragment.class).getView()
                    .<RecyclerView>findViewById(R.id.recyclerview), 0));
            assertNotNull(app.waitFor(ExtendWarrantyResultFragment.class));
            assertEquals("未通过原因：行驶证不清晰", texts(app, R.id.txt_reason));
            pickPhoto(app, R.id.img_driving);
            AppDriver.click(app.activity().findViewById(R.id.btn_submit));
            app.settle();
            assertEquals("申请发送成功", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("erp.takephoto.file");
        }
        AppDriver app = openList();
        RecyclerView rows = app.waitFor(ExtendWarrantyAllFragment.class).getView().findViewById(R.id.recyclerview);
        assertEquals("第2次", texts(AppDriver.row(rows, 0), R.id.txt_audit_status));
        AppDriver.click(AppDriver.row(rows, 0));
        assertEquals("审核中", app.waitFor(ExtendWarrantyResultFragment.class).getMiddleView().getText());
        assertEquals("2019年03月05日", texts(app, R.id.txt_register_time));
        assertEquals(new GregorianCalendar(2019, 2, 5, 12, 0).getTimeInMillis(), AppDriver.records("mobile/def/ax/aui/extended")
                .getJSONObject(0).getJSONArray("auiExtendedLists").getJSONObject(0).getLongValue("registerDate"));
    }

    /** Gives the shop's phone and the five photos, and sends the application. */
    private static void send(AppDriver app) throws InterruptedException {
        ((TextView) app.activity().findViewById(R.id.txt_phone)).setText("0755-88886666");
        for (int id : PHOTOS) {
            pickPhoto(app, id);
        }
        AppDriver.click(app.activity().findViewById(R.id.btn_common));
        app.settle();
        assertEquals("申请发送成功", ShadowToast.getTextOfLatestToast());
    }

    /** Picks the image on the phone from the album (相册) for the photo. */
    private static void pickPhoto(AppDriver app, int photo) throws InterruptedException {
        AppDriver.click(app.activity().findViewById(photo));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        app.settle();
    }

    /** The tool kit's list of applications, in the build that offers 延保. */
    private static AppDriver openList() throws Exception {
        int mode = APKRunConfig.APK_MODE;
        APKRunConfig.APK_MODE = 7; // the build whose tool kit offers 延保
        try {
            return InsuranceQueryTest.openKit(ExtendWarrantyMainFragment.class);
        } finally {
            APKRunConfig.APK_MODE = mode;
        }
    }

    private static String texts(AppDriver app, int... ids) {
        return texts(app.activity().getWindow().getDecorView(), ids);
    }

    /** The texts of the views, space apart. */
    private static String texts(View root, int... ids) {
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            shown.append(shown.length() == 0 ? "" : " ").append(((TextView) root.findViewById(id)).getText());
        }
        return shown.toString();
    }
}
