/*
 * Shows a car-owner application's phone number, plate number and VIN, with reject and approve
 * buttons, and passes the decision to a Handler supplied through setHandler. Each click builds a
 * map holding the application id. Reject also needs a non-empty reason, stored as rejectReason,
 * and sends a message whose what is the left button's id. Approve sends the right button's id. The
 * dialog closes after sending.
 */
package com.pritalio.qxzst.erp.ui.dialog.stock;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.manage.OwnerCarApplyResult;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.HashMap;

public class VerifyCarOwnerDialog extends Dialog {

    @BindView(R.id.leftButton)
    Button leftButton;
    @BindView(R.id.rightButton)
    Button rightButton;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_plateNo)
    TextView tv_plateNo;
    @BindView(R.id.tv_vin)
    TextView tv_vin;
    @BindView(R.id.tv_reason)
    EditText tv_reason;
    /**
     * This has to be set before the user clicks either button, because onClick sends straight to
     * it.
     */
    private Handler mHandler;

    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    private OwnerCarApplyResult item;

    private LayoutInflater inflater;

    public VerifyCarOwnerDialog(Context context,OwnerCarApplyResult item) {
        super(context, R.style.dialogStyle);
        this.item=item;
        // The inflater is kept because the layout is inflated in onCreate, not in the constructor.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dlg_verify_car_owner, null);
        setContentView(view);
        // Binding follows setContentView and runs against the inflated view, so every bound id is
        // looked up inside this layout.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        leftButton.setText("拒绝");
        rightButton.setText("通过");
        tv_phone.setText("手机号："+item.getMobile());
        tv_plateNo.setText("车牌号："+item.getPlateNo());
        tv_vin.setText("VIN："+item.getVin());
    }

    @OnClick({R.id.leftButton, R.id.rightButton})
    public void onClick(View view) {
        // The map always carries the id as a string; id 42 becomes {"id":"42"}.
        HashMap<String,String> map = new HashMap<>();
        map.put("id",item.getId()+"");
        Message msg=Message.obtain();
        switch (view.getId()) {
            case R.id.leftButton:
                msg.what=R.id.leftButton;
                String reson=tv_reason.getText().toString();
               // With an empty reason, a prompt is shown and the switch is left without sending or
               // closing, so the dialog stays open. The reason is not trimmed, so spaces alone are
               // accepted.
               if(TextUtils.isEmpty(reson)){
                   ToastUtil.showLong("请输入拒绝原因");
                   break;
               } else {
                   map.put("rejectReason",reson);
               }
                msg.obj=map;
                mHandler.sendMessage(msg);
                dismiss();
                break;
            case R.id.rightButton:
                msg.what=R.id.rightButton;
                msg.obj=map;
                mHandler.sendMessage(msg);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Animations are set before super.show so they apply to the show itself. Touches outside
        // the dialog do not close it.
        getWindow().setWindowAnimations(R.style.dialog_animstyle);
        this.setCanceledOnTouchOutside(false);
        super.show();
    }
}
