package com.pritalio.qxzst.ui.fragment.common;

import android.view.View;

import com.pritalio.qxzst.app.data.PermissionManager;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.popup.MenuPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Header with a stock menu whose items depend on permissions.
 */
public abstract class StockHeadFragment extends ContainerHeadFragment {
	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			hideCover();
		}
	};

	@Override
	protected void onLeftClick(View view) {
		super.onLeftClick(view);
	}

	@Override
	protected void showPopupMenu(View view) {
		// The inherited showPopupMenu does nothing.
		super.showPopupMenu(view);
		showCover();
		// Items "0" and "6" both depend on isPurchaseRestricted; "3", "4" and "5" depend on the
		// transfer, stocktake and picking checks.
		List<String> menuItemIds = new ArrayList<String>();
		if (!PermissionManager.getInstance().isPurchaseRestricted())
		{
			menuItemIds.add("0");
		}
		if (!PermissionManager.getInstance().isTransferRestricted())
		{
			menuItemIds.add("3");
		}
		if (!PermissionManager.getInstance().isStocktakeRestricted())
		{
			menuItemIds.add("4");
		}
		if (!PermissionManager.getInstance().isPickingRestricted())
		{
			menuItemIds.add("5");
		}
		if (!PermissionManager.getInstance().isPurchaseRestricted())
		{
			menuItemIds.add("6");
		}
		MenuPopup menuPopup = new MenuPopup(R.layout.stock_common_popup_menu, menuClickListener);
		menuPopup.setItems(menuItemIds);
		menuPopup.show(rightContainer);
	}
}
