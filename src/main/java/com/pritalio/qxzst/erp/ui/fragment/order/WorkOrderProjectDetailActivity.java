/*
 * Lets the user edit one service item of a work order: its labour cost, the prices, quantities and
 * removal of its parts, its two kinds of insurance claim, and the meals and coupons applied to it.
 * The edited item goes back to the calling screen as the activity result. init reads the order,
 * the item and the meal and coupon lists from the intent and sets up three lists. initData redraws
 * the fields and totals after each change. Part rows report taps through MyHandler, and price
 * edits are checked against the user's discount limit. The confirm path checks status and
 * permission, saves and posts the insurances, sets the result and closes.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.CommonInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderCouponsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.rec.WorkOrderCouponsAdapter;
import com.pritalio.qxzst.erp.ui.adapter.rec.WorkOrderMealAdapter;
import com.pritalio.qxzst.erp.ui.adapter.rec.WorkOrderPartAdapter;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderProjectDetailActivity extends ToolBarActivity {
    @BindView(R.id.txt_partTip)
    TextView mTxtPartTip;
    @BindView(R.id.txt_total_money)
    TextView mTxtTotalMoney;
    @BindView(R.id.edt_hour_cost)
    EditText mEdtHourCost;
    @BindView(R.id.txt_commercial_insurance_name)
    TextView mTxtCommercialInsuranceName;

    @BindView(R.id.edt_commercial_insurance_money)
    EditText mEdtCommercialInsuranceMoney;
    @BindView(R.id.recyclerView_part)
    RecyclerView mRecyclerViewPart;
    //保险公司列表
    private List<CommonInsuranceResult> mInsuranceList;
    //1 商业险  2 交强险
    private int insType;
    //商业险保险公司id，-1 表示未选择
    private int commercialId = -1;
    //保险金额已填但未选择保险公司
    private boolean companyMissing;
    @BindView(R.id.txt_traffic_insurance_name)
    TextView mTxtTrafficInsuranceName;
    @BindView(R.id.edt_traffic_insurance_money)
    EditText mEdtTrafficInsuranceMoney;
    @BindView(R.id.edt_traffic_insurance_orderNo)
    EditText mEdtTrafficInsuranceOrderNo;
    @BindView(R.id.edt_commercial_insurance_orderNo)
    EditText mEdtCommercialInsuranceOrderNo;
    //交强险保险公司id，-1 表示未选择
    private int trafficId = -1;
    /**
     * Whole work order: its status gates editing, and its rescue flag and receiver id feed every
     * permission and discount lookup.
     */
    private OrderAndItemsResult mOrderItemsResult;
    /**
     * Item being edited, changed in place by every edit path and returned whole by backPage under
     * the "modefiyOrderItem" extra.
     */
    private SpOrderItemResult mOrderItem;
    @BindView(R.id.recyclerView_meals)
    RecyclerView mRecyclerViewMeals;
    @BindView(R.id.recyclerView_coupons)
    RecyclerView mRecyclerViewCoupons;
    private LinearLayoutManager mLinearLayoutManagerMeal;
    private LinearLayoutManager mLinearLayoutManagerCoupon;
    private WorkOrderMealAdapter mAdapterMeal;
    private WorkOrderCouponsAdapter mAdapterCoupons;
    private WorkOrderPartAdapter mAdapterPart;
    /**
     * Meal and coupon lists shown as the two horizontal rows; replaced by an empty instance when
     * the intent has none.
     */
    private WorkOrderMealCouponsResult mealCouponsResults;
    /**
     * Given to the part adapter so that taps in a part row come back here as messages.
     */
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Only appended to, by the two insurance save methods, which add the item's whole insurance
     * list each time they create a new entry.
     */
    private List<SpOrderInsuranceResult> mInsuranceResultsList = new ArrayList<>();
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;

    @Override
    public int setLayoutId() {
        return R.layout.activity_work_order_project_detail;
    }

    /**
     * Each missing extra is replaced by an empty object so later getters never act on null. The
     * adapters must exist before doOwnerMealsCouponsData fills them, and initData runs last, after
     * every list is bound.
     */
    @Override
    public void init() {
        if (getIntent() != null) {
            mOrderItemsResult = (OrderAndItemsResult) getIntent().getSerializableExtra("OrderAndItemsResult");
            mOrderItem = (SpOrderItemResult) getIntent().getSerializableExtra("orderItems");
            mealCouponsResults = (WorkOrderMealCouponsResult) getIntent().getSerializableExtra("mMealCouponsResults");
            if (mOrderItemsResult == null) {
                mOrderItemsResult = new OrderAndItemsResult();
            }
            if (mOrderItem == null) {
                mOrderItem = new SpOrderItemResult();
            }
            if (mealCouponsResults == null) {
                mealCouponsResults = new WorkOrderMealCouponsResult();
            }
        }

        // The meal and coupon layout managers must be built here, before initRecyclerViewMeals and
        // initRecyclerViewCoupons attach them.
        mLinearLayoutManagerMeal = new LinearLayoutManager(this);
        mLinearLayoutManagerCoupon = new LinearLayoutManager(this);
        mLinearLayoutManagerMeal.setOrientation(LinearLayoutManager.HORIZONTAL);
        mLinearLayoutManagerCoupon.setOrientation(LinearLayoutManager.HORIZONTAL);

        initRecyclerViewPart();
        initRecyclerViewMeals();
        initRecyclerViewCoupons();
        doOwnerMealsCouponsData();

        initData();
    }

    /**
     * Re-run after every price, count or labour change, so it rebuilds all shown values from
     * mOrderItem rather than adding to them.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        // Statuses 7 and up are the settled range that the click handlers test as greater than 6,
        // so the confirm button is hidden for those orders.
        if (mOrderItemsResult.getStatus() >= 7) {
            mBtnConfirm.setVisibility(View.GONE);
        }
        if (mOrderItem.getItemDetails() == null || mOrderItem.getItemDetails().size() == 0) {
            mTxtPartTip.setVisibility(View.GONE);
        }
        //设置标题
        setMiddleTitle(mOrderItem.getItemName());
        //设置工时费
        mEdtHourCost.setText("" + mOrderItem.getRealPrice().doubleValue());
        // Record type 0 fills the traffic fields and any other type fills the commercial ones. If
        // two records share a type, the last one wins the fields, but both amounts are still
        // summed into insuranceAmt.
        final List<SpOrderInsuranceResult> insurances = mOrderItem.getInsurances();
        double insuranceAmt = 0;
        if (insurances != null && insurances.size() > 0) {
            for (SpOrderInsuranceResult insuranceResult : insurances) {
                insuranceAmt += insuranceResult.getMoney().doubleValue();

                if (insuranceResult.getInsuranceType() == 0) {//交强
                    mTxtTrafficInsuranceName.setText(insuranceResult.getInsuranceName());
                    mEdtTrafficInsuranceOrderNo.setText(insuranceResult.getInsuranceNo());
                    mEdtTrafficInsuranceMoney.setText(insuranceResult.getMoney().toString());
                } else {//商业
                    mTxtCommercialInsuranceName.setText(insuranceResult.getInsuranceName());
                    mEdtCommercialInsuranceOrderNo.setText(insuranceResult.getInsuranceNo());
                    mEdtCommercialInsuranceMoney.setText(insuranceResult.getMoney().toString());
                }
            }
        }

        // The project amount is the parts total from WorkOrderManager plus the labour price, and
        // insurance is shown as a separate raw sum. For example, parts of 200 and labour of 100
        // show 300 next to the insurance total.
        final double all = WorkOrderManager.getMaterialPrice(mOrderItem) +mOrderItem.getRealPrice().doubleValue();
        mTxtTotalMoney.setText("项目金额：" + MathUtil.formatDouble(all) + " 保险： " + insuranceAmt);
    }

    /**
     * A coupon tap is acted on only for an unsettled order and a user with edit permission. What
     * happens then depends on the status WorkOrderManager reports for that coupon on this item.
     */
    private void initRecyclerViewCoupons() {
        mAdapterCoupons = new WorkOrderCouponsAdapter();
        mRecyclerViewCoupons.setLayoutManager(mLinearLayoutManagerCoupon);
        mRecyclerViewCoupons.setAdapter(mAdapterCoupons);
        mAdapterCoupons.setOrderItems(mOrderItem);
        mAdapterCoupons.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                //结算后不能修改

                if (mOrderItemsResult.getStatus() > 6) {
                    ToastUtil.showLong("工单已结算");
                } else if (!isModifyPermission()) {
                    if (mOrderItem != null) {
                        WorkOrderCouponsResult coupon = mAdapterCoupons.getData().get(i);
                        // Status 1 removes the item's coupons and status 2 applies the tapped
                        // coupon. Either change is committed at once through doOrderConfirm, which
                        // also closes the page. Any other status does nothing.
                        int status = WorkOrderManager.getCouponsUseStatus(mOrderItem, coupon);
                        switch (status) {
                            case 1:
                                WorkOrderManager.deleteCoupons(mOrderItem);
                                doOrderConfirm();
                                break;
                            case 2:
                                WorkOrderManager.useCoupons(mOrderItem, coupon);
                                doOrderConfirm();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * The meal list is bound to all items of the order, while a tap changes only the item being
     * edited.
     */
    private void initRecyclerViewMeals() {
        mAdapterMeal = new WorkOrderMealAdapter();
        mRecyclerViewMeals.setLayoutManager(mLinearLayoutManagerMeal);
        mRecyclerViewMeals.setAdapter(mAdapterMeal);
        mAdapterMeal.setOrderItems(mOrderItemsResult.getOrderItems());
        mAdapterMeal.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                //结算后不能修改
                if (mOrderItemsResult.getStatus() > 6) {
                    ToastUtil.showLong("工单已结算");
                } else if (!isModifyPermission()) {
                    if (mOrderItemsResult.getOrderItems() != null) {
                        WorkOrderMealResult meal = mAdapterMeal.getData().get(i);
                        // The use status is worked out across all order items, but deleteMeals and
                        // useMeals change only mOrderItem. Status 1 removes the item's meals and
                        // status 2 applies the tapped meal, each followed by doOrderConfirm.
                        int status = WorkOrderManager.getMealItemsUseStatus(mOrderItemsResult.getOrderItems(), meal);
                        switch (status) {
                            case 1:
                                WorkOrderManager.deleteMeals(mOrderItem);
                                doOrderConfirm();
                                break;
                            case 2:
                                WorkOrderManager.useMeals(mOrderItem, meal);
                                doOrderConfirm();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * The part adapter gets the handler and the order status. Rows are set only when the item has
     * part details, and otherwise initData hides the part tip.
     */
    private void initRecyclerViewPart() {
        mAdapterPart = new WorkOrderPartAdapter();
        mRecyclerViewPart.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPart.setAdapter(mAdapterPart);
        mAdapterPart.setHandler(mHandler);
        mAdapterPart.setOrderStatus(mOrderItemsResult.getStatus());
        if (mOrderItem.getItemDetails() != null && mOrderItem.getItemDetails().size() > 0) {
            mAdapterPart.setNewData(mOrderItem.getItemDetails());
        }
    }

    /**
     * Handles part row messages: msg.what is the id of the tapped view and msg.obj is the part
     * record. The activity is read through the weak reference, and messages are dropped once it
     * has been collected.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        private WeakReference<WorkOrderProjectDetailActivity> mWeakReference;

        public MyHandler(WorkOrderProjectDetailActivity fragment) {
            mWeakReference = new WeakReference<>(fragment);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            final WorkOrderProjectDetailActivity fragment = mWeakReference.get();
            if (fragment != null) {
                // The price and count dialogs open only for users with edit permission. The part
                // record is kept by the dialog callbacks and changed in place once input arrives.
                final SpOrderItemDetailResult data = (SpOrderItemDetailResult) msg.obj;
                switch (msg.what) {
                    case R.id.edt_part_price:
                        if (fragment.isModifyPermission()) {
                            break;
                        }
                        new MaterialDialog.Builder(WorkOrderProjectDetailActivity.this)
                                .title("修改价格")
                                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                .input("输入价格如100或折扣率0.8", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        if (!TextUtils.isEmpty(input)) {
                                            fragment.updatePartPrice(data, String.valueOf(input));
                                        }
                                    }
                                }).show();
                        break;
                    case R.id.edt_part_num:
                        if (fragment.isModifyPermission()) {
                            break;
                        }
                        // Items with a zero PItemNo refuse count changes with a toast and stop
                        // before any dialog.
                        if (fragment.mOrderItem.getPItemNo() == 0) {
                            ToastUtil.showLong("会员卡不能修改数量");
                            return;
                        }
                        new MaterialDialog.Builder(WorkOrderProjectDetailActivity.this)
                                .title("修改数量")
                                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                                .input("输入新的数量", "", new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                        if (!TextUtils.isEmpty(input)) {
                                            fragment.updatePartCount(data, String.valueOf(input));
                                        }
                                    }
                                }).show();
                        break;
                    // Deletion asks for confirmation first and runs its own status and permission
                    // checks inside the callback.
                    case R.id.img_delete:
                        doDeleteProjectPart(msg, fragment);
                        break;
                }
            }
        }
    }

    /**
     * Sends a DELETE to the stock material URL with the part id appended, with no response type.
     * onReqSuccess matches the reply by that URL prefix.
     */
    private void fetchDeleteItemPart(int id) {
        //删除材料
        String deleteItemOrderUrl = HttpServerConfig.STOCK_MATERIAL_URL + "/" + id;
        addHttpReqLoad(AppHttpMethod.DELETE, deleteItemOrderUrl, null);
    }

    /**
     * The company list is fetched only once; the reply is cached in mInsuranceList by
     * onReqSuccess, which also opens the dialog. Later taps show the cached list at once.
     */
    private void fetchInsurance() {
        if (mInsuranceList == null) {
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.insurance, CommonInsuranceResult.class);
        } else {
            showInsuranceDialog();
        }
    }

    /**
     * Posts the item's full insurance list under the "insurances" key, and sends nothing when the
     * list is null or empty. onReqSuccess then replaces the item's list with the server's reply.
     */
    private void fetchInsuranceToServer() {
        List<SpOrderInsuranceResult> insurances = mOrderItem.getInsurances();
        final Map<String, Object> map = new HashMap<>();
        if (insurances != null && insurances.size() > 0) {
            map.put("insurances", insurances);
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.add_insurance, map, SpOrderInsuranceResult.class);
        }
    }

    /**
     * insType 1 stores the choice as the commercial company. Any other value, which the traffic
     * row sets as 2, stores it as the traffic company. The id is kept for the save methods and the
     * row shows the company's toString.
     */
    private void showInsuranceDialog() {
        T3DialogUtil.buildStringArrayDialog(this, "选择保险公司", mInsuranceList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (insType == 1) {
                    commercialId = mInsuranceList.get(i).getId();
                    mTxtCommercialInsuranceName.setText(mInsuranceList.get(i).toString());
                } else {
                    trafficId = mInsuranceList.get(i).getId();
                    mTxtTrafficInsuranceName.setText(mInsuranceList.get(i).toString());
                }
            }
        });
    }

    /**
     * Clears the item's meals before repricing, because any count change drops them. Any
     * exception, not only a bad number, ends in the same toast and leaves the part unchanged.
     */
    private void updatePartCount(SpOrderItemDetailResult part, String obj) {
        try {
            Double count = Double.parseDouble(obj);
            WorkOrderManager.deleteMeals(mOrderItem);
            //数量变价格
            part.setRealPrice(new BigDecimal(part.getSinglePrice().doubleValue() * count));
            part.setAmount(count);
            initData();
            mAdapterPart.notifyDataSetChanged();

        } catch (Exception e) {
            ToastUtil.showLong("输入正确的数量");
        }
    }

    /**
     * Input at or below 1 is read as a discount rate on the current real price, and above 1 as a
     * new line price. Either way, rate is the new price as a whole percentage of the current one
     * and is checked against the user's part discount limit.
     */
    private void updatePartPrice(SpOrderItemDetailResult part, String obj) {
        try {
            Double price = Double.parseDouble(obj);
            double newPrice;
            int rate;
            //算折扣：不大于 1 时按折扣率处理
            if (price <= 1) {
                // Rate path: input 0.8 on a real price of 100 gives a new price of 80 and a rate
                // of 80. Input 1 gives rate 100 and leaves the price as it was.
                newPrice = part.getRealPrice().doubleValue() * price;
                rate = BigDecimal.valueOf(price).movePointRight(2).intValue();
            } else {
                newPrice = price;
                // A zero current price gives a rate of -1, which skips the limit check below, so
                // any price is accepted for a free part.
                if (part.getRealPrice().doubleValue() == 0) {
                    rate = -1;
                } else {
                    // Price path: the ratio goes to MathUtil.getBigDecimal with 2 and is moved two
                    // places into an int percentage. For example, 90 on a current 100 gives 90,
                    // and prices above the current one give rates over 100 that always pass the
                    // limit.
                    rate = MathUtil.getBigDecimal(newPrice / part.getRealPrice().doubleValue(), 2).movePointRight(2).intValue();
                }
            }
            // A limit of -1 means no discount right. Otherwise the limit is the lowest allowed
            // percentage, so a limit of 85 rejects a rate of 80 and the toast shows 85 / 10 = 8 by
            // integer division.
            int disAble = UserSingle.getInstance().partDiscountAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId());
            if (disAble == -1) {
                ToastUtil.showLong("您没有打折的权限");
            } else if (disAble > rate && rate != -1) {
                ToastUtil.showLong("您的折扣权限是" + (disAble / 10) + "折");
            } else {
                WorkOrderManager.deleteMeals(mOrderItem);
                part.setRealPrice(BigDecimal.valueOf(newPrice));
                // The unit price is re-derived only for a positive amount: 80 over an amount of 2
                // gives 40. With a zero amount the unit price keeps its old value.
                if (part.getAmount() > 0) {
                    part.setSinglePrice(BigDecimal.valueOf(newPrice / part.getAmount()));
                }
                initData();
                mAdapterPart.notifyDataSetChanged();
            }
        } catch (Exception e) {
            ToastUtil.showLong("输入正确的价格");
        }
    }

    /**
     * Every reply is still handed to the superclass and its result returned; the URL checks only
     * add handling for this page's own requests.
     */
    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Replies whose URL starts with the owner meals "all/" path are passed on without local
        // handling.
        if (!whatUrl.startsWith(HttpServerConfig.ownermeals + "all/")) {
            if (whatUrl.startsWith(HttpServerConfig.STOCK_MATERIAL_URL)) {
                ToastUtil.showShort("材料已删除");
                backPage();
            } else if (HttpServerConfig.insurance.equals(whatUrl)) {
                mInsuranceList = (List<CommonInsuranceResult>) response;
                showInsuranceDialog();
            } else if (HttpServerConfig.add_insurance.equals(whatUrl)) {
                // Replaces the local insurance list with what the server returned for the posted
                // list.
                mOrderItem.setInsurances((List<SpOrderInsuranceResult>) response);
            }
        }
        return super.onReqSuccess(httpMethod, whatUrl, response);
    }

    /**
     * An empty commercial amount field skips saving entirely. Otherwise every existing type 1
     * record gets the new amount and policy number, and gets the company id only if one was chosen
     * on this page. A new record is made only when none exists.
     */
    public void saveBusinessInsurance() {
        // The amount is parsed without a try, so text that is not a number throws out of this
        // method.
        if (!TextUtils.isEmpty(mEdtCommercialInsuranceMoney.getText().toString())) {
            final double businessInsAmtValue = Double.parseDouble(mEdtCommercialInsuranceMoney.getText().toString());
            List<SpOrderInsuranceResult> insuranceResults = mOrderItem.getInsurances();
            //选择商业保险
            boolean isInit = false;
            //判断是有这次修改
            if (insuranceResults != null) {
                for (SpOrderInsuranceResult insuranceResult : insuranceResults) {
                    //商业保险
                    if (insuranceResult.getInsuranceType() == 1) {
                        insuranceResult.setMoney(BigDecimal.valueOf(businessInsAmtValue));
                        insuranceResult.setInsuranceNo(mEdtCommercialInsuranceOrderNo.getText().toString());
                        if (commercialId != -1) {
                            insuranceResult.setInsuranceId(commercialId);
                        }
                        isInit = true;
                    }
                }
            }
            //没有修该过 添加新的
            if (!isInit) {
                //添加工单中的保险
                SpOrderInsuranceResult item = new SpOrderInsuranceResult();
                // A new record cannot be made without a chosen company. This sets companyMissing,
                // which stops doOrderConfirm from closing the page, though saveInsurance still
                // goes on to the traffic save and the post.
                if (commercialId == -1) {
                    ToastUtil.showLong("选择商业险保险公司");
                    companyMissing = true;
                } else {
                    item.setInsuranceId(commercialId);
                    item.setInsuranceName(mTxtCommercialInsuranceName.getText().toString());
                    item.setMoney(BigDecimal.valueOf(businessInsAmtValue));
                    item.setInsuranceNo(mEdtCommercialInsuranceOrderNo.getText().toString());
                    // When the item has no insurance list yet, a new one is attached to mOrderItem
                    // before the entry is added, so the later post and the activity result both
                    // see it.
                    if (insuranceResults == null) {
                        insuranceResults = new ArrayList<>();
                        mOrderItem.setInsurances(insuranceResults);
                    }
                    item.setOrderItemId(mOrderItem.getId());
                    item.setOrderUuid(mOrderItem.getOrderUuid());
                    item.setInsuranceType(1);
                    insuranceResults.add(item);
                    mInsuranceResultsList.addAll(insuranceResults);
                }
            }
        }
    }

    /**
     * Same flow as the commercial save, but for the traffic amount field, trafficId and records of
     * type 0. Those stored types differ from the insType values 1 and 2 used only to pick which
     * row the company dialog fills.
     */
    public void saveJiaoQiangInsurance() {
        if (!TextUtils.isEmpty(mEdtTrafficInsuranceMoney.getText().toString())) {
            double businessInsAmtValue = Double.parseDouble(mEdtTrafficInsuranceMoney.getText().toString());
            List<SpOrderInsuranceResult> insuranceResults = mOrderItem.getInsurances();
            //选择交强险
            boolean isInit = false;
            //判断是有这次修改
            if (insuranceResults != null) {
                for (SpOrderInsuranceResult insuranceResult : insuranceResults) {
                    //交强保险
                    if (insuranceResult.getInsuranceType() == 0) {
                        insuranceResult.setMoney(BigDecimal.valueOf(businessInsAmtValue));
                        insuranceResult.setInsuranceNo(mEdtTrafficInsuranceOrderNo.getText().toString());
                        if (trafficId != -1) {
                            insuranceResult.setInsuranceId(trafficId);
                        }
                        isInit = true;
                    }
                }
            }
            //如果没有修改过
            if (!isInit) {
                //添加工单中的保险
                SpOrderInsuranceResult item = new SpOrderInsuranceResult();
                if (trafficId == -1) {
                    ToastUtil.showLong("选择交强险保险公司");
                    companyMissing = true;
                } else {
                    item.setInsuranceName(mTxtTrafficInsuranceName.getText().toString());
                    item.setInsuranceId(trafficId);
                    item.setMoney(BigDecimal.valueOf(businessInsAmtValue));
                    item.setInsuranceNo(mEdtTrafficInsuranceOrderNo.getText().toString());
                    if (insuranceResults == null) {
                        insuranceResults = new ArrayList<>();
                        mOrderItem.setInsurances(insuranceResults);
                    }
                    item.setOrderItemId(mOrderItem.getId());
                    item.setOrderUuid(mOrderItem.getOrderUuid());
                    item.setInsuranceType(0);
                    insuranceResults.add(item);
                    mInsuranceResultsList.addAll(insuranceResults);
                }
            }
        }
    }

    /**
     * Both local saves run before the post so that it carries the merged list. The post goes out
     * even when a company was missing, as long as the list has entries.
     */
    private void saveInsurance() {
        saveBusinessInsurance();
        saveJiaoQiangInsurance();
        fetchInsuranceToServer();
    }

    /**
     * 删除材料
     */
    private void doDeleteProjectPart(Message msg, final WorkOrderProjectDetailActivity fragment) {
        final SpOrderItemDetailResult dataDelete = (SpOrderItemDetailResult) msg.obj;
        final String str = "是否确定删除材料" + "“" + dataDelete.getPartName() + "”？删除后不可恢复哦~";
        T3DialogUtil.buildAlertDialog(this, str, new CallBackInterface() {
            @Override
            public Object callBack(Object params) {
                // The row leaves the list only after the status and permission checks pass.
                if (fragment.mOrderItemsResult.getStatus() > 6) {
                    ToastUtil.showLong("工单已结算");
                } else if (!fragment.isModifyPermission()) {
                    // The part is taken out of the shown list at once, before the DELETE reply
                    // arrives, and the changed item is set as the result without closing the page.
                    fragment.mAdapterPart.getData().remove(dataDelete);
                    fragment.mAdapterPart.notifyDataSetChanged();
                    fetchDeleteItemPart(dataDelete.getId());
                    // Saving the insurance here keeps typed claim amounts on the item that the
                    // result will carry.
                    fragment.saveInsurance();
                    fragment.backPage();
                }
                return null;
            }
        });
    }

    /**
     * Each row is shown only when its list has entries; an empty or null list hides the row and
     * leaves its adapter without data.
     */
    private void doOwnerMealsCouponsData() {
        if (mealCouponsResults != null) {
            List<WorkOrderCouponsResult> coupons = mealCouponsResults.getCoupons();
            List<WorkOrderMealResult> mealItems = mealCouponsResults.getMealItems();
            if (coupons != null && coupons.size() > 0) {
                mRecyclerViewCoupons.setVisibility(View.VISIBLE);
                mAdapterCoupons.setNewData(coupons);
            } else {
                mRecyclerViewCoupons.setVisibility(View.GONE);
            }
            if (mealItems != null && mealItems.size() > 0) {
                mRecyclerViewMeals.setVisibility(View.VISIBLE);
                mAdapterMeal.setNewData(mealItems);
            } else {
                mRecyclerViewMeals.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sets RESULT_OK with the item but does not close the activity, so the confirm path calls
     * finish itself.
     */
    private void backPage() {
        final Intent intent = new Intent();
        intent.putExtra("modefiyOrderItem", mOrderItem);
        setResult(RESULT_OK, intent);
    }

    /**
     * The confirm button validates the claims against labour, tapping the labour field opens its
     * edit dialog, and the two insurance rows open the company picker for their own type.
     */
    @OnClick({R.id.btn_confirm, R.id.edt_hour_cost, R.id.lyt_commercial_insurance_name, R.id.lyt_traffic_insurance_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                String hourCostStr = mEdtHourCost.getText().toString();
                String commercialInsuranceMoneyStr = mEdtCommercialInsuranceMoney.getText().toString();
                String trafficInsuranceMoneyStr = mEdtTrafficInsuranceMoney.getText().toString();
                // Empty fields count as zero, so a blank claim never blocks confirming.
                if (TextUtils.isEmpty(hourCostStr)) {
                    hourCostStr = "0";
                }
                if (TextUtils.isEmpty(commercialInsuranceMoneyStr)) {
                    commercialInsuranceMoneyStr = "0";
                }
                if (TextUtils.isEmpty(trafficInsuranceMoneyStr)) {
                    trafficInsuranceMoneyStr = "0";
                }
                Double hourCostDouble = Double.valueOf(hourCostStr);
                Double commercialInsuranceMoneyDouble = Double.valueOf(commercialInsuranceMoneyStr);
                Double trafficInsuranceMoneyDouble = Double.valueOf(trafficInsuranceMoneyStr);
                // The two claim amounts together may not exceed the labour field. With labour 300,
                // commercial 200 and traffic 150, the total of 350 is rejected; at exactly 300 it
                // passes.
                if (commercialInsuranceMoneyDouble + trafficInsuranceMoneyDouble > hourCostDouble) {
                    ToastUtil.showLong("理赔金额不能超过工时费");
                } else {
                    doOrderConfirm();
                }
                break;
            case R.id.edt_hour_cost:
                saveHourCost();
                break;
            case R.id.lyt_commercial_insurance_name:
                // insType must be set before fetchInsurance, because the dialog callback reads it
                // later to pick which company to store.
                insType = 1;
                fetchInsurance();
                break;
            case R.id.lyt_traffic_insurance_name:
                insType = 2;
                fetchInsurance();
                break;
        }
    }

    /**
     * Users without edit permission get a toast from isModifyPermission and no dialog.
     */
    private void saveHourCost() {
        if (isModifyPermission()) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title("工时费")
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL)
                .input("请输入工时费如100或折扣率0.8", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // The stored price is updated by doHourCostData, and the field then shows
                        // the stored price.
                        if (!TextUtils.isEmpty(String.valueOf(input))) {
                            doHourCostData(input);
                            mEdtHourCost.setText("" + mOrderItem.getRealPrice().doubleValue());
                        }
                    }
                }).show();
    }

    /**
     * Returns true when the user may not edit this order, after showing a toast, so callers go
     * ahead only on false.
     */
    private boolean isModifyPermission() {
        if (!(UserSingle.getInstance().addOrderItemAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId()))) {
            ToastUtil.showLong("你没有项目编辑权限");
            return true;
        }
        return false;
    }

    /**
     * Works like the part price edit, but the percentage for a direct price is taken against the
     * item's list price while a rate below 1 scales the current real price. The check uses the
     * item discount limit instead of the part one. Only a number format error is caught.
     */
    private void doHourCostData(CharSequence input) {
        try {
            double timPrice = Double.parseDouble(String.valueOf(input));
            double newPrice;
            int rate;
            //算折扣：不大于 1 时按折扣率处理
            if (timPrice <= 1) {
                newPrice = mOrderItem.getRealPrice().doubleValue() * timPrice;
                rate = BigDecimal.valueOf(timPrice).movePointRight(2).intValue();
            } else {
                newPrice = timPrice;
                // A zero list price gives rate -1 and skips the limit check. For example, a list
                // price of 200 and input 150 give 0.75, that is rate 75.
                if (mOrderItem.getPrice().doubleValue() == 0) {
                    rate = -1;
                } else {
                    rate = MathUtil.getBigDecimal(timPrice / mOrderItem.getPrice().doubleValue(), 2).movePointRight(2).intValue();
                }
            }
            // A limit of -1 blocks all discounts, and a limit above the rate blocks that rate; on
            // a block the stored price is left as it was.
            int disAble = UserSingle.getInstance().itemDiscountAble(mOrderItemsResult.getIsRescue(), mOrderItemsResult.getReceiveId());
            if (disAble == -1) {
                ToastUtil.showLong("您没有打折的权限");
            } else if (disAble > rate && rate != -1) {
                ToastUtil.showLong("您的折扣权限是" + (disAble / 10) + "折");
            } else {
                // Meals are removed before the new labour price is stored, and initData then
                // redraws the fields and totals with it.
                WorkOrderManager.deleteMeals(mOrderItem);
                mOrderItem.setRealPrice(BigDecimal.valueOf(newPrice));
                initData();
            }
        } catch (NumberFormatException e) {
            //不是小数 不是整数
            ToastUtil.showLong("输入正确的工时费");
        }
    }

    /**
     * Used by the confirm button and by coupon and meal toggles. It saves the insurance, sets the
     * result and closes the page, but only while the order is unsettled and the user may edit, and
     * each claim amount has its company chosen.
     */
    private void doOrderConfirm() {
        //结算后不能修改
        if (mOrderItemsResult.getStatus() > 6) {
            ToastUtil.showLong("工单已结算");
        } else if (!isModifyPermission()) {
            // The flag is cleared before saving so that only a missing company in this save can
            // stop the page from closing.
            companyMissing = false;
            saveInsurance();
            // After a missing company the page stays open with the toast. The insurance post has
            // still been sent, but no result is set.
            if (!companyMissing) {
                backPage();
                finish();
            }
        }
    }
}
