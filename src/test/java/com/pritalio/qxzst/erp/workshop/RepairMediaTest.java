/*
 * Tests the video taken before an item's repair. Each test opens a car's start page and films a
 * clip through the app's capture activity. It then checks what the server recorded or, with the
 * server stopped, the failure toast. The clip path reaches the capture through the system property
 * erp.camera.video, which the shoot helper sets and each test clears afterwards. The server is
 * started and seeded once per class and stopped at its end.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.activity.CaptureRecordActivity;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStartCompleteWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStatusFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A video of an item taken with the camera before its repair, uploaded from the start page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairMediaTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // One order at status 3 with two items at status 2, so both show on the page whose button
        // reads 开工.
        AppDriver.seed("mobile/def/spcars", "[" + RepairWorkTest.order("ord-m", "京D12345", 3) + "]");
        AppDriver.seed("mobile/def/sp/order_item", "[" + RepairWorkTest.item("ord-m", 91, "更换空滤", 2) + ","
                + RepairWorkTest.item("ord-m", 92, "更换刹车盘", 2) + "]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** A camera with nothing to hand over uploads nothing; a clip it hands over goes up for the item. */
    @Test
    public void uploadsAVideoTakenBeforeTheRepair() throws Exception {
        File clip = clip("repair-clip.mp4");
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        T3CarItemStartCompleteWorkFragment start = startPage(app);
        // The null pass comes first and must leave the server's video list empty; the second pass
        // reuses the same start page for the real clip.
        for (String video : new String[]{null, clip.getPath()}) {
            shoot(app, start, video);
            if (video == null) {
                assertEquals("[]", JSON.parseObject(AppDriver.get("mobile/video")).getString("data"));
            }
        }
        // Cleared here so that the path set by the last shot does not reach later tests.
        System.clearProperty("erp.camera.video");
        assertEquals("维修前视频上传成功", ShadowToast.getTextOfLatestToast());
        JSONArray videos = JSON.parseArray(JSON.parseObject(AppDriver.get("mobile/video")).getString("data"));
        assertEquals(1, videos.size());
        assertEquals("order_item_video_before", videos.getJSONObject(0).getString("source"));
        // The record belongs to item 91, and the name stored on that item is the file name given
        // to clip, while the other item keeps no video.
        assertEquals("91", videos.getJSONObject(0).getString("sourceId"));
        assertEquals("repair-clip.mp4", RepairWorkTest.car("ord-m").getJSONArray("orderItems").getJSONObject(0).getString("beforeVideos"));
        assertNull(RepairWorkTest.car("ord-m").getJSONArray("orderItems").getJSONObject(1).getString("beforeVideos"));
    }

    /** With no server to take it, a clip is tried four times and then the page says it did not go up. */
    @Test
    public void saysSoWhenAVideoCannotGoUp() throws Exception {
        File clip = clip("repair-clip-lost.mp4");
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        T3CarItemStartCompleteWorkFragment start = startPage(app);
        // The server is stopped only after the page has loaded its items, so the failure can come
        // only from the upload.
        AppDriver.stopServer();
        try {
            shoot(app, start, clip.getPath());
            System.clearProperty("erp.camera.video");
            assertTrue(ShadowToast.showedToast("维修前视频上传失败"));
        } finally {
            // Restarting also reseeds the data, so later tests and the class-wide stop find a
            // running server.
            startServer();
        }
    }

    /** Writes a short MP4 clip of that name to the temp folder, as a camera would hand it over. */
    private static File clip(String name) throws Exception {
        // The file name is what the server later stores in beforeVideos, e.g. repair-clip.mp4.
        File clip = new File(System.getProperty("java.io.tmpdir"), name);
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return clip;
    }

    /** Opens 京D12345 from the workshop list, on the item page whose button reads 开工, with its photo menu open. */
    private static T3CarItemStartCompleteWorkFragment startPage(AppDriver app) throws Exception {
        // The car is opened from list tab 1. Start and finish pages share one fragment class, so
        // the loop keeps the last fragment whose view exists and whose button reads 开工.
        WorkshopCarListTest.openCar(app, 1, "京D12345");
        assertNotNull(app.waitFor(T3CarItemStatusFragment.class));
        app.settle();
        T3CarItemStartCompleteWorkFragment start = null;
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof T3CarItemStartCompleteWorkFragment && f.getView() != null && "开工".equals(
                    ((TextView) f.getView().findViewById(R.id.startItemButton)).getText().toString())) {
                start = (T3CarItemStartCompleteWorkFragment) f;
            }
        }
        start.getView().findViewById(R.id.fab_photo).performClick();
        app.settle();
        return start;
    }

    /** Films the second item's before-repair clip with the camera, which hands over the video at the path (none when null). */
    private static void shoot(AppDriver app, T3CarItemStartCompleteWorkFragment start, String video) throws Exception {
        // The host is taken before the capture opens, because app.activity() then returns the
        // capture activity.
        FragmentActivity host = start.getActivity();
        RecyclerView rows = start.getView().findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 1080 by 1920 lets the list create its view holders;
        // before layout, findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.beforLayout).performClick();
        app.settle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1); // 拍摄
        app.settle();
        CaptureRecordActivity camera = (CaptureRecordActivity) app.activity();
        // Clearing on null makes sure that a path left by an earlier shot does not count as a
        // handed-over clip.
        if (video == null) {
            System.clearProperty("erp.camera.video");
        } else {
            System.setProperty("erp.camera.video", video);
        }
        camera.findViewById(R.id.cameraView).performClick();
        // The click on the camera view must end the capture activity.
        assertTrue(camera.isFinishing());
        // Robolectric does not hand a finished activity's result back by itself, so the capture's
        // result code and intent are passed to the host here.
        shadowOf(host).receiveResult(new Intent(host, CaptureRecordActivity.class),
                shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        app.settle();
    }
}
