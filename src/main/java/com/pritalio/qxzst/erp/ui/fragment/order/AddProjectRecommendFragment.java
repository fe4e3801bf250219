/*
 * Lists the items recommended for the car and lets the user pick them into the selection list
 * shared with the parent screen, reporting each change to the parent handler with message 0.
 * Tapping a row either toggles it in the selection or, in add-item mode for a row not yet picked,
 * opens a reason dialog. Its own weak handler receives row and dialog events: capture, video
 * playback, reason confirm, detection-record delete and price edit. A price edit posts the new
 * price and, on success, writes it into the row and the matching selected item. A delete posts the
 * record id and then reloads the list.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CarOrderResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.model.rec.param.SpItemIntervalPriceParam;
import com.pritalio.qxzst.erp.service.android_service.OrderItemService;
import com.pritalio.qxzst.erp.ui.activity.VideoPlayerActivity;
import com.pritalio.qxzst.erp.ui.adapter.rec.AddProjectRecommendAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabLazyFragment;
import com.pritalio.qxzst.erp.ui.dialog.order.AddOrderItemReasonDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 推荐项目
 */
public class AddProjectRecommendFragment extends TabLazyFragment{
	@BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private AddProjectRecommendAdapter mAdapter;
    
    /**
     * Set by the parent from the order status. When true, tapping an unpicked row goes through the
     * reason dialog instead of a plain toggle.
     */
    public boolean isAddItem = false;
    /**
     * Replaced by the parent's shared list in the two-argument constructor, so adds and removes
     * here change what the parent shows and totals.
     */
    private List<SpServiceItemResult> mSelectResultItems = new ArrayList<>();
    private OrderItemService itemService = new OrderItemService();
    private AddOrderItemReasonDialog reasonDialog;
    private MyHandler mHandler = new MyHandler(this);
    private Handler mHandlerParent;
    /**
     * Set by the parent once the order loads; null before that.
     */
    public CarOrderResult mCarOrderResult;
    public AddProjectRecommendFragment() {
    }
    @SuppressLint("ValidFragment")
    public AddProjectRecommendFragment(List<SpServiceItemResult> selectResultItems, Handler handler) {
        mSelectResultItems = selectResultItems;
        mHandlerParent = handler;
    }
    @Override
    public int setLayoutId() {
        return R.layout.fragment_project_recommend;
    }

    @Override
    public void init() {
        // The adapter must exist before the fetch, because the reply is written with
        // mAdapter.setNewData.
        setRecyclerView();
        fetchRecommendItem();
    }

    
    private void fetchRecommendItem() {
    	// The car UUID is placed between the prefix and "/recommend/items", and onReqSuccess
    	// recognises the reply by that prefix.
    	String url = HttpServerConfig.PROJECT_RECOMMEND_ITEM + SPUtil.readSP("CAR_UUID")+"/recommend/items";
        addHttpReqNoLoad(AppHttpMethod.GET, url, SpServiceItemResult.class);
    }
    /**
     * 删除检测项目的弹框确定按钮
     */
    private void fetchRemindDelete(WeakHashMap<String, Long> map) {
        String url = HttpServerConfig.REMIND_DELEATE;
        // No reply type is given; success only triggers a reload of the list.
        addHttpReqNoLoad(AppHttpMethod.POST, url, map, null);
    }


