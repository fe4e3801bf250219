/*
 * Front-desk statistics screen, built like the other statistics screens. It sets the title, binds
 * an adapter over the shared results list, and sends eight statistic requests with indices 0 to 7.
 */
package com.pritalio.qxzst.ui.fragment.manager.boss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.ui.adapter.manager.boss.StatisticalDataAdapter;

public class ReceiptManagerFragment extends BaseManagerFragment {
	private void toggleTeachBar() {
		titleText.setText("前台驾驶舱");
		// The adapter and list binding are set up before any request, so incoming results go into
		// a list that is already shown.
		adapter = new StatisticalDataAdapter(results, handler);
		listView.setAdapter(adapter);
	}

	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.common_listview_trans_bg_gray_split, null);
		listView = (ListView) rootView.findViewById(R.id.listview);

		toggleTeachBar();
		// The index passed with each URL equals its key suffix, 0 to 7, which lets each result be
		// told apart.
		requestStatistics(requestKeys.receiptStatUrl0, 0);
		requestStatistics(requestKeys.receiptStatUrl1, 1);
		requestStatistics(requestKeys.receiptStatUrl2, 2);
		requestStatistics(requestKeys.receiptStatUrl3, 3);
		requestStatistics(requestKeys.receiptStatUrl4, 4);
		requestStatistics(requestKeys.receiptStatUrl5, 5);
		requestStatistics(requestKeys.receiptStatUrl6, 6);
		requestStatistics(requestKeys.receiptStatUrl7, 7);
		return rootView;
	}

	@Override
	protected int getCourseId() {
		return 0;
	}

}
