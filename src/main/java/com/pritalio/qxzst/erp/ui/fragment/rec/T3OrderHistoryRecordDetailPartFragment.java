/*
 * Shows the detail of one work-order item. It reads the order and the item from ErpMap under the
 * keys "orderResult" and "orderItemResults", puts the plate number in the title and the three
 * reason texts in their views, then fills each photo group and video group with a count and a
 * preview. init calls initView, which calls doImageVideo, so orderItemResults is set before any
 * click handler reads it. Tapping a photo group opens an ImageSliderDialog over that group's URLs.
 * Tapping a video group pushes VideoPalyerFragment with a source tag and the item id.
 */
package com.pritalio.qxzst.erp.ui.fragment.rec;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderItemResult;
import com.pritalio.qxzst.erp.model.rec.SpHyOrderResult;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.fragment.ToolBarFragment;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.fragment.video.VideoPalyerFragment;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.io.File;
import java.util.List;

public class T3OrderHistoryRecordDetailPartFragment extends ToolBarFragment {
    /**
     * Views filled in by the companion binding class. Each one holds a reason text, a count label
     * ("*n" or "n张照片") or a preview image for one photo or video group.
     */
    @BindView(R.id.txt_outReason)
    TextView mTxtOutReason;
    @BindView(R.id.img_Out)
    ImageView mImgOut;
    @BindView(R.id.txt_imgOut)
    TextView mTxtImgOut;
    @BindView(R.id.txt_imgOutNum)
    TextView mTxtImgOutNum;
    @BindView(R.id.txt_imgIn)
    TextView mTxtImgIn;
    @BindView(R.id.img_In)
    ImageView mImgIn;
    @BindView(R.id.txt_imgInNum)
    TextView mTxtImgInNum;
    @BindView(R.id.txt_inReason)
    TextView mTxtInReason;
    @BindView(R.id.txt_increaseReason)
    TextView mTxtIncreaseReason;
    @BindView(R.id.txt_imgIncrease)
    TextView mTxtImgIncrease;
    @BindView(R.id.img_increase)
    ImageView mImgIncrease;
    @BindView(R.id.txt_imgIncreaseNum)
    TextView mTxtImgIncreaseNum;
    @BindView(R.id.txt_videoIncrease)
    TextView mTxtVideoIncrease;
    @BindView(R.id.img_videoIncrease)
    ImageView mImgVideoIncrease;
    @BindView(R.id.txt_imgBefore)
    TextView mTxtImgBefore;
    @BindView(R.id.img_Before)
    ImageView mImgBefore;
    @BindView(R.id.txt_imgBeforeNum)
    TextView mTxtImgBeforeNum;
    @BindView(R.id.txt_videoBefore)
    TextView mTxtVideoBefore;
    @BindView(R.id.img_videoBefore)
    ImageView mImgVideoBefore;
    @BindView(R.id.txt_imgAfter)
    TextView mTxtImgAfter;
    @BindView(R.id.img_After)
    ImageView mImgAfter;
    @BindView(R.id.txt_imgAfterNum)
    TextView mTxtImgAfterNum;
    @BindView(R.id.txt_videoAfter)
    TextView mTxtVideoAfter;
    @BindView(R.id.img_videoAfter)
    ImageView mImgVideoAfter;
    //工单项目详情
    private SpHyOrderItemResult orderItemResults;

    /**
     * The layout inflated for this fragment; every id bound here and clicked in onClick must exist
     * in it.
     */
    @Override
    public int setLayoutId() {
        return R.layout.t3_rec_order_history_detail_part;
    }

    /**
     * Entry point for filling the screen; all setup runs through initView.
     */
    @Override
    public void init() {
        initView();
    }


    private void initView() {
        SpHyOrderResult orderResult = (SpHyOrderResult) ErpMap.getValue("orderResult", false);
        // Concatenating with "" makes a null plate number show as the text "null" instead of being
        // passed to the title as null.
        setMiddleTitle(orderResult.getPlateNo() + "");
        orderItemResults = (SpHyOrderItemResult) ErpMap.getValue("orderItemResults", false);
        // Falls back to an empty item, so the setters below, doImageVideo and onClick never
        // dereference a null orderItemResults.
        if (orderItemResults == null)
            orderItemResults = new SpHyOrderItemResult();
        mTxtOutReason.setText(orderItemResults.getOutReworkReason());
        mTxtInReason.setText(orderItemResults.getInReworkReason());
        mTxtIncreaseReason.setText(orderItemResults.getReason());
        doImageVideo();
    }

