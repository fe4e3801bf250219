/*
 * Shows one work order's projects and bill in two tabs and moves the order through its numbered
 * statuses: quotation, dispatch, quality check, settlement, cashier and delivery. init reads the
 * plate number, order uuid and mode flags from SPUtil and ErpMap, requests the order, and builds
 * the pager. Every request result returns through onReqSuccess, which picks a handler by URL
 * prefix. An order GET feeds doOrderData, which may first fetch the owner's meal and coupon data;
 * setOrderData then pushes the order into both child fragments and sets the status label, the
 * toolbar's right action and the guide popups. Taps on the status label and on the toolbar's right
 * view route by the order status to the next step, each gated by a UserSingle permission check.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.model.rec.param.CancelReceiveParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.BluetoothPrintService;
import com.pritalio.qxzst.erp.service.android_service.SendMsgService;
import com.pritalio.qxzst.erp.ui.adapter.T3FragmentAdapter;
import com.pritalio.qxzst.erp.ui.base.fragment.TabMenuFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.dialog.guide.TasteFinishDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.project.GuideOrderStatusDialog;
import com.pritalio.qxzst.erp.ui.dialog.guide.order.project.GuideReportProjectDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.CancelWorkOrderDialog;
import com.pritalio.qxzst.erp.ui.dialog.order.ExtendWarrantyGiveUpDialog;
import com.pritalio.qxzst.erp.ui.dialog.remind.OrderRemindDialog;
import com.pritalio.qxzst.erp.ui.fragment.aui.ApplyExtendWarrantyFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.workshop.T3CarCheckMainTabFragment;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.storage.GuidePreference;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The toolbar's right view is used as a second action button whose text and effect depend on the
 * order status; see setOrderData and orderStatusListener.
 */
public class WorkOrderSummaryFragment extends ToolBarFragment {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    /**
     * Created in setViewPager. setOrderData and doOwnerMealsCouponsData dereference both fields,
     * so they must be assigned before an order or coupon response is handled.
     */
    private WorkOrderBillFragment mBillFragment;
    private WorkOrderProjectFragment mProjectFragment;



    @BindView(R.id.btn_quote)
    Button mBtnQuote;
    @BindView(R.id.img_print)
    AppCompatImageView mImgPrint;

    @BindView(R.id.txt_add_project)
    TextView mTxtAddProject;

    @BindView(R.id.btn_add_reason)
    Button mBtnAddReason;

    @BindView(R.id.lyt_project_add_status)
    LinearLayoutCompat mLytProjectAddStatus;

    @BindView(R.id.lyt_project_status)
    LinearLayoutCompat mLytProjectStatus;

    @BindView(R.id.txt_project_status)
    TextView mTxtProjectStatus;

    @BindView(R.id.txt_current_remind_count)
    TextView mTxtCurrentRemindCount;

    @BindView(R.id.lyt_extend_warranty)
    RelativeLayout mLytExtendWarranty;

    /**
     * isAddBill true puts the screen in added-items quotation mode, read from ErpMap. initData
     * replaces null with false because doCheckPrice and setOrderData unbox it directly. isProducts
     * can stay null, so every read of it checks for null first.
     */
    private Boolean isAddBill = true;
    private Boolean isProducts = false;

    /**
     * Read from SPUtil key ORDER_UUID. When it is empty, fetchOrderData sends nothing and
     * saveOrder skips the save.
     */
    private String orderUuid;

    /**
     * Starts as an empty instance so status reads before the first response do not hit null.
     * doOrderData replaces it, and it is also sent as the request body for check price, balance
     * and save.
     */
    private OrderAndItemsResult mOrderItemsResult = new OrderAndItemsResult();
    /**
     * Only the first element is ever used, and only when the order status is 7 or lower.
     */
    private List<WorkOrderMealCouponsResult> mealCouponsResults;

    /**
     * Reassigned for each status that has a hint. dismissGuideView closes only this dialog, not
     * mGuideReportProjectDialog.
     */
    private GuideOrderStatusDialog mGuideOrderStatusDialog;
    private GuideReportProjectDialog mGuideReportProjectDialog;
    /**
     * Passed to CancelWorkOrderDialog so the chosen cancel reason comes back as a message to this
     * fragment.
     */
    private MyHandler mHandler = new MyHandler(this);

