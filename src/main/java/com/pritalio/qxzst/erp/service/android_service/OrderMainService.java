/*
 * Prices the lines of a service order and their parts, and applies or removes a customer's package
 * cards, stored-value cards and coupons against those lines. useVip sets a line's flags and owner
 * id, then processPackge, processStore or processVocher changes the prices and moves the counters
 * on the shared OwnerMealsAndCouponResult: useFreeTimes, usebalance and thisCount. deleteMeal
 * reads the same flags through getMealType to pick the matching reversal. Those counters then feed
 * the availability checks such as useCouponAble, useMeal and getMealStatus, so use and removal
 * must stay paired. Money is worked out in double, rounded to cents with Math.round(x * 100) *
 * 0.01, then wrapped in BigDecimal.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.text.TextUtils;

import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.model.rec.OwnerCouponResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsItemsResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderInsuranceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderCouponsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealCouponsResult;
import com.pritalio.qxzst.erp.model.rec.WorkOrderMealResult;
import com.pritalio.qxzst.erp.model.rec.param.SpOwnerWashingOrderParam;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 此类无法直接调用，必须初始化
 */
public class OrderMainService {


    /**
     * Returns a label for the first benefit flag found: package card, stored-value card or coupon.
     * The line's own flags are checked first, in that order. Its parts are scanned only when none
     * of the line's flags is set, and the scan stops at the first part with any flag. Returns null
     * when nothing is flagged. Unlike getMealType, no owner id is required here.
     */
    public String getMealName(SpOrderItemResult item) {
        String name = null;
        if (item.getIsPackage() != null && 1 == item.getIsPackage()) {
            name = "套餐卡";
        } else if (item.getIsPostCard() != null && 1 == item.getIsPostCard()) {
            name = "储值卡";
        } else if (item.getIsVoucher() != null && 1 == item.getIsVoucher()) {
            name = "优惠券";
        } else {
            if (item.getItemDetails() != null) {
                for (SpOrderItemDetailResult part : item.getItemDetails()) {
                    if (part.getIsPackage() != null && 1 == part.getIsPackage()) {
                        name = "套餐卡";
                        break;
                    } else if (part.getIsPostCard() != null && 1 == part.getIsPostCard()) {
                        name = "储值卡";
                        break;
                    } else if (part.getIsVoucher() != null && 1 == part.getIsVoucher()) {
                        name = "优惠券";
                        break;
                    }
                }
            }
        }

        return name;
    }

    /**
     * Sums the money of every insurance entry on one line, without rounding. A null list gives 0,
     * and each entry's money must be non-null.
     */
    public double getInsurceValue(SpOrderItemResult spOrderItemResult) {
        double allPrice = 0;
        List<SpOrderInsuranceResult> insurances = spOrderItemResult.getInsurances();
        if (insurances != null) {
            for (SpOrderInsuranceResult result : insurances) {
                allPrice += result.getMoney().doubleValue();
            }
        }
        return allPrice;
    }

