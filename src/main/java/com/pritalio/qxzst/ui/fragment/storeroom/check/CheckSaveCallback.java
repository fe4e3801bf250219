/*
 * After a warehouse count is saved, shows a toast, empties the new-check screen's checkedItems and
 * redraws its adapter.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.check;

import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.util.ScreenCallback;

/** The warehouse's count was saved: the counted rows are done. */
class CheckSaveCallback extends ScreenCallback {

    private final StockCheckNewDetailFragment screen;

    CheckSaveCallback(StockCheckNewDetailFragment screen) {
        super(screen);
        this.screen = screen;
    }

    @Override
    protected void onData(String data) {
        ToastUtil.showShort("盘点完成");
        // Clearing resets which rows count as checked; the stockCount values already written into
        // the results are left as they are.
        screen.checkedItems.clear();
        screen.adapter.notifyDataSetChanged();
    }
}
