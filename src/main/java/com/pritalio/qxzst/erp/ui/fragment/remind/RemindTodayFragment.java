/*
 * Shows today's reminders as a paged, pull-to-refresh list under three drop-down filters, and lets
 * the user select rows and delete them as a batch or one at a time. Filter state (remindType,
 * blRemind, blMyRemind) and paging state (pageIndex, isLoading) live in fields. Every filter
 * choice, refresh or finished delete resets to page 1 and calls fetchRemindData, which builds the
 * GET query from those fields. onReqSuccess routes responses by URL prefix: list responses replace
 * or append rows, and a delete response reloads the list. Row taps in the adapter reach the
 * fragment as MyHandler messages, which edit the mSelectData list the adapter also holds.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.RemindNumResult;
import com.pritalio.qxzst.erp.model.remind.RemindResult;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.delete.DeleteTipsDialog;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.NewAppointmentFragment;
import com.pritalio.qxzst.erp.ui.fragment.remind.adapter.RemindDefaultAdapter;
import com.pritalio.qxzst.erp.ui.fragment.remind.adapter.RemindSelectedAdapter;
import com.pritalio.qxzst.erp.ui.fragment.remind.adapter.RemindTodayAdapter;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.yyydjk.library.DropDownMenu;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 今日提醒
 */
public class RemindTodayFragment extends ToolBarFragment {

    /**
     * Reminder-type filter options, each pairing the remindType code sent to the server with its
     * label; initRemindData fills it once, and its order is the menu order.
     */
    private List<RemindNumResult> mNumResults = new ArrayList<>();
    @BindView(R.id.chb_select)
    CheckBox chb_select;
    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    @BindView(R.id.lyt_deal)
    LinearLayoutCompat mLytDeal;
    @BindView(R.id.lyt_delete)
    RelativeLayout mLytDelete;
    /**
     * Initial texts of the three tabs, in the same order as popupViews; each equals the first
     * option of its popup.
     */
    private String[] headers = {"所有提醒", "有明确到期日", "所有客户经理"};
    /**
     * Index 0 sets blRemind to 1 and index 1 sets it to 0 in setViewListener.
     */
    private String[] expecteds = {"有明确到期日", "无明确到期日"};
    /**
     * Index 0 sets blMyRemind to -1 (parameter omitted) and index 1 sets it to 1.
     */
    private String[] managers = {"所有客户经理", "和我相关"};

    private List<View> popupViews = new ArrayList<>();
    private RemindDefaultAdapter mAdapterExpected;
    private RemindDefaultAdapter mAdapterManager;
    private RemindSelectedAdapter mAdapterRemind;
    private RemindTodayAdapter mAdapterToday;
    /**
     * True while the latest list request is a load-more page, so onReqSuccess appends instead of
     * replacing; every path that resets pageIndex to 1 also sets this false.
     */
    private boolean isLoading;
    private RecyclerView mRecyclerView;
    // 1：有明确到期日，0：无明确到期日
    private int blRemind = 1;

