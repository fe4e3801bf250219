/*
 * Signature preview under a ScreenHeadDialog header, shown either from a server image path in
 * view-only mode or from a local bitmap that can be submitted. The left button returns null and
 * the right button returns the bitmap through callBack, and both then dismiss.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;

/**
 * 电子签名预览弹出框
 *
 */
public class T3PreviewDialog extends ScreenHeadDialog {
    @BindView(R.id.photoView)
    PhotoView mPhotoView;

    private Bitmap lastBmp;
    private String imgPath;
    private PhotoViewAttacher mAttacher;

    public T3PreviewDialog(Context context, Bitmap lastBmp) {
        super(context);
        this.lastBmp = lastBmp;
    }

    public T3PreviewDialog(Context context, String imgPath) {
        super(context);
        this.imgPath = imgPath;
    }

    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.t3_dlg_preview, null);
        ButterKnife.bind(this, view);
        middleTitle.setText("签名预览");
        rightButton.setText("提交");
        // Each constructor sets only one of imgPath and lastBmp, so one branch runs: path mode
        // hides submit, bitmap mode shows it.
        if (imgPath != null) {
            ViewUtil.showImgFromServer(mPhotoView, imgPath);
            rightButton.setVisibility(View.GONE);
        }
        if (lastBmp != null) {
            mPhotoView.setImageBitmap(lastBmp);
            rightButton.setVisibility(View.VISIBLE);
        }
        // The attacher is built after the image is set and kept in mAttacher.
        mAttacher = new PhotoViewAttacher(mPhotoView);
        return view;
    }

    @Override
    protected void clickLeft() {
        super.clickLeft();
        if (callBack != null) {
            // Null tells the caller the preview was left without submitting.
            callBack.callBack(null);
        }
        dismiss();
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        if (callBack != null) {
            callBack.callBack(lastBmp);
        }
        dismiss();
    }
}