    /**
     * Each group is filled only when its field is non-null; a null group keeps its layout
     * defaults. The count comes from getImageVideoNum and is computed twice per photo group, so
     * three resolved URLs give "*3" and "3张照片".
     */
    @SuppressLint("SetTextI18n")
    private void doImageVideo() {
        if (orderItemResults.getAddPics() != null) {
            mTxtImgIncrease.setText("*" + getImageVideoNum(orderItemResults.getAddPics()));
            mTxtImgIncreaseNum.setText(getImageVideoNum(orderItemResults.getAddPics()) + "张照片");
            ViewUtil.showImgFromServer(mImgIncrease, orderItemResults.getAddPics());
        }
        // Video groups have no "张照片" label; their preview is a thumbnail of the last listed video,
        // produced by downloadVideo.
        if (orderItemResults.getAddVideos() != null) {
            mTxtVideoIncrease.setText("*" + getImageVideoNum(orderItemResults.getAddVideos()));
            //显示视频第一帧画面
            downloadVideo(orderItemResults.getAddVideos(), mImgVideoIncrease);
        }
        if (orderItemResults.getBeforePics() != null) {
            mTxtImgBefore.setText("*" + getImageVideoNum(orderItemResults.getBeforePics()));
            mTxtImgBeforeNum.setText(getImageVideoNum(orderItemResults.getBeforePics()) + "张照片");
            ViewUtil.showImgFromServer(mImgBefore, orderItemResults.getBeforePics());
        }
        if (orderItemResults.getBeforeVideos() != null) {
            mTxtVideoBefore.setText("*" + getImageVideoNum(orderItemResults.getBeforeVideos()));
            //显示视频第一帧画面
            downloadVideo(orderItemResults.getBeforeVideos(), mImgVideoBefore);
        }
        if (orderItemResults.getAfterPics() != null) {
            mTxtImgAfter.setText("*" + getImageVideoNum(orderItemResults.getAfterPics()));
            mTxtImgAfterNum.setText(getImageVideoNum(orderItemResults.getAfterPics()) + "张照片");
            ViewUtil.showImgFromServer(mImgAfter, orderItemResults.getAfterPics());
        }
        if (orderItemResults.getAfterVideos() != null) {
            mTxtVideoAfter.setText("*" + getImageVideoNum(orderItemResults.getAfterVideos()));
            //显示视频第一帧画面
            downloadVideo(orderItemResults.getAfterVideos(), mImgVideoAfter);
        }
        if (orderItemResults.getOutReworkPics() != null) {
            mTxtImgOut.setText("*" + getImageVideoNum(orderItemResults.getOutReworkPics()));
            mTxtImgOutNum.setText(getImageVideoNum(orderItemResults.getOutReworkPics()) + "张照片");
            ViewUtil.showImgFromServer(mImgOut, orderItemResults.getOutReworkPics());
        }
        if (orderItemResults.getInReworkPics() != null) {
            mTxtImgIn.setText("*" + getImageVideoNum(orderItemResults.getInReworkPics()));
            mTxtImgInNum.setText(getImageVideoNum(orderItemResults.getInReworkPics()) + "张照片");
            ViewUtil.showImgFromServer(mImgIn, orderItemResults.getInReworkPics());
        }

    }

    /**
     * 得到上传的图片或视频数量
     */
    private int getImageVideoNum(String imgUrls) {
        // Resolves the string into a URL list against HttpServerConfig.load_img. A null or empty
        // list counts as 0. Video strings are counted the same way, using this image base.
        FileServerPathService sp = new FileServerPathService();
        List<String> imgList = sp.getUrl(HttpServerConfig.load_img, imgUrls);
        int length = 0;
        if (imgList != null && imgList.size() > 0)
            length = imgList.size();
        return length;
    }

    /**
     * 得到上传图片直接链接
     */
    private List<String> getImageUrl(String imgUrls) {
        // Returns null rather than an empty list, so showImageDialog needs a single check to reach
        // its toast branch.
        FileServerPathService sp = new FileServerPathService();
        List<String> imgList = sp.getUrl(HttpServerConfig.load_img, imgUrls);
        if (imgList == null || imgList.size() <= 0)
            imgList = null;
        return imgList;
    }

