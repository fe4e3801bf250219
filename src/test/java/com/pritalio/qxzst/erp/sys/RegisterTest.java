/*
 * Walks a new company's registration from the login screen's register button, against the local
 * server seeded with one province, one city and one district. Helpers type into fields, click and
 * settle, pick rows in the latest list dialog, and write three small gallery pictures into the
 * app's files folder. The main test enters the company, adds two shops, creates the owner account
 * and waits for the success dialog. It then logs in with that account and picks a shop; the other
 * test shows that a missing company name keeps the first step.
 */
package com.pritalio.qxzst.erp.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.RegisterSuccessDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.T3UserRegisterFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A new company registers with its shops and owner, and the owner logs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegisterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // Each level holds one entry whose code is the path segment of the next level, so the
        // three pickArea calls in addShop walk province, city and district.
        AppDriver.seed("pc/def/base_loc/getProvs", "[{\"code\": \"110000\", \"name\": \"北京市\"}]");
        AppDriver.seed("pc/def/base_loc/getCitys/110000", "[{\"code\": \"110100\", \"name\": \"北京市\"}]");
        AppDriver.seed("pc/def/base_loc/getRegions/110100", "[{\"code\": \"110105\", \"name\": \"朝阳区\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    private static void type(AppDriver app, int id, String text) {
        ((TextView) app.activity().findViewById(id)).setText(text);
    }

    /**
     * Callers rely on the settle here before they read a dialog or field that the click opened.
     */
    private static void click(AppDriver app, int id) throws InterruptedException {
        app.activity().findViewById(id).performClick();
        app.settle();
    }

    /** Picks a line of the list dialog on top (type and photo-source pickers). */
    private static void pickInDialog(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The row view is built fresh from the adapter rather than taken from the list, and no
        // settle follows, so callers settle when they need the result.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Picks the first entry of the area dialog at its current level. */
    private static void pickArea(AppDriver app) throws InterruptedException {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The click goes to the row's textLeft view rather than through the list's item click, and
        // it is settled before the next level is picked.
        list.getAdapter().getView(0, null, list).findViewById(R.id.textLeft).performClick();
        app.settle();
    }

    /** Pictures in the phone's gallery (the photo picker stand-in offers the app's files). */
    private static void galleryPhotos() throws Exception {
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shop" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Three 8 by 8 PNGs named shop0 to shop2 are written; the quality value 100 has no
                // effect on PNG, which is lossless.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void addShop(AppDriver app, String name) throws Exception {
        // confirmButton is pressed both before the form is filled and after it, the second press
        // coming after the photo pick.
        click(app, R.id.confirmButton);
        type(app, R.id.txt_shopName, name);
        click(app, R.id.lyt_shopType);
        pickInDialog(0);
        type(app, R.id.txt_empNum, "8");
        type(app, R.id.txt_floorSpace, "300");
        click(app, R.id.lyt_shopDistrict);
        pickArea(app);
        pickArea(app);
        pickArea(app);
        type(app, R.id.txt_shopAddress, "建国路1号");
        click(app, R.id.txt_shopPic);
        pickInDialog(0);
        // pickInDialog does not settle, so the photo pick is settled here before the form is
        // confirmed.
        app.settle();
        click(app, R.id.confirmButton);
    }

    @Test
    public void registersTwoShopsAndTheOwnerLogsIn() throws Exception {
        galleryPhotos();
        AppDriver app = AppDriver.launch();
        click(app, R.id.userRegiste);
        assertNotNull(app.waitFor(T3UserRegisterFragment.class));
        // back to the login screen while nobody is logged in, then in again
        app.activity().onBackPressed();
        assertNotNull(app.waitFor(UserLoginFragment.class));
        click(app, R.id.userRegiste);
        T3UserRegisterFragment register = app.waitFor(T3UserRegisterFragment.class);
        assertNotNull(register);

        type(app, R.id.txt_companyName, "新开汽修有限公司");
        type(app, R.id.txt_LegalPerson, "周老板");
        click(app, R.id.lyt_companyType);
        pickInDialog(0);
        click(app, R.id.txt_businessLicence);
        pickInDialog(0);
        app.settle();
        register.getRightView().performClick();
        app.settle();
        // Pressing next before any shop is added stops on this toast, so the shops are added after
        // it.
        assertEquals("请添加门店", ShadowToast.getTextOfLatestToast());

        addShop(app, "新开一店");
        addShop(app, "新开二店");
        // With two shops added, the right view is pressed again before the account fields are
        // typed.
        register.getRightView().performClick();
        app.settle();
        type(app, R.id.txt_phone, "13611112222");
        type(app, R.id.txt_password, "owner123");
        type(app, R.id.txt_ConfirmPassword, "owner123");
        click(app, R.id.btn_register);
        // At most ten settle rounds wait for the success dialog; the assertion after the loop
        // fails if it never appears.
        for (int i = 0; i < 10 && !(ShadowDialog.getLatestDialog() instanceof RegisterSuccessDialog); i++) {
            app.settle();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof RegisterSuccessDialog);

        app = AppDriver.launch();
        app.login("13611112222", "owner123");
        app.settle();
        // two shops: the app asks which one to log in to
        ListView shops = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // This dialog's list id is listview in lower case, unlike the listView of the pickers, and
        // the count 2 matches the two shops added above.
        assertEquals(2, shops.getAdapter().getCount());
        // Position 1 picks the second row, and the leader menu must follow.
        shops.performItemClick(shops.getAdapter().getView(1, null, shops), 1, 1);
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
    }

    @Test
    public void emptyCompanyNameStopsTheFirstStep() throws Exception {
        AppDriver app = AppDriver.launch();
        click(app, R.id.userRegiste);
        T3UserRegisterFragment register = app.waitFor(T3UserRegisterFragment.class);
        type(app, R.id.txt_LegalPerson, "周老板");
        register.getRightView().performClick();
        // The toast is read right after the click with no settle, and the unchanged 下一步 label
        // shows that the step did not advance.
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        assertEquals("下一步", register.getRightView().getText().toString());
    }
}
