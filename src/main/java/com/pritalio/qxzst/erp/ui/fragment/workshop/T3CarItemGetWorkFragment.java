/*
 * Lists an order's repair items that are waiting to be taken, lets the user pick some, and posts
 * the picked ones to the take endpoint. init builds the header and adapter and issues a GET keyed
 * by the ORDER_UUID stored through SPUtil. onReqSuccess sends that reply to handleGetAllocate,
 * which fills the list and may preselect everything; a successful take switches the parent status
 * fragment and reloads the list. Row taps, the select-all checkbox and preData all share
 * selectedItems, and isClearAll stops the checkbox listener from wiping a selection the code has
 * just narrowed.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.model.workshop.RepairResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.workshop.T3GetWorkItemAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.dialog.guide.workshop.GuideShopTipsDialog;
import com.pritalio.qxzst.erp.ui.dialog.workshop.T3PartDetailDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.VoicePlayingManager;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class T3CarItemGetWorkFragment extends TabFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.allCheckButton)
    CheckBox allCheckButton;
    @BindView(R.id.takeItemButton)
    Button takeItemButton;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private RepairResult repairResult;

    private T3GetWorkItemAdapter mAdapter;
    /**
     * Items picked for taking, in pick order. The same list instance goes to the adapter's
     * constructor, and changes made here are followed by notifyDataSetChanged or setNewData.
     */
    private List<RepairItemResult> selectedItems = new ArrayList<>();

    // 取消全选框
    private boolean isClearAll = true;


    /**
     * MyHandler holds the fragment only weakly, so queued part-detail messages do not keep it
     * alive, and onDestroy drops any that remain.
     */
    private MyHandler mHandler = new MyHandler(this);

    ImageView troubleVioces;
    TextView tv_wordDescribe;
    TextView tv_showAll;


    /**
     * Parent status fragment, set only by the two-argument constructor. After a take it gets
     * selectFragment(1), and it gets updateInCreaseMiddleText when the order reports hasIncrease
     * == 1.
     */
    T3CarItemStatusFragment stausFragment;
    /**
     * Receives the fault-voice list as a what=0 message when the voice icon in the header is
     * tapped.
     */
    private Handler mHandlerVoice;


    private List<String> mVoiceList;//故障语音


    public T3CarItemGetWorkFragment() {

    }

    /**
     * Supplies the parent fragment and voice handler; the no-argument constructor leaves both
     * null.
     */
    @SuppressLint("ValidFragment")
    public T3CarItemGetWorkFragment(T3CarItemStatusFragment stausFragment, Handler handler) {
        this.stausFragment = stausFragment;
        mHandlerVoice = handler;
    }


    @Override
    public int setLayoutId() {
        return R.layout.t3_workshop_wait_get_work;
    }

    @Override
    public void init() {
        // The header is inflated without a parent because init(View) hands it to the adapter with
        // addHeaderView rather than to a layout.
        View headView = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.t3_common_trouble, null);
        init(headView);
        // Shows the guide dialog 500 ms after init, and only while guides are enabled and the
        // isShowShopGanger flag is unset; setting that flag afterwards keeps it from showing
        // again.
        UIUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowShopGanger")){
                    String content = "待领工时，前台接待完成后，没有选择维修技师派工，此时车辆维修项目的状态就是待领工，技师可以在此处领工";
                    GuideShopTipsDialog dlg = new GuideShopTipsDialog(getHoldingActivity(), content);
                    dlg.setCallBack(new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            return null;
                        }
                    });
                    dlg.show();
                    GuidePreference.setAppFlag("isShowShopGanger",true);
                }
            }
        },500);
    }

    @Override
    public boolean updateFragmentUI(Object obj) {
        // Every UI update from the tab host refetches the items and returns false.
        getCarItemsDetail();
        return false;
    }

    private void init(View headView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));

        allCheckButton.setOnCheckedChangeListener(checkedChangeListener);

        mAdapter = new T3GetWorkItemAdapter(selectedItems);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        mAdapter.openLoadAnimation(2);
        mAdapter.addHeaderView(headView);
        initHeadView(headView);
        // The first fetch runs after initHeadView because the reply handler writes into the
        // header's views.
        getCarItemsDetail();

        initLisviewListener();
    }

    private void initHeadView(View headView) {
        tv_wordDescribe = (TextView) headView.findViewById(R.id.tv_wordDescribe);
        tv_showAll = (TextView) headView.findViewById(R.id.tv_showAll);
        troubleVioces = (ImageView) headView.findViewById(R.id.troubleVioces);
        troubleVioces.setOnClickListener(clickListener);
        tv_showAll.setOnClickListener(clickListener);

    }

    private void initLisviewListener() {
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                RepairItemResult itemResult = mAdapter.getData().get(i);
                if (selectedItems.contains(itemResult)) {
                    selectedItems.remove(itemResult);
                    if (selectedItems.size() == 0) {
                        allCheckButton.setChecked(false);
                    }
                } else {
                    selectedItems.add(itemResult);
                }
                // Clearing isClearAll before setChecked tells the checkbox listener to keep the
                // narrowed selection. For example, with three rows all picked, tapping one leaves
                // two; 2 != 3 unchecks the box, and the listener keeps the two instead of emptying
                // the list.
                isClearAll = false;
                if (selectedItems.size() == mAdapter.getData().size()) {
                    allCheckButton.setChecked(true);
                } else {
                    allCheckButton.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh uses the no-load request variant and stops the spinner at once,
                // without waiting for the reply.
                getCarItemsDetailNoLoad();
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void initButton() {
        // Called only when the reply carries an order. An empty trouble text shows the placeholder
        // and hides the show-all toggle.
        if (TextUtils.isEmpty(repairResult.getOrder().getTrouble())) {
            tv_wordDescribe.setText("无");
            tv_showAll.setVisibility(View.GONE);
        } else {
            tv_wordDescribe.setText(repairResult.getOrder().getTrouble());
            tv_showAll.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(repairResult.getOrder().getTroubleVoice())) {
            troubleVioces.setVisibility(View.VISIBLE);//故障语音
            // The list returned by downVoice is kept for the voice icon's click handler.
            mVoiceList = VoicePlayingManager.getInstance().downVoice(repairResult.getOrder().getTroubleVoice());
        } else {
            troubleVioces.setVisibility(View.GONE);//故障语音
        }
    }

    private void getCarItemsDetail() {
        // The order uuid is appended to the base URL, which is why onReqSuccess matches this reply
        // by prefix.
        String url = HttpServerConfig.workShop_car_no_repair_item + "uuid=" + SPUtil.readSP("ORDER_UUID");
        addHttpReqLoad(AppHttpMethod.GET, url, new RepairResult());
    }

    private void getCarItemsDetailNoLoad() {
        String url = HttpServerConfig.workShop_car_no_repair_item + "uuid=" + SPUtil.readSP("ORDER_UUID");
        addHttpReqNoLoad(AppHttpMethod.GET, url, new RepairResult());
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // GET replies carry the query string, so they are matched with startsWith; the take POST
        // uses the bare URL and is matched with equals.
        if (whatUrl.startsWith(HttpServerConfig.workShop_car_no_repair_item)) {
            if (httpMethod == AppHttpMethod.GET) {
                handleGetAllocate((RepairResult) response);
            }
        } else if (HttpServerConfig.workShop_take.equals(whatUrl)) {
            // After a successful take, the parent switches tabs and this list reloads, so taken
            // items drop out.
            stausFragment.selectFragment(1);
            getCarItemsDetail();
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @OnClick({R.id.takeItemButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.takeItemButton:
                // Permission depends on the loaded order's rescue flag and receiver id, so before
                // the first reply arrives the button always shows the no-permission toast.
                if(null != repairResult && null != repairResult.getOrder() && UserSingle.getInstance().takeWorkAble(repairResult.getOrder().getIsRescue(),repairResult.getOrder().getReceiveId())){
                    takeItems();
                }else{
                    ToastUtil.showShort("没有领工的权限");
                }
                break;
        }
    }

    private boolean isParentItemNo = false;

    private void takeItems() {
        // With nothing picked, no request is sent.
        if (selectedItems.size() == 0) {
            ToastUtil.showShort("请选择要领走的项目");
        } else {
            MobclickAgent.onEvent(getActivity(), "foreman");
            Map<String, Object> map = preData();
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.workShop_take, map, null);
        }
    }

    private Map<String, Object> preData() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderUuid", SPUtil.readSP("ORDER_UUID"));
        // The ids and names go out as parallel arrays in pick order: index i of both refers to the
        // same item.
        Integer[] id = new Integer[selectedItems.size()];
        String[] spOrderItemNames = new String[selectedItems.size()];
        for (int i = 0; i < selectedItems.size(); i++) {
            id[i] = selectedItems.get(i).getId();
            spOrderItemNames[i] = selectedItems.get(i).getItemName();
        }
        map.put("spOrderItemIds", id);
        map.put("spOrderItemNames", spOrderItemNames);
        return map;
    }

    private void handleGetAllocate(RepairResult result) {

        repairResult = result;
        // Selection is reset on every load so that items from a previous reply are never posted.
        selectedItems.clear();
        if (null != repairResult && null != repairResult.getOrder()) {
            initButton();
        }
        if (null == repairResult || null == repairResult.getOrderItems() || repairResult.getOrderItems().size() <= 0) {
            mAdapter.setNewData(new ArrayList<RepairItemResult>());
            mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
            // This setChecked(false) runs with isClearAll normally true, so if the box was checked
            // the listener clears the selection too.
            allCheckButton.setChecked(false);
        } else {
            mAdapter.setNewData(repairResult.getOrderItems());

            // All items are preselected only when every non-null parentItemNo equals the first
            // item's. For example, 1,1,null gets preselected, while 1,2 leaves nothing selected.
            // isParentItemNo is reset on every load.
            isParentItemNo = false;
            Integer firstParentItemNo = repairResult.getOrderItems().get(0).getParentItemNo();
            for (RepairItemResult itemResult : repairResult.getOrderItems()) {
                if(null != firstParentItemNo && null != itemResult.getParentItemNo() && firstParentItemNo.intValue() != itemResult.getParentItemNo().intValue()){
                    isParentItemNo = true;
                    break;
                }
            }
            if(!isParentItemNo){
                selectedItems.addAll(repairResult.getOrderItems());
                // If the box changes state, the listener replaces the selection with the adapter's
                // data, which after setNewData is the same items. If it was already checked, no
                // callback fires and the addAll above stands.
                allCheckButton.setChecked(true);
            } else {
                allCheckButton.setChecked(false);
            }
        }
        // hasIncrease is an Integer, so it is null-checked before the comparison unboxes it.
        if (null != repairResult && null != repairResult.getOrder() && null != repairResult.getOrder().getHasIncrease() && repairResult.getOrder().getHasIncrease() == 1) {
            stausFragment.updateInCreaseMiddleText();
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.troubleVioces:
                    //故障语音
                    if(null != mVoiceList && mVoiceList.size() > 0){
                        // The voice list travels as message what=0 to the handler supplied by the
                        // parent.
                        Message message = Message.obtain();
                        message.what = 0;
                        message.obj = mVoiceList;
                        mHandlerVoice.sendMessage(message);
                    }
                    break;
                case R.id.tv_showAll:
                    // Toggles between a two-line ellipsized description and an expanded one capped
                    // at 100 lines.
                    if (isShowAll) {
                        isShowAll = false;
                        tv_showAll.setText("显示全部");
                        tv_wordDescribe.setEllipsize(TextUtils.TruncateAt.END);
                        tv_wordDescribe.setMaxLines(2);
                    } else {
                        isShowAll = true;
                        tv_showAll.setText("关闭");
                        tv_wordDescribe.setEllipsize(null);
                        tv_wordDescribe.setMaxLines(100);
                    }
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Starts false, so the first tap on show-all expands the text.
     */
    private boolean isShowAll;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending part-detail messages so that none opens a dialog after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private static class MyHandler extends Handler {

        private WeakReference<T3CarItemGetWorkFragment> mWeakReference;

        public MyHandler(T3CarItemGetWorkFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            T3CarItemGetWorkFragment fragment = mWeakReference.get();
            if (null != fragment) {
                // msg.what is not checked: every message is treated as a RepairItemResult. The
                // adapter receives this handler in init(View), and the item's parts are shown in a
                // dialog.
                RepairItemResult item = (RepairItemResult) msg.obj;
                T3PartDetailDialog dialog = new T3PartDetailDialog(fragment.getHoldingActivity(),item.getOrderItemParts());
                dialog.show();
            }
        }
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking the box selects every adapter row. Unchecking clears the selection only
            // when isClearAll is true, that is, when the change did not come from the row-tap path
            // that set it false. The flag is then restored to true for the next change.
            if (isChecked) {
                selectedItems.clear();
                selectedItems.addAll(mAdapter.getData());
            } else {
                if (isClearAll) {
                    selectedItems.clear();
                }
            }
            isClearAll = true;
            mAdapter.notifyDataSetChanged();
        }
    };

}
