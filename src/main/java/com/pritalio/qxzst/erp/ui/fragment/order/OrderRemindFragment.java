/*
 * Shows a paged, searchable list of remind items for the order whose id is stored in preferences,
 * lets the user pick items with a day and mileage setting, and posts the picks. fetchItemInfo
 * sends a GET, and onReqSuccess either replaces the list or appends to it depending on isLoading.
 * Row buttons in both adapters post Messages to MyHandler, whose static helpers add to or remove
 * from mSelects and refresh the counts. mSelects is the shared selection used by the popup opened
 * from lyt_item_card and by btn_add, which POSTs it and on success moves to the work order
 * summary.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.remind.RemindAddParam;
import com.pritalio.qxzst.erp.model.remind.RemindAddResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.remind.OrderRemindAdapter;
import com.pritalio.qxzst.erp.ui.adapter.remind.OrderRemindDialogAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.preview.PreviewRemindDialog;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class OrderRemindFragment extends ToolBarFragment {

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.txt_project_count)
    TextView mTxtProjectCount;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.txt_select_num)
    TextView mTxtSelectNum;
    @BindView(R.id.lyt_bottom)
    FrameLayout mLytBottom;

    private OrderRemindAdapter mAdapter;
    /**
     * 1-based page number sent as pageIndex; search and refresh reset it to 1, and each load-more
     * request increments it.
     */
    private int pageIndex = 1;
    /**
     * Used both in the query string and in openLoadMore, so the page size the adapter expects
     * matches what the server is asked for.
     */
    private int pageSize = 30;
    /**
     * Null or empty means no querystr parameter is sent; the Enter key sets it and pull-to-refresh
     * clears it.
     */
    private String querystr;
    /**
     * True means the next item response is appended as another page; false means it replaces the
     * list. Only search and refresh set it back to false.
     */
    private boolean isLoading;
    private CustomPopupWindow mCustomPopupWindow;
    private OrderRemindDialogAdapter mAdapterDialog;
    /**
     * Items the user has confirmed in the remind dialog; it is also the main adapter's initial
     * data and is handed to the popup's adapter.
     */
    private List<RemindAddResult> mSelects = new ArrayList<>();
    /**
     * Created with the fragment so both adapters can be given it in setRecyclerView and
     * initBottomDialog.
     */
    private MyHandler mHandler = new MyHandler(this);

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order_remind;
    }

    @Override
    public void init() {
        // setRecyclerView must run before fetchItemInfo, since onReqSuccess writes into mAdapter.
        setMiddleTitle("提醒");
        initSearch();
        setRecyclerView();
        fetchItemInfo();
    }

    private void fetchItemInfo() {
        // Both path parts come from stored preferences. With pageIndex 2 the query ends
        // "?pageIndex=2&pageSize=30". The search text is appended URL-encoded, and only when it is
        // non-empty.
        String url = HttpServerConfig.service_item_all + SPUtil.readSP("ORDER_UUID") + "/" + SPUtil.readSP("INTERVAL_CODE") + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (!TextUtils.isEmpty(querystr)) {
            url = url + "&querystr=" + Uri.encode(querystr);
        }
        addHttpReqNoLoad(AppHttpMethod.GET, url, RemindAddResult.class);
    }

    private void fetchRemind(WeakHashMap<String, Object> param) {
        // The selections are posted to the REMIND_CAR_ADD prefix followed by the stored order
        // uuid; onReqSuccess recognises the reply by that prefix.
        String url = HttpServerConfig.REMIND_CAR_ADD + SPUtil.readSP("ORDER_UUID");
        addHttpReqLoad(AppHttpMethod.POST, url, param, null);
    }

    private void setRecyclerView() {
        mAdapter = new OrderRemindAdapter(mSelects);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getHoldingActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        setRecyclerViewListener();
    }

    /**
     * Enter starts a fresh search from page 1, clears the load-more footer and turns off append
     * mode, so results replace the list; returning true consumes the key.
     */
    private void initSearch() {
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean flag = false;
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    flag = true;
                    KeyBoardUtils.hideSysInput(getHoldingActivity(), mEdtSearch);
                    querystr = mEdtSearch.getText().toString();
                    pageIndex = 1;
                    mAdapter.removeAllFooterView();
                    isLoading = false;
                    fetchItemInfo();
                }
                return flag;
            }
        });
    }


    private void setRecyclerViewListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis the refresh reloads page 1 with no search text in
                // replace mode and stops the spinner without waiting for the response.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        pageIndex = 1;
                        querystr = "";
                        isLoading = false;
                        fetchItemInfo();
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
                // Load-more switches to append mode and asks for the next page; for example, after
                // page 1 shows 30 rows, scrolling to the end requests pageIndex=2 and adds its
                // rows below.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        isLoading = true;
                        pageIndex++;
                        fetchItemInfo();
                    }
                }, Constans.DelayMillis);

            }
        });
    }


    @SuppressLint("SetTextI18n")
    private void updateCardInfo() {
        // Both labels show the selection count; with three picks the first reads its prefix plus 3
        // and the second reads 3.
        mTxtSelectNum.setText("已选：" + mSelects.size());
        mTxtProjectCount.setText(mSelects.size() + "");
    }

    /**
     * Holds the fragment only weakly, so a pending message does not keep it alive; if the fragment
     * is already collected, the message is ignored.
     */
    private static class MyHandler extends Handler {

        private WeakReference<OrderRemindFragment> mWeakReference;

        public MyHandler(OrderRemindFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderRemindFragment fragment = mWeakReference.get();
            if (fragment != null) {
                // Adapters use the clicked view's id as msg.what and put the row's RemindAddResult
                // in msg.obj.
                switch (msg.what) {
                    case R.id.txt_delete:
                        RemindAddResult item = (RemindAddResult) msg.obj;
                        doCardItemDelete(fragment, item);
                        break;
                    case R.id.txt_remindFlag:
                        RemindAddResult data = (RemindAddResult) msg.obj;
                        showRemindDialog(fragment, data);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private static void showRemindDialog(final OrderRemindFragment fragment, final RemindAddResult data) {
        PreviewRemindDialog dialog = new PreviewRemindDialog(fragment.getHoldingActivity());
        dialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // The dialog reports an int array of days then kilometres; for example {90, 5000}
                // sets the label "90天 / 5000KM" and days 90 before the item joins mSelects. A null
                // result changes nothing.
                if (obj != null) {
                    int[] kmArray = (int[]) obj;
                    int dayMileage = kmArray[0];
                    int mileage = kmArray[1];
                    data.setDayRemind(dayMileage + "天 / " + mileage + "KM");
                    data.setDays(dayMileage);
                    fragment.mSelects.add(data);
                    fragment.updateCardInfo();
                    fragment.mAdapter.notifyDataSetChanged();
                }
                return null;
            }
        });
        dialog.show();
    }

    /**
     * Removes the item from mSelects and refreshes both lists and the counts; when the last pick
     * goes, the popup closes. mAdapterDialog and mCustomPopupWindow are assigned in the
     * lyt_item_card branch of onViewClicked.
     */
    private static void doCardItemDelete(final OrderRemindFragment fragment, final RemindAddResult item) {
        String no = item.getNo();
        fragment.mSelects.remove(item);
        fragment.mAdapter.notifyDataSetChanged();
        fragment.mAdapterDialog.notifyDataSetChanged();
        fragment.updateCardInfo();
        if (fragment.mSelects.size() == 0) {
            fragment.mCustomPopupWindow.dismiss();
        }
    }

    @OnClick({R.id.lyt_item_card, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lyt_item_card:
                if (mSelects == null || mSelects.isEmpty()) {
                    ToastUtil.showShort("请选择提醒项目");
                    return;
                }

                // The popup is rebuilt, with a new adapter, on every open, spans the full width
                // and dims the screen behind it with a translucent colour.
                View inflate = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dlg_item_select, null);
                mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(getHoldingActivity())
                        .setView(inflate)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setColorDrawable(new ColorDrawable(0x4d1b1b1b))
                        .create();
                initBottomDialog(inflate);
                int[] location = new int[2];
                mLytBottom.getLocationOnScreen(location);
                // With Gravity.BOTTOM, the y offset of mLytBottom's height raises the popup so it
                // sits just above the bottom bar instead of covering it.
                mCustomPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, mLytBottom.getHeight());

                break;
            case R.id.btn_add:
                if (mSelects == null || mSelects.isEmpty()) {
                    ToastUtil.showShort("请选择提醒项目");
                    return;
                }

                // Each selection becomes one parameter carrying its chosen days and item number,
                // and the list is sent under the key remindSources.
                List<RemindAddParam> paramList = new ArrayList<>();
                for (RemindAddResult result : mSelects) {
                    RemindAddParam param = new RemindAddParam();
                    param.setDays(result.getDays());
                    param.setItemNo(result.getNo());
                    paramList.add(param);
                }
                WeakHashMap<String, Object> map = new WeakHashMap<>();
                map.put("remindSources", paramList);
                fetchRemind(map);
                break;
        }

    }

    /**
     * The popup rows use the same handler as the main list, so a delete there goes through
     * doCardItemDelete and also updates the main list and counts.
     */
    private void initBottomDialog(View view) {

        mAdapterDialog = new OrderRemindDialogAdapter();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        recyclerView.setAdapter(mAdapterDialog);
        mAdapterDialog.setHandler(mHandler);
        recyclerView.addItemDecoration(new RecyclerViewDivider(getHoldingActivity(),
                LinearLayoutManager.HORIZONTAL));
        if (mSelects != null && mSelects.size() > 0) {
            mAdapterDialog.setNewData(mSelects);
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Replies are told apart by URL prefix, since the item URL carries the order path and
        // query after service_item_all.
        if (whatUrl.startsWith(HttpServerConfig.service_item_all)) {
            List<RemindAddResult> list = (List<RemindAddResult>) response;
            // In append mode, an empty or null page adds the no-more footer and tells the adapter
            // to stop loading more; in replace mode, an empty reply shows the empty view.
            if (isLoading) {
                if (list != null && list.size() > 0) {
                    mAdapter.addData(list);
                    mAdapter.notifyDataChangedAfterLoadMore(true);
                } else {
                    mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                    mAdapter.notifyDataChangedAfterLoadMore(false);
                }
            } else {
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(new ArrayList<RemindAddResult>());
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.REMIND_CAR_ADD)) {
            // Once the reminders are saved, the fragment moves on to the work order summary.
            leftIn(new WorkOrderSummaryFragment(),1);
        }
        // The base class still handles every reply, and its result is what is returned.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

}
