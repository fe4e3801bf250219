/*
 * Sorts an owner's packages, stored-value cards and coupons into the groups a work item can still
 * use, and turns a comma list of image paths into ImgModel entries. getCoupons walks mealsResults,
 * splitting cards from packages by mealsType, then walks couponResults, wrapping each hit with
 * child. group then builds the fixed three-group result. Nothing is cached between calls.
 */
package com.pritalio.qxzst.service.android_service;

import android.text.TextUtils;

import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.model.SimpleText;
import com.pritalio.qxzst.erp.model.rec.OwnerCouponResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsAndCouponResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsItemsResult;
import com.pritalio.qxzst.erp.model.rec.OwnerMealsResult;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;

import java.util.ArrayList;
import java.util.List;

/**
 * 工项可用的套餐、储值卡、优惠券，以及配件图片列表.
 */
public class CouponService {

    /** 分组的parentIndex即使用类型: 1套餐 2储值卡 3优惠券(与OrderMainService.useVip的type一致). */
    public static final int TYPE_PACKAGE = 1;
    public static final int TYPE_STORE_CARD = 2;
    public static final int TYPE_COUPON = 3;

    /**
     * 三个分组(套餐、储值卡、优惠券)，每组的children是该工项还能用的卡券:
     * 子项text为名称，parentIndex为使用类型，childIndex为套餐/优惠券id.
     */
    public List<SimpleText> getCoupons(OwnerMealsAndCouponResult result, Integer pItemNo, Integer itemNo) {
        List<SimpleText> packages = new ArrayList<SimpleText>();
        List<SimpleText> cards = new ArrayList<SimpleText>();
        List<SimpleText> coupons = new ArrayList<SimpleText>();
        if (result != null && result.getMealsResults() != null) {
            for (OwnerMealsResult meal : result.getMealsResults()) {
                // Only mealsType 2 is a card; any other type, including null, is searched as a
                // package.
                if (meal.getMealsType() != null && meal.getMealsType() == TYPE_STORE_CARD) {
                    // A card is listed only while balance exceeds usebalance: 100 with 80 used is
                    // listed, 100 with 100 used is not. A null usebalance counts as nothing used,
                    // and a null balance hides the card.
                    if (meal.getBalance() != null && (meal.getUsebalance() == null
                            || meal.getBalance().compareTo(meal.getUsebalance()) > 0)) {
                        cards.add(child(meal.getMealsName(), TYPE_STORE_CARD, meal.getId()));
                    }
                } else if (meal.getMealsItems() != null) {
                    for (OwnerMealsItemsResult mealItem : meal.getMealsItems()) {
                        boolean sameItem = mealItem.getItemNo() != null
                                && (mealItem.getItemNo().equals(pItemNo) || mealItem.getItemNo().equals(itemNo));
                        int useFree = mealItem.getUseFreeTimes() == null ? 0 : mealItem.getUseFreeTimes();
                        // Free uses must remain: freeTimes 3 with useFreeTimes 2 leaves 1 and
                        // lists the package. A null useFreeTimes counts as 0, and a null freeTimes
                        // excludes the item.
                        if (sameItem && mealItem.getFreeTimes() != null && mealItem.getFreeTimes() - useFree > 0) {
                            packages.add(child(meal.getMealsName(), TYPE_PACKAGE, meal.getId()));
                            // One matching item is enough, so each package is listed at most once.
                            break;
                        }
                    }
                }
            }
        }
        if (result != null && result.getCouponResults() != null) {
            for (OwnerCouponResult coupon : result.getCouponResults()) {
                int remain = coupon.getRemainCount() == null ? 0 : coupon.getRemainCount();
                int thisCount = coupon.getThisCount() == null ? 0 : coupon.getThisCount();
                // thisCount is subtracted from the remaining count: remain 2 with thisCount 2
                // gives 0 and hides the coupon; null counts are taken as 0.
                if (remain - thisCount > 0 && coupon.getUsableItems() != null) {
                    for (String no : coupon.getUsableItems().split(",")) {
                        // Only pItemNo is checked here, compared as text with entries that are not
                        // trimmed, so "12,15" matches 15 but "12, 15" does not; a null pItemNo is
                        // compared as "null".
                        if (no.equals("" + pItemNo)) {
                            coupons.add(child(coupon.getCouponName(), TYPE_COUPON, coupon.getId()));
                            break;
                        }
                    }
                }
            }
        }
        // All three groups are always returned in this order, even when they have no children, so
        // group positions stay fixed.
        List<SimpleText> groups = new ArrayList<SimpleText>();
        groups.add(group("套餐", TYPE_PACKAGE, packages));
        groups.add(group("储值卡", TYPE_STORE_CARD, cards));
        groups.add(group("优惠券", TYPE_COUPON, coupons));
        return groups;
    }

    /**
     * 逗号分隔的图片路径转成图片地址列表，没有图片时为空列表.
     */
    public List<ImgModel> parseImages(String pics) {
        List<ImgModel> images = new ArrayList<ImgModel>();
        if (!TextUtils.isEmpty(pics)) {
            List<String> urls = new FileServerPathService().getUrl(new HttpServerConfig().load_img, pics);
            if (urls != null) {
                for (String url : urls) {
                    images.add(new ImgModel("", url));
                }
            }
        }
        return images;
    }

    private SimpleText child(String text, int type, Integer id) {
        SimpleText child = new SimpleText();
        child.setText(text);
        child.setParentIndex(type);
        // A missing id becomes -1 in childIndex.
        child.setChildIndex(id == null ? -1 : id);
        return child;
    }

    private SimpleText group(String text, int type, List<SimpleText> children) {
        SimpleText group = new SimpleText();
        group.setText(text);
        group.setParentIndex(type);
        group.setChildren(children);
        return group;
    }
}
