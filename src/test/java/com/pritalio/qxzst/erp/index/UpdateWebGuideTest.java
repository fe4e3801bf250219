package com.pritalio.qxzst.erp.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blog.www.guideview.Guide;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.rec.ReceptionTest;
import com.pritalio.qxzst.erp.ui.dialog.guide.TasteFirstDialog;
import com.pritalio.qxzst.erp.ui.dialog.sys.T3UpdateApkDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.LeaderIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.RecIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.OrderMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3ReceptionCarFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.PhoneCheckFragment;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** App-update offer, in-app web page, AUI car maintenance and the first-use guides. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateWebGuideTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // the demo shop's trial manager account the server hands out after the SMS check
        AppDriver.seed("mobile/def/sp/emps", "[{\"spEmpId\": 901, \"empId\": 901, \"empName\": \"体验店长\","
                + " \"mobile\": \"13700000005\", \"password\": \"taste5\", \"shopId\": 1, \"empType\": 5,"
                + " \"deptType\": 5, \"taste\": 1, \"permissions\": [\"1001\", \"1006\"]}]");
        // a car the trial shop knows, received on the tour
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B12345\",\"name\":\"张三\","
                + "\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":301}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    private static AppDriver frontDesk() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000002", "rec123");
        assertNotNull(app.waitFor(RecIndexMenuFragment.class));
        app.settle();
        return app;
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return d;
            }
        }
        return null;
    }

    /** The installed version (1) gets no offer; a newer record (2) on the server is offered. */
    @Test
    public void newerVersionOnTheServerIsOffered() throws Exception {
        frontDesk();
        assertEquals(null, shown(T3UpdateApkDialog.class));

        AppDriver.seed("mobile/def/app/version", "[{\"number\": 2, \"name\": \"2.0\", \"remark\": \"修复若干问题\", \"isMust\": 0}]");
        AppDriver app = frontDesk();
        Dialog offer = shown(T3UpdateApkDialog.class);
        assertNotNull(offer);
        offer.findViewById(R.id.btn_cancle).performClick();
        app.settle();
        assertFalse(offer.isShowing());
    }

    /** A banner of the home menu opens its page in the in-app web view, under its title. */
    @Test
    public void bannerOpensTheWebPage() throws Exception {
        AppDriver app = frontDesk();
        ViewPager banners = app.activity().findViewById(R.id.menuVp);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        banners.getChildAt(0).performClick();
        ComWebViewFragment page = app.waitFor(ComWebViewFragment.class);
        assertNotNull(page);
        WebView web = page.getView().findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("mid=10001019"));
        assertEquals("目标分解", ((TextView) app.activity().findViewById(R.id.txt_middleTitle)).getText().toString());
    }

    /**
     * A trial login offers the guided tour; taking it opens reception with the guides on, where the
     * plate-number guides show and are marked seen. Closing the tour leaves the guides off.
     */
    @Test
    public void trialLoginOffersTheGuidedTour() throws Exception {
        AppDriver app = trialLogin("13933334444");
        Dialog tour = shown(TasteFirstDialog.class);
        assertNotNull(tour);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        tour.findViewById(R.id.btn_Taste).performClick();
        assertNotNull(app.waitFor(T3ReceptionCarFragment.class));
        app.settle();
        assertTrue(GuidePreference.isShowGuideDialog());
        assertTrue(GuidePreference.getAppFlag("isShowRecTop"));
        assertTrue(GuidePreference.getAppFlag("isShowRecCenter"));
        // A car received on the tour: its order's menu dims the screen and points at 预检, then at 添加项目.
        ReceptionTest.typePlate(app, "粤B12345");
        app.activity().findViewById(R.id.img_confirm).performClick();
        assertNotNull(app.waitFor(OrderMenuFragment.class));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        app.settle();
        app.screenshot("guide-order-preview");
        ViewGroup mask = guideMask(app);
        assertEquals("点击预检，开始检查车辆", tip(mask));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        app.settle();
        assertEquals("点击添加维修项目", tip(guideMask(app)));

        ShadowDialog.reset();
        app = trialLogin("13944445555");
        tour = shown(TasteFirstDialog.class);
        assertNotNull(tour);
        tour.findViewById(R.id.img_close).performClick();
        app.settle();   // lets Butter Knife take clicks again
        assertFalse(tour.isShowing());
        assertFalse(GuidePreference.isShowGuideDialog());
    }

    /** The guide's mask over the page: the last view of the window. */
    private static ViewGroup guideMask(AppDriver app) {
        ViewGroup decor = (ViewGroup) app.activity().getWindow().getDecorView();
        View mask = decor.getChildAt(decor.getChildCount() - 1);
        assertEquals(Guide.class, mask.getClass().getEnclosingClass());
        return (ViewGroup) mask;
    }

    /** The words of the guide's tip, which shows its picture and lies on the screen. */
    private static String tip(ViewGroup mask) {
        View tip = mask.getChildAt(0);
        Rect screen = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        assertTrue(tip.getHeight() > 0 && screen.contains(tip.getLeft(), tip.getTop(), tip.getRight(), tip.getBottom()));
        assertNotNull(AppDriver.find(tip, ImageView.class).getDrawable());
        return AppDriver.find(tip, TextView.class).getText().toString();
    }

    private static AppDriver trialLogin(String mobile) throws Exception {
        AppDriver app = AppDriver.launch();
        app.activity().findViewById(R.id.fastTasteButton).performClick();
        assertNotNull(app.waitFor(PhoneCheckFragment.class));
        ((TextView) app.activity().findViewById(R.id.phoneValue)).setText(mobile);
        app.activity().findViewById(R.id.getPhoneCode).performClick();
        app.settle();
        ((TextView) app.activity().findViewById(R.id.codeValue)).setText(AppDriver.smsCode(mobile));
        app.activity().findViewById(R.id.confirmButton).performClick();
        assertNotNull(app.waitFor(LeaderIndexMenuFragment.class));
        app.settle();
        return app;
    }
}
