/*
 * Runs the goal home screen: a drawer layout whose gauge and figures show one selected goal's
 * progress, and whose list shows goal schemes under two tabs. init issues two GET requests, and
 * every response returns through onReqSuccess, which routes it by URL prefix. The entry response
 * picks a goal, fetchAllandMyData requests that goal's totals, and the totals response fills the
 * gauge through the 参与的 tab. State reaches other screens through ErpMap keys written before each
 * rightIn navigation, and GOAL_OBJECT is read back on each entry load. Actions that need a goal
 * (progress, report, title popup, more-menu rows) first check that the entry list is non-empty and
 * show the goal_msg toast otherwise.
 */
package com.pritalio.qxzst.erp.ui.fragment.goal;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.goal.GoalMyAndAllParentEntity;
import com.pritalio.qxzst.erp.model.goal.GoalMyAndSubEntity;
import com.pritalio.qxzst.erp.model.goal.GoalSchemeEntity;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalSelectAdapter;
import com.pritalio.qxzst.erp.ui.adapter.goal.TargetSchemeAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalSplitOrCreateDialog;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalTaskReportDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.ui.view.PercentView;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class GoalEntryFragment extends ContainerFragment {

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.lyt_drawer)
    LinearLayout mLytDrawer;

    @BindView(R.id.targetProgressView)
    PercentView mTargetProgressView;//仪表盘view
    @BindView(R.id.txt_goal_rate)
    TextView mTxtGoalRate;//我的目标 目标完成
    @BindView(R.id.txt_total_gogal_finish)
    TextView mTxtTotalGogalFinish;//我的目标 已完成
    @BindView(R.id.txt_total_gogaling)
    TextView mTxtTotalGogaling;//我的目标 应完成
    @BindView(R.id.btn_goal_report)
    Button mBtnGoalReport;//我的目标 提交报表

    @BindView(R.id.txt_title)
    TextView mTxtTitle;//标题

    @BindView(R.id.img_partake)
    ImageView mImgPartake;//参与的
    @BindView(R.id.img_branch)
    ImageView mImgBranch;//下属的
    @BindView(R.id.img_myGoal)
    ImageView mImgMyGoal;//我的

    @BindView(R.id.txt_total_gogal)
    TextView mTxtTotalGogal;//总目标

    @BindView(R.id.txt_split)
    TextView mTxtSplit;//拆分中
    @BindView(R.id.txt_look)
    TextView mTxtLook;//关注的

    @BindView(R.id.edt_search)
    EditText mEdtSearch;//搜索框

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_more)
    TextView mTxtMore;
    @BindView(R.id.txt_finishTime)
    TextView mTxtFinishTime;

    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Holds the GOAL_ENTRY response and is replaced by its unchecked cast, so it may become null,
     * which is why every reader checks both null and size before use.
     */
    private List<SptaskDetailRresult> mTaskList = new ArrayList<>();

    private TargetSchemeAdapter mAdapterScheme;
    private GoalSelectAdapter mAdapterSelect;

    /**
     * Both lists are replaced on each GOAL_All_Tasks response and given to the scheme adapter by
     * the two tab cases of onClick.
     */
    private List<SptaskDetailRresult> mCanResolvedList = new ArrayList<>();//拆分中
    private List<SptaskDetailRresult> mCanSeeList = new ArrayList<>();//关注的

    /**
     * taskno and rootId mirror the current selection; they are set only in fetchAllandMyData and
     * reused for the progress screen and the map URL.
     */
    private String taskno;
    private Integer rootId;
    /**
     * Starts as an empty object so GoalSelectAdapter, built on every title tap, gets a non-null
     * selection even before any goal has loaded; fetchAllandMyData replaces it.
     */
    private SptaskDetailRresult mSelectObj = new SptaskDetailRresult();
    /**
     * Unit suffix appended to every figure handleGoalData shows; it comes from the same response
     * as myandSuborEntity, so the two stay in step.
     */
    private String unit;
    /**
     * Last totals response, holding the three sub-results the tab images switch between; it stays
     * null until the first one arrives, which the tab cases check.
     */
    private GoalMyAndAllParentEntity myandSuborEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.goal_entry_drawerlayout, null);
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        //获取drawerToggle实例，并绑定指示器
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), mDrawerLayout, R.string.drawer_open,
                R.string.drawer_close);
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // syncState aligns the toggle's indicator with the drawer's current open or closed state.
        mDrawerToggle.syncState();
        // The gauge is zeroed so it shows an empty reading until the selected goal's totals load.
        mTargetProgressView.setAngel(0);
        mTargetProgressView.setRankText("", "0");//百分比
        mDrawerLayout.closeDrawer(Gravity.START);//DrawerLayout 默认关闭抽屉侧边栏
        //默认是首页加载获取taskno 和 rootId
        fetchGoalEntryData();
        //获取拆分中的目标方案
        fetchTargetSchemeData(null);
        //初始化rc
        initRecyclerView();
        //方案搜索
        handleSchemeSearch();
    }

    //方案搜索，键盘回车事件
    private void handleSchemeSearch() {
        mEdtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // The event is not consumed (false is returned), so
                // the EditText still handles the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //隐藏软件盘
                    KeyBoardUtils.hideSysInput(getActivity(), mEdtSearch);
                    // An empty box reloads the unfiltered scheme list, since fetchTargetSchemeData
                    // drops an empty keyword.
                    String str = mEdtSearch.getText().toString();
                    //搜索
                    fetchTargetSchemeData(str);
                }
                return false;
            }
        });
    }

    //获取目标首页数据，默认是首页加载获取taskno 和 rootId
    private void fetchGoalEntryData() {
        // Passes the element class; onReqSuccess casts this response to a List of
        // SptaskDetailRresult.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_ENTRY, SptaskDetailRresult.class);
    }

    //获取拆分中的目标方案
    private void fetchTargetSchemeData(String keyword) {
        String url;
        //拼接url
        if (!TextUtils.isEmpty(keyword)) {
            url = HttpServerConfig.GOAL_All_Tasks + "?keyword=" + Uri.encode(keyword);
        } else {
            url = HttpServerConfig.GOAL_All_Tasks;
        }

        // This response is cast to GoalSchemeEntity in onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, url, new GoalSchemeEntity());
    }

    private void fetchAllandMyData(SptaskDetailRresult item) {
        // Selection, title, ids and total are updated before the request, so the header already
        // shows the new goal while the tab figures still show the previous one until the response
        // arrives.
        mSelectObj = item;
        mTxtTitle.setText(item.getTitle());
        taskno = item.getTaskno();
        rootId = item.getRootId();
        // The goal's target must be non-null, since doubleValue is called on it; it is shown
        // through yuanToMillionyuan with the goal's own unit.
        mTxtTotalGogal.setText(ViewUtil.yuanToMillionyuan(item.getTarget().doubleValue()) + item.getUnit());//总目标

        // taskno, rootId and the target are appended as their string forms; the reply is handled
        // by the GOAL_ALL_AND_MY branch of onReqSuccess.
        addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_ALL_AND_MY + "?taskno=" + taskno + "&rootId=" + rootId
                        + "&pTarget=" + item.getTarget(),
                new GoalMyAndAllParentEntity());
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod method, String whatUrl, Object t) {
        // Responses are routed by URL prefix, tested in this order, so the first matching constant
        // decides the branch; the keyword query on the scheme URL still matches GOAL_All_Tasks.
        if (whatUrl.startsWith(HttpServerConfig.GOAL_ENTRY)) {
            // A null or empty list changes nothing on screen but mTaskList, after which the
            // guarded actions only show the goal_msg toast.
            mTaskList = (List<SptaskDetailRresult>) t;
            if (mTaskList != null && mTaskList.size() > 0) {
                SptaskDetailRresult item = mTaskList.get(0);//接口返回了最新的taskno和rootId

                //判断是否是首页
                SptaskDetailRresult selectItem = (SptaskDetailRresult) ErpMap.getValue("GOAL_OBJECT", true);
                if (selectItem != null) {
                    fetchAllandMyData(selectItem);
                } else {
                    fetchAllandMyData(item);
                }
            }
        } else if (whatUrl.startsWith(HttpServerConfig.GOAL_All_Tasks)) {
            GoalSchemeEntity entity = (GoalSchemeEntity) t;
            // Replacing both lists and then reselecting the split tab means a search always lands
            // on 拆分中, even if 关注的 was open.
            mCanResolvedList = entity.getCanResolved();
            mCanSeeList = entity.getCanSee();
            // Shown as a tap on 拆分中 shows it, tab highlight included.
            onClick(mTxtSplit);
        } else if (whatUrl.startsWith(HttpServerConfig.GOAL_ALL_AND_MY)) {
            myandSuborEntity = (GoalMyAndAllParentEntity) t;
            unit = myandSuborEntity.getUnit();
            // The whole response is also published under GOAL_SELECT_OBJECT for other screens to
            // read.
            ErpMap.putValue("GOAL_SELECT_OBJECT", myandSuborEntity);
            // After every load the "参与的" tab is shown as a tap on it shows it: its figures, its
            // highlight, and the stored selection index reset to 0 to match.
            onClick(mImgPartake);
        }

        return true;
    }

    /**
     * @param title 0 参与的  1下属的 2我的
     */
    private void saveGoalSelectData(int title) {
        // Each tab case writes its index here even when its sub-result is null and the figures
        // were not updated.
        ErpMap.putValue("GOAL_SELECT", title);
    }

    //处理目标数据
    @SuppressLint("SetTextI18n")
    private void handleGoalData(GoalMyAndSubEntity item) {
        // The same value feeds both the gauge angle and its label, so the two always agree;
        // getPercNum on the item must not be null.
        double perc = MathUtil.getPercNum(item.getPercNum().doubleValue());

        mTargetProgressView.setAngel(perc);
        mTargetProgressView.setRankText("", perc + "");
        mTxtGoalRate.setText("目标已完成：" + ViewUtil.yuanToMillionyuan(item.getCompl().doubleValue()) + unit);//目标已完成
        mTxtTotalGogalFinish.setText(ViewUtil.yuanToMillionyuan(item.getCompl().doubleValue()) + unit);//已完成
        mTxtTotalGogaling.setText(ViewUtil.yuanToMillionyuan(item.getShouldCom().doubleValue()) + unit);//应完成
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapterScheme = new TargetSchemeAdapter();
        mRecyclerView.setAdapter(mAdapterScheme);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));
        // The adapter shows this view whenever the active tab's list is empty.
        mAdapterScheme.setEmptyView(ViewUtil.getEmptyView(mRecyclerView));

        mAdapterScheme.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Index i refers to whichever list the active tab last gave the adapter.
                SptaskDetailRresult item = mAdapterScheme.getData().get(i);
                // The item and its ids travel through ErpMap because GoalDetailsFragment is
                // created without arguments.
                ErpMap.putValue("GOAL_SPLIT_ITEM", item);
                ErpMap.putValue("GOAL_TASK_NO", item.getTaskno());
                ErpMap.putValue("GOAL_ROOT_ID", item.getRootId());
                rightIn(new GoalDetailsFragment(), 1);
            }
        });
    }


    @SuppressLint("RtlHardcoded")
    @OnClick({R.id.btn_goal_rate, R.id.btn_goal_report, R.id.img_myGoal, R.id.img_branch, R.id.img_partake,
            R.id.txt_split, R.id.txt_look, R.id.txt_back, R.id.txt_goal, R.id.txt_title, R.id.txt_more,
            R.id.btn_create_scheme})
    public void onClick(View view) {
        // Also called directly by onReqSuccess with mTxtSplit and mImgPartake, so those two cases
        // run after loads as well as on taps.
        switch (view.getId()) {
            //目标进展
            case R.id.btn_goal_rate:
                // fetchAllandMyData only runs for goals taken from a non-empty entry list, so when
                // the list is non-empty, taskno, rootId and mSelectObj all belong to one goal.
                if (mTaskList != null && mTaskList.size() > 0) {
                    ErpMap.putValue("GOAL_TASK_NO", taskno);
                    ErpMap.putValue("GOAL_ROOT_ID", rootId);
                    ErpMap.putValue("GOAL_OBJECT", mSelectObj);
                    rightIn(new GoalProgressFragment(), 1);
                } else {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.goal_msg));
                }
                break;
            case R.id.btn_create_scheme:
                // A new dialog is built on each tap.
                GoalSplitOrCreateDialog dlg = new GoalSplitOrCreateDialog(0, "创建方案");
                dlg.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object t) {
                        //刷新页面
                        fetchTargetSchemeData(null);
                        //默认是首页加载获取taskno 和 rootId
                        fetchGoalEntryData();
                        return null;
                    }
                });

                if (!dlg.isShowing()) {
                    dlg.show();
                } else {
                    dlg.dismiss();
                }
                break;
            //提交报表
            case R.id.btn_goal_report:
                if (mTaskList == null || mTaskList.size() == 0) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.goal_msg));
                    return;
                }
                // The dialog gets the current selection; its callback calls pickImage.
                GoalTaskReportDialog dlgReport = new GoalTaskReportDialog(getHoldingActivity(), mSelectObj);
                dlgReport.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object t) {
                        pickImage();
                        return null;
                    }
                });
                if (!dlgReport.isShowing()) {
                    dlgReport.show();
                } else {
                    dlgReport.dismiss();
                }
                break;
            //下属的
            case R.id.img_branch:
                // Each tab case sets all three images, so exactly one shows its selected drawable
                // whatever the previous tab was.
                ViewUtil.showImg(mImgMyGoal, R.drawable.t3_mubiao_wodemubiao);
                ViewUtil.showImg(mImgBranch, R.drawable.t3_mubiao_xiashu2);
                ViewUtil.showImg(mImgPartake, R.drawable.t3_mubiao_quanbumubiao1);
                // Without the sub-result the previous tab's numbers stay on screen while the new
                // index is still saved.
                if (myandSuborEntity != null && myandSuborEntity.getSubor() != null) {
                    handleGoalData(myandSuborEntity.getSubor());
                }
                saveGoalSelectData(1);
                break;
            //我的
            case R.id.img_myGoal:
                ViewUtil.showImg(mImgMyGoal, R.drawable.t3_mubiao_wodemubiao2);
                ViewUtil.showImg(mImgBranch, R.drawable.t3_mubiao_xiashu);
                ViewUtil.showImg(mImgPartake, R.drawable.t3_mubiao_quanbumubiao1);
                if (myandSuborEntity != null && myandSuborEntity.getMy() != null) {
                    handleGoalData(myandSuborEntity.getMy());
                }
                saveGoalSelectData(2);
                break;
            //参与的
            case R.id.img_partake:
                ViewUtil.showImg(mImgMyGoal, R.drawable.t3_mubiao_wodemubiao);
                ViewUtil.showImg(mImgBranch, R.drawable.t3_mubiao_xiashu);
                ViewUtil.showImg(mImgPartake, R.drawable.t3_mubiao_quanbumubiao2);

                if (myandSuborEntity != null && myandSuborEntity.getAll() != null) {
                    handleGoalData(myandSuborEntity.getAll());
                }
                saveGoalSelectData(0);
                break;
            //拆分中
            case R.id.txt_split:
                mTxtSplit.setTextColor(ResourceUtils.getColor(R.color.t3_blue_selected));
                mTxtLook.setTextColor(ResourceUtils.getColor(R.color.t3_blue_unSelected));

                // The tab marker is placed on the selected tab's left; the other tab is passed -1
                // instead of a gravity.
                ViewUtil.showCompoundImg(mTxtSplit, R.drawable.t3_mubiao_tab, Gravity.LEFT);
                ViewUtil.showCompoundImg(mTxtLook, R.drawable.t3_mubiao_tab, -1);
                // A new scheme response reaches the adapter only through this case or the 关注的
                // case, which is why onReqSuccess triggers it.
                mAdapterScheme.setNewData(mCanResolvedList);
                break;
            //关注的
            case R.id.txt_look:
                mTxtSplit.setTextColor(ResourceUtils.getColor(R.color.t3_blue_unSelected));
                mTxtLook.setTextColor(ResourceUtils.getColor(R.color.t3_blue_selected));

                ViewUtil.showCompoundImg(mTxtSplit, R.drawable.t3_mubiao_tab, -1);
                ViewUtil.showCompoundImg(mTxtLook, R.drawable.t3_mubiao_tab, Gravity.LEFT);
                mAdapterScheme.setNewData(mCanSeeList);
                break;
            //退回
            case R.id.txt_back:
                returnBack();
                break;
            //菜单
            case R.id.txt_goal:
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                } else {
                    mDrawerLayout.openDrawer(Gravity.START);
                }
                break;
            //标题
            case R.id.txt_title:
                // The popup content is inflated and the popup built anew on each tap, then filled
                // by handleGoalSelect before it is shown.
                View viewGoal = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_pupop_bg_with_arrow, null);
                final CustomPopupWindow pwGoal = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                        .setView(viewGoal)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top)
                        .setOutsideTouchable(true)
                        .create();
                handleGoalSelect(viewGoal, pwGoal);
                if (!pwGoal.isShowing()) {
                    // With no goals loaded the popup stays hidden and the toast is shown instead.
                    if (mTaskList != null && mTaskList.size() > 0) {
                        pwGoal.showAsDropDown(mTxtTitle);
                    } else {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.goal_msg));
                    }
                } else {
                    pwGoal.dismiss();
                }
                break;
            //更多
            case R.id.txt_more:
                View viewMore = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_goal_entry_more, null);
                final CustomPopupWindow pwMore = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                        .setView(viewMore)
                        .setAnimationStyle(R.style.T3_Animation_dialog_Scale)
                        .create();
                handleGoalMore(viewMore, pwMore);
                if (!pwMore.isShowing()) {
                    // Anchored to the top-right of the window, 30 px in from the right edge and
                    // mTxtMore's height plus 40 px down.
                    pwMore.showAtLocation(mTxtMore, Gravity.TOP | Gravity.RIGHT,
                            30, mTxtMore.getHeight() + 40);
                } else {
                    pwMore.dismiss();
                }
                break;
        }
    }

    private void handleGoalMore(View viewMore, final CustomPopupWindow pwMore) {
        // One listener serves all four menu rows and branches on the tapped id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the guard, so even a rejected tap closes the menu.
                if (pwMore != null && pwMore.isShowing()) {
                    pwMore.dismiss();
                }

                if (mTaskList == null || mTaskList.size() == 0) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.goal_msg));
                    return;
                }
                //目标方案详情，排行榜,一些其他操作都需要选中数据
                ErpMap.putValue("GOAL_OBJECT", mSelectObj);
                switch (v.getId()) {
                    //排行榜
                    case R.id.txt_rank:
                        ErpMap.putValue("GOAL_TASK_OBJECT", mSelectObj);
                        rightIn(new GoalRankListFragment(), 1);
                        break;
                    //目标地图
                    case R.id.txt_goal_map:
                        // The map URL is built from the current ids and passed, with the page
                        // title, through ErpMap to the shared web view fragment.
                        String urlMap = HttpServerConfig.GOAL_MAP + "?taskno=" + taskno + "&rootId=" + rootId;
                        ErpMap.putValue("pageTitle", "目标地图");
                        ErpMap.putValue("webViewUrl", urlMap);
                        rightIn(new ComWebViewFragment(), 1);
                        break;
                    //目标详情
                    case R.id.txt_check:
                        ErpMap.putValue("GOAL_TASK_OBJECT", mSelectObj);
                        rightIn(new GoalTaskDetailFragment(), 1);
                        break;
                    //帮助
                    case R.id.txt_help:
                        // Help only shows a toast, yet it still needs a loaded goal because the
                        // guard runs first.
                        ToastUtil.showShort("帮助");
                        break;
                }
            }
        };
        viewMore.findViewById(R.id.txt_check).setOnClickListener(listener);
        viewMore.findViewById(R.id.txt_rank).setOnClickListener(listener);
        viewMore.findViewById(R.id.txt_goal_map).setOnClickListener(listener);
        viewMore.findViewById(R.id.txt_help).setOnClickListener(listener);
    }


    private void handleGoalSelect(View viewGoal, final CustomPopupWindow pwGoal) {
        // The list lives in the popup's own layout, so it is looked up from viewGoal rather than
        // bound.
        RecyclerView recyclerView = (RecyclerView) viewGoal.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh adapter per popup, given the current selection; the item listener reads
        // mAdapterSelect, which always holds the latest one.
        mAdapterSelect = new GoalSelectAdapter(mSelectObj);
        recyclerView.setAdapter(mAdapterSelect);
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));
        if (mTaskList != null && mTaskList.size() > 0) {
            mAdapterSelect.setNewData(mTaskList);
        }

        mAdapterSelect.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                if (pwGoal != null && pwGoal.isShowing()) {
                    pwGoal.dismiss();
                }
                //切换目标

                SptaskDetailRresult item = mAdapterSelect.getData().get(i);
                // Switching goal runs fetchAllandMyData, which updates the header and reloads the
                // totals, whose response resets the view to the 参与的 tab; GOAL_OBJECT is not
                // written here.
                fetchAllandMyData(item);
            }
        });

        // lyt_dialog_bottom acts as a dismiss area, closing the popup when tapped.
        viewGoal.findViewById(R.id.lyt_dialog_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pwGoal != null && pwGoal.isShowing()) {
                    pwGoal.dismiss();
                }
            }
        });
    }
}
