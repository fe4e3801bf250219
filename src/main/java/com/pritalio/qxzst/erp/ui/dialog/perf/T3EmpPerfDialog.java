/*
 * Lets the user split a performance ratio of 100 among EmpRatio entries. onNewCreateView copies
 * the input list without duplicates into empRatiosNew and shows it through a T3EmpPerfItemAdapter
 * that holds the handler. A message to that handler opens a number-input dialog for one entry.
 * Each accepted input overwrites that entry and rebalances the entries after it. The right header
 * button passes empRatiosNew to the inherited callBack only when the total is exactly 100.
 */
package com.pritalio.qxzst.erp.ui.dialog.perf;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.workshop.T3EmpPerfItemAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class T3EmpPerfDialog extends ScreenHeadDialog {

    private Context mContext;

    @BindView(R.id.listView)
    ListView listView;

    private List<EmpRatio> empRatios;

    private T3EmpPerfItemAdapter adapter;

    /**
     * Working list shown by the adapter and edited in place. It holds the same EmpRatio objects as
     * the caller's list, not copies.
     */
    private List<EmpRatio> empRatiosNew = new ArrayList<>();

    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to EmpRatio, so every message sent to this handler must carry one.
            showInputDialog((EmpRatio)msg.obj);
        }
    };

    public T3EmpPerfDialog(Context context, List<EmpRatio> empRatios) {
        super(context);
        this.mContext=context;
        this.empRatios=empRatios;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_workshop_perf_dialog, null, true);
        ButterKnife.bind(this, view);
        middleTitle.setText("绩效分配");
        //数据处理
        for (EmpRatio er : empRatios) {
            // contains relies on EmpRatio's equals, so the first of any equal entries is kept, in
            // the original order.
            if (!empRatiosNew.contains(er)) {
                empRatiosNew.add(er);
            }
        }
        adapter = new T3EmpPerfItemAdapter(empRatiosNew);
        adapter.setHandler(handler);
        listView.setAdapter(adapter);
        return view;
    }

    private void showInputDialog(final EmpRatio empRatio){
        T3DialogUtil.buildInputNumberDialog(mContext, "绩效比例", empRatio.getEmpName(), "输入比例值如:50", new CallBackInterface() {
            @Override
            public Object callBack(Object obj) {
                // A non-numeric input throws from parseInt before anything is changed, so the list
                // stays as it was.
                try{
                    Integer ratio=Integer.parseInt(obj.toString());
                    empRatio.setRatio(ratio);
                    //处理数据
                    int index=empRatiosNew.indexOf(empRatio);
                    int banlance=100,count=0,tmp=0;
                    // Subtracts the ratios of the entries up to and including the edited one. For
                    // example, with four entries where entry 0 holds 25 and entry 1 is set to 30,
                    // the balance is 100-25-30 = 45.
                    for(int j=0;j<=index;j++){
                        EmpRatio el=empRatiosNew.get(j);
                        banlance=banlance-el.getRatio();
                    }
                    // Spreads the balance over the later entries by integer division, and tmp sums
                    // every later entry except the last. In the example, count = 45/2 = 22 and tmp
                    // = 22. This step is skipped when the balance is negative or the edited entry
                    // is the last one.
                    if(banlance>=0&&(empRatiosNew.size()-index-1)!=0){
                        count=(banlance)/(empRatiosNew.size()-index-1);
                        for(int i=index+1;i<empRatiosNew.size();i++){
                            EmpRatio emp=empRatiosNew.get(i);
                            emp.setRatio(count);
                            if(i!=empRatiosNew.size()-1){
                                tmp = tmp + emp.getRatio();
                            }
                        }
                    }
                    // The last entry takes the remainder: 45-22 = 23, so the total is 25+30+22+23
                    // = 100. When the spreading step was skipped, tmp is 0 and the last entry
                    // receives the whole balance.
                    if(index!=empRatiosNew.size()-1){
                        empRatiosNew.get(empRatiosNew.size()-1).setRatio(banlance-tmp);
                    }
                    adapter.notifyDataSetChanged();
                }catch (Exception exp){
                    //ignore 输入非法数字
                }

                return null;
            }
        });
    }


    @Override
    protected void clickRight() {
        int sum=0;
        for(EmpRatio er:empRatiosNew){
            sum=sum+er.getRatio();
        }
        if(sum==100){
            dismiss();
            callBack.callBack(empRatiosNew);
        }else{
            ToastUtil.showLong("绩效综合比例不等于100");
        }
    }
}