    /**
     * Remembers the argument of the latest fetchOrderData call so doOrderData knows whether to
     * chain the coupon request. A second fetch made before the first response arrives overwrites
     * the choice.
     */
    private boolean isMealsCoupons;

    @Override
    public int setLayoutId() {
        return R.layout.fragment_work_order_summary;
    }

    @Override
    public void init() {
        // initData must run first so orderUuid is set before fetchOrderData builds its URL.
        initData();
        fetchOrderData(true);
        setViewPager();
    }

    private void initData() {
        setMiddleTitle(SPUtil.readSP("PLATE_NO"));
        orderUuid = SPUtil.readSP("ORDER_UUID");
        // Both flags are set by other screens. The default false is used when the key is absent,
        // and the cast assumes a Boolean was stored.
        isAddBill = (Boolean) ErpMap.getValue("isAddBill", false);
        isProducts = (Boolean) ErpMap.getValue("isProducts", false);
        // Hiding the add-project entry here is only the initial state; doOrderData re-evaluates it
        // once the order status is known.
        if (isProducts != null && isProducts) {
            mTxtAddProject.setVisibility(View.GONE);
        } else {
            mTxtAddProject.setVisibility(View.VISIBLE);
        }
        if (isAddBill == null) {
            isAddBill = false;
        }
    }

