/*
 * Drives the storeroom screens end to end under Robolectric against the server AppDriver starts
 * once for the class. Each test seeds records at server paths, opens a screen from the home menu
 * or through StoreroomFlowTest.openFromMore, taps through it, and checks both the views and the
 * records the server then returns. Helpers find a view pager's page by its tag suffix, reach rows
 * through AppDriver.row, and read the newest dialog or toast. Many counts are compared with
 * AppDriver.records for the same path rather than with fixed numbers, so they hold whatever the
 * server already holds. After an edit, several tests launch the app again so that the values they
 * check are loaded afresh and not read from the view that was edited.
 */
package com.pritalio.qxzst.erp.storeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.rec.OrderPartsTest;
import com.pritalio.qxzst.erp.ui.fragment.index.StockIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.check.StockCheckOrderDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.check.StockCheckOrderFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.check.StockCheckSelectPartsActivity;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.DeliveryStorageDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.DeliveryStoragePartsFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry.T3BuyAskPartPriceDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry.T3BuyAskPriceListFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchaseListWaitFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3OutOfStorageDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3MaterialDetailsFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockAlertFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3SetPriceFragment;
import com.pritalio.qxzst.erp.ui.dialog.stock.SetPriceDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.SupplierSelectDialog;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3NewMaterialActivity;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockAllFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockOverviewFragment;



