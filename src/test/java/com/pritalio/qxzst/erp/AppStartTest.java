package com.pritalio.qxzst.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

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

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void startsAndLogsInToTheHomeMenu() throws Exception {
        AppDriver app = AppDriver.launch();
        assertNotNull(app.waitFor(UserLoginFragment.class));
        app.screenshot("1-login");

        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(ContainerMainFragment.class));
        app.settle();
        app.screenshot("2-home");
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "wrong");
        app.settle();
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(app.waitFor(ContainerMainFragment.class));
    }
}
