/*
 * Base for the home-menu fragments. When the view is created it shows the current shop name as the
 * title and sends background requests for the app version, the goal tasks and, if the user may
 * manage appointments, pending appointments. onReqSuccess routes each response by URL: the version
 * leads to an update dialog or to trial guidance, the task list sets the count under the title and
 * fills a drop-down popup, and appointments raise an alert. Subclasses call initMenuNames to load
 * permission codes and then the add methods, which fill four menu lists with only the permitted
 * entries. It also builds the banner pager.
 */
package com.pritalio.qxzst.erp.ui.fragment.index;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.APKRunConfig;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.help.RecyclerViewDivider;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.MenuModel;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.model.manage.AppointAuditResult;
import com.pritalio.qxzst.erp.model.manage.SpOwnerAppointResult;
import com.pritalio.qxzst.erp.model.rec.SpEmpResult;
import com.pritalio.qxzst.erp.model.sys.param.AppVersionResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.PollingService;
import com.pritalio.qxzst.erp.service.android_service.AppDownLoadService;
import com.pritalio.qxzst.erp.service.android_service.UserLoginService;
import com.pritalio.qxzst.erp.ui.adapter.common.ImgAdvPagerAdapter;
import com.pritalio.qxzst.erp.ui.adapter.goal.GoalTaskAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.dialog.ShopSelectDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.goal.GoalTaskReportDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.TasteFirstDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.TasteMultipleDialog;
import com.pritalio.qxzst.erp.ui.dialog.sys.T3UpdateApkDialog;
import com.pritalio.qxzst.erp.ui.fragment.common.ComWebViewFragment;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.GoalTaskDetailFragment;
import com.pritalio.qxzst.erp.ui.fragment.goal.TargetSchemeFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.AddEmployeeQrCodeFragment;
import com.pritalio.qxzst.erp.ui.fragment.rec.appointment.AppointmentManageFragment;
import com.pritalio.qxzst.erp.util.PermissionUtils;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Needed because the permissions list and the adapter data calls use raw types.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMenuFragment
        extends ContainerHeadFragment {

    /**
     * Filled only through the add methods below, each adding an entry when its permission code is
     * in permissions. The lists are never cleared here, so calling the add methods again appends
     * duplicates.
     */
    protected List<MenuModel> menuManageOperation = new ArrayList<>();
    protected List<MenuModel> menuFinanceManage = new ArrayList<>();
    protected List<MenuModel> menuWarehouseManage = new ArrayList<>();
    protected List<MenuModel> menuOperationControl = new ArrayList<>();

    protected GridView grd_manageOperation;
    protected GridView grd_financeManage;
    protected GridView grd_warehouseManage;
    protected GridView grd_operationControl;

    /**
     * Has to be set before initAdvModel runs, because that method attaches the banner adapter to
     * it.
     */
    protected ViewPager mViewPager;
    /**
     * Created only in initAdvModel, and onStop dereferences it, so initAdvModel must run before
     * the fragment first stops.
     */
    ImgAdvPagerAdapter advAdapter;
    /**
     * Every shop record of the user, loaded in onCreateView and handed to the shop selection
     * dialog.
     */
    private List<SpEmpResult> empResult;
    private CustomPopupWindow mCustomPopupWindow;
    private GoalTaskAdapter mAdapter;
    /**
     * Replaced by the goal work-desk response and read each time the task popup is built, so a
     * popup opened before the response arrives lists nothing.
     */
    private List<SptaskDetailRresult> mTaskList = new ArrayList<>();
    /**
     * Created by mHandler on a task's check button, and read again in onActivityResult to show the
     * picked image.
     */
    private GoalTaskReportDialog dlgReport;// 目标管理任务汇报
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
            case R.id.btn_check:
                final SptaskDetailRresult item = (SptaskDetailRresult) msg.obj;
                dlgReport = new GoalTaskReportDialog(getHoldingActivity(), item);
                dlgReport.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // 图片
                        pickImage();
                        return null;
                    }
                });
                if (!dlgReport.isShowing()) {
                    dlgReport.show();
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Storage permission requested before the new APK is downloaded.
     */
    private String[] mStoragePerm = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Permission codes checked by the add methods. It stays empty until initMenuNames runs, so
     * earlier add calls add nothing except a type-5 manage entry.
     */
    List permissions = new ArrayList();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The superclass builds rootView and the title views used below, so it must run first.
        super.onCreateView(inflater, container, savedInstanceState);
        /**
         * 初始化中间标题
         */
        middleTitle.setText(
                UserSingle.getInstance()
                        .getSpEmpResult()
                        .getShopName());
        // 修改字体大小
        middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // All of the user's shop records, unlike the single current record used for the title.
        empResult = UserSingle.getInstance()
                .getSpEmpResults();

        middleTitleBottom.setVisibility(View.VISIBLE);
        // Placeholder until the task response arrives. An empty or null task list leaves it at
        // zero.
        middleTitleBottom.setText("0个任务");

        // 检查版本更新
        checkAPKUpdate();
        // The requests run without a loading indicator; their results arrive in onReqSuccess.
        fetchGoalTaskData();
        // The appointment request is sent only for users allowed to manage appointments.
        if (UserSingle.getInstance().appointMgrAble()) {
            checkAppointment();
        }
        // 预约轮询: the service checks again every 10 minutes and posts a notice
        getHoldingActivity().startService(new Intent(getHoldingActivity(), PollingService.class));
        return rootView;
    }

    @Override
    protected void clickMiddleText(View view) {
        // Tapping the title opens the goal task popup under the subtitle.
        showGoalTaskDialog();
    }

    /**
     * The dialog is built every time but shown only while the app flag isShowTaste is false.
     * showTasteMultipleDialog follows the same rule.
     */
    private void showTasteDialog() {
        TasteFirstDialog tasteFirstDialog = new TasteFirstDialog();
        if (!GuidePreference.getAppFlag("isShowTaste")) {
            tasteFirstDialog.show();
        }
    }

    private void showTasteMultipleDialog() {
        TasteMultipleDialog tasteMultipleDialog = new TasteMultipleDialog();
        if (!GuidePreference.getAppFlag("isShowTaste")) {
            tasteMultipleDialog.show();
        }
    }

    /**
     * Acts only for a trial login. A stored trial count of 1 or more, for example 2, shows the
     * repeat-visit dialog; a count of 0 shows the first-visit dialog.
     */
    private void doTasteLogin() {
        if (GuidePreference.isTasteLogin()) {
            int tasteCounts = GuidePreference.getTasteTimes();
            if (tasteCounts >= 1) {
                showTasteMultipleDialog();
            } else {
                showTasteDialog();
            }
        }
    }

    /**
     * Builds a new full-screen popup from the dlg_goal_task layout on every call. handleTask wires
     * the list and buttons before the popup is created.
     */
    private void showGoalTaskDialog() {
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dlg_goal_task, null);
        handleTask(contentView);
        mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(getActivity()).setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top)
                .setOutsideTouchable(true)
                .create();
        if (!mCustomPopupWindow.isShowing()) {
            mCustomPopupWindow.showAsDropDown(middleTitleBottom);
        }
    }

    /**
     * Unchecked because setNewData takes the task list through the adapter's raw type.
     */
    @SuppressWarnings("unchecked")
    private void handleTask(View contentView) {
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new GoalTaskAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setHandler(mHandler);
        // A null or empty task list leaves the adapter with no rows.
        if (mTaskList != null && mTaskList.size() > 0) {
            mAdapter.setNewData(mTaskList);
        }
        // 设置分割线
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0));

        // One listener serves both buttons and tells them apart by view id. Any other id is
        // ignored.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                switch (id) {
                case R.id.btn_check_more:
                    // 查看更多
                    rightIn(new TargetSchemeFragment(), 1);
                    break;
                case R.id.img_hide:
                    // 隐藏弹窗
                    if (mCustomPopupWindow != null) {
                        mCustomPopupWindow.dismiss();
                    }
                    break;
                default:
                    break;
                }
            }
        };
        // 查看更多
        contentView.findViewById(R.id.btn_check_more)
                .setOnClickListener(listener);
        // 隐藏弹窗
        contentView.findViewById(R.id.img_hide)
                .setOnClickListener(listener);

        // 点击item 进入工作详情
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view,
                                    int i) {
                // Position i indexes the adapter's current data, and the tapped task is put in
                // ErpMap under GOAL_TASK_OBJECT before the detail fragment opens.
                SptaskDetailRresult item = mAdapter.getData()
                        .get(i);
                ErpMap.putValue("GOAL_TASK_OBJECT", item);

                rightIn(new GoalTaskDetailFragment(), 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request or result code: whenever picPath is set, the path is passed to the
        // report dialog.
        if (picPath != null) {
            // 图片回显
            dlgReport.updateImg(picPath);
        }
    }

    /* ************************************网络请求处理************************************* */

    /**
     * APK检查版本
     */
    private void checkAPKUpdate() {
        // The version result is passed as an instance, while the other requests pass a Class.
        // Every result is handled in onReqSuccess.
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.APP_VERSION, new AppVersionResult());
    }

    /**
     * 目标管理 我的工作台任务
     */
    private void fetchGoalTaskData() {
        addHttpReqNoLoad(AppHttpMethod.GET, HttpServerConfig.GOAL_WORK_DESK, SptaskDetailRresult.class);
    }

    /**
     * 预约关键信息
     */
    private void checkAppointment() {
        // The "appoint/1" suffix makes the URL longer than the base, so onReqSuccess matches it by
        // prefix.
        addHttpReqNoLoad(AppHttpMethod.GET,
                HttpServerConfig.APPOINTMENT_MANAGER_URL + "appoint/1",
                AppointAuditResult.class);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl,
                                Object response) {
        // The version URL must match exactly, while the other two match by prefix. Only the first
        // matching branch runs, and every response then goes to the superclass, whose result is
        // returned.
        if (HttpServerConfig.APP_VERSION.equals(whatUrl)) {
            // apk版本信息
            APKRunConfig.isCheckUpdate = true;
            checkAppVersion((AppVersionResult) response);
        }
        else if (whatUrl.startsWith(HttpServerConfig.APPOINTMENT_MANAGER_URL)) {
            // 预约管理
            handleAppointData((List<AppointAuditResult>) response);
        }
        else if (whatUrl.startsWith(HttpServerConfig.GOAL_WORK_DESK)) {
            // 目标管理
            mTaskList = (List<SptaskDetailRresult>) response;
            // The count changes only for a non-empty list; three tasks, for example, give "3个任务".
            // An empty response keeps the earlier text.
            if (mTaskList != null && mTaskList.size() > 0) {
                middleTitleBottom.setText(mTaskList.size() + "个任务");
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * Only the first record is read, and the number of its results is the count of appointments
     * waiting for review. Four results, for example, give a message with 4. Html.fromHtml followed
     * by toString drops the font colour, so the dialog gets plain text.
     */
    private void handleAppointData(List<AppointAuditResult> response) {
        if (response != null && response.size() > 0) {
            AppointAuditResult result = response.get(0);
            List<SpOwnerAppointResult> tempResult = result.getResults();
            if (tempResult != null && tempResult.size() > 0) {
                int waitAudit = tempResult.size();
                String htmlText_00 =
                        "您有 <font color=#ff9947>" + waitAudit + " </font>个预约待审核";
                Spanned spanned = Html.fromHtml(htmlText_00);
                T3DialogUtil.buildAlertDialog(getHoldingActivity(), spanned.toString(), "", "去处理", new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // 待处理预约
                        rightIn(new AppointmentManageFragment(), 1);
                        return null;
                    }
                });
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to PermissionUtils so that the callback set in showUpdateDialog can
        // start the download.
        PermissionUtils.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * 检测APK版本更新
     */
    private void checkAppVersion(final AppVersionResult appVersionResult) {
        // Compares the server number with the running versionCode. With a server value of 42 and
        // an installed 40 the update dialog is shown; an equal or lower value goes to trial
        // guidance. showUpdateDialog runs before APK_VERSION is rewritten below, so it still reads
        // the value stored by the previous check.
        int newVersionCode = appVersionResult.getNumber();
        if (newVersionCode > APKRunConfig.versionCode) {
            // 如果找到新版本 继续判断是否默认更新
            showUpdateDialog(appVersionResult);

        } else {
            // 试用版登陆【新安装登陆前如果有新android版本进行提示是否更新，如果没有则进行试用引导】
            doTasteLogin();
        }
        // 记录本次版本检测值
        SPUtil.writeSPInt("APK_VERSION", appVersionResult.getNumber());
    }

    /**
     * 显示版本更新信息
     */
    private void showUpdateDialog(final AppVersionResult appVersionResult) {

        // 提示
        final T3UpdateApkDialog updateDialog =
                new T3UpdateApkDialog(appVersionResult.getRemark(), appVersionResult.getName(), appVersionResult.getIsMust(), new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        if (obj != null) {
                            int id = (int) obj;
                            if (id == R.id.btn_cancle) {
                                // 取消 需要进入试用版登陆[新安装登陆前如果有新android版本进行提示是否更新，如果没有则进行试用引导]
                                doTasteLogin();
                            }
                            else if (id == R.id.btn_update) {
                                // 更新
                                ErpMap.putValue("appVersionResult", appVersionResult);

                                if (PermissionUtils.mayRequestPermission(BaseMenuFragment.this, 1,
                                        mStoragePerm)) {
                                    startDownApp(appVersionResult);
                                }

                                // 回调权限取得成功
                                PermissionUtils.setPermissionCallback(new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onPermissionRequestSucceed(int requestCode) {
                                        startDownApp(appVersionResult);
                                    }
                                });
                            }
                        }
                        return null;
                    }
                });

        // If the stored APK_DOWN_LEFT or APK_DOWN_RIGHT value equals the matching button text, the
        // dialog is not shown and trial guidance runs; otherwise the dialog is shown.
        if (ResourceUtils.getString(R.string.apk_down_dlg_left)
                .equals(SPUtil.readSP("APK_DOWN_LEFT", "")) ||
                ResourceUtils.getString(R.string.apk_down_dlg_right)
                        .equals(SPUtil.readSP("APK_DOWN_RIGHT", ""))) {
            if (!updateDialog.isShowing()) {
                // 试用版登陆【新安装登陆前如果有新android版本进行提示是否更新，如果没有则进行试用引导】
                doTasteLogin();
            }
        } else {
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        }

        // 记录以前的值
        if (appVersionResult.getNumber() > SPUtil.readSPInt("APK_VERSION", 0)) {
            // 弹出
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        } else {
            // 不弹出
            if (!updateDialog.isShowing()) {
                // 试用版登陆【新安装登陆前如果有新android版本进行提示是否更新，如果没有则进行试用引导】
                doTasteLogin();
            }
        }
    }

    private void startDownApp(AppVersionResult appVersionResult) {
        // A new download service is made on each call and started with the activity and the
        // version details.
        AppDownLoadService appdown = new AppDownLoadService();
        appdown.preDownLoad(true, getActivity(), appVersionResult);
    }

    /**
     * 广告数据
     */
    protected List<ImgModel> initAdvModel() {
        // The order of the banners is the index the pager callback receives: 0 goal, 1 KPI, 2
        // update notes.
        List<ImgModel> advData = new ArrayList<>();

        ImgModel advModel_01 = new ImgModel();
        advModel_01.setUrl(R.drawable.banner_goal);
        advData.add(advModel_01);

        ImgModel advModel_02 = new ImgModel();
        advModel_02.setUrl(R.drawable.banner_kpi);
        advData.add(advModel_02);

        ImgModel advModel_00 = new ImgModel();
        advModel_00.setUrl(R.drawable.banner_update);
        advData.add(advModel_00);

        // 广告设置
        advAdapter = new ImgAdvPagerAdapter(advData, mViewPager);
        // Maps the tapped page index to a title and a fixed article URL. Any other index leaves
        // the title empty and the URL null. The web view opens only when APK_MODE is 3, with its
        // title and URL placed in ErpMap; in any other mode a tap does nothing.
        advAdapter.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                int index = (int) obj;
                String pageTitle = "";
                String webViewUrl = null;
                if (index == 0) {
                    pageTitle = "目标分解";
                    webViewUrl =
                            "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001019&idx=2&sn=74b244c24328874ffbb27a8d90b872e1";
                }
                else if (index == 1) {
                    pageTitle = "绩效考核";
                    webViewUrl =
                            "https://qy.weixin.qq.com/cgi-bin/wap_getnewsmsg?action=get&__biz=MzAwNTM0MzQ3NA==&mixuin=MjM3NTEyMTk5NjczMTMxNjI2Ng==&mid=10001023&idx=1&sn=427c2a8f0f51b40a4aa66120a86c326d";
                }
                else if (index == 2) {
                    pageTitle = "更新说明";
                    webViewUrl = "https://open.work.weixin.qq.com/wwopen/mpnews?mixuin=6z8TCgAABwAViHXxAAAUAA&mfid=WW0323-LaoFnwAABwB9YvlIE8rvEgwwhum1b&idx=0&sn=63b847289a5a0c25724617e272b57fda";
                }

                if (APKRunConfig.APK_MODE == 3) {
                    ErpMap.putValue("pageTitle", pageTitle);
                    ErpMap.putValue("webViewUrl", webViewUrl);
                    rightIn(new ComWebViewFragment(), 2);
                }
                return null;
            }
        });
        // 设置适配器
        mViewPager.setAdapter(advAdapter);
        // 保留3页不被销毁
        mViewPager.setOffscreenPageLimit(3);
        return advData;
    }

    @Override
    public void onStop() {
        super.onStop();
        advAdapter.destoryCache();
    }

    /**
     * 展示店铺选择框
     */
    private void showShopDialog() {
        // The dialog lists every shop of the user, and its callback sends a Message to
        // handleShopClick.
        ShopSelectDialog shopSelectDialog = new ShopSelectDialog(getHoldingActivity(), empResult);

        shopSelectDialog.setCallBack(new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                handleShopClick((Message) obj);
                return null;
            }
        });

        if (!shopSelectDialog.isShowing()) {
            shopSelectDialog.show();
        }
    }

    /**
     * 店铺点击选择事件
     */
    @SuppressWarnings("unchecked")
    private void handleShopClick(Message message) {
        // On listView the chosen record goes into ErpMap and its id is saved under USER_SPEMP_ID
        // before the login is run again. On addEmps the QR-code page for adding staff opens.
        int what = message.what;
        switch (what) {
        case R.id.listView:
            // 点击菜单items
            SpEmpResult er = (SpEmpResult) message.obj;
            ErpMap.putValue("shopPrefile", er);
            // 保存店铺ID
            SPUtil.writeSPInt("USER_SPEMP_ID", er.getSpEmpId());
            UserLoginService s = new UserLoginService(this);
            s.firstStepLogin();
            break;
        case R.id.addEmps:
            // 新增人员
            rightIn(new AddEmployeeQrCodeFragment(), 1);
            break;

        default:
            break;
        }
    }

    /**
     * 初始化权限
     */
    protected void initMenuNames() {
        // 读取权限码
        String[] menuarray = SPUtil.readArray("MENU_INDEX");
        // A missing array falls back to an empty list, so every permission check fails.
        // Arrays.asList gives a fixed-size list backed by the stored array.
        if (menuarray != null) {
            permissions = Arrays.asList(menuarray);
        } else {
            permissions =
                    new ArrayList();
        }
    }

    /**
     * 过滤权限
     */
    protected void addManageOperationMenu(int imgId, String menuName, BaseFragment baseFragment, String permission, int departType) {
        // 店铺超级管理员
        if (5 == departType) {
            MenuModel model = new MenuModel(imgId, menuName, baseFragment);
            menuManageOperation.add(model);
            return;
        }
        if (permissions.contains(permission)) {
            MenuModel model = new MenuModel(imgId, menuName, baseFragment);
            menuManageOperation.add(model);
        }
    }

    /**
     * Permitted entries go to menuFinanceManage.
     */
    protected void addKitManageMenu(int imgId, String menuName, BaseFragment baseFragment, String permission) {
        if (permissions.contains(permission)) {
            MenuModel model = new MenuModel(imgId, menuName, baseFragment);
            menuFinanceManage.add(model);
        }
    }

    /**
     * Permitted entries go to menuWarehouseManage.
     */
    protected void addWarehouseManageMenu(int imgId, String menuName, BaseFragment baseFragment, String permission) {
        if (permissions.contains(permission)) {
            MenuModel model = new MenuModel(imgId, menuName, baseFragment);
            menuWarehouseManage.add(model);
        }
    }

    protected void addOperationControlMenu(int imgId, String menuName, BaseFragment baseFragment, String permission) {
        if (permissions.contains(permission)) {
            MenuModel model = new MenuModel(imgId, menuName, baseFragment);
            menuOperationControl.add(model);
        }
    }

    /**
     * Adds to menuOperationControl, the same list as addOperationControlMenu, under the same
     * permission check.
     */
    protected void addCommonMenu(int imgId, String menuName, BaseFragment baseFragment, String permission) {
        if (permissions.contains(permission)) {
            MenuModel model = new MenuModel(imgId, menuName, baseFragment);
            menuOperationControl.add(model);
        }
    }

}
