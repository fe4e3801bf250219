/*
 * Builds one full-screen FrameLayout that holds a page layout with a toolbar layered over it, and
 * exposes the toolbar's middle title, right text and left image views. The constructor runs three
 * steps in a fixed order. First it creates the container. Then it inflates the page layout into
 * the container with a top margin taken from the theme. Last it inflates the toolbar layout into
 * the same container, so the toolbar is the later child and is drawn above the page. The view
 * fields are set during construction and read by the getters and setters afterwards.
 */
package com.pritalio.qxzst.erp.help;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;

/*
 * 初始化toolbar
 */

public class ToolBarHelper {
    private Context mContext;
    private FrameLayout mContentView;
    private Toolbar mToolbar;
    private View mUserView;
    private LayoutInflater mInflater;
    private TextView txt_middleTitle;
    private TextView txt_right;
    private AppCompatImageView img_left;
    /**
     * Theme attributes are read by position in initUserView: index 0 is the overlay flag and index
     * 1 is the action bar size, so this order must match the getBoolean(0) and getDimension(1)
     * calls.
     */
    private static int[] ATTRS = {R.attr.windowActionBarOverlay, R.attr.actionBarSize};

    public ToolBarHelper(Context context, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initContentView();
        initUserView(layoutId);
        initToolBar();
    }

    private void initContentView() {
        mContentView = new FrameLayout(mContext);
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(mParams);
    }

    private void initUserView(int layoutId) {
        // The layout is inflated with a null parent, so its root's own layout params are not
        // applied; the MATCH_PARENT FrameLayout params built below are used when it is added to
        // the container.
        mUserView = mInflater.inflate(layoutId, null);
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TypedArray typedArray = mContext.getTheme().obtainStyledAttributes(ATTRS);
        boolean overly = typedArray.getBoolean(0, false);
        // If the theme does not define actionBarSize, the library's default action bar height
        // dimension is used instead, and the float is truncated to whole pixels.
        int toolBarSize = (int) typedArray.getDimension(1, mContext.getResources().getDimension(R.dimen.abc_action_bar_default_height_material));
        typedArray.recycle();

        // With an overlay theme the page starts at the top, under the toolbar. Otherwise it is
        // pushed down by exactly the toolbar height, so a 56-pixel toolbar gives a 56-pixel top
        // margin.
        mParams.topMargin = overly ? 0 : toolBarSize;
        mContentView.addView(mUserView, mParams);
    }

    private void initToolBar() {
        // Because a non-null root is given, the toolbar layout is attached to mContentView and the
        // returned view is the container itself. The lookups below therefore search the whole
        // container, page view first, so the page layout must not reuse these ids.
        View toolBar = mInflater.inflate(R.layout.toolbar_layout, mContentView);
        mToolbar = (Toolbar) toolBar.findViewById(R.id.toolBar);
        //设置中间的标题
        txt_middleTitle = (TextView) toolBar.findViewById(R.id.txt_middleTitle);
        //右边文字
        txt_right = (TextView) toolBar.findViewById(R.id.txt_right);
        //左边图片
        img_left = (AppCompatImageView) toolBar.findViewById(R.id.img_left);
    }

    public FrameLayout getContentView() {
        return mContentView;
    }

    public Toolbar getToolBar() {
        return mToolbar;
    }
    public TextView getMiddleText(){
        return txt_middleTitle;
    }
    public void setMiddleText(String txt){
        txt_middleTitle.setText(txt);
    }
    public TextView getRightText(){
        return txt_right;
    }
    public void setRightText(String txt){
        txt_right.setText(txt);
    }
    public void setLeftImage(int imgId) {
        // Display of the drawable id is delegated to ViewUtil.showImg on the left image view found
        // in the toolbar layout.
        ViewUtil.showImg(img_left, imgId);
    }
    public AppCompatImageView getLeftImage(){
        return img_left;
    }
}
