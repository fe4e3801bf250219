package com.pritalio.qxzst.ui.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.fragment.common.CommonHeadFragment;

public abstract class ContainerHeadTabFragment extends CommonHeadFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The tab layout must be set as rootView before super.onCreateView, which looks up the
		// header views in it.
		rootView = (ViewGroup) inflater.inflate(R.layout.common_head_container_tab, null, true);
		super.onCreateView(inflater, container, savedInstanceState);
		return rootView;
	}
}
