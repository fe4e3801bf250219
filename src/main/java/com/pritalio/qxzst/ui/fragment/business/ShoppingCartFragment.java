/*
 * Shows the shopping cart, lets parts be marked, totals the marked parts and passes them on to the
 * order screen. setupTeachBar builds a ShoppingCartAdapter over cartParts, selectedParts and a
 * Handler wrapping CartHandlerCallback, then starts a GET of the cart with a CartLoadCallback.
 * Deleting a part and changing its count each show progress and send a separate request with a
 * callback that holds this fragment. toggleTeachBar computes the count and price labels from
 * selectedParts alone. The confirm button stores selectedParts under "cartParts" before it opens
 * PurchaseOrderFragment.
 */
package com.pritalio.qxzst.ui.fragment.business;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.common.cache.SessionStore;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.business.SpShopCartPartResult;
import com.pritalio.qxzst.ui.adapter.business.ShoppingCartAdapter;
import com.pritalio.qxzst.ui.fragment.common.StockHeadFragment;
import com.pritalio.qxzst.util.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends StockHeadFragment {
    @ViewInject(R.id.listview)
    ListView listView;
    @ViewInject(R.id.partsAmount_tv)
    private TextView partsAmountView;
    @ViewInject(R.id.partsTotalPrice_tv)
    private TextView totalPriceView;
    @ViewInject(R.id.tv_empty)
    TextView emptyView;
    ShoppingCartAdapter cartAdapter;
    List<SpShopCartPartResult> cartParts;
    /**
     * The same list object is given to the adapter, and toggleTeachBar and the confirm button both
     * read it.
     */
    List<SpShopCartPartResult> selectedParts = new ArrayList<SpShopCartPartResult>();
    int selectedCount;
    private Handler handler = new Handler(new CartHandlerCallback(this));

    private void deleteCartPart(SpShopCartPartResult item) {
        showProgress();
        String controller = ApiUrls.cartUrl + "/del";
        // Example: an item with id 42 is removed with DELETE <cartUrl>/del/42.
        HttpClient.request(HttpRequest.HttpMethod.DELETE, controller + "/" + item.getId(), new CartDeleteCallback(this));
    }

    private void updateCartPartNum(SpShopCartPartResult item, int updateNum) {
        // Every field is sent as text; price and oriPrice both carry the current price, and only
        // num takes the new value.
        Map<String, String> updateParam = new HashMap<String, String>();
        updateParam.put("partServerId", item.getPartServerId() + "");
        updateParam.put("cartDetlId", item.getId() + "");
        updateParam.put("num", updateNum + "");
        updateParam.put("partName", item.getPartName() + "");
        updateParam.put("oriPrice", "" + item.getPrice());
        updateParam.put("price", "" + item.getPrice());
        updateParam.put("partBrand", item.getPartBrand() + "");
        updateParam.put("partCode", item.getPartCode() + "");
        updateParam.put("partPic", item.getPartPic() + "");
        updateParam.put("spPartId", item.getSpPartId() + "");

        showProgress();
        HttpClient.request(HttpRequest.HttpMethod.POST, ApiUrls.cartUrl, updateParam,
                new CartUpdateCallback(this));
    }

    private void loadCart(boolean forceReload) {
        showProgress();
        // forceReload is passed through to the callback unchanged.
        HttpClient.request(HttpRequest.HttpMethod.GET, ApiUrls.cartUrl, new CartLoadCallback(this, forceReload));
    }

    private void setupTeachBar() {
        emptyView.setText("购物车空空如也，来挑几件好货吧！");

        listView.setLayoutAnimation(AnimationHelper.createLayoutAnimation());
        // Starts empty, and the adapter is built on this same list object.
        cartParts = new ArrayList<SpShopCartPartResult>();
        cartAdapter = new ShoppingCartAdapter(cartParts, selectedParts, handler);
        listView.setAdapter(cartAdapter);

        loadCart(false);
    }

    final void toggleTeachBar() {
        int partsAmount = 0;
        double totalPrice = 0;
        // Each selected part's stored total is rewritten before summing; for example, parts at
        // 12.5 x 2 and 3.0 x 1 give 3 items and 28.00, formatted to two decimals.
        for (SpShopCartPartResult part : selectedParts) {
            part.setTotalPrice(part.getPrice().doubleValue() * part.getNum());
            partsAmount += part.getNum();
            totalPrice += part.getTotalPrice();
        }
        partsAmountView.setText("共选择了" + partsAmount + "件商品");
        totalPriceView.setText("合计：" + String.format("%.2f", totalPrice) + "元");
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_shopingcar_parts, null);
        // Injection comes before setupTeachBar, which uses emptyView and listView.
        ViewUtils.inject(this, view);
        titleText.setText("购物车");
        setupTeachBar();

        return view;
    }

    @OnClick(R.id.confirm_btn)
    public void applyHeadPadding(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                // An empty selection shows a dialog and keeps the user on the cart.
                if (null != selectedParts && selectedParts.size() > 0) {
                    // PurchaseOrderFragment reads its parts from the key "cartParts".
                    SessionStore.put("cartParts", selectedParts);

                    // 填写物流信息
                    showFragmentReverse(new PurchaseOrderFragment(), 1);
                } else {
                    showDialog(-1, "请选择要购买的材料");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getCourseId() {
        return 0;
    }
}
