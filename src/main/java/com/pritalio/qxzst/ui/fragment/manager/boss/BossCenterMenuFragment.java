/*
 * Shows a circular menu of four entries in a headed container fragment. createContentView inflates
 * the layout, sets the header title, hides the left and right header texts, loads the icons and
 * names into the CircleMenuLayout, and attaches a WarehousingCallback for item clicks. The
 * header's popup opens a MoreMenuPopup with menuClickListener, and onStart enables the host
 * activity's sliding menu.
 */
package com.pritalio.qxzst.ui.fragment.manager.boss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.ui.popup.MoreMenuPopup;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.view.CircleMenuLayout;

public class BossCenterMenuFragment extends ContainerHeadFragment {

	@ViewInject(R.id.id_menulayout)
	private CircleMenuLayout menuLayout;
	/**
	 * Names and icons are paired by index, so both arrays must keep the same order and length.
	 */
	private String[] menuNames = new String[] { "前台驾驶舱 ", "车间驾驶舱", "库房驾驶舱", "财务驾驶舱" };
	private int[] menuIcons = new int[] { R.drawable.drive_receipt, R.drawable.drive_workshop, R.drawable.drive_stockhouse, R.drawable.drive_finace, };

	private View.OnClickListener menuClickListener = new CarMarkerClickListener(this);

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing container as the root attaches the layout to it, and inflate then returns
		// container itself, so injection searches the whole container.
		View rootView = inflater.inflate(R.layout.manange_boss_center_menu, container);
		ViewUtils.inject(this, rootView);
		titleText.setText("驾驶舱");
		leftText.setVisibility(View.GONE);// 设置为不可见
		rightText.setVisibility(View.GONE);// 设置为不可见
		backgroundEnabled = false;
		menuLayout.setMenuItems(menuIcons, menuNames);
		// Clicks on circle items go to a WarehousingCallback that is given this fragment.
		menuLayout.setOnMenuItemClickListener(new WarehousingCallback(this));

		return rootView;

	}

	@Override
	protected void showPopupMenu(View view) {
		showCover();
		// The cover is shown first, then the popup opens anchored to rightContainer and sends its
		// item clicks to menuClickListener.
		new MoreMenuPopup(R.layout.manange_boss_more_menu, menuClickListener).show(rightContainer);
	}

	@Override
	protected int getCourseId() {
		return R.string.BossCenterMenuFragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		((BlankActivity) getActivity()).getSlidingMenu().setSlidingEnabled(true);
		;
	}

}