    //viewPage数据
    private void setViewPager() {
        // Tab order matters: index 0 is the project tab and index 1 is the bill tab. doQuotation
        // and doOrderSettlement compare getCurrentItem() with 0 to decide whether to switch tabs
        // first.
        List<String> titles = new ArrayList<>();
        List<TabMenuFragment> fragments = new ArrayList<>();
        titles.add("项目");
        titles.add("账单");
        mProjectFragment = new WorkOrderProjectFragment();
        mBillFragment = new WorkOrderBillFragment();

        fragments.add(mProjectFragment);
        fragments.add(mBillFragment);
        // Each child receives this fragment so it can call back into public methods such as
        // doOrderBalance and saveOrder.
        mProjectFragment.setFragmentSummary(this);
        mBillFragment.setFragmentSummary(this);
        T3FragmentAdapter adapter = new T3FragmentAdapter(getSupportManagerFragment(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * 获取工单信息
     * @param isMealsCoupons
     */
    public void fetchOrderData(boolean isMealsCoupons) {
        // The flag is stored before the request so doOrderData, which runs later from
        // onReqSuccess, can read it. The GET response comes back under the order prefix.
        this.isMealsCoupons = isMealsCoupons;
        if (!TextUtils.isEmpty(orderUuid)) {
            String url = HttpServerConfig.order + orderUuid;
            addHttpReqLoad(AppHttpMethod.GET, url, new OrderAndItemsResult());
        }
    }

    /**
     * 工单项目转给客户
     */
    private void fetchOrderProjectToCustomer() {
        // PUT with no body. On success onReqSuccess only shows a toast saying the order was sent
        // and awaits customer confirmation.
        String url = HttpServerConfig.order_send_to_owner + orderUuid;
        addHttpReqLoad(AppHttpMethod.PUT, url, null);
    }

    private void fetchOrderProjectConfirmByCustomer() {
        // The remark is cleared before the whole order is sent as the body. The success response
        // is handled by doCheckPrice.
        mOrderItemsResult.setRemark("");
        String url = HttpServerConfig.order_check_price + orderUuid;


        addHttpReqLoad(AppHttpMethod.PUT, url, mOrderItemsResult, null);
    }

    /**
     * 反结算
     *
     * @param orderResult
     */
    private void backBanlance(OrderAndItemsResult orderResult) {
        // The DELETE on the balance URL undoes a settlement. onReqSuccess then refetches the order
        // without coupons.
        addHttpReqLoad(AppHttpMethod.DELETE, HttpServerConfig.order_balance + orderResult.getOrderUuid(), null);
    }


    private void cancel(CancelReceiveParam param){
        // The uuid comes from the loaded order, not the SPUtil value. On success onReqSuccess
        // stores currentItem 2 in ErpMap and opens ContainerMainFragment.
        param.setOrderUuid(mOrderItemsResult.getOrderUuid());
        addHttpReqLoad(AppHttpMethod.DELETE,HttpServerConfig.cancle_car,param,null);

    }

    /**
     * 获取用户会员信息
     */
    private void fetchOwnerMealsCouponsData() {
        // The owner id is read from SPUtil key OWNER_ID. The response is cast to a list in
        // onReqSuccess and handled by doOwnerMealsCouponsData.
        String url = HttpServerConfig.ownermeals + "all/" + SPUtil.readSP("OWNER_ID");
        addHttpReqLoad(AppHttpMethod.GET, url, WorkOrderMealCouponsResult.class);
    }

    /**
     * 逻辑分发处理
     *
     * @param httpMethod
     * @param whatUrl
     * @param response
     * @return
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // Branches are tested in order and the first startsWith match wins, so the order of these
        // prefix checks decides which handler gets a response.
        if (whatUrl.startsWith(HttpServerConfig.order_check_price)) {
            // 确认报价项目信息
            doCheckPrice();
        } else if (whatUrl.startsWith(HttpServerConfig.order_send_to_owner)) {
            //发送到用户
            ToastUtil.showShort("发送成功,等待客户确认");
        } else if (whatUrl.startsWith(HttpServerConfig.order)) {
            // 获取工单项目更新UI
            if (AppHttpMethod.GET == httpMethod) {
                // A GET of the order is a load and is rendered; a PUT under the same prefix is a
                // save, after which the order is refetched with coupons.
                doOrderData(response);
            } else if (AppHttpMethod.PUT == httpMethod) {
                // 保存工单后刷新
                fetchOrderData(true);
            }


        } else if (whatUrl.startsWith(HttpServerConfig.order_balance)) {
            // 结算
            if (AppHttpMethod.DELETE == httpMethod) {
                // DELETE here is the reverse settlement from backBanlance; PUT is the settlement
                // from doOrderBalance. After a settlement a message with the plate number is sent
                // to department type 1 before the refetch.
                fetchOrderData(false);
            } else if (AppHttpMethod.PUT == httpMethod) {
                SendMsgService sendMsgService = new SendMsgService();
                sendMsgService.sendMsgByDeptType(1, mOrderItemsResult.getPlateNo() + "已经结算");
                fetchOrderData(false);
            }

        } else if (whatUrl.startsWith(HttpServerConfig.take_car)) {
            //交车
            handleTakeCar();


        } else if (whatUrl.startsWith(HttpServerConfig.ownermeals + "all/")) {
            //获取客户会员信息

            doOwnerMealsCouponsData((List<WorkOrderMealCouponsResult>) response);
        } else if (whatUrl.startsWith(HttpServerConfig.cancle_car)){
            // 取消工单
            ToastUtil.showShort("处理成功");
            // currentItem 2 is written to ErpMap before the main container opens, the same as
            // after delivery in handleTakeCar.
            ErpMap.putValue("currentItem",2);
            rightIn(new ContainerMainFragment());

        } else if (whatUrl.startsWith(HttpServerConfig.order_back_payment)){
            // 反收银
            fetchOrderData(false);
        } else if (whatUrl.startsWith(HttpServerConfig.EXTEND_WARRANTY_GIVE_UP)) {
            // 放弃延保 刷新UI
            fetchOrderData(false);
        }

        // Every branch falls through to the base class, and its return value is passed on.
        return super.onReqSuccess(httpMethod, whatUrl, response);

    }

    /**
     * 确认报价
     */
    private void doCheckPrice() {
        // In add-bill mode the flag is cleared before a fresh WorkOrderSummaryFragment opens, so
        // that fragment's initData reads false and shows the normal status layout. Otherwise the
        // right view is hidden until the refetch redraws it through setOrderData.
        if (isAddBill) {
            // 增项
            ToastUtil.showLong("报价成功");
            ErpMap.putValue("isAddBill", false);
            rightIn(new WorkOrderSummaryFragment());
        } else {
            getRightView().setVisibility(View.GONE);
            fetchOrderData(false);
        }
    }

    private void doOwnerMealsCouponsData(List<WorkOrderMealCouponsResult> response) {
        mealCouponsResults = response;
        // The coupon data goes to the project tab only for statuses up to 7 and only when the list
        // is non-empty. For example, at status 8 it is ignored. setOrderData runs in every case,
        // so a null list still renders the order.
        if (mOrderItemsResult != null && mOrderItemsResult.getStatus() <= 7 && mealCouponsResults != null && mealCouponsResults.size() > 0) {
            mProjectFragment.setOwnerMealsAndCouponResult(mealCouponsResults.get(0));
        }
        setOrderData();
    }

    /**
     * 交车返回UI
     */
    private void handleTakeCar() {
        ToastUtil.showShort("处理成功");
        ErpMap.putValue("currentItem",2);
        // On the first delivery in guide mode TasteFinishDialog is shown instead of navigating.
        // The flag is then set, so later deliveries open ContainerMainFragment.
        if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowTasteFinish")) {
            TasteFinishDialog dlg = new TasteFinishDialog(getContext());
            dlg.show();
            GuidePreference.setAppFlag("isShowTasteFinish", true);
        } else {
            rightIn(new ContainerMainFragment());
        }

    }

    /**
     * 工单数据
     *
     * @param response
     */
    private void doOrderData(Object response) {

        mOrderItemsResult = (OrderAndItemsResult) response;

        // A null response becomes an empty result so the getters below and in setOrderData do not
        // throw.
        if (mOrderItemsResult == null) {
            mOrderItemsResult = new OrderAndItemsResult();
        }

        // A value of 1 shows the extended-warranty block, whose buttons are
        // btn_apply_extend_warranty and btn_cancel.
        if (mOrderItemsResult.getTyWarranty() == 1){
            mLytExtendWarranty.setVisibility(View.VISIBLE);
        }else {
            mLytExtendWarranty.setVisibility(View.GONE);
        }


        // A status of 7 or more hides the add-project entry regardless of isProducts, which
        // overrides the state set in initData.
        if (mOrderItemsResult.getStatus() >= 7) {
            mTxtAddProject.setVisibility(View.GONE);
        } else if(isProducts != null && isProducts){
            mTxtAddProject.setVisibility(View.GONE);
        } else {
            mTxtAddProject.setVisibility(View.VISIBLE);
        }
        // With coupons, rendering waits for the coupon response, which then calls setOrderData
        // itself; without them, it renders now.
        if (isMealsCoupons) {
            fetchOwnerMealsCouponsData();
        } else {
            setOrderData();
        }
    }


    /**
     * 展示工单中项目和账单信息
     */
    private void setOrderData() {
        // Both tabs are refreshed before the status widgets, so they always show the same order
        // object.
        mProjectFragment.updateFragmentUI(mOrderItemsResult);
        mBillFragment.updateFragmentUI(mOrderItemsResult);
        //报价和配件 主要状态显示
        if (isAddBill) {
            mLytProjectAddStatus.setVisibility(View.VISIBLE);
            mLytProjectStatus.setVisibility(View.GONE);
        } else {
            mLytProjectAddStatus.setVisibility(View.GONE);
            mLytProjectStatus.setVisibility(View.VISIBLE);
        }

        // 顶部右侧 项目状态显示
        getRightView().setVisibility(View.VISIBLE);
        // Empty defaults leave the label or the right title blank for any status no branch covers.
        String projectStatusStr = "";
        String rightStatusStr = "";
        //报价
        if (mOrderItemsResult.getStatus() <= 1) {
            projectStatusStr = "报价";
            String tips = "确认项目和配件后，<font color=#ff9922>下一步</font>点击\"<font color=#ff9922>报价</font>\"确认车辆需要维修";
            // The hint dialog is built only while the flag is unset, and the flag is set only once
            // the order has items. An empty order therefore keeps the hint for later loads.
            if (!GuidePreference.getAppFlag("isShowOrderQuote")) {

                mGuideOrderStatusDialog = new GuideOrderStatusDialog(tips);
            }
            if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0) {
                GuidePreference.setAppFlag("isShowOrderQuote", true);
            }

        }
        //派工
        else if (mOrderItemsResult.getStatus() == 2) {
            projectStatusStr = "派工";
            String tips = "选择项目和配件后，点击\"<font color=#ff9922>派工</font>\"对技师指派维修任务";
            if (!GuidePreference.getAppFlag("isShowOrderProjectDispatch")) {

                mGuideOrderStatusDialog = new GuideOrderStatusDialog(tips);
            }
            if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0) {
                GuidePreference.setAppFlag("isShowOrderProjectDispatch", true);
            }
        } else if (mOrderItemsResult.getStatus() < 5) {
            projectStatusStr = "派工";
            String tips = "选择项目和配件后，点击\"<font color=#ff9922>派工</font>\"对技师指派维修任务";
            if (!GuidePreference.getAppFlag("isShowOrderProjectDispatch")) {

                mGuideOrderStatusDialog = new GuideOrderStatusDialog(tips);
            }
            if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0) {
                GuidePreference.setAppFlag("isShowOrderProjectDispatch", true);
            }
        } else if (mOrderItemsResult.getStatus() == 5) {
            // Status 5 builds no hint, so mGuideOrderStatusDialog keeps whatever an earlier load
            // or tap assigned.
            projectStatusStr = "质检";
        } else if (mOrderItemsResult.getStatus() == 6) {
            projectStatusStr = "结算";
            String tips = "核对项目和配件的价格 ，点击\"<font color=#ff9922>结算</font>\"对技师指派维修任务";
            if (!GuidePreference.getAppFlag("isShowOrderBanlance")) {

                mGuideOrderStatusDialog = new GuideOrderStatusDialog(tips);
            }
            if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0) {
                GuidePreference.setAppFlag("isShowOrderBanlance", true);
            }
        } else if (mOrderItemsResult.getStatus() == 7) {
            rightStatusStr = "重新结算";
            projectStatusStr = "收银";
            String tips = "结算完成后，<font color=#ff9922>下一步</font>点击\"<font color=#ff9922>收银</font>\"，进行收银操作";
            if (!GuidePreference.getAppFlag("isShowOrderAccount")) {

                mGuideOrderStatusDialog = new GuideOrderStatusDialog(tips);
            }
            if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0) {
                GuidePreference.setAppFlag("isShowOrderAccount", true);
            }
        } else if (mOrderItemsResult.getStatus() > 7) {
            rightStatusStr = "反收银";
            projectStatusStr = "交车";
            String tips = "收银完成，<font color=#ff9922>下一步</font>点击\"<font color=#ff9922>交车</font>\"，完成从开单到交车的流程";
            if (!GuidePreference.getAppFlag("isShowOrderTake")) {

                mGuideOrderStatusDialog = new GuideOrderStatusDialog(tips);
            }
            if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0) {
                GuidePreference.setAppFlag("isShowOrderTake", true);
            }
        }

        // This overrides the right text set above for statuses under 7. For example, status 6 ends
        // with the right action cancel order, which matches the branch in orderStatusListener.
        if (mOrderItemsResult.getStatus() < 7) {
            // 如果不是完成状态 显示取消工单
            rightStatusStr = "取消工单";
        }
        setRightTitle(rightStatusStr);
        mTxtProjectStatus.setText(projectStatusStr);
        //本次提醒 项目数量显示
        mTxtCurrentRemindCount.setText(Html.fromHtml("本次产生提醒（<font color=#ff5566>" + mOrderItemsResult.getThisRemindAmount() + "</font>）"));

        if (GuidePreference.isShowGuideDialog()) {
            // The status hint is shown only in guide mode, with items present and outside add-bill
            // mode.
            if (mGuideOrderStatusDialog != null && mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0 && !isAddBill) {

                mGuideOrderStatusDialog.showPopupWindow(mTxtProjectStatus);
            }
            // The report-project hint appears once the test-report guide has been seen but the
            // order-level one has not, and only for an order with no items. This method never sets
            // isShowOrderTestReport.
            if (!GuidePreference.getAppFlag("isShowOrderTestReport") && GuidePreference.getAppFlag("isShowTestReport")) {
                if (mOrderItemsResult.getOrderItems() == null || mOrderItemsResult.getOrderItems().isEmpty()) {
                    if (!isAddBill) {
                        mGuideReportProjectDialog = new GuideReportProjectDialog();
                        mGuideReportProjectDialog.showPopupWindow(mTxtAddProject);
                    }
                }

            }
        }

    }


    @OnClick({R.id.btn_add_reason, R.id.txt_current_remind_count, R.id.txt_add_project, R.id.txt_project_status,
            R.id.img_print, R.id.btn_quote,R.id.btn_apply_extend_warranty,R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Each case sends a MobclickAgent event where shown, and most then delegate to a private
        // method.
        switch (view.getId()) {
            case R.id.btn_add_reason:
                // 增项原因
                MobclickAgent.onEvent(getHoldingActivity(),"Increase_Progect_Reason");
                mProjectFragment.showAddReasonDialog();
                break;
            case R.id.txt_add_project:

                // The report-project hint points at this view, so it is closed before the
                // add-project screen opens.
                if (mGuideReportProjectDialog != null) {
                    mGuideReportProjectDialog.getCustomPopupWindow().dismiss();
                }
                // 增加项目
                MobclickAgent.onEvent(getHoldingActivity(),"Add_Progect");
                // Adding is refused from status 7 on, the same threshold doOrderData uses to hide
                // this entry.
                if (mOrderItemsResult != null && mOrderItemsResult.getStatus() >= 7) {
                    ToastUtil.showLong("您的工单已结算不能添加项目");
                } else {
                    AddProjectHomeActivity.open(getHoldingActivity(), 0);
                }
                break;
            case R.id.txt_current_remind_count:
                //产品产生的提醒
                OrderRemindDialog dialog = new OrderRemindDialog(getHoldingActivity());
                // When the reminder dialog calls back, the order is reloaded with coupons so the
                // reminder count updates.
                dialog.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        fetchOrderData(true);
                        return null;
                    }
                });
                dialog.show();

                break;
            case R.id.txt_project_status:
                //工单状态
                doOrderProject();
                break;
            case R.id.img_print:
                //打印工单
                printOrder();
                break;
            case R.id.btn_quote:
                //报价
                doQuotation();
                break;
            case R.id.btn_apply_extend_warranty:
                // 申请延保
                rightIn(ApplyExtendWarrantyFragment.newInstance(mOrderItemsResult.getOrderUuid()),1);
                break;
            case R.id.btn_cancel:
                // 放弃延保
                ExtendWarrantyGiveUpDialog dlg = new ExtendWarrantyGiveUpDialog(getHoldingActivity());
                dlg.setCallBack(new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // The give-up URL is the prefix plus the order uuid plus "/3", sent as a
                        // GET. Its success branch in onReqSuccess reloads the order without
                        // coupons.
                        String url = HttpServerConfig.EXTEND_WARRANTY_GIVE_UP + mOrderItemsResult.getOrderUuid() + "/" + 3;
                        addHttpReqLoad(AppHttpMethod.GET, url, null);
                        return null;
                    }
                });
                dlg.show();



                break;
        }
    }


    @Override
    public void onClickRight() {
        // The base behaviour runs first; the status-dependent action follows.
        super.onClickRight();
        orderStatusListener();
    }


    /**
     * 右侧项目状态监听
     */
    private void orderStatusListener() {
        // Guards the status reads below. For status 7 the permission is backBalanceAble, below 7
        // it is cancel order, and above 7 it is backCashierAble.
        if (mOrderItemsResult == null) {
            ToastUtil.showShort("没有工单信息");
            return;
        } else if (mOrderItemsResult.getStatus() == 7) {
            if (UserSingle.getInstance().backBalanceAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {
                MobclickAgent.onEvent(getActivity(), "Again_Balance");
                backBanlance(mOrderItemsResult);
            } else {
                ToastUtil.showShort("没有重新结算的权限");
            }
        } else if (mOrderItemsResult.getStatus() < 7) {
            //取消工单
            cancelOrder();
        } else if (mOrderItemsResult.getStatus() > 7) {
            //反收银
            if (UserSingle.getInstance().backCashierAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {
                doBackBalance();
            } else {
                ToastUtil.showShort("没有反收银的权限");
            }

        }
    }

    //反收银
    private void doBackBalance() {
        // A confirmation is required first. Only the positive button sends the DELETE to
        // order_back_payment, whose success reloads the order without coupons.
        new MaterialDialog.Builder(getHoldingActivity())
                .content("确定反收银？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String url = HttpServerConfig.order_back_payment + mOrderItemsResult.getOrderUuid();
                        addHttpReqLoad(AppHttpMethod.DELETE,url,null);
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * 取消工单弹框
     */
    private void cancelOrder() {
        mOrderItemsResult.getSpOrderAdvance().getPayment();

        // The cancel dialog opens only with cancelOrderAble permission for this order's rescue
        // flag and receive id.
        if (UserSingle.getInstance().cancelOrderAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())){
            MobclickAgent.onEvent(getActivity(), "Cancel_Order");
            showCancelDialog();

        } else {
            ToastUtil.showShort("您没有取消工单的权限");
        }
    }

    private void showCancelDialog() {
        // The dialog receives the handler rather than a callback; it is expected to post
        // R.id.cancelReason with a CancelReceiveParam.
        CancelWorkOrderDialog dlg = new CancelWorkOrderDialog(getHoldingActivity());
        dlg.setHandler(mHandler);
        dlg.show();
    }

    /**
     * Holds the fragment weakly so a pending message does not keep it alive; when the fragment has
     * been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<WorkOrderSummaryFragment> mWeakReference;

        public MyHandler(WorkOrderSummaryFragment fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            WorkOrderSummaryFragment fragment = mWeakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case R.id.cancelReason:
                        CancelReceiveParam param = (CancelReceiveParam) msg.obj;
                        fragment.cancel(param);
                        break;
                }
            }
        }
    }

    /**
     * 按工单状态处理
     */
    private void doOrderProject() {
        // The status hint is closed before any action. The routing is: 6 settles, 1 or lower
        // quotes, 2 to 4 dispatch, 5 goes to quality check, 8 delivers and 7 opens the cashier. A
        // status above 8 does nothing here.
        dismissGuideView();
        //6.结算状态进入结算
        if (mOrderItemsResult.getStatus() == 6) {
            doOrderSettlement();
        }
        //报价
        else if (mOrderItemsResult.getStatus() <= 1) {
            doQuotation();
        } else if (mOrderItemsResult.getStatus() < 5) {
            doDispatching();
        } else if (mOrderItemsResult.getStatus() == 5) {
            doQualityInspection();
        } else if (mOrderItemsResult.getStatus() == 8) {
            showTakeCarDialog();
        } else if (mOrderItemsResult.getStatus() == 7) {
            rightIn(new WorkOrderCashierActivity());
        }
    }

    private void showTakeCarDialog() {
        // Delivery needs deliverAble. The prompt shows the plate and the estimated pickup time,
        // built from getEstimateTime as milliseconds and formatted by DateUtil.formatMDTime.
        if (UserSingle.getInstance().deliverAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {
            String sendName = "车牌号：" + mOrderItemsResult.getPlateNo();
            String sendTime = "预计提车：" + DateUtil.formatMDTime(new Date(mOrderItemsResult.getEstimateTime()));
            String content = sendName + "\n" + sendTime + ",确认交车?";
            T3DialogUtil.buildAlertDialog(getActivity(), content, "", "确认", new CallBackInterface() {
                @Override
                public Object callBack(Object obj) {

                    MobclickAgent.onEvent(getHoldingActivity(), "Leave_Car");
                    // The GET to take_car returns through onReqSuccess to handleTakeCar.
                    addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.take_car + mOrderItemsResult.getOrderUuid(), null);
                    return null;
                }
            });

        } else {
            showRemaindDialog(-1, "您没有交车的权限");
        }
    }

    /**
     * 质检 页面
     */
    private void doQualityInspection() {
        // Quality check needs detectItemAble and opens the car check tabs with the extra argument
        // 1.
        if (UserSingle.getInstance().detectItemAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {
            MobclickAgent.onEvent(getHoldingActivity(), "Quality_Checking");
            rightIn(new T3CarCheckMainTabFragment(), 1);
        } else {
            showRemaindDialog(-1, "您没有质检的权限");
        }
    }

    //派工
    private void doDispatching() {
        // Dispatch needs AllcoteOwrkAble and opens DispatchingFragment with the argument 1.
        if (UserSingle.getInstance().AllcoteOwrkAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {
            rightIn(new DispatchingFragment(), 1);
        } else {
            ToastUtil.showShort("您没有派工的权限");
        }

    }

    /**
     * 结算
     */
    private void doOrderSettlement() {
        // Two taps are needed. From the project tab the first tap only switches to the bill tab
        // and may show a hint once per install. From the bill tab the tap performs the settlement.
        // With no view pager, nothing happens.
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 0) {
                mViewPager.setCurrentItem(1);
                String tips = "确认价格后，<font color=#ff9922>下一步</font>点击\"<font color=#ff9922>结算</font>\"，完成结算";
                if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowOrderBanlance2")) {
                    mGuideOrderStatusDialog = new GuideOrderStatusDialog(tips);
                    mGuideOrderStatusDialog.showPopupWindow(mTxtProjectStatus);
                    GuidePreference.setAppFlag("isShowOrderBanlance2", true);
                }
            } else {
                dismissGuideView();
                if (UserSingle.getInstance().banlanceOrderAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {
                    //是否有增项
                    if (mOrderItemsResult.getHasIncrease() == 1) {
                        T3DialogUtil.buildAlertDialog(getHoldingActivity(), "有项目增项,请报价或删除未报价项目", "", "去报价", new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                ErpMap.putValue("isAddBill", true);
                                rightIn(new WorkOrderSummaryFragment());

                                return null;
                            }
                        });

                    } else {
                        MobclickAgent.onEvent(getHoldingActivity(), "Balance");
                        // Settlement continues in the bill fragment's taxes dialog, which can end
                        // in doOrderBalance.
                        mBillFragment.showTaxesDialog();
                    }

                } else {
                    ToastUtil.showShort("您没有结算的权限");
                }
            }
        }
    }

    private void dismissGuideView() {
        if (mGuideOrderStatusDialog != null)
            mGuideOrderStatusDialog.getCustomPopupWindow().dismiss();
    }

    /**
     * 打印工单
     */
    private void printOrder() {

        // Printing is gated by pricingAble, the same permission as quotation, and sends the loaded
        // order to BluetoothPrintService.
        if (mOrderItemsResult != null && UserSingle.getInstance().pricingAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {
            ToastUtil.showLong("正在连接打印机，请稍后...");

            MobclickAgent.onEvent(getHoldingActivity(), "Print_Order");
            BluetoothPrintService print = new BluetoothPrintService();
            print.print("确认维修单", mOrderItemsResult);
        } else {
            ToastUtil.showShort("您没有打印的权限");
        }


    }

    /**
     * 报价
     */
    private void doQuotation() {
        // Uses the same two-tap pattern as doOrderSettlement. On the bill tab it needs pricingAble
        // and at least one item, then sends the check-price PUT, whose success reaches
        // doCheckPrice.
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 0) {
                mViewPager.setCurrentItem(1);
                String tips = "核对价格，<font color=#ff9922>下一步</font>点击\"<font color=#ff9922>报价</font>\"，确认报价";
                if (GuidePreference.isShowGuideDialog() && !GuidePreference.getAppFlag("isShowOrderQuote2")) {
                    mGuideOrderStatusDialog = new GuideOrderStatusDialog(tips);
                    mGuideOrderStatusDialog.showPopupWindow(mTxtProjectStatus);
                    GuidePreference.setAppFlag("isShowOrderQuote2", true);
                }
            } else {
                dismissGuideView();
                if (UserSingle.getInstance().pricingAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId())) {

                    if (mOrderItemsResult.getOrderItems() == null || mOrderItemsResult.getOrderItems().size() == 0) {
                        ToastUtil.showShort("工单没有项目,不能处理");
                    } else {
                        MobclickAgent.onEvent(getHoldingActivity(), "Quote_Price");
                        fetchOrderProjectConfirmByCustomer();
                    }
                } else {
                    ToastUtil.showShort("您没有报价的权限");
                }
            }
        }
    }

    /**
     * Public so a child tab can trigger it. It sends the whole order in a PUT to the balance URL,
     * and the success branch messages the department and reloads the order.
     */
    public void doOrderBalance() {
        //结算
        addHttpReqLoad(AppHttpMethod.PUT, HttpServerConfig.order_balance + mOrderItemsResult.getOrderUuid(), mOrderItemsResult, null);
    }

    public void saveOrder() {
        // The save is skipped for an order with no items or without a stored uuid.
        if (mOrderItemsResult.getOrderItems() != null && mOrderItemsResult.getOrderItems().size() > 0 && !TextUtils.isEmpty(orderUuid)) {
            // The URL starts with the order prefix, so unless an earlier prefix in onReqSuccess
            // matches, its success goes to the PUT case there, which reloads with coupons.
            String url = HttpServerConfig.order + "save/" + orderUuid;
            addHttpReqLoad(AppHttpMethod.PUT, url, mOrderItemsResult, null);
        }
    }

}
