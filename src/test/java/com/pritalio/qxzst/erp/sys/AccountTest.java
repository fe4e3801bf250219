/*
 * Tests the SMS-code flows at login against the server AppDriver starts for the class: a password
 * reset, and trial logins that pass the same phone check. Both flows go through checkPhone, which
 * requests a code, reads it back with AppDriver.smsCode and confirms it, so the code typed is the
 * one the server sent. Two trial employees are seeded once before any test runs. Each test checks
 * where a flow ends by waiting for the expected menu fragment, or by finding that no main
 * container appears.
 */
package com.pritalio.qxzst.erp.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.T3FastTasteCheckFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.WorkShopMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.PhoneCheckFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UpdatePwdFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


/** Password recovery by SMS code, and the trial login behind the same code check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // Seeded after the server is up, once for the whole class.
        seedTrialAccounts();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    private static void type(AppDriver app, int id, String text) {
        ((TextView) app.activity().findViewById(id)).setText(text);
    }

    /** Asks for a code on the phone check screen, reads it from the SMS and confirms it. */
    private static void checkPhone(AppDriver app, String mobile) throws Exception {
        type(app, R.id.phoneValue, mobile);
        app.activity().findViewById(R.id.getPhoneCode).performClick();
        app.settle();
        // The code is read only after the request above and a settle.
        type(app, R.id.codeValue, AppDriver.smsCode(mobile));
        app.activity().findViewById(R.id.confirmButton).performClick();
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        AppDriver app = AppDriver.launch();
        app.activity().findViewById(R.id.findPwd).performClick();
        assertNotNull(app.waitFor(PhoneCheckFragment.class));
        checkPhone(app, "13800000003");
        assertNotNull(app.waitFor(UpdatePwdFragment.class));
        type(app, R.id.newPwdValue, "tech456");
        type(app, R.id.confirmPwdValue, "tech456");
        app.activity().findViewById(R.id.confirmButton).performClick();
        assertNotNull(app.waitFor(UserLoginFragment.class));

        // The old password no longer gets past login, so no main container appears.
        app.login("13800000003", "tech123");
        app.settle();
        assertNull(app.waitFor(ContainerMainFragment.class));
        // The new password works and lands on the workshop menu.
        app.login("13800000003", "tech456");
        assertNotNull(app.waitFor(WorkShopMenuFragment.class));
    }

    /** Trial accounts of the demo shop the server hands out: manager and front desk. */
    private static void seedTrialAccounts() throws Exception {
        // Two trial employees: empType 5 with permissions 1001 and 1006, and empType 1 with 1001
        // only; both carry taste 1.
        AppDriver.seed("mobile/def/sp/emps", "[{\"spEmpId\": 901, \"empId\": 901, \"empName\": \"体验店长\","
                + " \"mobile\": \"13700000005\", \"password\": \"taste5\", \"shopId\": 1, \"empType\": 5,"
                + " \"deptType\": 5, \"taste\": 1, \"permissions\": [\"1001\", \"1006\"]},"
                + " {\"spEmpId\": 902, \"empId\": 902, \"empName\": \"体验接待\", \"mobile\": \"13700000001\","
                + " \"password\": \"taste1\", \"shopId\": 1, \"empType\": 1, \"deptType\": 1, \"taste\": 1,"
                + " \"permissions\": [\"1001\"]}]");
    }

    @Test
    public void trialLoginAfterSmsCheckThenAnotherRole() throws Exception {
        AppDriver app = AppDriver.launch();
        app.activity().findViewById(R.id.fastTasteButton).performClick();
        assertNotNull(app.waitFor(PhoneCheckFragment.class));
        // A mobile that belongs to no employee passes the code check and lands on
        // LeaderIndexMenuFragment.
        checkPhone(app, "13911112222");
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        app.settle();

        app.activity().findViewById(R.id.leftText1).performClick();
        PersonalCenterFragment centre = app.waitFor(PersonalCenterFragment.class);
        assertNotNull(centre);
        app.settle();
        RecyclerView items = centre.getView().findViewById(R.id.recyclerView);
        items.findViewHolderForAdapterPosition(2).itemView.performClick();   // 体验中心
        assertNotNull(app.waitFor(T3FastTasteCheckFragment.class));
        // Choosing the reception role on the trial screen switches to RecIndexMenuFragment.
        app.activity().findViewById(R.id.lyt_recption).performClick();
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
    }

    /** A wrong code is refused, and trials end after four for one mobile. */
    @Test
    public void trialNeedsTheRightCodeAndEndsAfterFour() throws Exception {
        AppDriver app = AppDriver.launch();
        app.activity().findViewById(R.id.fastTasteButton).performClick();
        assertNotNull(app.waitFor(PhoneCheckFragment.class));
        type(app, R.id.phoneValue, "13922223333");
        app.activity().findViewById(R.id.getPhoneCode).performClick();
        app.settle();
        // Types a code that cannot match: if the SMS code is "000000" it types "111111", otherwise
        // "000000".
        type(app, R.id.codeValue, "000000".equals(AppDriver.smsCode("13922223333")) ? "111111" : "000000");
        app.activity().findViewById(R.id.confirmButton).performClick();
        app.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(app.waitFor(ContainerMainFragment.class));

        // Four trials for the same mobile each succeed, with the app relaunched every time.
        for (int i = 0; i < 4; i++) {
            app = AppDriver.launch();
            app.activity().findViewById(R.id.fastTasteButton).performClick();
            app.waitFor(PhoneCheckFragment.class);
            checkPhone(app, "13922223333");
            assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        }
        app = AppDriver.launch();
        app.activity().findViewById(R.id.fastTasteButton).performClick();
        app.waitFor(PhoneCheckFragment.class);
        // The fifth trial is refused: no main container appears, and the app stays on the phone
        // check.
        checkPhone(app, "13922223333");
        app.settle();
        assertNull(app.waitFor(ContainerMainFragment.class));
        assertNotNull(app.waitFor(PhoneCheckFragment.class));
    }
}
