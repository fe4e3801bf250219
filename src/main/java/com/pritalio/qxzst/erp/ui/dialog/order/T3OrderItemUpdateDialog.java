/*
 * Edits a single order item in a dialog: its time price, its list of parts, the business and
 * jiaoqiang insurance entries attached to it, and the owner meals or coupons applied to it.
 * onNewCreateView reads the item, its order and the owner's meals and coupons from ErpMap. The
 * parts adapter reports deletes and count or price edits through MyHandler, which sends them to
 * methods that update the item through OrderMainService and then call initView to redraw totals.
 * Confirming, or tapping a meal or coupon, runs confirmOrder. It checks order status and edit
 * permission, saves insurance, flags removed parts as deleted, notifies the caller through
 * callBack and closes the dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.model.rec.CommonInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.OrderAndItemsResult;
import com.pritalio.qxzst.erp.model.rec.OwnerCouponResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.OrderMainService;
import com.pritalio.qxzst.erp.service.ui_service.AppTextWatcher;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3OrderCouponAdapter;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3OrderPartAdapter;
import com.pritalio.qxzst.erp.ui.adapter.rec.T3OrderVipAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.view.ListHorizontalScrollView;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields are bound in onNewCreateView, findView and findHeadView. Every other method
 * assumes that binding has already run.
 */
