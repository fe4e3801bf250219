/*
 * Shows a searchable, paged list of appointment projects fetched for a given price, lets the user
 * toggle items, and posts the chosen items back through a Handler. onCreate inflates and binds the
 * layout, then initView wires up search, the list, pull-to-refresh and load-more, and sends the
 * first request. getProjectReq builds the URL from the shared paging fields and the price. The
 * response returns through onReqSuccess to handleProjectData, which appends or replaces rows
 * depending on isLoading. setHandler must be called before the user confirms, because confirming
 * sends to mHandler.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.ui.adapter.manage.DlgAppointProjectAdapter;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AppointProjectDialog extends ScreenDialog {

    @BindView(R.id.txt_middleTitle)
    TextView mTxtMiddleTitle;
    @BindView(R.id.btn_common)
    Button mBtnCommon;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private DlgAppointProjectAdapter mAdapter;
    /**
     * The constructor replaces this empty list with the caller's own list, so item taps change the
     * caller's list directly.
     */
    private List<SpServiceItemResult> selectData = new ArrayList<>();
    private BigDecimal price;
    private Handler mHandler;
    /**
     * Page numbers start at 1. Refresh and search reset to 1, and load-more increments it.
     */
    private int pageIndex = 1;
    /**
     * Sent as the pageSize query value and also given to openLoadMore as the page size.
     */
    private int pageSize = 30;
    /**
     * An empty value means no querystr parameter is added to the request.
     */
    private String keyWords = "";
    /**
     * True only while a load-more page is in flight, so handleProjectData appends rows instead of
     * replacing them.
     */
    private boolean isLoading;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;

    public AppointProjectDialog(Context context, BigDecimal price, List<SpServiceItemResult>
            selectData) {
        super(context);
        this.price = price;
        this.selectData = selectData;
    }

    @Override
    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dlg_appoint_project, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        mTxtMiddleTitle.setText("预约项目");
        mBtnCommon.setText("确定");
        initSearch();
        initRecyclerView();
        getProjectReq(true);
    }

    @OnClick({R.id.btn_common, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_common: //确定
                // The list goes back only when at least one item is selected. The two size checks
                // are exclusive, so the dialog either closes or shows a toast.
                List<SpServiceItemResult> selectItems = mAdapter.getSelectItems();
                if (selectItems.size() > 0) {
                    Message msg = Message.obtain();
                    // The message code is the view id R.id.et_Project, so the receiving handler
                    // must match on that id.
                    msg.what = R.id.et_Project;
                    msg.obj = selectItems;
                    // mHandler stays null unless setHandler was called, so setHandler is a
                    // precondition for confirming.
                    mHandler.sendMessage(msg);
                    dismiss();
                }
                if (selectItems.size() == 0) {
                    ToastUtil.showLong("请选择项目");
                }
                break;
            case R.id.img_back:
                dismiss();
                break;
        }

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getActivity()));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(UIUtils.getActivity(),
                LinearLayoutManager.HORIZONTAL, 1, R.color.t3_divider_color));
        mAdapter = new DlgAppointProjectAdapter(selectData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        //刷新数据
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After Constans.DelayMillis, refresh starts over from page 1 with no keyword. It
                // stops the spinner and removes the end-of-list footer that handleProjectData
                // adds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = 1;
                        isLoading = false;
                        keyWords = "";
                        mSwipeRefreshLayout.setRefreshing(false);
                        mAdapter.removeAllFooterView();
                        getProjectReq(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        mAdapter.openLoadMore(pageSize, true);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves to the next page before the request, for example from 1 to 2.
                        // Setting isLoading makes the response get appended.
                        pageIndex++;
                        isLoading = true;
                        getProjectReq(false);
                    }
                }, Constans.DelayMillis);
            }
        });
        //item选择
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row adds it to selectData if absent and removes it if present. This is
                // the same list that was handed to the adapter's constructor.
                SpServiceItemResult item = mAdapter.getData().get(position);
                if (selectData.contains(item)) {
                    selectData.remove(item);
                } else {
                    selectData.add(item);
                }
                // Redraws every row so that the changed selection state shows.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 请求预约项目列表
     */
    private void getProjectReq(boolean isShowLoading) {
        // For a price of 100.00 on the first page this gives APPOINT_PROJECT +
        // "?price=100.00&pageIndex=1&pageSize=30". A non-empty keyword adds a URL-encoded
        // querystr.
        String url = HttpServerConfig.APPOINT_PROJECT + "?price=" + price + "&pageIndex=" +
                pageIndex + "&pageSize=" + pageSize;
        if (!TextUtils.isEmpty(keyWords)) {
            url += "&querystr=" + Uri.encode(keyWords);
        }
        // The initial load and Enter-key searches use the loading variant. Refresh and load-more
        // do not.
        if (isShowLoading) {
            addHttpReqLoad(AppHttpMethod.GET, url, SpServiceItemResult.class);
        } else {
            addHttpReqNoLoad(AppHttpMethod.GET, url, SpServiceItemResult.class);
        }
    }

    /**
     * 输入框回车监听
     */
    private void initSearch() {
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // On Enter, the box text becomes the new query and paging starts again at 1 in
                // replace mode. Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    keyWords = mEdtSearch.getText().toString();
                    pageIndex = 1;
                    isLoading = false;
                    getProjectReq(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Every successful response goes to the project handler, because this dialog sends only
        // one kind of request.
        handleProjectData(response);
        return true;
    }

    private void handleProjectData(Object response) {
        // The response is expected to be a list of SpServiceItemResult. A null list is handled
        // below.
        List<SpServiceItemResult> list = (List<SpServiceItemResult>) response;
        // On load-more, a non-empty page is appended and the adapter is told more may follow. An
        // empty or null page stops loading more and adds the end-of-list footer.
        if (isLoading) {
            if (list != null && list.size() > 0) {
                mAdapter.addData(list);
                mAdapter.notifyDataChangedAfterLoadMore(true);
            } else {
                mAdapter.notifyDataChangedAfterLoadMore(false);
                mAdapter.addFooterView(ViewUtil.getNotLoadingView(mRecyclerView));
            }
        } else {
            // On a first load, refresh or search, the rows are replaced. A null or empty result
            // becomes an empty list, so the empty view set in initRecyclerView shows.
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.setNewData(new ArrayList<>());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void show() {
        super.show();
    }
}