    /**
     * -1 means no type filter, and the remindType parameter is then left out of the query.
     */
    private int remindType = -1;
    /**
     * 1-based page number; load-more increments it, while filter changes, refresh and a finished
     * delete reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Also given to openLoadMore, so the adapter and the query use the same page size.
     */
    private int pageSize = 30;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_remind_today;
    }

    @Override
    public void init() {
        setMiddleTitle("今日提醒");
        setRightTitle("已删除提醒");
        getLeftImage().setVisibility(View.GONE);
        // initRemindData must fill mNumResults first, because setPopupViews builds the type
        // adapter from it and also creates mAdapterToday, which setCheck's listener and the first
        // fetch both use.
        initRemindData();
        setPopupViews();
        setCheck();
        fetchRemindData(true);
    }

    private void fetchRemindData(boolean isShowLoading) {
        // With the defaults this gives REMIND_TODAY + "?pageIndex=1&pageSize=30&blRemind=1";
        // choosing 保险提醒 appends "&remindType=2" and choosing 和我相关 appends "&blMyRemind=1".
        String url = HttpServerConfig.REMIND_TODAY + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&blRemind=" + blRemind;
        if (remindType != -1) {
            url = url + "&remindType=" + remindType;
        }
        if (blMyRemind == 1) {
            url = url + "&blMyRemind=" + blMyRemind;
        }
        // The first load, filter choices and the reload after a delete pass true; pull-to-refresh
        // and load-more pass false.
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, RemindResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, RemindResult.class);
        }
    }

    /**
     * The request has no response type; onReqSuccess recognises its reply by the REMIND_DELEATE
     * prefix and reloads the list.
     */
    private void fetchRemindDelete(WeakHashMap<String, Object> map) {
        String url = HttpServerConfig.REMIND_DELEATE;
        addHttpReqNoLoad(AppHttpMethod.POST, url, map, null);
    }

    private void setCheck() {
        chb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking replaces the selection with every loaded row; unchecking clears it only
                // when isClearAll is true, so a box unchecked by MyHandler after a single deselect
                // keeps the other selections.
                if (isChecked) {
                    mSelectData.clear();
                    mSelectData.addAll(mAdapterToday.getData());
                } else {
                    if (isClearAll) {
                        mSelectData.clear();
                    }
                }
                // Restored to true after each change, so the next uncheck clears unless MyHandler
                // sets it false again first.
                isClearAll = true;
                mAdapterToday.notifyDataSetChanged();
            }
        });
    }

    // -1：所有，1：和我相关
    private int blMyRemind = -1;

    private void deleteSelectRemind(List<RemindTodayResult> items) {
        // This builds the delete body {"remindSourceIds":[{"remindSourceId":id}, ...]}, with one
        // entry per given row.
        final List<WeakHashMap<String, Object>> paramList = new ArrayList();
        // An empty selection still sends a request, with an empty remindSourceIds list.
        for (RemindTodayResult item : items) {
            final WeakHashMap<String, Object> param = new WeakHashMap();
            param.put("remindSourceId", item.getSpRemindSourceId());
            paramList.add(param);
        }
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("remindSourceIds", paramList);
        fetchRemindDelete(map);
    }

    /**
     * items may be the live mSelectData list; it is read only when the user confirms, through the
     * callback.
     */
    private void showDeleteDialog(final List<RemindTodayResult> items) {
        DeleteTipsDialog dlg = new DeleteTipsDialog(getHoldingActivity(), "确定删除提醒？");
        dlg.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                deleteSelectRemind(items);
                return null;
            }
        });
        dlg.show();
    }

    /**
     * The first entry, code -1, is the "all types" choice that leaves remindType out of the query.
     */
    private void initRemindData() {
        mNumResults.add(RemindNumResult.create(-1, "所有提醒"));
        mNumResults.add(RemindNumResult.create(1, "项目提醒"));
        mNumResults.add(RemindNumResult.create(9, "车况提醒"));
        mNumResults.add(RemindNumResult.create(2, "保险提醒"));
        mNumResults.add(RemindNumResult.create(3, "年检提醒"));
        mNumResults.add(RemindNumResult.create(6, "三日回访提醒"));
        mNumResults.add(RemindNumResult.create(4, "卡到期提醒"));
        mNumResults.add(RemindNumResult.create(5, "卡余额不足提醒"));
        mNumResults.add(RemindNumResult.create(0, "生日提醒"));

    }

    private void setPopupViews() {

        // The three popups are built in the same order as headers, since the menu pairs tab texts
        // and popup views by position.
        RecyclerView remindView = new RecyclerView(getHoldingActivity());

        if (mNumResults != null && mNumResults.size() > 0) {
            mAdapterRemind = RemindSelectedAdapter.create(mNumResults);
        }

        remindView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        remindView.setAdapter(mAdapterRemind);

        RecyclerView expectedView = new RecyclerView(getHoldingActivity());
        mAdapterExpected = RemindDefaultAdapter.create(Arrays.asList(expecteds));
        expectedView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        expectedView.setAdapter(mAdapterExpected);

        RecyclerView managerView = new RecyclerView(getHoldingActivity());
        mAdapterManager = RemindDefaultAdapter.create(Arrays.asList(managers));
        managerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        managerView.setAdapter(mAdapterManager);

        popupViews.add(remindView);
        popupViews.add(expectedView);
        popupViews.add(managerView);

        // Needs all three filter adapters to exist, so it runs after they are created.
        setViewListener();

        //init mDropDownMenu
        View contentView = UIUtils.inflate(R.layout.t3_common_recyclerview_ptr);
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        initContentView(contentView);
    }

    /**
     * The adapter is given this same list object, and every reset uses clear() rather than a new
     * list, so the fragment, the handler and the adapter share one selection.
     */
    private List<RemindTodayResult> mSelectData = new ArrayList<>();

    private void initContentView(View view) {
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(
                R.id.swipeRefreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));

        // Starts empty; rows arrive with the first fetch from init.
        mAdapterToday = RemindTodayAdapter.create(new ArrayList<RemindTodayResult>());
        mRecyclerView.setAdapter(mAdapterToday);
        mAdapterToday.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapterToday.setSelectData(mSelectData);
        // Row taps on select, delete and phone views are delivered to MyHandler.
        mAdapterToday.setHandler(mHandler);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                isLoading = false;
                fetchRemindData(false);
                // The spinner stops at once instead of waiting for the response.
                swipeRefreshLayout.setRefreshing(false);
                // Removes the "no more data" footer that onReqSuccess adds once an empty page
                // comes back.
                mAdapterToday.removeAllFooterView();
            }
        });
        mAdapterToday.openLoadMore(pageSize, true);
        mAdapterToday.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After page 1 has loaded, scrolling to the end asks for pageIndex=2 with the same
                // filters.
                pageIndex++;
                isLoading = true;
                fetchRemindData(false);
            }
        });

    }

    private void setViewListener() {
        mAdapterRemind.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                                                              @Override
                                                              public void onItemClick(View view, int i) {
                                                                  // For example, tapping position 2 gives the 车况提醒
                                                                  // entry, so remindType becomes 9 and the tab shows
                                                                  // its label.
                                                                  RemindNumResult result = mAdapterRemind.getData().get(i);
                                                                  mAdapterRemind.setCheckItem(i);
                                                                  mDropDownMenu.setTabText(result.getRemindTypeName());
                                                                  mDropDownMenu.closeMenu();
                                                                  remindType = result.getRemindType();

                                                                  pageIndex = 1;
                                                                  isLoading = false;
                                                                  fetchRemindData(true);
                                                              }
                                                          }
        );
        mAdapterExpected.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                mAdapterExpected.setCheckItem(i);
                mDropDownMenu.setTabText(mAdapterExpected.getData().get(i));
                mDropDownMenu.closeMenu();
                // Positions follow expecteds: 0 is 有明确到期日 and 1 is 无明确到期日.
                if (i == 0) {
                    blRemind = 1;
                } else if (i == 1) {
                    blRemind = 0;
                }
                pageIndex = 1;
                isLoading = false;
                fetchRemindData(true);
            }
        });

        mAdapterManager.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                mAdapterManager.setCheckItem(i);
                mDropDownMenu.setTabText(mAdapterManager.getData().get(i));
                mDropDownMenu.closeMenu();
                // Positions follow managers: 0 is all managers and 1 is 和我相关.
                if (i == 0) {
                    blMyRemind = -1;
                } else if (i == 1) {
                    blMyRemind = 1;
                }
                pageIndex = 1;
                isLoading = false;
                fetchRemindData(true);
            }
        });
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // The right title, labelled 已删除提醒, opens RemindDetailBatchFragment.
        rightIn(new RemindDetailBatchFragment(), 1);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete, R.id.lyt_new_appointment, R.id.lyt_remind_delete})
    public void onViewClicked(View view) {
        // lyt_remind_delete switches into delete mode by showing the adapter's delete controls and
        // swapping mLytDeal for mLytDelete; btn_cancel reverses this without clearing mSelectData.
        switch (view.getId()) {
            case R.id.btn_cancel:
                mAdapterToday.setShowDelete(false);
                mLytDeal.setVisibility(View.VISIBLE);
                mLytDelete.setVisibility(View.GONE);
                break;
            case R.id.btn_delete:
                // Passes the shared selection list itself, not a copy.
                showDeleteDialog(mSelectData);
                break;
            case R.id.lyt_new_appointment:
                rightIn(new NewAppointmentFragment(), 1);
                break;
            case R.id.lyt_remind_delete:
                mAdapterToday.setShowDelete(true);
                mLytDeal.setVisibility(View.GONE);
                mLytDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Matched by prefix because fetchRemindData appends a query string to the base URL.
        if (whatUrl.startsWith(HttpServerConfig.REMIND_TODAY)) {
            // Only the first element is used: its len goes into the title and its results become
            // the rows.
            List<RemindResult> results = (List<RemindResult>) response;
            if (results != null && results.size() > 0) {
                RemindResult remindResult = results.get(0);
                setMiddleTitle("今日提醒（" + remindResult.getLen() + "）");
                List<RemindTodayResult> remindList = remindResult.getResults();
                if (isLoading) {
                    if (remindList != null && remindList.size() > 0) {
                        mAdapterToday.addData(remindList);
                        mAdapterToday.notifyDataChangedAfterLoadMore(true);
                    } else {
                        // An empty page on load-more ends loading and adds the "no more data"
                        // footer.
                        mAdapterToday.notifyDataChangedAfterLoadMore(false);
                        mAdapterToday.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
                    }
                } else {
                    if (remindList != null && remindList.size() > 0) {
                        mAdapterToday.setNewData(remindList);
                    } else {
                        // An empty list replaces the old rows, so the adapter's empty view
                        // appears.
                        mAdapterToday.setNewData(new ArrayList<RemindTodayResult>());
                    }
                }
            }
            // Every list response, including an appended page, clears the selection and unchecks
            // select-all, so selections never carry across loads.
            mSelectData.clear();
            chb_select.setChecked(false);
        } else if (whatUrl.startsWith(HttpServerConfig.REMIND_DELEATE)) {
            // After a delete, the list reloads from page 1 with the loading indicator.
            mSelectData.clear();
            chb_select.setChecked(false);
            pageIndex = 1;
            isLoading = false;
            fetchRemindData(true);
        }
        return true;
    }

    private MyHandler mHandler = new MyHandler(this);

    /**
     * Holds the fragment only through a WeakReference, so the handler does not keep it reachable,
     * and messages that arrive after it is gone are ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<RemindTodayFragment> mWeakReference;

        public MyHandler(RemindTodayFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            RemindTodayFragment fragment = mWeakReference.get();
            if (fragment != null) {
                // msg.what is the id of the tapped view in a row, and msg.obj is that row's item.
                RemindTodayResult item = (RemindTodayResult) msg.obj;
                switch (msg.what) {
                    case R.id.img_select: {
                        // Toggles the row in the selection using contains and remove, which depend
                        // on the item's equals.
                        if (fragment.mSelectData.contains(item)) {
                            fragment.mSelectData.remove(item);
                        } else {
                            fragment.mSelectData.add(item);
                        }
                        fragment.mAdapterToday.notifyDataSetChanged();
                        // Set false before the box is updated, so unchecking it keeps the
                        // remaining selection: with three rows all selected, deselecting one
                        // leaves two selected and an unchecked box.
                        fragment.isClearAll = false;
                        // Selecting the last unselected row makes the counts equal and checks the
                        // box, whose listener then refills mSelectData with every loaded row.
                        if (fragment.mSelectData.size() != fragment.mAdapterToday.getData().size()) {
                            fragment.chb_select.setChecked(false);
                        } else {
                            fragment.chb_select.setChecked(true);
                        }
                        break;
                    }
                    case R.id.txt_delete: {
                        // A single-row delete sends only this row and leaves the shared
                        // selection list untouched.
                        fragment.showDeleteDialog(Arrays.asList(item));
                        break;
                    }
                    case R.id.txt_phone: {
                        // A null mobile number shows a toast instead of dialling.
                        if (item.getMobile() != null) {
                            fragment.startTel(item.getMobile());
                        } else {
                            ToastUtil.showLong("拨号器不可用");
                        }
                        break;
                    }
                }
            }
        }
    }

    // 为 false 时，取消全选框不清空已选提醒（由单项勾选引起的取消）
    private boolean isClearAll = true;
}
