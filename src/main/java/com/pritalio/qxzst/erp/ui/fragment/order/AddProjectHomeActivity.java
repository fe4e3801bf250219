/*
 * Lets the user pick items from two tabs that share one selection list and one handler, shows the
 * running count and total for that list, and submits it. On init it reads the entry type, builds
 * the tabs and then loads the order. The order response hands the order and its add-item flag to
 * both fragments. The fragments and the item-card dialog report changes by posting messages to the
 * handler, which recomputes totals, removes items or starts a submit. A submit either posts the
 * new items and opens the order summary, or, for entry type 1, returns the selection to the caller
 * as the activity result.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddListParam;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.service.ui_service.TabLayoutChangeListener;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.order.OrderAddProjectDialog;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 工单-加项
 */
public class AddProjectHomeActivity extends ToolBarActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.txt_project_count)
    TextView mTxtProjectCount;
    @BindView(R.id.txt_total_money)
    TextView mTxtTotalMoney;

    private OrderAddProjectDialog mDialog;

    private OrderItemService mOrderItemService = new OrderItemService();

    /**
     * Shared selection list, passed by reference to both fragments and the card dialog, which add
     * and remove in place; it must not be replaced with a new list, or the views would stop seeing
     * each other's changes.
     */
    private List<SpServiceItemResult> mSelectResultItems = new ArrayList<>();
    /**
     * Entry type from the launching intent: 0 submits the selection to the server and 1 returns it
     * as the activity result; any other value ends the confirm flow after the checks without doing
     * either.
     */
    private int whereType;
    private AddProjectAllFragment mFragmentAll;
    private AddProjectRecommendFragment mFragmentRecommend;
    private CarOrderResult mCarOrderResult;

    /**
     * Holds the activity only weakly. Its message codes are 0 to refresh the totals, txt_delete to
     * remove an item and confirmButton to submit.
     */
    private MyHandler mHandler = new MyHandler(this);
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, AddProjectHomeActivity.class);
        // init reads this extra back with a default of 0.
        intent.putExtra(Constans.PROJECT_WHERE_TYPE, type);
        context.startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_project_home;
    }

    @Override
    public void init() {
        whereType = getIntent().getExtras().getInt(Constans.PROJECT_WHERE_TYPE, 0);
        // Title is the plate number and interval code from shared preferences, joined by a dash.
        String title = SPUtil.readSP("PLATE_NO")+"-"+SPUtil.readSP("INTERVAL_CODE");
        setMiddleTitle(title);
        // setViewPager must run before fetchOrderData, because doOrderData writes into the
        // fragment objects created there.
        setViewPager();
        fetchOrderData();
    }
    /**
     * 获取工单详情
     */
    private void fetchOrderData() {
        // The order UUID is appended to the path, and onReqSuccess recognises the reply by the
        // get_rec_car prefix.
        String url = HttpServerConfig.get_rec_car + SPUtil.readSP("ORDER_UUID");
        addHttpReqLoad(AppHttpMethod.GET, url, new CarOrderResult());
    }

    /**
     * 上传点击加项后选中的项目所对应的值
     */
    private void updateOrderItemData(SpOrderItemAddListParam addParam) {
        // The reply is read in onReqSuccess as a list of item id strings and passed to
        // doUpdateOrderItem.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.order_add_item, addParam, String.class);
    }

    private void setViewPager() {
        List<TabLazyFragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("所有项目");
    	titles.add("推荐项目");
        // Both fragments get the same list and handler, so a pick in either tab shows in the other
        // tab and in the totals.
        mFragmentAll = new AddProjectAllFragment(mSelectResultItems, mHandler);
        mFragmentRecommend = new AddProjectRecommendFragment(mSelectResultItems, mHandler);
        fragments.add(mFragmentAll);
    	fragments.add(mFragmentRecommend);
        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setOnTabSelectedListener(new TabLayoutChangeListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // Refreshes the newly chosen tab's list so that it reflects picks made in the
                // other tab.
                fragments.get(tab.getPosition()).updateFragmentUI(null);
            }
        });
        // Moves the tab indicator when the user swipes pages.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
    }



    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Replies are routed by URL prefix; every reply returns true.
        if (whatUrl.startsWith(HttpServerConfig.get_rec_car)) {//获取工单
            doOrderData(response);
        } else if (whatUrl.startsWith(HttpServerConfig.order_add_item)) {//上传加项数据
            doUpdateOrderItem((List<String>) response);
        }
        return true;
    }
    /**
     * 上传加项返回的itemId后继续走上传图片流程
     */
    private void doUpdateOrderItem(List<String> itemIds) {
        // New item images are uploaded only in increase mode, matched to the returned ids. The
        // isAddBill flag records the mode for the summary screen.
        if (hasAddItem()) {
            mOrderItemService.uploadAddImg(mSelectResultItems, itemIds);
            ErpMap.putValue("isAddBill", true);
        } else {
            ErpMap.putValue("isAddBill", false);
        }
        rightIn(new WorkOrderSummaryFragment(), 1);
    }
    /**
     * 获取工单详情，初始化各种变量
     */
    private void doOrderData(Object response) {
        // Until this reply arrives, the recommend fragment keeps a null order and isAddItem false.
        mCarOrderResult = (CarOrderResult) response;
        boolean isAdd = hasAddItem();
        mFragmentAll.mCarOrderResult = mCarOrderResult;
        mFragmentAll.isAddItem = isAdd;
        mFragmentRecommend.mCarOrderResult = mCarOrderResult;
        mFragmentRecommend.isAddItem = isAdd;
    }

    /**
     * 更新单价金额
     */
    @SuppressLint("SetTextI18n")
    private void updateOrderInfo() {
        // The total comes from the service over the whole selection; the count is just the list
        // size, for example 3 picks shows "3".
        double amt = mOrderItemService.getThisItemAmt(mSelectResultItems);
        mTxtTotalMoney.setText("总金额："+ "¥ " + MathUtil.formatDouble(amt));
        mTxtProjectCount.setText("" + mSelectResultItems.size());
    }

    private boolean hasAddItem() {
        // True when the order is not loaded yet or its status is 2 or higher. For example, status
        // 1 gives a plain add and status 3 gives an increase.
        return mCarOrderResult == null || mCarOrderResult.getStatus() >= 2;
    }



    /**
     * Static, taking the activity explicitly, so that the weak handler can call it. An item with
     * no number is not removed, but every view is still refreshed.
     */
    private static void doCardItemDelete(AddProjectHomeActivity fragment, SpServiceItemResult item) {
        Integer no = item.getNo();
        if (no != null) {
            fragment.mOrderItemService.removeItemByItemNo(fragment.mSelectResultItems, no);
        }
        fragment.updateOrderInfo();
        if (fragment.mDialog != null) {
            fragment.mDialog.updateOrderInfo();
            fragment.mDialog.getAdapter().notifyDataSetChanged();
        }
        // The dialog is refreshed first and only dismissed once the last item has gone.
        if (fragment.mSelectResultItems.size() == 0 && fragment.mDialog != null && fragment.mDialog.isShowing()) {
            fragment.mDialog.dismiss();
        }
        if (fragment.mFragmentAll.getAdapterAll() != null) {
            fragment.mFragmentAll.getAdapterAll().notifyDataSetChanged();
        }
        if (fragment.mFragmentRecommend.getAdapterAll() != null) {
            fragment.mFragmentRecommend.getAdapterAll().notifyDataSetChanged();
        }
    }


    /**
     * The item card opens the dialog only when something is selected. The dialog gets the same
     * handler, so deletes and confirms made inside it come back through MyHandler.
     */
    @OnClick({R.id.confirmButton, R.id.lyt_item_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                doAddItem();
                break;
            case R.id.lyt_item_card:
                if (mSelectResultItems != null && mSelectResultItems.size() > 0) {
                    // A new dialog is built on each open, and mDialog is repointed to it for
                    // doCardItemDelete.
                    mDialog = new OrderAddProjectDialog(this, mSelectResultItems);
                    mDialog.setHandler(mHandler);
                    mDialog.show();
                }
                break;
        }
    }

    /**
     * 点击加项或者点击添加选择项目
     */
    private void doAddItem() {
    	//判断是否选择此项目
        if (mSelectResultItems == null || mSelectResultItems.isEmpty()) {
            // Checks run in order: empty selection, order not loaded, then a status above 6. For
            // example, status 7 is blocked while status 6 goes through.
            ToastUtil.showLong("请选择项目");
        } else if (mCarOrderResult == null) {
            ToastUtil.showLong("正在处理数据，请稍后再试");
        } else if (mCarOrderResult.getStatus() > 6) {
            ToastUtil.showLong("工单已结算,请到工单列表重新结算后操作");
        } else {
            SpOrderItemAddListParam addParam = mOrderItemService.orderItemToParam(mSelectResultItems, hasAddItem());
            if (hasAddItem()) {
                // Marks the request as an increase when the order is already at status 2 or
                // higher.
                addParam.setHasIncrease(1);
            }
            if(whereType == 0){
            	//判断是否有需要提交的加项数据
                if (addParam == null || addParam.getListParam() == null || addParam.getListParam().size() <= 0) {
                    // 没有需要提交的加项数据时，直接跳转到工单页面
                    if (hasAddItem()) {
                        ErpMap.putValue("isAddBill", true);
                    } else {
                        ErpMap.putValue("isAddBill", false);
                    }
                    // With nothing to post, the screen goes straight to the summary with the same
                    // isAddBill flag that doUpdateOrderItem would set.
                    rightIn(new WorkOrderSummaryFragment(), 1);
                } else {
                    // On success, onReqSuccess passes the returned ids to doUpdateOrderItem.
                    updateOrderItemData(addParam);
                }
            }else if(whereType == 1){
                Intent intent = new Intent();
            	// The whole selection goes back under "defineCheck". The cast relies on the list
            	// being the ArrayList created in the field.
            	intent.putExtra("defineCheck", (Serializable)mSelectResultItems);
            	setResult(Activity.RESULT_OK, intent);
            	finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that none run against a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    private static class MyHandler extends Handler {
        private WeakReference<AddProjectHomeActivity> mWeakReference;

        public MyHandler(AddProjectHomeActivity fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            AddProjectHomeActivity fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case 0:
                        fragment.updateOrderInfo();
                        break;
                    // View ids double as message codes here; msg.obj must be the
                    // SpServiceItemResult to remove.
                    case R.id.txt_delete:
                        SpServiceItemResult item = (SpServiceItemResult) msg.obj;
                        doCardItemDelete(fragment, item);
                        break;
                    case R.id.confirmButton:
                        fragment.doAddItem();
                        break;
                }
            }
        }
    }
}
