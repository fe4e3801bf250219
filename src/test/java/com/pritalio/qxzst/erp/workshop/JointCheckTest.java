/*
 * Drives the workshop's repair screen for two seeded orders against the local server, sharing its
 * ORDERS and ITEMS seeds and openRepairing with ExpertHelpTest. openRepairing opens a car from the
 * workshop list and selects its repairing tab. The tests check the joint-photo link on each repair
 * item and the photos shown per car model picked from a drop-down. They also check a car whose VIN
 * has no joint record, and saving a wear part's remaining life through the jiadao edit dialog,
 * read back from the server.
 */
package com.pritalio.qxzst.erp.workshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.workshop.RepairJiaDaoCheckFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarItemStartCompleteWorkFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.joint.CheckJointFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The oil-change joint photos of a car being repaired, and the "jiadao" remaining-life check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JointCheckTest {

    /** Two cars in repair: ord-j of a brand with an ATF oil change, ord-k of no brand. */
    static final String ORDERS = "["
            + "{\"uuid\":\"ord-j\",\"plateNo\":\"京C11111\",\"vin\":\"LJOINT001\",\"carUuid\":\"car-j\",\"status\":3,"
            + "\"trouble\":\"换挡顿挫\",\"receiveId\":103,\"isRescue\":1,\"brandName\":\"大众\"},"
            + "{\"uuid\":\"ord-k\",\"plateNo\":\"京D22222\",\"vin\":\"LNOJOINT2\",\"carUuid\":\"car-k\",\"status\":3,"
            + "\"trouble\":\"\",\"receiveId\":103,\"isRescue\":1,\"brandName\":\"\"}]";
    /**
     * Order ord-j has items 31 and 32 and order ord-k has item 41, and receiveId and principalId
     * 103 tie both orders and all items to one employee id; only items 31 and 41 carry an ATF
     * part, written in lower and upper case.
     */
    static final String ITEMS = "["
            + "{\"id\":31,\"orderUuid\":\"ord-j\",\"itemName\":\"更换变速箱油\",\"status\":2,\"principalId\":103,"
            + "\"itemDetails\":[{\"partName\":\"aui ATF油\"}]},"
            + "{\"id\":32,\"orderUuid\":\"ord-j\",\"itemName\":\"更换机油\",\"status\":2,\"principalId\":103},"
            + "{\"id\":41,\"orderUuid\":\"ord-k\",\"itemName\":\"更换变速箱油\",\"status\":2,\"principalId\":103,"
            + "\"itemDetails\":[{\"partName\":\"AUI ATF油\"}]}]";

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/spcars", ORDERS);
        AppDriver.seed("mobile/def/sp/order_item", ITEMS);
        // Both records share ord-j's VIN LJOINT001 with a different car model; auiJointPic lists
        // paths split by 、, two for the first model and one for the second, the counts the photo
        // test expects.
        AppDriver.seed("mobile/def/sp/orders/vin", "[{\"vin\":\"LJOINT001\",\"carInfo\":\"大众 迈腾 2.0T\",\"auiJointPic\":\"j/a.jpg、j/b.jpg\"},"
                + "{\"vin\":\"LJOINT001\",\"carInfo\":\"大众 帕萨特 1.8T\",\"auiJointPic\":\"j/c.jpg\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** The workshop employee opens the car of the plate from the list of cars in repair, on its "repairing" tab. */
    static T3CarItemStartCompleteWorkFragment openRepairing(AppDriver app, String plate) throws Exception {
        // Tab 1 of the car's tab layout is the repairing tab, which must hold the work fragment.
        WorkshopCarListTest.openCar(app, 1, plate);
        app.settle();
        ((TabLayout) app.activity().findViewById(R.id.tabLayout)).getTabAt(1).select();
        T3CarItemStartCompleteWorkFragment work = app.waitFor(T3CarItemStartCompleteWorkFragment.class);
        assertNotNull(work);
        app.settle();
        return work;
    }

    @Test
    public void showsTheJointPhotosOfEachCarModel() throws Exception {
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        T3CarItemStartCompleteWorkFragment work = openRepairing(app, "京C11111");
        RecyclerView items = work.getView().findViewById(R.id.recyclerView);
        // The three rows are the fault row, then item 31 at row 1 with its joint link, then item
        // 32 at row 2 without one.
        assertEquals(3, items.getAdapter().getItemCount()); // the fault description heads the list
        View joint = AppDriver.row(items, 1).findViewById(R.id.txt_check_joint_photo);
        assertEquals(View.VISIBLE, joint.getVisibility());
        assertEquals(View.GONE, AppDriver.row(items, 2).findViewById(R.id.txt_check_joint_photo).getVisibility());
        joint.performClick();
        CheckJointFragment photos = app.waitFor(CheckJointFragment.class);
        assertNotNull(photos);
        app.settle();
        app.screenshot("joint-photos");
        RecyclerView list = photos.getView().findViewById(R.id.recyclerView);
        // The two photos are the two paths of the first model's record.
        assertEquals(2, list.getAdapter().getItemCount());

        // The other model of the same VIN, picked from the drop-down.
        ViewGroup menu = photos.getView().findViewById(R.id.dropDownMenu);
        ArrayList<View> header = new ArrayList<>();
        // The drop-down header is found by its text, the first model's name, and clicked to open
        // the model list.
        menu.findViewsWithText(header, "大众 迈腾 2.0T", View.FIND_VIEWS_WITH_TEXT);
        header.get(0).performClick();
        RecyclerView models = modelList(menu);
        assertEquals(2, models.getAdapter().getItemCount());
        AppDriver.row(models, 1).performClick();
        app.settle();
        // Picking row 1, the second model, leaves its one photo and puts its name in the header.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("大众 帕萨特 1.8T", ((TextView) header.get(0)).getText().toString());
    }

    /**
     * Depth-first search for the first RecyclerView under the view whose id is not recyclerView,
     * which skips the photo list and finds the drop-down's model list; it returns null when there
     * is none.
     */
    private static RecyclerView modelList(View view) {
        if (view instanceof RecyclerView && view.getId() != R.id.recyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = modelList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCarWithoutJointRecordsOffersNoPhotos() throws Exception {
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        T3CarItemStartCompleteWorkFragment work = openRepairing(app, "京D22222");
        RecyclerView items = work.getView().findViewById(R.id.recyclerView);
        // ord-k's fault text is empty, yet its rows are still the fault row and item 41, and item
        // 41's link stays hidden although it also lists an ATF part.
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals(View.GONE, AppDriver.row(items, 1).findViewById(R.id.txt_check_joint_photo).getVisibility());
    }

    @Test
    public void savesTheRemainingLifeOfAWearPart() throws Exception {
        AppDriver app = WorkshopCarListTest.openWorkshopList();
        openRepairing(app, "京C11111").getView().findViewById(R.id.fab_JiaDao).performClick();
        RepairJiaDaoCheckFragment check = app.waitFor(RepairJiaDaoCheckFragment.class);
        assertNotNull(check);
        app.settle();
        app.screenshot("jiadao-check");
        ListView rows = check.getView().findViewById(R.id.listView);
        assertEquals(19, rows.getAdapter().getCount());

        // Row 1's edit button is pressed on a row view built fresh by the adapter.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_edit).performClick();
        app.settle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_curNum)).setText("6000");
        edit.findViewById(R.id.rightButton).performClick();
        // A current value without a maximum is refused with this toast, and the dialog stays open.
        assertEquals("请输入最大值", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());
        ((EditText) edit.findViewById(R.id.et_MaxNum)).setText("10000");
        edit.findViewById(R.id.rightButton).performClick();
        app.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Row 1 is saved under no=2; the Java literal matches escaped quotes, so the current value
        // 6000 is looked for inside a JSON string in the server's reply.
        String saved = AppDriver.get("mobile/def/sp/order_remain_record?orderUuid=ord-j&no=2");
        assertTrue(saved, saved.contains("\\\"current\\\":6000") && saved.contains("机油滤芯"));
        // The same order queried without no also lists another part.
        assertTrue(AppDriver.get("mobile/def/sp/order_remain_record?orderUuid=ord-j").contains("发电机皮带"));
    }
}
