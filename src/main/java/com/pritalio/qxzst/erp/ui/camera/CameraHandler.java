/*
 * Answers a web page's file request with a photo or a gallery image. The two static callback
 * fields mean only one request can wait at a time across all instances. beginCameraDialog launches
 * either choice on the fragment, and the image comes back in that fragment's onActivityResult. The
 * only path answered here is cancelling the dialog.
 */
package com.pritalio.qxzst.erp.ui.camera;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.tencent.smtt.sdk.ValueCallback;

/**
 * 网页选择文件时等待回传的回调：网页打开相机/相册时保存，取到图片后由页面回传并清空
 */
public class CameraHandler {

    /**
     * Single-file request of the web page (openFileChooser).
     */
    public static ValueCallback<Uri> uploadFile;

    /**
     * Multi-file request of the web page (onShowFileChooser).
     */
    public static ValueCallback<Uri[]> uploadFiles;

    /**
     * Launches the intents for result, so results go to this fragment's onActivityResult.
     */
    private final BaseFragment fragment;

    public CameraHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 选择拍照（结果码TAKE_PHOTO，照片Uri记在CameraImageBean）或相册（PICK_PHOTO），结果回到fragment的onActivityResult；
     * 取消时给等待的网页回传null
     */
    public void beginCameraDialog() {
        new AlertDialog.Builder(fragment.getContext())
                .setItems(new String[]{"拍照", "从相册选取"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // The authority must match the FileProvider declared for the app, or
                            // getUriForFile throws IllegalArgumentException.
                            Uri uri = FileProvider.getUriForFile(fragment.getContext(), "com.pritalio.qxzst.erp.fileprovider", FileUtil.getFileUrl());
                            // Stored before launch because, when EXTRA_OUTPUT is given, the camera
                            // result usually carries no Uri; the result handler reads it from
                            // here.
                            CameraImageBean.getInstance().setPath(uri);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            // Lets the camera app write the photo to the content Uri.
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            fragment.startActivityForResult(intent, RequestCodes.TAKE_PHOTO);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            fragment.startActivityForResult(intent, RequestCodes.PICK_PHOTO);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // A waiting request is answered with null so the page's chooser is closed;
                        // each field is cleared afterwards so it is answered only once.
                        if (uploadFile != null) {
                            uploadFile.onReceiveValue(null);
                            uploadFile = null;
                        }
                        if (uploadFiles != null) {
                            uploadFiles.onReceiveValue(null);
                            uploadFiles = null;
                        }
                    }
                })
                .show();
    }
}
