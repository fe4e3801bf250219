/*
 * Lists the current car's past inspection records in a pull-to-refresh list. Each load sends the
 * car UUID with the page index and page size, and HistoryLoadCallback is told whether the request
 * was a load-more. Tapping a row stores that record in ErpMap under
 * CheckHistoryInfoFragment.RECORD_KEY and opens that fragment, which reads the record back.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pritalio.qxzst.erp.common.cache.BusinessOrderSingle;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.DetectRecordHistoryResult;
import com.pritalio.qxzst.ui.adapter.workshop.HistoryAdapter;
import com.pritalio.qxzst.ui.fragment.common.ProceduresHeadFragment;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckHistoryFragment extends ProceduresHeadFragment {

    List<DetectRecordHistoryResult> records;
    /**
     * Both values are sent as text parameters; the index starts at 1, not 0.
     */
    Integer pageSize = 30;
    Integer pageIndex = 1;

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView historyList;

    HistoryAdapter historyAdapter;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View container = inflater.inflate(R.layout.rec_check_history, null);
        ViewUtils.inject(this, container);

        middleTitle.setText("检查历史");
        initList();
        return container;
    }

    private void initList() {
        PullRefreshHelper.setup(historyList);
        // The adapter is built over this same list instance, which onRecordClick also indexes.
        records = new ArrayList<DetectRecordHistoryResult>();
        historyAdapter = new HistoryAdapter(records);
        historyList.setAdapter(historyAdapter);
        // Mode BOTH enables both pull-down and pull-up gestures, and both reach the refresh
        // listener.
        historyList.setMode(PullToRefreshBase.Mode.BOTH);

        historyList.setOnRefreshListener(new HistoryRefreshListener(this));

        loadHistory(false);
    }

    void loadHistory(final boolean loadMore) {
        showLoading();
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        // String concatenation turns a null car UUID into the text "null" instead of leaving the
        // parameter out.
        params.put("carUuid", "" + BusinessOrderSingle.getInstance().getReceiveResult().getCarUuid());

        HttpClient.request(HttpRequest.HttpMethod.GET, requestKeys.detectHistoryUrl, params,
                new HistoryLoadCallback(this, loadMore));
    }

    /**
     * The list position is shifted down by one, so position 1 maps to the first record. The record
     * goes through ErpMap, so it is stored before the new fragment builds its view.
     */
    @OnItemClick(R.id.listView)
    public void onRecordClick(AdapterView<?> parent, View view, int position, long id) {
        DetectRecordHistoryResult record = records.get(position - 1);
        ErpMap.putValue(CheckHistoryInfoFragment.RECORD_KEY, record);
        rightIn(new CheckHistoryInfoFragment(), 1);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
