/*
 * Tabbed stock head screen: showPopupMenu covers the screen and shows the stock popup using the
 * same permission rules as the non-tab stock head. The listener built in the constructor removes
 * the cover on any item tap.
 */
package com.pritalio.qxzst.ui.fragment.common;

import android.view.View;

import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.ui.popup.MenuPopup;

import java.util.ArrayList;
import java.util.List;

public abstract class StockHeadTabFragment extends ContainerHeadTabFragment {
    private android.view.View.OnClickListener menuClickListener;

    public StockHeadTabFragment() {
        menuClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCoveImageView();
            }
        };
    }

    /**
     * Returns null, so this hook supplies no content view.
     */
    @Override
    protected android.view.View onNewCreateView(android.view.LayoutInflater layoutinflater,
            android.view.ViewGroup viewgroup, android.os.Bundle bundle) {
        return null;
    }


    /**
     * Runs the parent hook first, which is empty in ContainerHeadTabFragment, then adds ids in
     * order: "0" and "6" need purchaseAble, "3" storeHourseAble, "4" checkStockAble, "5"
     * unclaimedAble. A user with only purchaseAble gets ["0", "6"].
     */
    @Override
    protected void showPopupMenu(View view) {
        super.showPopupMenu(view);
        showCoveImageView();
        List<String> menuItemIds = new ArrayList<String>();
        if (UserSingle.getInstance().purchaseAble()) {
            menuItemIds.add("0");
        }
        if (UserSingle.getInstance().storeHourseAble()) {
            menuItemIds.add("3");
        }
        if (UserSingle.getInstance().checkStockAble()) {
            menuItemIds.add("4");
        }
        if (UserSingle.getInstance().unclaimedAble()) {
            menuItemIds.add("5");
        }
        if (UserSingle.getInstance().purchaseAble()) {
            menuItemIds.add("6");
        }
        MenuPopup menuPopup = new MenuPopup(com.pritalio.qxzst.erp.R.layout.stock_common_popup_menu, menuClickListener);
        menuPopup.setItems(menuItemIds);
        menuPopup.show(headRightView);
    }

    /**
     * 0 is NULL_Course: no course for this head.
     */
    @Override
    protected int configCourseRes() {
        return 0;
    }
}
