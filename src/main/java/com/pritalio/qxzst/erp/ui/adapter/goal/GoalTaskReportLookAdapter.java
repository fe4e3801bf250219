/*
 * Shows each report of an achieved goal with its value, reason, remark and a certificate image
 * that ViewUtil.showImgFromServer loads from the report's image address. When that address is not
 * null, tapping the image builds full picture URLs with FileServerPathService from
 * HttpServerConfig.load_img. Those URLs then open in a ScreenViewPagerDialog over mContext.
 */
package com.pritalio.qxzst.erp.ui.adapter.goal;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.goal.SpTaskReportResult;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.ScreenViewPagerDialog;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：达成目标中，查看列表
 */
public class GoalTaskReportLookAdapter extends BaseAdapter<SpTaskReportResult> {

    public GoalTaskReportLookAdapter() {
        super(R.layout.goal_task_report_item, new ArrayList<SpTaskReportResult>());
    }
    @Override
    protected void convert(BaseViewHolder holder, final SpTaskReportResult data) {
        holder.setText(R.id.txt_goalValue, "目标值："+ data.getReportComplete().doubleValue());//目标值
        holder.setText(R.id.edt_reason, data.getReason());//目标达成原因
        holder.setText(R.id.edt_remark, data.getRemark());//目标达成备注
        //可弹窗大图浏览
        final ImageView img_CertPhoto = holder.getView(R.id.img_CertPhoto);
        ViewUtil.showImgFromServer(img_CertPhoto, data.getImgAddr());

        img_CertPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(data.getImgAddr() != null){
                    // The address holds comma-separated picture entries, and pics is used here
                    // only to count them.
                    String[] pics = data.getImgAddr().split(",");
                    //展示大图浏览
                    HttpServerConfig httpServerConfig = new HttpServerConfig();
                    FileServerPathService service = new FileServerPathService();
                    List<String> picsList = service.getUrl(httpServerConfig.load_img, data.getImgAddr());

                    // The third argument is pics.length - 1, the index of the last entry; for an
                    // address "a,b,c" it is 2.
                    ScreenViewPagerDialog dlg = new ScreenViewPagerDialog(mContext, picsList, pics.length - 1);
                    if (dlg.isShowing()) {
                        dlg.dismiss();
                    } else {
                        dlg.show();
                    }
                }

            }
        });

    }

}
