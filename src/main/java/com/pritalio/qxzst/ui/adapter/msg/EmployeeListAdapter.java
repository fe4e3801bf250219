/*
 * Each SpEmpInfoResult becomes a row from activity_select_employee_item that shows name,
 * department and an avatar. The avatar is either the server image or a two-character text badge.
 * The handler is stored through setHandler before setData, and the row's click listener reads it
 * as mHandler from the base class at the moment of the tap.
 */
package com.pritalio.qxzst.ui.adapter.msg;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

/**
 * Colleagues to chat with. Tapping a row sends what=R.id.txt_name, obj=the employee to the handler.
 */
public class EmployeeListAdapter extends CommonAdapter<SpEmpInfoResult> {

    public EmployeeListAdapter(List<SpEmpInfoResult> employees, Handler handler) {
        setHandler(handler);
        setData(employees);
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.activity_select_employee_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int pos, final SpEmpInfoResult data) {
        holder.setText(R.id.txt_name, data.getEmpName());
        holder.setText(R.id.txt_dept, data.getDeptName());
        TextView avatarText = holder.getView(R.id.txt_avatar);
        AllRoundImageView avatarImg = holder.getView(R.id.img_avatar);
        // Exactly one of the two avatar views is visible after each bind. This matters because a
        // recycled row keeps the visibility it had for the employee shown before.
        if (!TextUtils.isEmpty(data.getAvatarId())) {
            ViewUtil.showImgFromServer(avatarImg, data.getAvatarId());
            avatarText.setVisibility(View.GONE);
            avatarImg.setVisibility(View.VISIBLE);
        } else {
            avatarText.setVisibility(View.VISIBLE);
            avatarImg.setVisibility(View.GONE);
            String name = data.getEmpName() == null ? "" : data.getEmpName();
            // The badge keeps the last two characters: "王小明" shows "小明". A one- or two-character
            // name is shown whole, and a null name gives an empty badge.
            avatarText.setText(name.length() > 2 ? name.substring(name.length() - 2) : name);
        }
        // The listener is set again on every bind, so the message carries the employee now shown
        // in that row, not one from an earlier bind.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no handler the tap does nothing. Message.obtain takes a message from the
                // shared pool rather than allocating a new one.
                if (mHandler != null) {
                    Message message = Message.obtain();
                    message.what = R.id.txt_name;
                    message.obj = data;
                    mHandler.sendMessage(message);
                }
            }
        });
    }
}
