/*
 * Opens popups below anchor for picking a warehouse, a shelf or a shelf layer, and passes each
 * pick to callBack. The warehouse and shelf lists come from HeadSelectObjectPopupWindow using url.
 * showShelves records the chosen shelf in the static lastShelf, and showShelfLayers builds its
 * choices from that shelf's layer count, so a shelf must be picked before layers can be.
 */
package com.pritalio.qxzst.service.android_service;

import android.view.View;
import android.widget.AdapterView;

import com.pritalio.qxzst.erp.model.storeroom.SpShelfResult;
import com.pritalio.qxzst.erp.model.storeroom.SpWarehouseResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.window.HeadSelectObjectPopupWindow;
import com.pritalio.qxzst.erp.ui.window.HeadSelectPopupWindow;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 在指定控件下方选择仓库、库位、层位，选中的对象交给回调:
 * 仓库为SpWarehouseResult，库位为SpShelfResult，层位为Integer(从1开始).
 * 层位数取最近一次选中的库位.
 */
public class StockLocationPicker {

    /**
     * Static, so the last shelf is shared by every picker and outlives the picker that chose it.
     */
    private static SpShelfResult lastShelf;

    private final String url;
    private final View anchor;
    private final CallBackInterface callBack;

    public StockLocationPicker(String url, View anchor, CallBackInterface callBack) {
        this.url = url;
        this.anchor = anchor;
        this.callBack = callBack;
    }

    public StockLocationPicker(View anchor, CallBackInterface callBack) {
        // Passes a null url to the popups.
        this(null, anchor, callBack);
    }

    public void showWarehouses() {
        new HeadSelectObjectPopupWindow<SpWarehouseResult>(url, SpWarehouseResult.class)
                .showBottom(anchor, callBack, "选择仓库");
    }

    public void showShelves() {
        new HeadSelectObjectPopupWindow<SpShelfResult>(url, SpShelfResult.class)
                .showBottom(anchor, new CallBackInterface() {
                    @Override
                    public Object callBack(Object obj) {
                        // The shelf is remembered before forwarding, and the original callback's
                        // return value is passed back.
                        lastShelf = (SpShelfResult) obj;
                        return callBack.callBack(obj);
                    }
                }, "选择库位");
    }

    public void showShelfLayers() {
        // Example: a shelf with 3 layers offers "1", "2", "3", and picking the second row sends
        // Integer 2; a missing or zero layer count shows a hint instead.
        if (lastShelf == null || lastShelf.getLayers() == null || lastShelf.getLayers() < 1) {
            ToastUtil.showShort("请先选择库位");
            return;
        }
        String[] layers = new String[lastShelf.getLayers()];
        for (int i = 0; i < layers.length; i++) {
            layers[i] = String.valueOf(i + 1);
        }
        new HeadSelectPopupWindow(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                callBack.callBack(position + 1);
            }
        }, layers, "选择层位").showBottom(anchor);
    }
}
