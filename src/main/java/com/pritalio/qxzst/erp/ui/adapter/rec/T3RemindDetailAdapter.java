/*
 * Binds reminder records into rows with a check image that shows whether the record is in the
 * selection list it was given. Taps on the name, the deal button and the check image post a
 * Message to the inherited mHandler, with what set to the id of the tapped view and obj set to the
 * record. This adapter never changes the selection; the list is held by reference, so the caller
 * updates it and refreshes the rows.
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
public class T3RemindDetailAdapter extends BaseAdapter<RemindRecordResult>{

    /**
     * Owned by the caller; contains() relies on RemindRecordResult.equals to match records.
     */
    private List<RemindRecordResult> mSelectData;

    public T3RemindDetailAdapter(List<RemindRecordResult> mData, List<RemindRecordResult> mSelectData) {
        super(R.layout.t3_remind_detail_item, mData);
        this.mSelectData = mSelectData;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RemindRecordResult data) {
        // A missing record time leaves the date empty, so the title ends in two spaces.
        String time = "";
        if (data.getRecordTime() !=null){
            time = DateUtil.getDateTime(data.getRecordTime(), "yyyy.MM.dd");
        }
        holder.setText(R.id.txt_alertName,data.getRemaindTypeContent()+"  "+time);
        holder.setText(R.id.txt_Name,data.getOwnerName());
        holder.setText(R.id.txt_plateNo,data.getPlateNo());
        // A null reminder text is shown as "无".
        holder.setText(R.id.txt_alertMsg,data.getRemaindContent()==null?"无":data.getRemaindContent());
        holder.setText(R.id.txt_NameType,data.getStewardName()==null?"客户经理：无":"客户经理："+data.getStewardName());

        ViewUtil.showCarBrandImg((ImageView) holder.getView(R.id.img_CarImg),data.getBrandId());

        ImageView img_select=(ImageView) holder.getView(R.id.img_select);
        // The check image is set on every bind, so a recycled row never keeps the state of the
        // record it showed before.
        if (mSelectData.contains(data)){
            ViewUtil.showImg(img_select,R.drawable.t3_checked);
        }else {
            ViewUtil.showImg(img_select,R.drawable.t3_check);
        }
        // Each bind creates new ViewClick instances, so every tap sends the record currently bound
        // to that row.
        holder.getView(R.id.txt_Name).setOnClickListener(new ViewClick(data));
        holder.getView(R.id.txt_deal).setOnClickListener(new ViewClick(data));
        img_select.setOnClickListener(new ViewClick(data));
    }
    //点击事件监听
    class ViewClick implements View.OnClickListener {
        RemindRecordResult data;

        public ViewClick(RemindRecordResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View view) {
            Message msg = Message.obtain();
            // Only these three views get a ViewClick, so every tap maps to one of these ids.
            switch (view.getId()) {
                case R.id.txt_Name:
                    msg.what = R.id.txt_Name;
                    break;
                case R.id.img_select:
                    msg.what = R.id.img_select;
                    break;
                case R.id.txt_deal:
                    msg.what = R.id.txt_deal;
                    break;
            }
            msg.obj = data;
            mHandler.sendMessage(msg);
        }
    }


}
