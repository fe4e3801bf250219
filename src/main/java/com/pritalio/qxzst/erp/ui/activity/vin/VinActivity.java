package com.pritalio.qxzst.erp.ui.activity.vin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jph.takephoto.model.TResult;
import com.pritalio.qxzst.erp.ui.base.activity.BaseActivity;

/**
 * VIN码识别：交回[0]VIN码、[1]图片路径
 * The camera is a device this build has no recogniser for, so the fields are entered by hand; the
 * picture (optional) is taken through TakePhoto. The result goes back as the extra "result" (String[]).
 */
public class VinActivity extends BaseActivity {

    private static final String[] LABELS = {"VIN码"};
    private final EditText[] fields = new EditText[LABELS.length];
    private String picPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < LABELS.length; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint(LABELS[i]);
            fields[i].setSingleLine(true);
            layout.addView(fields[i]);
        }
        Button photo = new Button(this);
        photo.setText("拍照");
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTakePhoto().onPickFromGallery();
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

    private void finishWithResult() {
        String[] values = new String[2];
        for (int i = 0; i < values.length; i++) values[i] = "";
        for (int i = 0; i < fields.length; i++) values[i] = fields[i].getText().toString().trim();
        values[1] = picPath;
        Intent intent = new Intent();
        intent.putExtra("result", values);
        setResult(RESULT_OK, intent);
        finish();
    }
}
