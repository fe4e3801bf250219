/*
 * Shows goal schemes in a list with two tabs: schemes the user can split and schemes they can only
 * view. On creation the fragment binds its views, sets up the list and sends an unfiltered GET.
 * Pressing Enter in the search box sends the same request again with the box text as a keyword.
 * onReqSuccess stores both lists from the response and selects the split tab, so the adapter shows
 * the can-resolve list. Tapping a row stores the item, its task number and its root id in ErpMap
 * under fixed keys, then opens GoalDetailsFragment. The create button opens a dialog whose
 * callback reloads the unfiltered data.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.goal.GoalSchemeEntity;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.goal.TargetSchemeAdapter;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalSplitOrCreateDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class TargetSchemeFragment extends ContainerHeadFragment {


    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_split)
    TextView mTxtSplit;
    @BindView(R.id.txt_look)

    TextView mTxtLook;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private TargetSchemeAdapter mAdapterScheme;

    /**
     * Both lists start empty, so a tab tap before the first response gives the adapter an empty
     * list; each response later replaces both lists with the ones from the bean.
     */
    private List<SptaskDetailRresult> mCanResolvedList = new ArrayList<>();
    private List<SptaskDetailRresult> mCanSeeList = new ArrayList<>();

    @Override
    protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goal_entry_drawer, null);
        // Binding must come before any bound field is used below, or mTxtTitle, mRecyclerView and
        // the rest would still be null.
        ButterKnife.bind(this, view);
        mTxtTitle.setVisibility(View.GONE);
        // middleTitle is not declared here, so it comes from ContainerHeadFragment; it is set to
        // the screen title.
        middleTitle.setText("目标方案");
        // The adapter is created here, before the fetch starts, so it already exists when
        // onReqSuccess passes data to it through onClick.
        initRecyclerView();
        // 网络请求
        fetchTargetSchemeData(null);
        // 处理目标方案搜索框
        handleSchemeSearch();



        return view;

    }

    /**
     * 拉取目标方案数据
     */
    private void fetchTargetSchemeData(String keyword) {
        // 请求url
        String url;
        // A null or empty keyword requests the bare endpoint. Otherwise the keyword is URI-encoded
        // and appended, so "a b" becomes "?keyword=a%20b".
        if (!TextUtils.isEmpty(keyword)) {
            url = HttpServerConfig.GOAL_All_Tasks + "?keyword=" + Uri.encode(keyword);
        } else {
            url = HttpServerConfig.GOAL_All_Tasks;
        }

        // The GoalSchemeEntity given here is the type onReqSuccess later casts the response data
        // to.
        addHttpReqLoad(AppHttpMethod.GET, url, new GoalSchemeEntity());
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapterScheme = new TargetSchemeAdapter();
        mRecyclerView.setAdapter(mAdapterScheme);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));
        mAdapterScheme.openLoadAnimation(2);

        // The empty view is shown whenever the current tab's list has no rows, including before
        // the first response arrives.
        mAdapterScheme.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        mAdapterScheme.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 取出点击item
                SptaskDetailRresult item = mAdapterScheme.getData().get(position);
                // position indexes the adapter's current data, which is whichever tab list was set
                // last. All three values are stored before rightIn opens the details screen.
                ErpMap.putValue("GOAL_SPLIT_ITEM",
                        item);
                ErpMap.putValue("GOAL_TASK_NO",
                        item.getTaskno());
                ErpMap.putValue("GOAL_ROOT_ID",
                        item.getRootId());

                // 进入下级界面
                rightIn(new GoalDetailsFragment(), 1);
            }
        });
    }

    /**
     * 目标方案搜索框
     */
    private void handleSchemeSearch() {
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the Enter key starts a search. Because the listener returns false, the key
                // event is also passed on to the EditText's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {

                    KeyBoardUtils.hideSysInput(getActivity(), mEdtSearch);
                    String search = mEdtSearch.getText().toString();

                    // 请求目标方案
                    fetchTargetSchemeData(search);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod method, String url, Object data) {
        // startsWith is used so that keyword URLs, which add a query string to the same endpoint,
        // are matched as well.
        if (url.startsWith(HttpServerConfig.GOAL_All_Tasks)) {
            GoalSchemeEntity bean = (GoalSchemeEntity) data;
            // 初始数据
            mCanResolvedList = bean.getCanResolved();
            mCanSeeList = bean.getCanSee();

            // Each response replaces both lists and shows the can-resolve list as a tap on its
            // tab does, highlight included.
            onClick(mTxtSplit);
        }

        return true;
    }

    @Override
    protected int configCourseRes() {
        return 0;
    }


    @OnClick({R.id.txt_split, R.id.txt_look, R.id.btn_create_scheme})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_split:

                // The two tab cases mirror each other. The chosen tab gets the selected colour and
                // the drawable argument 3, the other tab gets the unselected colour and -1, and
                // then the adapter receives the chosen tab's list.
                mTxtSplit.setTextColor(ResourceUtils.getColor(R.color.t3_blue_selected));
                mTxtLook.setTextColor(ResourceUtils.getColor(R.color.t3_blue_unSelected));
                ViewUtil.showCompoundImg(mTxtSplit,
                        R.drawable.t3_mubiao_tab, 3);
                ViewUtil.showCompoundImg(mTxtLook,
                        R.drawable.t3_mubiao_tab, -1);
                mAdapterScheme.setNewData(mCanResolvedList);
                break;

            case R.id.txt_look:
                mTxtSplit.setTextColor(ResourceUtils.getColor(R.color.t3_blue_unSelected));
                mTxtLook.setTextColor(ResourceUtils.getColor(R.color.t3_blue_selected));
                ViewUtil.showCompoundImg(mTxtSplit,
                        R.drawable.t3_mubiao_tab, -1);
                ViewUtil.showCompoundImg(mTxtLook,
                        R.drawable.t3_mubiao_tab, 3);
                mAdapterScheme.setNewData(mCanSeeList);
                break;

            case R.id.btn_create_scheme:
                // 创建方案
               GoalSplitOrCreateDialog dlg =  new GoalSplitOrCreateDialog(0,"创建方案");
               // Once the dialog reports back, the data is fetched again without a keyword. The
               // response passes through onReqSuccess, which switches the view back to the split
               // tab.
               dlg.setCallBack(new CallBackInterface() {
                   @Override
                   public Object callBack(Object bean) {
                        // 重新拉取数据
                       fetchTargetSchemeData(null);
                       return null;
                   }
               });

               if (! dlg.isShowing()){
                   dlg.show();
               }

                break;

        }
    }
}
