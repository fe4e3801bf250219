/*
 * Shows a paged, pull-to-refresh list of scrap stock parts fetched by GET, and lets the user sort
 * it, search it and pick one part to open a stock change page. Every request goes through
 * loadData, which sends the shared queryParams map. Sort and search actions only add keys to that
 * map before reloading, so earlier keys such as the search string and the last sort stay in
 * effect. The sort buttons belong to the host container passed to the constructor and are looked
 * up again on each resume.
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.LayoutUtils;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.ui.adapter.storeroom.ScrapStockAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StockScrapFragment extends TabMenuFragment {
	@ViewInject(R.id.tv_allPrice) TextView totalPriceView;
	@ViewInject(R.id.sv_slide_list) ViewGroup slideView;
	@ViewInject(R.id.cb_displayZeroStock) CheckBox zeroStockCheckBox;
	@ViewInject(R.id.ptrlistView) PullToRefreshListView pullListView;
	List<SpShopPartResult> dataItems;
	ScrapStockAdapter adapter;
	List<SpShopPartResult> selectedItems=new ArrayList<SpShopPartResult>();	//选择要变更的商品
	int pageIndex = 1;
	int pageSize = 30;
	/**
	 * Mirrors whether slideView is shown. The circle button flips it and shows or hides the layout
	 * to match, so the flag and the layout must change together.
	 */
	private boolean slideOpened;
	private Button priceSortButton;
	private Button amountSortButton;
	/**
	 * Direction state for each sort button, flipped on every press. Each button keeps its own
	 * flag, although only the latest sort key is sent.
	 */
	private boolean priceAsc=true;
	private boolean amountAsc=true;
	/**
	 * Request parameters reused by every loadData call. Keys accumulate here and no code in this
	 * class removes them: after a search and then a price sort, the request carries querystr,
	 * sort=price and sortFlag together.
	 */
	HashMap<String,String>queryParams=new HashMap<String,String>();
	/**
	 * Passed to the list adapter so rows can post messages back to this fragment through
	 * ScrapMessageCallback.
	 */
	private Handler messageHandler=new Handler(new ScrapMessageCallback(this));
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With a null root the attach flag has no effect, so the inflated layout root itself is
		// returned.
		View result=inflater.inflate(R.layout.stock_scrap_stock, null,true);
		ViewUtils.inject(this,result);
		zeroStockCheckBox.setOnCheckedChangeListener(new ScrapZeroStockListener(this));
		
		initList();
		return result;
	}
	
	@Override
	protected void onViewReady(View result) {
		super.onViewReady(result);
		loadData(false);
	}

	@Override
	public void onResume() {
		initViews();
		super.onResume();
	}

	@Override
	public boolean updateFragmentUI(Object msg) {
		// msg must be a String or the cast throws. The keys num and price toggle a sort; any other
		// text is taken as a search string, so msg abc sets querystr=abc and reloads.
		String key=(String) msg;
		if("num".equals(key)){
			sortByAmount();
		}else if("price".equals(key)){
			sortByPrice();
		}else{
			queryParams.put("querystr", key);
			loadData(false);
		}
		return false;
	}

	@OnClick({R.id.fl_slide_cricle,R.id.btn_changeRecord})
	public void onClick(View view){
		switch (view.getId()) {
			case R.id.fl_slide_cricle:
				if(!slideOpened){
					slideOpened=true;
					LayoutUtils.showLayout(getActivity(),slideView);
				}else{
					slideOpened=false;
					LayoutUtils.hideLayout(getActivity(),slideView);
				}
				break;
			case R.id.btn_changeRecord:	//打开库存变更窗口
				openChangeRecord();
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * containerView is the host layout that holds the shared header buttons. It must be set here
	 * because initList and initViews both read it after creation.
	 */
	public StockScrapFragment(ViewGroup container) {
		super();
		this.containerView = container;
	}
	ViewGroup containerView;
	private void initViews(){
		// Runs from onResume, so the sort buttons are fetched again each time the page comes back
		// to the front. The sort methods draw their arrow icons on these buttons.
		amountSortButton = (Button) this.containerView.findViewById(R.id.leftButton);
		priceSortButton = (Button) this.containerView.findViewById(R.id.middleButton);
	}

	/**初始化返回商品列表**/
	private void initList() {
		pullListView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
		dataItems=new ArrayList<SpShopPartResult>();
		// The adapter is given the list it shows, the selection list and messageHandler for row
		// events.
		adapter=new ScrapStockAdapter(dataItems,selectedItems,messageHandler);
		pullListView.setAdapter(adapter);
		ViewShowHideAnimUtil.initScrollHide(pullListView.getRefreshableView(),containerView);
		// BOTH allows pulling down and pulling up; ScrapRefreshListener receives either gesture.
		pullListView.setMode(PullToRefreshBase.Mode.BOTH);
		PullRefreshHelper.setup(pullListView);
		pullListView.setOnRefreshListener(new ScrapRefreshListener(this));
		loadData(false);
	}
	
	void loadData(final boolean refresh){
		showLoading();
		// The page number is read when the request is sent. This method never advances it, so any
		// paging change must update pageIndex before calling here.
		queryParams.put("pageIndex", String.valueOf(pageIndex));
		queryParams.put("pageSize", String.valueOf(pageSize));
		// The refresh flag is handed to ScrapListCallback along with the response.
		HttpClient.request(HttpRequest.HttpMethod.GET, requestKeys.stockScrapList, queryParams,new ScrapListCallback(this,refresh));
	}
	
	/**打开子页-库存变更**/
	private void openChangeRecord() {
		// The selection is stored before the size check, so it sits in ErpMap even when a dialog
		// refuses to open the page.
		ErpMap.putValue("changeList", selectedItems);
		// Exactly one part opens the change page. No parts, or more than one, shows an error
		// dialog instead.
		if(selectedItems.size()==1){
			rightIn(new ChangeRecordFragment(),1);
		}else if(selectedItems.size()<1){
			showDialog(-1,"\u8bf7\u9009\u62e9\u914d\u4ef6");
		}else{
			showDialog(-1, "\u53ea\u80fd\u9009\u62e9\u4e00\u4e2a\u914d\u4ef6");
		}
	}
	
	/**按价格排序**/
	private void sortByPrice(){
		// sortFlag is 0 when the press switches priceAsc from true to false, and 1 otherwise. The
		// first press sends sortFlag=0 with the first arrow icon; the second sends 1 with the
		// other icon.
		int sortFlag=1;
		if(priceAsc){
			priceAsc=false;
			ViewUtil.showCompoundImg(priceSortButton,R.drawable.stock_sort_arrow,0);
			sortFlag=0;
		}else{
			priceAsc=true;
			ViewUtil.showCompoundImg(priceSortButton,R.drawable.stock_sort_arrow2,0);
		}
		// Replaces any amount sort, since both sorts share the sort key.
		queryParams.put("sort", "price");
		queryParams.put("sortFlag", String.valueOf(sortFlag));
		loadData(false);
	}
	
	/**按数量排序**/
	private void sortByAmount(){
		// The same toggle as sortByPrice, on its own flag: amountAsc true gives sortFlag 0 and
		// flips to false.
		int sortFlag=1;
		if(amountAsc){
			amountAsc=false;
			ViewUtil.showCompoundImg(amountSortButton,R.drawable.stock_sort_arrow,0);
			sortFlag=0;
		}else{
			amountAsc=true;
			ViewUtil.showCompoundImg(amountSortButton,R.drawable.stock_sort_arrow2,0);
		}
		queryParams.put("sort", "amount");
		queryParams.put("sortFlag", String.valueOf(sortFlag));
		loadData(false);
	}
}
