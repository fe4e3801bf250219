/*
 * Base screen without a toolbar. On creation it inflates the subclass layout, binds views with
 * ButterKnife and then calls init, and on destroy it releases that binding. It routes image
 * picking through the inherited TakePhoto helper and offers a two-option album/camera dialog. The
 * images of each successful take go to doTakePhoto for subclasses to handle.
 */
package com.pritalio.qxzst.erp.ui.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;

//没有头部工具栏的Activity
public abstract  class CustomNoToolBarActivity extends BaseActivity {

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it. init runs last so that subclasses see bound fields.
        setContentView(setLayoutId());
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    /**
     * 加载布局--必须实现
     * @return 布局资源id
     */
    public abstract int setLayoutId();
    /**
     * 初始化
     */
    public abstract void init();


    public void onPickFromDocuments(){
        getTakePhoto().onPickFromDocuments();
    }

    public void onPickFromGallery(){
        getTakePhoto().onPickFromGallery();
    }

    /**
     * 拍照获取图片
     */
    public void onPickFromCapture() {
        // The photo is written to the File returned by FileUtil.getFileUrl, wrapped as a file Uri
        // for TakePhoto.
        Uri photoUri = Uri.fromFile((FileUtil.getFileUrl()));
        getTakePhoto().onPickFromCapture(photoUri);
    }

    public void onPickMultiple(int limit){
        getTakePhoto().onPickMultiple(limit);
    }

    /**
     * 获取一张或多张图片
     * @param limit 最多选择的图片数量
     */
    public void onPickFromGalleryCapture(final int limit) {
        T3DialogUtil.buildButtonArrayDialog(this, Arrays.asList("相册", "拍照"), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 picks up to limit images and position 1 takes a photo; any other
                // position does nothing.
                if (position == 0) {
                    onPickMultiple(limit);
                } else if (position == 1) {
                    onPickFromCapture();
                }
            }
        });
    }

    /**
     * 获取一张图片
     */
    public void onPickFromGalleryCapture() {
        T3DialogUtil.buildButtonArrayDialog(this, Arrays.asList("相册", "拍照"), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same mapping as the multi-image version, except that position 0 picks a single
                // image from the gallery.
                if (position == 0) {
                    onPickFromGallery();
                } else if (position == 1) {
                    onPickFromCapture();
                }
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The base implementation runs first. The image list then goes to doTakePhoto, which does
        // nothing unless a subclass overrides it.
        doTakePhoto(result.getImages());
    }

    /**
     *处理take photo图片
     * @param images TakePhoto图片数组
     */
    public void doTakePhoto(ArrayList<TImage> images){

    }
    //跳转页面
    public void startToActivity(Class activity){
        // The intent names only the target class, so the started screen receives no extras.
        final Intent intent=new Intent();
        intent.setClass(this, activity);
        startActivity(intent);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in onCreate; bound view fields must not be used after this.
        mUnbinder.unbind();
    }
}
