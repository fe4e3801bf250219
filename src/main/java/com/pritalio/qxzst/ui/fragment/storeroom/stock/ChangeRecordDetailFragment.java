/*
 * Lists stock change records for one part as pull-to-refresh pages, filtered by the change type
 * given at construction. Each request POSTs a map to changeRecordUrl holding the part from the
 * cached changeList, the type unless it is -1, and the page fields. ChangeRecordListCallback
 * receives the reply together with the pull-down flag.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.util.LayoutAnimationUtils;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.rec.SpShopPartResult;
import com.pritalio.qxzst.erp.model.storeroom.SpPartChangeRecordResult;
import com.pritalio.qxzst.ui.adapter.storeroom.PartChangeRecordAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 变动记录详情
 */

public class ChangeRecordDetailFragment extends TabMenuFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;
    @ViewInject(R.id.tv_empty)
    TextView emptyView;
    PartChangeRecordAdapter adapter;
    List<SpPartChangeRecordResult> records;
    int pageIndex = 1, pageSize = 30;
    /**
     * -1 means every type, and loadRecords then leaves type out of the request.
     */
    private int type = -1;
    @Override
    public boolean updateFragmentUI(Object o) {
        return false;
    }
    public ChangeRecordDetailFragment(int type){
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.stock_change_record, null);
        ViewUtils.inject(this, view);
        initList();
        return view;
    }
    void loadRecords(final boolean pullDown){
        showLoading();
        // Without a cached list no partId is sent; a non-null list must hold at least one entry,
        // because only the first entry's partId is read.
        List<SpShopPartResult> list = (List<SpShopPartResult>) ErpMap.getValue("changeList", false);
        Map<String, Object> args = new HashMap<>();
        if(list!=null){
            args.put("partId", list.get(0).getPartId());
        }
        if(type !=-1){
            args.put("type", type);
        }

        // For type 2 on the first page, the body holds partId, type 2, pageIndex 1 and pageSize
        // 30.
        args.put("pageIndex", pageIndex);
        args.put("pageSize", pageSize);

        HttpClient.request(HttpRequest.HttpMethod.POST, requestKeys.changeRecordUrl, args, new ChangeRecordListCallback(this, pullDown));
    }

    private void initList(){
        listView.setLayoutAnimation(LayoutAnimationUtils.getListAnim());
        records = new ArrayList<>();
        adapter = new PartChangeRecordAdapter(records);
        listView.setAdapter(adapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        PullRefreshHelper.setup(listView);
        listView.setOnRefreshListener(new ChangeRecordRefreshListener(this));
        // Both pull directions are enabled, and the first page is requested straight away, flagged
        // as not a pull-down.
        loadRecords(false);
    }
}
