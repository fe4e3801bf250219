/*
 * Shows one tab of the workshop order list and stores the tapped order for the detail screens. The
 * tab, passed in as a view id, picks the endpoint and page size in buildUrl; loadOrders sends the
 * GET, and TabOrdersCallback receives this fragment. onCreateView reuses orders it already holds
 * instead of asking again. updateFragmentUI reloads with a plate filter when it is given a String.
 * saveOrderToSession copies the chosen order's keys into BusinessOrderSingle, where the other
 * workshop fragments read the order uuid and plate number.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.OrderResult;
import com.pritalio.qxzst.service.android_service.ButtonTouchListener;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.ui.adapter.workshop.OrderListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.util.HttpClient;

import java.util.List;

public class CarItemFragment extends TabMenuFragment  {

	@ViewInject(R.id.listview)
	ListView listView;
	
	@ViewInject(R.id.withMeButton)
	Button withMeButton;
	
	/**
	 * Holds a view id (left, middle or right tab text) rather than a position, because buildUrl
	 * compares it against those ids.
	 */
	int tabIndex=0;

	public CarItemFragment(int tabIndex,Integer parentItemNo) {
		this.tabIndex=tabIndex;
		this.parentItemNo=parentItemNo;
	}

	/**
	 * item点击事件*
	 */
	private AdapterView.OnItemClickListener itemClickListener =new CarItemClickListener(this);

	List<OrderResult> orders;
	Integer mineFlag=0;
	
	Integer parentItemNo=null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the view is not attached here and the caller places it.
		View view = inflater.inflate(R.layout.workshop_index_car_list, null);
		ViewUtils.inject(this, view);
		withMeButton.setOnTouchListener(new ButtonTouchListener(view, touchListener));
		// When orders already exist, for example when the view is rebuilt, the list is rebound
		// without a new request.
		if(orders!=null){
			bindAdapter();
		}else{
			loadOrders(1, null, parentItemNo,0);
		}
		if(mineFlag==0){
			withMeButton.setText("@我");
		}else{
			withMeButton.setText("所有");
		}
		return view;
	}


	/**
	 * Initialised at construction, before onCreateView wraps it in a ButtonTouchListener.
	 */
	CallBackInterface touchListener=new MineToggleCallback(this);

	void loadOrders(int pageIndex,String input,Integer parentItemNo,Integer isMy){
		showLoading();
		HttpClient.request(HttpMethod.GET,
				buildUrl(pageIndex,input,parentItemNo,isMy),
				new TabOrdersCallback(this));
	}


	/**
	 * Every endpoint URL must end with ? or &, since parameters are appended directly. Example:
	 * middle tab, page 1, input null, parentItemNo 7 and isMy 0 give middleTabOrdersUrl +
	 * pageIndex=1&pageSize=200&sort=receiveTime&sortFlag=1&isMy=0&parentItemNo=7.
	 */
	private String buildUrl(int pageIndex,String input,Integer parentItemNo,Integer isMy) {
		// A tabIndex that matches none of the three ids keeps this left-tab URL with a page size
		// of 30.
		String url=requestKeys.leftTabOrdersUrl+"pageIndex="+pageIndex+"&pageSize="+30+"&sort=receiveTime&sortFlag=1";
		if(tabIndex==R.id.leftTabText){
			 url=requestKeys.leftTabOrdersUrl+"pageIndex="+pageIndex+"&pageSize="+200+"&sort=receiveTime&sortFlag=1";
		}else if(tabIndex==R.id.middleTabText){
			url=requestKeys.middleTabOrdersUrl+"pageIndex="+pageIndex+"&pageSize="+200+"&sort=receiveTime&sortFlag=1";
		}else if(tabIndex==R.id.rightTabText){
			 url=requestKeys.rightTabOrdersUrl+"pageIndex="+pageIndex+"&pageSize="+200+"&isMy=0&sort=receiveTime&sortFlag=1";
		}
		if(isMy!=null){
			url=url+"&isMy="+isMy;
		}
		if(input!=null){
			url=url+"&plateNo="+input;
		}
		if(parentItemNo!=null){
			url=url+"&parentItemNo="+parentItemNo;
		}
		return url;
	}

	@Override
	public boolean updateFragmentUI(Object msg){
		// Messages that are not Strings are ignored; a String becomes the plate filter on page 1
		// with isMy 0. The method returns false in both cases.
		if(msg!=null&&(msg instanceof String)){
			loadOrders(1, (String)msg, parentItemNo,0);
		}
		return false;
	};


	/**
	 * BusinessOrderSingle must already hold a receive result; its car, owner, order uuid, plate
	 * and interval code are overwritten with this order's values.
	 */
	void saveOrderToSession(OrderResult model){
		BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(model.getCarUuid());
		BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(model.getOwnerId());
		BusinessOrderSingle.getInstance().getReceiveResult().setOrderUuid(model.getUuid());
		BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(model.getPlateNo());
		BusinessOrderSingle.getInstance().getReceiveResult().setSpIntervalCode(model.getSpIntervalCode());
	}

	/**
	 * Needs orders to be set; each call builds a new adapter over the same list and click
	 * listener.
	 */
	final void bindAdapter() {
		OrderListAdapter adapter=new OrderListAdapter(tabIndex,itemClickListener,orders);
		listView.setAdapter(adapter);
	}
}
