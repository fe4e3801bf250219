/*
 * Collects a written reason and photos for an internal rework and sends them to the host through a
 * Handler. The photo list and reason text are restored from the ErpMap cache when the view is
 * built. Tapping a photo opens a pager at that picture, and the add button asks the host for a new
 * photo, which updateImg then appends. Confirm requires non-empty text and writes the rework
 * level, the reason and the photo list onto the cached SpOrderItemOperateParam before sending it
 * as a rightButton message.
 */
package com.pritalio.qxzst.erp.ui.dialog.workshop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.workshop.param.SpOrderItemOperateParam;
import com.pritalio.qxzst.erp.ui.adapter.common.SingleImgAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.ui.dialog.common.ScreenViewPagerDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 内部返修 原因弹框
 */
public class ReWorkReasonDialog extends ScreenHeadDialog {
    @BindView(R.id.addDisText)
    EditText addDisText;
    @BindView(R.id.photoList)
    GridView gridView;
    @BindView(R.id.ib_add)
    ImageButton ib_add;

    /**
     * Shared with the grid adapter and later attached to the param on confirm.
     */
    private List<String> imgList;
    SingleImgAdapter imgAdapter;
    private Context mContext;
    /**
     * Used both as the title index into backRepairArray and, plus one, as the rework level on
     * confirm.
     */
    private int rework;

    public ReWorkReasonDialog(Context context, int rework, Handler handler) {
        super(context);
        this.mContext = context;
        this.mHandler = handler;
        this.rework = rework;

    }

    @Override
    protected View onNewCreateView(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.workshop_check_repair_rework_dialog, null);
        ButterKnife.bind(this, rootView);
        // The cached list is reused so earlier photos reappear; a missing entry starts an empty
        // list.
        imgList = (List<String>) ErpMap.getValue("imgList");
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        imgAdapter = new SingleImgAdapter(imgList, MobileUtil.getScreenWidth() / 3);
        imgAdapter.setDelete(true);
        gridView.setAdapter(imgAdapter);
        gridView.setOnItemClickListener(photoListener);

        String[] title = ResourceUtils.getArray(R.array.backRepairArray);
        // An index outside backRepairArray's range throws here.
        middleTitle.setText(title[rework]);
        String adddis = (String) ErpMap.getValue("addDisText");
        addDisText.setText(adddis);
        return rootView;
    }

    /**
     * 照片list绑定 监听
     */
    private AdapterView.OnItemClickListener photoListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The pager opens at the tapped picture; nothing refreshes the grid afterwards.
            ScreenViewPagerDialog screenViewPagerDialog = new ScreenViewPagerDialog(mContext, imgList, position);
            screenViewPagerDialog.show();
        }
    };

    @Override
    protected void clickRight() {

        // Read without a null check before use, so the cache must hold this param when confirm is
        // pressed.
        SpOrderItemOperateParam param = (SpOrderItemOperateParam) ErpMap.getValue("spOrderItemOperateParam", false);

        if (!TextUtils.isEmpty(addDisText.getText().toString())) {
            // The level stored is one above the title index, e.g. rework 0 gives inRework 1.
            param.setInRework(rework + 1);
            param.setInReworkReason(addDisText.getText().toString());
            Message message = Message.obtain();
            // The param receives the list the grid shows, photos added through updateImg included.
            param.setBackRepairimgs(imgList);
            message.what = R.id.rightButton;
            message.obj = param;
            mHandler.sendMessage(message);
            dismiss();
        } else {
            // An empty reason keeps the dialog open.
            ToastUtil.showLong("请输入内容");
        }
    }


    /**
     * 更新预览图
     *
     * @param picPath
     */
    public void updateImg(String picPath) {
        // Must run after onNewCreateView, which creates imgList and imgAdapter.
        imgList.add(picPath);
        imgAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ib_add)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_add:
                //图片添加
                mHandler.sendEmptyMessage(R.id.photoList);
                break;
        }
    }

}
