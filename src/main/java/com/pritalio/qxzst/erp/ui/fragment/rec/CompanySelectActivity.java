/*
 * Lets the user pick one company owner from a list loaded from the server and returns it to the
 * caller as an activity result. init starts the request and sets up the list. onReqSuccess fills
 * the list, keeps a copy of the full data for searching and then installs the Enter-key search on
 * the text field. Tapping a row makes that row the single selection in mCompanyResultList. The
 * confirm button returns it under KEY_COMPANY_OWNER, or shows a prompt when nothing is chosen.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.rec.CompanyOwnerResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.CompanySelectAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanySelectActivity extends ToolBarActivity {

    public static final String KEY_COMPANY_OWNER = "KEY_COMPANY_OWNER";

    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_common)
    Button mBtnCommon;

    private CompanySelectAdapter mAdapter;
    /**
     * Holds the current selection, at most one item; the same list object is handed to the adapter
     * in initRecyclerView and is only ever changed in place.
     */
    private List<CompanyOwnerResult> mCompanyResultList = new ArrayList<>();
    /**
     * Reused for every search: cleared and refilled, then given to the adapter as its data.
     */
    private List<CompanyOwnerResult> mCompanySearchList = new ArrayList<>();
    /**
     * Copy of the last non-empty server result; searches filter this rather than what the adapter
     * currently shows, so a narrow search can be widened again.
     */
    private List<CompanyOwnerResult> mCompanyAllList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_company_select;
    }

    @Override
    public void init() {
        setMiddleTitle("选择单位");
        mBtnCommon.setText("确定");
        fetchCompanyOwner();
        initRecyclerView();
    }

    private void fetchCompanyOwner() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.COMPANY_OWNER, CompanyOwnerResult.class);
    }

    private void initRecyclerView() {
        mAdapter = new CompanySelectAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, 0));
        mRecyclerView.setAdapter(mAdapter);
        //设置空布局
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));
        mAdapter.setCompanyOwnerResults(mCompanyResultList);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Tapping the item already selected leaves the selection unchanged, and tapping
                // another replaces it, so the list never holds more than one entry.
                CompanyOwnerResult item = mAdapter.getData().get(i);
                if (!mCompanyResultList.contains(item)) {
                    mCompanyResultList.clear();
                    mCompanyResultList.add(item);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.btn_common)
    public void onViewClicked() {
        // Only the first entry is returned; by the single-selection rule above, it is the item
        // most recently tapped.
        if (mCompanyResultList != null && mCompanyResultList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra(KEY_COMPANY_OWNER, mCompanyResultList.get(0));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUtil.showShort("请选择单位");
        }
    }

    private void doCompanySearch() {
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only when Enter is released, so one press runs one search; returning false
                // leaves the event to other handlers.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    KeyBoardUtils.hideSysInput(CompanySelectActivity.this, mEdtSearch);
                    String companyName = mEdtSearch.getText().toString();
                    // Until a non-empty result has arrived there is nothing to filter, and the key
                    // press is ignored.
                    if(mCompanyAllList.size() > 0){
                        // always filter the full list loaded from the server
                        List<CompanyOwnerResult> source = mCompanyAllList;
                        mCompanySearchList.clear();
                        for(CompanyOwnerResult co : source){
                            // The match is a plain case-sensitive substring test, so empty search
                            // text matches every company and restores the full list; for example,
                            // 'Auto' keeps 'City Auto Ltd' but not 'city auto'.
                            if(co.getOwnerName().contains(companyName)){
                                mCompanySearchList.add(co);
                            }
                        }
                        mAdapter.setNewData(mCompanySearchList);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.startsWith(HttpServerConfig.COMPANY_OWNER)) {
            List<CompanyOwnerResult> list = (List<CompanyOwnerResult>) response;
            if (list != null && list.size() > 0) {
                // The copy keeps the full data for searching, while the adapter is given the
                // response list itself.
                mCompanyAllList = new ArrayList<>(list);
                mAdapter.setNewData(list);
            } else {
                // A null or empty response shows the empty view and leaves mCompanyAllList as it
                // was.
                mAdapter.setNewData(new ArrayList<>());
            }
            // Runs on each matching response; setOnKeyListener replaces any earlier listener, so
            // repeated responses do not stack searches.
            doCompanySearch();
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
