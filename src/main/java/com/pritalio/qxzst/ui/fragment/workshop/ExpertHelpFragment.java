/*
 * Lists experts for the brand stored in SessionStore under "brandName", in a pull-to-refresh list.
 * createContentView binds an adapter over dataList and then calls three methods in order.
 * setupTeachBar fills queryParams with the brand, a page size of 30 and startIndex; loadExperts
 * posts those params to expertListUrl; toggleTeachBar attaches the refresh listener. The adapter
 * gets the fragment's message handler along with dataList. buildExpertParams and postRequest build
 * and send the same expert post, with the same keys and URL, as the detail screen.
 */
package com.pritalio.qxzst.ui.fragment.workshop;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.a.a.SessionStore;
import com.pritalio.qxzst.c.AnimationHelper;
import com.pritalio.qxzst.util.HttpClient;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.ExpertBasic;
import com.pritalio.qxzst.ui.adapter.h.ExpertListAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertHelpFragment extends ContainerHeadFragment {
    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    String brandName;

    List<ExpertBasic> experts;

    /**
     * This is the list object handed to the adapter when it is created, so items put into it are
     * what the list displays.
     */
    List<ExpertBasic> dataList = new ArrayList<ExpertBasic>();

    private Map queryParams = new HashMap();

    ExpertListAdapter adapter;

    int pageOffset;

    /**
     * Copied into queryParams only when setupTeachBar runs. Changing it afterwards does not alter
     * the next request until setupTeachBar is called again.
     */
    int startIndex;


    /**
     * Both the listener and the handler are built when the fragment is constructed, and each holds
     * a reference to this fragment.
     */
    private AdapterView.OnItemClickListener itemClickListener = new ExpertItemClickListener(this);

    private Handler messageHandler = new ExpertMessageHandler(this);

    Map buildExpertParams(ExpertBasic expert) {
        Map params = new HashMap();
        params.put("expertId", expert.getId());
        params.put("expertName", expert.getName());
        params.put("price", expert.getPrice());
        return params;
    }

    void postRequest(Map params) {
        showProgress();
        // Progress is shown first, and ExpertSubmitCallback receives the response.
        HttpClient.send(HttpRequest.HttpMethod.POST, apiUrls.expertPostUrl, params, new ExpertSubmitCallback(this));
    }

    /**
     * queryParams is reused across requests. Each put replaces the earlier brand, pageSize or
     * startIndex value rather than adding a second entry.
     */
    final void setupTeachBar() {
        queryParams.put("brand", brandName);
        queryParams.put("pageSize", 30);
        queryParams.put("startIndex", startIndex);

    }

    /**
     * Needs listView, which is null until ViewUtils.inject has run in createContentView.
     */
    private void toggleTeachBar() {
        PullRefreshHelper.bind(listView);
        listView.setOnRefreshListener(new ExpertRefreshListener(this));
    }

    final void loadExperts() {
        showProgress();
        HttpClient.send(HttpRequest.HttpMethod.POST, apiUrls.expertListUrl, queryParams, new ExpertsLoadCallback(this));
    }

    @Override
    protected int getCourseId() {
        return 0;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.common_ptr_padding_listview, container, false);
        ViewUtils.inject(this, rootView);

        adapter = new ExpertListAdapter(dataList, getActivity(), messageHandler);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener(itemClickListener);

        // PULL_FROM_END means only a pull at the end of the list can trigger the refresh listener.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setLayoutAnimation(AnimationHelper.createLayoutAnimation());

        brandName = (String) SessionStore.get("brandName");
        titleText.setText(brandName);

        rightContainer.setVisibility(View.GONE);
        // Order matters here. brandName is read above, setupTeachBar must fill queryParams before
        // loadExperts sends it, and the refresh listener is attached only after the first load
        // starts.
        setupTeachBar();
        loadExperts();
        toggleTeachBar();
        return rootView;
    }
}
