package com.pritalio.qxzst.erp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jph.takephoto.model.TResult;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

import java.io.File;

/**
 * 识别页（车牌、VIN码、行驶证、驾驶证）共用的表单
 * The camera is a device this build has no recogniser for, so the fields are entered by hand; the
 * picture (optional) is taken through TakePhoto. By default the result goes back as the extra
 * "result": a String[] of the fields in label order, then the picture path.
 */
public abstract class ScanFormActivity extends BaseActivity {

    private EditText[] fields;
    private String picPath = "";

    /** 表单各项的提示，顺序即交回结果的顺序 */
    protected abstract String[] labels();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] labels = labels();
        fields = new EditText[labels.length];
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < labels.length; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint(labels[i]);
            fields[i].setSingleLine(true);
            layout.addView(fields[i]);
        }
        Button photo = new Button(this);
        photo.setText("拍照");
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                getTakePhoto().onPickFromCapture(Uri.fromFile(file));
            }
        });
        layout.addView(photo);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        layout.addView(ok);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(layout);
        setContentView(scrollView);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (!result.getImages().isEmpty()) picPath = result.getImages().get(0).getOriginalPath();
    }

    /** The typed fields, then the picture path, as the callers read them. */
    protected void putResult(Intent intent, String[] values, String picPath) {
        String[] result = new String[values.length + 1];
        System.arraycopy(values, 0, result, 0, values.length);
        result[values.length] = picPath;
        intent.putExtra("result", result);
    }

    private void finishWithResult() {
        String[] values = new String[fields.length];
        for (int i = 0; i < fields.length; i++) values[i] = fields[i].getText().toString().trim();
        Intent intent = new Intent();
        putResult(intent, values, picPath);
        setResult(RESULT_OK, intent);
        finish();
    }
}
