/*
 * Robolectric tests that drive the storeroom screens through AppDriver against a server started
 * once for the class, then check the toasts, list rows and texts on screen and the records the
 * server holds afterwards. Small helpers log in, open pages from a home button or from the 库房管理
 * page of the more menu, switch ViewPager tabs and find their fragments by tag, pick rows in list
 * dialogs, and hand an activity result back to the page that asked for it. The tests chain these
 * helpers to reach a screen and then act on it. Every test shares the same server records, and the
 * test order is not set here. Tests therefore seed the records they need and read counts or stock
 * before acting rather than assuming fixed totals. Clicks that load data are followed by
 * app.settle() so their work is done before anything is read.
 */
package com.pritalio.qxzst.erp.storeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.InquirySupplierDialog;
import com.pritalio.qxzst.erp.ui.dialog.inquiry.T3AddPartInquiryDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.StockCheckModifyStockDialog;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.MoreMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.StockIndexMenuFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.ChangeMaterialFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.DeliveryStorageDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.DeliveryStoragePartsFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage.ReturnMaterialFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.check.StockCheckOrderDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.check.StockCheckOrderFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.check.StockCheckProfitLossDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry.T3BuyAskPartPriceDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.inquiry.T3BuyAskPriceListFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchaseListDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchaseListWaitFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchaseOrderDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchasingAutoCity;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.puthouse.MaterialPutStorageNewFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.ScrapPartsActivity;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3ChangeRecordDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3ChangeRecordFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3MaterialDetailsFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockAlertFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockAllFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockHouseFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockMaterialFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockOverStockFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3StockScrapFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.stock.T3SupplierSelectDetailFragment;