    private void fetchItemPrice(SpItemIntervalPriceParam param) {
        // The reply is handled in onReqSuccess, which calls updatePrice.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.SET_ITEM_PRICE, param, null);
    }
    public AddProjectRecommendAdapter getAdapterAll() {
        return mAdapter;
    }
    private void setRecyclerView() {
        // The adapter works on the shared selection list and posts its row events to this
        // fragment's handler.
        mAdapter = new AddProjectRecommendAdapter(mSelectResultItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
            	SpServiceItemResult result = mAdapter.getData().get(i);
                //isAddItem(加项)
            	if (isAddItem && !mSelectResultItems.contains(result)) {
            		// Permission is checked against the order's rescue flag and receive id. The
            		// tapped row is stored in ErpMap under "addItem" before the dialog opens.
            		if(UserSingle.getInstance().increaseItemAble(mCarOrderResult.getIsRescue(),mCarOrderResult.getReceiveId())){
                        ErpMap.putValue("addItem", result);
                        showAddReasonDialog();
            		}else{
            			ToastUtil.showShort("您没有增项的权限");
            		}
                } else {
                	//判断用是否有添加项目的权限
                	if(mCarOrderResult != null && UserSingle.getInstance().addOrderItemAble(mCarOrderResult.getIsRescue(),mCarOrderResult.getReceiveId())){
                		//判断所选择的项目是否在mSelectResultItems中，如果不存在，则存入，否则在删除
                		if (!mSelectResultItems.contains(result)) {
    						// A toggle: a picked row is removed and an unpicked one is added.
    						// contains and remove use the item's equals.
    						mSelectResultItems.add(result);
    					} else {
    						mSelectResultItems.remove(result);
    					}
                	}else{
                		ToastUtil.showShort("您没有添加项目权限");
                	}
                    // The parent is told to recompute totals after every tap on this path,
                    // including a denied one.
                    mHandlerParent.sendEmptyMessage(0);
                    mAdapter.notifyDataSetChanged();
                }
            }
		});
    }
    
    /**
     * 点击增项后的dialog弹框
     */
    private void showAddReasonDialog() {
        // The dialog gets this fragment's handler, and it is kept in reasonDialog so that capture
        // and video results can be passed to it.
        reasonDialog = new AddOrderItemReasonDialog(getContext());
        //将handler传给AddOrderItemReasonDialog
        reasonDialog.setHandler(mHandler);
        if (reasonDialog.isShowing()) {
            reasonDialog.dismiss();
        } else {
            reasonDialog.show();
        }
    }
    @Override
    protected void doCaptureRecordData(String url, int type) {
        super.doCaptureRecordData(url, type);
        if (reasonDialog != null) {
            // Type 0 is a photo and 1 is a video; other types are ignored, as is any result when
            // no dialog exists.
            if (type == 0) {//照片
                reasonDialog.updateImg(url);
            } else if (type == 1) {//视频
                reasonDialog.updateVideo(url);
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code used by the img_Video case. The list is read back from ErpMap
        // under the same "videoList" key stored before launch.
        if (requestCode == 200) {
            List<String> mVideoList = (List<String>) ErpMap.getValue("videoList",false);
            if (reasonDialog != null) {
                reasonDialog.updateVideoList(mVideoList);
            }
        }
    }
    /**
     * Set to the adapter position by an itemPrice message. updatePrice and updateSelectItemPrice
     * index the data with it, so it must still point at the same row when the reply arrives.
     */
    private int updateItemPriceIndex = -1;
    /**
     * Kept from the request until success, so that the row gets exactly the value that was sent.
     */
    private BigDecimal updateItemPrice;
    private void updateItemPrice(double price) {
        if (updateItemPriceIndex == -1) return;
        SpItemIntervalPriceParam param = new SpItemIntervalPriceParam();
        param.setInterval(SPUtil.readSP("INTERVAL_CODE"));
        // BigDecimal.valueOf(double) uses the shortest decimal form of the double, so 0.1 stays
        // 0.1.
        updateItemPrice = BigDecimal.valueOf(price);
        param.setItemPrice(updateItemPrice);
        // The item number comes from the row at the stored position.
        param.setItemNo(mAdapter.getData().get(updateItemPriceIndex).getNo());
        fetchItemPrice(param);
    }
    /**
     * 修改价格成功后刷新数据
     */
    private void updatePrice() {
        ToastUtil.showShort("修改成功");
        // Both price and fee take the new value; for example, an input of "80" sets both to 80.0.
        mAdapter.getData().get(updateItemPriceIndex).setItemPrice(updateItemPrice);
        mAdapter.getData().get(updateItemPriceIndex).setItemFee(updateItemPrice);
        mAdapter.notifyDataSetChanged();
        updateSelectItemPrice();
    }
    /**
     * 修改价格成功后刷新价格
     */
    private void updateSelectItemPrice() {
        // The service updates the matching selected item, then message 0 makes the parent
        // recompute the total.
        itemService.updateItemPrice(mSelectResultItems, mAdapter.getData().get(updateItemPriceIndex));
        mHandlerParent.sendEmptyMessage(0);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.startsWith(HttpServerConfig.PROJECT_RECOMMEND_ITEM)) {
            List<SpServiceItemResult> list = (List<SpServiceItemResult>) response;
            // A null or empty reply still replaces the data with an empty list, so the empty view
            // shows instead of stale rows.
            if (list == null || list.isEmpty()) {
                mAdapter.setNewData(new ArrayList<SpServiceItemResult>());
            } else {
                mAdapter.setNewData(list);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.SET_ITEM_PRICE)) {
            updatePrice();
        } else if (whatUrl.startsWith(HttpServerConfig.REMIND_DELEATE)) {
            fetchRecommendItem();
        }
        // Every branch falls through to the base class's result.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
    @Override
    public boolean updateFragmentUI(Object obj) {
        // Called by the parent when this tab is selected, so rows reflect picks made in the other
        // tab.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
        return false;
    }
    /**
     * 防止内存泄漏的handler
     */
    private static class MyHandler extends Handler {
        private WeakReference<AddProjectRecommendFragment> mWeakReference;

        public MyHandler(AddProjectRecommendFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            AddProjectRecommendFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.iv_add:
                        fragment.startToCaptureRecordActivity();//调用拍照或录像功能
                        break;
                    case R.id.img_Video:
                        List<String> videoList = (List<String>) msg.obj;
                        ErpMap.putValue("videoList", videoList);
                        Intent intent = new Intent(fragment.mActivity, VideoPlayerActivity.class);
                        fragment.startActivityForResult(intent, 200);
                        break;
                    case R.id.rightButton:
                        // Adds msg.obj without a duplicate check; the tap path opens the reason
                        // dialog only for rows not yet picked.
                        fragment.mSelectResultItems.add((SpServiceItemResult) (msg.obj));
                        fragment.mHandlerParent.sendEmptyMessage(0);
                        fragment.mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.txt_delete:
                        SpServiceItemResult data = (SpServiceItemResult) msg.obj;
                        doDeleteRemind(fragment, data);
                        break;
                    case R.id.itemPrice:
                        if(UserSingle.getInstance().modifyPriceAble()){
                            // msg.obj carries the row position as a boxed int.
                            fragment.updateItemPriceIndex = (int) msg.obj;
                            fragment.showPriceDialog();
                        }else{
                            ToastUtil.showShort("您没有修改价格的权限");
                        }
                        break;
                }
            }
        }
    }

    private void showPriceDialog() {
        new MaterialDialog.Builder(getHoldingActivity())
                .title(mAdapter.getData().get(updateItemPriceIndex).getName())
                .content("工时费")
                .inputType(InputType.TYPE_CLASS_PHONE)
                .input("输入工时费", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String str = input.toString();
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                double price = Double.parseDouble(str);
                                updateItemPrice(price);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                ToastUtil.showShort("请输入正确的价格");
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 跳删除的dialog效果
     * @param fragment
     * @param data
     */
    private static void doDeleteRemind(AddProjectRecommendFragment fragment, SpServiceItemResult data) {
        Long remindSourceId = data.getSpRemindSourceId();//代表智检的编号Id
        WeakHashMap<String, Long> map = new WeakHashMap<>();
        // The record id is sent as the request body under "remindSourceId".
        map.put("remindSourceId", remindSourceId);
        new MaterialDialog.Builder(fragment.getHoldingActivity())
                .content("确认删除'" + data.getName() + "'的检测记录?")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    	// Only the positive button posts the delete; the negative button just
                    	// closes the dialog.
                    	fragment.fetchRemindDelete(map);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
