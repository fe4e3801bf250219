/*
 * Supplies the plain head layout: it inflates common_head_container into rootView before calling
 * the parent, which needs rootView set, and returns that same root.
 */
package com.pritalio.qxzst.ui.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;

public abstract class ContainerHeadFragment extends CommonHeadFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = (ViewGroup) inflater.inflate(R.layout.common_head_container, null, true);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}
}
