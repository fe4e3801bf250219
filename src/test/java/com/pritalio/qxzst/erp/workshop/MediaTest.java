/*
 * Drives the app through Robolectric to check how media reach the screen: a photo taken while
 * defining a pre-check item, the before-repair videos of a quality-check item, the web reports of
 * an order and the help centre's course videos. Every test works the same way: it seeds JSON on
 * the local server, taps views through AppDriver, and calls settle after each tap before it reads
 * the screen or the server. The server is shared by all tests of the class. It is started and
 * seeded once by startServer and stopped once by stopServer.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.activity.CaptureRecordActivity;
import com.pritalio.qxzst.erp.ui.activity.PhotoVideoGalleryActivity;
import com.pritalio.qxzst.erp.ui.activity.T3DigitalReportActivity;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewDefineCheckActivity;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewHomeFragment;
import com.pritalio.qxzst.erp.ui.fragment.preview.PreviewSchemeTabFragment;
import com.pritalio.qxzst.erp.ui.adapter.me.T4PersonalCenterAdapter;
import com.pritalio.qxzst.erp.ui.fragment.index.BaseMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.CourseListFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.CourseTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.PersonalCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.T3HelpCenterFragment;
import com.pritalio.qxzst.erp.ui.fragment.video.T3CoursePlayingFragment;
import com.pritalio.qxzst.erp.ui.fragment.video.VideoPalyerFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarCheckMainFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/** Course videos, and photos/videos taken, shown and played. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /**
     * Runs PreCheckTest's start-up first, so the server and its pre-check orders exist. Then it
     * seeds car files and owners for two further plates; the digital report test receives exactly
     * these two plates.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The pre-check records: a car on its way through the pre-check, to define a check of.
        PreCheckTest.startServer();
        // Car files are keyed by plate and linked to owners by ownerId 301 and 302. The owners
        // seeded below use the same ids.
        AppDriver.seed("mobile/def/car/carinfo", "[{\"uuid\":\"car-a\",\"plateNo\":\"粤B12345\",\"name\":\"张三\","
                + "\"mobile\":\"13911112222\",\"vin\":\"LSVAA4180E2123456\",\"modelLabel\":\"朗逸 1.6L\",\"ownerId\":301},"
                + "{\"uuid\":\"car-b\",\"plateNo\":\"粤B67890\",\"name\":\"李四\",\"mobile\":\"13933334444\","
                + "\"vin\":\"LFV2A21K8A3654321\",\"modelLabel\":\"速腾 1.4T\",\"ownerId\":302}]");
        AppDriver.seed("mobile/def/sp/owners/basic", "[{\"ownerId\":301,\"name\":\"张三\",\"mobile\":\"13911112222\",\"gender\":1},"
                + "{\"ownerId\":302,\"name\":\"李四\",\"mobile\":\"13933334444\",\"gender\":0}]");
    }

    /**
     * A photo taken while defining a check of one's own shows in the gallery; with nothing taken
     * there is no gallery, and a camera with no shot hands nothing back.
     */
    @Test
    public void aPhotoTakenForACheckShowsInTheGallery() throws Exception {
        // Step 1 of the first car's order opens the pre-check home, so the define-check page can
        // be reached from it.
        AppDriver app = PreCheckTest.openStep(1);
        PreviewHomeFragment home = app.waitFor(PreviewHomeFragment.class);
        app.settle();
        AppDriver.row((RecyclerView) home.getView().findViewById(R.id.recyclerView), 0).performClick();
        PreviewSchemeTabFragment tab = app.waitFor(PreviewSchemeTabFragment.class);
        app.settle();
        tab.getView().findViewById(R.id.txt_define_check).performClick();
        app.settle();
        PreviewDefineCheckActivity define = (PreviewDefineCheckActivity) app.activity();
        // Tapping the photo count before any photo is taken must not leave the page: with nothing
        // taken there is no gallery, as the assert below checks.
        define.findViewById(R.id.lyt_photoCount).performClick();
        app.settle();
        assertEquals(define, app.activity());

        // Writes a real 64x48 PNG into the app's cache dir, so the path given to the camera names
        // a file that can be decoded.
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Runs three camera rounds: one with no image and two with the same file. Only the two
        // rounds with a path should add a photo, which gives the count of 2 checked after the
        // loop.
        for (String image : new String[]{null, shot.getPath(), shot.getPath()}) {
            define.findViewById(R.id.img_take_photo).performClick();
            app.settle();
            // Row 1 of the dialog's list is the choice that starts CaptureRecordActivity, as the
            // cast on the next lines requires.
            AppDriver.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 1).performClick();
            app.settle();
            CaptureRecordActivity camera = (CaptureRecordActivity) app.activity();
            // The shot reaches the camera through the erp.camera.image system property, set before
            // the shutter tap. Clearing it makes that round a shutter tap with nothing taken.
            if (image == null) {
                System.clearProperty("erp.camera.image");
            } else {
                System.setProperty("erp.camera.image", image);
            }
            camera.findViewById(R.id.cameraView).performClick();
            // The camera must close right after the tap in every round, including the empty one.
            assertTrue(camera.isFinishing());
            // Robolectric does not pass results between activities, so the camera's result code
            // and intent are given to the define page's onActivityResult by hand.
            shadowOf(define).receiveResult(new Intent(define, CaptureRecordActivity.class),
                    shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            app.settle();
        }
        // System properties are global to the JVM. Clearing this one keeps the last path from
        // leaking into later tests.
        System.clearProperty("erp.camera.image");
        assertEquals("数量(2)", ((TextView) define.findViewById(R.id.txt_photoCount)).getText().toString());
        define.findViewById(R.id.lyt_photoCount).performClick();
        app.settle();
        // The message prints whatever activity is on top if the gallery did not open.
        assertTrue(String.valueOf(app.activity()), app.activity() instanceof PhotoVideoGalleryActivity);
        app.screenshot("media-gallery");
        ViewPager pages = app.activity().findViewById(R.id.viewpager);
        assertEquals(2, pages.getAdapter().getCount());
    }

    /** The quality check plays the videos taken of an item before its repair; an item without any shows none. */
    @Test
    public void anItemsVideosPlayFromTheQualityCheck() throws Exception {
        // Seeds one order in status 5 and two items of that order. Item 95 lists two before-repair
        // videos; item 96 is built by RepairWorkTest.item.
        AppDriver.seed("mobile/def/spcars", "[" + RepairWorkTest.order("ord-v", "京E55555", 5) + "]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"id\":95,\"orderUuid\":\"ord-v\",\"itemName\":\"更换减震器\",\"status\":5,"
                + "\"principalId\":103,\"principalName\":\"张技师\",\"beforeVideos\":\"video_95a.mp4,video_95b.mp4\"},"
                + RepairWorkTest.item("ord-v", 96, "清洗喷油嘴", 5) + "]");
        // The video list also holds a video for sourceId 97, which matches no seeded item. The
        // player must still show only item 95's two videos.
        AppDriver.seed("mobile/video/order_item_video_before", "[{\"sourceId\":95,\"videoName\":\"video_95a.mp4\"},"
                + "{\"sourceId\":95,\"videoName\":\"video_95b.mp4\"},{\"sourceId\":97,\"videoName\":\"video_97a.mp4\"}]");
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        WorkshopCarListTest.openCar(app, 2, "京E55555");
        T3CarCheckMainFragment check = app.waitFor(T3CarCheckMainFragment.class);
        assertNotNull(check);
        app.settle();
        RecyclerView rows = check.getView().findViewById(R.id.recyclerView);
        View videos = null;
        int without = 0;
        // Scrolls to each position and measures and lays out the list at a fixed 1080x1920.
        // Without that layout, findViewHolderForAdapterPosition could return null for rows off
        // screen.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            // Rows with a visible video link are kept as the one to tap; the last such row wins.
            // Rows where the link exists but is hidden are counted. Rows with no link at all count
            // for neither.
            View each = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lyt_VideoBefore);
            if (each != null && each.getVisibility() == View.VISIBLE) {
                videos = each;
            } else if (each != null) {
                without++;
            }
        }
        // Exactly one row is expected to show no videos.
        assertEquals(1, without);
        assertNotNull(videos);
        videos.performClick();
        VideoPalyerFragment player = app.waitFor(VideoPalyerFragment.class);
        assertNotNull(player);
        app.settle();
        app.screenshot("media-item-videos");
        // The first JCVideoPlayer's parent holds one player per video. Two children means the two
        // videos of item 95 and nothing for sourceId 97.
        ViewGroup list = (ViewGroup) AppDriver.find(player.getView(), JCVideoPlayer.class).getParent();
        assertEquals(2, list.getChildCount());
        // Child 1 is the second listed video, so the players keep the order of the seeded list.
        assertTrue(((JCVideoPlayer) list.getChildAt(1)).url.endsWith("/mobile/video/video_95b.mp4"));
    }

    /** The order page's 电子报告 opens the check report, repair report and balance bill of that order. */
    @Test
    public void theDigitalReportShowsTheOrdersReports() throws Exception {
        // Collects each car's report URL, so that two orders loading the same page would fail the
        // test.
        Set<String> orders = new HashSet<>();
        for (String plate : new String[]{"粤B12345", "粤B67890"}) {
            // Each round receives a fresh car at the front desk and lands on its order page.
            AppDriver app = ScanTest.receive(plate, "13800000002", "rec123");
            app.activity().findViewById(R.id.txt_electronic_report).performClick();
            app.settle();
            assertTrue(String.valueOf(app.activity()), app.activity() instanceof T3DigitalReportActivity);
            app.screenshot("media-digital-report");
            TabLayout tabs = app.activity().findViewById(R.id.tabLayout);
            assertEquals(3, tabs.getTabCount());
            assertEquals("车辆维修报告", tabs.getTabAt(1).getText().toString());
            // The report page's WebView is found anywhere in the window's view tree. Its last
            // loaded URL shows which order the page asked for.
            WebView web = AppDriver.find(app.activity().getWindow().getDecorView(), WebView.class);
            String url = shadowOf(web).getLastLoadedUrl();
            // The URL must carry an o= parameter.
            assertTrue(url, url.contains("o="));
            // HashSet.add returns false for a URL already seen, so the second car fails here if it
            // got the first car's report.
            assertTrue(url, orders.add(url));
        }
    }

    /**
     * Stops the server shared by all tests of the class, after the last one.
     */
    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** The help centre's video tutorials: each course of the list plays its own video. */
    @Test
    public void aCourseOfTheHelpCentrePlaysItsVideo() throws Exception {
        // Each inner array holds one row index as text, so the rounds open course rows 0 and 1.
        String[][] courses = {{"0"}, {"1"}};
        Set<String> urls = new HashSet<>();
        for (String[] c : courses) {
            // Each round launches and logs in anew, so the second course starts from a fresh app
            // and not from the first course's player.
            AppDriver app = AppDriver.launch();
            app.login("13800000003", "tech123");
            assertNotNull(app.waitFor(BaseMenuFragment.class));
            app.settle();
            app.activity().findViewById(R.id.leftText1).performClick();
            PersonalCenterFragment centre = app.waitFor(PersonalCenterFragment.class);
            app.settle();
            RecyclerView grid = centre.getView().findViewById(R.id.recyclerView);
            int help = 0;
            // Finds the help centre by title in the grid's data rather than by a fixed position.
            // The loop has no bound, so the title must be in the list.
            while (!"帮助中心".equals(((T4PersonalCenterAdapter) grid.getAdapter()).getData().get(help).getTitle())) {
                help++;
            }
            AppDriver.row(grid, help).performClick();
            assertNotNull(app.waitFor(T3HelpCenterFragment.class));
            app.settle();
            app.activity().findViewById(R.id.lyt_VideoTutorial).performClick();
            assertNotNull(app.waitFor(CourseTabFragment.class));
            app.settle();
            CourseListFragment list = app.waitFor(CourseListFragment.class);
            RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
            // More than one row must exist, so both row 0 and row 1 can be tapped.
            assertTrue(rows.getAdapter().getItemCount() > 1);
            int row = Integer.parseInt(c[0]);
            AppDriver.row(rows, row).performClick();
            T3CoursePlayingFragment playing = app.waitFor(T3CoursePlayingFragment.class);
            assertNotNull(playing);
            app.settle();
            app.screenshot("media-course-" + row);
            JCVideoPlayer player = AppDriver.find(playing.getView(), JCVideoPlayer.class);
            assertFalse(title(playing).isEmpty());
            // Two courses with the same URL would make add return false and fail the test.
            assertTrue(player.url, urls.add(player.url));
            // The video URL must point at the local server under /mobile/video/app_.
            assertTrue(player.url, player.url.startsWith("http://127.0.0.1:") && player.url.contains("/mobile/video/app_"));
        }
    }

    /**
     * Reads the player page's middle title, which must not be empty for a course that plays.
     */
    private static String title(T3CoursePlayingFragment playing) {
        return ((TextView) playing.getView().findViewById(R.id.middleTitle)).getText().toString();
    }
}
