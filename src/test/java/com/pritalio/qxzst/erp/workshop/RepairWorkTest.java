/*
 * Tests the workshop's item pages for a car, running the app under Robolectric against a local
 * test server. It covers starting waiting items, finishing started ones along with the fault voice
 * note, adding a photo taken before the repair, refusing to start with nothing selected, and
 * editing performance. It also holds helpers the other workshop tests share. order and item build
 * the seed JSON, and openCar opens a car's page and keeps the app in a static field that app
 * returns. car and statuses read an order back from the server. Tests call openCar before app, and
 * the seed is written once per class.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStartCompleteWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStatusFragment;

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

/** Starting and finishing the work on a car's items, and the photos taken of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairWorkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // ord-6 gets a troubleVoice field spliced in before receiveId, since order takes no such
        // argument; the replace relies on receiveId occurring once in the built string.
        AppDriver.seed("mobile/def/spcars", "[" + order("ord-5", "京C11111", 3) + ","
                + order("ord-6", "京C22222", 3).replace("\"receiveId\"", "\"troubleVoice\":\"fault-61.amr\",\"receiveId\"") + ","
                + order("ord-8", "京C33333", 3) + "," + order("ord-7", "京C44444", 2) + "]");
        // Item 71 of ord-7 is written by hand with no status and no principal, so the start page
        // of its car lists nothing.
        AppDriver.seed("mobile/def/sp/order_item", "[" + item("ord-5", 51, "更换火花塞", 2) + "," + item("ord-5", 52, "清洗节气门", 2) + ","
                + item("ord-5", 53, "更换机油", 3) + "," + item("ord-6", 61, "更换刹车片", 3) + "," + item("ord-6", 62, "更换刹车油", 3) + ","
                + item("ord-8", 81, "补胎", 2) + "," + item("ord-8", 82, "换轮胎", 2) + ","
                + "{\"id\":71,\"orderUuid\":\"ord-7\",\"itemName\":\"洗车\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** A front-desk order of the car at the status, received by the front desk (102). */
    static String order(String uuid, String plate, int status) {
        // Values are pasted in without escaping, so they must hold no quote or backslash;
        // order("ord-5", ...) gives vin VINord-5 and carUuid car-ord-5, and status goes in as a
        // bare number.
        return "{\"uuid\":\"" + uuid + "\",\"plateNo\":\"" + plate + "\",\"vin\":\"VIN" + uuid + "\",\"carUuid\":\"car-" + uuid
                + "\",\"status\":" + status + ",\"trouble\":\"发动机抖动\",\"receiveId\":102}";
    }

    /** An item the front desk put on the order, at the status, dispatched to 张技师 (103). */
    static String item(String uuid, int id, String name, int status) {
        // The single operate entry carries ratio 100 for the same employee as principalId.
        return "{\"id\":" + id + ",\"orderUuid\":\"" + uuid + "\",\"itemName\":\"" + name + "\",\"status\":" + status
                + ",\"principalId\":103,\"principalName\":\"张技师\",\"operates\":[{\"empId\":103,\"empName\":\"张技师\",\"ratio\":100}]}";
    }

    @Test
    public void startsTheItemsWaitingToStart() throws Exception {
        T3CarItemStartCompleteWorkFragment start = openCar(1, "京C11111", "开工");
        // ord-5 has two items at 2 and one already at 3, so two rows wait to start.
        assertEquals(2, count(start));
        start.getView().findViewById(R.id.startItemButton).performClick();
        AppDriver app = app();
        app.settle();
        assertEquals("已开工", ShadowToast.getTextOfLatestToast());
        // After starting, the pager moves to page 2, and the server shows all three items at 3,
        // which the finish page then lists.
        assertEquals(2, ((ViewPager) app.activity().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("[3,3,3]", statuses("ord-5"));
        assertEquals(3, count(tab(app, "完工")));
    }

    @Test
    public void finishesTheStartedItemsAndPlaysTheFaultVoiceNote() throws Exception {
        T3CarItemStartCompleteWorkFragment finish = openCar(1, "京C22222", "完工");
        assertEquals(2, count(finish));
        // the items fill the page and 拍照 stands within the screen
        int screen = finish.getView().getRootView().getHeight(), at[] = new int[2];
        // at[1] is the button's top on screen, so adding its height gives its bottom edge; both
        // checks are measured against the root view's height.
        View photo = finish.getView().findViewById(R.id.fab_photo);
        photo.getLocationOnScreen(at);
        assertTrue(rows(finish).getHeight() > screen / 2 && at[1] + photo.getHeight() <= screen);
        // The voice button shows on the first row because ord-6 carries troubleVoice.
        View voice = AppDriver.row(rows(finish), 0).findViewById(R.id.troubleVioces);
        assertEquals(View.VISIBLE, voice.getVisibility());
        voice.performClick();
        // the notes show once the voice file is fetched
        for (int i = 0; i < 10 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null; i++) {
            app().settle();
        }
        PopupWindow notes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notes.isShowing());
        assertEquals(1, ((RecyclerView) notes.getContentView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        notes.dismiss();
        finish.getView().findViewById(R.id.startItemButton).performClick();
        app().settle();
        assertEquals("已完工", ShadowToast.getTextOfLatestToast());
        // Finishing moves the pager to page 3, and both items of ord-6 reach status 5, the status
        // the quality-check page lists as waiting.
        assertEquals(3, ((ViewPager) app().activity().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("[5,5]", statuses("ord-6"));
    }

    @Test
    public void addsAPhotoTakenBeforeTheRepair() throws Exception {
        File photo = new File(System.getProperty("java.io.tmpdir"), "repair-before.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small PNG is encoded with Bitmap so the file holds real image data;
            // erp.takephoto.file carries its path into the photo step.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("erp.takephoto.file", photo.getPath());
        try {
            T3CarItemStartCompleteWorkFragment start = openCar(1, "京C33333", "开工");
            start.getView().findViewById(R.id.fab_photo).performClick();
            app().settle();
            RecyclerView rows = rows(start);
            // Row 2 opens the before-repair choice that ends up on item 82, the second item of
            // ord-8, as the record's sourceId then shows.
            AppDriver.row(rows, 2).findViewById(R.id.beforLayout).performClick();
            app().settle();
            ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
            choices.performItemClick(null, 0, 0); // 相册
            app().settle();
            app().settle();
            JSONArray images = JSON.parseArray(JSON.parseObject(AppDriver.get("mobile/image")).getString("data"));
            assertEquals(1, images.size());
            assertEquals("order_item_before", images.getJSONObject(0).getString("source"));
            assertEquals("82", images.getJSONObject(0).getString("sourceId"));
            // The item stores the picture under a .png name, and the row's counter then reads one
            // picture.
            assertTrue(car("ord-8").getJSONArray("orderItems").getJSONObject(1).getString("beforePics").endsWith(".png"));
            assertEquals("维修前(1)", ((TextView) AppDriver.row(rows, 2).findViewById(R.id.beforeImgCount)).getText().toString());
        } finally {
            // Cleared in finally so the path cannot reach other tests, even when an assertion
            // fails.
            System.clearProperty("erp.takephoto.file");
        }
    }

    @Test
    public void aCarWithNoItemsStartedYetShowsAnEmptyListAndStartsNothing() throws Exception {
        // ord-7 is at order status 2 and is opened from list tab 0.
        T3CarItemStartCompleteWorkFragment start = openCar(0, "京C44444", "开工");
        ((TabLayout) app().activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
        app().settle();
        // Its only item has no status, so the page lists nothing and start is refused with a
        // toast.
        assertEquals(0, count(start));
        start.getView().findViewById(R.id.startItemButton).performClick();
        app().settle();
        assertEquals("请先选择相应的项目", ShadowToast.getTextOfLatestToast());
        // The start request record must not name ord-7; the record is also the failure message, so
        // a failing run shows what was sent.
        assertFalse(AppDriver.get("mobile/def/sp/order_item/start"), AppDriver.get("mobile/def/sp/order_item/start").contains("ord-7"));
    }

    @Test
    public void editsThePerformanceOfAnItemOnceWithTheSelection() throws Exception {
        T3CarItemStartCompleteWorkFragment start = openCar(1, "京C33333", "开工");
        assertEquals(2, count(start)); // both the technician's own, so both are selected
        // The more menu of the second row offers 修改绩效 first, and its dialog is confirmed with the
        // right button.
        AppDriver.row(rows(start), 1).findViewById(R.id.moreButton).performClick();
        app().settle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0); // 修改绩效
        app().settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rightButton).performClick();
        app().settle();
        JSONArray joined = AppDriver.records("mobile/def/sp/order_item/join");
        // Only the newest join record is read, so records left by earlier actions do not count; it
        // must hold both selected items, 81 and 82, not just the clicked row.
        JSONArray items = joined.getJSONObject(joined.size() - 1).getJSONArray("itemList");
        assertEquals(2, items.size());
        assertEquals(81, items.getJSONObject(0).getIntValue("id"));
        assertEquals(82, items.getJSONObject(1).getIntValue("id"));
    }

    /**
     * Shared by openCar and app across tests: null until the first openCar, then replaced by each
     * call.
     */
    private static AppDriver current;

    /** The app the last {@link #openCar} opened. */
    public static AppDriver app() {
        return current;
    }

    /** The workshop's car list on a tab, the car of the plate in it, and the status page of the button given. */
    public static T3CarItemStartCompleteWorkFragment openCar(int listTab, String plate, String button) throws Exception {
        current = WorkshopCarListTest.openWorkshopList();
        WorkshopCarListTest.openCar(current, listTab, plate);
        assertNotNull(current.waitFor(T3CarItemStatusFragment.class));
        current.settle();
        // The finish page sits on tab 2 and is selected before the lookup, since tab only matches
        // fragments whose view exists.
        if (button.equals("完工")) {
            ((TabLayout) current.activity().findViewById(R.id.tabLayout)).getTabAt(2).select();
            current.settle();
        }
        // The screenshot is named by button and plate, e.g. repair-开工-京C11111.
        current.screenshot("repair-" + button + "-" + plate);
        return tab(current, button);
    }

    /** The start or finish page, by the text of its button. */
    private static T3CarItemStartCompleteWorkFragment tab(AppDriver app, String button) {
        // Start and finish pages share one fragment class and are told apart by their button text;
        // the first match with a view is returned, and no match fails the test.
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (f instanceof T3CarItemStartCompleteWorkFragment && f.getView() != null && button.equals(
                    ((TextView) f.getView().findViewById(R.id.startItemButton)).getText().toString())) {
                return (T3CarItemStartCompleteWorkFragment) f;
            }
        }
        throw new AssertionError("no page " + button);
    }

    private static RecyclerView rows(Fragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    private static int count(Fragment page) {
        // Counts the adapter's data list, so the result does not depend on how many rows have been
        // laid out.
        return ((BaseQuickAdapter) rows(page).getAdapter()).getData().size();
    }

    /** The server's answer of a car in repair. */
    static JSONObject car(String uuid) throws Exception {
        // The answer's data field is a JSON string holding an array, and its first entry is taken
        // as the car of that uuid.
        String answer = AppDriver.get("mobile/def/transparent/repairing/items/page?uuid=" + uuid);
        return JSON.parseArray(JSON.parseObject(answer).getString("data")).getJSONObject(0);
    }

    static String statuses(String uuid) throws Exception {
        JSONArray items = car(uuid).getJSONArray("orderItems");
        JSONArray statuses = new JSONArray();
        // Keeps the server's item order; getInteger yields null for an item with no status, which
        // prints as null. For example, ord-5 after starting gives [3,3,3].
        for (int i = 0; i < items.size(); i++) {
            statuses.add(items.getJSONObject(i).getInteger("status"));
        }
        return statuses.toJSONString();
    }
}
