/*
 * Lists EPC parts, each with a numbered caption of part name, original part number and diagram
 * reference, plus an optional image. Tapping the image posts a Message to the inherited mHandler
 * with what set to R.id.img_ask and obj set to the bound PartInfo. The receiver decides what
 * happens next.
 */
package com.pritalio.qxzst.erp.ui.adapter.tool;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.PartInfo;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * EPC列表适配
 */

public class T3EPCStructureAdapter extends CommonAdapter<PartInfo> {

        @Override
        protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
            // Inflated from the application context with no parent view, so the row's root layout
            // params are not applied against the list.
            return new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_epc_structure_item, null));
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int pos, final PartInfo data) {
            // Numbering uses pos + 1, so the first row reads "1、" followed by the name, the code
            // and the diagram number.
            holder.setText(R.id.txt_msg,(pos+1)+"、"+data.getPartName()+"—原厂编码:"+data.getPartNumber()+"-图号:"+data.getPartNumberIndexRef());
            // An empty or null path skips loading, and the image view is cleared.
            if(!TextUtils.isEmpty(data.getImgPath())){
                ViewUtil.showImg((ImageView) holder.getView(R.id.img_ask),data.getImgPath());
            }else{
                ((ImageView) holder.getView(R.id.img_ask)).setImageDrawable(null);
            }

            // The listener is replaced on every bind, so a recycled view always reports the part
            // it currently shows.
            holder.getView(R.id.img_ask).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Message msg = Message.obtain();
                    msg.what = R.id.img_ask;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                }
            });
        }
    }
