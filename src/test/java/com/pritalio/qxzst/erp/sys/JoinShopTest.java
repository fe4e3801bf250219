/*
 * Plays a new employee joining shop 1 through the login screen's scan button and the join page,
 * against the local server started for the class. join puts a join code in the erp.scanner.code
 * property and checks that the page shows shop 1. It then fills in phone, name and password, picks
 * the workshop and submits, leaving each test to check the outcome afterwards. One test joins two
 * employees and then logs in as the first; the other submits an empty name.
 */
package com.pritalio.qxzst.erp.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.WorkShopMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.AddEnterpriseFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/** A new employee scans the shop's QR code on the login screen, joins it and logs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinShopTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
        // The property is JVM-wide, so it is cleared here to keep it from reaching later test
        // classes.
        System.clearProperty("erp.scanner.code");
    }

    /** The login screen's scan button, with the scanner stand-in reading the join code. */
    private static void scan(AppDriver app, String contents) {
        System.setProperty("erp.scanner.code", contents);
        app.activity().findViewById(R.id.addCompany).performClick();
    }

    private static void type(AppDriver app, int id, String text) {
        ((TextView) app.activity().findViewById(id)).setText(text);
    }

    /**
     * Every call uses the same shop-1 code and the password new123; only the phone and the name
     * differ.
     */
    private static void join(AppDriver app, String mobile, String name) throws Exception {
        scan(app, "http://127.0.0.1/qxzst-sp-apis/mobile/bind/sp/join?spShopId=1&third=XDY");
        assertNotNull(app.waitFor(AddEnterpriseFragment.class));
        app.settle();
        assertEquals("示例汽修店", ((TextView) app.activity().findViewById(R.id.txt_shop_name)).getText().toString());
        type(app, R.id.edt_phone, mobile);
        type(app, R.id.edt_name, name);
        type(app, R.id.edt_password, "new123");
        app.activity().findViewById(R.id.btn_workshop).performClick();
        app.settle();
        app.activity().findViewById(R.id.btn_add_enterprise).performClick();
    }

    @Test
    public void twoNewEmployeesJoinTheWorkshop() throws Exception {
        // The first join's app is not kept; its success is checked only by the login below.
        join(AppDriver.launch(), "13633334444", "钱技师");
        AppDriver app = AppDriver.launch();
        join(app, "13633335555", "吴技师");
        assertNotNull(app.waitFor(WorkShopMenuFragment.class));

        app = AppDriver.launch();
        // new123 is the password join typed, so this login passes only if the first join created
        // the account.
        app.login("13633334444", "new123");
        assertNotNull(app.waitFor(WorkShopMenuFragment.class));
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        AppDriver app = AppDriver.launch();
        join(app, "13633336666", "");
        app.settle();
        assertEquals("输入姓名", ((TextView) app.activity().findViewById(R.id.edt_name)).getError().toString());
        // waitFor gives null here, so the refused join never reaches the main container.
        assertNull(app.waitFor(ContainerMainFragment.class));
    }
}
