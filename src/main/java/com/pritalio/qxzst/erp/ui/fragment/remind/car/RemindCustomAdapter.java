/*
 * Binds each custom-reminder record to a list row. The row shows the remind and creation dates,
 * the owner and the account manager, shortened plate and car-series lists, and a tag whose icon,
 * colour and extra lines depend on the reminder type. Taps on the phone and delete views are not
 * acted on here. They are packed into a Message carrying the row's record and sent to the handler
 * held by the base adapter, which the owning screen supplies.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.car;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * Rows use item_remind_custom and start from an empty list. Records arrive later through the base
 * adapter's data methods.
 */
public class RemindCustomAdapter extends BaseAdapter<RemindTodayResult> {
    public RemindCustomAdapter() {
        super(R.layout.item_remind_custom, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, RemindTodayResult data) {
        // Both dates use the same pattern. A null date becomes the placeholder "--" instead of
        // reaching the formatter.
        String time;
        if(data.getRemindTime()!=null){
            time = DateUtil.getDateTime(data.getRemindTime(), "yyyy-MM-dd");
        }else{
            time="--";
        }
       String createTime;
        if(data.getCreateTime()!=null){
            createTime = DateUtil.getDateTime(data.getCreateTime(), "yyyy-MM-dd");
        }else {
            createTime="--";
        }

        holder.setText(R.id.txt_time,time);
        holder.setText(R.id.txt_name, data.getOwnerName());
        // The source label shows the creation date, so a missing creation time reads as the label
        // followed by "--".
        holder.setText(R.id.txt_source,"来源于："+createTime);
        // A null steward name shows a fixed fallback after the label, instead of the text "null"
        // that string concatenation would produce.
        holder.setText(R.id.txt_manager,data.getCarStewardName()==null?"客户经理：无":"客户经理："+data.getCarStewardName());
        // Both parts default to empty, so a blank field adds nothing before the two-space
        // separator below.
        String plateNoStr="";
        String CarSysStr="";
        // Plate numbers and car series arrive as comma-separated lists. With more than two
        // entries, only the first two are kept, with a comma between them, followed by "...".
        // With two or fewer, the raw string is shown with its commas.
        if(!TextUtils.isEmpty(data.getPlateNo())){
            String[] splitPlateNo = data.getPlateNo().split(",");
            if(splitPlateNo.length>2){
                 plateNoStr = splitPlateNo[0] + "," + splitPlateNo[1] + "...";
            }else{
                plateNoStr=data.getPlateNo();
            }
        }
        if(!TextUtils.isEmpty(data.getCarSys())){
            String[] splitCarSys = data.getCarSys().split(",");
            if( splitCarSys.length>2){
                CarSysStr = splitCarSys[0] + "," + splitCarSys[1] + "...";
            }else{
                CarSysStr=data.getCarSys();
            }
        }
        // Example: plate "A1,B2,C3" and series "S1" give "A1,B2...  S1". With both fields empty
        // the text is just the two spaces.
        holder.setText(R.id.txt_plateNo,plateNoStr+"  "+CarSysStr);
        //点击电话
        holder.getView(R.id.txt_phone).setOnClickListener(new ViewClick(data));
        //点击删除
        holder.getView(R.id.txt_delete).setOnClickListener(new ViewClick(data));
        //差别数据
        setRemindTypeData(holder,data);
    }

    /**
     * Rows are recycled, so each call first hides the project and reason lines, and each case
     * shows again only the lines it uses. The default case also clears the icon and background, so
     * a reused row does not keep the previous type's tag.
     */
    @SuppressLint("SetTextI18n")
    private void setRemindTypeData(BaseViewHolder holder, RemindTodayResult data) {
        LinearLayoutCompat lyt_tag = holder.getView(R.id.lyt_tag);
        AppCompatTextView txt_tag = holder.getView(R.id.txt_tag);
        AppCompatTextView txt_project = holder.getView(R.id.txt_project);
        AppCompatTextView txt_reason = holder.getView(R.id.txt_reason);
        txt_project.setVisibility(View.GONE);
        txt_reason.setVisibility(View.GONE);
        txt_tag.setText(data.getRemindTypeName());
        // Type 1 and any type not listed fall to the default, which shows only the type name with
        // no icon or coloured background.
        switch (data.getRemindType()){
            case 0:
                //生日
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_birthday, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_blue));
                break;
            case 2:
                //保险
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_insurance, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_yellow));
                // Only content ids 1 and 2 set text here. Any other id leaves the text empty.
                txt_reason.setText("");
                // contentId is checked for null before the == comparisons unbox it.
                if(data.getContentId()!=null){
                    if(data.getContentId()==1){
                        txt_reason.setText("商业险");
                    }else if(data.getContentId()==2){
                        txt_reason.setText("交强险");
                    }
                }
                break;
            case 3:
                //年检
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_yearlyinspection, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                break;
            case 4:
                //到期
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_expire, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                break;
            case 5:
                //结余
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_balance, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                break;
            case 6:
                //回访
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_backvisit, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_blue));
                txt_reason.setText("备注："+data.getRemindReason());
                break;
            case 7:
                //项目
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_project, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                txt_project.setText("项目："+data.getContent());
                txt_reason.setText("备注："+data.getRemindReason());
                break;
            case 8:
                //项目失销
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_project, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                txt_project.setText("项目："+data.getContent());
                txt_reason.setText("失销原因："+data.getRemindReason());
                break;
            case 9:
                //车况
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_carcondition, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                txt_project.setText("项目："+data.getContent());
                txt_reason.setText("备注："+data.getRemindReason());
                break;
            default:
                txt_tag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyt_tag.setBackground(null);
                break;
        }
    }


    /**
     * One listener type serves both views. It tells them apart by view id and copies that id into
     * what, so the receiver switches on the same ids. Each bind creates a new instance, which ties
     * the click to the record the row currently shows.
     */
    class ViewClick implements View.OnClickListener{
        RemindTodayResult data;
        public ViewClick(RemindTodayResult data) {
            this.data=data;
        }

        @Override
        public void onClick(View v) {
            // Message.obtain takes a pooled message. A view with any other id leaves what at 0,
            // while obj still carries the record.
            Message msg = Message.obtain();
            switch (v.getId()){
                case R.id.txt_delete:
                    msg.what=R.id.txt_delete;
                    break;
                case R.id.txt_phone:
                    msg.what=R.id.txt_phone;
                    break;
            }
            msg.obj=data;
            mHandler.sendMessage(msg);
        }
    }
}
