/*
 * Robolectric UI tests for the storeroom, run through AppDriver against a local server. They
 * create storage receipts with supplier, picked parts and a location, amount and price per line.
 * They also take parts out to work orders, return overstocked parts, and list the parts a work
 * order is short of. startServer seeds suppliers, two warehouses with shelves, and two work orders
 * with parts; openNewReceipt and placeLine are the shared steps for filling a receipt.
 * storesANewReceiptOfTwoPickedParts hands its state to takesOutThreeAndShowsTheStock, which
 * expects the stock that receipt left.
 */
package com.pritalio.qxzst.erp.storeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.LibraryAmountPriceEditDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.LibrarySelectDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.ReturnPartsDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.ReturnPartsReasonDialog;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.DeliveryStorageDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.DeliveryStoragePartsFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageNewFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3ChangeRecordDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3ChangeRecordFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3ChangeRecordOutDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3MaterialDetailsFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockAllFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockOverStockFragment;



import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A new storage receipt: supplier, parts from the picker, each part's location, amount and price. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PutHouseTest {

    /**
     * Warehouse 1 holds shelves A and B and warehouse 2 holds shelf C. Order ord-5 needs 3
     * filters; ord-p needs 1 filter, 40 pads and 400 oil.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/sp/suppliers", "[{\"id\":27,\"name\":\"博世配件\",\"cooperation\":0},{\"id\":28,\"name\":\"曼牌配件\",\"cooperation\":1}]");
        AppDriver.seed("mobile/def/sp/warehouses", "[{\"id\":1,\"name\":\"主库\"},{\"id\":2,\"name\":\"副库\"}]");
        AppDriver.seed("mobile/def/sp/shelfs", "[{\"id\":11,\"no\":\"A\",\"warehouseId\":1,\"warehouseName\":\"主库\",\"layers\":3},"
                + "{\"id\":12,\"no\":\"B\",\"warehouseId\":1,\"warehouseName\":\"主库\",\"layers\":2},"
                + "{\"id\":21,\"no\":\"C\",\"warehouseId\":2,\"warehouseName\":\"副库\",\"layers\":1}]");
        // two work orders with parts on their items, waiting to go out
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-5\",\"plateNo\":\"京F55555\",\"status\":2},{\"uuid\":\"ord-p\",\"plateNo\":\"京F44444\",\"status\":2}]");
        AppDriver.seed("mobile/def/sp/order_item", "["
                + "{\"orderUuid\":\"ord-5\",\"itemName\":\"保养\",\"itemDetails\":[{\"id\":51,\"partId\":1,\"partName\":\"机油滤清器\",\"amount\":3}]},"
                + "{\"orderUuid\":\"ord-p\",\"itemName\":\"大修\",\"itemDetails\":[{\"id\":61,\"partId\":1,\"partName\":\"机油滤清器\",\"amount\":1},"
                + "{\"id\":62,\"partId\":2,\"partName\":\"前刹车片\",\"amount\":40},{\"id\":63,\"partId\":3,\"partName\":\"全合成机油 4L\",\"amount\":400}]}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    @Test
    public void storesANewReceiptOfTwoPickedParts() throws Exception {
        AppDriver app = openNewReceipt();
        MaterialPutStorageNewFragment form = app.waitFor(MaterialPutStorageNewFragment.class);
        app.settle();
        Activity page = app.activity();

        AppDriver.click(form.getView().findViewById(R.id.lyt_supplier));
        app.settle();
        RecyclerView suppliers = AppDriver.dialog(InquirySupplierDialog.class).findViewById(R.id.recyclerView);
        // The last supplier row is 曼牌配件, and its id 28 must reach the receipt as supplierId.
        AppDriver.row(suppliers, suppliers.getAdapter().getItemCount() - 1).performClick();
        app.settle();
        assertEquals("曼牌配件", ((TextView) form.getView().findViewById(R.id.txt_supplier)).getText().toString());
        ((EditText) form.getView().findViewById(R.id.edit_suilv)).setText("13");

        // The form's right view opens the part picker as a new activity; rows 0 and 1 are picked,
        // and returnResult hands the picker's result back to the form's activity.
        AppDriver.click(form.getRightView());
        app.settle();
        Activity picker = app.activity();
        RecyclerView parts = picker.findViewById(R.id.recyclerView);
        assertEquals(3, parts.getAdapter().getItemCount());
        AppDriver.row(parts, 0).performClick();
        AppDriver.row(parts, 1).performClick();
        AppDriver.click(picker.findViewById(R.id.btn_common));
        StoreroomFlowTest.returnResult(page, picker);
        app.settle();
        RecyclerView lines = form.getView().findViewById(R.id.recyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());

        // A receipt whose lines have no location is refused with a toast, and the record count
        // must not change.
        int before = AppDriver.records("mobile/def/sp/spwarehousing").size();
        AppDriver.click(form.getView().findViewById(R.id.btn_confrim));
        assertEquals("请填写库位", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppDriver.records("mobile/def/sp/spwarehousing").size());

        placeLine(app, lines, 0, 0, 1, "4", "18.5");
        placeLine(app, lines, 1, 1, 0, "2", "150");
        assertEquals("库位：副库-C 数量：2.0 单价：￥150",
                ((TextView) AppDriver.row(lines, 1).findViewById(R.id.txt_library)).getText().toString());
        assertEquals("374.0", ((TextView) form.getView().findViewById(R.id.txt_total_money)).getText().toString());

        AppDriver.click(form.getView().findViewById(R.id.btn_confrim));
        app.settle();
        assertEquals("入库完成", ShadowToast.getTextOfLatestToast());
        JSONArray stored = AppDriver.records("mobile/def/sp/spwarehousing");
        assertEquals(before + 1, stored.size());
        JSONObject receipt = stored.getJSONObject(stored.size() - 1);
        // The stored receipt keeps supplierId as the string "28", and the tax rate is the 13 typed
        // into edit_suilv.
        assertEquals("28", receipt.getString("supplierId"));
        assertEquals(13, receipt.getIntValue("taxRate"));
        JSONArray sent = receipt.getJSONArray("list");
        assertEquals(2, sent.size());
        assertEquals(1, sent.getJSONObject(0).getIntValue("partId"));
        assertEquals(1, sent.getJSONObject(0).getIntValue("warehouseId"));
        assertEquals("B", sent.getJSONObject(0).getString("shelfNo"));
        assertEquals(4, sent.getJSONObject(0).getIntValue("amount"));
        assertEquals(2, sent.getJSONObject(1).getIntValue("partId"));
        assertEquals(2, sent.getJSONObject(1).getIntValue("warehouseId"));
        assertEquals("C", sent.getJSONObject(1).getString("shelfNo"));

        // After saving, the app returns to the receipt list; its row count matches the server's
        // records and the new receipt is the last row.
        RecyclerView bills = app.waitFor(MaterialPutStorageFragment.class).getView().findViewById(R.id.recyclerView);
        app.settle();
        assertEquals(stored.size(), bills.getAdapter().getItemCount());
        View bill = AppDriver.row(bills, stored.size() - 1);
        assertEquals("374", ((TextView) bill.findViewById(R.id.txt_money)).getText().toString());
        assertEquals("赵库管", ((TextView) bill.findViewById(R.id.txt_man)).getText().toString());
        bill.performClick();
        RecyclerView billLines = app.waitFor(MaterialPutStorageDetailFragment.class).getView().findViewById(R.id.recyclerView);
        app.settle();
        assertEquals(2, billLines.getAdapter().getItemCount());
        assertEquals("入库成本：18.5", ((TextView) AppDriver.row(billLines, 0).findViewById(R.id.txt_cost)).getText().toString());
        // Passes on the first part's stock as it stands after this receipt's 4 are in.
        takesOutThreeAndShowsTheStock(24);
    }

    /** Takes 3 of the first part (at stockBefore) out to a work order; the stock list, the part's detail and records follow. */
    private static void takesOutThreeAndShowsTheStock(int stockBefore) throws Exception {
        AppDriver app = StoreroomFlowTest.openFromHome(R.id.partOutButton);
        // Tab 0 of the parts-out page lists work orders; opening the first one shows its part
        // lines with the current stock.
        AppDriver.row((RecyclerView) StoreroomFlowTest.tab(app, DeliveryStorageDetailFragment.class, 0).getView().findViewById(R.id.recyclerView), 0).performClick();
        DeliveryStoragePartsFragment parts = app.waitFor(DeliveryStoragePartsFragment.class);
        app.settle();
        View line = AppDriver.row((RecyclerView) parts.getView().findViewById(R.id.recyclerView), 0);
        assertEquals("库存：" + stockBefore + ".0", ((TextView) line.findViewById(R.id.txt_amount)).getText().toString());
        // outToPicker takes the part out through the picker activity and must end in the success
        // toast.
        StoreroomFlowTest.outToPicker(app, app.activity());
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast());

        app = StoreroomFlowTest.openFromMore("库存总览");
        RecyclerView all = app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.recyclerView);
        // The overview and detail must both show the stock less the 3 taken out; for example, 24
        // becomes "21.0".
        String stock = (stockBefore - 3) + ".0";
        assertEquals(stock, ((TextView) AppDriver.row(all, 0).findViewById(R.id.txt_partAmount)).getText().toString());
        AppDriver.row(all, 0).performClick();
        T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
        app.settle();
        assertEquals(stock, ((TextView) detail.getView().findViewById(R.id.tv_stockAmount)).getText().toString());
        // img_stock opens the part's batch rows, where the second row is the location stored by
        // the receipt.
        AppDriver.click(detail.getView().findViewById(R.id.img_stock));
        RecyclerView batches = detail.getView().findViewById(R.id.recyclerView);
        assertEquals("17.0", ((TextView) AppDriver.row(batches, 0).findViewById(R.id.txt_amount)).getText().toString());
        assertEquals("主库B", ((TextView) AppDriver.row(batches, 1).findViewById(R.id.txt_library)).getText().toString());

        AppDriver.click(detail.getRightView());
        app.waitFor(T3ChangeRecordFragment.class);
        // Change-record tab 1 holds the 4 that came in, and tab 4 holds the 3 that went out to
        // 京F55555 by the clerk.
        RecyclerView in = StoreroomFlowTest.tab(app, T3ChangeRecordDetailFragment.class, 1).getView().findViewById(R.id.recyclerView);
        assertEquals("4", ((TextView) AppDriver.row(in, 0).findViewById(R.id.txt_count)).getText().toString());
        RecyclerView out = StoreroomFlowTest.tab(app, T3ChangeRecordOutDetailFragment.class, 4).getView().findViewById(R.id.recyclerView);
        assertEquals("数量：3", ((TextView) AppDriver.row(out, 0).findViewById(R.id.txt_outNum)).getText().toString());
        assertEquals("出库车辆：京F55555", ((TextView) AppDriver.row(out, 0).findViewById(R.id.txt_plateNo)).getText().toString());
        assertEquals("出库人：赵库管", ((TextView) AppDriver.row(out, 0).findViewById(R.id.txt_OperatorName)).getText().toString());
        View outRow = AppDriver.row(out, 0);
        // img_select on an out row expands its part details.
        AppDriver.click(outRow.findViewById(R.id.img_select));
        assertEquals(View.VISIBLE, outRow.findViewById(R.id.lyt_partInfos).getVisibility());
    }

    @Test
    public void returnsAnOverStockedPartToItsSupplier() throws Exception {
        // Gives part 3 an overstock of 90 so that it appears on the overstock tab, which is tab 2
        // of the stock overview.
        AppDriver.put("mobile/def/sp/shop_parts/3", "{\"overstock\":90}");
        AppDriver.seed("mobile/def/sp/order_item_parts/return/reasons", "[{\"id\":1,\"reason\":\"积压\"},{\"id\":2,\"reason\":\"质量问题\"}]");
        AppDriver app = StoreroomFlowTest.openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class);
        RecyclerView over = StoreroomFlowTest.tab(app, T3StockOverStockFragment.class, 2).getView().findViewById(R.id.recyclerView);
        AppDriver.row(over, 0).performClick();
        T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
        app.settle();
        AppDriver.click(detail.getView().findViewById(R.id.rightButton));
        Dialog back = AppDriver.dialog(ReturnPartsDialog.class);
        // Returning with no supplier chosen is refused.
        AppDriver.click(back.findViewById(R.id.btn_common));
        assertEquals("选择供应商", ShadowToast.getTextOfLatestToast());

        // Supplier row 0 and reason row 0 are chosen, and 3 is typed as the return amount on the
        // dialog's first part row.
        AppDriver.click(back.findViewById(R.id.lyt_supplier));
        app.settle();
        AppDriver.row((RecyclerView) AppDriver.dialog(InquirySupplierDialog.class).findViewById(R.id.recyclerView), 0).performClick();
        AppDriver.click(back.findViewById(R.id.lyt_returnReason));
        app.settle();
        Dialog reasons = AppDriver.dialog(ReturnPartsReasonDialog.class);
        AppDriver.row((RecyclerView) reasons.findViewById(R.id.recyclerView), 0).performClick();
        AppDriver.click(reasons.findViewById(R.id.btn_common));
        ((EditText) AppDriver.row((RecyclerView) back.findViewById(R.id.recyclerView), 0).findViewById(R.id.edt_returnAmount)).setText("3");
        AppDriver.click(back.findViewById(R.id.btn_common));
        app.settle();
        assertEquals("材料退货成功", ShadowToast.getTextOfLatestToast());
        // A successful return lowers the detail's stock to 9.0 and adds a change record of type 4
        // at the end.
        assertEquals("9.0", ((TextView) detail.getView().findViewById(R.id.tv_stockAmount)).getText().toString());
        JSONArray records = AppDriver.records("mobile/def/sp/part/change_records");
        assertEquals(4, records.getJSONObject(records.size() - 1).getIntValue("type"));
    }



    @Test
    public void partsOutTellsOfAndPutsInTheShortParts() throws Exception {
        AppDriver app = StoreroomFlowTest.openFromHome(R.id.partOutButton);
        RecyclerView orders = app.waitFor(DeliveryStorageDetailFragment.class).getView().findViewById(R.id.recyclerView);
        app.settle();
        int row = 0;
        // Scans the order rows until the plate 京F44444 is found, since the row order is not fixed
        // by the seed.
        while (!"京F44444".equals(((TextView) AppDriver.row(orders, row).findViewById(R.id.txt_plateNo)).getText().toString())) {
            row++;
        }
        AppDriver.row(orders, row).performClick();
        Menu menu = app.waitFor(DeliveryStoragePartsFragment.class).mToolbar.getMenu();
        app.settle();

        // The tips menu action shows a popup whose second child holds the short-parts text.
        menu.performIdentifierAction(R.id.action_putstorage_tips, 0);
        PopupWindow tips = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tips.isShowing());
        TextView tip = (TextView) ((ViewGroup) tips.getContentView()).getChildAt(1);
        assertTrue(tip.getText().toString(), tip.getText().toString().startsWith("库存不足的配件先入库再出库"));
        tips.dismiss();

        // The put-in action opens a receipt form listing only pads and oil; the filter, needed
        // once, is not among them.
        menu.performIdentifierAction(R.id.action_putstorage, 0);
        MaterialPutStorageNewFragment form = app.waitFor(MaterialPutStorageNewFragment.class);
        app.settle();
        RecyclerView lines = form.getView().findViewById(R.id.recyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("前刹车片", ((TextView) AppDriver.row(lines, 0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("全合成机油 4L", ((TextView) AppDriver.row(lines, 1).findViewById(R.id.txt_name)).getText().toString());
    }

    /** A line's price of 18 after 13% VAT is kept as 15.9292 before it, as the part's batch row then reads. */
    @Test
    public void keepsAReceiptLinesPricesToFourPlaces() throws Exception {
        // Uses supplier row 0 and picker row 1, then places the line at 主库-A as 1 at 18 with 13%
        // tax; 18 / 1.13 = 15.929203…, which is kept as 15.9292.
        AppDriver app = openNewReceipt();
        MaterialPutStorageNewFragment form = app.waitFor(MaterialPutStorageNewFragment.class);
        app.settle();
        Activity page = app.activity();
        AppDriver.click(form.getView().findViewById(R.id.lyt_supplier));
        app.settle();
        AppDriver.row((RecyclerView) AppDriver.dialog(InquirySupplierDialog.class).findViewById(R.id.recyclerView), 0).performClick();
        ((EditText) form.getView().findViewById(R.id.edit_suilv)).setText("13");
        AppDriver.click(form.getRightView());
        app.settle();
        Activity picker = app.activity();
        AppDriver.row((RecyclerView) picker.findViewById(R.id.recyclerView), 1).performClick();
        AppDriver.click(picker.findViewById(R.id.btn_common));
        StoreroomFlowTest.returnResult(page, picker);
        app.settle();
        placeLine(app, (RecyclerView) form.getView().findViewById(R.id.recyclerView), 0, 0, 0, "1", "18");
        AppDriver.click(form.getView().findViewById(R.id.btn_confrim));
        app.settle();
        assertEquals("入库完成", ShadowToast.getTextOfLatestToast());

        app = StoreroomFlowTest.openFromMore("库存总览");
        // Opens row 1 of the stock overview and its batch rows.
        AppDriver.row((RecyclerView) app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.recyclerView), 1).performClick();
        T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
        app.settle();
        AppDriver.click(detail.getView().findViewById(R.id.img_stock));
        RecyclerView batches = detail.getView().findViewById(R.id.recyclerView);
        app.screenshot("stock-batch-prices");
        View batch = null;
        // Takes the first batch row whose tax-included price reads ￥18; batch stays null if no row
        // matches.
        for (int i = 0; batch == null && i < batches.getAdapter().getItemCount(); i++) {
            View row = AppDriver.row(batches, i);
            batch = "￥18".equals(((TextView) row.findViewById(R.id.txt_tax_include_price)).getText().toString()) ? row : null;
        }
        assertEquals("￥15.9292", ((TextView) batch.findViewById(R.id.txt_tax_free_price)).getText().toString());
    }

    /** A refresh after the search box is cleared lists all the parts again. */
    @Test
    public void refreshingThePickerWithAnEmptyBoxListsAllParts() throws Exception {
        AppDriver app = openNewReceipt();
        AppDriver.click(app.waitFor(MaterialPutStorageNewFragment.class).getRightView());
        app.settle();
        Activity picker = app.activity();
        RecyclerView parts = picker.findViewById(R.id.recyclerView);
        // Records the full count first, then checks that the search for 刹车 narrows the list to one
        // row.
        int all = parts.getAdapter().getItemCount();
        EditText search = picker.findViewById(R.id.edt_search);
        search.setText("刹车");
        app.settle();
        assertEquals(1, parts.getAdapter().getItemCount());
        search.setText("");
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection is
        // used to call onRefresh as a pull would, with the box already cleared.
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(picker.findViewById(R.id.swipeRefreshLayout))).onRefresh();
        app.settle();
        assertEquals(all, parts.getAdapter().getItemCount());
    }

    /** Logs in as the storeroom clerk and opens a new receipt from the put-in list. */
    private static AppDriver openNewReceipt() throws Exception {
        // Uses the home put-in button, then btn_common on the receipt list to open a new receipt
        // form.
        AppDriver app = StoreroomFlowTest.openFromHome(R.id.partInButton);
        AppDriver.click(app.waitFor(MaterialPutStorageFragment.class).getView().findViewById(R.id.btn_common));
        return app;
    }

    /** Opens a line's location dialog, picks the warehouse and shelf at those rows, types amount and price. */
    private static void placeLine(AppDriver app, RecyclerView lines, int line, int warehouse, int shelf,
            String amount, String price) throws Exception {
        // The edit dialog's lyt_library opens LibrarySelectDialog, whose one ListView is clicked
        // twice: first for a warehouse row, then, after settle, for a shelf row of that warehouse.
        AppDriver.click(AppDriver.row(lines, line).findViewById(R.id.txt_library));
        Dialog edit = AppDriver.dialog(LibraryAmountPriceEditDialog.class);
        AppDriver.click(edit.findViewById(R.id.lyt_library));
        app.settle();
        ListView places = AppDriver.dialog(LibrarySelectDialog.class).findViewById(R.id.listView);
        AppDriver.click(item(places, warehouse));
        app.settle();
        AppDriver.click(item(places, shelf));
        ((EditText) edit.findViewById(R.id.edt_amount)).setText(amount);
        ((EditText) edit.findViewById(R.id.edt_price)).setText(price);
        AppDriver.click(edit.findViewById(R.id.btn_common));
    }

    /** The text of a row of the location list, which takes the click itself. */
    private static View item(ListView list, int position) {
        // Builds the row without a recycled view and returns its textLeft, which carries the click
        // listener.
        return list.getAdapter().getView(position, null, list).findViewById(R.id.textLeft);
    }
}
