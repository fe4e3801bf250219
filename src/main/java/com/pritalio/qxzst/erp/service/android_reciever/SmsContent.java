/*
 * Content observer that, on each SMS change it is told about, reads the body of the newest inbox
 * message. It pulls out the first standalone run of 4 to 6 digits and writes it into the given
 * EditText on the UI thread. It fires only after its owner registers it on an SMS URI. Each change
 * runs a fresh query, and the cursor is closed on every path.
 */
package com.pritalio.qxzst.erp.service.android_reciever;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 短信观察者：收到新短信时取出其中的验证码（4-6位数字）填入输入框.
 */
public class SmsContent extends ContentObserver {

    /**
     * The look-behind and look-ahead forbid digits on either side. So "code 483920" yields 483920,
     * while a 7-digit run such as 1234567 yields nothing.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");
    private final Activity mActivity;
    private final EditText mCodeText;

    public SmsContent(Activity activity, Handler handler, EditText codeText) {
        super(handler);
        this.mActivity = activity;
        this.mCodeText = codeText;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (mActivity == null || mCodeText == null) {
            return;
        }
        Cursor cursor = null;
        try {
            // Sorting by date desc and reading only the first row means only the most recent inbox
            // message is examined.
            cursor = mActivity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                    new String[]{"body"}, null, null, "date desc");
            if (cursor != null && cursor.moveToFirst()) {
                String body = cursor.getString(0);
                Matcher matcher = CODE.matcher(body == null ? "" : body);
                if (matcher.find()) {
                    final String code = matcher.group(1);
                    // onChange runs on the handler's thread, so the view is touched through
                    // runOnUiThread; setSelection then puts the caret after the code.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCodeText.setText(code);
                            mCodeText.setSelection(code.length());
                        }
                    });
                }
            }
        } catch (RuntimeException e) {
            // 没有读短信的权限
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
