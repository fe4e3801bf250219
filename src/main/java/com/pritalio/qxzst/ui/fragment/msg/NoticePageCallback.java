package com.pritalio.qxzst.ui.fragment.msg;

import com.alibaba.fastjson.JSON;
import com.pritalio.qxzst.erp.model.NoticeResult;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/**
 * Answer to one page of notices: page 1 replaces the list, a later page is appended and becomes the
 * current page (an empty later page leaves the page number as it was).
 */
class NoticePageCallback extends ScreenCallback {

    private final NoticeFragment fragment;
    private final int page;

    NoticePageCallback(NoticeFragment fragment, int page) {
        super(fragment, fragment.pullToRefreshList, true);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    protected void onData(String data) {
        List<NoticeResult> list = JSON.parseArray(data, NoticeResult.class);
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
}
