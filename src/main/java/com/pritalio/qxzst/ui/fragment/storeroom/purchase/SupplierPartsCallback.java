/*
 * Lists the internet suppliers' offers for a part and lets the user pick one. onData keeps the
 * offers and shows a picker of name-and-price labels. onItemClick sends the picked offer to the
 * page's handler as message what 1, the code that PurchaseListHandler uses for add-to-cart.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.purchase;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.business.EsupplierPartResult;
import com.pritalio.qxzst.ui.popup.BrandPickerDialog;
import com.pritalio.qxzst.util.ScreenCallback;

import java.util.List;

/** Internet suppliers' offers for the selected part: the one picked goes into the cart. */
class SupplierPartsCallback extends ScreenCallback implements AdapterView.OnItemClickListener {

    private final PurchaseListWaitFragment screen;
    private List<EsupplierPartResult> offers;

    SupplierPartsCallback(PurchaseListWaitFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        offers = list(data, EsupplierPartResult.class);
        // With no offers, a dialog appears in place of the picker.
        if (offers.isEmpty()) {
            screen.showDialog(-1, "暂无互联网供应商");
            return;
        }
        String[] names = new String[offers.size()];
        for (int i = 0; i < names.length; i++) {
            // Labels are built in offers order, so a picked position indexes straight back into
            // offers.
            names[i] = offers.get(i).getPartServerName() + "  ￥" + offers.get(i).getPrice();
        }
        new BrandPickerDialog(this, names, "选择供应商").show(screen.listView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message.obtain(screen.handler, 1, offers.get(position)).sendToTarget();
    }
}
