/*
 * Works out a reminder interval from the daily mileage plus a number of days, a mileage, or both,
 * and passes the result to a CallBackInterface. initData shows the vehicle's current mileage from
 * ACache and fills in the daily mileage last saved in SPUtil. doRemind checks the three fields in
 * order, works out the missing value, saves the daily mileage for next time and calls back with an
 * int array. If setCallBack was never called, pressing save does nothing once the input is valid.
 */
package com.pritalio.qxzst.erp.ui.dialog.preview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.Constans;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.util.ACache;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

/**
 * 功    能：预检提醒设置
 */
public class PreviewRemindDialog extends Dialog {

    @BindView(R.id.txt_km)
    TextView mTxtKm;
    @BindView(R.id.edt_km)
    EditText mEdtKm;
    @BindView(R.id.edt_day_remind)
    EditText mEdtDayRemind;
    @BindView(R.id.edt_km_remind)
    EditText mEdtKmRemind;
    private Context mContext;
    /**
     * Reminder mileage from the last valid save. It is separate from the local of the same name in
     * initData, and each valid save overwrites it.
     */
    private int mileage;//行驶里程

    public void setCallBack(CallBackInterface callBack) {
        this.callBack = callBack;
    }

    private CallBackInterface callBack;

    public PreviewRemindDialog(Context context) {
        super(context, R.style.dialogStyle);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_preview_remind);
        ButterKnife.bind(this);
        initData();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        String str = ACache.get(mContext).getAsString(Constans.CURRENT_MILEAGE);
        int mileage = 0;//车辆当前里程
        if(!TextUtils.isEmpty(str)){
            // An empty or missing cache entry shows as 0 KM.
            mileage = Integer.parseInt(str);
        }
        int dailyMileage = SPUtil.readSPInt("dailyMileage", 0);

        mTxtKm.setText("车辆当前里程："+mileage+"KM");

        // 0 means nothing was saved yet, so the field is left empty for the user.
        if(dailyMileage!=0)mEdtKm.setText(dailyMileage+"");
    }

    @OnClick({R.id.btn_cancel, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel: //取消
                dismiss();
                break;
            case R.id.btn_save: //提醒
                doRemind();
                break;
        }
    }

    //获取数据
    private void doRemind() {
        String dailyMileageStr = mEdtKm.getText().toString();//日均里程
        String dayMileageStr = mEdtDayRemind.getText().toString();//行驶天数
        String kmMileageStr = mEdtKmRemind.getText().toString();//行驶里程

        if(TextUtils.isEmpty(dailyMileageStr)){
            mEdtKm.setError("输入日均里程");
        }else{
            int km= Integer.parseInt(dailyMileageStr);//日均里程
            // Rejecting 0 here also keeps the divisions by km below from dividing by zero.
            if(km<=0){
                mEdtKm.setError("日均里程不能小于0");
                mEdtKm.setFocusable(true);
            }else{
                mEdtKm.setError(null);
                // At least one of days or mileage must be given; the error is shown on the mileage
                // field.
                if(TextUtils.isEmpty(dayMileageStr) && TextUtils.isEmpty(kmMileageStr)){
                    mEdtKmRemind.setError("输入车辆行驶里程");
                    mEdtKmRemind.setFocusable(true);
                }else{
                    //处理行驶天数
                    if(!TextUtils.isEmpty(dayMileageStr)) {
                        if(Integer.parseInt(dayMileageStr)<=0){
                            mEdtDayRemind.setError("行驶天数不能小于0");
                            mEdtDayRemind.setFocusable(true);
                            // Returning here keeps the dialog open with the error shown and skips
                            // the calculation.
                            return;
                        }else{
                            mEdtDayRemind.setError(null);
                        }
                    }
                    //处理行驶里程
                    if(!TextUtils.isEmpty(kmMileageStr)){
                        if(Integer.parseInt(kmMileageStr)<=0){
                            mEdtKmRemind.setError("行驶里程不能小于0");
                            mEdtKmRemind.setFocusable(true);
                            return;
                        }else{
                            mEdtKmRemind.setError(null);
                        }
                    }
                    km= Integer.parseInt(dailyMileageStr);//日均里程
                    int dayRemind = 0;//行驶天数

                    // Days only: with 50 km a day and 30 days, the mileage is 1500.
                    if(!TextUtils.isEmpty(dayMileageStr) && TextUtils.isEmpty(kmMileageStr)){
                        //只有行驶天数
                        dayRemind = Integer.parseInt(dayMileageStr);
                        mileage = km * dayRemind;
                    }else if(TextUtils.isEmpty(dayMileageStr) && !TextUtils.isEmpty(kmMileageStr)){
                        //只有行驶里程
                        mileage = Integer.parseInt(kmMileageStr);
                        dayRemind = mileage/km;
                    }else if(!TextUtils.isEmpty(dayMileageStr) && !TextUtils.isEmpty(kmMileageStr)){
                        dayRemind = Integer.parseInt(dayMileageStr);
                        int k = Integer.parseInt(kmMileageStr);
                        if(k > km * dayRemind){
                            mileage = km * dayRemind;
                        }else{
                            mileage = k;
                            dayRemind = mileage/km;
                        }
                    }
                    // The receiver reads the values by position: index 0 is days, 1 is mileage, 2
                    // is daily mileage.
                    int[] kmArray = {dayRemind, mileage, km};
                    if(callBack !=null){
                        // The daily mileage is saved only when a callback is set; initData reads
                        // it back the next time the dialog opens.
                        SPUtil.writeSPInt("dailyMileage", km);
                        callBack.callBack(kmArray);
                        dismiss();
                    }
                }
            }
        }
    }
}
