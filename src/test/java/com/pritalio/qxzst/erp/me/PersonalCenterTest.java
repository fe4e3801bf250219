package com.pritalio.qxzst.erp.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.BaseMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3MyIntegralFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3PersonProfileFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3RequestFragment;
import com.pritalio.qxzst.erp.ui.fragment.partners.CityPartnersHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3SettingFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UpdatePwdFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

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

/** Personal centre: profile, points log, settings, password and log out; the owner's invites and city partner application. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/sp/logIntegralController/list", "[{\"empId\": 105, \"totalIntegral\": 120, \"logIntegralRecords\": ["
                + "{\"detailDesc\": \"完成结算\", \"integral\": 100, \"integralType\": 1, \"createTime\": 1700000000000},"
                + " {\"detailDesc\": \"每日登录\", \"integral\": 20, \"integralType\": 0, \"createTime\": 1700086400000}]}]");
        AppDriver.seed("mobile/def/sp/logGoldCoinsController/list", "[{\"empId\": 105, \"logIntegralRecords\": [{\"integral\": 8}]}]");
        AppDriver.seed("mobile/def/invite", "[{\"mobile\": \"13800000001\", \"inviteeMobile\": \"13900000011\"},"
                + " {\"mobile\": \"13800000001\", \"inviteeMobile\": \"13900000012\"}, {\"mobile\": \"13800000005\", \"inviteeMobile\": \"13900000013\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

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
        RecyclerView grid = centre.getView().findViewById(R.id.recyclerView);
        List<?> items = ((T4PersonalCenterAdapter) grid.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (((PersonalCenterItem) items.get(i)).getTitle().equals(label)) {
                grid.scrollToPosition(i);
                app.settle();
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.activity().findViewById(id)).getText().toString();
    }

    /** The centre's header: name, shop, points and gold coins. */
    private static String header(AppDriver app) {
        return text(app, R.id.txt_name) + " " + text(app, R.id.txt_supplier) + " " + text(app, R.id.txt_integral) + " " + text(app, R.id.txt_goldCoin);
    }

    @Test
    public void profileAndPointsLog() throws Exception {
        AppDriver app = AppDriver.launch();
        PersonalCenterFragment centre = openCentre(app, "13800000005", "fin123");
        assertEquals("孙会计 示例汽修店 120.0 8", header(app));

        app.activity().findViewById(R.id.lyt_integral).performClick();
        T3MyIntegralFragment points = app.waitFor(T3MyIntegralFragment.class);
        assertNotNull(points);
        app.settle();
        RecyclerView log = points.getView().findViewById(R.id.recyclerViewSwipe);
        assertEquals(2, log.getAdapter().getItemCount());

        app = AppDriver.launch();
        centre = openCentre(app, "13800000005", "fin123");
        app.activity().findViewById(R.id.lyt_personal_data).performClick();
        assertNotNull(app.waitFor(T3PersonProfileFragment.class));
    }

    /** The centre counts the friends invited and sends an invitation; it offers the city partners (who may apply: an application waits for review). */
    @Test
    public void invitedFriendsAndACityPartnerApplication() throws Exception {
        AppDriver app = AppDriver.launch();
        PersonalCenterFragment centre = openCentre(app, "13800000001", "boss123");
        assertEquals("王店长 示例汽修店 0.0 0", header(app)); // no points or coins of his
        openEntry(app, centre, "邀请朋友");
        assertNotNull(app.waitFor(T3RequestFragment.class));
        app.settle();
        assertEquals("2", text(app, R.id.txt_request_count));
        AppDriver.click(app.activity().findViewById(R.id.sendOut)); // the invitation link goes to WeChat, which is not installed
        app.settle();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());

        String[] expected = {"已提交申请，请等待审核", "正在审核中"};
        for (String toast : expected) {
            app = AppDriver.launch();
            openEntry(app, openCentre(app, "13800000001", "boss123"), "城市合伙人");
            assertNotNull(app.waitFor(CityPartnersHomeFragment.class));
            app.settle();
            assertEquals("申请加入", text(app, R.id.txt_invite_join));
            app.activity().findViewById(R.id.lyt_invite_join).performClick();
            app.settle();
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void settingsChangePasswordThenLogOut() throws Exception {
        AppDriver app = AppDriver.launch();
        openEntry(app, openCentre(app, "13800000005", "fin123"), "设置");
        assertNotNull(app.waitFor(T3SettingFragment.class));
        app.activity().findViewById(R.id.lyt_passwordReset).performClick();
        assertNotNull(app.waitFor(UpdatePwdFragment.class));
        app.activity().findViewById(R.id.confirmButton).performClick();   // empty: refused
        app.settle();
        assertNotNull(app.waitFor(UpdatePwdFragment.class));
        ((TextView) app.activity().findViewById(R.id.newPwdValue)).setText("fin456");
        ((TextView) app.activity().findViewById(R.id.confirmPwdValue)).setText("fin456");
        app.activity().findViewById(R.id.confirmButton).performClick();
        assertNotNull(app.waitFor(UserLoginFragment.class));

        app = AppDriver.launch();
        openEntry(app, openCentre(app, "13800000005", "fin456"), "设置");
        assertNotNull(app.waitFor(T3SettingFragment.class));
        app.activity().findViewById(R.id.btn_LogOf).performClick();
        assertNotNull(app.waitFor(UserLoginFragment.class));
        assertNull(app.waitFor(ContainerMainFragment.class));
    }
}
