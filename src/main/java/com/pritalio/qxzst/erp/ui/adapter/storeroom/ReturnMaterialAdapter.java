/*
 * Builds rows of issued material that can be returned, showing the part, the returnable remainder,
 * the picker, the time and the chosen location. Location clicks send a Message to the inherited
 * mHandler, with what set to R.id.txt_location's id and obj set to the item. An EditText takes the
 * return quantity, checks it against the remainder and writes it into the item's returnNumsN. A
 * tag image marks rows with a valid amount. Because EditTexts are recycled, each bind swaps in a
 * new TextWatcher and stores it on the view so the next bind can remove it.
 */
package com.pritalio.qxzst.erp.ui.adapter.storeroom;

import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.storeroom.ChangeMaterialResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.DateUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;

public class ReturnMaterialAdapter extends BaseAdapter<ChangeMaterialResult> {


    public ReturnMaterialAdapter() {
        super(R.layout.return_material_item, new ArrayList<ChangeMaterialResult>());
    }


    @Override
    protected void convert(BaseViewHolder holder, final ChangeMaterialResult data) {
        //初始化控件
        final TextView txt_library = holder.getView(R.id.txt_library);
        final EditText edt_amount = holder.getView(R.id.edt_amount);
        final ImageView img_return_tag = holder.getView(R.id.img_return_tag);

        //赋值
        holder.setText(R.id.txt_parts_odd, data.getPartName() + "-" + data.getPartCode());
        // Returnable remainder is out minus changed minus already returned, so 10 out, 2 changed
        // and 3 returned shows 5.
        holder.setText(R.id.txt_outAmount, "" + (data.getOutNums() - data.getChangeNums() - data.getReturnNums()));
        holder.setText(R.id.txt_picking, data.getPickingName());
        holder.setText(R.id.txt_time, DateUtil.getDateTime(data.getOutTime(), "MM-dd HH:mm"));

        String libraryStr = "";

        //已选择库位后，不允许再次点击库位控件
        if (!TextUtils.isEmpty(data.getWarehouseName())) {
            txt_library.setClickable(false);
            if (data.getShelfLayer() != null) {
                libraryStr = data.getWarehouseName() + "-" + data.getShelfNo() + "-" + data.getShelfLayer();
            } else {
                libraryStr = data.getWarehouseName() + "-" + data.getShelfNo();
            }
        } else {
            txt_library.setClickable(true);
            txt_library.setHint("点击选择库位");
        }
        // libraryStr stays empty when no warehouse is set, which clears recycled text so the hint
        // shows.
        txt_library.setText(libraryStr);

        //点击选择库位
        txt_library.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.txt_library;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });

        //输入退料数量
        edt_amount.setTag(data);
        edt_amount.clearFocus();
        // The previous watcher, kept under the R.id.edt_amount tag key, is removed first;
        // otherwise a recycled EditText would collect watchers that write into items of rows it
        // showed before.
        edt_amount.removeTextChangedListener((TextWatcher) edt_amount.getTag(R.id.edt_amount));
        TextWatcher amountWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ChangeMaterialResult item = (ChangeMaterialResult) edt_amount.getTag();
                String amountStr = s.toString();
                // An empty field counts as 0, which stores 0.0 and hides the tag image.
                if (TextUtils.isEmpty(amountStr)) {
                    amountStr = "0";
                }
                // A lone minus sign is treated as unfinished input and stores 0.0.
                if (!"-".equals(amountStr)) {
                    double returnNum;
                    try {
                        returnNum = Double.parseDouble(amountStr);
                    } catch (NumberFormatException e) {
                        // Text that does not parse as a number is treated as 0.
                        returnNum = 0;
                    }
                    // The remainder is recomputed from the item on each keystroke.
                    double remainNum = item.getOutNums() - item.getChangeNums() - item.getReturnNums();
                    // Only 0 < n ≤ remaining quantity is stored. For example, with 5 remaining, typing 6 stores
                    // 0 and shows a toast, and negatives store 0.
                    if (returnNum <= remainNum && returnNum > 0) {
                        item.setReturnNumsN(returnNum);
                        img_return_tag.setVisibility(View.VISIBLE);
                    } else if (returnNum > remainNum) {
                        item.setReturnNumsN(0.0);
                        img_return_tag.setVisibility(View.GONE);
                        // The toast shows the limit, for example "5.0" when 5 remain.
                        ToastUtil.showShort("退料数不能大于" + remainNum);
                    } else {
                        item.setReturnNumsN(0.0);
                        img_return_tag.setVisibility(View.GONE);
                    }
                } else {
                    item.setReturnNumsN(0.0);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is attached before the setText below, so restoring the text runs
        // onTextChanged again and rechecks the stored amount.
        edt_amount.addTextChangedListener(amountWatcher);
        edt_amount.setTag(R.id.edt_amount, amountWatcher);

        // The field is refilled from the item's stored amount, so 2.0 shows as "2.0", and a
        // recycled row never shows another row's input.
        if (data.getReturnNumsN() > 0) {
            edt_amount.setText("" + data.getReturnNumsN());
            img_return_tag.setVisibility(View.VISIBLE);

        } else {
            edt_amount.setText("");
            img_return_tag.setVisibility(View.GONE);
        }

    }

}
