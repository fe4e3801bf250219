/*
 * Shows a list of business history entries. The adapter is built from the activity alone, dividers
 * are removed, and the title is a fixed plate-number string rather than a value read from session
 * data.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.adapter.order.BusinessHistoryListAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;

public class OrderProcessFragment extends ProceduresHeadFragment {

	@Override
	protected int getCourseId() {
		return 0;
	}
	@ViewInject(R.id.listview)
	ListView listView;
	
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle rawBundle) {
		View view = inflater.inflate(R.layout.common_listview_trans_bg, container);
		ViewUtils.inject(this, view);
		
		BusinessHistoryListAdapter adapter = new BusinessHistoryListAdapter(getActivity());
		listView.setAdapter(adapter);
		// A divider height of zero removes the gaps between rows.
		listView.setDividerHeight(0);
		titleText.setText("京A1235");
		
		return view;
	}
	

}
