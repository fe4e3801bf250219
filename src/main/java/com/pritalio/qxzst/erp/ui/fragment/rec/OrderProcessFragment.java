/*
 * Lists the operation log of one order. initView reads the order uuid from SPUtil key "ORDER_UUID"
 * and posts it in an SpOrderLogParam to HttpServerConfig.ORDER_LOG. onReqSuccess passes the reply
 * to fetchOrderLogData, which either fills the adapter or clears it and shows the empty-state
 * text. The ButterKnife unbinder is released in onDestroy.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.SpOrderLogParam;
import com.pritalio.qxzst.erp.model.SpOrderLogResult;
import com.pritalio.qxzst.erp.ui.adapter.rec.OrderProcessItemAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.List;

public class OrderProcessFragment extends ContainerHeadFragment {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    private Unbinder unbinder;
    private OrderProcessItemAdapter mAdapter;

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.t3_common_listview, null);
        // Binding must happen before initView, which uses mListView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        middleTitle.setText("操作记录");
        mAdapter = new OrderProcessItemAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDividerHeight(0); // 去除listview的分割线

        // 网络请求，获取操作记录数据
        String orderId = SPUtil.readSP("ORDER_UUID");
        SpOrderLogParam param = new SpOrderLogParam();
        param.setOrderId(orderId);
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.ORDER_LOG, param, SpOrderLogResult.class);
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        fetchOrderLogData(response);
        // Returns true without calling the base implementation, so the base class's own success
        // handling does not run for this request.
        return true;
    }

    private void fetchOrderLogData(Object response) {
        List<SpOrderLogResult> data = (List<SpOrderLogResult>) response;
        // A null list and a zero-length list both take the empty branch.
        if (data != null && data.size() > 0) {
            mAdapter.setData(data);
        } else {
            mAdapter.clearData();
            // The empty view is attached only here, so it never appears while data is shown.
            mListView.setEmptyView(mTvEmpty);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the base class has finished its own destroy steps.
        unbinder.unbind();
    }
}
