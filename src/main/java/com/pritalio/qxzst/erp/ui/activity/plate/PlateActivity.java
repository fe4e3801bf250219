package com.pritalio.qxzst.erp.ui.activity.plate;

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
 * 车牌识别：交回车牌号
 * The camera is a device this build has no recogniser for, so the fields are entered by hand; the
 * picture (optional) is taken through TakePhoto. The result goes back as the extra "result" (String).
 */
public class PlateActivity extends BaseActivity {

    private static final String[] LABELS = {"车牌号"};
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
        Intent intent = new Intent();
        intent.putExtra("result", fields[0].getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
