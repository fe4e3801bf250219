/*
 * Adds to PhotoFragment a view setup driven by a layout id, plus a second set of photo-picking
 * helpers that go through the TakePhoto library's getTakePhoto() rather than the inherited dialog
 * flows. Results arrive in takeSuccess and reach the doTakePhoto hook as a list of TImage.
 */
package com.pritalio.qxzst.erp.ui.base.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 目    的：带有打开相机、相册的基础碎片类，相机、相册使用此基类方法即可
 */

public abstract class TabFragment extends PhotoFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent and then bound with ButterKnife. init runs after
        // binding, so subclasses can use their bound views there.
        View view = inflater.inflate(setLayoutId(), null);
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }
    /**
     * 设置布局ID
     */
    public abstract int setLayoutId();

    /**
     * 界面初始化入口
     */
    public abstract void init();

    public void onPickFromDocuments() {
        getTakePhoto().onPickFromDocuments();
    }

    public void onPickFromGallery() {
        getTakePhoto().onPickFromGallery();
    }

    public void onPickFromCapture() {
        // Each capture gets a new file Uri from FileUtil as the camera's output target.
        Uri imageUri = Uri.fromFile(FileUtil.getFileUrl());
        getTakePhoto().onPickFromCapture(imageUri);
    }

    public void onPickMultiple(int limit) {
        getTakePhoto().onPickMultiple(limit);
    }

    public void onPickFromGalleryCapture(final int limit) {
        // Position 0 picks up to limit images; position 1 captures one photo.
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), Arrays.asList("相册", "拍照"), (parent, v, pos, id) -> {
            if (pos == 0) {
                onPickMultiple(limit);
            } else if (pos == 1) {
                onPickFromCapture();
            }
        });
    }

    public void onPickFromGalleryCapture() {
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), Arrays.asList("相册", "拍照"), (parent, v, pos, id) -> {
            if (pos == 0) {
                // Single-image variant: position 0 opens the gallery for one picture.
                onPickFromGallery();
            } else if (pos == 1) {
                onPickFromCapture();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The superclass handles the result first, then its images go to doTakePhoto.
        doTakePhoto(result.getImages());
    }

    /**
     * Empty hook for subclasses that need the picked or captured images.
     */
    public void doTakePhoto(ArrayList<TImage> images) {

    }
    public abstract boolean updateFragmentUI(Object obj);
}