import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Stock overview: the parts of the shop, a part's detail, a new part. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreroomTest {

    /**
     * Runs once before the first test, so every test in the class talks to the same server until
     * stopServer runs after the last one.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /** Logs in as the storeroom employee and taps one of the home menu's shortcut buttons (none for 0). */
    private static AppDriver openFromHome(int button) throws Exception {
        AppDriver app = AppDriver.launch();
        // The wait below relies on this account landing on StockIndexMenuFragment after login.
        app.login("13800000004", "stock123");
        app.waitFor(StockIndexMenuFragment.class);
        app.settle();
        // Callers pass 0 to stay on the home menu, as partsOutOfStorage does so it can read the
        // waiting badge before tapping partOutButton itself.
        if (button != 0) {
            AppDriver.click(app.activity().findViewById(button));
            // Settling after the tap lets the opened screen come up before the caller waits for
            // its fragment.
            app.settle();
        }
        return app;
    }

    /** The page of a tab strip at the index (the view pager tags its pages "android:switcher:id:index"). */
    private static <T extends Fragment> T tab(AppDriver app, Class<T> type, int index) throws Exception {
        // Waits for some page of the type first, then picks among all fragments of that type the
        // one whose tag ends in ':' plus the index, so index 1 matches a tag ending ':1' and skips
        // the page ending ':0'. If the pager has no page at that index, the AssertionError below
        // is thrown.
        app.waitFor(type);
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getTag() != null && f.getTag().endsWith(":" + index)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + index + " of " + type.getSimpleName());
    }

    private static RecyclerView list(Fragment page) {
        // Every page these tests pass in keeps its rows under R.id.recyclerView.
        RecyclerView rows = page.getView().findViewById(R.id.recyclerView);
        AppDriver.row(rows, 0);
        return rows;
    }


    /**
     * Gives null when no dialog has been shown; otherwise reads remindText from the newest dialog,
     * which must contain that view, as the new-material form's prompts do.
     */
    private static String remindText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : ((TextView) d.findViewById(R.id.remindText)).getText().toString();
    }

    @Test
    public void listsThePartsAndOpensOne() throws Exception {
        // Seeds 雨刮片 with 1.5 in stock against a warning value of 2, so it belongs under the
        // low-stock tab, along with two batches of 1 and 0.5 that add up to that 1.5.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":8,\"partId\":8,\"name\":\"雨刮片\",\"partName\":\"雨刮片\",\"partCode\":\"AP24U\",\"partBrand\":\"博世\",\"code\":\"AP24U\","
                + "\"property\":3,\"amount\":1.5,\"warningValue\":2,\"price\":90}]");
        AppDriver.seed("mobile/def/sp/shop_parts/8/stockDetl", "[{\"partId\":8,\"partBatchId\":81,\"amount\":1,\"warehousingTime\":1},"
                + "{\"partId\":8,\"partBatchId\":82,\"amount\":0.5,\"warehousingTime\":2}]");
        AppDriver app = StoreroomFlowTest.openFromMore("库存总览");
        assertNotNull(app.waitFor(T3StockOverviewFragment.class));
        T3StockAllFragment all = app.waitFor(T3StockAllFragment.class);
        RecyclerView parts = all.getView().findViewById(R.id.recyclerView);
        // The all-stock tab shows one row per part record the server returns, whatever else it
        // already held.
        assertEquals(AppDriver.records("mobile/def/sp/shop_parts").size(), parts.getAdapter().getItemCount());
        app.screenshot("stock-1-all");
        ((android.support.v4.view.ViewPager) app.activity().findViewById(R.id.viewPager)).setCurrentItem(1);
        app.settle();
        // Tab 1 is the low-stock page; it holds exactly one row, 雨刮片, whose amount is shown as
        // 1.5, just as it was seeded.
        RecyclerView low = list(tab(app, T3StockAlertFragment.class, 1));
        assertEquals(1, low.getAdapter().getItemCount());
        assertEquals("雨刮片", ((TextView) AppDriver.row(low, 0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("1.5", ((TextView) AppDriver.row(low, 0).findViewById(R.id.txt_partAmount)).getText().toString());
        ((android.support.v4.view.ViewPager) app.activity().findViewById(R.id.viewPager)).setCurrentItem(0);
        app.settle();
        // Back on tab 0, row 1 opens a part's detail, so the list must hold at least two rows.
        AppDriver.row(parts, 1).performClick();
        T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
        assertNotNull(detail);
        app.settle();
        app.screenshot("stock-2-detail");
    }

    /** A warning value of 8 typed on 前刹车片's detail (6 in stock, warning at 2) is there when it is reopened and puts it on 预警. */
    @Test
    public void setsAWarningValueOnAPartsDetail() throws Exception {
        AppDriver app = StoreroomFlowTest.openFromMore("库存总览");
        AppDriver.row((RecyclerView) app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.recyclerView), 1).performClick();
        T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
        app.settle();
        // 前刹车片's warning value of 2 is shown as a double, hence "2.0".
        assertEquals("2.0", ((TextView) detail.getView().findViewById(R.id.tv_alert)).getText().toString());
        AppDriver.click(detail.getView().findViewById(R.id.ll_tv_alert));
        // Tapping the alert row opens a MaterialDialog with a text input; the newest dialog is
        // taken to be that one.
        MaterialDialog value = (MaterialDialog) ShadowDialog.getLatestDialog();
        value.getInputEditText().setText("8");
        AppDriver.click(value.getActionButton(DialogAction.POSITIVE));
        app.settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Launching the app again makes the detail load anew, so the "8.0" below comes from the
        // saved value and not from the edited view.
        app = StoreroomFlowTest.openFromMore("库存总览");
        AppDriver.row((RecyclerView) app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.recyclerView), 1).performClick();
        detail = app.waitFor(T3MaterialDetailsFragment.class);
        app.settle();
        assertEquals("8.0", ((TextView) detail.getView().findViewById(R.id.tv_alert)).getText().toString());
        app = StoreroomFlowTest.openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class);
        // With 6 in stock now under a warning of 8, 前刹车片 must be the first row of tab 1, showing
        // its new warning value.
        RecyclerView low = list(StoreroomFlowTest.tab(app, T3StockAlertFragment.class, 1));
        assertEquals("前刹车片", ((TextView) AppDriver.row(low, 0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("8.0", ((TextView) AppDriver.row(low, 0).findViewById(R.id.txt_alert)).getText().toString());
    }

    /** 零库存 leaves out the parts holding no stock, and a second tap brings them back. */
    @Test
    public void zeroStockHidesThePartsWithoutStockAndShowsThemAgain() throws Exception {
        // 火花塞 holds 0, the case the fab_Btn toggle filters.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":9,\"partId\":9,\"name\":\"火花塞\",\"partName\":\"火花塞\",\"code\":\"FR7\",\"amount\":0,\"price\":40}]");
        AppDriver app = StoreroomFlowTest.openFromMore("库存总览");
        T3StockAllFragment all = app.waitFor(T3StockAllFragment.class);
        RecyclerView parts = all.getView().findViewById(R.id.recyclerView);
        // every is the server's full part count, the size the list must return to after the second
        // tap.
        int every = AppDriver.records("mobile/def/sp/shop_parts").size();
        assertTrue(shown(parts).contains("火花塞"));

        AppDriver.click(all.getView().findViewById(R.id.fab_Btn));
        app.settle();
        java.util.List<String> held = shown(parts);
        // Hiding must at least drop 火花塞, so the list has to shrink.
        assertTrue(held.size() < every);
        assertFalse(held.contains("火花塞"));
        // Every row left must show an amount above 0; the text is parsed as a double, so values
        // such as "1.5" or "6.0" both pass.
        for (int i = 0; i < held.size(); i++) {
            assertTrue(Double.parseDouble(((TextView) AppDriver.row(parts, i).findViewById(R.id.txt_partAmount)).getText().toString()) > 0);
        }

        // A second tap on the same button undoes the filter, and the full count comes back with
        // 火花塞 in it.
        AppDriver.click(all.getView().findViewById(R.id.fab_Btn));
        app.settle();
        assertEquals(every, shown(parts).size());
        assertTrue(shown(parts).contains("火花塞"));
    }

    /**
     * A warehouse's list starts on the parts holding stock, and the first 零库存 tap adds those holding nothing,
     * a part received there and scrapped down to 0 among them; the tile counts it.
     */
    @Test
    public void zeroStockShowsAWarehousesPartsHoldingNothingAtTheFirstTap() throws Exception {
        // Warehouse 8 gets 备胎 at 0 and 轮胎 at 4; 气门嘴 starts at 0 with no warehouse at all.
        AppDriver.seed("mobile/def/sp/warehouses", "[{\"id\":8,\"name\":\"轮胎库\"}]");
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":64,\"partId\":64,\"name\":\"备胎\",\"partName\":\"备胎\",\"amount\":0,\"warehouseId\":8},"
                + "{\"id\":65,\"partId\":65,\"name\":\"轮胎\",\"partName\":\"轮胎\",\"amount\":4,\"warehouseId\":8},"
                + "{\"id\":66,\"partId\":66,\"name\":\"气门嘴\",\"partName\":\"气门嘴\",\"amount\":0}]");
        // Receiving 2 of 气门嘴 into warehouse 8 gives it a stock batch there.
        AppDriver.seed("mobile/def/sp/spwarehousing", "{\"invoiceType\":1,\"isShareVat\":0,\"isShareFreight\":0,\"list\":[{\"partId\":66,\"amount\":2,\"warehouseId\":8}]}");
        // Takes the batch id from part 66's first stock record; the scrap below removes the same 2
        // from that batch, so 气门嘴 is left at 0 in warehouse 8.
        int batch = AppDriver.records("mobile/def/sp/shop_parts/66/stockDetl").getJSONObject(0).getIntValue("partBatchId");
        AppDriver.seed("mobile/def/sp/order_item_parts/scrap/parts", "{\"scrapParts\":[{\"partId\":66,\"spPartBatchId\":" + batch + ",\"num\":2}]}");
        AppDriver app = StoreroomFlowTest.openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class);
        // Opens the dropdown's popup, picks the stock-list entry, then taps the first tile of the
        // warehouse grid, which brings up T3StockMaterialFragment.
        AppDriver.click(app.activity().findViewById(R.id.btn_dropDown));
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tv_stockList).performClick();
        app.settle();
        ((android.widget.GridView) app.activity().findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        Fragment parts = app.waitFor(com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockMaterialFragment.class);
        app.settle();
        RecyclerView list = parts.getView().findViewById(R.id.recyclerView);
        // Before any tap only 轮胎, the one part there with stock, is listed.
        assertEquals(java.util.Arrays.asList("轮胎"), shown(list));
        AppDriver.click(parts.getView().findViewById(R.id.fab_Btn));
        app.settle();
        // Compared as sets, so only which names appear counts, not their order.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("备胎", "轮胎", "气门嘴")), new java.util.HashSet<>(shown(list)));
        // The first stat record totals 3, with the scrapped 气门嘴 among them.
        assertEquals(3, AppDriver.records("mobile/def/sp/warehouses/stat").getJSONObject(0).getIntValue("total"));
    }

    /** The names on the rows of the stock list. */
    private static java.util.List<String> shown(RecyclerView parts) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // Bounded by the adapter's data list, so the result holds one name per data item, each
        // read from that row's txt_name.
        for (int i = 0; i < ((BaseQuickAdapter<?>) parts.getAdapter()).getData().size(); i++) {
            names.add(((TextView) AppDriver.row(parts, i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /** The first view of the type inside the latest dialog. */
    private static <T extends View> T inDialog(Class<T> type) {
        // Scans the shown dialogs from newest to oldest, skips any that is no longer showing, and
        // returns the first view of the type that AppDriver.find gives in that dialog's decor
        // view. Returns null when no showing dialog holds one. The new-material form's category
        // and property pickers are reached this way.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            T found = shown.get(i).isShowing() ? AppDriver.find(shown.get(i).getWindow().getDecorView(), type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void addsANewPartAndRefusesOneWithoutName() throws Exception {
        AppDriver app = StoreroomFlowTest.openFromMore("库存总览");
        T3StockAllFragment all = app.waitFor(T3StockAllFragment.class);
        // singleButton on the all-stock page opens T3NewMaterialActivity, which becomes the
        // current activity.
        all.getView().findViewById(R.id.singleButton).performClick();
        app.settle();
        Activity form = app.activity();
        assertEquals(T3NewMaterialActivity.class, form.getClass());
        AppDriver.click(form.findViewById(R.id.singleButton));
        // An empty form is refused with the name prompt first, before any other field is checked.
        assertEquals("材料名称不能为空", remindText());

        ((EditText) form.findViewById(R.id.et_Name)).setText("空气滤清器");
        ((EditText) form.findViewById(R.id.et_Brand)).setText("马勒");
        ((EditText) form.findViewById(R.id.et_Price)).setText("68");
        ((EditText) form.findViewById(R.id.et_Spec)).setText("个");
        ((EditText) form.findViewById(R.id.et_Code)).setText("LX1234");
        AppDriver.click(form.findViewById(R.id.singleButton));
        // With name, brand, price, unit and code filled in, the missing category is the next thing
        // refused.
        assertEquals("材料类别不能为空", remindText());
        AppDriver.click(form.findViewById(R.id.ll_type));
        app.settle();
        // Picks position 1 in the category list; the same position is picked in the property list
        // below.
        inDialog(ListView.class).performItemClick(null, 1, 1);
        AppDriver.click(form.findViewById(R.id.ll_Property));
        inDialog(ListView.class).performItemClick(null, 1, 1);
        // Position 1 of the category list is 制动系统.
        assertEquals("制动系统", ((TextView) form.findViewById(R.id.tv_Type)).getText().toString());
        AppDriver.click(form.findViewById(R.id.singleButton));
        app.settle();
        // The form finishing is the sign that the part was accepted.
        assertTrue(form.isFinishing());
        JSONArray parts = AppDriver.records("mobile/def/sp/shop_parts");
        // The newest part record carries type code "02", the code that position 1, 制动系统, maps to.
        assertEquals("02", parts.getJSONObject(parts.size() - 1).getString("partTypeCode"));
    }

    /** A price typed with its unit (68元) is refused with a message, and no part is made. */
    @Test
    public void refusesANewPartWhosePriceIsNoNumber() throws Exception {
        AppDriver app = StoreroomFlowTest.openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.singleButton).performClick();
        app.settle();
        Activity form = app.activity();
        // The count is taken first so the check at the end can be relative to it.
        int before = AppDriver.records("mobile/def/sp/shop_parts").size();
        ((EditText) form.findViewById(R.id.et_Name)).setText("机油格");
        ((EditText) form.findViewById(R.id.et_Brand)).setText("曼牌");
        ((EditText) form.findViewById(R.id.et_Price)).setText("68元");
        ((EditText) form.findViewById(R.id.et_Spec)).setText("个");
        ((EditText) form.findViewById(R.id.et_Code)).setText("W712");
        AppDriver.click(form.findViewById(R.id.ll_type));
        app.settle();
        inDialog(ListView.class).performItemClick(null, 1, 1);
        AppDriver.click(form.findViewById(R.id.ll_Property));
        inDialog(ListView.class).performItemClick(null, 1, 1);
        AppDriver.click(form.findViewById(R.id.singleButton));
        app.settle();
        // Every other field is valid, so the price alone causes the refusal: "68元" fails where
        // "68" passed in the previous test.
        assertEquals("销价格式不正确", remindText());
        assertFalse(form.isFinishing());
        assertEquals(before, AppDriver.records("mobile/def/sp/shop_parts").size());
    }

    /** A part made through 新建材料, holding no stock, shows on 预警 by its name and code once a 警戒值 is typed on its detail. */
    @Test
    public void aNewPartUnderItsWarningValueShowsOnLowStockByNameAndCode() throws Exception {
        AppDriver app = StoreroomFlowTest.openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.singleButton).performClick();
        app.settle();
        Activity form = app.activity();
        ((EditText) form.findViewById(R.id.et_Name)).setText("水泵");
        ((EditText) form.findViewById(R.id.et_Brand)).setText("博世");
        ((EditText) form.findViewById(R.id.et_Price)).setText("260");
        ((EditText) form.findViewById(R.id.et_Spec)).setText("个");
        ((EditText) form.findViewById(R.id.et_Code)).setText("WP-220");
        AppDriver.click(form.findViewById(R.id.ll_type));
        app.settle();
        inDialog(ListView.class).performItemClick(null, 1, 1);
        AppDriver.click(form.findViewById(R.id.ll_Property));
        inDialog(ListView.class).performItemClick(null, 1, 1);
        // The part is saved holding no stock.
        AppDriver.click(form.findViewById(R.id.singleButton));
        app.settle();

        // Types 5 for R.id.ll_tv_alert on the last part, the one just made; with 0 held, it is now
        // below its warning value.
        StoreroomFlowTest.setOnLastPart(R.id.ll_tv_alert, "5");

        app = StoreroomFlowTest.openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class);
        RecyclerView low = list(StoreroomFlowTest.tab(app, T3StockAlertFragment.class, 1));
        // The new part is expected as the last row of the low-stock list.
        View pump = AppDriver.row(low, low.getAdapter().getItemCount() - 1);
        assertEquals("水泵", ((TextView) pump.findViewById(R.id.txt_name)).getText().toString());
        // The code is shown after an "OEM：" prefix.
        assertEquals("OEM：WP-220", ((TextView) pump.findViewById(R.id.txt_oem)).getText().toString());
    }

    /** Two parts the front desk puts on an order's item wait under 出库 until the storeroom takes them out. */
    @Test
    public void partsOutOfStorage() throws Exception {
        // Seeds an open order for 粤B77777 with one item, 更换机油, to which the front desk attaches
        // parts.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-s\",\"carUuid\":\"car-s\",\"plateNo\":\"粤B77777\",\"status\":0,"
                + "\"isRescue\":1,\"receiveId\":102,\"name\":\"孙七\",\"mobile\":\"13977778888\",\"estimateTime\":4102444800000}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-s\",\"itemNo\":501,\"itemName\":\"更换机油\",\"price\":80,"
                + "\"singlePrice\":80,\"originalPrice\":80,\"allPrice\":80,\"realPrice\":80,\"isAdd\":0,\"status\":1}]");
        // The front desk picks two parts for the order's item and confirms, which brings it back
        // to WorkOrderSummaryFragment.
        AppDriver desk = OrderPartsTest.openMaterials("粤B77777");
        OrderPartsTest.choose((RecyclerView) desk.activity().findViewById(R.id.recyclerView), "机油滤清器");
        OrderPartsTest.choose((RecyclerView) desk.activity().findViewById(R.id.recyclerView), "前刹车片");
        desk.activity().findViewById(R.id.txt_confirmPart).performClick();
        desk.waitFor(WorkOrderSummaryFragment.class);
        // Part 1's stock before the storeroom acts; this is the baseline for the drop of 1 checked
        // later.
        double filters = AppDriver.records("mobile/def/sp/shop_parts/1").getJSONObject(0).getDoubleValue("amount");

        AppDriver app = openFromHome(0);
        // The home badge counts the two parts waiting to go out.
        assertEquals("2", ((TextView) app.activity().findViewById(R.id.waitingClaimedNum)).getText().toString());
        AppDriver.click(app.activity().findViewById(R.id.partOutButton));
        app.settle();
        // Tab 0 holds the orders whose parts are still waiting.
        RecyclerView orders = list(tab(app, DeliveryStorageDetailFragment.class, 0));
        assertEquals(1, orders.getAdapter().getItemCount());
        View order = AppDriver.row(orders, 0);
        assertEquals("粤B77777", ((TextView) order.findViewById(R.id.txt_plateNo)).getText().toString());
        // Two parts of one each, none out yet: 2.00 in total, 0.00 out, 2.00 waiting.
        assertEquals("总出库：2.00  已出库：0.00  待出库：2.00", ((TextView) order.findViewById(R.id.txt_totalAmount)).getText().toString());
        app.screenshot("out-1-list");
        order.performClick();
        DeliveryStoragePartsFragment parts = app.waitFor(DeliveryStoragePartsFragment.class);
        app.settle();
        app.screenshot("out-2-parts");
        assertEquals(2, list(parts).getAdapter().getItemCount());
        // StoreroomFlowTest.outToPicker completes the hand-out on this activity; the toast and the
        // lower stock confirm it went through.
        StoreroomFlowTest.outToPicker(app, app.activity());
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast());
        // The compare uses delta 0, so part 1's amount must drop by exactly 1.
        assertEquals(filters - 1, AppDriver.records("mobile/def/sp/shop_parts/1").getJSONObject(0).getDoubleValue("amount"), 0);

        app = openFromHome(0);
        // With both parts out, the badge reads 0.
        assertEquals("0", ((TextView) app.activity().findViewById(R.id.waitingClaimedNum)).getText().toString());
        AppDriver.click(app.activity().findViewById(R.id.partOutButton));
        app.settle();
        // Tab 0 is now empty, judged by the adapter's data list.
        assertEquals(0, ((BaseQuickAdapter) list(tab(app, DeliveryStorageDetailFragment.class, 0)).getAdapter()).getData().size());
        ((android.support.v4.view.ViewPager) app.activity().findViewById(R.id.viewPager)).setCurrentItem(1);
        app.settle();
        // Tab 1 lists the same order, now fully out: 2.00 out, 0.00 waiting.
        order = AppDriver.row(list(tab(app, DeliveryStorageDetailFragment.class, 1)), 0);
        assertEquals("总出库：2.00  已出库：2.00  待出库：0.00", ((TextView) order.findViewById(R.id.txt_totalAmount)).getText().toString());
    }

    @Test
    public void partsIntoStorage() throws Exception {
        // Two receiving bills: 20 of part 1 at 35 (700) and 1 of part 2 at 220.
        AppDriver.seed("mobile/def/sp/spwarehousing", "["
                + "{\"warehousingId\":1,\"warehousingNo\":\"RK001\",\"warehouseClerkName\":\"赵库管\",\"invoiceType\":1,\"isShareVat\":0,\"isShareFreight\":0,\"totalMoney\":700,"
                + "\"list\":[{\"partId\":1,\"amount\":20,\"purchasePrice\":35}]},"
                + "{\"warehousingId\":2,\"warehousingNo\":\"RK002\",\"warehouseClerkName\":\"赵库管\",\"invoiceType\":1,\"isShareVat\":0,\"isShareFreight\":0,\"totalMoney\":220,"
                + "\"list\":[{\"partId\":2,\"amount\":1,\"purchasePrice\":220}]}]");
        AppDriver app = openFromHome(R.id.partInButton);
        MaterialPutStorageFragment page = app.waitFor(MaterialPutStorageFragment.class);
        RecyclerView bills = list(page);
        // The list shows one row per receiving record on the server.
        assertEquals(AppDriver.records("mobile/def/sp/spwarehousing").size(), bills.getAdapter().getItemCount());
        app.screenshot("in-1-list");
        AppDriver.row(bills, 1).performClick();
        assertNotNull(app.waitFor(MaterialPutStorageDetailFragment.class));
    }

    @Test
    public void stockCheck() throws Exception {
        // Two checks, one with status 0 and one with status 1, and both must appear on tab 0.
        AppDriver.seed("mobile/def/sp/inventory", "["
                + "{\"inventoryId\":1,\"status\":0,\"memo\":\"月度盘点\",\"inventoryOperatorName\":\"赵库管\",\"createTime\":1700000000000},"
                + "{\"inventoryId\":2,\"status\":1,\"memo\":\"季度盘点\",\"inventoryOperatorName\":\"赵库管\",\"createTime\":1700000000000}]");
        AppDriver app = StoreroomFlowTest.openFromMore("库存盘点");
        StockCheckOrderFragment page = tab(app, StockCheckOrderFragment.class, 0);
        RecyclerView checks = list(page);
        assertEquals(AppDriver.records("mobile/def/sp/inventory").size(), checks.getAdapter().getItemCount());
        app.screenshot("check-1-list");
        AppDriver.row(checks, 0).performClick();
        assertNotNull(app.waitFor(StockCheckOrderDetailFragment.class));
    }

    /** The picker lists each place holding stock; the new check's rows carry the stock there. */
    @Test
    public void createsAStockCheckOfSelectedParts() throws Exception {
        AppDriver app = StoreroomFlowTest.openFromMore("库存盘点");
        StockCheckOrderFragment page = tab(app, StockCheckOrderFragment.class, 0);
        int before = AppDriver.records("mobile/def/sp/inventory").size();
        // The fab opens StockCheckSelectPartsActivity as the current activity.
        AppDriver.click(page.getView().findViewById(R.id.fab));
        app.settle();
        Activity select = app.activity();
        assertEquals(StockCheckSelectPartsActivity.class, select.getClass());
        RecyclerView parts = select.findViewById(R.id.recyclerView);
        AppDriver.row(parts, 0);
        // The picker holds three rows here.
        assertEquals(3, parts.getAdapter().getItemCount());
        // Adding with nothing picked is refused with a toast, and no check is made.
        AppDriver.click(select.findViewById(R.id.txt_addSelectParts));
        assertEquals("请选择配件", ShadowToast.getTextOfLatestToast());

        AppDriver.row(parts, 0).performClick();
        AppDriver.row(parts, 1).performClick();
        // Rows 0 and 1 are picked, so the new check must carry two detail rows.
        AppDriver.click(select.findViewById(R.id.txt_addSelectParts));
        app.settle();
        JSONArray checks = AppDriver.records("mobile/def/sp/inventory");
        assertEquals(before + 1, checks.size());
        assertEquals(2, checks.getJSONObject(checks.size() - 1).getJSONArray("inventoryDetls").size());
        // After the check is created the app goes on to its detail, which lists the same two rows.
        StockCheckOrderDetailFragment detail = app.waitFor(StockCheckOrderDetailFragment.class);
        app.settle();
        RecyclerView rows = list(detail);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 1 joins name, code and unit with hyphens and shows the 6.0 held there.
        assertEquals("前刹车片-0986AB1234-套", ((TextView) AppDriver.row(rows, 1).findViewById(R.id.txt_part_detail)).getText().toString());
        assertEquals("6.0", ((TextView) AppDriver.row(rows, 1).findViewById(R.id.txt_stockNum)).getText().toString());
    }

    @Test
    public void purchaseOrders() throws Exception {
        // Two demand parts: 空调滤芯 linked to part 1 and 火花塞 with no partId.
        AppDriver.seed("mobile/def/sp/demand_parts", "["
                + "{\"id\":1,\"demandPartId\":1,\"partId\":1,\"name\":\"空调滤芯\",\"brand\":\"曼牌\",\"code\":\"CU2939\",\"amount\":2,\"property\":2,\"type\":0},"
                + "{\"id\":2,\"demandPartId\":2,\"name\":\"火花塞\",\"brand\":\"NGK\",\"code\":\"BKR6E\",\"amount\":4,\"property\":3,\"type\":1}]");
        AppDriver app = openFromHome(R.id.PartBuyButton);
        T3PurchaseListWaitFragment page = tab(app, T3PurchaseListWaitFragment.class, 0);
        RecyclerView parts = list(page);
        // Tab 0 lists both demand parts.
        assertEquals(2, parts.getAdapter().getItemCount());
        app.screenshot("buy-1-list");

        // The first part is sold by two suppliers online (the seed's offers): the choice lists both, and one goes to the cart.
        AppDriver.row(parts, 0).performClick();
        // leftButton acts on the row just tapped and opens SupplierSelectDialog.
        AppDriver.click(page.getView().findViewById(R.id.leftButton));
        app.settle();
        ListView offers = AppDriver.dialog(SupplierSelectDialog.class).findViewById(R.id.listView);
        assertEquals(2, offers.getAdapter().getCount());
        // The second offer's row is built straight from the adapter, not taken from the laid-out
        // list.
        View second = offers.getAdapter().getView(1, null, offers);
        assertEquals("快修配件网", ((TextView) second.findViewById(R.id.tv_supplierName)).getText().toString());
        AppDriver.click(second.findViewById(R.id.tv_addCart));
        app.settle();
        // The last part in the first cart record is the one just added, carrying the second
        // offer's supplier and price.
        JSONArray cart = AppDriver.records("mobile/def/spShopCart").getJSONObject(0).getJSONArray("cartParts");
        assertEquals("快修配件网", cart.getJSONObject(cart.size() - 1).getString("partServerName"));
        assertEquals("25", cart.getJSONObject(cart.size() - 1).getString("price"));
    }

    @Test
    public void askSuppliersForPrices() throws Exception {
        // Two open inquiries, both with status 0, and both must be listed.
        AppDriver.seed("mobile/def/sp/part_inquiry", "["
                + "{\"id\":1,\"name\":\"前大灯总成\",\"plateNo\":\"京A12345\",\"amount\":1,\"status\":0,\"createTime\":1700000000000},"
                + "{\"id\":2,\"name\":\"后视镜\",\"plateNo\":\"京B67890\",\"amount\":1,\"status\":0,\"createTime\":1700000000000}]");
        AppDriver app = openFromHome(R.id.askPriceButton);
        T3BuyAskPriceListFragment page = tab(app, T3BuyAskPriceListFragment.class, 0);
        RecyclerView bills = list(page);
        assertEquals(2, bills.getAdapter().getItemCount());
        app.screenshot("ask-1-list");
        AppDriver.row(bills, 0).performClick();
        assertNotNull(app.waitFor(T3BuyAskPartPriceDetailFragment.class));
    }

    @Test
    public void inAndOutRecords() throws Exception {
        // Two change records of type 3, one each for parts 1 and 2.
        AppDriver.seed("mobile/def/sp/part/change_records", "["
                + "{\"id\":1,\"partId\":1,\"partName\":\"机油滤清器\",\"code\":\"W712/75\",\"amount\":2,\"type\":3,\"property\":2,\"changeTime\":1700000000000},"
                + "{\"id\":2,\"partId\":2,\"partName\":\"前刹车片\",\"code\":\"0986AB1234\",\"amount\":1,\"type\":3,\"property\":2,\"changeTime\":1700000000000}]");
        AppDriver app = StoreroomFlowTest.openFromMore("出入库");
        T3OutOfStorageDetailFragment page = tab(app, T3OutOfStorageDetailFragment.class, 0);
        RecyclerView records = list(page);
        assertEquals(2, records.getAdapter().getItemCount());
        app.screenshot("inout-1-list");
    }

    @Test
    public void setsASellingPrice() throws Exception {
        AppDriver app = StoreroomFlowTest.openFromMore("销价设置");
        T3SetPriceFragment page = app.waitFor(T3SetPriceFragment.class);
        RecyclerView parts = list(page);
        // One row per part record on the server.
        assertEquals(AppDriver.records("mobile/def/sp/shop_parts").size(), parts.getAdapter().getItemCount());
        app.screenshot("price-1-list");
        AppDriver.click(AppDriver.row(parts, 1).findViewById(R.id.tv_price));
        app.settle();
        // Keeps the last SetPriceDialog among all the dialogs shown so far.
        SetPriceDialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            dialog = d instanceof SetPriceDialog ? (SetPriceDialog) d : dialog;
        }
        // The part on row 1 has a purchase price of 150, shown with two decimals.
        assertEquals("￥150.00", ((TextView) dialog.findViewById(R.id.txt_purchasePrice)).getText().toString());
        AppDriver.click(dialog.findViewById(R.id.btn_save));
        // Saving with no mode chosen and nothing typed is refused.
        assertEquals("输入加价率或销价", ShadowToast.getTextOfLatestToast());

        // In selling-price mode the number typed is the price itself, so the server's part 2 price
        // becomes "260".
        AppDriver.click(dialog.findViewById(R.id.lyt_sellingPrice));
        ((EditText) dialog.findViewById(R.id.edt_price)).setText("260");
        AppDriver.click(dialog.findViewById(R.id.btn_save));
        app.settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("260", AppDriver.records("mobile/def/sp/shop_parts/2").getJSONObject(0).getString("price"));

        AppDriver.click(AppDriver.row(parts, 0).findViewById(R.id.tv_price));
        app.settle();
        // This time only dialogs still showing count, so the first SetPriceDialog, if it is still
        // listed, is passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            dialog = d instanceof SetPriceDialog && d.isShowing() ? (SetPriceDialog) d : dialog;
        }
        assertEquals("￥20.00", ((TextView) dialog.findViewById(R.id.txt_purchasePrice)).getText().toString());
        // In markup mode 10 is a rate in percent: 20.00 × 1.10 = 22, which the row shows as
        // "￥22.0".
        AppDriver.click(dialog.findViewById(R.id.lyt_markupRate));
        ((EditText) dialog.findViewById(R.id.edt_price)).setText("10");
        AppDriver.click(dialog.findViewById(R.id.btn_save));
        app.settle();
        assertEquals("￥22.0", ((TextView) AppDriver.row(parts, 0).findViewById(R.id.tv_price)).getText().toString());
    }
}
