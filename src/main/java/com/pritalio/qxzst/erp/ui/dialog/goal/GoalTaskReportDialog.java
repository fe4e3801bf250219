/*
 * Shows a dialog where the user reports progress on a goal task: location, completed quantity,
 * reason, remark and photos. Saving copies the task's id, number, root id and quota from the
 * SptaskDetailRresult given to the constructor, adds the typed fields, and posts the result to
 * GOAL_REPORT. When that request succeeds, the dialog closes and the gallery's images are uploaded
 * to load_img under the report id returned in the response. The certificate button only passes its
 * view id to the registered callback; photos come into the gallery through updateImg.
 */
package com.pritalio.qxzst.erp.ui.dialog.goal;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.FileUploadParam;
import com.pritalio.qxzst.erp.model.goal.SpTaskReportAddParam;
import com.pritalio.qxzst.erp.model.goal.SptaskDetailRresult;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.adapter.GalleryAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenDialog;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoalTaskReportDialog extends ScreenDialog {
    /**
     * Horizontal gallery of attached photos with deletion enabled; its data, not imgList, is what
     * gets uploaded after a report succeeds.
     */
    private GalleryAdapter mAdapter;
    @BindView(R.id.edt_loc)
    EditText mEdtLoc;
    @BindView(R.id.edt_Num)
    EditText mEdtNum;
    @BindView(R.id.edt_reason)
    EditText mEdtReason;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Reused buffer handed to the adapter in updateImg; it never holds more than one path.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Kept for the upload call, which casts it to Activity, so the dialog must be created with an
     * Activity context.
     */
    private Context mContext;
    /**
     * Source of the task identifiers copied into every report; it is dereferenced without a check,
     * so it must be non-null before save is tapped.
     */
    private SptaskDetailRresult mResultReport;

    public GoalTaskReportDialog(Context context, SptaskDetailRresult resultReport) {
        super(context);
        mContext = context;
        mResultReport = resultReport;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_goal_task_report);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it uses the bound mRecyclerView.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager lm = new LinearLayoutManager(XDYApplication.getInstance());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(lm);
        mAdapter = new GalleryAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHasDel(true);
    }

    /**
     * 更新图片
     *
     * @param picPath
     */
    public void updateImg(String picPath) {
        // Each call clears the buffer and passes exactly one path to addData; whether the gallery
        // keeps earlier photos is decided by GalleryAdapter.addData.
        imgList.clear();
        imgList.add(picPath);
        mAdapter.addData(imgList);
    }

    @OnClick({R.id.img_close, R.id.txt_certificate, R.id.img_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.txt_certificate:
                // The dialog picks no file itself; it only forwards this view id to whoever set
                // the callback.
                if (callBack != null) {
                    callBack.callBack(R.id.txt_certificate);
                }
                break;
            case R.id.img_save:
                handleGoalReportParam();
                break;
        }
    }

    /**
     * @description 校验目标汇报参数并汇报
     */
    private void handleGoalReportParam() {
        SpTaskReportAddParam param = new SpTaskReportAddParam();
        param.setTaskId(mResultReport.getId());
        param.setTaskno(mResultReport.getTaskno());
        param.setRootId(mResultReport.getRootId());
        param.setQuota(mResultReport.getQuota());
        param.setAddress(mEdtLoc.getText().toString());
        String numS = mEdtNum.getText().toString();
        // Completed quantity is the only required field: an empty box shows a toast and returns
        // before anything is sent, while location, reason and remark may be empty. For input "12"
        // the report carries 12L.
        if (!TextUtils.isEmpty(numS)) {
            long num = Long.parseLong(numS);
            param.setReportComplete(num);
        } else {
            ToastUtil.showLong("请输入完成数量");
            return;
        }
        param.setReason(mEdtReason.getText().toString());
        param.setRemark(mEdtRemark.getText().toString());
        // The reply is handled in onReqSuccess, which matches on the GOAL_REPORT URL prefix; the
        // last argument is an empty map.
        addHttpReqLoad(AppHttpMethod.POST, HttpServerConfig.GOAL_REPORT, param, new HashMap());
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        // Dismisses on any successful request, before checking which URL answered.
        dismiss();
        if (whatUrl.startsWith(HttpServerConfig.GOAL_REPORT)) {
            ToastUtil.showLong("汇报成功");
            // The response is read as a map; String.valueOf turns a missing reportId into the text
            // "null" rather than throwing.
            String reportId = String.valueOf(((HashMap) response).get("reportId"));

            // 上传汇报附带的图片
            FileServerPathService service = new FileServerPathService();
            // Upload parameters are built from the gallery's current data and keyed by
            // "sp_task_report", "theme" and the new report id, so the images attach to this
            // report.
            List<FileUploadParam> files = service.getFileParam("sp_task_report", "theme", reportId, mAdapter.getData());
            AppHttpUtil.sendFile((Activity) mContext, HttpServerConfig.load_img, files, new HttpRequestInterface() {
                @Override
                public void onSuccess(String response) {
                    ToastUtil.showShort("图片上传成功");
                }

                @Override
                public boolean onFile(int code, String message, String response) {
                    // Upload failures get no handling here; returning false leaves them to
                    // AppHttpUtil.
                    return false;
                }
            });
        }

        return true;
    }

}
