/*
 * Tests for putting parts from the shop's stock on the first item of a work order at the front
 * desk. The server holds one rescue order with one item and three stock parts. openMaterials
 * reaches the add-parts screen through CashierTest.openSummary, then the item's add-parts button.
 * choose taps parts by name, and tapping one again takes it off. The saved result is read back
 * from the server's order items.
 */
package com.pritalio.qxzst.erp.rec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.order.AddMaterialFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderProjectFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Putting parts on an item of a work order at the front desk (AddMaterialFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderPartsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // a rescue order the front desk received itself, so it may change the order's parts
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-p\",\"carUuid\":\"car-p\",\"plateNo\":\"粤B66666\",\"status\":0,"
                + "\"ownerId\":312,\"isRescue\":1,\"receiveId\":102,\"name\":\"赵六\",\"mobile\":\"13966667777\",\"estimateTime\":4102444800000}]");
        // A single item, so position 0 passed by openMaterials is 更换机油.
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-p\",\"itemNo\":501,\"itemName\":\"更换机油\",\"price\":80,"
                + "\"singlePrice\":80,\"originalPrice\":80,\"allPrice\":80,\"realPrice\":80,\"isAdd\":0,\"status\":1}]");
        // Three parts with distinct names, which choose relies on when it matches a row's name
        // exactly.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"partId\":7001,\"name\":\"机油\",\"partBrand\":\"美孚\",\"code\":\"JY1\",\"price\":60,\"amount\":20},"
                + "{\"partId\":7002,\"name\":\"机滤\",\"partBrand\":\"博世\",\"code\":\"JL1\",\"price\":25,\"amount\":10},"
                + "{\"partId\":7003,\"name\":\"空滤\",\"partBrand\":\"曼牌\",\"code\":\"KL1\",\"price\":40,\"amount\":5}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void choosesThreePartsDropsOneAndPutsTwoOnTheItem() throws Exception {
        AppDriver app = openMaterials("粤B66666");
        RecyclerView parts = (RecyclerView) app.activity().findViewById(R.id.recyclerView);
        choose(parts, "机油");
        choose(parts, "机滤");
        choose(parts, "空滤");
        // A second tap on a chosen part unchooses it. Only 机油 and 空滤 are then expected on the
        // item.
        choose(parts, "机滤"); // taken off again before saving
        app.settle();
        app.screenshot("parts-chosen");
        app.activity().findViewById(R.id.txt_confirmPart).performClick();
        assertNotNull(app.waitFor(WorkOrderSummaryFragment.class));
        app.settle();
        String items = JSON.parseObject(AppDriver.get("mobile/def/sp/order_item?orderUuid=ord-p")).getString("data");
        // Matches the JSON fragments "partName":"…" in the stored items, so a name appearing in
        // another field does not count.
        assertTrue(items, items.contains("\"partName\":\"机油\"") && items.contains("\"partName\":\"空滤\"")
                && !items.contains("\"partName\":\"机滤\""));
    }

    @Test
    public void nothingChosenSavesNothing() throws Exception {
        AppDriver app = openMaterials("粤B66666");
        // Saving with no part chosen must toast 请选择材料 and stay on the add-parts screen.
        app.activity().findViewById(R.id.txt_confirmPart).performClick();
        app.settle();
        assertEquals("请选择材料", ShadowToast.getTextOfLatestToast());
        assertNotNull(app.waitFor(AddMaterialFragment.class));
    }

    /** Taps the row of the part with this name (the shop's stock holds other parts too). */
    public static void choose(RecyclerView parts, String name) {
        // Scans rows in order and taps the first whose part name equals the given name exactly,
        // then returns. It throws when no row matches, so a misspelt name fails loudly instead of
        // saving less.
        for (int i = 0; i < parts.getAdapter().getItemCount(); i++) {
            android.view.View row = AppDriver.row(parts, i);
            if (((android.widget.TextView) row.findViewById(R.id.txt_part_name)).getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no part " + name);
    }

    /** The order's summary, then the add-parts button of its first item. */
    public static AppDriver openMaterials(String plate) throws Exception {
        // Opens the summary from the 预检 stage list, then the first item's add-parts button.
        AppDriver app = CashierTest.openSummary(R.id.yujianButton, plate);
        openMaterials(app, 0);
        return app;
    }

    /** On the order's summary, the add-parts button of the item at this position. */
    static void openMaterials(AppDriver app, int item) throws Exception {
        WorkOrderProjectFragment project = app.waitFor(WorkOrderProjectFragment.class);
        RecyclerView rows = (RecyclerView) project.getView().findViewById(R.id.recyclerView);
        AppDriver.row(rows, item).findViewById(R.id.lyt_add_material).performClick();
        // When the add-parts screen does not open, the latest toast is the failure message.
        assertNotNull(ShadowToast.getTextOfLatestToast(), app.waitFor(AddMaterialFragment.class));
        app.settle();
    }
}
