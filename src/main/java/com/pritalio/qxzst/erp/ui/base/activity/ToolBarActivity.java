/*
 * Base screen that wraps the subclass layout in a custom toolbar built by ToolBarHelper and
 * installs that toolbar as the support action bar. Taps on the toolbar's left image, middle text
 * and right text are forwarded to overridable hooks. Creation runs in this order: layout with
 * toolbar setup, ButterKnife binding, then init; destroy releases the binding. It carries the same
 * TakePhoto image-picking helpers as the toolbar-less base, and the up/home menu item closes the
 * screen.
 */
package com.pritalio.qxzst.erp.ui.base.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.pritalio.qxzst.erp.help.ToolBarHelper;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.util.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class ToolBarActivity extends BaseActivity {


    /**
     * Created in setContentView. Every toolbar getter and setter below reads it, so none of them
     * may be called before the layout is set.
     */
    private ToolBarHelper mToolBarHelper;

    /**
     * Public so subclasses can customize the toolbar; it is assigned during setContentView.
     */
    public Toolbar mToolbar;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call goes through the overridden setContentView below. As a result, the toolbar
        // exists before ButterKnife.bind looks up views and before init runs.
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


    /**
     * The order matters here. The helper is built first, and its toolbar becomes the support
     * action bar. Only after that can onCreateCustomToolBar call getSupportActionBar and
     * setListener attach handlers to the helper's views.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        mToolBarHelper = new ToolBarHelper(this, layoutResID);
        mToolbar = mToolBarHelper.getToolBar();
        setContentView(mToolBarHelper.getContentView());
        setSupportActionBar(mToolbar);
        onCreateCustomToolBar(mToolbar);
        setListener();
    }

    /**
     * Each handler calls its hook at tap time, so a subclass override of onClickRight,
     * onClickMiddle or onClickLeftImage takes effect without registering anything again.
     */
    protected void setListener(){
        mToolBarHelper.getRightText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickRight();
            }
        });
        mToolBarHelper.getMiddleText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMiddle();
            }
        });
        mToolBarHelper.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLeftImage();
            }
        });
    }

    /**
     * 创建自定义ToolBar的其他的东西
     */
    public void onCreateCustomToolBar(Toolbar toolbar) {
        // Zero relative insets let the custom views reach both toolbar edges. Hiding the action
        // bar title leaves the helper's middle text as the only visible title.
        toolbar.setContentInsetsRelative(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the home case reports the event as consumed; every other item takes
        // the superclass result.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    public void setMiddleTitle(String title){
        mToolBarHelper.setMiddleText(title);
    }

    public void setRightTitle(String title){
        mToolBarHelper.setRightText(title);
    }

    public TextView getRightView(){
        return mToolBarHelper.getRightText();
    }

    public void setLeftImage(int imgId){
        mToolBarHelper.setLeftImage(imgId);
    }

    public AppCompatImageView getLeftImage(){
        return mToolBarHelper.getLeftImage();
    }
    /**
     * 点击中间文字 子类具体实现
     */
    public void onClickMiddle(){

    }

    /**
     * 点击右侧文字 子类具体实现
     */
    public void onClickRight(){

    }

    /**
     * 点击左边图片
     */
    public void onClickLeftImage(){
        //主页
        rightIn(new ContainerMainFragment(), 1);
    }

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
        // The photo is written to the File returned by FileUtil.getFileUrl, passed to TakePhoto as
        // a file Uri.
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
                // position is ignored.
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
                // Position 0 opens the single-image gallery pick and position 1 the camera.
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
        // The base implementation runs before the images go to doTakePhoto, which is empty unless
        // overridden.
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
        final Intent intent=new Intent();
        // Only the target class is set, so no extras or flags are passed.
        intent.setClass(this, activity);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding made in onCreate; bound fields are invalid afterwards.
        mUnbinder.unbind();
    }
}
