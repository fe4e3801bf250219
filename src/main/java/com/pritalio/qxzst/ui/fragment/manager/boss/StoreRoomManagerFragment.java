/*
 * Storeroom statistics screen. It sets the title, binds an adapter over the shared results list,
 * and sends three statistic requests with indices 0 to 2.
 */
package com.pritalio.qxzst.ui.fragment.manager.boss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.adapter.manager.boss.StatisticalDataAdapter;

public class StoreRoomManagerFragment extends BaseManagerFragment {

	private void toggleTeachBar() {
		titleText.setText("库房驾驶舱");
		// The adapter is created over the shared results list before the requests, so it is ready
		// for their results.
		adapter = new StatisticalDataAdapter(results, handler);
		listView.setAdapter(adapter);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.common_listview_trans_bg_gray_split, null);
		listView = (ListView) rootView.findViewById(R.id.listview);
		toggleTeachBar();
		// Each index matches its URL key suffix, 0 to 2.
		requestStatistics(requestKeys.storeRoomStatUrl0, 0);
		requestStatistics(requestKeys.storeRoomStatUrl1, 1);
		requestStatistics(requestKeys.storeRoomStatUrl2, 2);
		return rootView;
	}

	@Override
	protected int getCourseId() {
		return 0;
	}

}
