/*
 * Lists the service items of a work order. Each row gets badges for quote status, rework, member
 * benefits and insurance, a total price, up to two detail lines, and delete and add-material
 * buttons. The constructor filters each item's deleted details into showItemDetails and uses the
 * caller's list directly as mDatas, so a delete here also removes the item from the caller's list.
 * Button actions reach the caller through buttonClickhandler: add-material posts the item right
 * away, while delete first checks permission and order status, then asks for confirmation,
 * animates the row away, removes the item and posts a bare message. setOrderStatus should be
 * called before the first bind, because bindViewHolder compares orderStatus as an int.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.android_service.OrderMainService;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.MathUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：工单服务项目列表适配器
 */
public class T3OrderItemAdapter extends CommonAdapter<SpOrderItemResult> {
    /**
     * Supplies every derived value used in binding: insurance value, material price, meal type and
     * usable meal types.
     */
    OrderMainService orderService = new OrderMainService();
    private Handler buttonClickhandler;
    int isrescure;
    /**
     * Boxed so that deleteItem can tell "not set" (null) apart from a real status.
     */
    private Integer orderStatus;
    int recieveId;
    /**
     * May stay null until setOwnerMealsAndCouponResult is called; it is passed straight to
     * getUseAbleMealTypes.
     */
    OwnerMealsAndCouponResult ownerMealsAndCouponResult;


    public T3OrderItemAdapter(Handler buttonClickhandler, List<SpOrderItemResult> orderItem, int isrescure, int recieveId) {
        this.buttonClickhandler = buttonClickhandler;
        this.isrescure = isrescure;
        this.recieveId = recieveId;

        // Filtering runs before the list is stored, so showItemDetails is ready for the first
        // bind.
        initItems(orderItem);
        mDatas = orderItem;
    }
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOwnerMealsAndCouponResult(OwnerMealsAndCouponResult ownerMealsAndCouponResult) {
        this.ownerMealsAndCouponResult = ownerMealsAndCouponResult;
    }

