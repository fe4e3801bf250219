/*
 * Binds each reminder to a card showing its date, owner, source date, manager, and shortened plate
 * and car-series text, plus a tag section that depends on the reminder type. A delete mode,
 * switched by setShowDelete, shows a selection image on each card and narrows the side margins.
 * The image shows the checked state when the item is in the list given to setSelectData. Taps on
 * the phone, delete and select views become Messages whose what field is the view id and whose obj
 * field is the item. These go to the base adapter's mHandler, which is left to handle them.
 */
package com.pritalio.qxzst.erp.ui.fragment.remind.adapter;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.remind.RemindTodayResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RemindTodayAdapter extends BaseAdapter<RemindTodayResult> {
    /**
     * Selection mode. While true, each row shows img_select and uses zero horizontal margins.
     */
    private boolean isShowDelete;
    /**
     * Decides which rows show the checked image. The check uses List.contains, so it relies on
     * RemindTodayResult's equals.
     */
    private List<RemindTodayResult> mSelectData = new ArrayList<>();

    private RemindTodayAdapter(List<RemindTodayResult> data) {
        super(R.layout.item_remind_today, data);
    }

    /**
     * Replaces the list reference without a redraw. The caller must trigger a rebind before the
     * check images change.
     */
    public void setSelectData(List<RemindTodayResult> selectData) {
        this.mSelectData = selectData;
    }

    /**
     * Redraws every row because both the image visibility and the margins depend on this flag.
     */
    public void setShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }


    public static RemindTodayAdapter create(List<RemindTodayResult> data) {
        return new RemindTodayAdapter(data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RemindTodayResult data) {
        // Both dates are formatted as yyyy-MM-dd. A null date shows "--".
        String time;
        if (data.getRemindTime() != null) {
            time = DateUtil.getDateTime(data.getRemindTime(), "yyyy-MM-dd");
        } else {
            time = "--";
        }
        String createTime;
        if (data.getCreateTime() != null) {
            createTime = DateUtil.getDateTime(data.getCreateTime(), "yyyy-MM-dd");
        } else {
            createTime = "--";
        }

        holder.setText(R.id.txt_time, time);
        holder.setText(R.id.txt_name, data.getOwnerName());
        holder.setText(R.id.txt_source, "来源于：" + createTime);
        // A null manager name shows "无" after the label instead of a name.
        holder.setText(R.id.txt_manager, data.getCarStewardName() == null ? "客户经理：无" : "客户经理：" + data.getCarStewardName());

        // Plate numbers and car series are comma-separated. With more than two entries only the
        // first two are kept, joined with a comma and followed by "..."; e.g. "A,B,C" becomes
        // "A,B...". Two or fewer entries are shown unchanged, commas included.
        String plateNoStr = "";
        String CarSysStr = "";
        if (!TextUtils.isEmpty(data.getPlateNo())) {
            String[] splitPlateNo = data.getPlateNo().split(",");
            if (splitPlateNo.length > 2) {
                plateNoStr = splitPlateNo[0] + "," + splitPlateNo[1] + "...";
            } else {
                plateNoStr = data.getPlateNo();
            }
        }
        if (!TextUtils.isEmpty(data.getCarSys())) {
            String[] splitCarSys = data.getCarSys().split(",");
            if (splitCarSys.length > 2) {
                CarSysStr = splitCarSys[0] + "," + splitCarSys[1] + "...";
            } else {
                CarSysStr = data.getCarSys();
            }
        }
        // Plate text and series text are joined by two spaces. If both are empty, the row shows
        // only those spaces.
        holder.setText(R.id.txt_plateNo, plateNoStr + "  " + CarSysStr);

        final AppCompatImageView img_select = holder.getView(R.id.img_select);
        // The image is reset on every bind in both branches, so a recycled row never keeps another
        // item's checked state.
        if (mSelectData.contains(data)) {
            ViewUtil.showImg(img_select, R.drawable.t4_ruku_duoxuan2);
        } else {
            ViewUtil.showImg(img_select, R.drawable.t4_ruku_duoxuan1);
        }

        // 删除
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margin values go to setMargins, which takes pixels. Normal mode uses 10 on the left and
        // right, and delete mode uses 0. Both modes use 8 on the top and bottom.
        if (isShowDelete) {
            img_select.setVisibility(View.VISIBLE);
            param.setMargins(0, 8, 0, 8);
        } else {
            img_select.setVisibility(View.GONE);
            param.setMargins(10, 8, 10, 8);
        }
        // New layout params are set on every bind, so a recycled card always matches the current
        // mode.
        holder.getConvertView().setLayoutParams(param);
        setRemindTypeData(holder, data);

        // Each bind attaches new listeners holding the current item. A recycled view therefore
        // reports the item it now shows, not the one it showed before.
        holder.getView(R.id.txt_phone).setOnClickListener(new ViewClick(data));
        holder.getView(R.id.txt_delete).setOnClickListener(new ViewClick(data));
        img_select.setOnClickListener(new ViewClick(data));
    }

    /**
     * 设置不同类型的提醒显示的不同数据
     *
     * @param holder
     * @param data
     */
    @SuppressLint("SetTextI18n")
    private void setRemindTypeData(BaseViewHolder holder, RemindTodayResult data) {
        LinearLayoutCompat lyt_tag = holder.getView(R.id.lyt_tag);

        AppCompatTextView txt_tag = holder.getView(R.id.txt_tag);
        AppCompatTextView txt_project = holder.getView(R.id.txt_project);
        AppCompatTextView txt_reason = holder.getView(R.id.txt_reason);

        // Project and reason lines are hidden on every bind because views are recycled. Only the
        // types that use them make them visible again. Unlisted types, such as 1, get no tag icon
        // and no background.
        txt_project.setVisibility(View.GONE);
        txt_reason.setVisibility(View.GONE);

        // The tag text always comes from the type name. The switch below only chooses the icon,
        // the background and the extra lines.
        txt_tag.setText(data.getRemindTypeName());
        // Type 0 and types 3 to 5 set only the icon and background. Type 2 adds the insurance
        // line. Type 6 adds a note. Types 7 to 9 add a project line and a reason line. Type 8
        // labels its reason as a lost-sale reason instead of a note.
        switch (data.getRemindType()) {
            case 0: //生日
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_birthday, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_blue));
                break;
            case 2: //保险
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_insurance, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_yellow));
                // contentId 1 is commercial insurance and 2 is compulsory insurance. A null or any
                // other value keeps the reason line visible and empty.
                txt_reason.setText("");
                // The null check comes before the comparisons because comparing a boxed null with
                // == 1 would throw during unboxing.
                if (data.getContentId() != null) {
                    if (data.getContentId() == 1) {
                        txt_reason.setText("商业险");
                    } else if (data.getContentId() == 2) {
                        txt_reason.setText("交强险");
                    }
                }

                break;
            case 3: //年检
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_yearlyinspection, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                break;
            case 4: //过期未提醒
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_expire, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                break;
            case 5: //余额不足
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_balance, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                break;
            case 6: //回访客户
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_backvisit, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_blue));
                txt_reason.setText("备注：" + data.getRemindReason());
                break;
            case 7: //跟踪线索
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_project, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                txt_project.setText("项目：" + data.getContent());
                txt_reason.setText("备注：" + data.getRemindReason());
                break;
            case 8: //跟踪未成交订单
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_project, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                txt_project.setText("项目：" + data.getContent());
                txt_reason.setText("失销原因：" + data.getRemindReason());
                break;
            case 9: //车况提醒
                txt_project.setVisibility(View.VISIBLE);
                txt_reason.setVisibility(View.VISIBLE);
                ViewUtil.showCompoundImg(txt_tag, R.drawable.tag_carcondition, 0);
                lyt_tag.setBackground(ResourceUtils.getDrawable(R.drawable.tag_red));
                txt_project.setText("项目：" + data.getContent());
                txt_reason.setText("备注：" + data.getRemindReason());
                break;
            default:
                // Clears any icon a recycled view may still hold from an earlier type.
                txt_tag.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                lyt_tag.setBackground(null);
                break;
        }
    }

    /**
     * Carries the item that was bound when the listener was made. The click handler turns the
     * tapped view's id into a Message for the adapter's handler.
     */
    class ViewClick implements View.OnClickListener {
        RemindTodayResult data;

        public ViewClick(RemindTodayResult data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            // Message.obtain takes a message from the shared pool instead of allocating a new one.
            final Message msg = Message.obtain();
            // An id that matches no case leaves what at 0. The message is still sent with the item
            // attached.
            switch (v.getId()) {
                case R.id.img_select:
                    msg.what = R.id.img_select;
                    break;
                case R.id.txt_phone:
                    msg.what = R.id.txt_phone;
                    break;
                case R.id.txt_delete:
                    msg.what = R.id.txt_delete;
                    break;
            }
            msg.obj = data;
            // Sending happens on the calling thread's click. The handler receiving it decides what
            // each id does.
            mHandler.sendMessage(msg);
        }
    }

}
