/*
 * Handles the server's answer to a read-state change for one notice. The fragment, the notice and
 * the read flag are captured when the request is made.
 */
package com.pritalio.qxzst.ui.fragment.msg;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pritalio.qxzst.erp.model.NoticeResult;

/**
 * Answer to marking a notice read: a read notice leaves the list.
 */
class NoticeReadCallback extends RequestCallBack<String> {

    private final NoticeFragment fragment;
    private final NoticeResult notice;
    private final boolean read;

    NoticeReadCallback(NoticeFragment fragment, NoticeResult notice, boolean read) {
        this.fragment = fragment;
        this.notice = notice;
        this.read = read;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // remove() matches by equals and reports whether the list changed. The adapter is redrawn
        // only then, so an answer for a notice already gone, for example after a reload, changes
        // nothing.
        if (read && fragment.notices.remove(notice)) {
            fragment.noticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On failure the list stays as it was and the library's message is shown in a dialog.
        fragment.showDialog(-1, msg);
    }
}