import java.util.List;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Storeroom jobs driven through to a change on the server: out, in, scrap, stock tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreroomFlowTest {

    /**
     * Runs once before any test: starts the server and seeds work order ord-8, whose two parts are
     * already fully out, with the batch each went out of; changesMaterialOfAWorkOrder uses this
     * order and no test seeds it again.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        // a work order whose parts are all out
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-8\",\"plateNo\":\"京D22222\",\"status\":3}]");
        // Each item detail has outNums equal to amount and status 1, so nothing of ord-8 waits to
        // go out; ids 81 and 82 come back as spOrderItemPartId in the batch records seeded next.
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-8\",\"itemName\":\"保养\",\"itemDetails\":["
                + "{\"id\":81,\"partId\":1,\"partName\":\"机油滤清器\",\"amount\":1,\"outNums\":1,\"status\":1},"
                + "{\"id\":82,\"partId\":2,\"partName\":\"前刹车片\",\"amount\":2,\"outNums\":2,\"status\":1}]}]");
        // what went out to it, by batch
        AppDriver.seed("mobile/def/sp/order_item_parts/order/ord-8/parts/replaceOrReturn", "["
                + "{\"partId\":1,\"partName\":\"机油滤清器\",\"partCode\":\"W712/75\",\"outNums\":1,\"spOrderItemPartId\":81,\"outOrderId\":5,"
                + "\"outOrderPartId\":51,\"spPartBatchId\":11,\"warehouseId\":1,\"warehouseName\":\"主库\",\"shelfNo\":\"A\",\"shelfLayer\":1},"
                + "{\"partId\":2,\"partName\":\"前刹车片\",\"partCode\":\"0986AB1234\",\"outNums\":2,\"spOrderItemPartId\":82,\"outOrderId\":5,"
                + "\"outOrderPartId\":52,\"spPartBatchId\":21,\"warehouseId\":1,\"warehouseName\":\"主库\",\"shelfNo\":\"B\",\"shelfLayer\":2}]");
    }

    /**
     * Runs once after the last test of the class and stops the server started above.
     */
    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Launches the app, logs in as the storeroom user and waits for the stock home menu, so
     * callers get an activity whose home buttons can be clicked at once.
     */
    private static AppDriver login() throws Exception {
        AppDriver app = AppDriver.launch();
        app.login("13800000004", "stock123");
        // Waiting for StockIndexMenuFragment and then settling lets the home page finish loading
        // before any view on it is looked up.
        app.waitFor(StockIndexMenuFragment.class);
        app.settle();
        return app;
    }

    /**
     * Logs in again on every call and clicks a home-screen button given by view id, so each call
     * gives a driver of its own; tests that call it twice work on the second driver from then on.
     */
    static AppDriver openFromHome(int button) throws Exception {
        AppDriver app = login();
        AppDriver.click(app.activity().findViewById(button));
        // Settles so the page the button opens has loaded its lists before the caller reads them.
        app.settle();
        return app;
    }

    /** Sets a limit (ll_tv_alert 警戒值, ll_tv_over 积压期限) on the detail of 库存总览's last part. */
    static void setOnLastPart(int field, String value) throws Exception {
        // Always reaches 库存总览 through a new login, so the caller's current driver is left as it
        // was; the part changed is whatever sits in the list's last row.
        AppDriver app = openFromMore("库存总览");
        RecyclerView all = app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.recyclerView);
        // getItemCount() - 1 picks the last row: with 4 parts listed it clicks position 3.
        AppDriver.row(all, all.getAdapter().getItemCount() - 1).performClick();
        T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
        app.settle();
        AppDriver.click(detail.getView().findViewById(field));
        // The click on the limit field opens a MaterialDialog with an input box; the latest dialog
        // Robolectric saw is taken as that one.
        MaterialDialog limit = (MaterialDialog) ShadowDialog.getLatestDialog();
        limit.getInputEditText().setText(value);
        AppDriver.click(limit.getActionButton(DialogAction.POSITIVE));
        app.settle();
        // Any other toast means the limit was not saved, and the caller stops here.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a page of the home menu's "more" list (库房管理) by its name. */
    static AppDriver openFromMore(String name) throws Exception {
        // Every call logs in afresh, like openFromHome.
        AppDriver app = login();
        GridView grid = app.activity().findViewById(R.id.grd_warehouseManage);
        // Clicks the grid's last cell, which opens the more menu; with 6 cells that is position 5.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        MoreMenuFragment more = app.waitFor(MoreMenuFragment.class);
        ((ViewPager) more.getView().findViewById(R.id.viewPager)).setCurrentItem(2);
        // Settling after the switch to page 2 lets the pager attach that page's fragment before
        // the scan below.
        app.settle();
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            // Only the MoreMenuDetailFragment whose "type" argument is 2 is searched, which
            // matches the pager page chosen above.
            if (f instanceof MoreMenuDetailFragment && f.getArguments().getInt("type") == 2) {
                RecyclerView rows = f.getView().findViewById(R.id.recyclerView);
                for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                    View row = AppDriver.row(rows, i);
                    // The whole txt_type text must equal the name given, so callers pass the label
                    // exactly as shown.
                    if (name.equals(((TextView) row.findViewById(R.id.txt_type)).getText().toString())) {
                        row.performClick();
                        app.settle();
                        return app;
                    }
                }
            }
        }
        // Reached when no row matches, and also when no type-2 page is attached.
        throw new AssertionError("no menu entry " + name);
    }

    /**
     * Moves the activity's viewPager to that index and returns the attached fragment of the wanted
     * class whose tag ends in ":" plus the index; pager adapters that tag fragments by position,
     * as FragmentPagerAdapter does with "android:switcher:<id>:<position>", make that the fragment
     * of the tab.
     */
    static <T extends Fragment> T tab(AppDriver app, Class<T> type, int index) throws Exception {
        ((ViewPager) app.activity().findViewById(R.id.viewPager)).setCurrentItem(index);
        // Settling lets the pager create and attach the tab's fragment before the fragment manager
        // is searched.
        app.settle();
        for (Fragment f : app.activity().getSupportFragmentManager().getFragments()) {
            // The colon in the match keeps tabs apart: for index 1 a tag ending ":11" fails, since
            // its last two characters are "11", not ":1".
            if (type.isInstance(f) && f.getTag() != null && f.getTag().endsWith(":" + index)) {
                return type.cast(f);
            }
        }
        // Thrown when the tab holds no fragment of that class, for example when the index is past
        // the pager's last page.
        throw new AssertionError("no tab " + index + " of " + type.getSimpleName());
    }

    /** Opens the stock check of that inventoryId from the 库存盘点 page's first tab. */
    private static StockCheckOrderDetailFragment openStockCheck(AppDriver app, int inventoryId) throws Exception {
        // Tab 0 of the 库存盘点 page lists the stock checks.
        RecyclerView checks = tab(app, StockCheckOrderFragment.class, 0).getView().findViewById(R.id.recyclerView);
        // The stored inventory records are read so the wanted check's position can be found; the
        // list is expected to show them in stored order.
        JSONArray stored = AppDriver.records("mobile/def/sp/inventory");
        for (int i = 0; i < stored.size(); i++) {
            // Clicks the row at the same position as every record with that inventoryId: with
            // checks 7 and 8 stored in that order, asking for 8 clicks row 1.
            if (stored.getJSONObject(i).getIntValue("inventoryId") == inventoryId) {
                AppDriver.row(checks, i).performClick();
            }
        }
        // Waits for the detail page the click opened, then settles so its part rows are loaded.
        StockCheckOrderDetailFragment detail = app.waitFor(StockCheckOrderDetailFragment.class);
        app.settle();
        return detail;
    }

    /**
     * Gives the list a fixed 1080 by 1920 size and lays it out before returning the count, so the
     * rows that later lookups read have been laid out; the count itself is the adapter's item
     * count.
     */
    private static int rows(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getAdapter().getItemCount();
    }

    /** Picks a row of the list shown in the latest dialog (a staff or type choice). */
    private static void pickInDialog(int position) {
        // Robolectric keeps every dialog shown so far, closed ones included, which is why
        // isShowing is checked below.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from newest to oldest, so when several list dialogs are open the most recent one
        // is used.
        for (int i = shown.size() - 1; i >= 0; i--) {
            // A closed dialog yields null and is skipped; AppDriver.find looks for a ListView
            // inside the dialog's window.
            ListView list = shown.get(i).isShowing() ? AppDriver.find(shown.get(i).getWindow().getDecorView(), ListView.class) : null;
            if (list != null) {
                // The position is also passed as the item id.
                list.performItemClick(null, position, position);
                // Idles the main looper so the click's handling, such as closing the dialog and
                // filling the chosen field, runs before the caller goes on.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Thrown when no showing dialog holds a ListView, for instance when the click that should
        // open one did nothing.
        throw new AssertionError("no list dialog");
    }

    /**
     * Answers an activity the page started for a result (the employee choice) with what the
     * started activity set when it finished.
     */
    static void returnResult(Activity page, Activity started) {
        // Takes the next start-for-result the page made; call this once per start and only after
        // the chosen row has set the started activity's result.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        ShadowActivity done = shadowOf(started);
        // Hands the started activity's result code and intent to the page as if that activity had
        // just finished.
        shadowOf(page).receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        // Idles the main looper so the page's result handling, such as showing the chosen name, is
        // done before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A part short in stock goes out as far as the stock goes; the rest waits. */
    @Test
    public void outsThePartsOfAWorkOrderToAPicker() throws Exception {
        // Reads part 2's current stock instead of a fixed number, since other tests may already
        // have taken some out.
        int pads = AppDriver.records("mobile/def/sp/shop_parts/2").getJSONObject(0).getIntValue("amount");
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-7\",\"plateNo\":\"京C11111\",\"status\":2}]");
        // The pad line asks for two more than are in stock: with 5 in stock the order wants 7, so
        // 5 go out and 2 stay waiting.
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-7\",\"itemName\":\"保养\",\"itemDetails\":["
                + "{\"id\":71,\"partId\":1,\"partName\":\"机油滤清器\",\"amount\":1},"
                + "{\"id\":72,\"partId\":2,\"partName\":\"前刹车片\",\"amount\":" + (pads + 2) + "}]}]");
        // The home screen's parts-out button opens the 出库 page whose tab 0 holds the order seeded
        // above.
        AppDriver app = openFromHome(R.id.partOutButton);
        waiting(app, "京C11111").performClick();
        DeliveryStoragePartsFragment parts = app.waitFor(DeliveryStoragePartsFragment.class);
        app.settle();
        // Both lines of ord-7 are waiting before anything goes out.
        assertEquals(2, rows(parts));
        Activity page = app.activity();
        // Confirming before a picker is chosen gives the toast below and sends nothing.
        AppDriver.click(page.findViewById(R.id.btn_confirm_out));
        assertEquals("请选择领料人", ShadowToast.getTextOfLatestToast());

        // Chooses the picker through the employee chooser and confirms the out.
        outToPicker(app, page);
        assertEquals("赵库管", ((TextView) page.findViewById(R.id.txt_pickingName)).getText().toString());
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast());
        // The first out record stored for ord-7 holds what was sent.
        JSONObject out = AppDriver.records("mobile/def/sp/order_item_parts/out/order/ord-7").getJSONObject(0);
        // The employee id the test expects for chooser row 3, the picker outToPicker chooses.
        assertEquals(104, out.getIntValue("pickingId"));
        // Both lines go out, the pad line only as far as the stock goes.
        assertEquals(2, out.getJSONArray("outParts").size());
        // The oil filter line is fully out and leaves the list, so only the pad line stays.
        assertEquals(1, rows(parts));
        // The remaining line waits for the 2 above stock, shown with two decimals.
        assertEquals("2.00", ((TextView) AppDriver.row((RecyclerView) parts.getView().findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.txt_wait_out_num)).getText().toString());
        // All of part 2's stock went to this order, so nothing is left.
        assertEquals(0, AppDriver.records("mobile/def/sp/shop_parts/2").getJSONObject(0).getIntValue("amount"));
    }

    /** On the parts-out page, picks the picker (赵库管) and takes the parts out. */
    static void outToPicker(AppDriver app, Activity page) throws Exception {
        // Opens the employee chooser, which runs as an activity of its own.
        AppDriver.click(page.findViewById(R.id.lyt_addPicking));
        app.settle();
        // app.activity() now returns the chooser, while page still refers to the parts-out screen.
        Activity choose = app.activity();
        // Row 3 is the picker whose name and id the callers assert on.
        AppDriver.row((RecyclerView) choose.findViewById(R.id.recyclerView), 3).performClick();
        // Hands the chosen employee back to the parts-out screen; this must run after the row
        // click has set the chooser's result.
        returnResult(page, choose);
        // Confirms the out and settles so the server call and its toast are done.
        AppDriver.click(page.findViewById(R.id.btn_confirm_out));
        app.settle();
    }

    /** The row of the work order with that plate under 出库's 待出库 tab. */
    private static View waiting(AppDriver app, String plate) throws Exception {
        // Tab 0 of 出库 is the 待出库 tab.
        return order(app, 0, plate);
    }

    /** The row of the work order with that plate under a tab of 出库 (0 待出库, 1 已出库). */
    private static View order(AppDriver app, int index, String plate) throws Exception {
        // Goes through the rows one by one and matches the txt_plateNo text exactly, so the first
        // row with that plate wins.
        RecyclerView orders = tab(app, DeliveryStorageDetailFragment.class, index).getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            View row = AppDriver.row(orders, i);
            if (plate.equals(((TextView) row.findViewById(R.id.txt_plateNo)).getText().toString())) {
                return row;
            }
        }
        // Thrown when no row on that tab shows the plate, for example when the order is not in
        // that state.
        throw new AssertionError("no work order " + plate + " under tab " + index);
    }

    /**
     * Scrapping two units of a part's second batch from its 报废 screen lowers that batch and the
     * part's stock and stores a scrap order naming the batch and the person responsible.
     */
    @Test
    public void scrapsAPartFromItsDetail() throws Exception {
        // Seeds part 9 for the list; openLastPartsScrap opens the list's last row, where this part
        // is expected.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":9,\"partId\":9,\"name\":\"火花塞\",\"partName\":\"火花塞\",\"partCode\":\"BKR6E\",\"amount\":5,\"price\":40}]");
        // Batches 91 and 92 hold 3 and 2, which add up to the part's amount of 5.
        AppDriver.seed("mobile/def/sp/shop_parts/9/stockDetl", "["
                + "{\"partId\":9,\"partBatchId\":91,\"partName\":\"火花塞\",\"partCode\":\"BKR6E\",\"amount\":3,\"realCost\":20,\"warehouseInfo\":\"主库A-1\"},"
                + "{\"partId\":9,\"partBatchId\":92,\"partName\":\"火花塞\",\"partCode\":\"BKR6E\",\"amount\":2,\"realCost\":22,\"warehouseInfo\":\"主库A-2\"}]");
        // Opens the part's detail from 库存总览 and then its scrap screen.
        AppDriver app = openLastPartsScrap();
        Activity scrap = app.activity();
        assertEquals(ScrapPartsActivity.class, scrap.getClass());
        // Submitting with no one responsible gives the toast below and stores nothing.
        AppDriver.click(scrap.findViewById(R.id.btn_common));
        assertEquals("请输入报废责任人", ShadowToast.getTextOfLatestToast());

        // The responsible-person field opens a list dialog of employees.
        AppDriver.click(scrap.findViewById(R.id.lyt_scrapMan));
        app.settle();
        // Row 3 of that dialog; the id it gives is asserted below.
        pickInDialog(3);
        ((EditText) scrap.findViewById(R.id.edt_scrapReason)).setText("受潮");
        // One row per batch, in the order seeded: row 0 is batch 91, row 1 batch 92.
        RecyclerView batches = scrap.findViewById(R.id.recyclerView);
        ((EditText) AppDriver.row(batches, 1).findViewById(R.id.edt_amount)).setText("2");
        // Only row 1, batch 92, has an amount, 2, when the scrap is submitted.
        AppDriver.click(scrap.findViewById(R.id.btn_common));
        app.settle();
        assertEquals("材料报废成功", ShadowToast.getTextOfLatestToast());
        // The first scrap order stored.
        JSONObject order = AppDriver.records("mobile/def/sp/order_item_parts/scrap/parts").getJSONObject(0);
        assertEquals(104, order.getIntValue("scrapResponsibleEmpId"));
        // The batch typed into, 92, is the one the scrap names.
        assertEquals(92, order.getJSONArray("scrapParts").getJSONObject(0).getIntValue("spPartBatchId"));
        // 5 in stock less the 2 scrapped leaves 3.
        assertEquals(3, AppDriver.records("mobile/def/sp/shop_parts/9").getJSONObject(0).getIntValue("amount"));
        // Batch 92 gave both its units, so only batch 91 is still listed.
        assertEquals(1, AppDriver.records("mobile/def/sp/shop_parts/9/stockDetl").size());
    }

    /** Opens the last part of 库存总览, then its 报废 screen. */
    private static AppDriver openLastPartsScrap() throws Exception {
        // Same path as setOnLastPart up to the part's detail, with a new login.
        AppDriver app = openFromMore("库存总览");
        RecyclerView all = app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.recyclerView);
        // The last row of 库存总览 is the part the callers seeded.
        AppDriver.row(all, all.getAdapter().getItemCount() - 1).performClick();
        T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
        app.settle();
        // The detail's leftButton opens the scrap screen, which callers then read as the current
        // activity.
        AppDriver.click(detail.getView().findViewById(R.id.leftButton));
        app.settle();
        return app;
    }

    /** A batch's quantity typed as 2 and then retyped as 0 is not scrapped. */
    @Test
    public void aQuantityRetypedToZeroIsNotScrapped() throws Exception {
        // One part with a single batch of 3.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":19,\"partId\":19,\"name\":\"空气滤芯\",\"partName\":\"空气滤芯\",\"partCode\":\"C27009\",\"amount\":3,\"price\":60}]");
        AppDriver.seed("mobile/def/sp/shop_parts/19/stockDetl",
                "[{\"partId\":19,\"partBatchId\":191,\"partName\":\"空气滤芯\",\"partCode\":\"C27009\",\"amount\":3,\"realCost\":30,\"warehouseInfo\":\"主库A-3\"}]");
        // Counts scrap orders before acting, as other tests may already have stored some.
        int scrapped = AppDriver.records("mobile/def/sp/order_item_parts/scrap/parts").size();
        AppDriver app = openLastPartsScrap();
        Activity scrap = app.activity();
        AppDriver.click(scrap.findViewById(R.id.lyt_scrapMan));
        app.settle();
        pickInDialog(3);
        ((EditText) scrap.findViewById(R.id.edt_scrapReason)).setText("受潮");
        EditText amount = AppDriver.row((RecyclerView) scrap.findViewById(R.id.recyclerView), 0).findViewById(R.id.edt_amount);
        amount.setText("2");
        // Retyping the same field with 0 checks that the later text replaces the earlier 2 instead
        // of leaving it in place.
        amount.setText("0");
        AppDriver.click(scrap.findViewById(R.id.btn_common));
        app.settle();
        // An amount of 0 counts as none given, so the screen asks for an amount.
        assertEquals("请输入报废数量", ShadowToast.getTextOfLatestToast());
        // The scrap order count is unchanged.
        assertEquals(scrapped, AppDriver.records("mobile/def/sp/order_item_parts/scrap/parts").size());
    }

    /**
     * The 积压 tab (index 2) lists a part held past its overstock days with its amount, and the 报废
     * tab (index 3) lists one row per stored scrap order, the seeded one last.
     */
    @Test
    public void overStockAndScrapTabs() throws Exception {
        // Both parts have overstock 90, but only part 21 gets batches below, both with very early
        // warehousing times.
        AppDriver.seed("mobile/def/sp/shop_parts", "["
                + "{\"id\":21,\"partId\":21,\"partName\":\"蓄电池\",\"partCode\":\"L2-400\",\"amount\":3,\"overstock\":90},"
                + "{\"id\":22,\"partId\":22,\"partName\":\"雨刮片\",\"partCode\":\"AP24U\",\"amount\":3,\"overstock\":90}]");
        // Batches of 2 and 1 make up part 21's 3 units, which the tab shows as "3.0".
        AppDriver.seed("mobile/def/sp/shop_parts/21/stockDetl", "[{\"partId\":21,\"partBatchId\":211,\"amount\":2,\"warehousingTime\":1},"
                + "{\"partId\":21,\"partBatchId\":212,\"amount\":1,\"warehousingTime\":2}]");
        // A scrap order for part 22 is stored so the scrap tab has a row naming it.
        AppDriver.seed("mobile/def/sp/order_item_parts/scrap/parts", "[{\"scrapReason\":\"破损\",\"scrapParts\":[{\"partId\":22,\"num\":1}]}]");
        AppDriver app = openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class);
        T3StockOverStockFragment over = tab(app, T3StockOverStockFragment.class, 2);
        // Exactly one part is listed as overstocked.
        assertEquals(1, rows(over));
        View battery = AppDriver.row((RecyclerView) over.getView().findViewById(R.id.recyclerView), 0);
        assertEquals("蓄电池", ((TextView) battery.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("3.0", ((TextView) battery.findViewById(R.id.txt_partAmount)).getText().toString());
        T3StockScrapFragment scrap = tab(app, T3StockScrapFragment.class, 3);
        RecyclerView scrapped = scrap.getView().findViewById(R.id.recyclerView);
        // The scrap tab shows as many rows as there are stored scrap orders, whatever other tests
        // added.
        assertEquals(AppDriver.records("mobile/def/sp/order_item_parts/scrap/parts").size(), rows(scrap));
        // rows(scrap) - 1 is the last row, where the scrap order seeded above is expected.
        assertEquals("雨刮片", ((TextView) AppDriver.row(scrapped, rows(scrap) - 1).findViewById(R.id.txt_name)).getText().toString());
    }

    /** A part's name searched on 所有 and on 警戒库存 lists that part alone. */
    @Test
    public void searchesThePartsByName() throws Exception {
        // Both parts hold 1 against a warningValue of 2, so both are low until a search narrows
        // the lists.
        AppDriver.seed("mobile/def/sp/shop_parts", "["
                + "{\"id\":41,\"partId\":41,\"name\":\"正时皮带\",\"partName\":\"正时皮带\",\"partCode\":\"TB-30\",\"partBrand\":\"盖茨\",\"amount\":1,\"warningValue\":2},"
                + "{\"id\":42,\"partId\":42,\"name\":\"玻璃水\",\"partName\":\"玻璃水\",\"partCode\":\"G-2\",\"partBrand\":\"壳牌\",\"amount\":1,\"warningValue\":2}]");
        AppDriver app = openFromMore("库存总览");
        // Pass 0 searches on 所有 and pass 1 on 警戒库存, with the same steps each time.
        for (int i = 0; i < 2; i++) {
            // The 所有 fragment is waited for on the first pass; the 警戒库存 fragment is found by
            // moving to tab 1.
            Fragment page = i == 0 ? app.waitFor(T3StockAllFragment.class) : tab(app, T3StockAlertFragment.class, 1);
            // The toolbar's search item opens a dialog whose rightText field takes the search
            // text.
            shadowOf(app.activity()).clickMenuItem(R.id.action_search);
            EditText text = ShadowDialog.getLatestDialog().findViewById(R.id.rightText);
            text.setText("正时皮带");
            // Sending IME_ACTION_DONE to the field submits the search.
            text.onEditorAction(EditorInfo.IME_ACTION_DONE);
            app.settle();
            // Only the searched part is left on the current tab.
            assertEquals(1, rows(page));
            assertEquals("正时皮带", ((TextView) AppDriver.row((RecyclerView) page.getView().findViewById(R.id.recyclerView), 0)
                    .findViewById(R.id.txt_name)).getText().toString());
        }
    }

    /** 零库存 on 警戒库存 leaves out the low part holding nothing and keeps the one holding stock. */
    @Test
    public void zeroStockOnLowStockLeavesOutThePartsHoldingNothing() throws Exception {
        // Both parts are below warningValue 2: part 43 holds 0 and part 44 holds 1.
        AppDriver.seed("mobile/def/sp/shop_parts", "["
                + "{\"id\":43,\"partId\":43,\"name\":\"空调滤芯\",\"partName\":\"空调滤芯\",\"partCode\":\"CU2939\",\"amount\":0,\"warningValue\":2},"
                + "{\"id\":44,\"partId\":44,\"name\":\"节温器\",\"partName\":\"节温器\",\"partCode\":\"TH-88\",\"amount\":1,\"warningValue\":2}]");
        AppDriver app = openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class);
        T3StockAlertFragment low = tab(app, T3StockAlertFragment.class, 1);
        // Before the filter, the part holding 0 is listed as low.
        assertTrue(names(low).contains("空调滤芯"));
        // The floating button applies the 零库存 filter.
        AppDriver.click(low.getView().findViewById(R.id.fab_Btn));
        app.settle();
        // With the filter on, the part holding 0 is gone.
        assertFalse(names(low).contains("空调滤芯"));
        assertTrue(names(low).contains("节温器"));
    }

    /**
     * Reads the txt_name text of every row in order; the loop calls rows(page) on each pass, which
     * lays the list out again.
     */
    private static List<String> names(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows(page); i++) {
            names.add(((TextView) AppDriver.row(list, i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /**
     * A part whose stock last went out (to a work order, 100 days back) longer ago than the 积压期限
     * (90) set on its detail shows under 积压 with the days since, its batch having come in long before.
     */
    @Test
    public void listsAPartNotOutForLongerThanItsOverStockLimit() throws Exception {
        // Part 77 has 3 units in one batch that came in at warehousing time 1.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":77,\"partId\":77,\"name\":\"防冻液\",\"partName\":\"防冻液\",\"partCode\":\"G13\",\"amount\":3,\"price\":50}]");
        AppDriver.seed("mobile/def/sp/shop_parts/77/stockDetl", "[{\"partId\":77,\"partBatchId\":771,\"amount\":3,\"realCost\":30,\"warehousingTime\":1}]");
        // A waiting work order needs 1 of part 77; taking it out writes the change record that the
        // test then ages.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-g\",\"plateNo\":\"京G77777\",\"status\":2}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-g\",\"itemName\":\"换防冻液\",\"itemDetails\":["
                + "{\"id\":771,\"partId\":77,\"partName\":\"防冻液\",\"amount\":1}]}]");
        // Opens 出库, picks the order's row and takes its part out to the picker.
        AppDriver app = openFromHome(R.id.partOutButton);
        waiting(app, "京G77777").performClick();
        app.waitFor(DeliveryStoragePartsFragment.class);
        app.settle();
        outToPicker(app, app.activity());
        // The last change record stored is the out just made, as the partId check confirms.
        JSONArray records = AppDriver.records("mobile/def/sp/part/change_records");
        JSONObject out = records.getJSONObject(records.size() - 1);
        assertEquals(77, out.getIntValue("partId"));
        // Moves that record's changeTime 100 days back: 100 * 24 * 3600 is 8640000 as an int, and
        // multiplying by 1000L makes the long 8640000000 ms before it is subtracted from the
        // current time.
        AppDriver.put("mobile/def/sp/part/change_records/" + out.get("id"),
                "{\"changeTime\":" + (System.currentTimeMillis() - 100 * 24 * 3600 * 1000L) + "}");

        // Sets 积压期限 to 90 on the last part of 库存总览, where part 77 is expected.
        setOnLastPart(R.id.ll_tv_over, "90");

        // A new login reopens 库存总览 so the lists load with the new limit.
        app = openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class);
        T3StockOverStockFragment over = tab(app, T3StockOverStockFragment.class, 2);
        RecyclerView kept = over.getView().findViewById(R.id.recyclerView);
        // The part is expected in the last row of the 积压 tab.
        View coolant = AppDriver.row(kept, rows(over) - 1);
        assertEquals("防冻液", ((TextView) coolant.findViewById(R.id.txt_name)).getText().toString());
        // 3 less the 1 taken out leaves 2.
        assertEquals("2.0", ((TextView) coolant.findViewById(R.id.txt_partAmount)).getText().toString());
        // 100 days since the last out, shown with two decimals, against the limit of 90 below.
        assertEquals("100.00", ((TextView) coolant.findViewById(R.id.txt_overDay)).getText().toString());
        assertEquals("90", ((TextView) coolant.findViewById(R.id.txt_overDeline)).getText().toString());
    }

    /**
     * Warehouse 7 holds one part (63) and warehouse 8 two (61 and 62); the warehouse grid shows
     * those counts, and opening warehouse 8 lists its two parts.
     */
    @Test
    public void listsThePartsOfAWarehouse() throws Exception {
        AppDriver.seed("mobile/def/sp/warehouses", "[{\"id\":7,\"name\":\"备件库\"},{\"id\":8,\"name\":\"轮胎库\"}]");
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":61,\"partId\":61,\"name\":\"轮胎\",\"partName\":\"轮胎\",\"amount\":4},"
                + "{\"id\":62,\"partId\":62,\"name\":\"轮毂\",\"partName\":\"轮毂\",\"amount\":4},{\"id\":63,\"partId\":63,\"name\":\"气门嘴\",\"partName\":\"气门嘴\",\"amount\":8}]");
        // Parts 61 to 63 get one batch of 4 each; part 63 goes to warehouse 7 and the others to 8.
        for (int part = 61; part <= 63; part++) {
            // part + "1" is string concatenation inside the JSON, so part 61 gets partBatchId 611
            // and part 63 gets 631.
            AppDriver.seed("mobile/def/sp/shop_parts/" + part + "/stockDetl",
                    "[{\"partId\":" + part + ",\"partBatchId\":" + part + "1,\"amount\":4,\"warehouseId\":" + (part == 63 ? 7 : 8) + "}]");
        }
        AppDriver app = openFromMore("库存总览");
        app.waitFor(T3StockAllFragment.class);
        // The drop-down opens a popup whose tv_stockList entry switches to the per-warehouse view.
        AppDriver.click(app.activity().findViewById(R.id.btn_dropDown));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_stockList).performClick();
        app.waitFor(T3StockHouseFragment.class);
        app.settle();
        GridView houses = app.activity().findViewById(R.id.gridview);
        // Builds each grid cell through the adapter directly; cell 0 should read "1" and cell 1
        // "2".
        for (int i = 0; i < 2; i++) {
            View house = houses.getAdapter().getView(i, null, houses);
            assertEquals(i == 0 ? "1" : "2", ((TextView) house.findViewById(R.id.tv_houseNum)).getText().toString());
        }
        // Cell 1 is warehouse 8.
        houses.performItemClick(null, 1, 1);
        T3StockMaterialFragment parts = app.waitFor(T3StockMaterialFragment.class);
        app.settle();
        // Warehouse 8 lists two parts, and row 1 is the wheel hub.
        assertEquals(2, rows(parts));
        assertEquals("轮毂", ((TextView) AppDriver.row((RecyclerView) parts.getView().findViewById(R.id.recyclerView), 1)
                .findViewById(R.id.txt_name)).getText().toString());
    }

    /**
     * Confirming a new receipt with no supplier chosen is refused with a toast and stores no
     * receipt.
     */
    @Test
    public void newReceiptRefusesAnEmptySupplier() throws Exception {
        AppDriver app = openFromHome(R.id.partInButton);
        MaterialPutStorageFragment page = app.waitFor(MaterialPutStorageFragment.class);
        // btn_common on the receipt list opens an empty new-receipt form.
        AppDriver.click(page.getView().findViewById(R.id.btn_common));
        MaterialPutStorageNewFragment form = app.waitFor(MaterialPutStorageNewFragment.class);
        app.settle();
        // Counted before the click, so receipts stored by other tests do not matter.
        int before = AppDriver.records("mobile/def/sp/spwarehousing").size();
        AppDriver.click(form.getView().findViewById(R.id.btn_confrim));
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppDriver.records("mobile/def/sp/spwarehousing").size());
    }
    /** Opens the change or return of the work order with that plate under 出库's 已出库 tab. */
    private static AppDriver openDelivered(AppDriver app, String plate, String choice) throws Exception {
        // Clicking a row on 已出库 (tab 1) shows a list dialog with 退料 at row 0 and 换料 at row 1.
        order(app, 1, plate).performClick();
        app.settle();
        // Any choice other than "退料" picks row 1.
        pickInDialog("退料".equals(choice) ? 0 : 1);
        app.settle();
        return app;
    }

    /**
     * Changing one oil filter of ord-8 from startServer is refused until a person and a count are
     * given, then stores a replace order and leaves both ord-8 parts listed for return or change.
     */
    @Test
    public void changesMaterialOfAWorkOrder() throws Exception {
        // Opens 出库, then ord-8 under 已出库, then 换料.
        AppDriver app = openDelivered(openFromHome(R.id.partOutButton), "京D22222", "换料");
        ChangeMaterialFragment change = app.waitFor(ChangeMaterialFragment.class);
        app.settle();
        Activity page = app.activity();
        // Confirming before anyone is chosen gives the first toast.
        AppDriver.click(page.findViewById(R.id.btn_confirm_out));
        assertEquals("请选择换料人", ShadowToast.getTextOfLatestToast());
        AppDriver.click(page.findViewById(R.id.lyt_addPicking));
        app.settle();
        Activity choose = app.activity();
        // Row 2 of the employee chooser, whose id is asserted below.
        AppDriver.row((RecyclerView) choose.findViewById(R.id.recyclerView), 2).performClick();
        returnResult(page, choose);
        AppDriver.click(page.findViewById(R.id.btn_confirm_out));
        // With a person chosen but no counts, the next toast asks for each part's change number.
        assertEquals("请输入配件的换料数", ShadowToast.getTextOfLatestToast());

        RecyclerView parts = change.getView().findViewById(R.id.recyclerView);
        // Tapping row 0's change number, the oil filter, opens an input dialog where 1 is entered.
        AppDriver.click(AppDriver.row(parts, 0).findViewById(R.id.txt_change_num));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.getInputEditText().setText("1");
        AppDriver.click(ask.getActionButton(DialogAction.POSITIVE));
        app.settle();
        // Confirms the change and settles so the server call and its toast are done.
        AppDriver.click(page.findViewById(R.id.btn_confirm_out));
        app.settle();
        assertEquals("换料成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = AppDriver.records("mobile/def/sp/order_item_parts/replace/parts").getJSONObject(0);
        // The employee id the test expects for chooser row 2.
        assertEquals(103, sent.getIntValue("pickingId"));
        JSONArray records = AppDriver.records("mobile/def/sp/part/change_records");
        // The last two change records are read by position: the one before last has type 1 and the
        // last type 3.
        assertEquals(1, records.getJSONObject(records.size() - 2).getIntValue("type"));
        assertEquals(3, records.getJSONObject(records.size() - 1).getIntValue("type"));
        // The new filter goes out of batch 11, the batch the changed one came from.
        assertEquals(11, sent.getJSONArray("outParts").getJSONObject(0).getJSONArray("batchs").getJSONObject(0).getIntValue("partBatchId"));
        // the filter changed is off what can be returned or changed; the new one, out of batch 11, is listed
        JSONArray issued = AppDriver.records("mobile/def/sp/order_item_parts/order/ord-8/parts/replaceOrReturn");
        // Two records are left: the pads' (outOrderPartId 52) first, then the new filter out of
        // batch 11.
        assertEquals(2, issued.size());
        assertEquals(52, issued.getJSONObject(0).getIntValue("outOrderPartId"));
        assertEquals(11, issued.getJSONObject(1).getIntValue("spPartBatchId"));
    }

    /** Back from 入库, each part changed keeps the batches advised for it, and goes out of them. */
    @Test
    public void eachChangedPartKeepsItsBatchesAfterPutStorage() throws Exception {
        // Two parts, each with one batch of 5 on shelf G.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":61,\"partId\":61,\"name\":\"雨刮片\",\"partName\":\"雨刮片\",\"partCode\":\"WB-61\",\"amount\":5},"
                + "{\"id\":62,\"partId\":62,\"name\":\"火花塞\",\"partName\":\"火花塞\",\"partCode\":\"SP-62\",\"amount\":5}]");
        AppDriver.seed("mobile/def/sp/shop_parts/61/stockDetl", "[{\"partId\":61,\"partBatchId\":611,\"amount\":5,\"warehouseId\":1,\"shelfNo\":\"G\",\"shelfLayer\":1,\"warehousingTime\":1}]");
        AppDriver.seed("mobile/def/sp/shop_parts/62/stockDetl", "[{\"partId\":62,\"partBatchId\":621,\"amount\":5,\"warehouseId\":1,\"shelfNo\":\"G\",\"shelfLayer\":2,\"warehousingTime\":1}]");
        // ord-c has status 3 and both parts fully out, matching the replaceOrReturn records below.
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-c\",\"plateNo\":\"京G55555\",\"status\":3}]");
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-c\",\"itemName\":\"保养\",\"itemDetails\":["
                + "{\"id\":96,\"partId\":61,\"partName\":\"雨刮片\",\"amount\":1,\"outNums\":1,\"status\":1},"
                + "{\"id\":97,\"partId\":62,\"partName\":\"火花塞\",\"amount\":2,\"outNums\":2,\"status\":1}]}]");
        AppDriver.seed("mobile/def/sp/order_item_parts/order/ord-c/parts/replaceOrReturn", "["
                + "{\"partId\":61,\"partName\":\"雨刮片\",\"partCode\":\"WB-61\",\"outNums\":1,\"spOrderItemPartId\":96,\"outOrderId\":9,"
                + "\"outOrderPartId\":961,\"spPartBatchId\":611,\"warehouseId\":1,\"shelfNo\":\"G\",\"shelfLayer\":1},"
                + "{\"partId\":62,\"partName\":\"火花塞\",\"partCode\":\"SP-62\",\"outNums\":2,\"spOrderItemPartId\":97,\"outOrderId\":9,"
                + "\"outOrderPartId\":971,\"spPartBatchId\":621,\"warehouseId\":1,\"shelfNo\":\"G\",\"shelfLayer\":2}]");
        // Opens 出库, then ord-c under 已出库, then 换料.
        AppDriver app = openDelivered(openFromHome(R.id.partOutButton), "京G55555", "换料");
        ChangeMaterialFragment change = app.waitFor(ChangeMaterialFragment.class);
        app.settle();
        Activity page = app.activity();
        AppDriver.click(page.findViewById(R.id.lyt_addPicking));
        app.settle();
        Activity choose = app.activity();
        AppDriver.row((RecyclerView) choose.findViewById(R.id.recyclerView), 2).performClick();
        returnResult(page, choose);
        // Row 0 gets change number 1 and row 1 gets 2.
        for (int row = 0; row < 2; row++) {
            AppDriver.click(AppDriver.row((RecyclerView) change.getView().findViewById(R.id.recyclerView), row).findViewById(R.id.txt_change_num));
            MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
            ask.getInputEditText().setText("" + (row + 1));
            AppDriver.click(ask.getActionButton(DialogAction.POSITIVE));
            app.settle();
        }

        // Runs the put-storage item through the fragment's own toolbar menu; it opens a new
        // receipt form.
        change.mToolbar.getMenu().performIdentifierAction(R.id.action_putstorage, 0);
        app.waitFor(MaterialPutStorageNewFragment.class);
        app.settle();
        // Going back from the form returns to the change page, which must still hold both counts
        // and their batches.
        app.activity().onBackPressed();
        app.waitFor(ChangeMaterialFragment.class);
        app.settle();
        // The person chosen earlier still counts, so this confirm goes through.
        AppDriver.click(app.activity().findViewById(R.id.btn_confirm_out));
        app.settle();
        assertEquals("换料成功", ShadowToast.getTextOfLatestToast());
        JSONArray records = AppDriver.records("mobile/def/sp/order_item_parts/replace/parts");
        // The last replace order stored.
        JSONArray out = records.getJSONObject(records.size() - 1).getJSONArray("outParts");
        assertEquals(2, out.size());
        // Part 61 keeps batch 611 and part 62 keeps batch 621.
        assertEquals(611, out.getJSONObject(0).getJSONArray("batchs").getJSONObject(0).getIntValue("partBatchId"));
        assertEquals(621, out.getJSONObject(1).getJSONArray("batchs").getJSONObject(0).getIntValue("partBatchId"));
    }

    /** What a work order took out of two batches is listed by batch for return; a return puts it back in its batch. */
    @Test
    public void returnsMaterialOfAWorkOrder() throws Exception {
        // 5 units in two batches: 411 holds 2 and 412 holds 3.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":41,\"partId\":41,\"name\":\"空气滤清器\",\"partName\":\"空气滤清器\",\"partCode\":\"C30005\",\"amount\":5}]");
        AppDriver.seed("mobile/def/sp/shop_parts/41/stockDetl", "["
                + "{\"partId\":41,\"partBatchId\":411,\"amount\":2,\"warehouse\":\"主库\",\"shelfNo\":\"D\",\"shelfLayer\":1,\"warehousingTime\":1},"
                + "{\"partId\":41,\"partBatchId\":412,\"amount\":3,\"warehouse\":\"主库\",\"shelfNo\":\"D\",\"shelfLayer\":2,\"warehousingTime\":2}]");
        AppDriver.seed("mobile/def/spcars", "[{\"uuid\":\"ord-r\",\"plateNo\":\"京F44444\",\"status\":2}]");
        // The order needs 4; the asserts below have batch 411 emptied and 2 taken from 412.
        AppDriver.seed("mobile/def/sp/order_item", "[{\"orderUuid\":\"ord-r\",\"itemName\":\"保养\",\"itemDetails\":["
                + "{\"id\":91,\"partId\":41,\"partName\":\"空气滤清器\",\"amount\":4}]}]");
        AppDriver app = openFromHome(R.id.partOutButton);
        waiting(app, "京F44444").performClick();
        app.waitFor(DeliveryStoragePartsFragment.class);
        app.settle();
        // Takes all 4 out to the picker.
        outToPicker(app, app.activity());

        // A new login, then the order under 已出库, then 退料.
        app = openDelivered(openFromHome(R.id.partOutButton), "京F44444", "退料");
        ReturnMaterialFragment back = app.waitFor(ReturnMaterialFragment.class);
        app.settle();
        RecyclerView parts = back.getView().findViewById(R.id.recyclerView);
        // One row per batch the order took from.
        assertEquals(2, rows(back));
        View second = AppDriver.row(parts, 1);
        assertEquals("空气滤清器-C30005", ((TextView) second.findViewById(R.id.txt_parts_odd)).getText().toString());
        // Row 1 is batch 412, shelf D layer 2, with 2 out, taken by the picker chosen above.
        assertEquals("2.0", ((TextView) second.findViewById(R.id.txt_outAmount)).getText().toString());
        assertEquals("赵库管", ((TextView) second.findViewById(R.id.txt_picking)).getText().toString());
        assertEquals("主库-D-2", ((TextView) second.findViewById(R.id.txt_library)).getText().toString());
        // Finishing before a returner is chosen gives the toast below.
        AppDriver.click(back.getView().findViewById(R.id.btn_finish));
        assertEquals("请选择退料人", ShadowToast.getTextOfLatestToast());
        // txt_return opens a list dialog of employees; row 2 is picked.
        AppDriver.click(back.getView().findViewById(R.id.txt_return));
        app.settle();
        pickInDialog(2);
        AppDriver.click(back.getView().findViewById(R.id.btn_finish));
        // With a returner but no amounts, the toast asks for parts to return.
        assertEquals("请选择退料配件", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.edt_amount)).setText("1");
        // Returns 1 of the 2 taken from batch 412.
        AppDriver.click(back.getView().findViewById(R.id.btn_finish));
        app.settle();
        assertEquals("退料成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = AppDriver.records("mobile/def/sp/order_item_parts/return/parts").getJSONObject(0);
        // The employee id the test expects for dialog row 2.
        assertEquals(103, sent.getIntValue("returnId"));
        // The return names batch 412, the batch the typed row stands for.
        assertEquals(412, sent.getJSONArray("returnOrReplaceParts").getJSONObject(0).getIntValue("spPartBatchId"));
        // The row now shows 1 still out.
        assertEquals("1.0", ((TextView) AppDriver.row(parts, 1).findViewById(R.id.txt_outAmount)).getText().toString());
        JSONObject batch = AppDriver.records("mobile/def/sp/shop_parts/41/stockDetl").getJSONObject(0); // 411 is all out
        assertEquals(412, batch.getIntValue("partBatchId"));
        // Batch 412: 3 less 2 out plus 1 back gives 2.
        assertEquals(2, batch.getIntValue("amount"));
        // The part: 5 less 4 out plus 1 back gives 2.
        assertEquals(2, AppDriver.records("mobile/def/sp/shop_parts/41").getJSONObject(0).getIntValue("amount"));
        // put back on its part of the order, which waits to go out again
        View order = waiting(openFromHome(R.id.partOutButton), "京F44444");
        // The returned unit goes back on the order: of 4, 3 stay out and 1 waits to go out again.
        assertEquals("总出库：4.00  已出库：3.00  待出库：1.00", ((TextView) order.findViewById(R.id.txt_totalAmount)).getText().toString());
    }
    /**
     * Cancelling purchase 31 from its detail needs a reason, stores it as the purchase's remark,
     * and moves 31 off the open tab onto the cancelled one.
     */
    @Test
    public void cancelsAPurchaseFromItsDetail() throws Exception {
        // 31 and 32 have status 0, and 33 has status 3 and no lines.
        AppDriver.seed("mobile/def/sp/purchases", "["
                + "{\"id\":31,\"no\":\"CG031\",\"status\":0,\"isOnline\":0,\"supplierId\":1,\"supplierName\":\"华通汽配\",\"purchaserName\":\"赵库管\","
                + "\"purchaseTime\":1700000000000,\"allPrice\":120,\"list\":[{\"name\":\"空调滤芯\",\"code\":\"CU2939\",\"amount\":2,\"purchasePrice\":60,\"totalPrice\":120,\"property\":2}]},"
                + "{\"id\":32,\"no\":\"CG032\",\"status\":0,\"isOnline\":0,\"supplierId\":2,\"supplierName\":\"东风配件\",\"purchaserName\":\"赵库管\","
                + "\"purchaseTime\":1700000000000,\"allPrice\":40,\"list\":[{\"name\":\"火花塞\",\"code\":\"BKR6E\",\"amount\":4,\"purchasePrice\":10,\"totalPrice\":40,\"property\":3}]},"
                + "{\"id\":33,\"status\":3,\"isOnline\":0,\"supplierName\":\"华通汽配\",\"purchaseTime\":1700000000000,\"allPrice\":90,\"list\":[]}]");
        AppDriver app = openFromHome(R.id.PartBuyButton);
        app.waitFor(T3PurchaseListWaitFragment.class);
        // Tab 1 of the purchase page lists purchases; the row for 31 is found by its position
        // among stored purchases.
        RecyclerView orders = tab(app, T3PurchaseListDetailFragment.class, 1).getView().findViewById(R.id.recyclerView);
        JSONArray stored = AppDriver.records("mobile/def/sp/purchases");
        for (int i = 0; i < stored.size(); i++) {
            if (stored.getJSONObject(i).getIntValue("id") == 31) {
                AppDriver.row(orders, i).performClick();
            }
        }
        // Waits for the purchase detail and settles so its supplier and lines are loaded.
        T3PurchaseOrderDetailFragment detail = app.waitFor(T3PurchaseOrderDetailFragment.class);
        app.settle();
        assertEquals("供应商：华通汽配", ((TextView) detail.getView().findViewById(R.id.tv_supplierName)).getText().toString());
        // Purchase 31 has one line.
        assertEquals(1, ((ListView) detail.getView().findViewById(R.id.listview)).getAdapter().getCount());

        // leftButton opens the cancel dialog with a rightText reason field.
        AppDriver.click(detail.getView().findViewById(R.id.leftButton));
        EditText reason = ShadowDialog.getLatestDialog().findViewById(R.id.rightText);
        // Submitting with no reason is refused with a toast.
        reason.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("输入取消原因", ShadowToast.getTextOfLatestToast());
        reason.setText("供应商缺货");
        reason.onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The reason typed is stored as purchase 31's remark.
        assertEquals("供应商缺货", AppDriver.records("mobile/def/sp/purchases/31").getJSONObject(0).getString("remark"));
        // the tabs filter by status: 31 is now among the cancelled, 33 (all put in) among the completed
        int open = 0;
        // Counts stored purchases with status under 3, including any from other tests, as the rows
        // expected on tab 1.
        for (Object each : AppDriver.records("mobile/def/sp/purchases")) {
            open += ((JSONObject) each).getIntValue("status") < 3 ? 1 : 0;
        }
        assertEquals(open, rows(tab(app, T3PurchaseListDetailFragment.class, 1)));
        // Tabs 2 and 3 each hold one purchase here.
        assertEquals(1, rows(tab(app, T3PurchaseListDetailFragment.class, 2)));
        assertEquals(1, rows(tab(app, T3PurchaseListDetailFragment.class, 3)));
    }

    /**
     * Two waiting parts are bought from the second supplier listed; the purchase stored names that
     * supplier and both lines, and its detail shows the buyer and the lines by name and code.
     */
    @Test
    public void buysWaitingPartsFromAChosenSupplier() throws Exception {
        // Two demand parts of type 0 wait to be bought.
        AppDriver.seed("mobile/def/sp/demand_parts", "["
                + "{\"id\":41,\"demandPartId\":41,\"partId\":1,\"name\":\"机油滤清器\",\"code\":\"W712/75\",\"amount\":5,\"purchasePrice\":18,\"property\":2,\"type\":0},"
                + "{\"id\":42,\"demandPartId\":42,\"partId\":2,\"name\":\"前刹车片\",\"code\":\"0986AB1234\",\"amount\":2,\"purchasePrice\":150,\"property\":3,\"type\":0}]");
        // Two suppliers; the test picks row 1, id 8.
        AppDriver.seed("mobile/def/sp/suppliers", "[{\"id\":7,\"name\":\"华通汽配\",\"cooperation\":0},{\"id\":8,\"name\":\"东风配件\",\"cooperation\":1}]");
        AppDriver app = openFromHome(R.id.PartBuyButton);
        T3PurchaseListWaitFragment wait = app.waitFor(T3PurchaseListWaitFragment.class);
        app.settle();
        RecyclerView parts = wait.getView().findViewById(R.id.recyclerView);
        // Clicking both rows selects them for the purchase.
        AppDriver.row(parts, 0).performClick();
        AppDriver.row(parts, 1).performClick();
        // rightButton goes on to the purchase form with the selected parts.
        AppDriver.click(wait.getView().findViewById(R.id.rightButton));
        T3PurchasingAutoCity buy = app.waitFor(T3PurchasingAutoCity.class);
        app.settle();
        // Confirming without a supplier gives the toast below.
        AppDriver.click(buy.getView().findViewById(R.id.btn_confirm));
        assertEquals("请选择供应商", ShadowToast.getTextOfLatestToast());

        // Opens the supplier list page; picking a row there returns to the purchase form.
        AppDriver.click(buy.getView().findViewById(R.id.relative_supplier));
        T3SupplierSelectDetailFragment suppliers = app.waitFor(T3SupplierSelectDetailFragment.class);
        app.settle();
        AppDriver.row((RecyclerView) suppliers.getView().findViewById(R.id.recyclerView), 1).performClick();
        buy = app.waitFor(T3PurchasingAutoCity.class);
        app.settle();
        AppDriver.click(buy.getView().findViewById(R.id.btn_confirm));
        app.settle();
        assertEquals("采购成功", ShadowToast.getTextOfLatestToast());
        JSONArray bought = AppDriver.records("mobile/def/sp/purchases");
        JSONObject order = bought.getJSONObject(bought.size() - 1);
        // The last stored purchase has supplier 8 and both lines.
        assertEquals(8, order.getIntValue("supplierId"));
        assertEquals(2, order.getJSONArray("list").size());
        // its detail names the storeroom employee who bought, and shows its lines as the shop's parts by name and code
        RecyclerView open = tab(app, T3PurchaseListDetailFragment.class, 1).getView().findViewById(R.id.recyclerView);
        // The new purchase is expected in the last row of tab 1.
        AppDriver.row(open, rows(tab(app, T3PurchaseListDetailFragment.class, 1)) - 1).performClick();
        T3PurchaseOrderDetailFragment detail = app.waitFor(T3PurchaseOrderDetailFragment.class);
        app.settle();
        assertEquals("采购人：赵库管", ((TextView) detail.getView().findViewById(R.id.tv_purchaseName)).getText().toString());
        ListView lines = detail.getView().findViewById(R.id.listview);
        assertEquals(2, lines.getAdapter().getCount());
        View line = lines.getAdapter().getView(1, null, lines);
        assertEquals("前刹车片", ((TextView) line.findViewById(R.id.tv_partName)).getText().toString());
        assertEquals("OEM：0986AB1234", ((TextView) line.findViewById(R.id.tv_oem)).getText().toString());
    }
    /**
     * A quote for the first inquiry from the last supplier listed is refused while fields are
     * empty, then stored with the inquiry id, the supplier id and the price typed.
     */
    @Test
    public void recordsASuppliersQuoteForAnInquiry() throws Exception {
        // Two open inquiries; row 0 is quoted.
        AppDriver.seed("mobile/def/sp/part_inquiry", "["
                + "{\"id\":51,\"name\":\"前大灯总成\",\"partBrand\":\"海拉\",\"spec\":\"个\",\"code\":\"1EL011\",\"property\":2,\"plateNo\":\"京A12345\",\"amount\":1,\"status\":0},"
                + "{\"id\":52,\"name\":\"后视镜\",\"partBrand\":\"原厂\",\"spec\":\"个\",\"code\":\"RV-02\",\"property\":1,\"plateNo\":\"京B67890\",\"amount\":1,\"status\":0}]");
        AppDriver.seed("mobile/def/sp/suppliers", "[{\"id\":17,\"name\":\"海拉配件\",\"cooperation\":0}]");
        AppDriver app = openFromHome(R.id.askPriceButton);
        RecyclerView bills = tab(app, T3BuyAskPriceListFragment.class, 0).getView().findViewById(R.id.recyclerView);
        AppDriver.row(bills, 0).performClick();
        T3BuyAskPartPriceDetailFragment detail = app.waitFor(T3BuyAskPartPriceDetailFragment.class);
        // The inquiry detail's rightButton opens InquirySupplierDialog.
        AppDriver.click(detail.getView().findViewById(R.id.rightButton));
        app.settle();
        Dialog suppliers = AppDriver.dialog(InquirySupplierDialog.class);
        RecyclerView list = suppliers.findViewById(R.id.recyclerView);
        // The last supplier in the dialog; the test expects it to be supplier 17.
        AppDriver.row(list, list.getAdapter().getItemCount() - 1).performClick();
        app.settle();
        Dialog quote = AppDriver.dialog(T3AddPartInquiryDialog.class);
        // Saving with the fields empty gives the toast below.
        AppDriver.click(quote.findViewById(R.id.rightButton));
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        ((EditText) quote.findViewById(R.id.purchasePrice)).setText("800");
        ((EditText) quote.findViewById(R.id.price)).setText("1200");
        ((EditText) quote.findViewById(R.id.appModels)).setText("大众帕萨特");
        AppDriver.click(quote.findViewById(R.id.rightButton));
        app.settle();
        // The first stored quote detail.
        JSONObject saved = AppDriver.records("mobile/def/sp/part_inquiry/save/detail").getJSONObject(0);
        assertEquals(51, saved.getIntValue("inquiryId"));
        assertEquals(17, saved.getIntValue("supplierId"));
        // The price is stored as the string typed.
        assertEquals("1200", saved.getString("price"));
    }

    /**
     * A part's change records page shows all the part's records on tab 0 and only its type-1
     * records on tab 2.
     */
    @Test
    public void showsAPartsChangeRecordsByType() throws Exception {
        // Part 1 has one type-0 and one type-1 record; part 2 has one type-1 record.
        AppDriver.seed("mobile/def/sp/part/change_records", "["
                + "{\"partId\":1,\"partName\":\"机油滤清器\",\"code\":\"W712/75\",\"amount\":10,\"type\":0,\"property\":2,\"changeTime\":1700000000000},"
                + "{\"partId\":1,\"partName\":\"机油滤清器\",\"code\":\"W712/75\",\"amount\":2,\"type\":1,\"property\":2,\"changeTime\":1700000000000},"
                + "{\"partId\":2,\"partName\":\"前刹车片\",\"code\":\"0986AB1234\",\"amount\":1,\"type\":1,\"property\":2,\"changeTime\":1700000000000}]");
        AppDriver app = openFromMore("库存总览");
        RecyclerView all = app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.recyclerView);
        // Row 0 of 库存总览 is expected to be part 1.
        AppDriver.row(all, 0).performClick();
        T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
        app.settle();
        // The detail's right view opens the change records.
        AppDriver.click(detail.getRightView());
        app.waitFor(T3ChangeRecordFragment.class);
        // Expected counts come from every stored record, so records other tests wrote count too.
        int ofPart = 0, returned = 0;
        JSONArray records = AppDriver.records("mobile/def/sp/part/change_records");
        // With these seeds alone, ofPart ends at 2 and returned at 1.
        for (int i = 0; i < records.size(); i++) {
            boolean first = records.getJSONObject(i).getIntValue("partId") == 1;
            ofPart += first ? 1 : 0;
            returned += first && records.getJSONObject(i).getIntValue("type") == 1 ? 1 : 0;
        }
        assertEquals(ofPart, rows(tab(app, T3ChangeRecordDetailFragment.class, 0)));
        assertEquals(returned, rows(tab(app, T3ChangeRecordDetailFragment.class, 2)));
    }

    /**
     * Counting rows 0 and 2 of check 7 away from the book stock, then making profit and loss,
     * stores two profit/loss records, sets part 1's batch to the counted 18, and lists each line
     * with its difference and its batch prices.
     */
    @Test
    public void countsAStockCheckAndMakesItsProfitAndLoss() throws Exception {
        AppDriver.seed("mobile/def/sp/inventory", "[{\"id\":7,\"inventoryId\":7,\"status\":0,\"memo\":\"周盘点\",\"inventoryOperatorName\":\"赵库管\",\"createTime\":1700000000000}]");
        // Three lines with book counts 20, 6 and 4.
        AppDriver.seed("mobile/def/sp/inventory/7/detl", "["
                + "{\"inventoryDetlId\":71,\"partId\":1,\"partName\":\"机油滤清器\",\"partCode\":\"W712/75\",\"spec\":\"个\",\"curNums\":20,\"warehouseId\":1,\"shelfNo\":\"A\",\"shelfLayer\":1,\"warehouseInfo\":\"主库A-1\",\"blChange\":0},"
                + "{\"inventoryDetlId\":72,\"partId\":2,\"partName\":\"前刹车片\",\"partCode\":\"0986AB1234\",\"spec\":\"套\",\"curNums\":6,\"warehouseId\":1,\"shelfNo\":\"B\",\"shelfLayer\":2,\"warehouseInfo\":\"主库B-2\",\"blChange\":0},"
                + "{\"inventoryDetlId\":73,\"partId\":75,\"partName\":\"刹车油\",\"partCode\":\"DOT4\",\"spec\":\"瓶\",\"curNums\":4,\"warehouseId\":1,\"shelfNo\":\"E\",\"shelfLayer\":1,\"warehouseInfo\":\"主库E-1\",\"blChange\":0}]");
        // Part 75 has one batch of 4 with its prices; they come back on the second profit/loss
        // line.
        AppDriver.seed("mobile/def/sp/shop_parts", "[{\"id\":75,\"partId\":75,\"name\":\"刹车油\",\"partName\":\"刹车油\",\"partCode\":\"DOT4\",\"amount\":4}]");
        AppDriver.seed("mobile/def/sp/shop_parts/75/stockDetl", "[{\"partId\":75,\"partBatchId\":751,\"amount\":4,\"warehouseId\":1,\"shelfNo\":\"E\",\"shelfLayer\":1,"
                + "\"priceExVat\":30,\"priceAfterVat\":34.5,\"realCost\":35,\"warehousingTime\":1}]");
        AppDriver app = openFromMore("库存盘点");
        StockCheckOrderDetailFragment detail = openStockCheck(app, 7);
        RecyclerView parts = detail.getView().findViewById(R.id.recyclerView);
        assertEquals(3, rows(detail));
        // row += 2 counts rows 0 and 2 only; row 1 is left as it is.
        for (int row = 0; row < 3; row += 2) {
            AppDriver.click(AppDriver.row(parts, row).findViewById(R.id.txt_realStockNum));
            app.settle();
            // The count dialog; its first batch row gets 18 for row 0 and 5 for row 2.
            Dialog count = AppDriver.dialog(StockCheckModifyStockDialog.class);
            ((EditText) AppDriver.row((RecyclerView) count.findViewById(R.id.recyclerView), 0).findViewById(R.id.edt_amount)).setText(row == 0 ? "18" : "5");
            AppDriver.click(count.findViewById(R.id.btn_confirm));
            app.settle();
        }
        // Row 0 now shows the counted 18.
        assertEquals("18.0", ((TextView) AppDriver.row(parts, 0).findViewById(R.id.txt_realStockNum)).getText().toString());

        // txt_profitLossNo makes the profit and loss.
        AppDriver.click(detail.getView().findViewById(R.id.txt_profitLossNo));
        app.settle();
        assertEquals("盈亏明细已生成", ShadowToast.getTextOfLatestToast());
        JSONArray losses = AppDriver.records("mobile/def/sp/inventory/profitAndLoss");
        // Two lines differ: 18 against 20 and 5 against 4; row 1 was not counted.
        assertEquals(2, losses.size());
        // Part 1's first batch now holds the counted 18.
        assertEquals(18, AppDriver.records("mobile/def/sp/shop_parts/1/stockDetl").getJSONObject(0).getIntValue("amount"));
        // 盈亏明细 shows each row's count off and the unit prices of the batches counted
        app = openFromMore("库存盘点");
        // Tab 1 of a newly opened 库存盘点 lists the profit/loss lines.
        RecyclerView lines = tab(app, StockCheckProfitLossDetailFragment.class, 1).getView().findViewById(R.id.recyclerView);
        // -2.0 is 18 against 20 and 1.0 is 5 against 4; the second line's prices are part 75's
        // seeded batch values.
        String[][] shown = {{"-2.0", "税前价：17.09", "税后价：20", "成本：20"}, {"1.0", "税前价：30", "税后价：34.5", "成本：35"}};
        int[] ids = {R.id.txt_profitLossNum, R.id.txt_priceExVat, R.id.txt_priceAfterVat, R.id.txt_realCost};
        for (int i = 0; i < shown.length; i++) {
            for (int k = 0; k < ids.length; k++) {
                // Compares each of the four fields of each line.
                assertEquals(shown[i][k], ((TextView) AppDriver.row(lines, i).findViewById(ids[k])).getText().toString());
            }
        }
    }

    /** A lone minus typed in a batch's count resets it to 0, and 0 is what the count saves. */
    @Test
    public void aLoneMinusCountsTheBatchAsNone() throws Exception {
        // Check 8 has a single line with a book count of 20.
        AppDriver.seed("mobile/def/sp/inventory", "[{\"id\":8,\"inventoryId\":8,\"status\":0,\"memo\":\"月盘点\",\"inventoryOperatorName\":\"赵库管\",\"createTime\":1700000000000}]");
        AppDriver.seed("mobile/def/sp/inventory/8/detl", "[{\"inventoryDetlId\":81,\"partId\":1,\"partName\":\"机油滤清器\",\"partCode\":\"W712/75\",\"spec\":\"个\",\"curNums\":20,\"warehouseId\":1,\"shelfNo\":\"A\",\"shelfLayer\":1,\"warehouseInfo\":\"主库A-1\",\"blChange\":0}]");
        AppDriver app = openFromMore("库存盘点");
        StockCheckOrderDetailFragment detail = openStockCheck(app, 8);
        RecyclerView parts = detail.getView().findViewById(R.id.recyclerView);
        AppDriver.click(AppDriver.row(parts, 0).findViewById(R.id.txt_realStockNum));
        app.settle();
        Dialog count = AppDriver.dialog(StockCheckModifyStockDialog.class);
        RecyclerView batches = count.findViewById(R.id.recyclerView);
        ((EditText) AppDriver.row(batches, 0).findViewById(R.id.edt_amount)).setText("-");
        // Settles so the field's text handling runs before it is read.
        app.settle();
        // The lone "-" has been replaced by "0.0".
        assertEquals("0.0", ((EditText) AppDriver.row(batches, 0).findViewById(R.id.edt_amount)).getText().toString());
        AppDriver.click(count.findViewById(R.id.btn_confirm));
        app.settle();
        // The count saved for the row is 0.
        assertEquals("0.0", ((TextView) AppDriver.row(parts, 0).findViewById(R.id.txt_realStockNum)).getText().toString());
    }

    /** Parts stocked up from their detail (申请采购) wait in 待采购 as the shop's parts and on the home's counter, until bought; no amount sends none. */
    @Test
    public void stockedUpPartsWaitToBeBought() throws Exception {
        // Counts demand parts already waiting, as other tests may have added some.
        int waiting = AppDriver.records("mobile/def/sp/demand_parts").size();
        AppDriver app = openFromMore("库存总览");
        // Each pair is a row of 库存总览 and an amount: row 0 with none, row 0 with 5, row 1 with 3.
        String[][] asked = {{"0", ""}, {"0", "5"}, {"1", "3"}};
        for (int i = 0; i < asked.length; i++) {
            RecyclerView all = app.waitFor(T3StockAllFragment.class).getView().findViewById(R.id.recyclerView);
            // Opens that row's part detail.
            AppDriver.row(all, Integer.parseInt(asked[i][0])).performClick();
            T3MaterialDetailsFragment detail = app.waitFor(T3MaterialDetailsFragment.class);
            app.settle();
            // rightButton (申请采购) opens the amount dialog.
            AppDriver.click(detail.getView().findViewById(R.id.rightButton));
            MaterialDialog amount = (MaterialDialog) ShadowDialog.getLatestDialog();
            amount.getInputEditText().setText(asked[i][1]);
            AppDriver.click(amount.getActionButton(DialogAction.POSITIVE));
            app.settle();
            // waiting + i: the first pass, with no amount, adds nothing; the second brings it to
            // waiting + 1 and the third to waiting + 2.
            assertEquals(waiting + i, AppDriver.records("mobile/def/sp/demand_parts").size());
            // Back to the list for the next pass.
            app.activity().onBackPressed();
            app.settle();
        }
        // The last request's toast.
        assertEquals("已添加至待采购列表", ShadowToast.getTextOfLatestToast());

        // A new login so the home counter loads again.
        app = login();
        // The counter shows waiting + 2 as text.
        assertEquals("" + (waiting + 2), ((TextView) app.activity().findViewById(R.id.waitingPurchaseNum)).getText().toString());
        AppDriver.click(app.activity().findViewById(R.id.PartBuyButton));
        T3PurchaseListWaitFragment wait = app.waitFor(T3PurchaseListWaitFragment.class);
        app.settle();
        // Both new parts are listed.
        assertEquals(waiting + 2, rows(wait));
        // Name, brand, OEM text and amount expected for the two new rows; rows 0 and 1 of 库存总览 are
        // expected to be these parts.
        String[][] shown = {{"机油滤清器", "曼牌", "OEM/原厂编码：W712/75", "5"}, {"前刹车片", "博世", "OEM/原厂编码：0986AB1234", "3"}};
        for (int i = 0; i < shown.length; i++) {
            // The new rows come after those already waiting, at waiting and waiting + 1.
            View row = AppDriver.row((RecyclerView) wait.getView().findViewById(R.id.recyclerView), waiting + i);
            int[] ids = {R.id.tv_partName, R.id.tv_partBrand, R.id.tv_oem, R.id.tv_amount};
            for (int k = 0; k < ids.length; k++) {
                assertEquals(shown[i][k], ((TextView) row.findViewById(ids[k])).getText().toString());
            }
            // Both are marked as stock-up.
            assertEquals("备货", ((TextView) row.findViewById(R.id.tv_partUse)).getText().toString());
            // Clicking selects the row for buying.
            row.performClick();
        }

        // bought at the prices typed, they leave the list
        AppDriver.seed("mobile/def/sp/suppliers", "[{\"id\":9,\"name\":\"华通汽配\",\"cooperation\":0}]");
        // Goes on to the purchase form with the two selected parts.
        AppDriver.click(wait.getView().findViewById(R.id.rightButton));
        AppDriver.click(app.waitFor(T3PurchasingAutoCity.class).getView().findViewById(R.id.relative_supplier));
        T3SupplierSelectDetailFragment suppliers = app.waitFor(T3SupplierSelectDetailFragment.class);
        app.settle();
        // Supplier row 0.
        AppDriver.row((RecyclerView) suppliers.getView().findViewById(R.id.recyclerView), 0).performClick();
        T3PurchasingAutoCity buy = app.waitFor(T3PurchasingAutoCity.class);
        app.settle();
        // Types 40 and 41 as the two lines' prices.
        for (int i = 0; i < shown.length; i++) {
            View line = AppDriver.row((RecyclerView) buy.getView().findViewById(R.id.recyclerView), i);
            ((EditText) line.findViewById(R.id.edt_price)).setText("" + (40 + i));
        }
        AppDriver.click(buy.getView().findViewById(R.id.btn_confirm));
        app.settle();
        assertEquals("采购成功", ShadowToast.getTextOfLatestToast());
        // Tab 0 of the purchase page is the waiting list.
        wait = tab(app, T3PurchaseListWaitFragment.class, 0);
        // The adapter's data is back to waiting, so both bought parts left the list.
        assertEquals(waiting, ((BaseQuickAdapter<?>) ((RecyclerView) wait.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size());
    }
}
