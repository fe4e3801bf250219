/*
 * Gives fragments without the system toolbar a fixed setup order: a subclass supplies the layout
 * id and init(), and onCreateView inflates the layout, binds ButterKnife views and then runs
 * init(). The toolbar home item leads to returnBack. Photo picking passes through getTakePhoto(),
 * and successful results arrive in the doTakePhoto hook. showVoiceDialog lists voice file paths in
 * a popup anchored under a view.
 */
package com.pritalio.qxzst.erp.ui.base.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.adapter.workshop.VoicePlayingAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 继承关系为 BaseFragment->ContainerFragment->CustomNoToolBarFragment
 *
 * BaseFragment  主要完成 onCreate、onAttach 等生命周期方法,以及页面跳转、网络请求等公共方法
 * ContainerFragment  负责切换子fragment
 * CustomNoToolBarFragment  不使用系统ToolBar的Fragment,由子类提供布局并完成初始化
 */

public abstract class CustomNoToolBarFragment extends ContainerFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that the system calls onOptionsItemSelected, where the home item is turned
        // into returnBack.
        setHasOptionsMenu(true);
    }
    public abstract int setLayoutId();
    public abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML layout params of the root view are not resolved
        // against container.
        View view = inflater.inflate(setLayoutId(), null);
        // Binding comes before init() so that subclass fields are set when init() runs; the
        // Unbinder is kept for BaseFragment.onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle = true;
        // The home item is always reported as handled, whatever returnBack does; other items go to
        // the default handling.
        if(item.getItemId() == android.R.id.home) {
            returnBack();
        }
        else {
            handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }

    public void onPickFromDocuments(){
        getTakePhoto().onPickFromDocuments();
    }

    public void onPickFromGallery(){
        getTakePhoto().onPickFromGallery();
    }

    public void onPickFromCapture(){
        // The capture target file comes from FileUtil.getFileUrl(), and TakePhoto writes the photo
        // to that file.
        Uri photoUri = Uri.fromFile(FileUtil.getFileUrl());
        getTakePhoto().onPickFromCapture(photoUri);
    }

    public void onPickMultiple(int compressNum){
        getTakePhoto().onPickMultiple(compressNum);
    }

    //提供选择是相册还是直接相机
    public void onPickFromGalleryCapture(final int compressNum){
        // List position matches the button order: 0 picks several images limited by compressNum, 1
        // opens the camera; any other position does nothing.
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), Arrays.asList( "相册","拍照"), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    onPickMultiple(compressNum);
                }else if(position==1){
                    onPickFromCapture();
                }
            }
        });
    }

    //提供选择是相册还是直接相机
    public void onPickFromGalleryCapture(){
        // Same dialog, but position 0 picks a single image from the gallery.
        T3DialogUtil.buildButtonArrayDialog(getHoldingActivity(), Arrays.asList( "相册","拍照"), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if(position==0){
                    onPickFromGallery();
               }else if(position==1){
                   onPickFromCapture();
               }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The image list from TakePhoto is passed to doTakePhoto, which is empty here and
        // overridden by subclasses.
        doTakePhoto(result.getImages());
    }

    public void doTakePhoto(ArrayList<TImage> images) {

    }

    /**
     * 声音播放
     */
    public void showVoiceDialog(final List<String> voicePathList, View anchor) {

        // A new popup and a new list are built on every call, each with its own adapter.
        final View contentView = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.t3_common_recyclerview,null);

        handleVoice(contentView, voicePathList);

        CustomPopupWindow mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(getActivity()).
                setView(contentView).
                size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top).
                setOutsideTouchable(true).
                create();


        if (!mCustomPopupWindow.isShowing()) {
            // Shown as a full-width drop-down under anchor.
            mCustomPopupWindow.showAsDropDown(anchor);
        }
    }


    private void handleVoice(View contentView, List<String> voicePathList) {

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // LinearLayoutManager is vertical by default, so the voice paths are listed top to bottom
        // in the given order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        VoicePlayingAdapter adapter = new VoicePlayingAdapter();
        recyclerView.setAdapter(adapter);
        //数据初始化
        adapter.setNewData(voicePathList);

    }


}
