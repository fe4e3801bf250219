package com.pritalio.qxzst.ui.fragment.common;

import android.view.View;

import com.pritalio.qxzst.app.data.PermissionManager;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.popup.MenuPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Header whose right-hand menu lists only the entries the user's permissions allow.
 */
public abstract class ProceduresHeadFragment extends ContainerHeadFragment {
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

	/**
	 * Item "0" needs order-list access and "1" needs online-service access. The cover stays shown
	 * until menuClickListener hides it.
	 */
	@Override
	protected void showPopupMenu(View view) {
		showCover();
		List<String> menuItemIds = new ArrayList<String>();
		if (!PermissionManager.getInstance().isOrderListRestricted()) {
			menuItemIds.add("0");
		}
		if (!PermissionManager.getInstance().isOnlineServiceRestricted()) {
			menuItemIds.add("1");
		}
		MenuPopup menuPopup = new MenuPopup(R.layout.rec_common_more_menu, menuClickListener);
		menuPopup.setItems(menuItemIds);
		menuPopup.show(rightContainer);
	}
}
