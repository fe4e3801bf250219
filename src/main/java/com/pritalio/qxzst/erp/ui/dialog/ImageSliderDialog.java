/*
 * Shows a list of images full screen in a swipeable pager, with a position counter and, when
 * allowed, a delete action in the header. Each entry is either a numeric drawable id or a string
 * passed to ViewUtil.showImg. Deleting asks for confirmation and sends an HTTP DELETE for entries
 * that contain a configured path. It then removes the entry locally, rebuilds the adapter, resets
 * to the first image, and reports the removed index to the inherited callBack. The list is held by
 * reference, so removals also change the caller's list.
 */
package com.pritalio.qxzst.erp.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.config.AppHttpMethod;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderDialog extends ScreenHeadDialog {

    /**
     * Every constructor replaces this with the caller's list, which may be null; in that case no
     * pages are built.
     */
    private List<String> mImageList = new ArrayList<>();
    private Context mContext;
    private int mCurPosition; //当前放大图片索引
    /**
     * Defaults to true, so the first constructor shows the delete button.
     */
    private boolean isDelete = true; //是否能删除
    /**
     * Chooses which configured path marks an entry for a remote delete.
     */
    private boolean isCert = false;




    public ImageSliderDialog(Context context, List<String> mImageList, CallBackInterface backInterface) {
        super(context);
        this.mContext = context;
        this.mImageList = mImageList;
        this.callBack = backInterface;
        this.isCert = false;
    }

    public ImageSliderDialog(Context context, List<String> mImageList, CallBackInterface backInterface, boolean isDelete) {
        super(context);
        this.mContext = context;
        this.mImageList = mImageList;
        this.isDelete = isDelete;
        this.callBack = backInterface;
        this.isCert = false;
    }

    public ImageSliderDialog(Context context, List<String> mImageList, boolean isDelete) {
        super(context);
        this.mContext = context;
        this.mImageList = mImageList;
        this.isDelete = isDelete;
        this.isCert = false;

    }
    public ImageSliderDialog(Context context, List<String> mImageList, boolean isDelete,boolean isCert) {
        super(context);
        this.mContext = context;
        this.mImageList = mImageList;
        this.isDelete = isDelete;
        this.isCert = isCert;


    }

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.txt_Count)
    TextView mTxtCount;
    private ImageAdapter mImageAdapter;


    @Override
    protected View onNewCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dlg_image_slider, null);
        ButterKnife.bind(this, view);
        middleTitle.setText("图片浏览");
        rightButton.setText("删除");
        if (isDelete) {
            rightButton.setVisibility(View.VISIBLE);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        // With a null or empty list the pager gets no adapter, and the counter keeps its layout
        // text.
        if (mImageList != null && mImageList.size() > 0) {
            initData();
        }
        return view;
    }

    private void deleteImage(String imgId) {
        String url;

        if(isCert){
            url = imgId;
        }else{
            url = imgId;
        }
        addHttpReqLoad(AppHttpMethod.DELETE, url, null);
    }

    @Override
    public boolean onReqSuccess(AppHttpMethod httpMethod, String whatUrl, Object response) {
        ToastUtil.showShort("图片已删除");
        if (callBack != null) {
            // The callback gets null here, while a local removal passes an Integer index, so a
            // receiver can tell the two calls apart.
            callBack.callBack(null);
        }

        return true;
    }

    @Override
    public boolean onReqFailure(AppHttpMethod httpMethod, String whatUrl, int code, String message, String response) {
        ToastUtil.showShort("图片删除失败");
        // After its own toast, failure still goes to the parent for the default handling.
        return super.onReqFailure(httpMethod, whatUrl, code, message, response);
    }


    @SuppressLint("SetTextI18n")
    private void initData() {

        mImageAdapter = new ImageAdapter();
        // The counter is 1-based: with 4 images it starts at 1/4 and shows 3/4 when position 2 is
        // selected.
        mTxtCount.setText("1/" + mImageList.size());
        mViewPager.setAdapter(mImageAdapter);
        // Keeps up to three pages alive on each side of the current one, so small lists stay fully
        // inflated.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // mCurPosition is the only record of the visible page; clickRight deletes whatever
                // entry it points to.
                mCurPosition = position;
                mTxtCount.setText((position + 1) + "/" + mImageList.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void clickLeft() {
        super.clickLeft();
        dismiss();
    }

    @Override
    protected void clickRight() {
        super.clickRight();
        T3DialogUtil.buildAlertDialog(mContext, "将删除 1 张图片。",
                new CallBackInterface() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public Object callBack(Object obj) {
                        if (isCert) {
                            // A server delete is sent only for entries containing the configured
                            // path; other entries are removed locally only.
                            if (mImageList.get(mCurPosition).contains(HttpServerConfig.load_cert)) //判断删除是否有效
                                deleteImage(mImageList.get(mCurPosition));// 调用删除接口
                        } else {

                            if (mImageList.get(mCurPosition).contains(HttpServerConfig.load_img)) //判断删除是否有效
                                deleteImage(mImageList.get(mCurPosition));// 调用删除接口
                        }

                        int removedPosition = mCurPosition;
                        // removedPosition is an int, so remove(int) drops the entry by index
                        // rather than by value.
                        mImageList.remove(removedPosition);
                        // Views are cleared and a fresh adapter is set, so every page is rebuilt
                        // for the shortened list.
                        mViewPager.removeAllViews();
                        mImageAdapter = new ImageAdapter();
                        mViewPager.setAdapter(mImageAdapter);
                        // After any deletion the pager returns to the first image, e.g. deleting
                        // the third of four images leaves 1/3 shown.
                        mCurPosition = 0;
                        if (mImageList == null || mImageList.size() == 0) {
                            dismiss();
                        } else {
                            mTxtCount.setText("1/" + mImageList.size());
                        }
                        if (callBack != null) {
                            // The callback gets the removed index even when the dialog has just
                            // been dismissed because the list is empty.
                            callBack.callBack(removedPosition);
                        }
                        return null;
                    }
                });
    }

    class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageList == null ? 0 : mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as stale when the data changes, so
            // each page is re-created.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent and added to the container by hand below; the returned
            // view is the key that isViewFromObject compares against.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.image_slider_view, null);
            PhotoView img_slider = (PhotoView) v.findViewById(R.id.img_slider);

            // Entries that parse as integers are shown as drawable resources; any parse failure,
            // such as a path or URL, falls back to loading the string itself.
            try {
                // drawable id 加载
                int id = Integer.valueOf(mImageList.get(position).toString());
                ViewUtil.showImg(img_slider, id);
            } catch (Exception e) {
                ViewUtil.showImg(img_slider, mImageList.get(position).toString());
            }
            container.addView(v);
            return v;
        }
    }
}