    /**
     * 描述：过滤掉已删除的明细数据
     *
     * @param orderItem
     */
    private void initItems(List<SpOrderItemResult> orderItem) {
        // A null list is skipped, and an item whose itemDetails is null keeps whatever
        // showItemDetails it already had.
        if (orderItem != null) {
            for (SpOrderItemResult item : orderItem) {
                if (item.getItemDetails() != null) {
                    if (item.getShowItemDetails() == null) {
                        item.setShowItemDetails(new ArrayList<>());
                    }
                    // Clearing first keeps repeated calls from adding duplicates: details [a, b
                    // (deleted), c] always give [a, c].
                    item.getShowItemDetails().clear();
                    for (SpOrderItemDetailResult detail : item.getItemDetails()) {
                        if (!detail.isDelete()) {
                            item.getShowItemDetails().add(detail);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_rec_order_main_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder vHolder, int pos, final SpOrderItemResult data) {
        // A status above zero shows hejia_sign; zero or less hides it.
        if (data.getStatus() > 0) {
            vHolder.getView(R.id.hejia_sign).setVisibility(View.VISIBLE);
        } else {
            vHolder.getView(R.id.hejia_sign).setVisibility(View.GONE);
        }
        // Any non-null, non-zero outRework shows the marker, negative values included.
        if(data.getOutRework() != null &&  data.getOutRework()!=0){
            vHolder.getView(R.id.outback_sign).setVisibility(View.VISIBLE);
        }else{
            vHolder.getView(R.id.outback_sign).setVisibility(View.GONE);
        }
        //处理会标签
        handleHui(vHolder, data, ownerMealsAndCouponResult);

        // Only an insurance value of exactly 0 hides insureSign.
        if (orderService.getInsurceValue(data) == 0) {
            vHolder.getView(R.id.insureSign).setVisibility(View.GONE);
        } else {
            vHolder.getView(R.id.insureSign).setVisibility(View.VISIBLE);
        }
        vHolder.setText(R.id.proName, (pos + 1) + "、" + data.getItemName());
        // The row total is the material price (flag true) plus the item's realPrice: materials
        // 80.0 and realPrice 20.0 show "¥" + formatDouble(100.0).
        double all = orderService.getMaterialPrice(data, true) + data.getRealPrice().doubleValue();
        vHolder.setText(R.id.priceValue, "¥" + MathUtil.formatDouble(all));

        // Each bind creates new listeners that capture this row's item and view; the view is what
        // the delete animation later collapses.
        vHolder.getView(R.id.deleteButton).setOnClickListener(new ItemClickListener(data, vHolder.getConvertView()));
        vHolder.getView(R.id.addMaterialButton).setOnClickListener(new ItemClickListener(data, vHolder.getConvertView()));
        // A pItemNo of 0 hides add-material; the settled-order check below can still hide it when
        // pItemNo is non-zero.
        if (data.getPItemNo()==0) {
            vHolder.getView(R.id.addMaterialButton).setVisibility(View.GONE);
        } else {
            vHolder.getView(R.id.addMaterialButton).setVisibility(View.VISIBLE);
        }
        //工单已结算时隐藏删除、增补配件和改价按钮
        if (orderStatus>=7){
            vHolder.getView(R.id.deleteButton).setVisibility(View.GONE);
            vHolder.getView(R.id.addMaterialButton).setVisibility(View.GONE);
            vHolder.getView(R.id.updatePriceButton).setVisibility(View.GONE);
        }

        if (data.getShowItemDetails() != null && data.getShowItemDetails().size() != 0) {
            vHolder.getView(R.id.timeLayout).setVisibility(View.VISIBLE);
            String timePrice = "¥" + MathUtil.formatDouble(data.getRealPrice().doubleValue());
            vHolder.setText(R.id.timepriceValue, timePrice);
            if (data.getShowItemDetails().size() == 1) {
                vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
                vHolder.getView(R.id.partLayout2).setVisibility(View.GONE);
                initPart1(vHolder, data);
            } else if (data.getShowItemDetails().size() == 2) {
                vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partLayout2).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partDetail).setVisibility(View.GONE);

                initPart1(vHolder, data);
                initPart2(vHolder, data);
            } else {
                vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partLayout2).setVisibility(View.VISIBLE);
                vHolder.getView(R.id.partDetail).setVisibility(View.VISIBLE);
                initPart1(vHolder, data);
                initPart2(vHolder, data);
            }
            //项目编号为9或0时隐藏工时
            if (data.getItemNo() == 9 || data.getItemNo()==0) {
                vHolder.getView(R.id.timeLayout).setVisibility(View.GONE);
            }
        } else {
            // With no visible details, the time line, both part lines and partDetail are all
            // hidden.
            vHolder.getView(R.id.timeLayout).setVisibility(View.GONE);
            vHolder.getView(R.id.partLayout1).setVisibility(View.GONE);
            vHolder.getView(R.id.partLayout2).setVisibility(View.GONE);
            vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
        }
    }

    //处理会标签
    private void handleHui(BaseViewHolder vHolder, SpOrderItemResult data, OwnerMealsAndCouponResult ownerMealsAndCouponResult) {
        // All four badges are hidden first, so a recycled row shows only the badges this item
        // earns.
        vHolder.getView(R.id.vipCiSign).setVisibility(View.GONE);
        vHolder.getView(R.id.vipChuSign).setVisibility(View.GONE);
        vHolder.getView(R.id.vipQuanSign).setVisibility(View.GONE);
        vHolder.getView(R.id.vipZheSign).setVisibility(View.GONE);
        // A meal type of -1 leads to showing the available badges; 1, 2 or 3 shows the matching
        // used badge; any other value leaves all four hidden.
        int mealType = orderService.getMealType(data);
        if (mealType == -1) {
            //没有使用的会标签
            List<String> mealTypes = orderService.getUseAbleMealTypes(data, ownerMealsAndCouponResult);
            if (mealTypes.contains("1")) {
                vHolder.getView(R.id.vipCiSign).setVisibility(View.VISIBLE);
                vHolder.setImageResource(R.id.vipCiSign, R.drawable.t3_biaoqian_ci);

            }
            // The type-2 badge is skipped for itemNo 0 or 9, the same numbers that hide the time
            // line in bindViewHolder.
            if (mealTypes.contains("2") && data.getItemNo() != 0&&data.getItemNo() != 9) {
                vHolder.getView(R.id.vipChuSign).setVisibility(View.VISIBLE);
                vHolder.setImageResource(R.id.vipChuSign, R.drawable.t3_biaoqian_chu);
            }
            if (mealTypes.contains("3")) {
                vHolder.getView(R.id.vipQuanSign).setVisibility(View.VISIBLE);
                vHolder.setImageResource(R.id.vipQuanSign, R.drawable.t3_biaoqian_quan);
            }
            // The discount badge only appears in the no-used-meal branch, and only when
            // discountRate is below 100.
            if (data.getDiscountRate() < 100) {
                vHolder.getView(R.id.vipZheSign).setVisibility(View.VISIBLE);
            }
        } else {
            switch (mealType) {
                //标记使用过的会标签
                case 1:
                    vHolder.getView(R.id.vipCiSign).setVisibility(View.VISIBLE);
                    vHolder.setImageResource(R.id.vipCiSign, R.drawable.t3_biaoqian_ci_used);
                    break;
                case 2:
                    vHolder.getView(R.id.vipChuSign).setVisibility(View.VISIBLE);
                    vHolder.setImageResource(R.id.vipChuSign, R.drawable.t3_biaoqian_chu_used);
                    break;
                case 3:
                    vHolder.getView(R.id.vipQuanSign).setVisibility(View.VISIBLE);
                    vHolder.setImageResource(R.id.vipQuanSign, R.drawable.t3_biaoqian_quan_used);
                    break;
            }

        }
    }

    /**
     * Needs at least one visible detail. A detail of type 0 is shown as part name, a dash, the
     * brand, then " X" and the amount, for example "Filter—BrandA X2"; any other type shows the
     * meals name. Both cases show the formatted real price.
     */
    private void initPart1(BaseViewHolder vHolder, SpOrderItemResult data) {
        SpOrderItemDetailResult part = data.getShowItemDetails().get(0);
        if (part.getDetailType() == 0) {
            vHolder.setText(R.id.partName1, part.getPartName() + "—" + part.getPartBrand() + " X" + part.getAmount());
            String price = "¥" + MathUtil.formatDouble(part.getRealPrice().doubleValue());
            vHolder.setText(R.id.partPrice1, price);
        } else {
            vHolder.setText(R.id.partName1, part.getMealsName());
            vHolder.setText(R.id.partPrice1, "¥" + MathUtil.formatDouble(part.getRealPrice().doubleValue()));
        }
    }

    /**
     * Same layout as initPart1, but for the second visible detail; callers only use it when there
     * are at least two.
     */
    private void initPart2(BaseViewHolder vHolder, SpOrderItemResult data) {
        SpOrderItemDetailResult part2 = data.getShowItemDetails().get(1);
        if (part2.getDetailType() == 0) {
            vHolder.setText(R.id.partName2, part2.getPartName() + "—" + part2.getPartBrand() + " X" + part2.getAmount());
            String price = "¥" + MathUtil.formatDouble(part2.getRealPrice().doubleValue());
            vHolder.setText(R.id.partPrice2, price);
        } else {
            vHolder.setText(R.id.partName2, part2.getMealsName());
            vHolder.setText(R.id.partPrice2, "¥" + MathUtil.formatDouble(part2.getRealPrice().doubleValue()));
        }
    }

    /**
     * One instance per button per bind; onClick decides which action to take from the clicked
     * view's id.
     */
    class ItemClickListener implements View.OnClickListener {
        SpOrderItemResult data;
        View convertView;

        public ItemClickListener(SpOrderItemResult data, View convertView) {
            this.data = data;
            this.convertView = convertView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                //删除按钮
                case R.id.deleteButton:
                    deleteItem();
                    break;
                case R.id.addMaterialButton:
                    Message message1 = Message.obtain();
                    message1.what = R.id.addMaterialButton;
                    message1.obj = data;
                    // The handler receives what = addMaterialButton's id and obj = this row's
                    // item, and it carries out the action.
                    buttonClickhandler.sendMessage(message1);
                    break;
            }
        }

        private void deleteItem() {
            // The checks run in a fixed order: permission first, then a set status above 6 (the
            // same threshold at which bindViewHolder hides the buttons), and only then the
            // confirmation dialog.
            if (!UserSingle.getInstance().addOrderItemAble(isrescure, isrescure)) {
                ToastUtil.showShort("您没有编辑工单项目的权限");
            } else if (orderStatus != null && orderStatus > 6) {
                ToastUtil.showLong("工单已结算,请到工单列表反结算后操作");
            } else {
                String str = "是否确定删除项目“" + data.getItemName() + "”？删除后不可恢复哦~";
                T3DialogUtil.buildAlertDialog(UIUtils.getActivity(), str, new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // After the collapse animation, the item is removed from mDatas by equals,
                        // which is also the caller's list, and the view is refreshed. The message
                        // posted afterwards carries no obj, so the handler has to read the updated
                        // list itself.
                        ViewShowHideAnimUtil.deleteCell(convertView, 0, new CallBackInterface() {
                            @Override
                            public Object callBack(Object obj) {
                                mDatas.remove(data);
                                notifyDataSetChanged();
                                Message message = Message.obtain();
                                message.what = R.id.deleteButton;
                                buttonClickhandler.sendMessage(message);
                                return null;
                            }
                        });
                        return null;
                    }
                });

            }
        }
    }
}
