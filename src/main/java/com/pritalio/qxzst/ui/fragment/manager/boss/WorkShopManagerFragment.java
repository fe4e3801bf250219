/*
 * Workshop statistics screen, the largest of the statistics screens. It sets the title, binds an
 * adapter over the shared results list, and sends nine statistic requests with indices 0 to 8.
 */
package com.pritalio.qxzst.ui.fragment.manager.boss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.adapter.manager.boss.StatisticalDataAdapter;

public class WorkShopManagerFragment extends BaseManagerFragment {

	private void toggleTeachBar() {
		titleText.setText("车间驾驶舱");
		// The adapter is bound before the requests, so the shared results list is already on
		// screen when responses come back.
		adapter = new StatisticalDataAdapter(results, handler);
		listView.setAdapter(adapter);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.common_listview_trans_bg_gray_split, null);
		listView = (ListView) rootView.findViewById(R.id.listview);
		toggleTeachBar();
		// Each index equals its URL key suffix, 0 to 8; a new statistic needs both a new key and
		// the next index.
		requestStatistics(requestKeys.workShopStatUrl0, 0);
		requestStatistics(requestKeys.workShopStatUrl1, 1);
		requestStatistics(requestKeys.workShopStatUrl2, 2);
		requestStatistics(requestKeys.workShopStatUrl3, 3);
		requestStatistics(requestKeys.workShopStatUrl4, 4);
		requestStatistics(requestKeys.workShopStatUrl5, 5);
		requestStatistics(requestKeys.workShopStatUrl6, 6);
		requestStatistics(requestKeys.workShopStatUrl7, 7);
		requestStatistics(requestKeys.workShopStatUrl8, 8);
		return rootView;

	}

	@Override
	protected int getCourseId() {
		return 0;
	}

}
