/*
 * Shows one vehicle's work status as four tab pages in a ViewPager linked to a TabLayout, titled
 * with the stored plate number and offering a right button that opens the add-project screen. On
 * init it clears the IS_SHOW_JOINT flag and, when a VIN is stored, requests CHECK_JOINT. The
 * response sets the flag true only for a non-empty list, and any failure sets it false. Selecting
 * a tab stores its index in ErpMap under "itemIndex", which initPage reads back to restore the
 * page. After 500 ms a one-time guide popup may appear on tabs 1 and 2, and a timer dismisses it.
 * Child pages receive mHandler, which passes a list of voice paths to showVoiceDialog for message
 * 0.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.guide.workshop.GuideShopTabDialog;
import com.pritalio.qxzst.erp.ui.fragment.order.AddProjectHomeActivity;
import com.pritalio.qxzst.erp.ui.fragment.order.WorkOrderSummaryFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.joint.CheckJointResult;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.timer.BaseTimerTask;
import com.pritalio.qxzst.erp.util.timer.ITimerListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
* 车辆详情tab:待领工，待开工，待完工，待质检
*/
public class T3CarItemStatusFragment extends ToolBarFragment {

	/**
	 * Pages in tab order, matching the titles built in initPage; selectFragment indexes straight
	 * into this list, so only positions 0 to 3 are valid.
	 */
	List<TabFragment> fragments;

	@BindView(R.id.viewPager)
	ViewPager mViewPager;

	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;

    /**
     * Page to open on init, read from ErpMap "itemIndex", or 0 when nothing is stored yet.
     */
    private Integer mCurPos;
    /**
     * Read by doShowGuideView and showGuideView to choose the guide and the tab it is anchored to.
     */
    private int pos;//下标，表示当前是哪一个页面
    private GuideShopTabDialog mGuideShopTabDialog;
    /**
     * Set true only by updateInCreaseMiddleText; onClickMiddle forwards it under "isAddBill".
     */
    private boolean hasIncrease;

	@Override
	public int setLayoutId() {
		return R.layout.t3_common_tablayout;
	}

	@Override
	public void init() {
		setMiddleTitle(SPUtil.readSP("PLATE_NO"));
		setRightTitle("增项");
		getLeftImage().setVisibility(View.GONE);
		initPage();
		// Cleared before the request, so the flag reads false until onReqSuccess finds joint
		// results.
		SPUtil.writeSPBoolean("IS_SHOW_JOINT", false);
		fetchCheckJoint();
	}

	private void fetchCheckJoint() {
		String vin = SPUtil.readSP("VIN");
		// A missing or empty stored VIN returns here, so no request is sent without it.
		if(TextUtils.isEmpty(vin)) return;
		// The VIN goes into the query string, so onReqSuccess matches the response by URL prefix
		// rather than by equality.
		String url = HttpServerConfig.CHECK_JOINT + "?vin=" + vin;
		addHttpReqLoad(AppHttpMethod.GET, url, CheckJointResult.class);
	}

	@Override
	public void onClickRight() {
		super.onClickRight();

		// 统计
		MobclickAgent.onEvent(getActivity(), "increase_progect");

		AddProjectHomeActivity.open(getHoldingActivity(), 0);
	}

	@Override
	public void onClickMiddle() {
		super.onClickMiddle();
		// Written to ErpMap before the summary page is pushed, so the value is already in place
		// when that page opens.
		ErpMap.putValue("isAddBill", hasIncrease);
		rightIn(new WorkOrderSummaryFragment());
	}

	/**
     * 分页切换
     * @param nowTabPosition
     */
    public void selectFragment(int nowTabPosition) {
        mViewPager.setCurrentItem(nowTabPosition);
        // Passing null asks the page to refresh itself without a specific command.
        fragments.get(nowTabPosition).updateFragmentUI(null);
    }

