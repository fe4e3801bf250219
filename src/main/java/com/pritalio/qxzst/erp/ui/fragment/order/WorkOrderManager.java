/*
 * Static helpers for discounting and paying for work order items. Payment-way beans are expanded
 * into pay choices. Items are marked as using a voucher or a package through their isVoucher and
 * isPackage flags plus owner ids. getMealType reads those marks back, and useCouponAble,
 * getCouponsUseStatus and getMealItemsUseStatus use it so that an item already carrying a discount
 * is not offered another.
 */
package com.pritalio.qxzst.erp.ui.fragment.order;

import android.text.TextUtils;

import com.pritalio.qxzst.erp.model.rec.PayWay;
import com.pritalio.qxzst.erp.model.rec.PaymentWayBean;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderCouponsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealResult;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderManager {

  /**
   * Maps each bean to one PayWay carrying its type and name. Type 2 is the exception: it becomes
   * two entries, the first flagged by payTypeWeix and the second by payTypeAli, both keeping type
   * 2, so beans of types 1 and 2 yield three entries.
   */
  public static List<PayWay> getPaymentConvert(List<PaymentWayBean> payList) {
    List<PayWay> list = new ArrayList<PayWay>();
    for (PaymentWayBean payment : payList) {
      if (payment.getType() == 2) {
        PayWay payWay = new PayWay();
        payWay.setPayType(payment.getType());
        payWay.setPayTypeWeix(1);
        payWay.setPayName("微信支付");
        list.add(payWay);
        payWay = new PayWay();
        payWay.setPayType(payment.getType());
        payWay.setPayName("支付宝支付");
        payWay.setPayTypeAli(1);
        list.add(payWay);
      } else {
        PayWay payWay = new PayWay();
        payWay.setPayType(payment.getType());
        payWay.setPayName(payment.getName());
        list.add(payWay);
      }
    }
    return list;
  }

  /**
   * Adds "3" when any coupon lists the item's pItemNo in its comma-separated usableItems, and "1"
   * when a meal with the same itemNo has freeTimes above zero. Each code appears at most once,
   * with "3" first. Entries are compared exactly without trimming, so "5,7" matches pItemNo 7 but
   * "5, 7" does not.
   */
  public static List<String> getMealCouponsType(SpOrderItemResult item,
                                                WorkOrderMealCouponsResult workOrderMealCouponsResult) {
    List<String> types = new ArrayList<>();
    String[] usableItems;
    if (workOrderMealCouponsResult != null && workOrderMealCouponsResult.getCoupons() != null
            && workOrderMealCouponsResult.getCoupons().size() > 0) {
      String type = "";
      for (WorkOrderCouponsResult coupon : workOrderMealCouponsResult.getCoupons()) {
        if (!TextUtils.isEmpty(coupon.getUsableItems())) {
          usableItems = coupon.getUsableItems().split(",");
          for (String usableItem : usableItems) {

            if (usableItem.equals(type + item.getPItemNo().toString())
                    && !types.contains("3")) {
              types.add("3");
            }
          }
        }
      }
    }
    if (workOrderMealCouponsResult != null && workOrderMealCouponsResult.getMealItems() != null
            && workOrderMealCouponsResult.getMealItems().size() > 0)
      for (WorkOrderMealResult meal : workOrderMealCouponsResult.getMealItems()) {
        if (meal.getItemNo().intValue() == item.getItemNo().intValue()
                && meal.getFreeTimes()>0&& !types.contains("1")) {
          types.add("1");


        }
      }
    return types;

  }

  /**
   * Clears both discount flags but leaves the owner ids as they are.
   */
  public static void deleteCoupons(SpOrderItemResult spOrderItemBean) {
    spOrderItemBean.setIsPackage(0);
    spOrderItemBean.setIsVoucher(0);

  }

  /**
   * Setting the voucher flag also clears the package flag, so the item carries at most one of the
   * two.
   */
  public static void useCoupons(SpOrderItemResult spOrderItemBean, WorkOrderCouponsResult coupon) {
    spOrderItemBean.setIsPackage(0);
    spOrderItemBean.setIsVoucher(1);
    spOrderItemBean.setOwnerCouponId(coupon.getId());
  }

  public static void useMeals(SpOrderItemResult spOrderItemBean, WorkOrderMealResult meal) {
    spOrderItemBean.setIsPackage(1);
    spOrderItemBean.setIsVoucher(0);
    spOrderItemBean.setOwnerMealsId(meal.getId());
  }

  public static void deleteMeals(SpOrderItemResult spOrderItemBean) {
    spOrderItemBean.setIsPackage(0);
    spOrderItemBean.setIsVoucher(0);

  }

  /**
   * Sums realPrice over the item details and rounds to two places. For example, 10.256 plus 5.1
   * gives 15.356, which scales to 1535.6, rounds to 1536 and multiplies back to about 15.36. An
   * item with no details gives 0.
   */
  public static double getMaterialPrice(SpOrderItemResult spItem) {
    double materialPrice = 0.00;
    List<SpOrderItemDetailResult> itemDetails = spItem.getItemDetails();
    if (itemDetails == null) {
      return 0.00;
    }
    for (SpOrderItemDetailResult spOrderItemDetailBean : itemDetails) {
      double v = spOrderItemDetailBean.getRealPrice().doubleValue();
      double sum = v;
      materialPrice += sum;
    }
    return Math.round((materialPrice * 100.0)) * 0.01;
  }

  /**
   * Returns 1 when this coupon is already the item's voucher, 0 when it cannot be applied, and 2
   * when it can; a null item counts as 2.
   */
  public static int getCouponsUseStatus(SpOrderItemResult spOrderItemBean, WorkOrderCouponsResult coupons) {
    if (spOrderItemBean != null) {
      if (spOrderItemBean.getIsVoucher() != null && spOrderItemBean.getIsVoucher() == 1
              && spOrderItemBean.getOwnerCouponId().intValue() == coupons.getId().intValue()) {
        return 1;
      } else if (!useCouponAble(spOrderItemBean, coupons)) {
        return 0;
      } else {
        return 2;
      }
    } else {
      return 2;
    }
  }

 /**
  * An item qualifies only if it has no discount yet, the coupon has uses remaining, and
  * usableItems lists its pItemNo. usableRange 1 also needs a nonzero item realPrice, 2 needs a
  * nonzero material price, and any other value needs either one. With range 2 and details summing
  * to 0, the coupon is refused.
  */
 public  static boolean  useCouponAble(SpOrderItemResult orderitem, WorkOrderCouponsResult coupon){
    if (getMealType(orderitem)==-1&&(coupon.getUsableRange() == 1 ? orderitem.getRealPrice().doubleValue() != 0.00 :
            (coupon.getUsableRange() == 2 ? getMaterialPrice(orderitem) != 0.00
                   : (getMaterialPrice(orderitem) != 0.00 || orderitem.getRealPrice().doubleValue() != 0.00)))
            && coupon.getRemainCount() > 0 && !TextUtils.isEmpty(coupon.getUsableItems())) {
      String[] ids = coupon.getUsableItems().split(",");
      for (String id : ids) {
        if (id.equals("" + orderitem.getPItemNo())) {
          return true;
        }
      }
      return false;
    }
      return false;
  }
  /**
   * Returns 2 for a null or empty list, 1 when some item already uses this meal under its itemNo,
   * 2 when an item with that itemNo has no discount yet, and 0 otherwise.
   */
  public static int getMealItemsUseStatus(List<SpOrderItemResult> orderitems, WorkOrderMealResult meal) {
    if (orderitems==null || orderitems.size() == 0) {
      return 2;
    }
    if(meal!=null){
      for(SpOrderItemResult orderitem : orderitems) {
        if (orderitem.getIsPackage() != null && orderitem.getIsPackage() == 1
                && orderitem.getOwnerMealsId().intValue() == meal.getId().intValue()
                && orderitem.getItemNo().intValue() == meal.getItemNo().intValue()) {
          return 1;
        }
      }
    }
    for(SpOrderItemResult orderitem : orderitems) {
      if (meal.getItemNo().intValue() == orderitem.getItemNo().intValue() && getMealType(orderitem)==-1) {
        return 2;
      }
    }
    return 0;
  }
  // 1: package, 2: post card, 3: voucher, -1: none
  public static int getMealType(SpOrderItemResult orderitem){
    // Checks in priority order: the item's own package flag, then its post-card flag, then its
    // voucher flag, each needing the matching owner id. Failing those, the first detail carrying a
    // flag decides, still requiring the item's owner id; with none, the result is -1.
    if (orderitem==null||orderitem.getIsPackage()==null || 1 !=orderitem.getIsPackage()||orderitem.getOwnerMealsId()==null){
      if(orderitem!=null&&orderitem.getIsPostCard()!=null && 1 ==orderitem.getIsPostCard()&&orderitem.getOwnerMealsId()!=null){
        return 2;
      }else{
        if(orderitem!=null&&orderitem.getIsVoucher()!=null && 1 ==orderitem.getIsVoucher()&&orderitem.getOwnerCouponId()!=null){
          return 3;
        }else{
          if(orderitem.getItemDetails()!=null){
            for (SpOrderItemDetailResult detail : orderitem.getItemDetails()){
              if(detail.getIsPackage()!=null && 1 == detail.getIsPackage()&&orderitem.getOwnerMealsId()!=null){
                return 1;
              }
              if(detail.getIsPostCard()!=null && 1 == detail.getIsPostCard()&&orderitem.getOwnerMealsId()!=null){
                return 2;
              }
              if(detail.getIsVoucher()!=null&& 1 == detail.getIsVoucher()&&orderitem.getOwnerCouponId()!=null){
                return 3;
              }
            }
            return -1;
          }else {
            return -1;
          }
        }
      }
    }
    // Reached only when the item's own package flag is 1 and ownerMealsId is set.
    return 1;
  }
}
