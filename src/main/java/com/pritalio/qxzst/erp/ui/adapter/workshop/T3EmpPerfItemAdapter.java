/*
 * Lists technicians with their performance ratio and reports taps: each row shows the name and
 * ratio, and a tap sends a Message carrying that EmpRatio to mHandler. RatioTextListener holds
 * logic to spread the remaining percentage equally over the other technicians when one ratio is
 * typed.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.service.ui_service.AppTextWatcher;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

import java.util.List;

/**
 * 技师绩效比例
 */
public class T3EmpPerfItemAdapter extends CommonAdapter<EmpRatio> {


    public T3EmpPerfItemAdapter(List<EmpRatio> empRatios) {
        // The caller's list itself becomes the data, so ratio changes made through it show on both
        // sides.
        mDatas=empRatios;
    }

    @Override
    protected BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            return new BaseViewHolder(LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_workshop_perf_dialog_item, null,true));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder vHolder, int i, final EmpRatio data) {
        vHolder.setText(R.id.leftText,data.getEmpName());
        vHolder.setText(R.id.rightText,data.getRatio()+"");
        //  item 点击监听
        vHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only obj is set; what stays 0.
                Message message=Message.obtain();
                message.obj=data;
                mHandler.sendMessage(message);
            }
        });
    }

    private class RatioTextListener extends AppTextWatcher{
        EmpRatio data;
        public RatioTextListener(EmpRatio rd){
            data=rd;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            boolean isEmpty=TextUtils.isEmpty(s)?true:false;
            // Non-numeric text makes parseInt throw, which the catch absorbs, leaving every ratio
            // as it was; empty text changes nothing.
            try{
                //当输入不为空时
                if(!isEmpty){
                    //得到当前输入的比例
                    Integer ratioInt= Integer.parseInt(s.toString());
                    // 记录当前输入比例
                    data.setRatio(ratioInt);
                    //剩余比例
                    int banlance=100-ratioInt;
                    //其他技师均摊剩余分成
                    if(mDatas.size()>1){
                        // Integer division drops the remainder: with 4 technicians and 30 typed,
                        // the balance 70 gives each other 23, summing to 99. With a single
                        // technician only the typed ratio is stored and no refresh follows.
                        int jun=banlance/(mDatas.size()-1);
                        for(EmpRatio er:mDatas){
                            if(!er.equals(data)){
                                er.setRatio(jun);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            }catch (Exception ee){}
        }
    }





}
