/*
 * Slides in from the right as a panel 70% of the screen wide and full height, where the user
 * enters part name, code, spec and car model and toggles an in-stock flag. Confirm packs these
 * into a PartFilterResult and hands it to callBack; reset clears the fields. The toggle's listener
 * keeps nonzero at "yes" or "no" to match its state.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.PartFilterResult;
import com.pritalio.qxzst.erp.ui.dialog.NormalDialog;
import com.pritalio.qxzst.erp.util.DensityUtil;

/**
 * 配件搜索条件弹出
 */

public class MaterialFilterDialog extends NormalDialog {
    @BindView(R.id.edt_partName)
    EditText mEdtPartName;
    @BindView(R.id.edt_partCode)
    EditText mEdtPartCode;
    @BindView(R.id.edt_partSpec)
    EditText mEdtPartSpec;
    @BindView(R.id.edt_carModel)
    EditText mEdtCarModel;
    @BindView(R.id.tgl_stock)
    ToggleButton mTglStock;

    /**
     * Stock filter value sent on confirm; "yes" until the toggle is switched off.
     */
    private String nonzero = "yes";    //是否有库存

    public MaterialFilterDialog(Context context) {
        super(context);
        // The slide animation is chosen in the constructor, before the dialog is first shown.
        showAnim = R.style.T3_Animation_Dialog_Slide_Right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_material_filter);
        ButterKnife.bind(this);

        // Width example: on a 1080 px wide screen, (int)(1080 * 0.7) gives 756 px.
        setLayout((int) (DensityUtil.getScreenWidth(XDYApplication.getInstance()) * 0.7), LinearLayout.LayoutParams.MATCH_PARENT);
        setGravity(Gravity.RIGHT);

        mTglStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    nonzero = "yes";
                } else {
                    nonzero = "no";
                }
            }
        });
    }

    @OnClick({R.id.btn_reset, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:    //重置
                mEdtPartName.setText("");
                mEdtPartCode.setText("");
                mEdtPartSpec.setText("");
                mEdtCarModel.setText("");
                // Checking the toggle fires the listener when it was off, so nonzero returns to
                // "yes"; when it was already on, nonzero is still "yes".
                mTglStock.setChecked(true);
                break;
            case R.id.btn_confirm:    //确认并回调
                PartFilterResult partResult = new PartFilterResult();
                // Each field is sent as typed, so a blank field gives an empty string.
                partResult.setPartName(mEdtPartName.getText().toString());
                partResult.setPartCode(mEdtPartCode.getText().toString());
                partResult.setSpec(mEdtPartSpec.getText().toString());
                partResult.setAppModels(mEdtCarModel.getText().toString());
                partResult.setNonzero(nonzero);
                // Without a callBack, confirm builds the result but drops it, and the dialog stays
                // open.
                if (callBack != null) {
                    callBack.callBack(partResult);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void show() {
        // Set on every show, so tapping outside always closes the panel.
        setCanceledOnTouchOutside(true);
        super.show();
    }

}
