package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.PriceResult;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemDetailResult;

import java.math.BigDecimal;

/**
 * Answers of the order screen's rows and dialogs: the item buttons (obj = position or
 * {item, material}) open the matching dialog, the price dialogs (obj = the typed price) apply
 * the discount, the check-price choice submits, the pickup time and the advance are set.
 */
class MessageHandler extends Handler {

    private final OrderMainFragment fragment;

    MessageHandler(OrderMainFragment fragment) {
        this.fragment = fragment;
    }

    /** A typed price as a PriceResult, its rate in percent of the old price (-1 without one). */
    static PriceResult price(Object obj, BigDecimal oldPrice) {
        if (obj instanceof PriceResult) {
            return (PriceResult) obj;
        }
        PriceResult result = new PriceResult();
        result.newPrice = Double.parseDouble(String.valueOf(obj));
        double old = oldPrice == null ? 0 : oldPrice.doubleValue();
        result.oldPrice = old;
        result.rate = old == 0 ? -1 : (int) Math.round(result.newPrice * 100 / old);
        return result;
    }

    private SpOrderItemDetailResult detail() {
        return fragment.orderItems.get(fragment.selectedIndex[0]).getShowItemDetails()
                .get(fragment.selectedIndex[1]);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.rightButton) {
            fragment.setMode((Integer) msg.obj);
        } else if (msg.what == R.id.countdownText) {
            fragment.order.setEstimateTime((Long) msg.obj);
            fragment.countdownText.setText(msg.obj + "");
        } else if (msg.what == R.id.advanceButton) {
            fragment.setAdvancePayment((String) msg.obj);
        } else if (msg.what == R.id.insureAmt) {
            fragment.showInsuranceDialog((Integer) msg.obj);
        } else if (msg.what == R.id.discountButton) {
            if (msg.obj instanceof Integer) {
                fragment.handleItemMessage(msg);
            } else {
                fragment.applyWholeOrderDiscount(price(msg.obj,
                        BigDecimal.valueOf(fragment.priceCalculator.getOldAllOrderPrice(fragment.orderItems))));
            }
        } else if (msg.what == R.id.updateTPriceButton) {
            if (msg.obj instanceof Integer) {
                fragment.showItemPriceDialog((Integer) msg.obj);
            } else {
                fragment.applyOrderDiscount(price(msg.obj, fragment.orderItems.get(fragment.priceItemIndex).getOriginalPrice()));
            }
        } else if (msg.what == R.id.updatePriceButton) {
            fragment.selectedIndex = (int[]) msg.obj;
            fragment.showMaterialDiscountDialog();
        } else if (msg.what == 2131231791) {
            fragment.applyItemPrice(price(msg.obj, detail().getAllPrice()));
        } else if (msg.what == R.id.deleteButton) {
            fragment.selectedIndex = (int[]) msg.obj;
            fragment.deleteItem(msg);
        }
    }
}
