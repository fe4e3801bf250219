/*
 * Lets the user pick one employee from all staff and returns the choice to the calling screen.
 * init sets up the search box, then the list, then starts a GET of the staff URL. onReqSuccess
 * keeps the full list in mEmployeeList. Pressing Enter filters that list locally, and clearing the
 * box restores it. Tapping a row puts that employee in the result Intent under "employeeObject"
 * with RESULT_OK and closes the activity.
 */
package com.pritalio.qxzst.erp.ui.fragment.storeroom.delivery_storage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.ui.adapter.workshop.SelectEmployeeAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectEmployeeActivity extends ToolBarActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.edt_search)
    EditText mEdtSearch;

    private SelectEmployeeAdapter mAdapter;
    /**
     * The full staff list from the server. Searches always filter this list, never the one
     * currently shown.
     */
    private List<SpEmpInfoResult> mEmployeeList;
    private List<SpEmpInfoResult> searchData;

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_employee;
    }

    @Override
    public void init() {
        setMiddleTitle("选择成员");
        setSearch();
        initRecyclerView();
        fetchEmployeeData();
    }

    private void initRecyclerView() {
        mAdapter = new SelectEmployeeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(this, 0));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position refers to the list currently shown, so a tap on a filtered list
                // still picks the employee the user sees.
                SpEmpInfoResult result = mAdapter.getData().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("employeeObject", result);
                intent.putExtras(bundle);

                // The caller receives the employee in its activity-result callback. Leaving by
                // Back sets no result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void fetchEmployeeData() {
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.STAFF_URL, SpEmpInfoResult.class);
    }

    private void setSearch() {
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Emptying the box by deleting text restores the full list without needing Enter.
                if (TextUtils.isEmpty(mEdtSearch.getText().toString())) {
                    mAdapter.setNewData(mEmployeeList);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mEdtSearch.setHint("搜索员工姓名或部门");
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // There is no action check, so this runs on both key down and key up. Repeating
                // the filter with the same keyword yields the same list.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyBoardUtils.hideSysInput(SelectEmployeeActivity.this, mEdtSearch);

                    String keyword = mEdtSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        doSearchEmployee(keyword);
                    } else {
                        mAdapter.setNewData(mEmployeeList);
                    }

                }

                // Returning false leaves the key event to the EditText's normal handling.
                return false;
            }
        });
    }

    /**
     * 本地搜索员工
     * @param query 员工姓名或部门
     */
    private void doSearchEmployee(String query) {
        // Filters the full list from the server, so each keyword searches all employees.
        List<SpEmpInfoResult> data = mEmployeeList;

        // A new list is built on each search, so results from an earlier keyword never carry over.
        searchData = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (SpEmpInfoResult result : data) {
                // Matching is a case-sensitive substring test on name or department. Query "Ann"
                // matches name "Anna" but not "anna". Null fields are skipped instead of matched.
                if ((result.getEmpName() != null && result.getEmpName().contains(query))
                        || (result.getDeptName() != null && result.getDeptName().contains(query))) {
                    searchData.add(result);
                }
            }
        }

        // Both branches end in setNewData. No match gives an empty list, which brings up the empty
        // view.
        if (searchData.size() > 0) {
            mAdapter.setNewData(searchData);
        } else {
            mAdapter.setNewData(new ArrayList<SpEmpInfoResult>());
        }

    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        if (whatUrl.startsWith(HttpServerConfig.STAFF_URL)) {
            mEmployeeList = (List<SpEmpInfoResult>) response;
            // An empty or null response leaves the adapter untouched, so the empty view stays.
            if (mEmployeeList != null && mEmployeeList.size() > 0) {
                mAdapter.setNewData(mEmployeeList);
            }
        }
        // After keeping the list, the response is still passed to the base class's own handling.
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }
}
