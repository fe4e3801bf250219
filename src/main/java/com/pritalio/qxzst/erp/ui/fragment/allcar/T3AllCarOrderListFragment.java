/*
 * Hosts two tabs of car orders, in-factory and history, each in its own layout filled by a child
 * fragment. The three child fragments are created once per instance and reused, and the history
 * slot gets the boss variant when the user's employee type is 5. isInOut records which tab is
 * showing and routes the scan, search and filter icons to the matching child. The in-factory child
 * receives a handler that updates that tab's count label, and pending messages are dropped on
 * pause.
 */
package com.pritalio.qxzst.erp.ui.fragment.allcar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.fragment.manager.order.T3BossAllOrderHistoryMainNoTitleFragment;
import com.pritalio.qxzst.erp.util.LayoutUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;

public class T3AllCarOrderListFragment extends ContainerFragment {

	@BindView(R.id.txt_InWork)	TextView txt_InWork;
	@BindView(R.id.txt_OutWork)	TextView txt_OutWork;
	@BindView(R.id.lyt_InWork) ViewGroup lyt_InWork;
	@BindView(R.id.lyt_OutWork) ViewGroup lyt_OutWork;
	@BindView(R.id.img_filter) ImageView img_filter;

	private T3AllCarOrderListInWorkFragment inWorkFragment;
	private T3AllOrderHistoryMainFragment outWorkFragment;

	private T3BossAllOrderHistoryMainNoTitleFragment outWorkBossFragment;
	/**
	 * True while the in-factory tab is shown; only showInworkUI and showOutworkUI set it. It
	 * starts false, so before either runs the icons act on the history child.
	 */
	private boolean isInOut;
    private MyHandler mHandler=new  MyHandler(this);
	private static class MyHandler extends Handler{
		/**
		 * Held weakly so that queued messages do not keep a destroyed fragment alive; a cleared
		 * reference turns the message into a no-op.
		 */
		private WeakReference<T3AllCarOrderListFragment> mWeakReference;

		public MyHandler(T3AllCarOrderListFragment fragment) {
			mWeakReference=new WeakReference<T3AllCarOrderListFragment>(fragment);
		}
		@Override
		public void handleMessage(Message msg) {

			T3AllCarOrderListFragment fragment=mWeakReference.get();
			if(fragment!=null){
				// msg.obj must be an Integer or null; null shows as 0, so a message with no object
				// labels the tab "在厂(0)".
				Integer count= (Integer) msg.obj;
				fragment.txt_InWork.setText("在厂("+(count==null?0:count)+")");
			}
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.t3_rec_order_all_car_list, null);
		ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView(){
		// Null only on first creation; when the view is rebuilt, the same child instances are put
		// into the new layouts.
		if(inWorkFragment==null){
			inWorkFragment=new T3AllCarOrderListInWorkFragment(mHandler);
			outWorkBossFragment=new T3BossAllOrderHistoryMainNoTitleFragment();
			outWorkFragment=new T3AllOrderHistoryMainFragment();
		}
		replaceFragment(R.id.lyt_InWork, inWorkFragment);
		// Emp type 5 gets the boss history list, using the same check as the click handlers.
		if(UserSingle.getInstance().getSpEmpResult().getEmpType()==5){
			replaceFragment(R.id.lyt_OutWork, outWorkBossFragment);
		}else{
			replaceFragment(R.id.lyt_OutWork, outWorkFragment);
		}

		// A missing workshop_type counts as 0. A value of 0 opens the in-factory tab and 1 opens
		// the history tab, both without animation; any other value leaves the layouts as inflated
		// and isInOut false.
		Integer type = (Integer) ErpMap.getValue("workshop_type");
		if(type==null)type=0;
		if(type == 0){
			showInworkUI(false);
		}else if(type==1){
			showOutworkUI(false);
		}
	}

	private void replaceFragment(int layoutId,BaseFragment fragment){
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(layoutId, fragment);
		// commit schedules the transaction rather than running it at once, so the child's views
		// are not present right after this returns.
		ft.commit();
	}

	@OnClick({R.id.txt_InWork,R.id.img_scan,R.id.txt_OutWork,R.id.img_search,R.id.img_filter})
	public void onClick(View view){
		switch (view.getId()) {
		    case R.id.img_scan:
			  if(isInOut){
                 inWorkFragment.scanPlate();
			   }else{
				   if(UserSingle.getInstance().getSpEmpResult().getEmpType()==5){
					   outWorkBossFragment.scanPlate();
				   }else{
					   outWorkFragment.scanPlate();
				   }
			   }
				break;
			case R.id.img_search:
				if(isInOut){
					inWorkFragment.searchForPlate();
				}else{
					if(UserSingle.getInstance().getSpEmpResult().getEmpType()==5){
						outWorkBossFragment.searchForPlate();
					}else{
						outWorkFragment.searchForPlate();
					}
				}
				break;

			case R.id.img_filter:
				if(isInOut){
					inWorkFragment.filterData();
				}else{
					if(UserSingle.getInstance().getSpEmpResult().getEmpType()==5){
						outWorkBossFragment.filterData();
					}else{
						outWorkFragment.filterData();
					}
				}
			break;
			// The filter icon is shown only on the in-factory tab and hidden on the history tab.
			case R.id.txt_InWork:
				img_filter.setVisibility(View.VISIBLE);
				showInworkUI(true);
				replaceFragment(R.id.lyt_InWork, inWorkFragment);
				break;

			case R.id.txt_OutWork:
				// Stores the order_from marker in the shared ErpMap before the history child is
				// put back.
				ErpMap.putValue("order_from", "order_from");
				img_filter.setVisibility(View.GONE);
				showOutworkUI(true);
				if(UserSingle.getInstance().getSpEmpResult().getEmpType()==5){
					replaceFragment(R.id.lyt_OutWork, outWorkBossFragment);
				}else{
					replaceFragment(R.id.lyt_OutWork, outWorkFragment);
				}
				break;

		}
	}

	private void showInworkUI(boolean isAnim){
		if(isAnim){
			LayoutUtils.showLayout(getActivity(), lyt_InWork);
			LayoutUtils.hideLayout(getActivity(),lyt_OutWork);
		}else {
			lyt_OutWork.setVisibility(View.GONE);
			lyt_InWork.setVisibility(View.VISIBLE);
		}
		ViewUtil.setTextColor(txt_InWork, R.color.t3_white);
		ViewUtil.setTextColor(txt_OutWork, R.color.t3_white_alpha);
		isInOut = true;
	}

	private void showOutworkUI(boolean isAnim){
		if(isAnim){
			LayoutUtils.showLayout(getActivity(), lyt_OutWork);
			LayoutUtils.hideLayout(getActivity(),lyt_InWork);
		}else {
			lyt_OutWork.setVisibility(View.VISIBLE);
			lyt_InWork.setVisibility(View.GONE);
		}
		ViewUtil.setTextColor(txt_InWork, R.color.t3_white_alpha);
		ViewUtil.setTextColor(txt_OutWork, R.color.t3_white);
		isInOut = false;
	}
 @Override
   public	void onPause(){

	            super.onPause();
	          // Dropping all queued messages stops a count update from arriving after the fragment
	          // pauses.
	          mHandler.removeCallbacksAndMessages(null);

	}
}
