/*
 * Shows a pull-to-refresh list of notices. initList attaches a NoticeAdapter over the notices list
 * and enables pulling from both ends, and bindListListeners hooks up the refresh and item-click
 * listeners. After that, the first page loads with a progress indicator. loadNotices sends a GET
 * for one page of 50 and hands the response to NoticePageCallback with the page number it asked
 * for. markNoticeRead sends a PUT for one notice id and passes the notice and the flag to
 * NoticeReadCallback.
 */
package com.pritalio.qxzst.ui.fragment.msg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.model.NoticeResult;
import com.pritalio.qxzst.erp.ui.activity.BlankActivity;
import com.pritalio.qxzst.ui.adapter.msg.NoticeAdapter;
import com.pritalio.qxzst.ui.fragment.common.ContainerHeadTabFragment;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends ContainerHeadTabFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView pullToRefreshList;
    /**
     * This same list instance is handed to NoticeAdapter in initList.
     */
    List<NoticeResult> notices = new ArrayList<NoticeResult>();
    NoticeAdapter noticeAdapter;
    /**
     * Pages are numbered from 1, and this value is used for the first load in onNewCreateView.
     */
    int pageIndex = 1;

    void loadNotices(int pageIndexNow, boolean showProgress) {
        if (showProgress) {
            showLoading();
        }

        // For page 2 this produces noticeListUrl + "?pageIndex=2&pageSize=50". The page number
        // also goes to the callback, so it knows which page the response belongs to.
        String url = requestKeys.noticeListUrl + "?pageIndex="
                + pageIndexNow + "&pageSize=" + 50;
        HttpClient.request(HttpMethod.GET, url, new NoticePageCallback(this, pageIndexNow));
    }

    void markNoticeRead(NoticeResult employee, boolean read) {
        // The id is appended directly to the base URL, so notice id 7 yields noticeReadUrl + "7".
        String url = requestKeys.noticeReadUrl + employee.getId();
        HttpClient.request(HttpMethod.PUT, url, new NoticeReadCallback(this, employee, read));
    }

    private void initList() {
        pullToRefreshList.getRefreshableView().setDivider(ResourceUtils.getDrawable(R.drawable.trans_bg_reg));

        noticeAdapter = new NoticeAdapter(notices);
        pullToRefreshList.setAdapter(noticeAdapter);

        leftTab.setText("消息");
        rightTab.setText("对讲");

        PullRefreshHelper.setup(pullToRefreshList);
        // BOTH allows pulling down from the top and up from the bottom, and each gesture goes to
        // the NoticeRefreshListener bound later.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
    }

    private void bindListListeners() {
        pullToRefreshList
                .setOnRefreshListener(new NoticeRefreshListener(this));

        pullToRefreshList
                .setOnItemClickListener(new NoticeItemClickListener(this));
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.msg_notice_list, null);
        ViewUtils.inject(this, view);
        initList();
        // The right tab's listener is attached only after this, so this initial selection does not
        // reach it.
        leftTab.setChecked(true);
        leftText1.setVisibility(View.GONE);
        rightImage1.setVisibility(View.GONE);
        rightText1.setVisibility(View.GONE);
        bindListListeners();
        rightTab.setOnCheckedChangeListener(new NoticeCheckedListener(this));
        // Runs after the listeners are bound, with the progress indicator shown for the first
        // page.
        loadNotices(pageIndex, true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
