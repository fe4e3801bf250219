/*
 * Drives the front-desk app in Robolectric against the local server started by AppDriver, creating
 * a price inquiry for a part from an item of a work order and then checking it from both sides.
 * The class-wide setup seeds one rescue order, its single item, one supplier and two existing
 * inquiries, and every step reads those records back. The test reaches the order through
 * OrderItemsTest.openOrder, fills and confirms the inquiry form, and counts rows per tab with the
 * tab helper. A second launch, logged in as the storeroom, opens the supplier quote dialog for
 * that inquiry.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.PopupDialog;
import com.pritalio.qxzst.erp.ui.dialog.inquiry.T3AddPartInquiryDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3PartTypeDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.StockIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.AddMaterialFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderProjectFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.AskPartPriceTabFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.OrderAskPriceListFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.T3OrderCreateAskPriceFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry.T3BuyAskPartPriceDetailFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Asking suppliers for a part's price from an item of a work order (新建询价). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderInquiryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class, so the seeded records are shared by every test here
        // until stopServer runs.
        AppDriver.startServer();
        // a rescue order the front desk received itself, so it may ask prices for its parts
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-q\",\"carUuid\":\"car-q\",\"plateNo\":\"粤B77777\",\"status\":0,\"carModelId\":12,"
                + "\"ownerId\":313,\"isRescue\":1,\"receiveId\":102,\"name\":\"钱七\",\"mobile\":\"13977778888\",\"estimateTime\":4102444800000}]");
        // The order has just this one item, so row 0 of the order's item list is 更换刹车片, whose
        // add-parts button leads to the inquiry form.
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-q\",\"itemNo\":601,\"itemName\":\"更换刹车片\",\"price\":120,"
                + "\"singlePrice\":120,\"originalPrice\":120,\"allPrice\":120,\"realPrice\":120,\"isAdd\":0,\"status\":1}]");
        AppDriver.seed("mobile/def/sp/suppliers", "[{\"id\":17,\"name\":\"海拉配件\",\"cooperation\":0}]");
        // One seeded inquiry has status 0 and one has status 1. After the new one is added, tab 0
        // therefore counts 2 rows with the new inquiry second, and tab 1 counts 1.
        AppDriver.seed("mobile/def/sp/part_inquiry", "["
                + "{\"orderUuid\":\"ord-q\",\"name\":\"刹车盘\",\"plateNo\":\"粤B77777\",\"amount\":2,\"status\":0,"
                + "\"details\":[{\"supplier\":\"华通汽配\",\"purchasePrice\":300,\"status\":0}]},"
                + "{\"orderUuid\":\"ord-q\",\"name\":\"刹车油\",\"plateNo\":\"粤B77777\",\"amount\":1,\"status\":1,"
                + "\"details\":[{\"supplier\":\"东风配件\",\"purchasePrice\":60,\"status\":1}]}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Switches the ViewPager to the page and settles so its fragment gets created. It then looks
     * the fragment up by a tag ending in ":" plus the page index, the form FragmentPagerAdapter
     * gives its pages. It fails with an AssertionError when no such fragment exists.
     */
    private static RecyclerView tab(AppDriver app, int index) throws Exception {
        ((ViewPager) app.activity().findViewById(R.id.viewPager)).setCurrentItem(index);
        app.settle();
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            // Fragments added without a tag are skipped here, so the endsWith call never sees
            // null.
            if (f instanceof OrderAskPriceListFragment && f.getTag() != null && f.getTag().endsWith(":" + index)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** The inquiry waits with no quotes; the property picked (副厂件) is the one the storeroom's quote shows. */
    @Test
    public void asksAPartsPriceAndTheInquiryWaitsWithNoQuotes() throws Exception {
        AppDriver app = OrderItemsTest.openOrder(R.id.yujianButton, "粤B77777");
        app.activity().findViewById(R.id.txt_work_order).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        WorkOrderProjectFragment project = app.waitFor(WorkOrderProjectFragment.class);
        AppDriver.row((RecyclerView) project.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.lyt_add_material).performClick();
        assertNotNull(app.waitFor(AddMaterialFragment.class));
        app.settle();
        AppDriver.click(app.activity().findViewById(R.id.txt_new_inquiry));
        View form = app.waitFor(T3OrderCreateAskPriceFragment.class).getView();
        app.settle();
        form.findViewById(R.id.confirmButton).performClick();
        assertEquals("输入名称", ShadowToast.getTextOfLatestToast());

        ((TextView) form.findViewById(R.id.nameValue)).setText("刹车分泵");
        form.findViewById(R.id.confirmButton).performClick();
        assertEquals("输入材料类别", ShadowToast.getTextOfLatestToast());
        AppDriver.click(form.findViewById(R.id.materialTypeValue));
        app.settle();
        ListView types = AppDriver.find(AppDriver.dialog(T3PartTypeDialog.class).getWindow().getDecorView(), ListView.class);
        // Position 1 of the part-type list is the entry asserted next as 制动系统.
        types.performItemClick(null, 1, 1);
        assertEquals("制动系统", ((TextView) form.findViewById(R.id.materialTypeValue)).getText().toString());
        ((TextView) form.findViewById(R.id.countValue)).setText("2");
        AppDriver.click(form.findViewById(R.id.propValue));
        // Position 2 of the property popup is 副厂件, the value the storeroom's quote must show at
        // the end.
        AppDriver.find(AppDriver.dialog(PopupDialog.class).getWindow().getDecorView(), ListView.class).performItemClick(null, 2, 2);
        assertEquals("副厂件", ((TextView) form.findViewById(R.id.propValue)).getText().toString());
        assertEquals("数量", AppDriver.caption(form.findViewById(R.id.countValue)));
        form.findViewById(R.id.confirmButton).performClick();
        assertNotNull(app.waitFor(AskPartPriceTabFragment.class));
        app.settle();

        // Row 0 is the seeded waiting inquiry and row 1 the one just created.
        RecyclerView waiting = tab(app, 0);
        assertEquals(2, waiting.getAdapter().getItemCount());
        View asked = AppDriver.row(waiting, 1);
        assertEquals("刹车分泵", ((TextView) asked.findViewById(R.id.txt_itemName)).getText().toString());
        // No supplier has quoted the new inquiry yet, so its supplier count reads 0.
        assertEquals("0", ((TextView) asked.findViewById(R.id.txt_supllyCount)).getText().toString());
        assertEquals(1, tab(app, 1).getAdapter().getItemCount());
        // Reads the stored status-0 inquiries straight from the server. Record 1 carries
        // partTypeCode 02 for the type picked at position 1 of the list.
        assertEquals("02", AppDriver.records("mobile/def/sp/part_inquiry?status=0").getJSONObject(1).getString("partTypeCode"));

        // the storeroom's quote for it shows the property picked
        app = AppDriver.launch();
        app.login("13800000004", "stock123");
        assertNotNull(app.waitFor(StockIndexMenuFragment.class));
        app.settle();
        AppDriver.click(app.activity().findViewById(R.id.askPriceButton));
        app.settle();
        // Opens the second row of the storeroom's inquiry list. Its right button then brings up
        // the supplier picker.
        AppDriver.row((RecyclerView) app.activity().findViewById(R.id.recyclerView), 1).performClick();
        AppDriver.click(app.waitFor(T3BuyAskPartPriceDetailFragment.class).getView().findViewById(R.id.rightButton));
        app.settle();
        RecyclerView suppliers = AppDriver.dialog(InquirySupplierDialog.class).findViewById(R.id.recyclerView);
        // Row 0 is 海拉配件, the only seeded supplier.
        AppDriver.row(suppliers, 0).performClick();
        app.settle();
        assertEquals("副厂件", ((TextView) AppDriver.dialog(T3AddPartInquiryDialog.class).findViewById(R.id.partPro)).getText().toString());
    }
}
