/*
 * Stock head screen: its right buttons open a stock menu popup filtered by the user's permissions,
 * a tap on any item removes the cover, and left taps fall through to the parent's handling.
 */
package com.pritalio.qxzst.ui.fragment.common;

import android.view.View;

import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.popup.MenuPopup;

import java.util.ArrayList;
import java.util.List;

public abstract class StockHeadFragment extends ContainerHeadFragment {
	private View.OnClickListener menuClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismissCoveImageView();
		}
	};

	@Override
	protected void clickLeftButton(View view) {
		onLeftClick(view);
	}

	@Override
	protected void clickRightButton(View view) {
		showPopupMenu(view);
	}

	@Override
	protected void clickRightImg1Button(View view) {
		showPopupMenu(view);
	}

	protected void onLeftClick(View view) {
		super.clickLeftButton(view);
	}

	/**
	 * Shows the cover, then adds ids in a fixed order: "0" and "6" both need purchaseAble, "3"
	 * storeHourseAble, "4" checkStockAble, "5" unclaimedAble. For example a user with only
	 * checkStockAble and unclaimedAble gets ["4", "5"]. The popup anchors to headRightView.
	 */
	protected void showPopupMenu(View view) {
		showCoveImageView();
		List<String> menuItemIds = new ArrayList<String>();
		if (UserSingle.getInstance().purchaseAble())
		{
			menuItemIds.add("0");
		}
		if (UserSingle.getInstance().storeHourseAble())
		{
			menuItemIds.add("3");
		}
		if (UserSingle.getInstance().checkStockAble())
		{
			menuItemIds.add("4");
		}
		if (UserSingle.getInstance().unclaimedAble())
		{
			menuItemIds.add("5");
		}
		if (UserSingle.getInstance().purchaseAble())
		{
			menuItemIds.add("6");
		}
		MenuPopup menuPopup = new MenuPopup(R.layout.stock_common_popup_menu, menuClickListener);
		menuPopup.setItems(menuItemIds);
		menuPopup.show(headRightView);
	}
}