public class T3OrderItemUpdateDialog extends ScreenHeadDialog {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.orderAmt)
    TextView orderAmt;
    /**
     * These head views are always looked up, but the head itself is attached to the list only for
     * some items; see initView.
     */
    TextView itemTimePriceLeft;
    TextView itemTimePrice;

    View headview;
    @BindView(R.id.confirmButton)
    TextView confirmButton;
    TextView businessInsName;
    TextView businessInsNo;
    TextView businessInsAmt;
    TextView jiaoqiangInsName;
    TextView jiaoqiangInsNo;
    TextView jiaoqiangInsAmt;
    /**
     * A value of -1 means no company has been picked in this dialog yet. The insurance picker sets
     * these, and the save methods read them.
     */
    int businessInsId = -1;
    int jiaoqiangInsId = -1;
    //保险金额已填但未选择保险公司或未填保单号
    boolean insuranceMissing;
    /**
     * Tells the picker which row to fill: 1 for business, 2 for jiaoqiang. The footer click
     * listener sets it before every request.
     */
    int insType;

    List<CommonInsuranceResult> insuranceList;
    T3OrderPartAdapter adapter;

    ListHorizontalScrollView couponList;
    ListHorizontalScrollView mealList;
    TextView partTip;

    OrderMainService orderService = new OrderMainService();
    SpOrderItemResult orderItem;
    /**
     * This is the same list object as orderItem's showItemDetails, and the parts adapter shows it.
     * Removing a row here changes the item's list too, and filterPart compares it against
     * getItemDetails.
     */
    List<SpOrderItemDetailResult> showPartItems;

    /**
     * Holds only orderItem. The coupon and meal adapters and the use or delete loops below work
     * over this one-element list.
     */
    List<SpOrderItemResult> UIorderItem = new ArrayList<SpOrderItemResult>();
    private MyHandler mHandler = new MyHandler(this);
    /**
     * Holds the dialog through a WeakReference, so a pending message does not keep a closed dialog
     * alive. Messages that arrive after it is collected are ignored.
     */
    private static class MyHandler extends Handler {

        private WeakReference<T3OrderItemUpdateDialog> mWeakReference;
        public MyHandler(T3OrderItemUpdateDialog fragment) {
            mWeakReference = new WeakReference<T3OrderItemUpdateDialog>(fragment);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            final T3OrderItemUpdateDialog fragment = mWeakReference.get();
            if (fragment != null) {
                // Message codes are the view ids the parts adapter reports: delete button, count
                // field and price field.
                switch (msg.what) {

                    case R.id.deleteButton:
                        final  SpOrderItemDetailResult item = (SpOrderItemDetailResult) msg.obj;
                        String str = "是否确定删除材料“" + item.getPartName() + "”？删除后不可恢复哦~";
                        T3DialogUtil.buildAlertDialog(UIUtils.getActivity(), str, new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                // The row leaves the list and the view refreshes only once the
                                // settled and permission checks pass. That last branch also flags
                                // it deleted and reports back to the caller.
                                if( fragment.orderAndResult.getStatus().intValue() > 6) {
                                    ToastUtil.showLong("工单已结算");
                                }else
                                if(!UserSingle.getInstance().addOrderItemAble(fragment.orderAndResult.getIsRescue(), fragment.orderAndResult.getReceiveId())){
                                    ToastUtil.showLong("你没有项目编辑权限");
                                }else{
                                    fragment.showPartItems.remove(item);
                                    fragment.adapter.notifyDataSetChanged();
                                    fragment.saveInsurance();
                                    fragment.filterPart();
                                    fragment.callBack.callBack(null);
                                }
                                return null;
                            }
                        });
                        break;
                    case R.id.partCount:
                        // The adapter sends a pair: element 0 is the part row and element 1 is the
                        // value the user entered.
                        Object[] array = (Object[]) msg.obj;

                        // Items whose PItemNo is 0 refuse quantity changes and only show a toast.
                        // Price edits below have no such check.
                        if (fragment.orderItem.getPItemNo().intValue() != 0) {
                            fragment.updatePartCount((SpOrderItemDetailResult) array[0], array[1]);
                        }else{
                            ToastUtil.showLong("会员卡不能修改数量");
                        }
                        break;
                    case R.id.partPrice:
                        array = (Object[]) msg.obj;
                        fragment.updatePartPrice((SpOrderItemDetailResult) array[0], array[1]);
                        break;
                }
            }
        }
    }

    OrderAndItemsResult orderAndResult;
    OwnerMealsAndCouponResult ownerMealsAndCouponResult;

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_rec_order_main_item_detail_dialog,null,true);
        ButterKnife.bind(this, view);
        rightButton.setVisibility(View.GONE);
        // The caller must put these three keys into ErpMap before showing the dialog, because
        // orderItem and orderAndResult are dereferenced right away.
        orderItem = (SpOrderItemResult) ErpMap.getValue("orderItem");
        UIorderItem.clear();
        UIorderItem.add(orderItem);
        orderAndResult = (OrderAndItemsResult) ErpMap.getValue("orderAndResult");
        ownerMealsAndCouponResult = (OwnerMealsAndCouponResult) ErpMap.getValue("ownerMealsAndCouponResult");
        // A status of 7 or more counts as settled, the same threshold as the "> 6" checks on every
        // save path. Here it simply hides the confirm button.
        if (orderAndResult.getStatus() >= 7) {
            confirmButton.setVisibility(View.GONE);
        }

        headview = inflater.inflate(R.layout.t3_rec_order_main_item_detail_dialog_head, null, true);

        View footview = inflater.inflate(R.layout.t3_rec_order_main_item_detail_dialog_foot, null, true);
        listView.addFooterView(footview);

        // The adapter's rows are rebuilt from getItemDetails each time the dialog opens. Rows
        // removed earlier but never confirmed therefore come back.
        showPartItems = orderItem.getShowItemDetails();
        if (orderItem.getItemDetails() != null) {
            showPartItems.clear();
            showPartItems.addAll(orderItem.getItemDetails());
        }

        adapter = new T3OrderPartAdapter(showPartItems);
        adapter.setHandler(mHandler);
        adapter.setOrderStatus(orderAndResult.getStatus());
        listView.setAdapter(adapter);
        listView.setDividerHeight(ResourceUtils.getPixelSize(R.dimen.space_10));

        middleTitle.setText(orderItem.getItemName());

        // The footer and head views must be found before initView, which writes into the insurance
        // fields, the time price field and the coupon and meal strips.
        findView(footview);
        findHeadView(headview);
        initView();

        // The watcher is added after initView has filled the field. The first setText therefore
        // does not trigger saveTimePrice, but later initView calls do.
        itemTimePrice.addTextChangedListener(new TimePriceListener());
        return view;
    }

    /**
     * Parsing happens first, so text that is not a number only shows a toast and changes nothing.
     * On success deleteMeal runs on the item, updateCount applies the new quantity and initView
     * redraws the totals.
     */
    private void updatePartCount(SpOrderItemDetailResult part, Object obj) {
        try {
            Double partNumber = Double.parseDouble(obj.toString());
            orderService.deleteMeal(orderItem, ownerMealsAndCouponResult);
            orderService.updateCount(partNumber, orderItem, part);
            initView();
        } catch (Exception e) {
            ToastUtil.showLong("输入正确的数量");
        }
    }

    /**
     * Entered text is read two ways. A value of 1 or less is a ratio of the part's original price.
     * A larger value is the new price itself, and its ratio to the original, as a whole percent,
     * is checked against the user's part discount limit.
     */
    private void updatePartPrice(SpOrderItemDetailResult part,Object obj){
        try{
            Double price=Double.parseDouble(obj.toString());
            double discountAmout;
            int discount=0;
            // For example, 0.85 with an original price of 200 gives an amount of 170 and a
            // discount of 85. Entering exactly 1 means full price, not a price of 1.
            if(price<=1){
                discountAmout=part.getOriginalPrice().doubleValue()*price;
                discount = BigDecimal.valueOf(price).movePointRight(2).intValue();
            }else{
                discountAmout = price;
                // With an original price of 0 no ratio exists, so discount becomes -1 and the
                // limit check below is skipped.
                if (part.getOriginalPrice().doubleValue()==0){
                    discount=-1;
                }else {
                    // For example, 120 against an original price of 150 gives a ratio of 0.8,
                    // which becomes a discount of 80.
                    discount = MathUtil.getBigDecimal(price / part.getOriginalPrice().doubleValue(), 2).movePointRight(2).intValue();
                }
            }
            // A limit of -1 means no right to discount at all. Otherwise the discount must be at
            // least the limit: with a limit of 90, a discount of 85 is refused and 95 is accepted.
            int discountLimit=  UserSingle.getInstance().partDiscountAble(orderAndResult.getIsRescue(),orderAndResult.getReceiveId());
            if(discountLimit == -1){
                ToastUtil.showLong("您没有打折的权限");
            }else
            if(discountLimit > discount&&discount!=-1){
                ToastUtil.showLong("您的折扣权限是"+discountLimit+"%以上");
            }else {
                // deleteMeal runs before the new price is applied, and initView then redraws the
                // totals and rebuilds the meal and coupon strips.
                orderService.deleteMeal(orderItem,ownerMealsAndCouponResult);
                orderService.discountPartPrice(discount,part,discountAmout);
                initView();
            }
        }catch(Exception e){
            ToastUtil.showLong("输入正确的价格");
        }
    }

    /**
     * Each change to non-empty time price text is saved at once through saveTimePrice. Cleared
     * text is ignored.
     */
    private class TimePriceListener extends AppTextWatcher{

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(!TextUtils.isEmpty(s)) {

                if (TextUtils.isEmpty(s))
                    return;

                saveTimePrice();
            }
        }
    }

    /**
     * Time of the last focus change on the time price field. It is updated on both gaining and
     * losing focus.
     */
    long inputFoceusTimeLength = 0;
    //项目获取焦点
    private View.OnFocusChangeListener timePriceFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            //防止多次刷新
            long curr = System.currentTimeMillis();
            long del = curr - inputFoceusTimeLength;
            inputFoceusTimeLength = System.currentTimeMillis();

            // The field is cleared only on gaining focus when more than 100 ms have passed since
            // the last focus change. A quick loss-and-regain, such as list relayout, keeps the
            // text.
            if (hasFocus && del > 100) {
                itemTimePrice.setText("");
            }
        }
    };
    private void findView(View footview) {
        businessInsName = (TextView) footview.findViewById(R.id.businessInsName);
        businessInsNo = (TextView) footview.findViewById(R.id.businessInsNo);
        businessInsAmt = (TextView) footview.findViewById(R.id.businessInsAmt);
        jiaoqiangInsName = (TextView) footview.findViewById(R.id.jiaoqiangInsName);
        jiaoqiangInsNo = (TextView) footview.findViewById(R.id.jiaoqiangInsNo);
        jiaoqiangInsAmt = (TextView) footview.findViewById(R.id.jiaoqiangInsAmt);

        businessInsName.setOnClickListener(onClickListener);
        jiaoqiangInsName.setOnClickListener(onClickListener);
    }

    private void findHeadView(View headview){
        itemTimePriceLeft = (TextView) headview.findViewById(R.id.itemTimePriceLeft);
        itemTimePrice = (TextView) headview.findViewById(R.id.itemTimePrice);
        couponList = (ListHorizontalScrollView) headview.findViewById(R.id.couponList);
        mealList = (ListHorizontalScrollView) headview.findViewById(R.id.mealList);
        partTip = (TextView) headview.findViewById(R.id.partTip);

        itemTimePrice.setOnFocusChangeListener(timePriceFocus);
    }

    /**
     * New adapters are built on every initView call, so the strips show the current state of
     * UIorderItem. With no meals-and-coupons data they are left empty.
     */
    private void initCouponAndMeal(){
        if(ownerMealsAndCouponResult != null) {
            T3OrderCouponAdapter couponAdapter2 = new T3OrderCouponAdapter();
            couponAdapter2.setData(ownerMealsAndCouponResult.getCouponResults());
            couponAdapter2.setUIorderItem(UIorderItem);
            couponList.setAdapter(couponAdapter2);
            couponList.setOnItemClickListener(couponClick);

            T3OrderVipAdapter mealsAdapter = new T3OrderVipAdapter();
            mealsAdapter.setUIorderItem(UIorderItem);
            mealsAdapter.setData(ownerMealsAndCouponResult.getMealsResults());
            mealList.setAdapter(mealsAdapter);
            mealList.setOnItemClickListener(mealClick);
        }
    }
    /** 使用会员优惠券*/
    private ListHorizontalScrollView.OnItemClickListener mealClick = new ListHorizontalScrollView.OnItemClickListener() {
        @Override
        public void onClick(View view, int pos) {
            if( orderAndResult.getStatus() > 6) {
                ToastUtil.showLong("工单已结算");
            }else
            if(!UserSingle.getInstance().addOrderItemAble(orderAndResult.getIsRescue(), orderAndResult.getReceiveId())){
                ToastUtil.showLong("你没有项目编辑权限");
            }else
            if(UIorderItem != null) {
                // pos indexes the same getMealsResults list given to the meal adapter. A status
                // other than 1 or 2 does nothing.
                OwnerMealsResult meal = ownerMealsAndCouponResult.getMealsResults().get(pos);
                int mealStatus = orderService.getMealStatus(UIorderItem,meal);
                // 1: already used, remove it; 2: usable, apply it
                switch (mealStatus){
                    case 2:
                        useMeal(meal);
                        break;
                    case 1:
                        deleteMeal(meal);
                        break;
                }
            }
        }
    };
    /**
     * Works like mealClick but over getCouponResults, using getCouponStatus to choose between
     * applying and removing.
     */
    private ListHorizontalScrollView.OnItemClickListener couponClick = new ListHorizontalScrollView.OnItemClickListener() {
        @Override
        public void onClick(View view, int pos) {
            if( orderAndResult.getStatus() > 6) {
                ToastUtil.showLong("工单已结算");
            }else
            if(!UserSingle.getInstance().addOrderItemAble(orderAndResult.getIsRescue(), orderAndResult.getReceiveId())){
                ToastUtil.showLong("你没有项目编辑权限");
            }else
            if(UIorderItem != null) {
                OwnerCouponResult coupon = ownerMealsAndCouponResult.getCouponResults().get(pos);
                int mealStatus = orderService.getCouponStatus(UIorderItem,coupon);
                switch (mealStatus){
                    case 2:
                        useCoupon(coupon);
                        break;
                    case 1:
                        deleteCoupon(coupon);
                        break;
                }
            }
        }
    };
    /**
     * Each listed item that useMeal accepts gets the meal. confirmOrder then saves and closes the
     * dialog, so a meal tap ends the edit unless an insurance entry is incomplete.
     */
    private void useMeal(OwnerMealsResult meal){
        for(SpOrderItemResult item:UIorderItem){
            boolean useAble = orderService.useMeal(item,meal);
            if(useAble){
                orderService.useVip(item,meal.getId(),ownerMealsAndCouponResult,meal.getMealsType());
            }
        }
        confirmOrder();
    }
    /**
     * Only items whose meal type is 1 or 2 and whose owner meal id matches the tapped meal are
     * cleared. confirmOrder then saves and closes the dialog as with useMeal.
     */
    private void deleteMeal(OwnerMealsResult meal){
        for(SpOrderItemResult item:UIorderItem){
            int type = orderService.getMealType(item);
            if(type != 1 && type != 2)continue;
            if(item.getOwnerMealsId().intValue() == meal.getId()){
                orderService.deleteMeal(item, ownerMealsAndCouponResult);
            }
        }
        confirmOrder();
    }
    /**
     * Coupons are applied through useVip with type 3, the same value deleteCoupon matches through
     * getMealType.
     */
    private void useCoupon(OwnerCouponResult coupon){
        for(SpOrderItemResult item:UIorderItem){
            boolean useAble = orderService.useCouponAble(item,coupon);
            if(useAble){
                orderService.useVip(item, coupon.getId(), ownerMealsAndCouponResult, 3);
            }
        }
        confirmOrder();
    }
    /**
     * Clears only type 3 items whose owner coupon id equals the tapped coupon's id, then saves and
     * closes through confirmOrder.
     */
    private void deleteCoupon(OwnerCouponResult coupon){
        for(SpOrderItemResult item:UIorderItem){
            int type = orderService.getMealType(item);
            if(type != 3)continue;
            if(item.getOwnerCouponId().intValue() == coupon.getId()){
                orderService.deleteMeal(item, ownerMealsAndCouponResult);
            }
        }
        confirmOrder();
    }

    public void initView() {
        // The tip is hidden when the item has no parts. Nothing in this class makes it visible
        // again.
        if (orderItem.getItemDetails() == null || orderItem.getItemDetails().size() == 0)
            partTip.setVisibility(View.GONE);

        // The time price head appears only when PItemNo is neither 0 nor 9. The header count check
        // stops repeated initView calls from adding it twice.
        if (orderItem.getPItemNo() != 0 && orderItem.getPItemNo() != 9) {
            if (listView.getHeaderViewsCount() == 0)
                listView.addHeaderView(headview);
            itemTimePrice.setText(MathUtil.formatDouble(orderItem.getRealPrice()));
        }

        // The item amount is material price plus realPrice. For example, parts at 200 and a real
        // price of 50 show 250. Insurance is summed separately and shown next to it.
        double all = orderService.getMaterialPrice(orderItem, true) + orderItem.getRealPrice().doubleValue();
        List<SpOrderInsuranceResult> insuranceResults = orderItem.getInsurances();
        double insuranceAmt = 0;
        if (insuranceResults != null) {
            for (SpOrderInsuranceResult insuranceResult : insuranceResults) {
                insuranceAmt += insuranceResult.getMoney().doubleValue();
                // Type 0 entries fill the jiaoqiang row and any other type fills the business row.
                // With several entries of one kind, the last one shown wins.
                if (insuranceResult.getInsuranceType() == 0) {
                    jiaoqiangInsName.setText(insuranceResult.getInsuranceName());
                    jiaoqiangInsNo.setText(insuranceResult.getInsuranceNo());
                    jiaoqiangInsAmt.setText(insuranceResult.getMoney().toString());
                } else {
                    businessInsName.setText(insuranceResult.getInsuranceName());
                    businessInsNo.setText(insuranceResult.getInsuranceNo());
                    businessInsAmt.setText(insuranceResult.getMoney().toString());
                }
            }
        }


        orderAmt.setText("项目金额：" + MathUtil.formatDouble(all) + " 保险： " + insuranceAmt);

        initCouponAndMeal();

    }

    @OnClick({R.id.confirmButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmButton:
                confirmOrder();
                break;
        }
    }

    /**
     * The same settled and permission checks guard every save path. Insurance is saved before
     * parts are flagged and the caller is notified; an insurance amount that lacks its company or
     * policy number keeps the dialog open.
     */
    private void confirmOrder(){
        if( orderAndResult.getStatus() > 6) {
            ToastUtil.showLong("工单已结算");

        }else if(!UserSingle.getInstance().addOrderItemAble(orderAndResult.getIsRescue(), orderAndResult.getReceiveId())){
            ToastUtil.showLong("你没有项目编辑权限");
        }else {
            // Reset before saving so an incomplete entry from an earlier attempt does not block
            // this one. Either save method sets it again when a company or policy number is
            // missing.
            insuranceMissing = false;
            saveInsurance();
            if (!insuranceMissing) {
                savePrice();
            }
        }
    }

    /**
     * Parts are flagged deleted before the caller is notified, so the caller sees the flags when
     * it reacts.
     */
    public void savePrice(){
            filterPart();
            callBack.callBack(null);
            dismiss();
    }

    /**
     * Business runs before jiaoqiang, so both can show toasts in one attempt. The server post
     * follows whether or not either entry was incomplete.
     */
    private void saveInsurance() {
        saveBusinessInsurance();
        saveJiaoQiangInsurance();
        saveInsuranceToServer();
    }

    private void saveInsuranceToServer() {
        List<SpOrderInsuranceResult> insurances = orderItem.getInsurances();
        Map map = new HashMap();
        // When the item has no insurance list nothing is posted. The response handled in
        // onReqSuccess replaces the item's list.
        if (insurances != null) {
            map.put("insurances", insurances);
            addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.add_insurance, map, SpOrderInsuranceResult.class);
        }
    }

    /**
     * Uses the same ratio-or-price rule and examples as updatePartPrice, but against the item's
     * original price and the item discount limit. It returns false only when the discount is
     * refused.
     */
    private boolean saveTimePrice(){
        boolean addAble = true;
        if(!TextUtils.isEmpty(itemTimePrice.getText().toString())){
            double discountAmout;
            double timPrice;
            try {
                timPrice = Double.parseDouble(itemTimePrice.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is not a number, such as a lone ".", is skipped and counts as allowed.
                return addAble;
            }
            int discount = 0;
            if(timPrice <= 1 ){
                discountAmout = orderItem.getOriginalPrice().doubleValue()* timPrice;
                discount = BigDecimal.valueOf(timPrice).movePointRight(2).intValue();
            }else{
                discountAmout = timPrice;
                if (orderItem.getOriginalPrice().doubleValue()==0){
                    discount=-1;
                }else {
                    discount = MathUtil.getBigDecimal(discountAmout / orderItem.getOriginalPrice().doubleValue(), 2).movePointRight(2).intValue();
                }
            }

            int discountLimit=  UserSingle.getInstance().itemDiscountAble(orderAndResult.getIsRescue(),orderAndResult.getReceiveId());
            if(discountLimit == -1){
                ToastUtil.showLong("您没有打折的权限");
                addAble = false;
            }else
            if(discountLimit > discount&&discount!=-1){
                ToastUtil.showLong("您的折扣权限是"+discountLimit+"%以上");
                addAble = false;
            }else {
                orderService.deleteMeal(orderItem,ownerMealsAndCouponResult);
                orderService.discountItemPrice(discount,orderItem,discountAmout);
            }
        }
        return addAble;
    }

    /**
     * Every detail missing from showPartItems is flagged deleted rather than removed, so the
     * item's detail list keeps all parts for the caller.
     */
    private void filterPart() {
        //删除配件
        if (orderItem.getItemDetails() != null) {
            for (SpOrderItemDetailResult detailResult : orderItem.getItemDetails()) {
                if (!showPartItems.contains(detailResult)) {
                    detailResult.setDelete(true);
                }
            }
        }
    }

    /**
     * Business insurance has type 1. An existing type 1 entry is updated in place, and an empty
     * policy number or unset company id keeps its old value. A new entry is added only when a
     * company was picked and a policy number was entered; otherwise a toast asks for the missing
     * one and insuranceMissing is set.
     */
    public void saveBusinessInsurance() {
        if (!TextUtils.isEmpty(businessInsAmt.getText().toString())) {
            double businessInsAmtValue = Double.parseDouble(businessInsAmt.getText().toString());
            List<SpOrderInsuranceResult> insuranceResults = orderItem.getInsurances();


            boolean isInit = false;
            if (insuranceResults != null) {
                for (SpOrderInsuranceResult insuranceResult : insuranceResults) {
                    if (insuranceResult.getInsuranceType() == 1) {
                        insuranceResult.setMoney(BigDecimal.valueOf(businessInsAmtValue));
                        if (!TextUtils.isEmpty(businessInsNo.getText().toString())) {
                            insuranceResult.setInsuranceNo(businessInsNo.getText().toString());
                        }
                        if (businessInsId != -1) {
                            insuranceResult.setInsuranceId(businessInsId);
                        }
                        isInit = true;
                    }
                }
            }

            if (!isInit) {
                SpOrderInsuranceResult item = new SpOrderInsuranceResult();
                if (businessInsId == -1) {
                    ToastUtil.showLong("选择商业险保险公司");
                    insuranceMissing = true;
                } else {
                    item.setInsuranceId(businessInsId);
                    item.setInsuranceName(businessInsName.getText().toString());
                    item.setMoney(BigDecimal.valueOf(businessInsAmtValue));
                    if (!TextUtils.isEmpty(businessInsNo.getText().toString())) {
                        item.setInsuranceNo(businessInsNo.getText().toString());
                        // The list is created lazily and attached to orderItem, so initView and
                        // saveInsuranceToServer see the new entry.
                        if (insuranceResults == null) {
                            insuranceResults = new ArrayList<>();
                            orderItem.setInsurances(insuranceResults);
                        }
                        item.setOrderItemId(orderItem.getId());
                        item.setOrderUuid(orderItem.getOrderUuid());
                        item.setInsuranceType(1);
                        insuranceResults.add(item);
                    } else {
                        ToastUtil.showLong("填写商业险保单号");
                        insuranceMissing = true;
                    }
                }
            }
        }
    }

    /**
     * Mirrors saveBusinessInsurance with type 0, the jiaoqiang fields and jiaoqiangInsId: existing
     * type 0 entries are updated in place, and a new one needs both a company and a policy number.
     */
    public void saveJiaoQiangInsurance() {
        if (!TextUtils.isEmpty(jiaoqiangInsAmt.getText().toString())) {
            double businessInsAmtValue = Double.parseDouble(jiaoqiangInsAmt.getText().toString());
            List<SpOrderInsuranceResult> insuranceResults = orderItem.getInsurances();
            boolean isInit = false;
            if (insuranceResults != null) {
                for (SpOrderInsuranceResult insuranceResult : insuranceResults) {
                    if (insuranceResult.getInsuranceType() == 0) {
                        insuranceResult.setMoney(BigDecimal.valueOf(businessInsAmtValue));
                        if (!TextUtils.isEmpty(jiaoqiangInsNo.getText().toString())) {
                            insuranceResult.setInsuranceNo(jiaoqiangInsNo.getText().toString());
                        }
                        if (jiaoqiangInsId != -1) {
                            insuranceResult.setInsuranceId(jiaoqiangInsId);
                        }
                        isInit = true;
                    }
                }
            }

            if (!isInit) {
                SpOrderInsuranceResult item = new SpOrderInsuranceResult();
                if (jiaoqiangInsId == -1) {
                    ToastUtil.showLong("选择交强险保险公司");
                    insuranceMissing = true;
                } else {
                    item.setInsuranceName(jiaoqiangInsName.getText().toString());
                    item.setInsuranceId(jiaoqiangInsId);
                    item.setMoney(BigDecimal.valueOf(businessInsAmtValue));
                    if (!TextUtils.isEmpty(jiaoqiangInsNo.getText().toString())) {
                        item.setInsuranceNo(jiaoqiangInsNo.getText().toString());
                        if (insuranceResults == null) {
                            insuranceResults = new ArrayList<>();
                            orderItem.setInsurances(insuranceResults);
                        }
                        item.setOrderItemId(orderItem.getId());
                        item.setOrderUuid(orderItem.getOrderUuid());
                        item.setInsuranceType(0);
                        insuranceResults.add(item);
                    } else {
                        ToastUtil.showLong("填写交强险保单号");
                        insuranceMissing = true;
                    }
                }
            }
        }

    }

    /**
     * The company list is fetched once and cached. On the first tap the picker opens from
     * onReqSuccess after the GET returns, and later taps open it at once.
     */
    private void getInsurance() {
        if (insuranceList == null) {
            addHttpReqLoad(AppHttpMethod.GET, HttpServerConfig.insurance, CommonInsuranceResult.class);
        } else {
            showInsuranceDialog();
        }
    }

    private void showInsuranceDialog() {
        T3DialogUtil.buildStringArrayDialog(UIUtils.getActivity(), "选择保险公司", insuranceList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // insType 1 fills the business row and any other value fills the jiaoqiang row.
                // The label is the picked entry's toString.
                if (insType == 1) {
                    businessInsId = insuranceList.get(position).getId();
                    businessInsName.setText(insuranceList.get(position).toString());
                } else {
                    jiaoqiangInsId = insuranceList.get(position).getId();
                    jiaoqiangInsName.setText(insuranceList.get(position).toString());
                }
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.businessInsName:
                    KeyBoardUtils.hideSysInput(getContext(), v);
                    // insType must be set before getInsurance, because the picker may open later
                    // from onReqSuccess and reads it then.
                    insType = 1;
                    getInsurance();
                    break;
                case R.id.jiaoqiangInsName:
                    KeyBoardUtils.hideSysInput(getContext(), v);
                    insType = 2;
                    getInsurance();
                    break;

            }

        }

    };

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {

        // The response URL chooses the branch: the insurance list opens the picker, and an
        // add_insurance reply replaces the item's insurance entries.
        if (HttpServerConfig.insurance.equals(whatUrl)) {
            insuranceList = (List<CommonInsuranceResult>) response;
            showInsuranceDialog();
        } else if (HttpServerConfig.add_insurance.equals(whatUrl))
            orderItem.setInsurances((List<SpOrderInsuranceResult>) response);
        // Returns true for every response, including URLs that match neither branch.
        return true;
    }
}
