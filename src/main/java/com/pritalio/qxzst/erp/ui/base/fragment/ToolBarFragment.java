/*
 * Builds a page whose content sits under a custom toolbar. ToolBarHelper wraps the subclass
 * layout, its toolbar becomes the activity's support action bar, and the left image, middle title
 * and right text each call an overridable click hook. The class also repeats the TakePhoto-based
 * picking helpers and offers a popup list of voice clips anchored under the title. The title
 * setters and getters all go through mToolBarHelper, so they work only after onCreateView has
 * created it.
 */
package com.pritalio.qxzst.erp.ui.base.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.help.ToolBarHelper;
import com.pritalio.qxzst.erp.ui.adapter.workshop.VoicePlayingAdapter;
import com.pritalio.qxzst.erp.ui.dialog.common.CustomPopupWindow;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.util.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  带有toolbar的基础Fragment.
 */

public abstract class ToolBarFragment extends ContainerFragment {
    /**
     * 要求实现头部方式
     */
    private ToolBarHelper mToolBarHelper;
    /**
     * Set in onCreateView from the helper and open to subclasses.
     */
    public Toolbar mToolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so this fragment receives onOptionsItemSelected, including for the home item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mToolBarHelper = new ToolBarHelper(getHoldingActivity(), setLayoutId());
        mToolbar = mToolBarHelper.getToolBar();
        // The toolbar must become the action bar before onCreateCustomToolBar runs, because that
        // method reaches it through getSupportActionBar().
        getHoldingActivity().setSupportActionBar(mToolbar);
        onCreateCustomToolBar(mToolbar);
        //获取内容区
        FrameLayout container1 = mToolBarHelper.getContentView();
        // Views are bound inside the helper's content frame, which is also the view this method
        // returns; init and then setListener run after binding.
        mUnbinder = ButterKnife.bind(this, container1);
        init();
        setListener();
        return container1;
    }

    /**
     * 设置初始化监听器
     */
    protected void setListener() {
        // Each toolbar view forwards its clicks to a hook that subclasses can override; the right
        // and middle hooks are empty by default.
        mToolBarHelper.getRightText().setOnClickListener(v -> onClickRight());
        mToolBarHelper.getMiddleText().setOnClickListener(v -> onClickMiddle());
        mToolBarHelper.getLeftImage().setOnClickListener(v -> onClickLeftImage());
    }

    /**
     * 目    的：ToolBar右侧文字初始化点击事件
     */
    public void onClickRight() {
    }

    /**
     * 目    的：标题中间点击方法回调
     */
    public void onClickMiddle() {
    }
    /**
     * 目    的：ToolBar左侧图片初始化点击事件,默认进入主页容器
     */
    public void onClickLeftImage() {
        // By default, passes a new ContainerMainFragment and 1 to rightIn.
        rightIn(new ContainerMainFragment(),1);
    }

    public abstract int setLayoutId();

    public abstract void init();

    /**
     * Customize your own toolbar style, such as adding other button controls
     */
    public void onCreateCustomToolBar(Toolbar toolbar) {
        // Clears the toolbar's start and end content insets and hides the action bar's own title,
        // so the helper's middle text is the visible title.
        toolbar.setContentInsetsRelative(0, 0);
        getHoldingActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            // The home item goes back through returnBack and counts as handled; every other item
            // takes the superclass result.
            case android.R.id.home:
                returnBack();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    /**
     * 目    的：设置toolbar上中间标题
     */
    public void setMiddleTitle(String titleStr) {
        // Delegates to mToolBarHelper, which exists only once onCreateView has run, as do the
        // other toolbar setters and getters below.
        mToolBarHelper.setMiddleText(titleStr);
    }

    /**
     * 目    的：设置toolbar上右标题
     */
    public void setRightTitle(String titleStr) {
        mToolBarHelper.setRightText(titleStr);
    }

    /**
     * 目    的：返回右侧文字view
     */
    public TextView getRightView() {
        return mToolBarHelper.getRightText();
    }
    /**
     * 目    的：返回toolbar中间标题文字view
     */
    public TextView getMiddleView() {
        return mToolBarHelper.getMiddleText();
    }

    /**
     * 目    的：设置左侧图片
     */
    public void setLeftImage(int resId){
        mToolBarHelper.setLeftImage(resId);
    }
    /**
     * 目    的：返回左侧图片
     */
    public AppCompatImageView getLeftImage(){
        return mToolBarHelper.getLeftImage();
    }


    /**
     * 选取照片
     * */
    public void onPickFromGalleryCapture(final int limit) {
        // Position 0 opens multi-select with the given limit; position 1 opens the camera.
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
                onPickFromGallery();
            } else if (pos == 1) {
                onPickFromCapture();
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The superclass handles the result first, then the TImage list goes to the doTakePhoto
        // hook.
        doTakePhoto(result.getImages());
    }

    public void doTakePhoto(ArrayList<TImage> images) {

    }

    public void onPickFromDocuments() {
        getTakePhoto().onPickFromDocuments();
    }

    public void onPickFromGallery() {
        getTakePhoto().onPickFromGallery();
    }

    public void onPickFromCapture() {
        // A new file Uri from FileUtil is the output target for each capture.
        Uri imageUri = Uri.fromFile(FileUtil.getFileUrl());
        // Any exception from the capture call is printed and not rethrown, so a failed capture
        // shows the user nothing.
        try {
            getTakePhoto().onPickFromCapture(imageUri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPickMultiple(int limit) {
        getTakePhoto().onPickMultiple(limit);
    }

    public void showVoiceDialog(List<String> voicePaths) {
        // A new popup is built on each call from the shared RecyclerView layout, filled with the
        // given voice file paths, created outside-touchable and dropped down below the middle
        // title view.
        View contentView = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.t3_common_recyclerview, null);
        handleVoice(contentView, voicePaths);
        CustomPopupWindow mCustomPopupWindow = new CustomPopupWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .size(-1, -2)
                .setAnimationStyle(R.style.T3_Animation_Dialog_Slide_Top)
                .setOutsideTouchable(true)
                .create();
        if (!mCustomPopupWindow.isShowing()) {
            mCustomPopupWindow.showAsDropDown(getMiddleView());
        }
    }

    private void handleVoice(View contentView, List<String> voicePathList) {
        // The paths are listed through a LinearLayoutManager; the adapter is attached before
        // setNewData supplies the list.
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        VoicePlayingAdapter adapter = new VoicePlayingAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(voicePathList);
    }
}
