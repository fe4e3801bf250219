/*
 * Robolectric UI tests for buying waiting parts online through AppDriver against a local server.
 * The flow adds supplier offers for waiting parts to a cart, checks the cart total, and picks or
 * creates delivery addresses. It then chooses an invoice type and reaches the pay screen, after
 * which the server's purchase and cart records are checked. startServer seeds two waiting parts
 * and a single province, city and district. The helpers open the waiting-parts list, add an offer
 * to the cart, fill an address form, open address management, and pick rows in list dialogs.
 */
package com.pritalio.qxzst.erp.storeroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.qxzst.erp.AppDriver;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.dialog.stock.SupplierSelectDialog;
import com.pritalio.qxzst.erp.ui.fragment.business.DeliveryAddressIncreaseFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.DeliveryAddressManagerFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.DeliveryAddressSelectFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.OrderPayFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.ShoppingCartFragment;
import com.pritalio.qxzst.erp.ui.fragment.business.T3PurchaseOrderFragment;
import com.pritalio.qxzst.erp.ui.fragment.storeroom.purchase.T3PurchaseListWaitFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Buying waiting parts online (采购 → 待采购 → 互联网采购): the cart, delivery addresses, the pay screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlinePurchaseTest {

    /**
     * Each area level has exactly one row, so saveAddress can pick row 0 three times.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppDriver.startServer();
        AppDriver.seed("mobile/def/sp/demand_parts", "["
                + "{\"id\":45,\"partId\":1,\"name\":\"机油滤清器\",\"code\":\"W712/75\",\"brand\":\"曼牌\",\"amount\":2,\"property\":2,\"type\":0},"
                + "{\"id\":46,\"partId\":2,\"name\":\"前刹车片\",\"code\":\"0986AB1234\",\"brand\":\"博世\",\"amount\":1,\"property\":2,\"type\":0}]");
        AppDriver.seed("pc/def/base_loc/getProvs", "[{\"code\": \"110000\", \"name\": \"北京市\"}]");
        AppDriver.seed("pc/def/base_loc/getCitys/110000", "[{\"code\": \"110100\", \"name\": \"北京市\"}]");
        AppDriver.seed("pc/def/base_loc/getRegions/110100", "[{\"code\": \"110105\", \"name\": \"朝阳区\"}]");
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer();
    }

    /**
     * Starts from the home screen's purchase button through StoreroomFlowTest and waits for the
     * waiting-parts list.
     */
    private static AppDriver openWaitingParts() throws Exception {
        AppDriver app = StoreroomFlowTest.openFromHome(R.id.PartBuyButton);
        assertNotNull(app.waitFor(T3PurchaseListWaitFragment.class));
        app.settle();
        return app;
    }

    private static String text(int id, AppDriver app) {
        return ((TextView) app.activity().findViewById(id)).getText().toString();
    }

    /** Picks a line of the list dialog on top (the invoice type, an area level). */
    private static void pickInDialog(AppDriver app, int position) throws Exception {
        // The row is built by the adapter without a recycled view; if it has a textLeft view, that
        // view takes the click, otherwise the click goes to the ListView as an item click.
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        View line = list.getAdapter().getView(position, null, list);
        if (line.findViewById(R.id.textLeft) != null) {
            line.findViewById(R.id.textLeft).performClick();
        } else {
            list.performItemClick(line, position, position);
        }
        app.settle();
    }

    /** Selects the waiting part, asks its e-suppliers and puts the offer at that line in the cart. */
    private static void addToCart(AppDriver app, RecyclerView parts, int part, int offer) throws Exception {
        // Selecting the part row and then pressing leftButton opens SupplierSelectDialog, whose
        // offer row at `offer` is added to the cart with its tv_addCart view.
        AppDriver.row(parts, part).performClick();
        AppDriver.click(app.activity().findViewById(R.id.leftButton));
        app.settle();
        ListView offers = AppDriver.find(AppDriver.dialog(SupplierSelectDialog.class).getWindow().getDecorView(), ListView.class);
        offers.getAdapter().getView(offer, null, offers).findViewById(R.id.tv_addCart).performClick();
        app.settle();
        AppDriver.row(parts, part).performClick();
    }

    /** Fills the address form (area from the area dialog) and saves it. */
    private static void saveAddress(AppDriver app, String name, String addr) throws Exception {
        ((TextView) app.activity().findViewById(R.id.et_name)).setText(name);
        ((TextView) app.activity().findViewById(R.id.et_mobile)).setText("13900000009");
        // The area dialog steps through province, city and district, and picking row 0 at each
        // level gives 北京市, 北京市, 朝阳区.
        AppDriver.click(app.activity().findViewById(R.id.et_area));
        app.settle();
        for (int level = 0; level < 3; level++) {
            pickInDialog(app, 0);
        }
        ((TextView) app.activity().findViewById(R.id.et_addr)).setText(addr);
        AppDriver.click(app.activity().findViewById(R.id.confirmButton));
    }

    /** From the address choice, the address management page and its list. */
    private static ListView manage(AppDriver app) throws Exception {
        // rightText1 on the address choice page opens the management page, whose ListView is
        // returned.
        DeliveryAddressSelectFragment select = app.waitFor(DeliveryAddressSelectFragment.class);
        app.settle();
        AppDriver.click(select.getView().findViewById(R.id.rightText1));
        assertNotNull(app.waitFor(DeliveryAddressManagerFragment.class));
        app.settle();
        return app.activity().findViewById(R.id.listView);
    }

    @Test
    public void buysTheCartToAnAddressOfItsOwnUpToThePayScreen() throws Exception {
        AppDriver.seed("mobile/def/spShopCart/receipt/addr", "[{\"receiptAddrId\":90,\"name\":\"赵库管\",\"mobile\":\"13800000004\","
                + "\"province\":\"北京市\",\"city\":\"北京市\",\"district\":\"朝阳区\",\"addr\":\"建国路1号\",\"invoiceType\":0,\"isDefault\":1}]");
        AppDriver app = openWaitingParts();
        // With no part selected, asking for suppliers is refused.
        AppDriver.click(app.activity().findViewById(R.id.leftButton));
        assertEquals("请选择配件", ShadowToast.getTextOfLatestToast());
        RecyclerView parts = app.activity().findViewById(R.id.recyclerView);
        // Part 0 is added twice and part 1 once, so the cart badge reads 3 while the cart lists
        // two lines.
        addToCart(app, parts, 0, 0);
        addToCart(app, parts, 1, 0);
        addToCart(app, parts, 0, 0);
        assertEquals("3", text(R.id.tv_carNum, app));

        AppDriver.click(app.activity().findViewById(R.id.fl_shopingCar));
        assertNotNull(app.waitFor(ShoppingCartFragment.class));
        app.settle();
        assertEquals(2, ((ListView) app.activity().findViewById(R.id.listView)).getAdapter().getCount());
        // Buying with no line checked is refused until the checkBox is set.
        AppDriver.click(app.activity().findViewById(R.id.confirm_btn));
        assertEquals("请选择要购买的材料", ShadowToast.getTextOfLatestToast());
        ((CheckBox) app.activity().findViewById(R.id.checkBox)).setChecked(true);
        assertEquals("合计：236.00元", text(R.id.tv_partsTotalPrice, app));
        // The order page adds freight to the 236.00 of parts: 2 × 3 + 8 = 14, giving 250.00.
        AppDriver.click(app.activity().findViewById(R.id.confirm_btn));
        assertNotNull(app.waitFor(T3PurchaseOrderFragment.class));
        app.settle();
        // the default address, and the freight of 2 filters (3 each) and 1 set of pads (8)
        assertEquals("赵库管", text(R.id.tv_name, app));
        assertEquals("合计：￥250.00", text(R.id.tv_free, app));

        // a new address, made the default; the old one edited
        AppDriver.click(app.activity().findViewById(R.id.ll_address));
        manage(app);
        // confirmButton on the management page opens an empty address form, which refuses to save
        // without a name.
        AppDriver.click(app.activity().findViewById(R.id.confirmButton));
        assertNotNull(app.waitFor(DeliveryAddressIncreaseFragment.class));
        AppDriver.click(app.activity().findViewById(R.id.confirmButton));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        saveAddress(app, "钱师傅", "光华路2号");
        // After saving, management lists two addresses, and checking row 1's cb_select makes the
        // new one the default.
        ListView addresses = manage(app);
        assertEquals(2, addresses.getAdapter().getCount());
        ((CheckBox) addresses.getAdapter().getView(1, null, addresses).findViewById(R.id.cb_select)).setChecked(true);
        app.settle();
        // Row 0, the seeded address, is edited through tv_edit and saved with a new street.
        addresses.getAdapter().getView(0, null, addresses).findViewById(R.id.tv_edit).performClick();
        assertNotNull(app.waitFor(DeliveryAddressIncreaseFragment.class));
        ((TextView) app.activity().findViewById(R.id.et_addr)).setText("建国路8号");
        AppDriver.click(app.activity().findViewById(R.id.confirmButton));
        ListView chosen = app.waitFor(DeliveryAddressSelectFragment.class).getView().findViewById(R.id.listView);
        app.settle();
        // Back on the choice page, row 0 shows the edited street and is no longer marked default,
        // while row 1 is.
        assertEquals(2, chosen.getAdapter().getCount());
        assertEquals("建国路8号", ((TextView) chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.GONE, chosen.getAdapter().getView(0, null, chosen).findViewById(R.id.tv_default_address).getVisibility());
        assertEquals(View.VISIBLE, chosen.getAdapter().getView(1, null, chosen).findViewById(R.id.tv_default_address).getVisibility());
        // Choosing row 1 returns to the order with the new consignee; the freight stays 250.00
        // because it depends on the parts.
        chosen.performItemClick(null, 1, 1);
        assertNotNull(app.waitFor(T3PurchaseOrderFragment.class));
        app.settle();
        assertEquals("钱师傅", text(R.id.tv_name, app));
        assertEquals("合计：￥250.00", text(R.id.tv_free, app));

        // Confirming without an invoice type is refused; row 1 of the invoice dialog is picked and
        // a bill title typed.
        AppDriver.click(app.activity().findViewById(R.id.btn_confirm));
        assertEquals("请选择发票类型", ShadowToast.getTextOfLatestToast());
        AppDriver.click(app.activity().findViewById(R.id.rl_tv_receipt));
        pickInDialog(app, 1);
        ((TextView) app.activity().findViewById(R.id.et_bill)).setText("示例汽修");
        AppDriver.click(app.activity().findViewById(R.id.btn_confirm));
        assertNotNull(app.waitFor(OrderPayFragment.class));
        // The last purchase record must be online, priced at the parts' 236 without freight, sent
        // to the chosen address and listing both parts, and the cart's parts list must be empty
        // afterwards.
        JSONArray bought = AppDriver.records("mobile/def/sp/purchases");
        JSONObject order = bought.getJSONObject(bought.size() - 1);
        assertEquals(1, order.getIntValue("isOnline"));
        assertEquals(236, order.getIntValue("allPrice"));
        assertEquals("光华路2号", order.getJSONObject("deliver").getString("addr"));
        assertEquals("前刹车片", order.getJSONArray("list").getJSONObject(1).getString("name"));
        assertEquals(0, AppDriver.records("mobile/def/spShopCart").getJSONObject(0).getJSONArray("cartParts").size());
    }
}