    /**
     * 显示图片
     */
    private void showImageDialog(List<String> imgList) {
        // Both null and empty lists show a toast and return, so tapping a group with no photos
        // opens no dialog.
        if (imgList == null || imgList.size() == 0) {
            ToastUtil.showShort("没有可查看的图片");
            return;
        }
        ImageSliderDialog dlg = new ImageSliderDialog(getHoldingActivity(), imgList, false);
        dlg.show();
    }

    /**
     * 显示视频
     */
    private void skipVideoFragment(String source, String imgUrls) {
        // Only the emptiness of the video string is checked. The URLs themselves are not passed
        // on: the player gets the source tag and the item id turned into text, so item 42 becomes
        // "42".
        if (TextUtils.isEmpty(imgUrls)) {
            ToastUtil.showShort("没有可播放的视频");
            return;
        } else {
            rightIn(VideoPalyerFragment.newInstance(source, orderItemResults.getItemId()+"", "video"));
        }
    }

    /**
     * 如果本地有视频，直接加载，没有，从服务器下载
     */
    private void downloadVideo(String imgUrls, final ImageView iv) {
        // Only the last comma-separated entry is previewed. For "a.mp4,b.mp4" the local path is
        // FileUtil.getAppPath() plus "b.mp4", and the remote URL is HttpServerConfig.load_video
        // plus "b.mp4". A null or empty string does nothing.
        if (!TextUtils.isEmpty(imgUrls)) {
            String[] urls = imgUrls.split(",");
            final String fileUrl = FileUtil.getAppPath() + urls[urls.length - 1];
            File file = new File(fileUrl);
            String videoUrl = HttpServerConfig.load_video + urls[urls.length - 1];
            // A file already on disk is used directly and skips the download.
            if (file.exists()) {
                doVideoThumbnail(iv, fileUrl);
            } else
                AppHttpUtil.downFile(videoUrl, urls[urls.length - 1], new HttpRequestInterface() {
                    @Override
                    public boolean onFile(int code, String message, String response) {
                        return false;
                    }

                    // The thumbnail is built from the path handed to onSuccess, not from fileUrl
                    // computed above.
                    @Override
                    public void onSuccess(String url) {
                        doVideoThumbnail(iv, url);
                    }
                });
        }
    }

    private void doVideoThumbnail(ImageView iv, String fileUrl) {
        // MICRO_KIND requests the smallest thumbnail size. If no frame can be read,
        // createVideoThumbnail returns null and setImageBitmap clears the view.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(fileUrl, MediaStore.Video.Thumbnails.MICRO_KIND);
        iv.setImageBitmap(bitmap);
    }

    /**
     * Each photo layout maps to getImageUrl plus showImageDialog for its field. Each video layout
     * maps to skipVideoFragment with a fixed source tag. The ids listed here must match those
     * wired in the binding class.
     */
    @OnClick({R.id.lyt_imgIncrease, R.id.lyt_videoIncrease, R.id.lyt_imgBefore, R.id.lyt_videoBefore, R.id.lyt_imgAfter, R.id.lyt_videoAfter, R.id.lyt_imgIn, R.id.lyt_imgOut})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_imgIncrease:
                showImageDialog(getImageUrl(orderItemResults.getAddPics()));
                break;
            case R.id.lyt_videoIncrease:
                skipVideoFragment("order_item_add_video", orderItemResults.getAddVideos());
                break;
            case R.id.lyt_imgBefore:
                showImageDialog(getImageUrl(orderItemResults.getBeforePics()));
                break;
            case R.id.lyt_videoBefore:
                skipVideoFragment("order_item_video_before", orderItemResults.getBeforeVideos());
                break;
            case R.id.lyt_imgAfter:
                showImageDialog(getImageUrl(orderItemResults.getAfterPics()));
                break;
            case R.id.lyt_videoAfter:
                skipVideoFragment("order_item_video_after", orderItemResults.getAfterVideos());
                break;
            case R.id.lyt_imgIn:
                showImageDialog(getImageUrl(orderItemResults.getInReworkPics()));
                break;
            case R.id.lyt_imgOut:
                showImageDialog(getImageUrl(orderItemResults.getOutReworkPics()));
                break;
        }
    }
}
