/*
 * Shows a paged list of one vehicle order's per-employee performance entries for a single
 * performance type, and lets the user edit an entry. On view creation, init reads the employee,
 * type, order and date range from ErpMap, sets the title, builds the adapter and sends the first
 * GET. Pull-to-refresh and load-more resend that GET after setting pageIndex and isLoading.
 * onReqSuccess passes GET replies to handlePerfs, which replaces or appends rows depending on
 * isLoading. Edit clicks reach mHandler, which opens an input dialog and sends a PUT; a successful
 * PUT resets to page 1 and reloads.
 */
package com.pritalio.qxzst.erp.ui.fragment.manager.perf;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.manage.perf.CarEmpPerfByTypeResult;
import com.pritalio.qxzst.erp.model.manage.perf.CarPerfByTypeResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.manage.perf.T3PerfEmpInfosAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class T3PerfEmpInfosFragment extends ContainerHeadFragment {

	/**
	 * 所属单据
	 */
	private CarPerfByTypeResult typeResult;
	
	/**
	 * The switch in init unboxes this value, so a null here throws a NullPointerException. Values
	 * 1 to 4 pick the title suffix, and 2 also selects the two-field edit dialog.
	 */
	private Integer perfType;//绩效类型

	/** 单据缓存键 */
	public static final String ORDER = "order";
	/** 绩效类型缓存键 */
	public static final String PERF_TYPE = "perf_type";
	
	private int empId;//人员id
	
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	private List<CarEmpPerfByTypeResult> mData = new ArrayList<>();
	private T3PerfEmpInfosAdapter mAdapter;
	/**
	 * Reset to 1 on refresh and after a successful edit, and incremented once for each load-more.
	 */
	private int pageIndex = 1;// 当前页
	private int pageSize = 30;
	private String startDate, endDate;
	/**
	 * When true, the next GET reply is appended as a further page; when false, it replaces the
	 * whole list.
	 */
	private boolean isLoading;
	/**
	 * Stays empty when perfType is outside 1 to 4, so the title then shows only the plate number.
	 */
	private String typeStr = "";
	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.t3_perf_emp_infos, null);
		mUnbinder = ButterKnife.bind(this, inflate);
		init();
		return inflate;
	}

	private void init() {
		// perfType and typeResult are dereferenced further down in this method, so both must be in
		// ErpMap before the view is created.
		empId = (int) ErpMap.getValue("empId", false);
		perfType = (Integer) ErpMap.getValue("perf_type", false);
		typeResult = (CarPerfByTypeResult) ErpMap.getValue("order", false);
		startDate = (String) ErpMap.getValue("startDate", false);
		endDate = (String) ErpMap.getValue("endDate", false);
		leftImage1.setVisibility(View.GONE);
		switch (perfType) {
		case 1:
			typeStr = "销售绩效";
			break;
		case 2:
			typeStr = "施工绩效";
			break;
		case 3:
			typeStr = "检查绩效";
			break;
		case 4:
			typeStr = "售卡绩效";
			break;
		}
		
		middleTitle.setText(typeResult.getPlateNo() + typeStr);

		// The adapter is built before the first request so that handlePerfs and onReqFailure have
		// mAdapter to update.
		initRecyclerView();
		fetchEmpPerf();
	}

	/**
	 * 请求绩效列表
	 */
	private void fetchEmpPerf() {
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("startDate", startDate);
		paramsMap.put("endDate", endDate);
		paramsMap.put("pageIndex", pageIndex + "");
		paramsMap.put("pageSize", pageSize + "");
		paramsMap.put("orderUUID", typeResult.getOrderId() + "");
		paramsMap.put("empId", empId + "");
		// The path ends with the type, so type 2 requests EMP_PERF + "/car/emp/2". handlePerfs
		// casts the reply to a list of CarEmpPerfByTypeResult.
		addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.EMP_PERF +"/car/emp/" + perfType, paramsMap, CarEmpPerfByTypeResult.class);
	}
	
	/**
	 * 请求绩效列表
	 */
	private void fetchEmpPerfNoLoading() {
		HashMap<String, String> paramsMap = new HashMap<>();
		paramsMap.put("startDate", startDate);
		paramsMap.put("endDate", endDate);
		paramsMap.put("pageIndex", pageIndex + "");
		paramsMap.put("pageSize", pageSize + "");
		paramsMap.put("orderUUID", typeResult.getOrderId() + "");
		paramsMap.put("empId", empId + "");
		// Same parameters as fetchEmpPerf but sent through addHttpReqNoLoad; the refresh and
		// load-more listeners use this one.
		addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.EMP_PERF +"/car/emp/" + perfType, paramsMap, CarEmpPerfByTypeResult.class);
	}

	private void initRecyclerView() {
		mAdapter = new T3PerfEmpInfosAdapter(mData);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter.openLoadAnimation(2);
		mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
		// The adapter's edit button posts here, with what set to R.id.img_edit and obj holding the
		// row.
		mAdapter.setHandler(mHandler);
		setPullListener();
	}

	/** 下拉上拉刷新 */
	private void setPullListener() {
		// 下拉刷新
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// Going back to page 1 with isLoading false makes the reply replace the
						// list, and removing footers clears the end-of-list view added by
						// handlePerfs.
						pageIndex = 1;
						isLoading = false;
						fetchEmpPerfNoLoading();
						mSwipeRefreshLayout.setRefreshing(false);
						mAdapter.removeAllFooterView();
					}
				}, Constans.DelayMillis);
			}
		});

		mAdapter.openLoadMore(pageSize, true);
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						// isLoading is set before the request so handlePerfs appends the reply.
						// For example, after the first page this asks for pageIndex 2 with
						// pageSize 30.
						isLoading = true;
						pageIndex++;
						fetchEmpPerfNoLoading();
					}
				}, Constans.DelayMillis);
			}
		});
	}

	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		// 绩效列表及修改
		if (whatUrl.startsWith(HttpServerConfig.EMP_PERF)){ 
			if (httpMethod == AppHttpMethod.GET) {
				handlePerfs(response);
			} else if (httpMethod == AppHttpMethod.PUT) {
				ToastUtil.showLong("修改成功");
				pageIndex = 1;
				isLoading = false;
				fetchEmpPerf();
			}
		}
		return true;
	}

	private void handlePerfs(Object response) {
		List<CarEmpPerfByTypeResult> results = (List<CarEmpPerfByTypeResult>) response;
		if (isLoading) {
			if (results != null && results.size() > 0) {
				mAdapter.addData(results);
				mAdapter.notifyDataChangedAfterLoadMore(true);
			} else {
				// An empty or null page ends load-more and adds a footer telling the user there is
				// nothing more.
				mAdapter.notifyDataChangedAfterLoadMore(false);
				mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
			}

		} else {
			if (results != null && results.size() > 0) {
				mAdapter.setNewData(results);
			} else {
				// An empty or null first page clears the list so the adapter's empty view appears.
				mData.clear();
				mAdapter.setNewData(mData);
			}
		}
	}

	@Override
	public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message,
			String response) {
		// Every failed request ends any pending load-more before the base class handles the
		// failure.
		mAdapter.notifyDataChangedAfterLoadMore(false);
		return super.onReqFailure(httpMethod, whatUrl, code, message, response);
	}

	@Override
	protected int configCourseRes() {
		return 0;
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case R.id.img_edit: //修改绩效
				final CarEmpPerfByTypeResult item = (CarEmpPerfByTypeResult) msg.obj;
				// Users without the modify permission get a notice dialog, and no edit dialog
				// opens.
				if(!UserSingle.getInstance().perfModifyAble()){
					showRemaindDialog(-1, "您没有修改绩效的权限");
					break;
				}
				// Construction entries have two parts. The dialog returns a Bundle whose right_msg
				// is the man-hour value and right_msg2 the part value, and both are PUT to
				// EMP_PERF/<id> with type 2.
				if(perfType == 2){ //施工两个
					T3DialogUtil.buildInputNumberTwoLineDialog("修改"+typeStr, "工时绩效", "材料绩效", 
					"请输入工时绩效", "请输入材料绩效", new CallBackInterface() {
						
						@Override
						public Object callBack(Object obj) {
							Bundle bundle = (Bundle) obj;
							HashMap<String, String> paramsMap = new HashMap<>();
							paramsMap.put("partPerf", bundle.getString("right_msg2"));
							paramsMap.put("manhourPerf", bundle.getString("right_msg"));
							paramsMap.put("type", 2+"");
							addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.EMP_PERF +"/" + item.getId(), 
									paramsMap, null);
							return null;
						}
					}); 
				}else {
					T3DialogUtil.buildInputNumberDialog(getHoldingActivity(), 
							"修改"+typeStr, typeStr, "请输入"+typeStr, 
							new CallBackInterface() {
						
						@Override
						public Object callBack(Object obj) {
							// Other types edit one total value and send the current perfType, so
							// editing a sales entry sends type=1.
							String num = (String) obj;
							HashMap<String, String> paramsMap = new HashMap<>();
							paramsMap.put("totalPerf", num);
							paramsMap.put("type", ""+perfType);
							addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.EMP_PERF +"/" + item.getId(), 
									paramsMap, null);
							return null;
						}
					});
				}
				break;
			}
		}

	};
}
