/*
 * Lists the user's custom car models page by page from CAR_MODEL_DEFINE. Each page is sorted by
 * the pinyin initial of the brand, and a side letter bar jumps to the first match. Three shared
 * fields decide whether a response replaces the list or appends to it: pageIndex, isLoading and
 * searchKey. Pull-to-refresh, a search through updateFragmentUI, and a finished delete all reset
 * to page 1; load-more raises pageIndex and sets isLoading. A tapped row becomes a
 * brand/serial/model list sent to the host's handler with what 0. The adapter's more-sign reaches
 * the inner MyHandler, which asks for confirmation and then sends a DELETE.
 */
package com.pritalio.qxzst.erp.ui.fragment.models;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.CarTypePojo;
import com.pritalio.qxzst.erp.model.PinyinComparator;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.models.DefineModelsAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.view.WaveSideBar;
import com.pritalio.qxzst.erp.util.CharacterParser;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义车型fragment
 */
public class DefinedModelsFragment extends TabMenuFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.sideBar)
    WaveSideBar mSideBar;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private DefineModelsAdapter mAdapter;

    /**
     * This is the 1-based page number placed in the list URL. Refresh, search and delete set it
     * back to 1; load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private String searchKey;
    /**
     * True only after a load-more request. handleCarModel reads it to choose append over replace,
     * and every reset path clears it.
     */
    private boolean isLoading;
    /**
     * Set only by the one-argument constructor. Row selections are sent to it.
     */
    private Handler mHandler;

    public DefinedModelsFragment() {

    }

    /**
     * Android recreates fragments through the empty constructor, so the lint check against this
     * one-argument constructor is suppressed.
     */
    @SuppressLint("ValidFragment")
    public DefinedModelsFragment(Handler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_defined_models, null, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    //初始化view
    private void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        initRecyclerView();
        // The first page is requested with the loading indicator. The adapter already exists at
        // this point, because initRecyclerView ran first and setListener needs it.
        getCarBrands(true);
        setListener();
        setSideBarListener();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, 0));
        mAdapter = new DefineModelsAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The adapter sends its delete taps to mHandlerDefine. That field is set during
        // construction, so it is not null here.
        mAdapter.setHandler(mHandlerDefine);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
    }

    private void setSideBarListener() {
        mSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // The loop stops at the first item with the chosen letter.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    // Sort letters are "A"–"Z" or "#", set in filledCarModelData. Only loaded
                    // pages are searched, and if no row matches, nothing scrolls.
                    if (mAdapter.getData().get(i).getSortLetters().equals(index)) {
                        //滚动到指定的项
                        mRecyclerView.scrollToPosition(i);
                        break;
                    }
                }
            }
        });
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs after Constans.DelayMillis on a new main-thread Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        // Clearing searchKey sends searchCar down the unfiltered path,
                        // getCarBrands(false) at page 1, so a refresh drops any earlier search.
                        searchKey = "";
                        searchCar();
                        mSwipeRefreshLayout.setRefreshing(false);
                        // This removes the "no more data" footer that handleCarModel adds when a
                        // load-more comes back empty.
                        mAdapter.removeAllFooterView();
                    }
                }, Constans.DelayMillis);
            }
        });
        // Load-more is enabled with the page size of 30, and the adapter decides when to call
        // onLoadMoreRequested.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page number is raised before the request. For example, after page 1
                        // the next URL ends with "?pageIndex=2&pageSize=30".
                        pageIndex++;
                        isLoading = true;
                        getCarBrands(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list order is brand, serial, model, and only the model entry carries the
                // price. ModelsSelectTabActivity returns this list as its result.
                List<CarTypePojo> selected = new ArrayList<>();
                CarTypePojo carModel = mAdapter.getData().get(position);

                CarTypePojo brandPojo = new CarTypePojo(carModel.getBrandName(), null);
                selected.add(brandPojo);

                CarTypePojo serialPojo = new CarTypePojo(carModel.getSerialName(), null);
                selected.add(serialPojo);

                CarTypePojo modelPojo = new CarTypePojo(carModel.getModelName(), null, carModel.getPrice());
                selected.add(modelPojo);

                Message message = Message.obtain();
                // What 0 matches case 0 in ModelsSelectTabActivity's MyHandler, which puts the
                // list in the result intent and finishes.
                message.what = 0;
                message.obj = selected;
                mHandler.sendMessage(message);
            }
        });
    }

    // 获取车型
    private void getCarBrands(boolean isShowLoading) {
        // The page and size go in the query string. For example,
        // "CAR_MODEL_DEFINE?pageIndex=1&pageSize=30" is the first page.
        String url = HttpServerConfig.CAR_MODEL_DEFINE + "?pageIndex=" + pageIndex + "&pageSize="
                + pageSize;
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, CarTypePojo.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, CarTypePojo.class);
        }
    }

    // 删除自定义车型
    private void deleteCarModel(Integer id) {
        String url = HttpServerConfig.CAR_MODEL_DEFINE + "/" + id;
        // No response type is given. Success is recognized in onReqSuccess by the DELETE method on
        // the same URL prefix.
        addHttpReqLoad(AppHttpMethod.DELETE, url, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Prefix matching catches both the paged GET URL, which has a query string, and the DELETE
        // URL, which ends in "/id". The HTTP method tells them apart.
        if (whatUrl.startsWith(HttpServerConfig.CAR_MODEL_DEFINE)) {
            if (AppHttpMethod.GET == httpMethod) {
                handleCarModel(response);
            } else if (AppHttpMethod.DELETE == httpMethod) {
                // After a delete, the list reloads from page 1 in replace mode, with the loading
                // indicator and no footer.
                pageIndex = 1;
                mAdapter.removeAllFooterView();
                isLoading = false;
                getCarBrands(true);
            }
        } else if (whatUrl.startsWith(HttpServerConfig.searchCar)) {
            handleCarModel(response);
        }
        // This returns true for every URL and never calls the base onReqSuccess.
        return true;
    }

    private void handleCarModel(Object response) {
        // The response is expected to be a list of CarTypePojo. A null or empty list is handled in
        // both branches.
        List<CarTypePojo> list = (List<CarTypePojo>) response;
        if (isLoading) {
            if (list != null && list.size() > 0) {
                List<CarTypePojo> sortedList = filledCarModelData(list);
                // Each page is sorted by itself before it is appended, so order by letter holds
                // within a page but not across pages.
                Collections.sort(sortedList, pinyinComparator);
                mAdapter.addData(sortedList);
                // Passing true lets the adapter request further pages. The empty branch passes
                // false and adds the no-more footer.
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                // 加载没有更多的数据时
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            if (list != null && list.size() > 0) {
                List<CarTypePojo> sortedList = filledCarModelData(list);
                Collections.sort(sortedList, pinyinComparator);
                mAdapter.setNewData(sortedList);

            } else {
                // An empty list brings up the empty view set in initRecyclerView.
                mAdapter.setNewData(new ArrayList<CarTypePojo>());
            }
        }
    }

    /**
     * 为RecyclerView填充数据
     */
    private List<CarTypePojo> filledCarModelData(List<CarTypePojo> typyPojos) {
        List<CarTypePojo> mSortList = new ArrayList<>();
        for (int i = 0; i < typyPojos.size(); i++) {
            // 汉字转换成拼音
            CarTypePojo sortModel = typyPojos.get(i);
            // The letter is the first character of the brand's pinyin from getSelling,
            // upper-cased. A pinyin starting with "b" gives "B", while a digit or symbol falls to
            // "#" below.
            String sortString = characterParser.getSelling(sortModel.getBrandName()).substring(0, 1).toUpperCase();
            // The passed objects are changed in place, so the returned list holds the same
            // instances with name set to the model name.
            sortModel.setName(sortModel.getModelName());
            //判断是否为A~Z
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    // 按搜索关键字刷新数据
    @Override
    public boolean updateFragmentUI(Object obj) {
        // obj must be a String. An empty or null key shows the refresh spinner and reloads the
        // unfiltered list from page 1. It always returns false.
        searchKey = (String) obj;
        pageIndex = 1;
        mAdapter.removeAllFooterView();
        isLoading = false;
        if (TextUtils.isEmpty(searchKey)) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        searchCar();
        return false;
    }

    private void searchCar() {
        // An empty key uses the paged list without a loading indicator. Any other key queries
        // searchCar, and its response is matched by that prefix in onReqSuccess.
        if (TextUtils.isEmpty(searchKey)) {
            getCarBrands(false);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("modelName", searchKey);
            // The search request is fixed at page 1, and load-more always goes through
            // getCarBrands.
            param.put("pageIndex", "1");
            param.put("pageSize", pageSize + "");
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.searchCar, param, CarTypePojo.class);
        }
    }

    /**
     * The handler is built with the fragment and holds it only through a weak reference.
     */
    private MyHandler mHandlerDefine = new MyHandler(this);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are cleared so that no delete dialog opens after the view is gone.
        mHandlerDefine.removeCallbacksAndMessages(null);
    }

    private class MyHandler extends Handler {
        private WeakReference<DefinedModelsFragment> mWeakReference;

        public MyHandler(DefinedModelsFragment fragment) {
            mWeakReference = new WeakReference<DefinedModelsFragment>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            final DefinedModelsFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    // The adapter uses R.id.moreSign as the message code, with the row's
                    // CarTypePojo as obj.
                    case R.id.moreSign:
                        final CarTypePojo item = (CarTypePojo) msg.obj;
                        String tip = "确定删除" + item.getModelName() + "？删除后不可恢复哦~";
                        // The callback given to buildAlertDialog deletes the row by its id, and
                        // that success triggers the reload in onReqSuccess.
                        T3DialogUtil.buildAlertDialog(fragment.getHoldingActivity(), tip, new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                fragment.deleteCarModel(item.getId());
                                return null;
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
