/*
 * Shows a swipeable full-screen gallery of the photo and video paths passed to open, with a row of
 * indicator dots that tracks the page. A path ending in "mp4" becomes a VideoView page with media
 * controls, and any other path a PhotoView; tapping either one closes the screen. curOffset is the
 * shared current index: onPageSelected updates it and the dots and plays only the selected video.
 * The delete action removes the item at curOffset, rebuilds the adapter and dots, and reports the
 * removed index as the activity result. When hasService is set, the delete action is hidden.
 */
package com.pritalio.qxzst.erp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.base.activity.ToolBarActivity;
import com.pritalio.qxzst.erp.ui.dialog.common.T3DialogUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoVideoGalleryActivity extends ToolBarActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.lyt_img_choose)
    LinearLayout mLytImgChoose;
    private List<String> mPhotoVideoList = new ArrayList<>();
    /**
     * Indicator dots, one per list item, rebuilt by showView whenever the list changes.
     */
    private ImageView[] mChoose;
    /**
     * Index of the current page; onClickRight and onPageSelected index into the list and dots with
     * it.
     */
    private int curOffset =  0;
    private PhotoVideoGalleryActivity.GalleryPhotoVideoAdapter mAdapter;
    private boolean hasService;

    /**
     * urlList must be an ArrayList, because it is cast to one for the intent extra; passing true
     * for hasService opens a view-only gallery.
     */
    public static void open(Context context, List<String> urlList, boolean hasService){
        Intent intent = new Intent(context,PhotoVideoGalleryActivity.class);
        intent.putStringArrayListExtra("urlList", (ArrayList<String>) urlList);
        intent.putExtra("hasService",hasService);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_photo_video_gallery;
    }

    @Override
    public void init() {
        setMiddleTitle("图片浏览");
        mPhotoVideoList = getIntent().getStringArrayListExtra("urlList");
        // getExtras() relies on the activity being started with extras, as open does.
        hasService = getIntent().getExtras().getBoolean("hasService");
        if(hasService){
            getRightView().setVisibility(View.GONE);
        }else{
            setRightTitle("删除");
        }
        showView();
        initViewPager();
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
        // The prompt's media type follows the same "mp4" suffix rule as instantiateItem.
        String tips = mPhotoVideoList.get(curOffset).endsWith("mp4") ? "将删除 1 个视频。" : "将删除 1 张图片。";
        T3DialogUtil.buildAlertDialog(this, tips, new CallBackInterface() {
            @Override
            public Object callBack(Object cover) {
                // Skips the removal when curOffset no longer points into the list at confirmation
                // time.
                if (curOffset < 0 || curOffset >= mPhotoVideoList.size()) {
                    return null;
                }
                mPhotoVideoList.remove(curOffset);
                mViewPager.removeView(mViewPager.findViewWithTag(curOffset));
                // A new adapter replaces the old one, so the pager rebuilds its pages from the
                // shortened list with fresh position tags.
                mAdapter = new GalleryPhotoVideoAdapter();
                mViewPager.setAdapter(mAdapter);
                Intent intent = new Intent();
                // The reported position is the removed index, taken before clamping.
                intent.putExtra("photoPosition", curOffset);
                setResult(RESULT_OK, intent);
                if(mPhotoVideoList == null || mPhotoVideoList.size() == 0){
                    finish();
                }else{
                    // Deleting the last item moves back one. For example, with three items and
                    // curOffset 2, the list shrinks to two and curOffset becomes 1.
                    if (curOffset >= mPhotoVideoList.size()) {
                        curOffset = mPhotoVideoList.size() - 1;
                    }
                    mViewPager.setCurrentItem(curOffset, false);
                    showView();
                }

                return null;
            }
        });
    }

    /**
     * Rebuilds every dot from scratch and marks only curOffset as selected; all dots share one
     * params object and get the space_10 left margin.
     */
    private void showView() {
        mChoose = new ImageView[mPhotoVideoList.size()];
        mLytImgChoose.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int len = mPhotoVideoList.size();
        for (int i = 0; i < len; i++) {
            mChoose[i] = new ImageView(this);
            mChoose[i].setImageDrawable(ResourceUtils.getDrawable(R.drawable.detail_point_normal));
            if (curOffset == i) {
                mChoose[i].setImageDrawable(ResourceUtils.getDrawable(R.drawable.detail_point_selected));
            }
            if(i<mChoose.length){
                params.leftMargin = (int)ResourceUtils.getDemiens(R.dimen.space_10);
            }

            mChoose[i].setLayoutParams(params);
            mLytImgChoose.addView(mChoose[i]);
        }
    }

    private void initViewPager() {
        mAdapter = new PhotoVideoGalleryActivity.GalleryPhotoVideoAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(curOffset);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // curOffset still holds the previous page here, so that page's dot is reset before
        // curOffset moves to position.
        mChoose[position].setImageDrawable(ResourceUtils.getDrawable(R.drawable.detail_point_selected));
        mChoose[curOffset].setImageDrawable(ResourceUtils.getDrawable(R.drawable.detail_point_normal));
        curOffset = position;
        playVideoAt(position);

    }

    /**
     * Checks only the pages the pager has attached, matching each to position by the Integer tag
     * set in instantiateItem; the matching visible video starts and every other visible video
     * pauses.
     */
    private void playVideoAt(int position) {
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View page = mViewPager.getChildAt(i);
            VideoView videoView = (VideoView) page.findViewById(R.id.videoView);
            if (videoView == null || videoView.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (Integer.valueOf(position).equals(page.getTag())) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public class GalleryPhotoVideoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPhotoVideoList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object returned by instantiateItem is the page view itself.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is tagged with its position so that findViewWithTag and playVideoAt can
            // find it.
            View view = UIUtils.inflate(R.layout.activity_photo_video_gallery_item);
            view.setTag(position);
            container.addView(view);
            final PhotoView photoView = (PhotoView)view.findViewById(R.id.photoView);
            final VideoView videoView = (VideoView)view.findViewById(R.id.videoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            String photoVideoUrl = mPhotoVideoList.get(position);
            if(photoVideoUrl.endsWith("mp4")){
                videoView.setVisibility(View.VISIBLE);
                photoView.setVisibility(View.GONE);
                videoView.setVideoPath(photoVideoUrl);
                MediaController controller = new MediaController(PhotoVideoGalleryActivity.this);
                videoView.setMediaController(controller);
                controller.setMediaPlayer(videoView);
                // Video playback starts only for the current page; other pages start when selected.
                if (position == mViewPager.getCurrentItem()) {
                    videoView.start();
                }
            }else{
                videoView.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                ViewUtil.showImg(photoView, photoVideoUrl);
            }

            return view;
        }
    }


}