    /**
     * Returns a type code: 1 for the package flag, 2 for the post-card flag, 3 for the voucher
     * flag, and -1 for no benefit or a null line. A flag counts only together with its id:
     * ownerMealsId for 1 and 2, ownerCouponId for 3. For example, isPackage 1 with a null
     * ownerMealsId does not yield 1. deleteMeal, recoverMealsUseData and the status checks all
     * dispatch on this code.
     */
    public int getMealType(SpOrderItemResult spOrderItemResult) {

        if (spOrderItemResult == null) {
            return -1;
        } else if (spOrderItemResult.getIsPackage() != null && 1 == spOrderItemResult.getIsPackage() && spOrderItemResult.getOwnerMealsId() != null) {
            return 1;
        } else if (spOrderItemResult != null && spOrderItemResult.getIsPostCard() != null && 1 == spOrderItemResult.getIsPostCard() && spOrderItemResult.getOwnerMealsId() != null) {
            return 2;
        } else if (spOrderItemResult != null && spOrderItemResult.getIsVoucher() != null && 1 == spOrderItemResult.getIsVoucher() && spOrderItemResult.getOwnerCouponId() != null) {
            return 3;
        } else {
            // Part flags are paired with the parent line's ids, not the part's own ids. The first
            // part that qualifies decides the result.
            if (spOrderItemResult.getItemDetails() != null) {
                for (SpOrderItemDetailResult part : spOrderItemResult.getItemDetails()) {
                    if (part.getIsPackage() != null && 1 == part.getIsPackage() && spOrderItemResult.getOwnerMealsId() != null) {
                        return 1;
                    } else if (part.getIsPostCard() != null && 1 == part.getIsPostCard() && spOrderItemResult.getOwnerMealsId() != null) {
                        return 2;
                    } else if (part.getIsVoucher() != null && 1 == part.getIsVoucher() && spOrderItemResult.getOwnerCouponId() != null) {
                        return 3;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Collects distinct codes from work-order data: "3" when any coupon lists this line's pItemNo,
     * and "1" when a meal item with the same itemNo still has freeTimes above 0. Coupons are not
     * checked for remaining uses here, unlike in getUseAbleMealTypes.
     */
    public List<String> getMealCouponsType(SpOrderItemResult item, WorkOrderMealCouponsResult result) {
        List<String> mealTypes = new ArrayList<>();
        //优惠卷
        if (result != null && result.getCoupons() != null && result.getCoupons().size() > 0) {
            for (WorkOrderCouponsResult couponsResult : result.getCoupons()) {
                String usableItems = couponsResult.getUsableItems();
                if (!TextUtils.isEmpty(usableItems)) {
                    // The split does not trim, so "12,15" matches pItemNo 15 but "12, 15" does
                    // not. The comparison is an exact string match against the pItemNo text.
                    String[] items = usableItems.split(",");
                    for (String itemNo : items) {
                        String itemNoSelf = "" + item.getPItemNo().toString();
                        if (itemNo.equals(itemNoSelf)) {
                            if (!mealTypes.contains("3")) {
                                mealTypes.add("3");
                            }
                        }
                    }

                }
            }
        }
        //套餐
        if (result != null
                && result.getMealItems() != null && result.getMealItems().size() > 0) {
            for (WorkOrderMealResult mealResult : result.getMealItems()) {
                // Compares intValue, so both item numbers must be non-null.
                if (mealResult.getItemNo().intValue() == item.getItemNo().intValue()) {
                    if (mealResult.getFreeTimes().intValue() > 0) {
                        if (!mealTypes.contains("1")) {
                            mealTypes.add("1");
                        }
                    }
                }
            }
        }
        return mealTypes;

    }

    /**
     * Like getMealCouponsType, but works from the customer's holdings and respects how much of
     * each has already been taken on this order. "3" means coupon, "1" means package with free
     * uses left, "2" means stored value with balance left.
     */
    public List<String> getUseAbleMealTypes(SpOrderItemResult item, OwnerMealsAndCouponResult mealsAndCouponResult) {
        List<String> strings = new ArrayList<>();
        //优惠卷
        if (mealsAndCouponResult != null && mealsAndCouponResult.getCouponResults() != null) {
            for (OwnerCouponResult Owner : mealsAndCouponResult.getCouponResults()) {
                // Skips a coupon whose uses are all taken on this order. For example, remainCount
                // 2 with thisCount 2 is skipped, while remainCount 3 with thisCount 2 still
                // qualifies.
                if (Owner.getRemainCount().intValue() <= Owner.getThisCount().intValue()) {
                    continue;
                }
                String usableItems = Owner.getUsableItems();
                if (!TextUtils.isEmpty(usableItems)) {
                    String[] items = usableItems.split(",");
                    for (String itemNo : items) {
                        String itemNoSelf = "" + item.getPItemNo().toString();
                        if (itemNo.equals(itemNoSelf)) {
                            if (!strings.contains("3")) {
                                strings.add("3");
                            }

                        }
                    }

                }
            }
        }
        //套餐
        if (mealsAndCouponResult != null
                && mealsAndCouponResult.getMealsResults() != null) {
            for (OwnerMealsResult ownerMeal : mealsAndCouponResult.getMealsResults()) {

                // mealsType 1 is treated as a counted package. Every other value, including null,
                // goes to the stored-value branch.
                if (ownerMeal.getMealsType() != null && ownerMeal.getMealsType() == 1) {
                    List<OwnerMealsItemsResult> mealsItems = ownerMeal.getMealsItems();
                    if (mealsItems != null) {
                        for (OwnerMealsItemsResult mealItem : mealsItems) {
                            if (mealItem.getItemNo().intValue() == item.getItemNo().intValue()) {
                                // A package qualifies for this line only while freeTimes exceeds
                                // useFreeTimes for the matching itemNo. For example, 5 free uses
                                // with 5 already used adds nothing.
                                if (mealItem.getFreeTimes() > mealItem.getUseFreeTimes()) {
                                    if (!strings.contains("1")) {
                                        strings.add("1");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Stored value needs no item match, only a remaining balance. For example,
                    // balance 100 with usebalance 100 adds nothing. A null balance skips the card,
                    // and usebalance must be non-null.
                    if (ownerMeal.getBalance() != null && ownerMeal.getBalance().doubleValue() > ownerMeal.getUsebalance().doubleValue()) {
                        if (!strings.contains("2")) {
                            strings.add("2");
                        }

                    }
                }
            }
        }
        return strings;
    }

    /**
     * Clears only the package and voucher flags. Prices, ids, the post-card flag and the owner
     * counters are left as they are; deleteMeal is the method that restores prices and counters.
     */
    public void deleteCoupons(SpOrderItemResult item) {
        item.setIsPackage(0);
        item.setIsVoucher(0);
    }

    /**
     * Marks the line as using this coupon without changing prices or the coupon's thisCount.
     */
    public void useCoupons(SpOrderItemResult item, WorkOrderCouponsResult result) {
        item.setIsPackage(0);
        item.setIsVoucher(1);
        item.setOwnerCouponId(result.getId());
    }

    /**
     * Marks the line as using this package without changing prices or useFreeTimes.
     */
    public void useMeals(SpOrderItemResult item, WorkOrderMealResult result) {
        item.setIsPackage(1);
        item.setIsVoucher(0);
        item.setOwnerMealsId(result.getId());
    }

    /**
     * Same flag-only reset as deleteCoupons.
     */
    public void deleteMeals(SpOrderItemResult item) {
        item.setIsPackage(0);
        item.setIsVoucher(0);
    }

    /**
     * Undoes whatever benefit getMealType reports, then clears all three flags. The flags must be
     * cleared after the reversal: clearing them first would make getMealType return -1 and skip
     * restoring prices and counters. Type -1 only clears the flags.
     */
    public void deleteMeal(SpOrderItemResult item, OwnerMealsAndCouponResult ownerMeals) {
        switch (getMealType(item)) {
            case 1:
                // For types 1 and 2, getMealType has already confirmed ownerMealsId is non-null,
                // so the unboxing to int cannot see null. The same holds for ownerCouponId in type
                // 3.
                processPackge(ownerMeals, item.getOwnerMealsId(), item, false);
                break;
            case 2:
                processStore(ownerMeals, item.getOwnerMealsId(), item, false);
                break;
            case 3:
                processVocher(ownerMeals, item.getOwnerCouponId(), item, false);
                break;
        }
        item.setIsPostCard(0);
        item.setIsPackage(0);
        item.setIsVoucher(0);
    }

    /**
     * Consumes (isuse true) or releases one free use of a package card for this line. The card is
     * found by id; if it is absent, nothing changes. Only the first card item whose itemNo equals
     * the line's itemNo is touched. Items are compared with equals, so the boxed types must match.
     * If no card item matches, the line is left unchanged.
     */
    public void processPackge(OwnerMealsAndCouponResult ownerMeals, int meadId, SpOrderItemResult item, boolean isuse) {
        OwnerMealsResult mealsTmp = null;
        List<OwnerMealsResult> mealsitems = ownerMeals.getMealsResults();
        if (mealsitems != null) {
            for (OwnerMealsResult items : mealsitems) {
                if (items.getId() == meadId) {
                    mealsTmp = items;
                    break;
                }
            }
        }

        if (mealsTmp == null) {
            return;
        }

        List<OwnerMealsItemsResult> items = mealsTmp.getMealsItems();

        // Each branch returns after the first match, so at most one free use moves per call.
        for (OwnerMealsItemsResult itemsTmp : items) {
            if (item.getItemNo().equals(itemsTmp.getItemNo())) {
                //使用计数
                if (isuse) {
                    // Counts the free use on the owner's card. recoverMealsUseData applies the
                    // same +1 when the order is reloaded.
                    itemsTmp.setUseFreeTimes(itemsTmp.getUseFreeTimes() + 1);
                    //主项金额改为0
                    item.setRealPrice(new BigDecimal(0));
                    item.setDiscountRate(100);
                    item.setAgioPrice(BigDecimal.ZERO);
                    item.setOwnerMealsId(meadId);
                    // deductMoney must take allPrice before the next line zeroes it. Otherwise
                    // release would have nothing to restore realPrice from.
                    item.setDeductMoney(item.getAllPrice());
                    //配件金额改为0
                    item.setAllPrice(new BigDecimal(0));
                    List<SpOrderItemDetailResult> itemDetails = item.getItemDetails();
                    if (itemDetails != null) {
                        for (SpOrderItemDetailResult resultupdate : itemDetails) {
                            resultupdate.setAgioPrice(new BigDecimal(0));
                            // Same order for each part: the part's allPrice is saved into
                            // deductMoney before it is zeroed. Every part is then flagged as
                            // package-covered under this card id.
                            resultupdate.setDeductMoney(resultupdate.getAllPrice());
                            resultupdate.setAllPrice(new BigDecimal(0));
                            resultupdate.setRealPrice(new BigDecimal(0));
                            resultupdate.setDiscountRate(100);
                            resultupdate.setOwnerMealsId(meadId);
                            resultupdate.setIsPostCard(0);
                            resultupdate.setIsPackage(1);
                            resultupdate.setIsVoucher(0);
                        }
                    }
                    return;
                } else {
                    //计数减1
                    itemsTmp.setUseFreeTimes(itemsTmp.getUseFreeTimes() - 1);
                    //主项金额还原
                    item.setOwnerMealsId(null);
                    // realPrice comes back from deductMoney, which holds the line's allPrice as it
                    // was before the package was used. deductMoney is read here before it is
                    // zeroed below.
                    item.setRealPrice(item.getDeductMoney());
                    item.setAgioPrice(BigDecimal.ZERO);
                    item.setDiscountRate(100);
                    // allPrice is reset to originalPrice rather than to the saved value, so any
                    // discount from before the package is not reapplied.
                    item.setAllPrice(item.getOriginalPrice());
                    item.setDeductMoney(BigDecimal.ZERO);

                    //配件金额还原
                    List<SpOrderItemDetailResult> itemDetails = item.getItemDetails();
                    if (itemDetails != null) {
                        for (SpOrderItemDetailResult part : itemDetails) {
                            part.setAgioPrice(BigDecimal.ZERO);
                            // Restores each part the same way: realPrice from its saved
                            // deductMoney, allPrice from originalPrice. All benefit flags and the
                            // card id are cleared.
                            part.setRealPrice(part.getDeductMoney());
                            part.setDiscountRate(100);
                            part.setAllPrice(part.getOriginalPrice());
                            part.setDeductMoney(BigDecimal.ZERO);
                            part.setOwnerMealsId(null);
                            part.setIsPostCard(0);
                            part.setIsPackage(0);
                            part.setIsVoucher(0);
                            part.setDeductMoney(new BigDecimal(0));
                        }
                    }

                    return;
                }
            }
        }


    }

    /**
     * Applies (isuse true) or removes a stored-value card on a line. The card is found by id, and
     * then the card item whose itemNo equals the line's pItemNo. processPackge matches on itemNo
     * instead. A matching card item supplies percentage discounts as factors; for example,
     * itemDiscount 80 becomes 0.8.
     */
    public void processStore(OwnerMealsAndCouponResult ownerMeals, int meadId, SpOrderItemResult item, boolean isuse) {
        OwnerMealsResult mealsTmp = null;
        List<OwnerMealsResult> mealsitems = ownerMeals.getMealsResults();
        if (mealsitems != null) {
            for (OwnerMealsResult items : mealsitems) {
                if (items.getId() == meadId) {
                    mealsTmp = items;
                    break;
                }
            }
        }
        List<OwnerMealsItemsResult> items = mealsTmp.getMealsItems();
        boolean find = false;
        if (items != null) {
            for (OwnerMealsItemsResult items2 : items) {

                if (item.getPItemNo().equals(items2.getItemNo())) {
                    find = true;
                    if (isuse) {
                        useAgio(items2.getItemPartDiscount() / 100.00, items2.getItemDiscount() / 100.00, item, mealsTmp);
                    } else {
                        removeUseAgio(item, mealsTmp);
                    }
                    break;
                }
            }
        }

        // When no card item matches, the card still pays for the line, at factor 1, meaning no
        // extra discount.
        if (!find) {
            if (isuse) {
                useAgio(1, 1, item, mealsTmp);
            } else {
                removeUseAgio(item, mealsTmp);
            }

        }

    }

    /**
     * Pays the line, and then its parts, out of the card's remaining balance (balance minus
     * usebalance). proTime scales the line price and partAgio scales each part price. The whole
     * deduction is recorded in usebalance and in each priced object's deductMoney.
     */
    private void useAgio(double partAgio, double proTime, SpOrderItemResult item, OwnerMealsResult ownerMeals) {

        //以下为项目折扣
        //如果优惠存在并且，配件有优惠先用配件优惠
        if (proTime < 1 && item.getDiscountRate() != null && item.getDiscountRate() > 0 && item.getDiscountRate() < 100) {
        } else {
            // Likewise, a card part discount is not combined with an existing partial discount on
            // any part. The method returns before anything changes.
            if (partAgio < 1) {
                List<SpOrderItemDetailResult> itemDetails = item.getItemDetails();
                if (itemDetails != null) {
                    //配件有优惠
                    for (SpOrderItemDetailResult resultupdate : itemDetails) {
                        if (resultupdate.getDiscountRate() != null && resultupdate.getDiscountRate() > 0 && resultupdate.getDiscountRate() < 100) {
                            return;
                        }
                    }
                }
            }
            // Example: balance 100, usebalance 30, realPrice 50 and proTime 0.8 give available 70
            // and a discounted line price of 40. Since 70 > 40, the else branch covers the whole
            // line and usebalance becomes 70.
            double banlance = ownerMeals.getBalance().doubleValue() - ownerMeals.getUsebalance().doubleValue();
            double usebalance = ownerMeals.getUsebalance().doubleValue();
            double Timevalue = item.getRealPrice().doubleValue();
            double afterDiscountValue = Timevalue * proTime;
            banlance = Math.round(banlance * 100) * 0.01;
            usebalance = Math.round(usebalance * 100) * 0.01;
            Timevalue = Math.round(Timevalue * 100) * 0.01;
            afterDiscountValue = Math.round(afterDiscountValue * 100) * 0.01;


            // Balance too small for the line: the remaining balance is taken in full, and the line
            // keeps the difference. For example, available 20 against 50 leaves realPrice 30 with
            // deductMoney 20. Parts are not touched because nothing is left.
            if (banlance <= afterDiscountValue) {
                //更新卡值
                ownerMeals.setUsebalance(BigDecimal.valueOf(Math.round((banlance + usebalance) * 100), 2));
                item.setAgioPrice(new BigDecimal(0));
                item.setRealPrice(BigDecimal.valueOf(Math.round((afterDiscountValue - banlance) * 100), 2));
                item.setAllPrice(BigDecimal.valueOf(Math.round((afterDiscountValue - banlance) * 100), 2));

                item.setDiscountRate(100);
                item.setDeductMoney(new BigDecimal(banlance));
                item.setOwnerMealsId(ownerMeals.getId());

            } else {

                ownerMeals.setUsebalance(new BigDecimal(afterDiscountValue + usebalance));
                //主项都完全抵扣
                item.setAgioPrice(new BigDecimal(0));
                item.setRealPrice(new BigDecimal(0));
                item.setAllPrice(new BigDecimal(0));
                item.setDiscountRate(100);

                //绑定,储值卡使用id
                item.setOwnerMealsId(ownerMeals.getId());

                // deductMoney records what the card paid for the line. removeUseAgio and
                // recoverMealsUseData add these amounts back up.
                item.setDeductMoney(new BigDecimal(afterDiscountValue));
                List<SpOrderItemDetailResult> itemDetails = item.getItemDetails();
                if (itemDetails != null) {
                    for (SpOrderItemDetailResult resultupdate : itemDetails) {

                        // The balance is re-read for each part because the line and earlier parts
                        // have already raised usebalance. Continuing the example, balance 100 and
                        // usebalance 70 leave 30 for the first part.
                        banlance = ownerMeals.getBalance().doubleValue() - ownerMeals.getUsebalance().doubleValue();
                        usebalance = ownerMeals.getUsebalance().doubleValue();
                        double realPrice = resultupdate.getRealPrice().doubleValue();
                        double afterprice = realPrice * partAgio;
                        realPrice = Math.round(realPrice * 100) * 0.01;

                        afterprice = Math.round(afterprice * 100) * 0.01;

                        // Partial cover of a part: for example, 30 available against a part worth
                        // 50 leaves realPrice 20 with deductMoney 30. The method then returns, so
                        // later parts keep their prices.
                        if (banlance <= afterprice) {
                            //更新卡值
                            ownerMeals.setUsebalance(new BigDecimal(banlance + usebalance));
                            resultupdate.setAgioPrice(new BigDecimal(0));
                            resultupdate.setAllPrice(new BigDecimal(afterprice - banlance));
                            resultupdate.setRealPrice(new BigDecimal(Math.round((afterprice - banlance) * 100) * 0.01));
                            // An existing part rate is kept; it is only defaulted to 100 when null
                            // or 0.
                            if (resultupdate.getDiscountRate() == null || resultupdate.getDiscountRate().intValue() == 0) {
                                resultupdate.setDiscountRate(100);
                            }

                            //绑定,储值卡使用id
                            resultupdate.setOwnerMealsId(ownerMeals.getId());
                            resultupdate.setDeductMoney(new BigDecimal(banlance));

                            return;

                        } else {
                            //更新卡值

                            ownerMeals.setUsebalance(new BigDecimal(afterprice + usebalance));
                            resultupdate.setAgioPrice(new BigDecimal(0));
                            resultupdate.setAllPrice(new BigDecimal(0));
                            resultupdate.setRealPrice(new BigDecimal(0));
                            if (resultupdate.getDiscountRate() == null || resultupdate.getDiscountRate().intValue() == 0) {
                                resultupdate.setDiscountRate(100);
                            }

                            //绑定,储值卡使用id
                            resultupdate.setOwnerMealsId(ownerMeals.getId());
                            resultupdate.setDeductMoney(new BigDecimal(afterprice));
                            // Only fully covered parts are flagged as post-card here.
                            resultupdate.setIsPostCard(1);
                            resultupdate.setIsPackage(0);
                            resultupdate.setIsVoucher(0);
                        }
                    }

                    return;
                }

            }
        }

        return;
    }

    /**
     * Reverses useAgio. The line's and every part's deductMoney are summed and taken off the
     * card's usebalance, and each realPrice gets its deductMoney back. For example, a line
     * deduction of 40 plus a part deduction of 30 lowers usebalance from 100 to 30. Every part is
     * reset and unflagged, whether or not the card paid for it.
     */
    private void removeUseAgio(SpOrderItemResult item, OwnerMealsResult ownerMeals) {

        double deduceValue = item.getDeductMoney().doubleValue();
        double partDeduceValue = 0;

        //配件抵扣

        List<SpOrderItemDetailResult> itemDetails = item.getItemDetails();
        if (itemDetails != null) {
            for (SpOrderItemDetailResult resultupdate : itemDetails) {
                partDeduceValue += resultupdate.getDeductMoney().doubleValue();
                resultupdate.setAgioPrice(BigDecimal.ZERO);
                // The part's deductMoney is read here and for the sum above before it is zeroed a
                // few lines down.
                resultupdate.setRealPrice(new BigDecimal(resultupdate.getDeductMoney().doubleValue() + resultupdate.getRealPrice().doubleValue()));
                resultupdate.setAllPrice(resultupdate.getOriginalPrice());
                resultupdate.setDiscountRate(100);

                resultupdate.setOwnerMealsId(null);
                resultupdate.setDeductMoney(BigDecimal.ZERO);
                resultupdate.setIsPostCard(0);
                resultupdate.setIsPackage(0);
                resultupdate.setIsVoucher(0);
            }
        }
        deduceValue += partDeduceValue;


        //更新卡值
        double usebalance = ownerMeals.getUsebalance().doubleValue();
        ownerMeals.setUsebalance(new BigDecimal(usebalance - deduceValue));


        //主项  + 抵扣金额
        item.setAgioPrice(BigDecimal.ZERO);
        // Same order for the line: realPrice is restored from deductMoney, and deductMoney is
        // cleared only afterwards.
        item.setRealPrice(new BigDecimal(item.getDeductMoney().doubleValue() + item.getRealPrice().doubleValue()));
        item.setDeductMoney(BigDecimal.ZERO);

        item.setAllPrice(item.getOriginalPrice());
        item.setDiscountRate(100);
        item.setOwnerMealsId(null);

        return;
    }

    /**
     * Applies or removes a coupon, found by id. usableRange picks the target: 1 is the line price
     * only, 2 is the parts only, 0 is the line first and then the parts. Any other value changes
     * no price, but thisCount still moves. If the coupon is absent, nothing changes.
     */
    public void processVocher(OwnerMealsAndCouponResult ownerMeals, int meadId, SpOrderItemResult item, boolean isuse) {
        OwnerCouponResult counonTmp = null;
        List<OwnerCouponResult> items = ownerMeals.getCouponResults();
        if (items != null) {
            for (OwnerCouponResult items2 : items) {
                if (items2.getId() == meadId) {
                    counonTmp = items2;
                    break;
                }
            }
        }

        if (counonTmp != null) {
            double money = counonTmp.getMoney().doubleValue();
            int usarStats = counonTmp.getUsableRange();
            switch (usarStats) {
                case 1:
                    useProTime(money, isuse, item, meadId);
                    break;
                case 2:
                    usematerial(money, isuse, item, meadId);
                    break;
                case 0:
                    useProMaterial(money, isuse, item, meadId);
                    break;
                default:
                    break;
            }
            // thisCount tracks uses on this order. useCouponAble compares it with remainCount, and
            // recoverMealsUseData rebuilds it on reload.
            if (isuse) {
                //使用次数+1
                int useTime = counonTmp.getThisCount();
                counonTmp.setThisCount(useTime + 1);
            } else {
                int useTime = counonTmp.getThisCount();
                counonTmp.setThisCount(useTime - 1);
            }
        }

    }

    /**
     * Takes min(coupon money, line realPrice) off the line. For example, money 30 on 50 leaves 20
     * with deductMoney 30, while money 80 on 50 leaves 0 with deductMoney 50. On removal,
     * realPrice gets deductMoney back and allPrice returns to originalPrice.
     */
    private void useProTime(double money, boolean isuse, SpOrderItemResult item, int meadId) {

        double timePrice = item.getRealPrice().doubleValue();
        double usemoney = 0;
        if (timePrice >= money) {
            usemoney = money;
        } else {
            usemoney = timePrice;
        }
        timePrice = Math.round(timePrice * 100) * 0.01;
        usemoney = Math.round(usemoney * 100) * 0.01;
        if (isuse) {
            // agioPrice takes the old allPrice before allPrice is overwritten two lines later.
            item.setAgioPrice(item.getAllPrice());
            item.setRealPrice(new BigDecimal(Math.round((timePrice - usemoney) * 100) * 0.01));

            item.setAllPrice(new BigDecimal(Math.round((timePrice - usemoney) * 100) * 0.01));
            item.setOwnerCouponId(meadId);
            item.setDiscountRate(100);
            item.setDeductMoney(new BigDecimal(usemoney));

        } else {

            item.setAgioPrice(BigDecimal.ZERO);
            item.setRealPrice(new BigDecimal(item.getRealPrice().doubleValue() + item.getDeductMoney().doubleValue()));
            item.setAllPrice(item.getOriginalPrice());
            item.setDiscountRate(100);
            item.setDeductMoney(BigDecimal.ZERO);

            item.setOwnerCouponId(null);
        }
    }

    /**
     * Spills the part of the coupon beyond the line onto the parts. The threshold is the line's
     * allPrice read before useProTime changes it; for example, money 80 with allPrice 50 passes 30
     * to the parts. On removal that allPrice has already been lowered by the earlier use, so the
     * same test is made against the lowered value.
     */
    private void useProMaterial(double money, boolean isuse, SpOrderItemResult item, int meadId) {

        double timePrice = item.getAllPrice().doubleValue();
        useProTime(money, isuse, item, meadId);
        if (money > timePrice) {
            usematerial(money - timePrice, isuse, item, meadId);
        }
    }

    /**
     * Walks the parts in order, each taking min(remaining money, part realPrice) and reducing
     * money by that amount. For example, 30 across parts of 20 and 15 leaves 0 and 5. On removal
     * money is never reduced, so every part is restored as long as money starts above 0.
     */
    private void usematerial(double money, boolean isuse, SpOrderItemResult item, int meadId) {
        List<SpOrderItemDetailResult> itemDetails = item.getItemDetails();
        if (itemDetails != null) {
            for (SpOrderItemDetailResult items : itemDetails) {
                if (money <= 0) {
                    break;
                }
                double timePrice = items.getRealPrice().doubleValue();
                double usemoney = 0;
                if (timePrice >= money) {
                    usemoney = money;
                } else {
                    usemoney = timePrice;
                }
                timePrice = Math.round(timePrice * 100) * 0.01;
                usemoney = Math.round(usemoney * 100) * 0.01;
                if (isuse) {
                    items.setAgioPrice(BigDecimal.ZERO);
                    items.setRealPrice(new BigDecimal(Math.round((timePrice - usemoney) * 100) * 0.01));
                    items.setDiscountRate(100);
                    items.setDeductMoney(new BigDecimal(usemoney));
                    items.setAllPrice(new BigDecimal(Math.round((timePrice - usemoney) * 100) * 0.01));
                    // Each paid part is flagged as voucher-covered under the coupon id, including
                    // parts that were only partly covered.
                    items.setOwnerCouponId(meadId);
                    items.setIsPostCard(0);
                    items.setIsPackage(0);
                    items.setIsVoucher(1);
                    money -= usemoney;
                } else {
                    //配件金额还原

                    items.setAgioPrice(BigDecimal.ZERO);
                    items.setRealPrice(new BigDecimal(items.getRealPrice().doubleValue() + items.getDeductMoney().doubleValue()));
                    items.setAllPrice(items.getOriginalPrice());
                    items.setDiscountRate(100);
                    items.setOwnerCouponId(null);
                    items.setIsPostCard(0);
                    items.setIsPackage(0);
                    items.setIsVoucher(0);
                    items.setDeductMoney(BigDecimal.ZERO);
                }
            }
        }

    }

    /**
     * Sums the line's parts, either at list price (singlePrice * amount) or at current realPrice,
     * and rounds to cents. Unlike the order totals, parts marked deleted are counted here. A null
     * part list gives 0.
     */
    public double getMaterialPrice(SpOrderItemResult spOrderItemResult, boolean isRealPrice) {
        double value = 0;
        List<SpOrderItemDetailResult> itemDetails = spOrderItemResult.getItemDetails();
        if (itemDetails == null) {
            value = 0;
        } else {
            for (SpOrderItemDetailResult item : itemDetails) {
                if (!isRealPrice) {
                    value += item.getSinglePrice().doubleValue() * item.getAmount();
                } else {
                    value += item.getRealPrice().doubleValue();
                }
            }
        }

        value = Math.round(value * 100) * 0.01;
        return value;
    }

    /**
     * True when any entry has a non-empty child list. A null or empty input gives false.
     */
    public boolean hasMeals(List<SimpleText> simples) {
        boolean has = false;
        if (simples != null && simples.size() != 0) {
            for (SimpleText text : simples) {
                if (text.getChildren() != null && text.getChildren().size() > 0) {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Replays the benefits already recorded on reloaded lines onto fresh owner data, so the
     * counters match this order. A package adds 1 to useFreeTimes, a stored-value card adds the
     * line's and parts' deductMoney to usebalance, and a coupon adds 1 to thisCount. Line prices
     * are not touched. owner must be non-null whenever any line carries a benefit.
     */
    public void recoverMealsUseData(List<SpOrderItemResult> resultItemTmp, OwnerMealsAndCouponResult owner) {
        if (resultItemTmp != null) {
            for (SpOrderItemResult item : resultItemTmp) {
                switch (getMealType(item)) {
                    case 1: {
                        int mealId = item.getOwnerMealsId();
                        List<OwnerMealsResult> meals = owner.getMealsResults();

                        for (OwnerMealsResult mili : meals) {
                            if (mealId == mili.getId()) {
                                List<OwnerMealsItemsResult> itemLis = mili.getMealsItems();
                                for (OwnerMealsItemsResult itemItemok : itemLis) {
                                    // Matches on itemNo, as processPackge does, and stops at the
                                    // first match.
                                    if (itemItemok.getItemNo().equals(item.getItemNo())) {
                                        itemItemok.setUseFreeTimes(itemItemok.getUseFreeTimes() + 1);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    break;
                    case 2: {
                        int mealId = item.getOwnerMealsId();
                        List<OwnerMealsResult> mealstores = owner.getMealsResults();

                        for (OwnerMealsResult mili : mealstores) {
                            if (mealId == mili.getId()) {
                                // The amounts added back here are exactly those that useAgio wrote
                                // into deductMoney when the card was applied.
                                double deduceValue = item.getDeductMoney().doubleValue();
                                double partDeduceValue = 0;

                                //配件抵扣

                                List<SpOrderItemDetailResult> itemDetails = item.getItemDetails();
                                if (itemDetails != null) {
                                    for (SpOrderItemDetailResult resultupdate : itemDetails) {
                                        partDeduceValue += resultupdate.getDeductMoney().doubleValue();
                                    }
                                }


                                //更新卡值
                                double usebalance = mili.getUsebalance().doubleValue();
                                mili.setUsebalance(new BigDecimal(usebalance + deduceValue + partDeduceValue));
                                break;
                            }
                        }
                    }
                    break;
                    case 3:
                        int mealId = item.getOwnerCouponId();
                        List<OwnerCouponResult> mealscoupons = owner.getCouponResults();

                        for (OwnerCouponResult mili : mealscoupons) {
                            if (mealId == mili.getId()) {
                                int usebalance = mili.getThisCount().intValue();
                                mili.setThisCount(usebalance + 1);
                                break;
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * True when the part carries a coupon id or a card id, whatever its flags say.
     */
    public boolean hasMeals(SpOrderItemDetailResult spOrderItemDetailResult) {

        boolean hasMeals = false;
        if (spOrderItemDetailResult != null && (spOrderItemDetailResult.getOwnerCouponId() != null
                || spOrderItemDetailResult.getOwnerMealsId() != null)) {
            hasMeals = true;

        }
        return hasMeals;
    }

    /**
     * True when any line has a label from getMealName, so a flag without an id still counts. list
     * must be non-null.
     */
    public boolean hasOrderMeals(List<SpOrderItemResult> list) {

        boolean hasTitlemeal = false;
        for (SpOrderItemResult spitem : list) {
            String itemName = getMealName(spitem);
            if (itemName != null) {
                hasTitlemeal = true;
                break;
            }
        }
        return hasTitlemeal;
    }

    /**
     * Re-prices the whole order to newPrice at rate value. Every line first releases its benefit
     * through deleteMeal, which returns the counters to the owner data. Then the rate is applied
     * to each line and its parts. The remaining gap is absorbed by a single line, searched from
     * the end.
     */
    public void allDiscount(List<SpOrderItemResult> resultItems, double newPrice, int value, OwnerMealsAndCouponResult meals) {
        if (resultItems != null) {
            //1、删除已有的卡或券记录
            for (SpOrderItemResult resultItem : resultItems) {
                deleteMeal(resultItem, meals);
                dDiscountItem(value, resultItem);
            }


            double allPrice = getAllOrderPrice(resultItems);
            // Example: totals of 180 after the rate against a newPrice of 170 give -10. A last
            // line at 5 would go to -5 and is skipped; the line before it, at 60, becomes 50. If
            // no line can absorb the gap, the order stays at the discounted total.
            double delPrice = newPrice - allPrice;
            //从后向前扣款
            for (int i = resultItems.size() - 1; i >= 0; i--) {
                SpOrderItemResult resultItem = resultItems.get(i);
                double lastItemPrice = resultItem.getRealPrice().doubleValue() + delPrice;
                //剩下的应收金额

                //不够减
                if (lastItemPrice < 0) {
                    continue;
                } else {
                    if (resultItem.getAllPrice() == null || resultItem.getAllPrice().doubleValue() == 0) {
                        discountItemPrice(-1, resultItem, lastItemPrice);
                    } else {

                        // The new rate is the share of allPrice that remains, as a percentage. For
                        // example, 50 of 80 is 62.5, which rounds to 63. A zero or null allPrice
                        // uses -1 instead, which discountItemPrice treats as no rate.
                        long tmp = Math.round(lastItemPrice * 100 / resultItem.getAllPrice().doubleValue());
                        discountItemPrice(Integer.valueOf(tmp + ""), resultItem, lastItemPrice);
                    }
                    break;
                }
            }
        }
    }


    /**
     * Sums the insurance money over all lines, like getInsurceValue per line. A null list gives 0.
     */
    public double getInsuranceValue(List<SpOrderItemResult> resultItems) {
        double insurceValue = 0;

        if (resultItems != null) {

            for (SpOrderItemResult item : resultItems) {
                List<SpOrderInsuranceResult> Insurances = item.getInsurances();
                if (Insurances != null) {
                    for (SpOrderInsuranceResult insurce : Insurances) {
                        insurceValue += insurce.getMoney().doubleValue();
                    }

                }
            }
        }

        return insurceValue;

    }

    /**
     * Sets the line's realPrice to price. Below the current allPrice, a rate of -1 leaves the rate
     * at 100 with no agio, while any other rate is stored and agio becomes originalPrice minus
     * price. For example, originalPrice 80, price 50 and rate 63 give agio 30. At or above
     * allPrice, allPrice is raised to price with rate 100.
     */
    public void discountItemPrice(int value, SpOrderItemResult resultItem, double price) {
        if (resultItem.getAllPrice().doubleValue() > price) {
            if (value == -1) {
                resultItem.setDiscountRate(100);
                resultItem.setAllPrice(resultItem.getOriginalPrice());
                resultItem.setRealPrice(new BigDecimal(price));
                resultItem.setAgioPrice(BigDecimal.ZERO);
            } else {
                resultItem.setDiscountRate(value);
                resultItem.setAllPrice(resultItem.getOriginalPrice());
                resultItem.setRealPrice(new BigDecimal(price));
                double agioValue = resultItem.getAllPrice().doubleValue() - price;
                resultItem.setAgioPrice(new BigDecimal(agioValue));
            }
        } else {
            resultItem.setDiscountRate(100);
            resultItem.setAllPrice(new BigDecimal(price));
            resultItem.setRealPrice(new BigDecimal(price));
            resultItem.setAgioPrice(BigDecimal.ZERO);
        }
    }

    /**
     * Part version of discountItemPrice, which also recomputes singlePrice as price divided by
     * amount; for example, 30 over an amount of 2 gives 15. An amount of 0 or less shows a toast
     * and leaves the part unchanged. The -1 branch neither checks the amount nor changes
     * singlePrice.
     */
    public void discountPartPrice(int value, SpOrderItemDetailResult detailresult, double price) {
        if (detailresult.getAllPrice().doubleValue() > price) {
            if (value == -1) {
                detailresult.setDiscountRate(100);
                detailresult.setAllPrice(detailresult.getOriginalPrice());
                detailresult.setRealPrice(new BigDecimal(price));
                detailresult.setAgioPrice(BigDecimal.ZERO);
            } else {
                if (detailresult.getAmount() > 0) {
                    detailresult.setDiscountRate(value);
                    detailresult.setAllPrice(detailresult.getOriginalPrice());
                    detailresult.setRealPrice(new BigDecimal(price));
                    double agioValue = detailresult.getAllPrice().doubleValue() - price;
                    detailresult.setAgioPrice(new BigDecimal(agioValue));
                    detailresult.setSinglePrice(new BigDecimal(price / detailresult.getAmount().doubleValue()));
                } else {
                    ToastUtil.showShort("配件数量不能为0");
                }

            }
        } else {
            if (detailresult.getAmount() > 0) {
                detailresult.setDiscountRate(100);
                detailresult.setAllPrice(new BigDecimal(price));
                detailresult.setRealPrice(new BigDecimal(price));
                detailresult.setAgioPrice(BigDecimal.ZERO);
                detailresult.setSinglePrice(new BigDecimal(price / detailresult.getAmount().doubleValue()));
            } else {
                ToastUtil.showShort("配件数量不能为0");
            }

        }
    }

    /**
     * Applies a percentage to the current allPrice, not originalPrice. For example, allPrice 99.99
     * at 85 gives realPrice 84.99 and agio 15.00. agio is taken from the rounded realPrice, so the
     * two add back up to allPrice. allPrice itself stays; each part then gets the same rate.
     */
    public void dDiscountItem(int value, SpOrderItemResult resultItem) {

        //新的折扣
        double dis = (value / 100d);
        double agio2 = resultItem.getAllPrice().doubleValue() * dis;
        agio2 = Math.round(agio2 * 100) * 0.01;

        double agio22 = resultItem.getAllPrice().doubleValue() - agio2;
        agio22 = Math.round(agio22 * 100) * 0.01;

        resultItem.setDiscountRate(value);
        resultItem.setAgioPrice(new BigDecimal(agio22));
        resultItem.setRealPrice(new BigDecimal(agio2));

        List<SpOrderItemDetailResult> details = resultItem.getItemDetails();
        if (details != null) {
            for (SpOrderItemDetailResult detail : details) {
                dDiscountPart(value, detail);
            }
        }
    }

    /**
     * 按折扣率给一个配件打折: 原价乘以折扣, 其余为优惠.
     */
    public void dDiscountPart(int value, SpOrderItemDetailResult detail) {
        // At 100 realPrice equals allPrice and agio is 0; at 0 realPrice is 0 and agio equals the
        // full allPrice.
        double dis = (value / 100d);
        double agio3 = detail.getAllPrice().doubleValue() * dis;
        agio3 = Math.round(agio3 * 100) * 0.01;
        double agio33 = detail.getAllPrice().doubleValue() - agio3;
        agio33 = Math.round(agio33 * 100) * 0.01;
        detail.setDiscountRate(value);
        detail.setAgioPrice(new BigDecimal(agio33));
        detail.setRealPrice(new BigDecimal(agio3));
    }

    /**
     * Sums every line's realPrice, skipping nulls, plus the realPrice of each part not marked
     * deleted. No rounding is applied, and a null list gives 0.
     */
    public double getAllOrderPrice(List<SpOrderItemResult> resultItems) {
        double allPrice = 0;
        double timePrice = 0;
        double materialPrice = 0;
        if (resultItems == null) {
        } else {
            for (SpOrderItemResult item : resultItems) {
                if (item.getRealPrice() != null) {
                    timePrice += item.getRealPrice().doubleValue();
                }
                if (item.getItemDetails() == null) {
                    continue;
                } else {
                    for (SpOrderItemDetailResult part : item.getItemDetails()) {
                        if (part.isDelete()) {
                            continue;
                        }
                        materialPrice += part.getRealPrice().doubleValue();
                    }
                }
            }
        }
        allPrice = timePrice + materialPrice;
        return allPrice;
    }

    /**
     * Returns only the sum of the lines' realPrice values; parts do not affect the result.
     */
    public double getAllOrderTimePrice(List<SpOrderItemResult> resultItems) {
        double allPrice = 0;
        double timePrice = 0;
        double materialPrice = 0;
        if (resultItems == null) {
        } else {
            for (SpOrderItemResult item : resultItems) {
                if (item.getRealPrice() != null) {
                    allPrice += item.getRealPrice().doubleValue();
                }
                if (item.getItemDetails() == null) {
                    continue;
                } else {
                    for (SpOrderItemDetailResult part : item.getItemDetails()) {
                        if (part.isDelete()) {
                            continue;
                        }
                        materialPrice += part.getRealPrice().doubleValue();
                    }
                }
            }
        }
        return allPrice;
    }

    /**
     * Returns only the realPrice sum of parts not marked deleted.
     */
    public double getAllOrderPartPrice(List<SpOrderItemResult> resultItems) {
        double allPrice = 0;
        double timePrice = 0;
        double materialPrice = 0;
        if (resultItems == null) {
        } else {
            for (SpOrderItemResult item : resultItems) {
                if (item.getRealPrice() != null) {
                    timePrice += item.getRealPrice().doubleValue();
                }
                if (item.getItemDetails() == null) {
                    continue;
                } else {
                    for (SpOrderItemDetailResult part : item.getItemDetails()) {
                        if (part.isDelete()) {
                            continue;
                        }
                        materialPrice += part.getRealPrice().doubleValue();
                    }
                }
            }
        }
        allPrice = materialPrice;
        return allPrice;
    }

    /**
     * Sums allPrice, the price before deductions, over lines and parts, skipping nulls. Deleted
     * parts are included here.
     */
    public double getOldAllOrderPrice(List<SpOrderItemResult> resultItems) {
        double allPrice = 0;
        double timePrice = 0;
        double materialPrice = 0;
        if (resultItems == null) {
        } else {
            for (SpOrderItemResult item : resultItems) {
                if (item.getAllPrice() != null) {
                    timePrice += item.getAllPrice().doubleValue();
                }
                if (item.getItemDetails() == null) {
                    continue;
                } else {
                    for (SpOrderItemDetailResult part : item.getItemDetails()) {
                        if (part.getAllPrice() != null) {
                            materialPrice += part.getAllPrice().doubleValue();
                        }
                    }
                }
            }
        }
        allPrice = timePrice + materialPrice;
        return allPrice;
    }

    /**
     * Sets the part's amount and recomputes allPrice and realPrice as singlePrice times the new
     * amount. For example, 12.5 at 3 gives 37.5. The rate and agio are not changed.
     */
    public void updateCount(double value, SpOrderItemResult spOrderItemResult, SpOrderItemDetailResult itemUpdate) {
        itemUpdate.setAllPrice(new BigDecimal(itemUpdate.getSinglePrice().doubleValue() * value));
        itemUpdate.setRealPrice(new BigDecimal(itemUpdate.getSinglePrice().doubleValue() * value));
        itemUpdate.setAmount(value);


    }

    /**
     * Returns 2 when the list is null or empty, or when the coupon can still be applied to some
     * line. It returns 1 when a voucher line already uses this coupon, and 0 otherwise. The in-use
     * search runs only when thisCount is above 0.
     */
    public int getCouponStatus(List<SpOrderItemResult> spOrderItemResults, OwnerCouponResult result) {

        int status = 1;
        if (spOrderItemResults == null || spOrderItemResults.size() == 0) {
            status = 2;
        } else {
            //是否已使用
            boolean alreadyUse = false;
            if (result.getThisCount() <= 0) {

            } else {
                for (SpOrderItemResult item : spOrderItemResults) {

                    if (item.getIsVoucher() == null || item.getIsVoucher() != 1) {
                        continue;
                    }
                    // A line flagged as voucher must carry a non-null ownerCouponId for this
                    // comparison.
                    if (item.getOwnerCouponId().intValue() == result.getId().intValue()) {
                        //项目有卡
                        alreadyUse = true;
                        break;
                    }
                }
            }


            if (!alreadyUse) {

                boolean ableUse = false;
                for (SpOrderItemResult item : spOrderItemResults) {

                    boolean couponUse = useCouponAble(item, result);
                    if (couponUse) {
                        ableUse = true;
                        break;
                    }
                }

                if (ableUse) {
                    status = 2;
                } else {
                    status = 0;
                }
            }

        }
        return status;
    }

    /**
     * Looks only at the first line. The result is 1 when that line is a voucher line holding this
     * coupon's id, and 2 otherwise; an empty or null list also gives 2.
     */
    public int getCouponsUseStatus(List<SpOrderItemResult> spOrderItemResults, WorkOrderCouponsResult result) {

        int status = 1;
        if (spOrderItemResults == null || spOrderItemResults.size() == 0) {
            status = 2;
        } else {
            //只检查第一个项目
            Iterator<SpOrderItemResult> iterator = spOrderItemResults.iterator();
            if (iterator.hasNext()) {
                SpOrderItemResult item = iterator.next();
                if (item.getIsVoucher() == null || item.getIsVoucher() != 1
                        || item.getOwnerCouponId().intValue() != result.getId().intValue()) {
                    status = 2;
                }
            } else {
                status = 0;
            }

        }
        return status;
    }

    /**
     * Looks only at the first line. A null result gives 0; otherwise the result is 1 when the
     * first line is a package line with this meal's id, and 2 for anything else or for an empty
     * list.
     */
    public int getMealItemsUseStatus(List<SpOrderItemResult> spOrderItemResults, WorkOrderMealResult result) {

        int status = 1;
        if (spOrderItemResults == null || spOrderItemResults.size() == 0) {
            status = 2;
        } else {
            boolean allUse = false;

            if (result == null) {
                return 0;
            }

            //只检查第一个项目
            Iterator<SpOrderItemResult> iterator = spOrderItemResults.iterator();
            if (!iterator.hasNext()) {
                return 0;
            }
            SpOrderItemResult item = iterator.next();
            if (item.getIsPackage() != null && item.getIsPackage() == 1) {
                //计数
                if (item.getOwnerMealsId().intValue() == result.getId().intValue()) {
                    allUse = true;
                }
            }

            if (allUse) {
                status = 1;
            } else {
                status = 2;
            }
        }
        return status;
    }

    /**
     * For a counted package (mealsType 1), returns 1 when some card item has uses taken and a
     * package line holds this card. It returns 2 when a line matching a card item has no benefit
     * and a full rate. Stored value follows the same pattern using usebalance and balance; 0
     * otherwise.
     */
    public int getMealStatus(List<SpOrderItemResult> spOrderItemResults, OwnerMealsResult result) {

        int status = 1;
        if (spOrderItemResults == null || spOrderItemResults.size() == 0) {
            status = 2;
        } else {
            // mealsType is unboxed here, so it must be non-null.
            if (result.getMealsType() == 1) {
                //计数
                List<OwnerMealsItemsResult> mealItems = result.getMealsItems();
                if (mealItems != null) {
                    for (OwnerMealsItemsResult mealItem : mealItems) {
                        if (mealItem.getUseFreeTimes() > 0) {

                            for (SpOrderItemResult item : spOrderItemResults) {

                                if (item.getIsPackage() != null && item.getIsPackage() == 1) {
                                    if (item.getOwnerMealsId().intValue() == result.getId().intValue()) {
                                        return 1;
                                    }

                                }
                            }
                        }
                    }
                }

                //折扣平摊
                if (mealItems != null) {
                    boolean discount = false;
                    for (OwnerMealsItemsResult mealItem : mealItems) {
                        for (SpOrderItemResult item : spOrderItemResults) {

                            if (mealItem.getItemNo().intValue() == item.getItemNo().intValue()) {

                                if (getMealType(item) == -1) {
                                    if (item.getDiscountRate() != null && item.getDiscountRate() >= 100) {
                                        discount = true;
                                        // Only the inner loop is left early; discount stays true,
                                        // so the result is still 2.
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (discount) {
                        return 2;
                    }
                }
            } else {
                //计金额
                if (result.getUsebalance().doubleValue() > 0) {

                    for (SpOrderItemResult item : spOrderItemResults) {

                        if (item.getIsPostCard() != null && item.getIsPostCard() == 1) {
                            if (item.getOwnerMealsId().intValue() == result.getId().intValue()) {
                                //显示已使用
                                return 1;
                            }
                        }
                    }
                }

                if (result.getBalance().doubleValue() > 0) {
                    for (SpOrderItemResult item : spOrderItemResults) {

                        if (getMealType(item) == -1) {
                            if (item.getDiscountRate() != null && item.getDiscountRate() >= 100) {
                                //显示可使用
                                return 2;
                            }
                        }
                    }
                }

            }

            status = 0;
        }
        return status;
    }

    /**
     * type 2 applies a stored-value card, type 1 a package, and any other type a coupon. Flags and
     * the id are set before processing so that getMealType later reports this type and deleteMeal
     * can undo it. No availability check is made here; useMeal and useCouponAble provide those
     * checks.
     */
    public void useVip(SpOrderItemResult item, int value, OwnerMealsAndCouponResult meals, int type) {
        if (type == 2) {

            item.setIsPostCard(1);
            item.setIsPackage(0);
            item.setIsVoucher(0);
            item.setOwnerMealsId(value);

            processStore(meals, value, item, true);

        } else if (type == 1) {

            item.setIsPostCard(0);
            item.setIsPackage(1);
            item.setIsVoucher(0);
            item.setOwnerMealsId(value);

            processPackge(meals, value, item, true);
        } else {
            item.setOwnerCouponId(value);
            item.setIsPostCard(0);
            item.setIsPackage(0);
            item.setIsVoucher(1);

            processVocher(meals, value, item, true);
        }

    }

    /**
     * False when the line already has a benefit or a rate below 100, or when the price the coupon
     * targets is zero. Range 1 targets the line, range 2 the parts, and any other range either.
     * Otherwise it needs remainCount minus thisCount above 0 (for example, 3 and 1 leave 2) and
     * the line's pItemNo in usableItems.
     */
    public boolean useCouponAble(SpOrderItemResult item, OwnerCouponResult result) {

        boolean able = false;
        //使用1次以上
        if (getMealType(item) != -1) {

        } else {
            //折扣不为0
            if (item.getDiscountRate() < 100) {

            } else {
                switch (result.getUsableRange()) {
                    case 1:
                        //项目
                        if (item.getRealPrice().doubleValue() != 0) {
                        } else {
                            return able;
                        }
                        break;
                    case 2:
                        //配件
                        if (getMaterialPrice(item, true) != 0) {
                        } else {
                            return able;
                        }
                        break;
                    default:
                        //全部
                        if (getMaterialPrice(item, true) != 0 || item.getRealPrice().doubleValue() != 0) {
                        } else {

                            return able;
                        }
                        break;
                }
                int useble = result.getRemainCount() - result.getThisCount();

                //可用次数
                if (useble > 0) {
                    //可用项目
                    if (result.getUsableItems() != null) {
                        String[] items = result.getUsableItems().split(",");
                        for (String itemNo : items) {
                            if (itemNo.equals("" + item.getPItemNo())) {
                                able = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return able;
    }

    /**
     * Same preconditions as useCouponAble, except that the line plus its parts must be non-zero. A
     * stored-value card (mealsType 2) needs balance above usebalance. A package needs a card item
     * matching pItemNo or itemNo with free uses left, and only the first matching card item is
     * checked.
     */
    public boolean useMeal(SpOrderItemResult item, OwnerMealsResult result) {

        boolean able = false;
        //使用1次以上
        if (getMealType(item) != -1) {

        } else {
            //折扣并且有价格
            if (item.getDiscountRate() < 100) {

            } else if ((getMaterialPrice(item, true) + item.getRealPrice().doubleValue()) == 0) {

            } else if (2 == result.getMealsType()) {
                double banlance = result.getBalance().doubleValue() - result.getUsebalance().doubleValue();
                //储值卡可用
                if (banlance <= 0) {

                    return able;
                }
                able = true;
            } else {
                //套餐
                List<OwnerMealsItemsResult> mealItems = result.getMealsItems();
                if (mealItems != null) {
                    for (OwnerMealsItemsResult mealItem : mealItems) {

                        if (mealItem.getItemNo().equals(item.getPItemNo()) || mealItem.getItemNo().equals(item.getItemNo())) {
                            int useale = mealItem.getFreeTimes() - mealItem.getUseFreeTimes();
                            //次数可用
                            if (useale > 0) {
                                able = true;
                            }
                            break;
                        }
                    }
                }

            }

        }
        return able;
    }

    /**
     * Prices a whole washing order against a stored-value card: realPrice is old minus the card's
     * full balance, floored at 0, and agio is the difference. For example, 100 against 30 gives 70
     * and 30, while against 150 it gives 0 and 100. usebalance is neither read nor changed.
     */
    private void useStoteCard(double old, int mealId, OwnerMealsAndCouponResult ownerMeals, SpOwnerWashingOrderParam spOwnerWashingOrderParam) {
        OwnerMealsResult mealsTmp = null;
        List<OwnerMealsResult> mealsitems = ownerMeals.getMealsResults();
        if (mealsitems != null) {
            for (OwnerMealsResult items : mealsitems) {
                if (items.getId() == mealId) {
                    mealsTmp = items;
                    break;
                }
            }
        }
        if (mealsTmp != null) {
            double banlance = mealsTmp.getBalance().doubleValue();
            double realPrice = old - banlance;
            if (realPrice < 0) {
                realPrice = 0;
            }
            double agio = old - realPrice;

            spOwnerWashingOrderParam.setAllPrice(new BigDecimal(realPrice));
            spOwnerWashingOrderParam.setAgioPrice(new BigDecimal(agio));
            spOwnerWashingOrderParam.setRealPrice(new BigDecimal(realPrice));
            spOwnerWashingOrderParam.setDiscountRate(100);
        }
    }

    /**
     * A found package card makes the washing order free, with rate 100. If the card id is absent,
     * nothing changes.
     */
    private void useMealCard(double old, int mealId, OwnerMealsAndCouponResult ownerMeals, SpOwnerWashingOrderParam spOwnerWashingOrderParam) {
        OwnerMealsResult mealsTmp = null;
        List<OwnerMealsResult> mealsitems = ownerMeals.getMealsResults();
        if (mealsitems != null) {
            for (OwnerMealsResult items : mealsitems) {
                if (items.getId() == mealId) {
                    mealsTmp = items;
                    break;
                }
            }
        }
        if (mealsTmp != null) {


            spOwnerWashingOrderParam.setAgioPrice(BigDecimal.ZERO);
            spOwnerWashingOrderParam.setAllPrice(BigDecimal.ZERO);
            spOwnerWashingOrderParam.setDiscountRate(100);
            spOwnerWashingOrderParam.setRealPrice(BigDecimal.ZERO);
        }
    }

    /**
     * Same as useStoteCard, but the coupon's money is subtracted in place of a card balance. For
     * example, 100 minus 30 gives realPrice 70 and agio 30.
     */
    private void useCoupon(double old, int mealId, OwnerMealsAndCouponResult ownerMeals, SpOwnerWashingOrderParam spOwnerWashingOrderParam) {
        OwnerCouponResult counonTmp = null;
        List<OwnerCouponResult> items = ownerMeals.getCouponResults();
        if (items != null) {
            for (OwnerCouponResult items2 : items) {
                if (items2.getId() == mealId) {
                    counonTmp = items2;
                    break;
                }
            }
        }

        if (counonTmp != null) {
            double banlance = counonTmp.getMoney().doubleValue();
            double realPrice = old - banlance;
            if (realPrice < 0) {
                realPrice = 0;
            }
            double agio = old - realPrice;
            spOwnerWashingOrderParam.setAllPrice(new BigDecimal(realPrice));
            spOwnerWashingOrderParam.setAgioPrice(new BigDecimal(agio));
            spOwnerWashingOrderParam.setRealPrice(new BigDecimal(realPrice));
            spOwnerWashingOrderParam.setDiscountRate(100);
        }
    }

    /**
     * 0 gives the unlimited label (无限期); any other value gives the number followed by 天, the word
     * for days. For example, 30 gives 30天, and negative values are formatted the same way.
     */
    public String getVolidDays(int volidDays) {
        String tvVolidDays = "无限期";
        if (volidDays == 0) {
        } else {
            tvVolidDays = volidDays + "天";
        }
        return tvVolidDays;
    }
}
