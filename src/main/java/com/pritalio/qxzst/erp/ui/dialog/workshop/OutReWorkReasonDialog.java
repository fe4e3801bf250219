/*
 * Collects a written reason and photos for a rework and sends them to the host through a Handler.
 * The photo list and the reason text are restored from the ErpMap cache when the view is built,
 * and the list is shared with the grid adapter and the slider dialog. The add button sends a
 * photoList message to the host, and updateImg appends a path and refreshes the grid. Confirm
 * requires a non-empty reason, marks every item in the cached SpOrderItemAddListParam as
 * out-rework with that reason, stores the photo list back in ErpMap, and sends the param to the
 * handler as a rightButton message.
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
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddListParam;
import com.pritalio.qxzst.erp.model.rec.param.SpOrderItemAddParam;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.adapter.common.SingleImgAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.MobileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价返修 原因弹框
 */
public class OutReWorkReasonDialog extends ScreenHeadDialog {
    @BindView(R.id.addDisText)
    EditText addDisText;
    @BindView(R.id.photoList)
    GridView gridView;
    @BindView(R.id.ib_add)
    ImageButton ib_add;

    /**
     * One list instance is shared by the adapter, the slider dialog and ErpMap, so changes made
     * through any of them show in the grid.
     */
    private List<String> imgList;
    SingleImgAdapter imgAdapter;
    private Context mContext;
    /**
     * Index into backRepairArray used for the title; it must be within that array's range.
     */
    private int rework;

    public OutReWorkReasonDialog(Context context, int rework, Handler handler) {
        super(context);
        this.mContext = context;
        this.mHandler = handler;
        this.rework = rework;

    }

    @Override
    protected View onNewCreateView(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.workshop_check_repair_rework_dialog, null);
        ButterKnife.bind(this, rootView);
        // Reusing the cached list keeps the photos across openings of the dialog.
        imgList = (List<String>) ErpMap.getValue("imgList");
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        // Each grid cell is a third of the screen width.
        imgAdapter = new SingleImgAdapter(imgList, MobileUtil.getScreenWidth() / 3);
        imgAdapter.setDelete(true);//显示图片的删除按钮
        gridView.setAdapter(imgAdapter);
        gridView.setOnItemClickListener(photoListener);

        String[] title = ResourceUtils.getArray(R.array.backRepairArray);
        middleTitle.setText(title[rework]);
        // Restores the cached reason text; a null value leaves the field empty.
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
            // The slider receives the same list, and its callback refreshes the grid so any change
            // it reports shows at once.
            ImageSliderDialog dlg = new ImageSliderDialog(mContext, imgList, new CallBackInterface() {
                @Override
                public Object callBack(Object data) {
                    imgAdapter.notifyDataSetChanged();
                    return null;
                }
            });
            dlg.show();
        }
    };

    /**
     * 更新预览图
     *
     * @param picPath
     */
    public void updateImg(String picPath) {
        // Must run after onNewCreateView, since imgList and imgAdapter are created there.
        imgList.add(picPath);
        imgAdapter.notifyDataSetChanged();
    }


    @Override
    protected void clickRight() {

        // Used without a null check once the reason is non-empty, so the cache must hold this
        // param before confirm.
        SpOrderItemAddListParam param = (SpOrderItemAddListParam) ErpMap.getValue("spOrderItemAddListParam", false);

        if (!TextUtils.isEmpty(addDisText.getText().toString())) {
            //返修信息
            if (param.getListParam() != null && param.getListParam().size() > 0) {
                for (SpOrderItemAddParam item : param.getListParam()) {
                    item.setOutRework(1);
                    item.setOutReworkReason(addDisText.getText().toString());
                }
            }
            // Only the photo list is written back to the cache here, not the reason text.
            ErpMap.putValue("imgList", imgList);
            Message message = Message.obtain();
            // The what code tells the host handler that this is the confirm action.
            message.what = R.id.rightButton;
            message.obj = param;
            mHandler.sendMessage(message);
            dismiss();
        } else {
            ToastUtil.showShort("请输入返修说明");
        }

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
