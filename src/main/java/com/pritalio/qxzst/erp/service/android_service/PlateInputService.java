/*
 * Drives plate entry split into one view for the leading character and an array of
 * single-character views, each opening a bottom popup keypad when tapped. The two popups exclude
 * each other: opening one dismisses the other, and picking a leading character goes straight on to
 * the number popup. Number-popup input is merged with the leading character and spread back over
 * the views by initCarNoNative, while the search key reports the joined plate to inputEnd.
 * Construct with the views, then call init once to attach the listeners.
 */
package com.pritalio.qxzst.erp.service.android_service;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.window.PlateNativePopupWindow;
import com.pritalio.qxzst.erp.ui.window.PlateNumberPopupWindow;

public class PlateInputService {
    private TextView plateNativeValue;//车辆省价名字
    private TextView[] plateNoValue;//车辆号码名字
    private PlateNativePopupWindow nativeW;

    private PlateNumberPopupWindow nativeNoW;

    /**
     * Receives the finished plate, either from the search key or once seven or more characters are
     * entered.
     */
    private CallBackInterface inputEnd;

    public PlateInputService(TextView plateNativeValue, TextView[] plateNoValue, CallBackInterface inputEnd) {
        this.plateNativeValue = plateNativeValue;
        this.plateNoValue = plateNoValue;
        this.inputEnd = inputEnd;
    }

    /**
     * plateNoValue is iterated without a check and must be non-null; only the leading-character
     * view may be null here.
     */
    public void init() {
        if (plateNativeValue != null) {
            plateNativeValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCarNative();
                }
            });
        }
        for (TextView aPlateNoValue : plateNoValue) {
            aPlateNoValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickCarNativeNo();
                }
            });
        }
    }

    /**
     * A new popup is built on every tap rather than reusing nativeW, so each opening is bound
     * afresh to plateNativeValue and carNative.
     */
    private void clickCarNative() {
        if(nativeNoW!=null){
            nativeNoW.dismissWindow();
        }
        nativeW = new PlateNativePopupWindow(plateNativeValue,carNative);
        nativeW.showBottom(plateNativeValue);
    }

    private void clickCarNativeNo() {
        if(nativeW!=null){
            nativeW.dismissWindow();
        }
        // Only the first number view is cleared; the rest keep their text until initCarNoNative
        // overwrites them.
        plateNoValue[0].setText("");
        nativeNoW = new PlateNumberPopupWindow(plateNoValue.length, carNativeNo, plateNoValue);
        nativeNoW.showBottom(plateNativeValue);
    }

    private CallBackInterface carNative = new CallBackInterface() {

        @Override
        public Object callBack(Object value) {
            if (value != null) {
                clickCarNativeNo();
            }
            return null;
        }
    };
    private CallBackInterface carNativeNo = new CallBackInterface() {

        @Override
        public Object callBack(Object value) {
            if (value != null) {
                // The search key arrives as its Integer view id. Any other non-null value is
                // appended to the current leading character, so the keypad's value is taken as the
                // whole number part.
                if ((value instanceof Integer) && ((Integer) value == R.id.searchButton)) {
                    inputEnd.callBack(getPlateNo());
                } else {
                    initCarNoNative(plateNativeValue.getText().toString() + value.toString());
                }
            }
            return null;
        }
    };

    private String getPlateNo() {
        StringBuilder carNoValue = new StringBuilder(plateNativeValue.getText().toString());
        for (TextView aPlateNoValue : plateNoValue) {
            carNoValue.append(aPlateNoValue.getText().toString());
        }
        return carNoValue.toString();
    }

    /**
     * Character 0 goes to the leading view and character i+1 to number view i, and views past the
     * string's end keep their old text. For example, an 8-character string fills the leading view
     * and seven number views, and because it has at least 7 characters it also goes to inputEnd.
     * An empty string clears every number view but leaves the leading view as it was.
     */
    private void initCarNoNative(String plateNoValueS) {
        if (!TextUtils.isEmpty(plateNoValueS)) {
            int length = plateNoValueS.length();
            plateNativeValue.setText(plateNoValueS.substring(0, 1));
            for (int i = 0; i < plateNoValue.length; i++) {
                if (i < (plateNoValueS.length() - 1)) {
                    plateNoValue[i].setText(plateNoValueS.substring(i + 1, i + 2));
                    Log.i("plateNoValue" + i, plateNoValue[i].getText().toString());
                }
            }

        } else {
            for (TextView aPlateNoValue : plateNoValue) {
                aPlateNoValue.setText("");
            }
        }

        if (!TextUtils.isEmpty(plateNoValueS) && (plateNoValueS.length() >= 7)) {
            inputEnd.callBack(plateNoValueS);
        }
    }


}
