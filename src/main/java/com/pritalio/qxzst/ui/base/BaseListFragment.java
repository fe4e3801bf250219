/*
 * Base for pull-to-refresh list screens under ContainerHeadFragment. onNewCreateView inflates the
 * shared list layout, injects the annotated views, and wires refresh and item-click handling to
 * this fragment. The refresh, click and teach-bar hooks are empty here for subclasses to fill in.
 */
package com.pritalio.qxzst.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseListAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

public class BaseListFragment<T> extends ContainerHeadFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    @ViewInject(R.id.dropdown_listview)
    protected PullToRefreshListView listView;
	@ViewInject(R.id.header_container)
	protected LinearLayout headerContainer;
	protected BaseListAdapter<T> adapter;


	protected boolean setupTeachBar(){
		return true;
	}

	private void toggleTeachBar(){
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	}

	/**
	 * A field initializer, so it exists before onNewCreateView attaches it to the inner ListView.
	 */
	AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(this);

	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_base_dropdown_listview, null);
		// Injection fills listView and headerContainer, which stay null until this runs. It must
		// come before the listener calls below.
		com.lidroid.xutils.ViewUtils.inject(this, view);
		listView.setOnRefreshListener(this);
		listView.getRefreshableView().setOnItemClickListener(itemClickListener);
		toggleTeachBar();
		return view;
	}

	@Override
	protected int configCourseRes() {
		return NULL_Course;
	}

	protected int getHeaderLayoutId() {
		return 0;
	}
}
