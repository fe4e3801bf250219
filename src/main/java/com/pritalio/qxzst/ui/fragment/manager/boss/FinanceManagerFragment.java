/*
 * Finance statistics screen. It sets the title, binds an adapter over the shared results list, and
 * then sends four statistic requests with indices 0 to 3.
 */
package com.pritalio.qxzst.ui.fragment.manager.boss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.adapter.manager.boss.StatisticalDataAdapter;

public class FinanceManagerFragment extends BaseManagerFragment {

	/**
	 * The adapter is created over the shared results list before any request is sent, so it is in
	 * place when results start to arrive.
	 */
	private void toggleTeachBar() {
		titleText.setText("财务驾驶舱");
		adapter = new StatisticalDataAdapter(results, handler);
		listView.setAdapter(adapter);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.common_listview_trans_bg_gray_split, null);
		listView = (ListView) rootView.findViewById(R.id.listview);
		toggleTeachBar();
		// Each index matches the numeric suffix of its URL key, 0 to 3.
		requestStatistics(requestKeys.financeStatUrl0, 0);
		requestStatistics(requestKeys.financeStatUrl1, 1);
		requestStatistics(requestKeys.financeStatUrl2, 2);
		requestStatistics(requestKeys.financeStatUrl3, 3);
		return rootView;
	}

	@Override
	protected int getCourseId() {
		return 0;
	}

}
