/*
 * Tabbed variant of the head screen: it inflates common_head_container_tab as rootView, binds the
 * three tab buttons, then runs the shared setup. The left, right and right-image button callbacks
 * route to onLeftClick and showPopupMenu, so subclasses override only those two.
 */
package com.pritalio.qxzst.ui.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.CommonHeadFragment;

public abstract class ContainerHeadTabFragment extends CommonHeadFragment {
	/**
	 * These fields hide the parent's fields of the same names; they are bound here from the same
	 * ids before the parent binds its own copies.
	 */
	protected RadioButton leftTab, middleTab, rightTab;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.common_head_container_tab, null, true);
		leftTab = (RadioButton) rootView.findViewById(R.id.leftTabText);
		middleTab = (RadioButton) rootView.findViewById(R.id.middleTabText);
		rightTab = (RadioButton) rootView.findViewById(R.id.rightTabText);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}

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

	/**
	 * Tap on the left of the head; goes back unless a screen overrides it.
	 */
	protected void onLeftClick(View view) {
		super.clickLeftButton(view);
	}

	/**
	 * Tap on the right text or image of the head.
	 */
	protected void showPopupMenu(View view) {
	}
}
