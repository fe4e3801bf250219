/*
 * Shows one paginated list of part change records for a single record type, with pull-to-refresh
 * in both directions. The type passed to the constructor goes both to the adapter and into every
 * request as the type parameter. PullRefreshListener holds this fragment and can change the
 * package-private pageIndex before calling loadData. loadData forwards its append flag to
 * OutOfStorageListCallback together with the reply.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.ui.adapter.storeroom.ChangeRecordAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OutOfStorageDetailFragment extends TabMenuFragment {
	@ViewInject(R.id.ptrlistView)
	PullToRefreshListView listView;
	ChangeRecordAdapter adapter;
	List<SpPartChangeRecordResult> records;
	int pageIndex = 1;
	int pageSize = 30;
	private int type;
	/**
	 * The map is reused across requests, and each of its three keys is overwritten on every load.
	 */
	private HashMap<String, Object> params = new HashMap<String, Object>();

	public OutOfStorageDetailFragment(int type) {
		this.type = type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.stock_out_of_storage_detail,
				null);
		ViewUtils.inject(this, view);
		initView();
		return view;
	}

	private void initView() {
		listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
		records = new ArrayList<SpPartChangeRecordResult>();
		// The adapter receives the record list and the record type, so it can render rows
		// according to the type.
		adapter = new ChangeRecordAdapter(records, this.type);
		listView.setAdapter(adapter);
		PullRefreshHelper.setup(listView);
		// Mode.BOTH enables both pull-down and pull-up gestures on the list.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullRefreshListener(this));
		// The first load uses pageIndex 1 and replaces the list rather than appending to it.
		loadData(false);
	}

	@Override
	public boolean updateFragmentUI(Object msg) {
		return false;
	}

	/**
	 * pageIndex is read at call time, so whatever value the listener last set is what the request
	 * sends with pageSize 30.
	 */
	void loadData(boolean append) {
		showLoading();
		params.put("type", type);
		params.put("pageIndex", pageIndex);
		params.put("pageSize", pageSize);
		HttpClient.request(HttpMethod.POST, requestKeys.PART_CHANGE_RECORD, params,
				new OutOfStorageListCallback(this, append));
	}

}
