/*
 * Drives the app in Robolectric against the local test server to check the page a manager uses to
 * add employees. The class seeds a second shop and its manager before any test runs.
 * openAddEmployee logs a manager in and clicks through the home grids, the more menu's tool tab
 * and the add-employee row. qrText then decodes the QR image that page shows, using ZXing. The
 * test reads one code per manager, puts the second code in the erp.scanner.code system property
 * and presses a fresh login screen's scan button; the server and that property are shared by the
 * whole class and released in stopServer.
 */
package com.pritalio.qxzst.erp.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.ui.adapter.common.T3MoreMenuDetailAdapter;
import com.pritalio.qxzst.erp.ui.fragment.index.BaseMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.AddEmployeeQrCodeFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.AddEnterpriseFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * A manager opens "添加员工" from the tool tab of the "more" menu; the page shows the shop's name and
 * a QR code holding the shop's join address, which a new employee's login page reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddEmployeeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // Shop 2's bossId 111 is the empId of the employee seeded next, and its shopId 2 is the
        // spShopId the test expects in the second manager's code.
        AppDriver.seed("mobile/def/sp/shops", "[{\"shopId\": 2, \"shopName\": \"城东汽修店\", \"spId\": 1,"
                + " \"spName\": \"示例汽修\", \"areaId\": 1, \"bossId\": 111}]");
        // This mobile and password form the second row of managers in the test, so logging in with
        // them reaches shop 2.
        AppDriver.seed("mobile/def/sp/emps", "[{\"spEmpId\": 11, \"empId\": 111, \"empName\": \"周店长\","
                + " \"mobile\": \"13800000011\", \"password\": \"boss456\", \"shopId\": 2, \"empType\": 5,"
                + " \"deptType\": 5, \"deptId\": 5, \"userState\": \"1\", \"permissions\": [\"1001\"]}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
        // System properties live for the whole JVM, so the scan value set by the test is cleared
        // here to keep it from reaching later test classes.
        System.clearProperty("erp.scanner.code");
    }

    /** Logs in, opens "更多" on the home menu, then "添加员工" on its tool tab. */
    private static AddEmployeeQrCodeFragment openAddEmployee(AppDriver app, String mobile, String pwd) throws Exception {
        app.login(mobile, pwd);
        BaseMenuFragment menu = app.waitFor(BaseMenuFragment.class);
        assertNotNull(mobile, menu);
        // The loop below skips any grid whose adapter is still null, so the menu is settled before
        // the grids are read.
        app.settle();
        // The more entry is looked for in all four grids, and every item whose fragment is a
        // MoreMenuFragment is clicked.
        for (int id : new int[]{R.id.grd_manageOperation, R.id.grd_operationControl, R.id.grd_warehouseManage, R.id.grd_financeManage}) {
            GridView grid = menu.getView().findViewById(id);
            for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
                if (((MenuModel) grid.getAdapter().getItem(i)).getFragment() instanceof MoreMenuFragment) {
                    // The clock moves on three virtual seconds before each click, so successive
                    // clicks are spaced apart in time as the app sees them.
                    ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
                    // getChildAt(i) matches adapter position i only while the grid is not
                    // scrolled.
                    grid.performItemClick(grid.getChildAt(i), i, i);
                }
            }
        }
        // The tool tab is page 3 of this fragment's pager, and its detail fragment is found below
        // by its argument type 3.
        MoreMenuFragment more = app.waitFor(MoreMenuFragment.class);
        assertNotNull(more);
        ((ViewPager) more.getView().findViewById(R.id.viewPager)).setCurrentItem(3);
        app.settle();
        RecyclerView kit = null;
        // The fragment manager may hold several detail fragments; only one of type 3 that has a
        // view is used, and the last such one found wins.
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreMenuDetailFragment && f.getArguments().getInt("type") == 3 && f.getView() != null) {
                kit = f.getView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull(kit);
        java.util.List<MenuModel> rows = ((T3MoreMenuDetailAdapter) kit.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getFragment() instanceof AddEmployeeQrCodeFragment) {
                // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
                // the row is scrolled into view and settled before its holder is read.
                kit.scrollToPosition(i);
                app.settle();
                ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
                kit.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        AddEmployeeQrCodeFragment page = app.waitFor(AddEmployeeQrCodeFragment.class);
        assertNotNull(mobile, page);
        return page;
    }

    /** The text of the QR code the page shows, once its image has loaded. */
    private static String qrText(AppDriver app, ImageView view) throws Exception {
        // Up to 50 settle rounds are tried; if no drawable wider than 100 pixels appears in them,
        // the method fails with an AssertionError.
        for (int tries = 0; tries < 50; tries++) {
            app.settle();
            Drawable d = view.getDrawable();
            // Glide fades from its loading picture to the image: the image is the last layer.
            if (d instanceof LayerDrawable) {
                d = ((LayerDrawable) d).getDrawable(((LayerDrawable) d).getNumberOfLayers() - 1);
            }
            if (d != null && d.getIntrinsicWidth() > 100) {
                // The drawable is drawn into an ARGB bitmap of its own intrinsic size, which gives
                // readable pixels whatever kind of drawable the view holds.
                Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                d.draw(new Canvas(bitmap));
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                // ZXing turns the pixels into luminance and then into black and white, and
                // QRCodeReader throws if it finds no code, failing the test with that exception.
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            }
        }
        throw new AssertionError("no QR code image");
    }

    /**
     * Each shop's manager shows the code of their own shop; the code read from the second, handed to
     * a fresh login page's scan button, opens the join page of that shop.
     */
    @Test
    public void managersShowTheirShopsJoinCode() throws Exception {
        // Each row holds a mobile, a password, the expected shop name and the shop id the code
        // must carry; the second row is the manager seeded in startServer.
        String[][] managers = {{"13800000001", "boss123", "示例汽修店", "1"}, {"13800000011", "boss456", "城东汽修店", "2"}};
        String[] codes = new String[managers.length];
        for (int m = 0; m < managers.length; m++) {
            AppDriver app = AppDriver.launch();
            AddEmployeeQrCodeFragment page = openAddEmployee(app, managers[m][0], managers[m][1]);
            View root = page.getView();
            assertEquals(managers[m][2], ((TextView) root.findViewById(R.id.txt_shop_name)).getText().toString());
            codes[m] = qrText(app, (ImageView) root.findViewById(R.id.img_qr_code));
            // Only the end of the code is checked, so the host before the path may be anything;
            // for the second row it must end in spShopId=2&third=XDY.
            assertTrue(codes[m], codes[m].endsWith("/qxzst-sp-apis/mobile/bind/sp/join?spShopId=" + managers[m][3] + "&third=XDY"));
        }

        AppDriver app = AppDriver.launch();
        // The property must hold the code before the scan button is clicked; stopServer clears it
        // after the class.
        System.setProperty("erp.scanner.code", codes[1]);
        app.activity().findViewById(R.id.addCompany).performClick();
        assertNotNull(app.waitFor(AddEnterpriseFragment.class));
        app.settle();
        // Seeing the second shop's name on the join page shows that the code read off the
        // manager's screen leads back to that shop.
        assertEquals("城东汽修店", ((TextView) app.activity().findViewById(R.id.txt_shop_name)).getText().toString());
    }
}
