/*
 * Lists workshop cars for one status; carStatus 2, 4 and 5 each pick a different list URL. The
 * screen supports pull-to-refresh, paged load-more, plate search, a category filter and a "related
 * to me" toggle. Each fresh query goes through getCarItemsLoad, which records its page, plate,
 * category and flag so load-more can repeat them for the next page; refresh and load-more send
 * through getCarItemsNoLoad instead. onReqSuccess uses isLoading to choose between appending a
 * page and replacing the list, so every path sets isLoading before it sends. Tapping a car writes
 * its VIN to SPUtil, copies its ids into BusinessOrderSingle and opens the check or status screen,
 * depending on carStatus.
 */
package com.pritalio.qxzst.erp.ui.fragment.workshop;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.BottomTrackListener;
import com.pritalio.qxzst.erp.model.workshop.OrderResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.workshop.CarListAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RepairCarListFragment extends TabFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fab_Btn)
    Button mFabBtn;

    private CarListAdapter mAdapter;
    /**
     * 0 or 1, sent as isMy; the floating button toggles it.
     */
    private Integer myFlag = 0;
    /**
     * True only while the pending reply is a load-more page; when false, the reply replaces the
     * list.
     */
    private boolean isLoading;
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Plate number, category and flag of the last fresh query; load-more repeats them.
     */
    private String queryPlateNo;
    private Integer queryParentItemNo;
    private Integer queryMyFlag = 0;
    /**
     * Runs the delayed refresh and load-more work; onPause clears it.
     */
    private Handler mHandlerPost = new Handler();
    /**
     * Set only by the one-argument constructor. With the no-argument constructor it stays 0, so
     * the no-repair URL is used and clicks open the status screen with itemIndex 0.
     */
    private int carStatus;

    @SuppressLint("ValidFragment")
    public RepairCarListFragment(int carStatus) {
        this.carStatus = carStatus;
    }

    public RepairCarListFragment() {
    }


    @Override
    public int setLayoutId() {
        return R.layout.t3_workshop_index_car_list;
    }

    @Override
    public void init() {
        initView();
    }


    private void initView() {
        initAdapter();
        setListener();
        // First load shows the loading indicator and asks for page 1 with no plate or category.
        getCarItemsLoad(1, null, null, myFlag);
    }

    private void initAdapter() {
        mFabBtn.setText("与我\n相关");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CarListAdapter(itemClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mRecyclerView.addOnScrollListener(new BottomTrackListener(mFabBtn));

    }

    /**
     * Passed to CarListAdapter but does nothing; row taps are handled by the listener set in
     * setListener.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs after Constans.DelayMillis. It always restarts at page 1 with the current
                // flag and no search filter.
                mHandlerPost.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // Removes any "no more data" footer left from an earlier end of list.
                        mAdapter.removeAllFooterView();
                        mSwipeRefreshLayout.setRefreshing(false);
                        // getCarItemsNoLoad records no query, so refresh clears the saved query
                        // itself; this lets later load-more calls continue the unfiltered list.
                        queryPlateNo = null;
                        queryParentItemNo = null;
                        queryMyFlag = myFlag;
                        getCarItemsNoLoad(pageIndex, null, null, myFlag);
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);


            }
        });

        // Load-more uses the same page size of 30 that getCarItemUrl sends.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mHandlerPost.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page advances inside the runnable, so a load-more cancelled by
                        // onPause does not skip a page. Setting isLoading to true makes the reply
                        // append. After a plate search, for example, this sends pageIndex=2 with
                        // the same plateNo and isMy=0.
                        pageIndex++;
                        isLoading = true;
                        getCarItemsNoLoad(pageIndex, queryPlateNo, queryParentItemNo, queryMyFlag);
                    }
                }, Constans.DelayMillis);

            }
        });

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                OrderResult mOrderResult = mAdapter.getData().get(i);
                SPUtil.writeSP("VIN", mOrderResult.getVin());
                cacheId(mOrderResult);
                // carStatus 5 opens the check tabs. Other values open the status screen, with
                // itemIndex 1 for status 4 and 0 for the rest.
                if (carStatus == 5) {
                    T3CarCheckMainTabFragment fragment = new T3CarCheckMainTabFragment();
                    rightIn(fragment, 2);
                } else {
                    if (carStatus == 4) {
                        ErpMap.putValue("itemIndex", 1);
                    } else {
                        ErpMap.putValue("itemIndex", 0);
                    }
                    T3CarItemStatusFragment fragment = new T3CarItemStatusFragment();
                    rightIn(fragment, 2);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels pending delayed refresh or load-more work so none of it runs while the fragment
        // is paused.
        mHandlerPost.removeCallbacksAndMessages(null);
    }

    /**
     * Copies the tapped order's ids, plate and interval code into the shared BusinessOrderSingle
     * receive result.
     */
    private void cacheId(OrderResult orderResult) {
        BusinessOrderSingle.getInstance().getReceiveResult().setCarUuid(orderResult.getCarUuid());
        BusinessOrderSingle.getInstance().getReceiveResult().setOwnerId(orderResult.getOwnerId());
        BusinessOrderSingle.getInstance().getReceiveResult().setOrderUuid(orderResult.getUuid());
        BusinessOrderSingle.getInstance().getReceiveResult().setPlateNo(orderResult.getPlateNo());
        BusinessOrderSingle.getInstance().getReceiveResult().setSpIntervalCode(orderResult.getSpIntervalCode());
    }


    /**
     * Sends without the loading indicator and records nothing, so the saved query for load-more
     * stays as it was.
     */
    private void getCarItemsNoLoad(int pageIndex, String plantNo, Integer parentItemNo, Integer myFlag) {
        addHttpReqNoLoad(AppHttpMethod.GET, getCarItemUrl(pageIndex, plantNo, parentItemNo, myFlag), OrderResult.class);
    }

    /**
     * Records the query so that later load-more calls repeat it with the next page.
     */
    private void getCarItemsLoad(int pageIndex, String plantNo, Integer parentItemNo, Integer myFlag) {
        this.pageIndex = pageIndex;
        queryPlateNo = plantNo;
        queryParentItemNo = parentItemNo;
        queryMyFlag = myFlag;
        addHttpReqLoad(AppHttpMethod.GET, getCarItemUrl(pageIndex, plantNo, parentItemNo, myFlag), OrderResult.class);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Any reply ends the pull-to-refresh spinner.
        mSwipeRefreshLayout.setRefreshing(false);
        List<OrderResult> mList = (List<OrderResult>) response;
        // In append mode, a non-empty page is added and load-more stays on. A null or empty page
        // turns load-more off and adds the "no more" footer.
        if (isLoading) {
            if (mList != null && mList.size() > 0) {
                mAdapter.addData(mList);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            if (mList != null && mList.size() > 0) {
                mAdapter.setNewData(mList);
            } else {
                // Setting an empty list, rather than keeping the old rows, lets the empty view
                // show for a query with no results.
                mAdapter.setNewData(new ArrayList<OrderResult>());
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Turns load-more off after any failure, whatever mode the request was in.
        mAdapter.notifyDataChangedAfterLoadMore(false);
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }

    private String getCarItemUrl(int pageIndex, String plantNo, Integer parentItemNo, Integer myFlag) {
        // Values other than 2, 4 and 5 keep this no-repair URL. For example, carStatus 4 with page
        // 2 and flag 1 gives workShop_car_repairing +
        // "&sort=receiveTime&sortFlag=1&pageIndex=2&pageSize=30&isMy=1". The plate and category
        // are appended only when they are non-null, with the plate added as given.
        String url = HttpServerConfig.workShop_car_no_repair + "&sort=receiveTime&sortFlag=1&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        if (carStatus == 2) {
            url = HttpServerConfig.workShop_car_no_repair + "&sort=receiveTime&sortFlag=1&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        } else if (carStatus == 4) {
            url = HttpServerConfig.workShop_car_repairing + "&sort=receiveTime&sortFlag=1&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        } else if (carStatus == 5) {
            url = HttpServerConfig.workShop_car_repaired + "&sort=receiveTime&sortFlag=1&pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        }
        if (myFlag != null) {
            url += ("&isMy=" + myFlag);
        }
        if (plantNo != null) {
            url += ("&plateNo=" + plantNo);
        }
        if (parentItemNo != null) {
            url += ("&parentItemNo=" + parentItemNo);
        }
        return url;
    }


    @Override
    public boolean updateFragmentUI(Object obj) {
        if (obj != null) {
            Message message = (Message) obj;
            switch (message.what) {
                case R.id.leftText1:
                    filterItem();
                    break;
                case R.id.rightImage1:
                    clickRightImg1Button();
                    break;
            }
        } else if (mAdapter != null) {
            // A page whose views are not made yet loads its list in init() instead.
            isLoading = false;
            getCarItemsLoad(1, null, null, myFlag);
        }
        return false;
    }


    protected void clickRightImg1Button() {
        T3DialogUtil.buildPlateNoSearchDialog(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // An Integer result asks for the other input route under request code
                // SAO_PLATENO, and any other result is used as the plate number.
                // doPhotoByAlbumCamera handles that code.
                if (obj instanceof Integer) {
                    // An Integer result from the dialog asks for input under SAO_PLATENO. Any
                    // other result is used as the plate text and sent with isMy=0, whatever the
                    // toggle shows.
                    requestActivityResult(SAO_PLATENO);
                } else {
                    isLoading = false;
                    getCarItemsLoad(1, obj.toString(), null, 0);
                }
                return null;
            }
        });
    }

    @Override
    protected void doPhotoByAlbumCamera(int requestCode, Object result) {
        // Results under other request codes are ignored.
        if (requestCode == SAO_PLATENO) {
            isLoading = false;
            getCarItemsLoad(1, result.toString(), null, 0);
        }
    }

    private void filterItem() {
        String[] content = ResourceUtils.getArray(R.array.itemParent);
        T3DialogUtil.buildStringArrayDialog(getHoldingActivity(), "选择分类", Arrays.asList(content), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dialog positions start at 0 and categories start at 1, so the first entry sends
                // parentItemNo=1.
                int parentItemNo = position + 1;
                isLoading = false;
                getCarItemsLoad(1, null, parentItemNo, 0);
            }
        });
    }

    @OnClick(R.id.fab_Btn)
    public void onClick() {
        // Switching the flag on dims the button to 0.6 alpha; switching it off restores it. Either
        // way, page 1 reloads with only the flag, dropping any plate or category filter.
        if (myFlag == 0) {
            myFlag = 1;
            mFabBtn.setAlpha(0.6f);
            MobclickAgent.onEvent(getActivity(), "MyCare_WorkShop");
        } else {
            myFlag = 0;
            mFabBtn.setAlpha(1.0f);
            mFabBtn.setText("与我\n相关");
        }
        isLoading = false;
        getCarItemsLoad(1, null, null, myFlag);
    }
}
