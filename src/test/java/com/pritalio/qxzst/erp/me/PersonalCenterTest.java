/*
 * Drives the personal centre through a Robolectric-run app against a local server that AppDriver
 * starts once per class and seeds with points, gold-coin and invite records. Each test launches a
 * fresh app, logs in one employee, and opens the centre with openCentre. From there it opens pages
 * by header view ids or by grid labels through openEntry, then checks the text they show. The log
 * helper opens a points or coins page, reads its balance and row count, and presses back, so
 * several calls can run in a row. The expected figures follow from the seeded records.
 */
package com.pritalio.qxzst.erp.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.BaseMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3MyGoldCoinsFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3MyIntegralFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3PersonProfileFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3RepairDepotFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3RequestFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.CityPartnersHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.RequestWithdrawalsFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3SettingFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UpdatePwdFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.model.me.PersonalCenterItem;
import com.pritalio.qxzst.erp.ui.adapter.me.T4PersonalCenterAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Personal centre: profile, each employee's points and gold coins, settings, password and log out; invites and each one's city partner pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest {

    /**
     * Static, so one server and these seeds serve every test in the class; the partner seeds are
     * added later, inside the test that needs them.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // The technician's expected 40 points with one listed entry comes from these two empId 103
        // groups: 45 obtained, minus the 5 in the floatType 1 group, which the class comment
        // counts as used.
        AppDriver.seed("mobile/def/sp/logIntegralController/list", "[{\"empId\": 105, \"totalIntegral\": 120, \"logIntegralRecords\": ["
                + "{\"detailDesc\": \"完成结算\", \"integral\": 100, \"integralType\": 1, \"createTime\": 1700000000000},"
                + " {\"detailDesc\": \"每日登录\", \"integral\": 20, \"integralType\": 0, \"createTime\": 1700086400000}]},"
                + " {\"empId\": 103, \"logIntegralRecords\": [{\"detailDesc\": \"完成维修\", \"integral\": 45, \"integralType\": 1}]},"
                + " {\"empId\": 103, \"floatType\": 1, \"logIntegralRecords\": [{\"detailDesc\": \"兑换\", \"integral\": 5, \"integralType\": 0}]}]");
        // Gold coins sum per employee: empId 103 has 3 plus 4, giving the 7 and two rows asserted
        // later; empId 105 has one record of 8.
        AppDriver.seed("mobile/def/sp/logGoldCoinsController/list", "[{\"empId\": 105, \"logIntegralRecords\": [{\"integral\": 8, \"integralType\": 0}]},"
                + " {\"empId\": 103, \"logIntegralRecords\": [{\"integral\": 3, \"integralType\": 1}, {\"integral\": 4, \"integralType\": 1}]}]");
        // Two invitees share the mobile 13800000001, which gives the count of 2 that the invite
        // page shows after that login.
        AppDriver.seed("mobile/def/invite", "[{\"mobile\": \"13800000001\", \"inviteeMobile\": \"13900000011\"},"
                + " {\"mobile\": \"13800000001\", \"inviteeMobile\": \"13900000012\"}, {\"mobile\": \"13800000005\", \"inviteeMobile\": \"13900000013\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Steps must run in order: log in, wait for the menu, settle, click the menu button, then wait
     * for the centre and settle again so its header and grid are filled before callers read them.
     */
    private static PersonalCenterFragment openCentre(AppDriver app, String mobile, String pwd) throws Exception {
        app.login(mobile, pwd);
        assertNotNull(app.waitFor(BaseMenuFragment.class));
        app.settle();
        app.activity().findViewById(R.id.leftText1).performClick();
        PersonalCenterFragment centre = app.waitFor(PersonalCenterFragment.class);
        app.settle();
        return centre;
    }

    /** Clicks the grid entry with this label (the entries depend on the login). */
    private static void openEntry(AppDriver app, PersonalCenterFragment centre, String label) throws Exception {
        // The grid's entries come from its adapter's data, not from its child views, so entries
        // not yet laid out can still be found.
        RecyclerView grid = centre.getView().findViewById(R.id.recyclerView);
        List<?> items = ((T4PersonalCenterAdapter) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (((PersonalCenterItem) items.get(i)).getTitle().equals(label)) {
                // Scrolling first is needed because findViewHolderForAdapterPosition gives no
                // holder for a position that is not laid out, and the click would then fail.
                grid.scrollToPosition(i);
                app.settle();
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // A label is matched by exact equality; if no entry matches, the test fails with this
        // error instead of a null dereference.
        throw new AssertionError("no entry " + label);
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.activity().findViewById(id)).getText().toString();
    }

    /** The centre's header: name, shop, points and gold coins. */
    private static String header(AppDriver app) {
        // The points figure is asserted with a decimal, as in "120.0", while log reads the same
        // balance on its own page without one.
        return text(app, R.id.txt_name) + " " + text(app, R.id.txt_supplier) + " " + text(app, R.id.txt_integral) + " " + text(app, R.id.txt_goldCoin);
    }

    /** The balance and the number of entries that the points or gold coins page (opened from the header) shows; then back. */
    private static String log(AppDriver app, int entry, Class<? extends Fragment> type) throws Exception {
        // The entry id is a header view of the centre, so the centre must be showing when this
        // runs; the back press at the end restores it for the next call.
        app.activity().findViewById(entry).performClick();
        Fragment page = app.waitFor(type);
        app.settle();
        RecyclerView rows = page.getView().findViewById(R.id.recyclerViewSwipe);
        // The row count is the adapter's full data list, not the visible children, so rows below
        // the screen still count.
        String shown = outsideRows(page.getView(), R.id.txt_integral).getText() + " "
                + ((BaseQuickAdapter<?>) rows.getAdapter()).getData().size();
        app.activity().onBackPressed();
        app.settle();
        return shown;
    }

    /** The text view of the id on the page, not in a row of its lists (whose entries name their figure alike). */
    private static TextView outsideRows(View view, int id) {
        // Depth-first search in child order: the page itself may be the match, and the first match
        // found wins.
        if (view.getId() == id) {
            return (TextView) view;
        }
        // The search never goes into a RecyclerView, so a row that reuses the same id cannot be
        // returned; it yields null if the id is found only inside lists.
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = outsideRows(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Each employee's points and gold coins pages list his own obtained entries under his own balance (used ones counting off). */
    @Test
    public void eachEmployeesOwnPointsAndGoldCoins() throws Exception {
        AppDriver app = AppDriver.launch();
        openCentre(app, "13800000005", "fin123");
        // Finance's header shows 120.0 points and 8 coins, matching the empId 105 seeds.
        assertEquals("孙会计 示例汽修店 120.0 8", header(app));
        assertEquals("120 2", log(app, R.id.lyt_integral, T3MyIntegralFragment.class));
        assertEquals("8 1", log(app, R.id.lyt_goldCoin, T3MyGoldCoinsFragment.class));

        // A new launch is needed to log in as another employee; the server keeps its seeds across
        // launches.
        app = AppDriver.launch();
        openCentre(app, "13800000003", "tech123");
        assertEquals("张技师 示例汽修店 40.0 7", header(app));
        assertEquals("40 1", log(app, R.id.lyt_integral, T3MyIntegralFragment.class));
        assertEquals("7 2", log(app, R.id.lyt_goldCoin, T3MyGoldCoinsFragment.class));
    }

    /** A seed employee who never saved his profile sees it under the name and mobile the shop holds, and his shop's profile. */
    @Test
    public void profilesShowTheEmployeeAndHisShop() throws Exception {
        AppDriver app = AppDriver.launch();
        openCentre(app, "13800000003", "tech123");
        app.activity().findViewById(R.id.lyt_personal_data).performClick();
        assertNotNull(app.waitFor(T3PersonProfileFragment.class));
        app.settle();
        // The expected name and mobile come from the shop's own employee data, since the class
        // comment says this employee never saved a profile.
        assertEquals("张技师 13800000003", text(app, R.id.txt_Name) + " " + text(app, R.id.txt_Name_Phone));
        app.activity().onBackPressed();
        app.settle();
        // The shop name in the header opens the shop profile.
        app.activity().findViewById(R.id.txt_supplier).performClick();
        assertNotNull(app.waitFor(T3RepairDepotFragment.class));
        app.settle();
        assertEquals("北京市-北京市-朝阳区 5 300", text(app, R.id.txt_District) + " " + text(app, R.id.txt_employeesNum) + " " + text(app, R.id.txt_floorSpace));
    }

    /**
     * The centre counts the friends invited and sends an invitation; the city partners show each employee his own:
     * finance, who never applied, may apply (an application waits for review); the manager, a partner, sees his card and balance.
     */
    @Test
    public void invitedFriendsAndACityPartnerApplication() throws Exception {
        // Seeding an application with status 1 and a bank card for empId 101 gives the manager's
        // partner view; the card ending in 2222 and the 300 subsidy produce the expected "(尾号2222)
        // 300.0元".
        AppDriver.seed("mobile/def/sp/partner_apply", "[{\"empId\": 101, \"status\": 1}]");
        AppDriver.seed("mobile/def/sp/partner_withdraw/bank", "{\"empId\": 101, \"bankName\": \"工商银行\", \"bankNo\": \"6222000011112222\", \"payee\": \"王店长\"}");
        AppDriver.seed("mobile/def/sp/partner_withdraw/bank", "{\"empId\": 104, \"bankName\": \"建设银行\", \"bankNo\": \"6217000033334444\", \"payee\": \"赵库管\"}");
        AppDriver.seed("mobile/def/sp/partner_withdraw", "[{\"empId\": 104, \"money\": 100, \"status\": 0}]");
        AppDriver.seed("mobile/def/sp/partner/subsidy/list", "[{\"empId\": 101, \"type\": 1, \"typeName\": \"注册津贴\", \"subsidy\": 300}]");
        AppDriver app = AppDriver.launch();
        PersonalCenterFragment centre = openCentre(app, "13800000001", "boss123");
        assertEquals("王店长 示例汽修店 0.0 0", header(app)); // no points or coins of his
        openEntry(app, centre, "邀请朋友");
        assertNotNull(app.waitFor(T3RequestFragment.class));
        app.settle();
        assertEquals("2", text(app, R.id.txt_request_count));
        // A toast is expected here, not a share screen, because the test device has no WeChat
        // installed.
        AppDriver.click(app.activity().findViewById(R.id.sendOut)); // the invitation link goes to WeChat, which is not installed
        app.settle();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Two launches in a row apply as finance: the first submits, and the second sees the
        // submission still pending on the server, so each toast matches its turn.
        String[] expected = {"已提交申请，请等待审核", "正在审核中"};
        for (String toast : expected) {
            app = AppDriver.launch();
            openEntry(app, openCentre(app, "13800000005", "fin123"), "城市合伙人");
            assertNotNull(app.waitFor(CityPartnersHomeFragment.class));
            app.settle();
            // Finance, who has no application at first, is offered "申请加入" rather than the
            // partner's "邀请好友".
            assertEquals("申请加入", text(app, R.id.txt_invite_join));
            app.activity().findViewById(R.id.lyt_invite_join).performClick();
            app.settle();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }

        app = AppDriver.launch();
        openEntry(app, openCentre(app, "13800000001", "boss123"), "城市合伙人");
        assertNotNull(app.waitFor(CityPartnersHomeFragment.class));
        app.settle();
        assertEquals("邀请好友", text(app, R.id.txt_invite_join));
        // The allowance view must be opened before btn_common is available to start a withdrawal.
        app.activity().findViewById(R.id.txt_my_allowance).performClick();
        app.settle();
        app.activity().findViewById(R.id.btn_common).performClick();
        assertNotNull(app.waitFor(RequestWithdrawalsFragment.class));
        app.settle();
        assertEquals("(尾号2222) 300.0元", text(app, R.id.txt_bank_end_num) + " " + text(app, R.id.txt_request_money));
    }

    @Test
    public void settingsChangePasswordThenLogOut() throws Exception {
        AppDriver app = AppDriver.launch();
        openEntry(app, openCentre(app, "13800000004", "stock123"), "设置");
        assertNotNull(app.waitFor(T3SettingFragment.class));
        app.activity().findViewById(R.id.lyt_passwordReset).performClick();
        assertNotNull(app.waitFor(UpdatePwdFragment.class));
        // With both fields empty the change is refused, and the password page is still found
        // afterwards.
        app.activity().findViewById(R.id.confirmButton).performClick();   // empty: refused
        app.settle();
        assertNotNull(app.waitFor(UpdatePwdFragment.class));
        ((TextView) app.activity().findViewById(R.id.newPwdValue)).setText("stock456");
        ((TextView) app.activity().findViewById(R.id.confirmPwdValue)).setText("stock456");
        app.activity().findViewById(R.id.confirmButton).performClick();
        // A successful change returns the user to the login page.
        assertNotNull(app.waitFor(UserLoginFragment.class));

        app = AppDriver.launch();
        // Logging in with the new password in a fresh launch shows the change was stored on the
        // server.
        openEntry(app, openCentre(app, "13800000004", "stock456"), "设置");
        assertNotNull(app.waitFor(T3SettingFragment.class));
        app.activity().findViewById(R.id.btn_LogOf).performClick();
        assertNotNull(app.waitFor(UserLoginFragment.class));
        // This relies on waitFor returning null when the fragment never appears, which shows the
        // main container is gone after logging out.
        assertNull(app.waitFor(ContainerMainFragment.class));
    }
}
