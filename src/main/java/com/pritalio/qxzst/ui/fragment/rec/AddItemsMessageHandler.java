/*
 * Routes messages from the added-items page by their what id. Each id expects its own obj type: an
 * Integer, a Long, an int[] of {item, material}, or a typed price. The shown-dialog step stores a
 * selection that the later price message reads.
 */
package com.pritalio.qxzst.ui.fragment.rec;

import android.os.Handler;
import android.os.Message;

import com.pritalio.qxzst.erp.R;

/**
 * Answers of the added-items page's rows and dialogs: the check-price choice, the pickup time,
 * the item buttons (obj = position or {item, material}) and the typed discount prices.
 */
class AddItemsMessageHandler extends Handler {

    private final OrderMainAddFragment fragment;

    AddItemsMessageHandler(OrderMainAddFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == R.id.rightButton) {
            // obj is the chosen check-price type, as an Integer.
            fragment.onCheckPriceTypeSelected((Integer) msg.obj);
        } else if (msg.what == R.id.countdownText) {
            // obj is a Long. It is stored as the order's estimate time and shown as its plain
            // number.
            fragment.orderAndItems.setEstimateTime((Long) msg.obj);
            fragment.countdownText.setText(msg.obj + "");
        } else if (msg.what == R.id.discountButton) {
            // The whole message is passed on, so handleItemSelected reads obj itself.
            fragment.handleItemSelected(msg);
        } else if (msg.what == R.id.updateTPriceButton) {
            // An Integer obj is the tapped row, and it opens the labour-price dialog. Anything
            // else is the dialog's typed price, priced against the original price of the item at
            // selectedPosition.
            if (msg.obj instanceof Integer) {
                fragment.showWorkTimeDiscountDialog((Integer) msg.obj);
            } else {
                fragment.applyWorkTimeDiscount(MessageHandler.price(msg.obj,
                        fragment.addedItems.get(fragment.selectedPosition).getOriginalPrice()));
            }
        } else if (msg.what == R.id.updatePriceButton) {
            // An int[] {item, material} is kept so that the typed price that follows goes to the
            // same material, priced against that material's getAllPrice.
            if (msg.obj instanceof int[]) {
                fragment.selectedIndexes = (int[]) msg.obj;
                fragment.showMaterialDiscountDialog();
            } else {
                // This relies on selectedIndexes being set by an earlier int[] message. A price
                // arriving first would find it unset.
                fragment.applyDiscount(MessageHandler.price(msg.obj, fragment.addedItems.get(fragment.selectedIndexes[0])
                        .getShowItemDetails().get(fragment.selectedIndexes[1]).getAllPrice()));
            }
        } else if (msg.what == R.id.deleteButton) {
            // Delete also carries {item, material}, and it is stored before deleteSelectedItem
            // runs.
            fragment.selectedIndexes = (int[]) msg.obj;
            fragment.deleteSelectedItem(msg);
        }
    }
}
