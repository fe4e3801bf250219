package com.pritalio.qxzst.ui.fragment.common;

import android.view.View;

import com.pritalio.qxzst.app.data.PermissionManager;
import com.pritalio.qxzst.ui.popup.MenuPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed header with the same permission-based stock menu as StockHeadFragment.
 */
public abstract class StockHeadTabFragment extends ContainerHeadTabFragment {
    private android.view.View.OnClickListener menuClickListener;

    /**
     * The menu listener only hides the cover shown when the menu opens.
     */
    public StockHeadTabFragment() {
        menuClickListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCover();
            }
        };
    }

    /**
     * Subclasses override this to supply content. CommonHeadFragment adds the returned view to
     * rootView at index 0.
     */
    @Override
    protected android.view.View createContentView(android.view.LayoutInflater layoutinflater,
            android.view.ViewGroup viewgroup, android.os.Bundle bundle) {
        return null;
    }


    @Override
    protected void showPopupMenu(View view) {
        super.showPopupMenu(view);
        showCover();
        // Same item ids and permission checks as StockHeadFragment: "0" and "6" both depend on
        // isPurchaseRestricted.
        List<String> menuItemIds = new ArrayList<String>();
        if (!PermissionManager.getInstance().isPurchaseRestricted()) {
            menuItemIds.add("0");
        }
        if (!PermissionManager.getInstance().isTransferRestricted()) {
            menuItemIds.add("3");
        }
        if (!PermissionManager.getInstance().isStocktakeRestricted()) {
            menuItemIds.add("4");
        }
        if (!PermissionManager.getInstance().isPickingRestricted()) {
            menuItemIds.add("5");
        }
        if (!PermissionManager.getInstance().isPurchaseRestricted()) {
            menuItemIds.add("6");
        }
        MenuPopup menuPopup = new MenuPopup(com.pritalio.qxzst.erp.R.layout.stock_common_popup_menu, menuClickListener);
        menuPopup.setItems(menuItemIds);
        menuPopup.show(rightContainer);
    }

    /**
     * 0 equals the initial currentId, so course audio stays off and the seek bar is hidden.
     */
    @Override
    protected int getCourseId() {
        return 0;
    }
}
