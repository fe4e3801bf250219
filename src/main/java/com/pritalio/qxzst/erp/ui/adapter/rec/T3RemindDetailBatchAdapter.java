/*
 * Binds handled reminder records into read-only rows showing the record date, handling date,
 * handler and memo. A null handler is shown as handled by the system, and null memo or manager
 * fields are shown as "无". Only a tap on the name posts a Message to mHandler, with what set to
 * the name view's id and obj set to the record.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.RemindRecordResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

@SuppressWarnings("unchecked")
public class T3RemindDetailBatchAdapter extends BaseAdapter<RemindRecordResult> {

    public T3RemindDetailBatchAdapter(List<RemindRecordResult> data) {
        super(R.layout.t3_remind_detail_batch_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RemindRecordResult data) {

        // Both dates fall back to an empty string when null, so their labels appear with no value
        // after them.
        String time = "";
        if (data.getRecordTime() != null) {
            time =  DateUtil.getDateTime(data.getRecordTime(),"yyyy.MM.dd");
        }
        String timeDeal = "";
        if (data.getDealTime() != null) {
            timeDeal =  DateUtil.getDateTime(data.getDealTime(),"yyyy.MM.dd");
        }
        holder.setText(R.id.txt_alertName,data.getRemaindTypeContent()+"  "+time);
        holder.setText(R.id.txt_Name,data.getOwnerName());
        holder.setText(R.id.txt_plateNo,data.getPlateNo());
        holder.setText(R.id.txt_NameType,data.getStewardName()==null?"客户经理：无":"客户经理："+data.getStewardName());
        holder.setText(R.id.txt_dealRemark,data.getDealMemo()==null?"备注：无":"备注："+data.getDealMemo());

        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.img_CarImg),data.getBrandId());
        // A record with no handler name is shown as handled by the system.
        holder.setText(R.id.txt_dealMan,data.getDealEmpName()==null?"处理人：系统处理":"处理人："+data.getDealEmpName());
        holder.setText(R.id.txt_dealTime,"处理时间："+ timeDeal);

        holder.getView(R.id.txt_Name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_Name;
                // The whole record is sent, so the handler can open or look up its details.
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });
    }


}
