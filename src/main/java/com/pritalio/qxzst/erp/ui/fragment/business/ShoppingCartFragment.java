/*
 * Shows the user's shopping cart fetched from the server, keeps a selection of cart lines and
 * displays the total price of that selection. Row actions from the adapter arrive as Handler
 * messages keyed by the clicked view id. Quantity changes and deletions are sent to the server,
 * and each successful POST or DELETE triggers a fresh GET whose result replaces the adapter data.
 * The select-all checkbox and the row toggles share itemSelect and the isClearAll flag, and
 * initCartData recomputes the total and re-syncs the checkbox after every change; checkout hands
 * the selection to the order page through ErpMap.
 */
package com.pritalio.qxzst.erp.ui.fragment.business;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.business.SpShopCartPartResult;
import com.pritalio.qxzst.erp.model.business.SpShopCartResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.business.ShopingCartAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <购物车页面>
 */
public class ShoppingCartFragment extends ContainerHeadFragment {
    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_partsTotalPrice)
    TextView tv_partsTotalPrice;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private ShopingCartAdapter mAdapter;
    private List<SpShopCartPartResult> mData;
    /**
     * This instance is passed to the adapter's constructor in initListView, and every add, remove
     * and clear here is followed by notifyDataSetChanged or a reload.
     */
    private List<SpShopCartPartResult> itemSelect = new ArrayList<SpShopCartPartResult>();//选择的商品数量以及价格
    private int partsCount;
    /**
     * When false, the checkbox listener keeps the selection on an uncheck. This covers the uncheck
     * that initCartData itself makes when one row is deselected while all were selected, so the
     * other rows stay selected.
     */
    private boolean isClearAll = true;

    /**
     * 点击监听器
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final SpShopCartPartResult item = (SpShopCartPartResult) msg.obj;
            switch (msg.what) {
                case R.id.iv_partSelect://点击每个Item区域
                    if (itemSelect.contains(item)) {//多选--如果包含就移除item,反之
                        itemSelect.remove(item);
                    } else {
                        itemSelect.add(item);
                    }
                    mAdapter.notifyDataSetChanged();
                    // Must be set before initCartData, whose setChecked(false) would otherwise
                    // make the checkbox listener clear the whole selection.
                    isClearAll = false;
                    initCartData();
                    break;
                case R.id.ll_selectPart://点击跳转到查看配件页面
                    // With no original part code, code stays null and the keyword starts with the
                    // text "null"; a code "AB 12" with brand B and name N gives "AB12@@B@@N".
                    String code = null;
                    if (item.getOriPartCode() != null) {
                        code = item.getOriPartCode().replace(" ", "");
                    }
                    String keyword = code + "@@" + item.getOriPartBrand() + "@@" + item.getOriPartName();
                    ErpMap.putValue("supplierName", item.getPartServerName());
                    ErpMap.putValue("supplierId", item.getPartServerId());
                    ErpMap.putValue("keyword", keyword);
                    ErpMap.putValue("ShopingCartFragment", "ShopingCartFragment");
                    rightIn(new BussinessPurchaseFragment(), 1);
                    break;
                case R.id.iv_addId:
                    // The new quantity is derived from the item's current num (3 sends 4) but is
                    // not written back to the item; the row shows it after the POST succeeds and
                    // the cart is reloaded. The selection is cleared, so the total reads 0.00
                    // until rows are chosen again.
                    partsCount = item.getNum();
                    partsCount++;
                    processPartsCount(item, partsCount);
                    itemSelect.clear();
                    initCartData();
                    break;
                case R.id.iv_subId:
                    // Same flow as the add button with one less; 3 sends 2.
                    partsCount = item.getNum();
                    partsCount--;
                    processPartsCount(item, partsCount);
                    itemSelect.clear();
                    initCartData();
                    break;
                case R.id.tv_amount:
                    // The entered text is parsed with BigDecimal and truncated by intValue, so
                    // "2.9" becomes 2; non-numeric text makes the BigDecimal constructor throw.
                    // Unlike the +/- buttons, the item's num is set locally before the POST.
                    T3DialogUtil.buildInputNumberDialog(getHoldingActivity(), "数量", "数量", "输入数量", new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            String num = (String) obj;
                            int partNum = new BigDecimal(num).intValue();
                            item.setNum(partNum);
                            initCartData();
                            itemSelect.clear();
                            processPartsCount(item, partNum);
                            return null;
                        }
                    });
                    break;
                case R.id.iv_delete:
                    // The row leaves the list only after the DELETE succeeds and onReqSuccess
                    // reloads the cart.
                    processDeleteParts(item);
                    itemSelect.clear();
                    mAdapter.notifyDataSetChanged();
                    initCartData();
                    break;
            }
            return false;
        }
    });

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_shopingcar_parts, null);
        ButterKnife.bind(this, view);
        middleTitle.setText("购物车");
        // When checked, the selection becomes every loaded line. When unchecked, it is cleared
        // only if isClearAll is true. The flag is then reset, so an uncheck by the user clears
        // everything.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    itemSelect.clear();
                    if (mData != null && mData.size() > 0) {
                        itemSelect.addAll(mData);
                    }
                } else {
                    if (isClearAll) {
                        itemSelect.clear();
                    }
                }
                isClearAll = true;
                mAdapter.notifyDataSetChanged();
                initCartData();
            }
        });
        initListView();
        return view;
    }

    @OnClick({R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn://去结算
                // Only a non-empty selection proceeds; it is stored under "cartParts", which
                // T3PurchaseOrderFragment reads. Each line's totalPrice was set by initCartData.
                if (itemSelect != null && itemSelect.size() > 0) {
                    ErpMap.putValue("cartParts", itemSelect);
                    rightIn(new T3PurchaseOrderFragment(), 1);
                } else {
                    showRemaindDialog(-1, "请选择要购买的材料");
                }
                break;
        }

    }

    private void initListView() {
        mListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        // The Handler lets the adapter's row clicks reach handleMessage. Rows appear only after
        // the GET below completes and getShopCarData calls setData.
        mAdapter = new ShopingCartAdapter(itemSelect);
        mAdapter.setHandler(mHandler);
        mListView.setAdapter(mAdapter);
        processShoppingCart();
    }

    /**
     * 从服务查询购物车数据
     */
    private void processShoppingCart() {
        // The response reaches onReqSuccess and is read in getShopCarData as a list of
        // SpShopCartResult.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.BUSINESS, SpShopCartResult.class);
    }

    /**
     * 购物车合计金额
     */
    private void initCartData() {
        // Sums num × price over the selected lines and stores each product in the line's
        // totalPrice; 2 × 15.50 gives 31.00.
        double priceNum = 0;
        // 累计选中商品的金额
        for (SpShopCartPartResult shopCart : itemSelect) {
            double price = shopCart.getPrice().doubleValue();
            double totalPrice = shopCart.getNum() * price;
            shopCart.setTotalPrice(totalPrice);
            priceNum += shopCart.getTotalPrice();
        }
        // setChecked runs the checkbox listener only when the state changes; that listener calls
        // this method again, and the second pass sets the same state and stops. With no rows and
        // no selection, the sizes are both 0 and the box is checked.
        if (itemSelect.size() == mAdapter.getDatas().size()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        tv_partsTotalPrice.setText("合计：" + String.format("%.2f", priceNum) + "元");
    }

    private boolean isClear;

    /**
     * 修改配件数量
     *
     * @param item
     * @param partsCount
     */
    private void processPartsCount(SpShopCartPartResult item, int partsCount) {
        // Marks that the next GET result follows a change; getShopCarData reads it.
        isClear = true;
        HashMap<String, Object> map = new HashMap<>();
        // Every value is concatenated into a String, so a null field is sent as "null"; oriPrice
        // and price both carry the item's current price.
        map.put("partServerId", "" + item.getPartServerId());
        map.put("cartDetlId", "" + item.getId());
        map.put("num", "" + partsCount);
        map.put("partName", "" + item.getPartName());
        map.put("oriPrice", "" + item.getPrice());
        map.put("price", "" + item.getPrice());
        map.put("partBrand", "" + item.getPartBrand());
        map.put("partCode", "" + item.getPartCode());
        map.put("partPic", "" + item.getPartPic());
        map.put("spPartId", "" + item.getSpPartId());
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.BUSINESS, map, null);
    }

    private void processDeleteParts(SpShopCartPartResult item) {
        isClear = true;
        // The id is appended to the BUSINESS path, so onReqSuccess's prefix test still matches
        // this DELETE.
        addHttpReqLoad(AppHttpMethod.DELETE, HttpServerConfig.BUSINESS + "/del/" + item.getId(), null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // The prefix test covers the GET list, the quantity POST and the /del/ DELETE. Both
        // changes trigger a new GET, so the displayed cart always comes from the server.
        if (whatUrl.startsWith(HttpServerConfig.BUSINESS)) {
            //查询购物车列表
            if (httpMethod == AppHttpMethod.GET) {
                getShopCarData(response);
            }
            if (httpMethod == AppHttpMethod.POST) {
                //修改购物车列表
                processShoppingCart();
            }
            if (httpMethod == AppHttpMethod.DELETE) {//删除购物车商品
                ToastUtil.showLong("已删除");
                processShoppingCart();
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * 查询购物车数据处理
     *
     * @param response
     */
    private void getShopCarData(Object response) {
        // Only the first cart result's lines are shown. setData always gets a new list, so an
        // empty response replaces earlier rows, and the empty view and its text are set up for
        // that case.
        List<SpShopCartResult> list = (List<SpShopCartResult>) response;
        List<SpShopCartPartResult> cartParts = null;
        mData = new ArrayList<>();
        if (list != null && list.size() > 0) {
            cartParts = list.get(0).getCartParts();
        }

        //每次数量操作修改数据
        if (isClear) {
            mData.clear();
        }

        if (cartParts != null && cartParts.size() > 0) {
            mData.addAll(cartParts);
        } else {
            tv_empty.setText("购物车空空如也，来挑几件好货吧！");
            mListView.setEmptyView(tv_empty);
        }
        mAdapter.setData(mData);
    }


}
