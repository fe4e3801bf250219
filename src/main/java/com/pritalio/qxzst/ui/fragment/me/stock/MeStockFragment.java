/*
 * Stock role's "Me" page: it inflates the stock layout, titles it, and maps taps on its entries
 * either to a not-yet-online dialog or to purchase, inquiry, storage, cart or settings screens
 * pushed with rightIn.
 */
package com.pritalio.qxzst.ui.fragment.me.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.business.ShoppingCartFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.me.SettingFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.inquiry.BuyAskPartPriceTabFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.purchase.PurchaseListFragment;
import com.pritalio.qxzst.ui.fragment.storeroom.stock.OutOfStorageFragment;

@SuppressWarnings("unused")
public class MeStockFragment extends ContainerHeadFragment {

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.me_stock_index, container);
        ViewUtils.inject(this, rootView);
        middleTitle.setText("我");

        return rootView;
    }

    /**
     * Bound through ViewUtils.inject in onNewCreateView. Performance, wallet and supplier list
     * share one dialog, and every other id pushes a newly created fragment.
     */
    @OnClick({R.id.buyOrderList, R.id.myCart, R.id.myMoneyPkg, R.id.askPriceList,
            R.id.setting, R.id.inoutRecord, R.id.perfLayout, R.id.supplierList})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.perfLayout:
            case R.id.myMoneyPkg:
            case R.id.supplierList:
                showDialog(-1, "暂未上线,敬请期待");
                break;
            case R.id.setting:
                rightIn(new SettingFragment(), 1);
                break;
            case R.id.buyOrderList:
                rightIn(new PurchaseListFragment(), 1);
                break;
            case R.id.askPriceList:
                rightIn(new BuyAskPartPriceTabFragment(), 1);
                break;
            case R.id.inoutRecord:
                rightIn(new OutOfStorageFragment(), 1);
                break;
            case R.id.myCart:
                // The cart is pushed with 3 as the second rightIn argument, while every other
                // entry in these pages passes 1.
                rightIn(new ShoppingCartFragment(), 3);
                break;
        }
    }

    @Override
    protected int configCourseRes() {
        return R.string.MeIndex;
    }
}
