package com.pritalio.qxzst.ui.fragment.msg;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.BaseModel;
import com.pritalio.qxzst.erp.model.NoticeResult;

import java.util.List;

/**
 * Answer to one page of notices: page 1 replaces the list, a later page is appended and becomes the
 * current page (an empty later page leaves the page number as it was).
 */
class StockAllStatCallback extends RequestCallBack<String> {

    private final NoticeFragment fragment;
    private final int page;

    StockAllStatCallback(NoticeFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        fragment.dismissLoading();
        fragment.pullToRefreshList.onRefreshComplete();
        BaseModel model = JSON.parseObject(responseInfo.result, BaseModel.class);
        if (model.getStatus() >= 300) {
            fragment.showDialog(-1, model.getMessage());
            return;
        }
        List<NoticeResult> list = JSON.parseArray(model.getData(), NoticeResult.class);
        if (page <= 1) {
            fragment.notices.clear();
            fragment.pageIndex = 1;
        } else if (list != null && !list.isEmpty()) {
            fragment.pageIndex = page;
        }
        if (list != null) {
            fragment.notices.addAll(list);
        }
        fragment.noticeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        fragment.dismissLoading();
        fragment.pullToRefreshList.onRefreshComplete();
        fragment.showDialog(-1, msg);
    }
}
