/*
 * Shows a pull-to-refresh list of help topics, filters it from a search box, and shows topic
 * details as an image preview. onNewCreateView inflates and injects the views, binds the listeners
 * and sends the first GET. handleListResult then routes each list response by comparing its errMsg
 * argument with the two endpoint constants. helpItems keeps the full list, and filteredItems is
 * the working list handed to the adapter, which filterItems rebuilds in place.
 */
package com.pritalio.qxzst.ui.fragment.me.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.PullRefreshHelper;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.model.sys.param.HelpItemDetailResult;
import com.pritalio.qxzst.model.sys.param.HelpItemResult;
import com.pritalio.qxzst.ui.dialog.common.ImagePreviewDialog;
import com.pritalio.qxzst.ui.adapter.setting.HelpItemAdapter;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.ui.fragment.me.ApiConstants;

import java.util.ArrayList;
import java.util.List;

public class UserGuideFragment extends ContainerHeadFragment {

    @ViewInject(R.id.ptrlistView)
    PullToRefreshListView listView;

    HelpItemAdapter adapter;
    List<HelpItemResult> helpItems;
    /**
     * Starts empty and is never reassigned, so the adapter built in setHelpItems keeps working on
     * this same list object.
     */
    List<HelpItemResult> filteredItems = new ArrayList<>();

    @ViewInject(R.id.searchKeyWords)
    EditText searchEdit;

    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    /**
     * Rebuilds filteredItems from helpItems with a case-sensitive substring match on each name.
     * For example, text "order" keeps "my order" but drops "Order history". Empty or null text
     * restores every item.
     */
    void filterItems(String text) {

        // Cleared first, so before data or the adapter exists the list is left empty and the
        // method returns without notifying.
        this.filteredItems.clear();

        if (helpItems == null || adapter == null) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            for (HelpItemResult item : this.helpItems) {
                if (item.getName().contains(text)) {
                    this.filteredItems.add(item);
                }
            }

            this.adapter.notifyDataSetChanged();
        } else {
            this.filteredItems.addAll(this.helpItems);
            this.adapter.notifyDataSetChanged();
        }
    }

    // 保存帮助列表并显示
    private void setHelpItems(List items) {
        helpItems = items;
        // Appends to whatever filteredItems already holds, then wraps it in a new adapter set on
        // the list view.
        filteredItems.addAll(helpItems);
        adapter = new HelpItemAdapter(
                filteredItems,
                getActivity());
        listView.setAdapter(adapter);
    }

    private void showImages(List helpItemDetailResultList) {
        List<ImgModel> modelList = buildImageModels(helpItemDetailResultList);
        ImagePreviewDialog imagePreviewDialog = new ImagePreviewDialog(modelList);
        imagePreviewDialog.show();
    }

    // 构造帮助详情图片对话框中需显示的内容
    private List<ImgModel> buildImageModels(List<HelpItemDetailResult> list) {
        List<ImgModel> modelList = new ArrayList<ImgModel>();

        for (HelpItemDetailResult detailResult : list) {
            ImgModel imgModel = new ImgModel();
            // The URL is picBaseUrl followed by the detail's pic path. The caption joins title and
            // content with "——", so "Step 1" and "Tap save" give "Step 1——Tap save".
            String imgUrl = ApiConstants.picBaseUrl + detailResult.getPic();
            imgModel.setDis(detailResult.getTitle() + "——" + detailResult.getContent());
            imgModel.setUrl(imgUrl);
            modelList.add(imgModel);
        }

        return modelList;
    }

    private void bindRefresh() {
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    private void bindSearch() {
        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.me_setting_user_guide, container);
        // Must follow inflation and precede any use of listView or searchEdit, which stay null
        // until the @ViewInject fields are filled.
        ViewUtils.inject(this, rootView);
        middleTitle.setText("用户指南");
        rightImage1.setVisibility(View.GONE);
        leftText2.setVisibility(View.GONE);

        // 设置只能下拉刷新
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        PullRefreshHelper.setup(listView);
        listView.setOnItemClickListener(itemClickListener);
        sendRequest(HttpMethod.GET, ApiConstants.helpItemsUrl, HelpItemResult.class);

        this.bindRefresh();
        this.bindSearch();

        return rootView;
    }

    @Override
    public boolean handleListResult(int task, String errMsg, List result) {
        // Any errMsg matching neither constant is ignored, and true is still returned.
        if (ApiConstants.helpItemsUrl.equals(errMsg)) {
            setHelpItems(result);
        } else if (ApiConstants.helpItemDetailUrl.equals(errMsg)) {
            showImages(result);
        }

        return true;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }
}