	public void updateInCreaseMiddleText(){
		hasIncrease = true;
		String noIncreaseName = SPUtil.readSP("PLATE_NO");
		String inCreaseName =noIncreaseName+"(有增项)";
		SpannableStringBuilder builder = new SpannableStringBuilder(inCreaseName);
		//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
				ResourceUtils.getColor(R.color.t3_yellow_orange));
		// The colored range is the last 5 characters, which is exactly the "(有增项)" suffix. For
		// plate "A12345" the text has 11 characters, so the span covers 6 to 11.
		builder.setSpan(foregroundColorSpan,inCreaseName.length()-5, inCreaseName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		getMiddleView().setText(builder);
		getMiddleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDemiens(R.dimen.textSize_16));
	}

	private void initPage() {
		fragments = new ArrayList<>();
		List<String> titles = new ArrayList<>();
		titles.add("待领工");
		titles.add("待开工");
		titles.add("待完工");
		titles.add("待质检");
		// Each child receives mHandler so it can send voice-path lists back to this fragment.
		fragments.add(new T3CarItemGetWorkFragment(this, mHandler));
		fragments.add(new T3CarItemStartCompleteWorkFragment(this, 2, mHandler));
		fragments.add(new T3CarItemStartCompleteWorkFragment(this, 3, mHandler));
		T3CarCheckMainFragment checkMainFragment = new T3CarCheckMainFragment(mHandler);
		checkMainFragment.isShowCheckStatus = true;
		fragments.add(checkMainFragment);

		T3FragmentAdapter pagerAdapter = new T3FragmentAdapter(getActivity().getSupportFragmentManager(), fragments, titles);
		mViewPager.setAdapter(pagerAdapter);
		mTabLayout.setupWithViewPager(mViewPager); // 将TabLayout和ViewPager关联起来。
		// 添加监听事件，对Tab选项卡的监听。
		mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				super.onTabSelected(tab);
				// Saving the index in ErpMap lets a new instance of this fragment restore the same
				// tab through the read in initPage.
				pos = tab.getPosition();
				ErpMap.putValue("itemIndex",pos);
				// The guide check runs 500 ms after selection rather than immediately.
				UIUtils.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (GuidePreference.isShowGuideDialog()) {
							doShowGuideView();
						}
					}
				}, 500L);
			}
		});
		// Null on the first open, before any tab has been selected.
		mCurPos = (Integer) ErpMap.getValue("itemIndex");
		if(mCurPos == null){
			mCurPos = 0;
		}
		mViewPager.setCurrentItem(mCurPos);
	}

	private void doShowGuideView() {
		// Only tabs 1 and 2 have guides. Each branch cancels the other tab's timer and dismisses
		// any open popup before starting its own timer. Its preference flag limits the popup to
		// one showing.
		if(pos == 1){
			if(mTimer2 != null){
				mTimer2.cancel();
				mTimer2 = null;
			}
			if(mGuideShopTabDialog != null){
				mGuideShopTabDialog.getCustomPopupWindow().dismiss();
			}
			initTimer();
			boolean isShow = GuidePreference.getAppFlag("isShowShopTab");
			if(!isShow){
				showGuideView();
				GuidePreference.setAppFlag("isShowShopTab", true);
			}
		}else if(pos == 2){
			if(mTimer != null){
				mTimer.cancel();
				mTimer = null;
			}
			if(mGuideShopTabDialog != null){
				mGuideShopTabDialog.getCustomPopupWindow().dismiss();
			}
			initTimer2();
			boolean isShow = GuidePreference.getAppFlag("isShowShopTab2");
			if(!isShow){
				showGuideView();
				GuidePreference.setAppFlag("isShowShopTab2", true);
			}
		}
	}

	private void showGuideView() {
		mGuideShopTabDialog = new GuideShopTabDialog();
		// The popup is anchored to the tab header view returned by getTabView for the current pos.
		mGuideShopTabDialog.showPopupWindow(getTabView(pos));
	}

	/**
	 * 获取相应下标的TabView
	 * @param pos
	 * @return
	 */
	public View getTabView(int pos) {
		View view = null;
		TabLayout.Tab tab = mTabLayout.getTabAt(pos);
		Field mViewField = null;
		try {
			mViewField = TabLayout.Tab.class.getDeclaredField("mView");
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		if(mViewField != null){
			mViewField.setAccessible(true);
		}
		try {
			view = (View) mViewField.get(tab);
		} catch(IllegalAccessException e){
			e.printStackTrace();
		}
		return view;
	}

	private MyHandler mHandler = new MyHandler(this);

	/**
	 * Holds the fragment only weakly, so queued messages do not keep it alive. Messages that
	 * arrive after it is collected are dropped.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<T3CarItemStatusFragment> mWeakReference;

		public MyHandler(T3CarItemStatusFragment fragment) {
			mWeakReference = new WeakReference<>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			final T3CarItemStatusFragment fragment = mWeakReference.get();
			if (fragment != null) {
				// The object is cast to List<String> before the message code is checked.
				List<String> voicePathList = (List<String>) msg.obj;
				switch (msg.what) {
					case 0:
						fragment.showVoiceDialog(voicePathList);
						break;
					default:
						break;
				}
			}
		}
	}

	private Timer mTimer = null;
	/**
	 * Ticks left before the popup is dismissed. The timer fires every 1000 ms starting at once,
	 * and each tick decrements on the UI thread. Starting from 2, the ticks at 0, 1 and 2 s bring
	 * it to 1, 0 and -1, and the third tick cancels the timer.
	 */
	private int mCount = 2;
	private void initTimer(){
		if(mTimer != null){
			mTimer.cancel();
		}
		mTimer = new Timer();
		BaseTimerTask task = new BaseTimerTask(new ITimerListener() {
			@Override
			public void onTimer() {
				UIUtils.post(new Runnable() {
					@Override
					public void run() {
						mCount--;
						if(mCount < 0 && mTimer != null){
							mTimer.cancel();
							mTimer = null;
							// The popup is only dismissed while the holding activity exists and is
							// not finishing.
							if(getHoldingActivity() != null &&
									!getHoldingActivity().isFinishing() &&
									mGuideShopTabDialog != null){
								mGuideShopTabDialog.getCustomPopupWindow().dismiss();
							}
						}
					}
				});
			}
		});
		mTimer.schedule(task, 0, 1000);
	}

	/**
	 * Same countdown as mTimer, used for the tab 2 guide.
	 */
	private Timer mTimer2 = null;
	private int mCount2 = 2;
	private void initTimer2(){
		if(mTimer2 != null){
			mTimer2.cancel();
		}
		mTimer2 = new Timer();
		BaseTimerTask task = new BaseTimerTask(new ITimerListener() {
			@Override
			public void onTimer() {
				UIUtils.post(new Runnable() {
					@Override
					public void run() {
						mCount2--;
						if(mCount2 < 0 && mTimer2 != null){
							mTimer2.cancel();
							mTimer2 = null;
							if(getHoldingActivity() != null &&
									!getHoldingActivity().isFinishing() &&
									mGuideShopTabDialog != null){
								mGuideShopTabDialog.getCustomPopupWindow().dismiss();
							}
						}
					}
				});
			}
		});
		mTimer2.schedule(task, 0, 1000);
	}

	@Override
	public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
		// startsWith is needed because the request URL carries the "?vin=" query.
		if(whatUrl.startsWith(HttpServerConfig.CHECK_JOINT)) {
			List<CheckJointResult> list = (List<CheckJointResult>) response;
			if (list != null && list.size() > 0) {
				SPUtil.writeSPBoolean("IS_SHOW_JOINT", true);
			} else {
				SPUtil.writeSPBoolean("IS_SHOW_JOINT", false);
			}
		}
		return super.onReqSuccess(httpMethod, whatUrl, response);
	}

	@Override
	public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int status, String expMessage, String agreedErrorCode) {
		// Any failed request from this fragment clears the flag, not only CHECK_JOINT.
		SPUtil.writeSPBoolean("IS_SHOW_JOINT", false);
		return super.onReqFailure(httpMethod, whatUrl, status, expMessage, agreedErrorCode);
	}
}
