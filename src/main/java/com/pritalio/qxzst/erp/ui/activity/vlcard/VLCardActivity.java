package com.pritalio.qxzst.erp.ui.activity.vlcard;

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
 * 行驶证识别：交回[0]号牌号码 [1]车辆类型 [2]所有人 [3]住址 [4]使用性质 [5]品牌型号 [6]车辆识别代号 [7]发动机号码 [8]注册日期 [9]发证日期 [10]图片路径
 * The camera is a device this build has no recogniser for, so the fields are entered by hand; the
 * picture (optional) is taken through TakePhoto. The result goes back as the extra "result" (String[]).
 */
public class VLCardActivity extends BaseActivity {

    private static final String[] LABELS = {"号牌号码", "车辆类型", "所有人", "住址", "使用性质", "品牌型号", "车辆识别代号", "发动机号码", "注册日期(yyyy-MM-dd)", "发证日期(yyyy-MM-dd)"};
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
        String[] values = new String[11];
        for (int i = 0; i < values.length; i++) values[i] = "";
        for (int i = 0; i < fields.length; i++) values[i] = fields[i].getText().toString().trim();
        values[10] = picPath;
        Intent intent = new Intent();
        intent.putExtra("result", values);
        setResult(RESULT_OK, intent);
        finish();
    }
}
