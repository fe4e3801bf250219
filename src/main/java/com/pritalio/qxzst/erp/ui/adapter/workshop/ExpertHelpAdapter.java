/*
 * Renders expert rows with an avatar, name, job, work address, recommendation index and a phone
 * consultation line. The avatar URL is built by prefixing HttpServerConfigTmp.QXGS_MAIN to the
 * expert's head path. Tapping the phone button posts a Message to mHandler with what set to
 * R.id.takePhoneButton and obj set to the expert.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.HttpServerConfigTmp;
import com.pritalio.qxzst.erp.model.workshop.ExpertBasic;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

/**
 * 专家帮助列表适配
 */

public class ExpertHelpAdapter extends BaseAdapter<ExpertBasic> {

        public ExpertHelpAdapter() {
            super(R.layout.workshop_repair_expert_help,new ArrayList<ExpertBasic>());
        }

        @Override
        protected void convert(BaseViewHolder holder, final ExpertBasic item) {

            //装载头像
            ViewUtil.showImg((ImageView) holder.getView(R.id.head_img), HttpServerConfigTmp.QXGS_MAIN+item.getHeadurl());
            holder.setText(R.id.expertName,item.getName());
            holder.setText(R.id.jobValue,item.getJob());
            holder.setText(R.id.company,item.getWorkAddr());
            // Concatenating with an empty string turns the numeric index into text for setText.
            holder.setText(R.id.recommondValue,""+item.getCommendInx());
            holder.setText(R.id.priceValue, getPriceText(item));

            holder.getView(R.id.takePhoneButton).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Message message = Message.obtain();
                    message.what=R.id.takePhoneButton;
                    message.obj = item;
                    mHandler.sendMessage(message);
                }
            });
        }


        private String getPriceText(ExpertBasic item) {
            StringBuilder builder = new StringBuilder();
            builder.append("电话咨询:").append("\u00A5").append(" ").append(item.getPrice()).append(" ")
                    .append("最长通话:").append(item.getAirtime()).append("分钟");

            return builder.toString();
        }
    }
