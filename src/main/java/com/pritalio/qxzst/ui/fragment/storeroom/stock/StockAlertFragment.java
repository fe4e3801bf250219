/*
 * Shows the stock alert list with paging, sorting, searching and batch actions on the selected
 * parts. A parent supplies headerView, whose left and middle buttons show the amount and price
 * sort arrows. String messages arrive at updateFragmentUI: "num" and "price" toggle sorting, and
 * any other text becomes the search term. Each of these reloads through loadList, which uses the
 * shared queryParams map. The action buttons put the selected part ids into batchParams or
 * stockupParams and open an EditPerfDialog that reports through handler. submitBatch and
 * submitStockup, which send those maps, are not called inside this class.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.adapter.storeroom.StockAlertAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.ui.dialog.common.EditPerfDialog;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.LayoutUtils;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockAlertFragment extends TabMenuFragment {
	@ViewInject(R.id.ptrlistView)
	PullToRefreshListView listView;
	StockAlertAdapter adapter;
	List<SpShopPartResult> stocks;
	@ViewInject(R.id.sv_slide_list)
	ViewGroup slideView;
	private Button leftButton;
	private Button middleButton;
	@ViewInject(R.id.tv_allPrice)
	TextView totalPriceView;
	@ViewInject(R.id.cb_displayZeroStock)
	CheckBox zeroStockBox;
	private boolean slideOpen;
	/**
	 * Passed to the adapter together with the handler; clearSelection empties it and refreshes the
	 * rows.
	 */
	List<SpShopPartResult> selected = new ArrayList<SpShopPartResult>();
	int pageIndex = 1;
	int pageSize = 30;
	private boolean priceAsc = true;
	private boolean amountAsc = true;
	ViewGroup headerView;

	/**
	 * headerView must already contain views with the ids leftButton and middleButton, because
	 * bindHeaderButtons looks them up there.
	 */
	public StockAlertFragment(ViewGroup headerView) {
		this.headerView = headerView;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.stock_alert_stock, null, true);
		ViewUtils.inject(this, view);
		zeroStockBox
				.setOnCheckedChangeListener(new AlertZeroStockListener(
						this));
		// The header buttons are bound before the list loads, so the sort methods find them
		// already set.
		bindHeaderButtons();
		initList();
		return view;
	}

	/**
	 * These maps persist between requests. sort, sortFlag and querystr stay in queryParams until
	 * overwritten, so a later sort still carries the last search text.
	 */
	HashMap<String, String> queryParams = new HashMap<String, String>();
	HashMap<String, Object> batchParams = new HashMap<String, Object>();
	HashMap<String, Object> stockupParams = new HashMap<String, Object>();

	/**
	 * Opens the value input dialog for the selected parts; operation 0 edits
	 * the alert value of all of them, operation 2 stocks up exactly one part.
	 */
	private void showOperationDialog(int title, int operation) {
		if (selected != null && selected.size() > 0) {
			// Ids are copied in selection order, e.g. selecting parts 7 and then 3 sends partIds
			// [7, 3].
			long[] ids = new long[selected.size()];
			int i = 0;
			for (SpShopPartResult result : selected) {
				ids[i] = result.getPartId();
				i++;
			}
			// partIds is written for both operations, even when a stock-up is then refused for
			// having several parts.
			batchParams.put("partIds", ids);
			EditPerfDialog dialog = new EditPerfDialog(getActivity(), title);
			dialog.setHandler(handler);
			switch (operation) {
			case 0:
				dialog.show();
				break;
			case 2:
				// Stock-up needs exactly one part, and that part's id is also stored separately in
				// stockupParams.
				if (selected.size() == 1) {
					stockupParams.put("partId", selected.get(0).getPartId());
					dialog.show();
				} else {
					showDialog(-1, "只能选则一个配件");
				}
			default:
				break;
			}
		} else {
			showDialog(-1, "至少选则一个配件");
		}
	}

	private void initList() {
		listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
		stocks = new ArrayList<SpShopPartResult>();
		adapter = new StockAlertAdapter(stocks, selected, handler);
		listView.setAdapter(adapter);
		ViewShowHideAnimUtil.initScrollHide(listView.getRefreshableView(),
				headerView);
		listView.setMode(Mode.BOTH);
		PullRefreshHelper.setup(listView);
		listView.setOnRefreshListener(new AlertRefreshListener(this));
		// The first load replaces the list rather than appending to it.
		loadList(false);
	}

	private void bindHeaderButtons() {
		leftButton = (Button) headerView.findViewById(R.id.leftButton);
		middleButton = (Button) headerView.findViewById(R.id.middleButton);
	}

	@OnClick({ R.id.fl_slide_cricle, R.id.btn_changeRecord,
			R.id.btn_modifyAlertValue, R.id.btn_stockup })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fl_slide_cricle:
			// slideOpen records whether the slide panel is shown, so each tap flips between
			// showing and hiding it.
			if (!slideOpen) {
				slideOpen = true;
				LayoutUtils.showLayout(getActivity(), slideView);
			} else {
				slideOpen = false;
				LayoutUtils.hideLayout(getActivity(), slideView);
			}
			break;
		case R.id.btn_changeRecord:
			goChangeRecord();
			break;
		case R.id.btn_modifyAlertValue:
			showOperationDialog(R.id.btn_modifyAlertValue, 0);
			break;
		case R.id.btn_stockup:
			showOperationDialog(R.id.btn_stockup, 2);
			break;
		default:
			break;
		}
	}

	private void goChangeRecord() {
		// The selection is put into ErpMap before the size check, so even a refused attempt leaves
		// it under changeList.
		ErpMap.putValue("changeList", selected);
		if (selected.size() == 1) {
			// Exactly one part opens ChangeRecordFragment; no part or several parts each show
			// their own error instead.
			rightIn(new ChangeRecordFragment(), 1);
		} else {
			if (selected.size() < 1) {
				showDialog(-1, "请选择配件");
			} else {
				showDialog(-1, "只能选择一个配件");
			}
		}
	}

	/**
	 * Set during field initialisation, before onCreateView runs, so initList and the dialogs
	 * receive a non-null handler.
	 */
	private Handler handler = new Handler(new AlertValueCallback(this));

	/**
	 * POSTs stockupParams, which showOperationDialog must have filled with a single partId
	 * beforehand.
	 */
	protected void submitStockup() {
		showLoading();

		HttpClient.request(HttpMethod.POST, requestKeys.STOCK_BASE + "stockup", stockupParams,
				new AlertStockupCallback(this));
	}

	/**
	 * POSTs batchParams, whose partIds array showOperationDialog built from the current selection.
	 */
	final void submitBatch() {
		showLoading();
		HttpClient.request(HttpMethod.POST, requestKeys.ALERT_VALUE, batchParams,
				new AlertValueSaveCallback(this));
	}

	private void sortByPrice() {
		int flag;
		// Each call flips the direction: the first sends sortFlag "0" with stock_sort_arrow, the
		// next sends "1" with stock_sort_arrow2, and so on.
		if (priceAsc) {
			priceAsc = false;
			flag = 0;
			ViewUtil.showCompoundImg(middleButton, R.drawable.stock_sort_arrow, 0);
		} else {
			priceAsc = true;
			flag = 1;
			ViewUtil.showCompoundImg(middleButton,
					R.drawable.stock_sort_arrow2, 0);
		}
		// Both sort methods write the same sort key, so sorting by price replaces an earlier
		// amount sort.
		queryParams.put("sort", "price");
		queryParams.put("sortFlag", flag + "");
		loadList(false);
	}

	/**
	 * Works like sortByPrice but on the amount key, with its own direction flag and the left
	 * button's arrow.
	 */
	private void sortByAmount() {
		int flag;
		if (amountAsc) {
			amountAsc = false;
			flag = 0;
			ViewUtil
					.showCompoundImg(leftButton, R.drawable.stock_sort_arrow, 0);
		} else {
			amountAsc = true;
			flag = 1;
			ViewUtil.showCompoundImg(leftButton,
					R.drawable.stock_sort_arrow2, 0);
		}
		queryParams.put("sort", "amount");
		queryParams.put("sortFlag", flag + "");
		loadList(false);
	}

	final void clearSelection() {
		selected.clear();
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean updateFragmentUI(Object msg) {
		// The message must be a String, or the cast throws.
		String str = (String) msg;
		if ("num".equals(str)) {
			sortByAmount();
		} else if ("price".equals(str)) {
			sortByPrice();
		} else {
			// Any other text is stored as the search term and the list reloads from the current
			// pageIndex.
			queryParams.put("querystr", str);
			loadList(false);
		}
		return false;
	}

	/**
	 * Paging values are sent as strings because queryParams holds only strings, and the append
	 * flag goes on to LoadListCallback with the reply.
	 */
	void loadList(boolean append) {
		showLoading();
		queryParams.put("pageIndex", pageIndex + "");
		queryParams.put("pageSize", pageSize + "");
		HttpClient.request(HttpMethod.GET, requestKeys.STOCK_ALERT_LIST, queryParams,
				new LoadListCallback(this, append));
	}
}
