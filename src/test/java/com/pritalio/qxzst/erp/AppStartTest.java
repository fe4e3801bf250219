/*
 * Drives the app under Robolectric through AppDriver: each test launches a fresh app, logs in with
 * a phone number and password, and waits for the fragment that a successful or refused login
 * should show. The server that AppDriver runs is started once before the class's tests and stopped
 * after them, so all four tests share its accounts. Results are read from the shown fragments,
 * from a view's position on screen and from the latest toast.
 */
package com.pritalio.qxzst.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.FinaneIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.StockIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.WorkShopMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;
import com.pritalio.qxzst.erp.util.ResourceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The app's start: launcher, login screen, login against the server stand-in, home menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /**
     * Must run before any test, because every test's login goes to this server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    /**
     * Paired with startServer, so the server lives exactly as long as this class's tests.
     */
    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void startsAndLogsInToTheHomeMenu() throws Exception {
        AppDriver app = AppDriver.launch();
        // waitFor yields null when the fragment never shows, which the wrong-password test relies
        // on, so assertNotNull fails the test here instead.
        assertNotNull(app.waitFor(UserLoginFragment.class));
        app.screenshot("1-login");

        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(ContainerMainFragment.class));
        // The front-desk account's home menu sits inside the main container, so both are awaited
        // in that order.
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        // Lets layout finish, so the title's height and position below are final rather than zero.
        app.settle();
        app.screenshot("2-home");
        // The header bar lies on top of the menu, its title within the bar's height.
        View title = app.activity().findViewById(R.id.middleTitle);
        int[] at = new int[2];
        // Fills at[0] with x and at[1] with y; with y 10 and height 40, the bottom edge 50 passes
        // a head_height of 50 px and fails at 49.
        title.getLocationOnScreen(at);
        assertTrue(at[1] + title.getHeight() <= ResourceUtils.getPixelSize(R.dimen.head_height));
    }

    /** Each role's login reaches that role's home menu. */
    @Test
    public void eachRoleReachesItsMenu() throws Exception {
        // Row i pairs with menus[i], so the two arrays must keep the same length and order.
        String[][] roles = {{"13800000003", "tech123"}, {"13800000004", "stock123"},
                {"13800000005", "fin123"}, {"13800000001", "boss123"}};
        Class<?>[] menus = {WorkShopMenuFragment.class, StockIndexMenuFragment.class,
                FinaneIndexMenuFragment.class, LeaderIndexMenuFragment.class};
        for (int i = 0; i < roles.length; i++) {
            AppDriver app = AppDriver.launch();
            app.login(roles[i][0], roles[i][1]);
            // asSubclass turns Class<?> into the Fragment subclass that waitFor accepts, and the
            // simple name labels which role failed.
            assertNotNull(menus[i].getSimpleName(), app.waitFor(menus[i].asSubclass(Fragment.class)));
        }
    }

    @Test
    public void emptyAccountShowsTheAppsMessage() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("", "rec123");
        // The message is read from the string resource, so this check follows any change to its
        // wording.
        assertEquals(ResourceUtils.getString(R.string.phone_check_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "wrong");
        // Lets the login reply arrive before the latest toast is read.
        app.settle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(app.waitFor(ContainerMainFragment.class));
    }
}
