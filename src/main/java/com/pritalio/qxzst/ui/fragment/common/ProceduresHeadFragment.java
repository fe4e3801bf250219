/*
 * Head screen whose right buttons open a menu popup listing only the items the current user may
 * use; left taps fall through to the parent's left-button handling.
 */
package com.pritalio.qxzst.ui.fragment.common;

import android.view.View;

import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.popup.MenuPopup;

import java.util.ArrayList;
import java.util.List;

public abstract class ProceduresHeadFragment extends ContainerHeadFragment {
	/**
	 * Any tap on a menu item removes the cover image shown when the popup opened.
	 */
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
	 * Shows the cover, then builds item ids from permissions: "0" when otherOrderAble, "1" when
	 * appointMgrAble. A user with neither gets an empty list, and the popup is anchored to
	 * headRightView.
	 */
	protected void showPopupMenu(View view) {
		showCoveImageView();
		List<String> menuItemIds = new ArrayList<String>();
		if (UserSingle.getInstance().otherOrderAble()) {
			menuItemIds.add("0");
		}
		if (UserSingle.getInstance().appointMgrAble()) {
			menuItemIds.add("1");
		}
		MenuPopup menuPopup = new MenuPopup(R.layout.rec_common_more_menu, menuClickListener);
		menuPopup.setItems(menuItemIds);
		menuPopup.show(headRightView);
	}
}
