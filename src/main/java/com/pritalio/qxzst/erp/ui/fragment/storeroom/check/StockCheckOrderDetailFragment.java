/*
 * Shows the paged detail lines of one stock-check order and lets the user edit them while the
 * order is in progress. The order id, status and memo arrive as arguments. pageIndex, isLoading
 * and isChangeSelect are shared by every fetch path, whether pull-to-refresh, load-more, the
 * changed-only filter or a reload after an edit. onReqSuccess routes each response by URL and HTTP
 * method. A GET returns a page of rows, which is appended or replaced depending on isLoading. A
 * POST, such as a delete or memo update, reloads page 1. Generating the profit/loss detail posts
 * to the order's own URL, marks the order completed (status 2) and hides the editing controls.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.check;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.storeroom.SpInventoryDetlParam;
import com.pritalio.qxzst.erp.model.storeroom.SpInventoryParam;
import com.pritalio.qxzst.erp.model.storeroom.StockCheckOrderDetail;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.storeroom.StockCheckOrderDetailAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.stock.StockCheckAddNoTipsDialog;
import com.pritalio.qxzst.erp.ui.dialog.stock.StockCheckModifyStockDialog;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc: 盘点明细Fragment
 */
public class StockCheckOrderDetailFragment extends ContainerFragment {
    private static final String INVENTORY_ID = "INVENTORY_ID";
    private static final String STATUS = "STATUS";
    private static final String MEMO = "MEMO";
    private Integer inventoryId;
    private StockCheckOrderDetailAdapter mAdapter;
    /**
     * True means the next GET response is appended as a further page, and false means it replaces
     * the whole list.
     */
    private boolean isLoading;
    /**
     * One-based page number. It is reset to 1 on refresh, on filter change and after every
     * successful POST.
     */
    private int pageIndex = 1;
    /**
     * The same value goes into the request URL and into the adapter's load-more setup.
     */
    private int pageSize = 30;
    /**
     * When set, paged requests add blChange=1 so that only changed rows are returned.
     */
    private boolean isChangeSelect;
    private Integer status;//状态,1进行中2已完成
    private String memo;//备注
    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.txt_right)
    TextView mTxtRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.img_changeSelect)
    ImageView mImgChangeSelect;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lyt_bottom)
    LinearLayout mLytBottom;
    @BindView(R.id.txt_remark)
    TextView mTxtRemark;
    /**
     * Receives row clicks from the adapter: msg.what is the clicked view id and msg.obj is the
     * row's StockCheckOrderDetail.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Remembered so that responses and failures of the profit/loss request can be recognised by
     * exact URL match. It stays null until that request is first sent.
     */
    private String urlProfitLoss;

    /**
     * Fixes status at 1 and leaves MEMO unset, so initView reads a null memo. inventoryId is
     * unboxed by putInt and must not be null.
     */
    public static StockCheckOrderDetailFragment newInstance(Integer inventoryId) {
        StockCheckOrderDetailFragment fragment = new StockCheckOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INVENTORY_ID, inventoryId);
        bundle.putInt(STATUS, 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both inventoryId and status are unboxed by putInt, so neither may be null.
     */
    public static StockCheckOrderDetailFragment newInstance(Integer inventoryId, Integer status, String memo) {
        StockCheckOrderDetailFragment fragment = new StockCheckOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(INVENTORY_ID, inventoryId);
        bundle.putInt(STATUS, status);
        bundle.putString(MEMO, memo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_order_detail, null);
        mUnbinder = ButterKnife.bind(this, view);
        // initView runs before initRecyclerView because the first fetch needs inventoryId, and the
        // adapter needs status, both read from the arguments.
        initView();
        initRecyclerView();
        return view;
    }

    private void initView() {
        mTxtMiddleTitle.setText("盘点明细");
        mTxtRight.setText("添加配件");
        mTxtRight.setVisibility(View.VISIBLE);
        if (null != getArguments()) {
            inventoryId = getArguments().getInt(INVENTORY_ID);
            status = getArguments().getInt(STATUS);
            memo = getArguments().getString(MEMO);
            mTxtRemark.setText(memo);
            // Status 2 makes the screen read-only: the bottom bar and add button are hidden, and
            // the remark cannot be clicked and is shown only if the memo is non-empty. Any other
            // status, such as 1, keeps everything editable.
            if (status == 2) {
                mLytBottom.setVisibility(View.GONE);
                mTxtRight.setVisibility(View.GONE);
                mTxtRemark.setClickable(false);
                if (!TextUtils.isEmpty(memo)) {
                    mTxtRemark.setVisibility(View.VISIBLE);
                } else {
                    mTxtRemark.setVisibility(View.GONE);
                }
            } else {
                mLytBottom.setVisibility(View.VISIBLE);
                mTxtRight.setVisibility(View.VISIBLE);
                mTxtRemark.setClickable(true);
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new StockCheckOrderDetailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The handler is attached before the first fetch, so rows bound from the first page can
        // already dispatch clicks.
        mAdapter.setHandler(mHandler);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        setListener();

        //获取盘点记录数据
        fetchCheckOrderDetailData(true);
    }

    private void setListener() {
        //列表下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis it resets paging, clears the footer and refetches
                // page 1 without a loading dialog. The changed-only filter still applies if it is
                // on.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        mSwipeRefreshLayout.setRefreshing(false);
                        //remove footView,显示加载更多
                        mAdapter.removeAllFooterView();
                        fetchCheckOrderDetailData(false);

                    }
                }, Constans.DelayMillis);
            }
        });
        //列表加载更多
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is advanced before the request. After a first page of 30
                        // rows, for example, this asks for pageIndex=2, and isLoading makes the
                        // response append.
                        pageIndex++;
                        isLoading = true;
                        //获取记录数据
                        fetchCheckOrderDetailData(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        //设置列表Item点击监听
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }


    /**
     * 获取盘点记录数据
     */
    private void fetchCheckOrderDetailData(boolean isShowLoading) {
        // The URL is built from the current paging state. For example, order 12 on page 2 with the
        // filter on gives STOCK_CHECK_ORDER + "/12/detl?pageIndex=2&pageSize=30&blChange=1".
        // isShowLoading only chooses between the request variant with a loading indicator and the
        // one without.
        StringBuilder sb = new StringBuilder();
        sb.append(HttpServerConfig.STOCK_CHECK_ORDER)
                .append("/")
                .append(inventoryId)
                .append("/detl")
                .append("?pageIndex=").append(pageIndex)
                .append("&pageSize=").append(pageSize);
        if (isChangeSelect) {
            sb.append("&blChange=").append(1);
        }
        //盘点单详情
        String url = sb.toString();
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, StockCheckOrderDetail.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, StockCheckOrderDetail.class);
        }
    }

    /**
     * 获取盘点记录数据
     */
    private void fetchCheckOrderDetailData(Integer blChange) {
        // This overload resets paging itself and always uses the loading variant. blChange is
        // unboxed and must not be null. Only the value 1 adds the filter, so passing 0 fetches
        // every row.
        isLoading = false;
        pageIndex = 1;
        StringBuilder sb = new StringBuilder();
        sb.append(HttpServerConfig.STOCK_CHECK_ORDER)
                .append("/")
                .append(inventoryId)
                .append("/detl")
                .append("?pageIndex=").append(pageIndex)
                .append("&pageSize=").append(pageSize);
        if (1 == blChange) {
            sb.append("&blChange=").append(blChange);
        }
        //盘点单详情
        String url = sb.toString();
        addHttpReqLoad(AppHttpMethod.GET, url, StockCheckOrderDetail.class);
    }

    /**
     * 库存修改参数上传
     */
    private void handlePartsParamUpload(SpInventoryParam param) {
        // Deletes and memo changes both post to the base order URL. Their success goes through the
        // POST branch of onReqSuccess, which reloads page 1.
        String url = HttpServerConfig.STOCK_CHECK_ORDER;
        addHttpReqLoad(AppHttpMethod.POST, url, param, new HashMap<String, Object>());
    }

    /**
     * 生成盈亏明细
     */
    private void handleProfitAndLossOrder() {
        // This URL also starts with STOCK_CHECK_ORDER, which is why onReqSuccess compares against
        // it before the prefix check.
        urlProfitLoss = HttpServerConfig.STOCK_CHECK_ORDER + "/" + inventoryId;
        addHttpReqLoad(AppHttpMethod.POST, urlProfitLoss, new HashMap<String, Object>());
    }

    /**
     * 弹出调整库存dlg
     */
    private void showCheckModifyDialog(final StockCheckOrderDetail data) {
        final StockCheckModifyStockDialog dlg = new StockCheckModifyStockDialog(data, inventoryId);
        // After the dialog reports a change, the list reloads from page 1. With the filter on,
        // this goes through the Integer overload so that blChange=1 is kept.
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                //刷新记录数据:变动过-获取变动数据
                if (isChangeSelect) {
                    fetchCheckOrderDetailData(1);
                } else {
                    pageIndex = 1;
                    isLoading = false;
                    fetchCheckOrderDetailData(true);
                }
                return null;
            }
        });
        dlg.show();
    }

    /**
     * 删除配件
     */
    private void doDeleteParts(final StockCheckOrderDetail data) {
        String confirmMsg = "确定删除配件" + data.getPartName() + "？ 删除后不可恢复哦~";
        T3DialogUtil.buildAlertDialog(getHoldingActivity(), confirmMsg, new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // The callback receives the id of the clicked button, and only dialog_confirm goes
                // on to send a single detail marked with blDel=1.
                if (null != obj) {
                    Integer id = (Integer) obj;
                    if (null != id && R.id.dialog_confirm == id) {
                        SpInventoryParam param = new SpInventoryParam();
                        param.setInventoryId(inventoryId);
                        List<SpInventoryDetlParam> detlParamList = new ArrayList<>();
                        SpInventoryDetlParam detlParam = new SpInventoryDetlParam();
                        detlParam.setInventoryDetlId(data.getInventoryDetlId());
                        detlParam.setPartId(data.getPartId());
                        detlParam.setBlDel(1);
                        detlParamList.add(detlParam);
                        param.setInventoryDetls(detlParamList);
                        //盘点单，配件删除
                        handlePartsParamUpload(param);
                    }
                }
                return null;
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // This must stay ahead of the startsWith branch, because the profit/loss URL shares the
        // same prefix and would otherwise be handled as an ordinary POST. On success the local
        // status becomes 2, the list reloads, and the editing controls are hidden as in initView.
        if (whatUrl.equals(urlProfitLoss)) {
            ToastUtil.showShort("盈亏明细已生成");
            status = 2;
            //刷新记录数据
            pageIndex = 1;
            isLoading = false;
            fetchCheckOrderDetailData(true);
            mLytBottom.setVisibility(View.GONE);
            mTxtRight.setVisibility(View.GONE);
            mTxtRemark.setClickable(false);
        } else if (whatUrl.startsWith(HttpServerConfig.STOCK_CHECK_ORDER)) {
            if (AppHttpMethod.GET == httpMethod) {
                // A GET on this prefix is treated as a page of detail rows. The unchecked cast
                // assumes the base class parsed the response into a List.
                List list = (List) response;
                doCheckOrderDetailData(list);
            } else if (AppHttpMethod.POST == httpMethod) {
                //刷新记录数据
                pageIndex = 1;
                isLoading = false;
                fetchCheckOrderDetailData(true);
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * In load-more mode, a non-empty page is appended. An empty page stops further loading and
     * adds the "no more" footer. Otherwise the list is replaced, and an empty result clears it so
     * the empty view shows. Status is pushed to the adapter after every response so that rows
     * reflect the current read-only state.
     */
    private void doCheckOrderDetailData(List<StockCheckOrderDetail> response) {
        List<StockCheckOrderDetail> list = response;
        if (isLoading) {
            if (null != list && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            if (null != list && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(new ArrayList<StockCheckOrderDetail>());
            }
        }
        mAdapter.setStatus(status);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        // A 400 from the profit/loss request shows the server message in a dialog whose callback
        // reloads page 1. Returning true marks the failure as handled. All other failures go to
        // the base class.
        if (whatUrl.equals(urlProfitLoss) && code == 400) {
            StockCheckAddNoTipsDialog dlg = new StockCheckAddNoTipsDialog(getHoldingActivity(), message);
            dlg.setCallBack(new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {
                    //刷新记录数据
                    pageIndex = 1;
                    isLoading = false;
                    fetchCheckOrderDetailData(true);
                    return null;
                }
            });
            dlg.show();
            return true;
        }
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    @OnClick({R.id.img_back, R.id.lyt_changeSelect, R.id.txt_profitLossNo, R.id.txt_right, R.id.txt_remark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                returnBack();
                break;
            case R.id.lyt_changeSelect:
                // Toggles the changed-only filter and its checkbox image. The Integer overload
                // then restarts the list at page 1 with or without blChange.
                if (!isChangeSelect) {
                    isChangeSelect = true;
                    ViewUtil.showImg(mImgChangeSelect, R.drawable.t4_yuyue_xuanzhong);
                    fetchCheckOrderDetailData(1);//变动过-获取变动数据
                } else {
                    isChangeSelect = false;
                    ViewUtil.showImg(mImgChangeSelect, R.drawable.t4_yuyue_weixuanzhong);
                    fetchCheckOrderDetailData(0);
                }
                break;
            case R.id.txt_profitLossNo:
                handleProfitAndLossOrder();
                break;
            case R.id.txt_remark://盘点单备注
                T3DialogUtil.buildRemarkInputDialog("盘点单备注", mTxtRemark.getText().toString(), new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        //盘点单备注
                        String remark = (String) obj;
                        // The remark text is updated on screen before the request is sent. A
                        // successful POST then reloads page 1 through onReqSuccess.
                        mTxtRemark.setText(remark);
                        SpInventoryParam param = new SpInventoryParam();
                        param.setInventoryId(inventoryId);
                        param.setMemo(remark);
                        String url = HttpServerConfig.STOCK_CHECK_ORDER;
                        addHttpReqLoad(AppHttpMethod.POST, url, param, new HashMap<String, Object>());
                        return null;
                    }
                });
                break;
            case R.id.txt_right:
                //添加配件,跳转到配件选择页面
                ErpMap.putValue("Check_InventoryId", inventoryId);
                rightIn(new StockCheckSelectPartsActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Turns adapter row messages into dialogs. A message for the real-stock field opens the stock
     * adjustment dialog, a delete message asks for confirmation, and any other what value is
     * ignored. msg.obj is cast before the null check on the fragment, so it must be a
     * StockCheckOrderDetail or null.
     */
    private class MyHandler extends Handler {
        private WeakReference<StockCheckOrderDetailFragment> weakReference;

        public MyHandler(StockCheckOrderDetailFragment frg) {
            weakReference = new WeakReference<>(frg);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            StockCheckOrderDetailFragment fragment = weakReference.get();
            StockCheckOrderDetail data = (StockCheckOrderDetail) msg.obj;
            if (null != fragment) {
                switch (msg.what) {
                    case R.id.txt_realStockNum:
                        showCheckModifyDialog(data);
                        break;
                    case R.id.txt_delete:
                        doDeleteParts(data);
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
