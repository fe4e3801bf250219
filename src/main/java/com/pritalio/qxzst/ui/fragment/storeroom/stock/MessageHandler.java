/*
 * Turns taps on the stock overview's head buttons into messages on the screen's handler, with what
 * 0 and a word in obj for the page shown. The left, middle and right buttons send "num", "price"
 * and "house". Any other view opens a search dialog, and its typed text is sent only when 确定 is
 * tapped; 取消 sends nothing.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.pritalio.qxzst.erp.R;

/**
 * The overview's head buttons: sort by amount ("num"), by price ("price"), show the warehouses
 * ("house"), or search (the typed text), handed to the page shown.
 */
class MessageHandler implements View.OnClickListener {

    private final StockOverviewFragment screen;

    MessageHandler(StockOverviewFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftButton:
                screen.handler.obtainMessage(0, "num").sendToTarget();
                break;
            case R.id.middleButton:
                screen.handler.obtainMessage(0, "price").sendToTarget();
                break;
            case R.id.rightButton:
                screen.handler.obtainMessage(0, "house").sendToTarget();
                break;
            default:
                // The EditText is final so the dialog's button listener can read its text when 确定
                // is tapped.
                final EditText input = new EditText(v.getContext());
                new AlertDialog.Builder(v.getContext()).setTitle("搜索").setView(input)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The text is trimmed, and blank input is still sent as an empty
                                // string.
                                screen.handler.obtainMessage(0, input.getText().toString().trim()).sendToTarget();
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
    }
}
