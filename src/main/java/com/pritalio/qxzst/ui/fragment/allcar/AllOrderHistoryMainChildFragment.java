/*
 * Shows one tab of order history as a pull-to-refresh list, and reloads it from the server when
 * the view is created, when updateFragmentUI gets null, or when a search filter is picked. Every
 * request starts from createQueryParam, so each query carries the tab's type, the current
 * pageIndex, a page size of 50 and myFlag. loadOrders posts that query to the order history URL,
 * with a HistoryPageCallback that holds this fragment. updateFragmentUI with null repeats the
 * start-up steps of onCreateView; with a Message it runs a filtered search instead.
 */
package com.pritalio.qxzst.ui.fragment.allcar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.common.constant.ApiUrls;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SearchItem;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.model.rec.param.SpHyOrderParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.service.android_service.ButtonTouchListener;
import com.pritalio.qxzst.ui.adapter.order.OrderListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class AllOrderHistoryMainChildFragment extends TabMenuFragment {
	@ViewInject(R.id.ptrlistView)
	PullToRefreshListView pullListView;

	@ViewInject(R.id.withMeButton)
	Button mineButton;
	/**
	 * OrderListAdapter is built on this same list instance in onCreateView.
	 */
	List<SpHyOrderResult> orders = new ArrayList<SpHyOrderResult>();
	OrderListAdapter adapter;
	/**
	 * myFlag, outRework and inRework are copied from the ErpMap keys myFlag, outBack and inBack. A
	 * null value is kept as null and selects the plain query below.
	 */
	Integer myFlag = 0;
	Integer outRework = 0;// 外返工
	Integer inRework = 0;// 内返工
	CallBackInterface touchListener = new HistoryMineCallback(
			this);
	int pageIndex = 1;
	private Integer type;
	/**
	 * type goes into every query; the parent passes null for the all-history tab and 1 to 4 for
	 * the others.
	 */
	public AllOrderHistoryMainChildFragment(Integer type) {
		this.type = type;
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.rec_order_all_car_his, null);
		ViewUtils.inject(this, root);
		PullRefreshHelper.setup(pullListView);
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		initRefresh();
		
		myFlag = (Integer) ErpMap.getValue("myFlag");
		outRework=(Integer) ErpMap.getValue("outBack");
		inRework=(Integer) ErpMap.getValue("inBack");
		
		
		// A null or 0 flag labels the button @我 and any other value labels it 所有. The null check
		// comes first, so a null flag is never unboxed.
		if (myFlag == null || myFlag == 0) {
			mineButton.setText("@我");
		} else {
			mineButton.setText("所有");
		}
		// The button is hidden when otherOrderAble() is false; this class never sets it visible
		// again.
		if (!UserSingle.getInstance().otherOrderAble()) {
			mineButton.setVisibility(View.GONE);
		}
		
		// With no stored flag, the query carries only the base fields; otherwise loadWithFlags
		// also sends both rework flags. This load starts before the adapter is attached below.
		if(myFlag==null){
			loadOrders(createQueryParam(), true);//默认加载所有
		}else{
			loadWithFlags();					
		}
		
		mineButton.setOnTouchListener(new ButtonTouchListener(
				root, touchListener));

		adapter = new OrderListAdapter(getActivity(), orders);
		pullListView.setAdapter(adapter);
		pullListView.setOnItemClickListener(itemClickListener);
		return root;
	}

	private void loadOrders(SpHyOrderParam param, boolean showProgress) {
		if (showProgress) {
			showLoading();
		}
		HttpClient.request(HttpMethod.POST, ApiUrls.ORDER_HISTORY_URL,
				param, new HistoryPageCallback(this));
	}

	/**
	 * A fresh param is built on each call, so a filter set by one search is not carried into the
	 * next. Example: on tab type 3 with myFlag 1 and pageIndex 1, picking receiver value 12 sends
	 * type 3, page 1, size 50, myFlag 1, receiveId 12.
	 */
	final SpHyOrderParam createQueryParam() {
		SpHyOrderParam param = new SpHyOrderParam();
		param.setType(type);
		param.setPageIndex(pageIndex);
		param.setPageSize(50);
		param.setMyFlag(myFlag);
		return param;
	}
	
	/**
	 * Unlike the search branches, this path also sends the rework flags read from ErpMap.
	 */
	private void loadWithFlags() {
		SpHyOrderParam param = createQueryParam();
		param.setMyFlag(myFlag);
		param.setOutRework(outRework);
		param.setInRework(inRework);
		loadOrders(param, true);
	}

	private void initRefresh() {
		pullListView.setOnRefreshListener(new HistoryRefreshListener(this));
	}

	private AdapterView.OnItemClickListener itemClickListener = new OrderItemClickListener(
			this);

	private Handler messageHandler = new HistoryPageSearchHandler(this);

	@Override
	public boolean updateFragmentUI(Object msg) {
		boolean processed = false;
		// null means the shared flags may have changed, so they are re-read, the button is
		// relabelled and the list is reloaded, and true is returned.
		if (msg == null) {
			myFlag = (Integer) ErpMap.getValue("myFlag");
			outRework=(Integer) ErpMap.getValue("outBack");
			inRework=(Integer) ErpMap.getValue("inBack");
			
			if (myFlag == null || myFlag == 0) {
				mineButton.setText("@我");
			} else {
				mineButton.setText("所有");
			}
			// 隐藏“我”按钮
			if (!UserSingle.getInstance().otherOrderAble()) {
				mineButton.setVisibility(View.GONE);
			}
			
			if(myFlag==null){
				loadOrders(createQueryParam(), true);//默认加载所有
			}else{
				loadWithFlags();					
			}
			return true;
		} else if (msg instanceof Message) {
			Message message = ((Message) msg);

			// obj is cast before the switch, so every Message must carry a SearchItem or null.
			// Cases 0 to 2 read selected.value and fail on null. Cases 1 and 2 throw
			// NumberFormatException when the value is not an integer.
			SearchItem selected = (SearchItem) message.obj;
			switch (message.what) {
			case 0:
				SpHyOrderParam plateNoParam = createQueryParam();
				plateNoParam.setPlateNo(selected.value);
				loadOrders(plateNoParam, true);
				break;
			case 1:
				SpHyOrderParam recivedParam = createQueryParam();
				recivedParam.setReceiveId(Integer.valueOf(selected.value));
				loadOrders(recivedParam, true);
				break;
			case 2:
				SpHyOrderParam bondingParam = createQueryParam();
				bondingParam.setRepairId(Integer.valueOf(selected.value));
				loadOrders(bondingParam, true);
				break;
			// Cases 3 and 4 ignore the selected value and set one rework flag to 1 on top of the
			// base query.
			case 3:
				SpHyOrderParam inRewParam = createQueryParam();
				inRewParam.setInRework(1);
				loadOrders(inRewParam, true);
				break;
			case 4:
				SpHyOrderParam outRewParam = createQueryParam();
				outRewParam.setOutRework(1);
				loadOrders(outRewParam, true);
				break;
			case 5:
				SpHyOrderParam allParam = createQueryParam();
				allParam.setPlateNo("");
				loadOrders(allParam, true);
				break;
			default:
				break;
			}
		}

		// The Message paths leave processed false, so only the null path reports true.
		return processed;
	}

}
