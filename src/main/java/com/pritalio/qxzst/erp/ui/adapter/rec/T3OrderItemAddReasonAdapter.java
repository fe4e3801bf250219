/*
 * Binds each added order item into a row that shows its number, name, delay time, employee and
 * reason, plus optional photo and video attachments. Photo names are turned into URLs by
 * FileServerPathService; the last URL becomes the thumbnail, and a tap opens a slider dialog over
 * all of them. Video names are comma separated, and only the last one is shown: if it already
 * exists under the app path its thumbnail is built at once, otherwise it is downloaded there
 * first. Tapping the video posts a Message to the inherited mHandler, so the owner of that handler
 * decides what happens next.
 */
package com.pritalio.qxzst.erp.ui.adapter.rec;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.rec.SpOrderItemResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.FileServerPathService;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.UIUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.io.File;
import java.util.List;

@SuppressWarnings("unchecked")
public class T3OrderItemAddReasonAdapter extends CommonAdapter<SpOrderItemResult> {

    /**
     * Supplies the load_video base URL that missing videos are downloaded from.
     */
    public HttpServerConfig mHttpServerConfig = new HttpServerConfig();

    /**
     * The caller's list is kept as mDatas by reference, so later changes to that list are what the
     * adapter shows.
     */
    public T3OrderItemAddReasonAdapter(List<SpOrderItemResult> orderItem) {
        this.mDatas = orderItem;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
        return  new BaseViewHolder(View.inflate(XDYApplication.getInstance(), R.layout.t3_rec_order_main_addreason_item, null));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder vHolder, int pos, final SpOrderItemResult data) {
        // 数据赋值及页面初始化
        vHolder.setText(R.id.proName, (pos+1) + "、" +data.getItemName());
        // String concatenation turns the delay value into text for the TextView.
        vHolder.setText(R.id.timelengthValue, "" +data.getDelayTime());
        vHolder.setText(R.id.addEmpName, data.getEmpName());
        vHolder.setText(R.id.addReason, data.getReason());

        // Both views are final so the click listeners and the download callback created below can
        // use them.
        final ImageView img_photo = (ImageView) vHolder.getView(R.id.img_photo);
        final ImageView img_Video = (ImageView) vHolder.getView(R.id.img_Video);

        //附图处理
        if (data.getAddPics() != null) {
            vHolder.getView(R.id.lyt_photo).setVisibility(View.VISIBLE);
            FileServerPathService service = new FileServerPathService();
            HttpServerConfig HttpPath = new HttpServerConfig();
            // For a non-null getAddPics, getUrl must return at least one URL, because the last
            // element is read for the thumbnail.
            final List<String> urls = service.getUrl(HttpPath.load_img, data.getAddPics());
            vHolder.setText(R.id.txt_photoCount, "图片(" + urls.size() + ")");
            // The newest picture is taken to be the last URL; for example, three URLs give the
            // label "图片(3)" and show the third one.
            ViewUtil.showImg(img_photo, urls.get(urls.size() - 1));
            img_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the whole URL list, so it can page through every picture,
                    // not only the thumbnail; its callback does nothing.
                    ImageSliderDialog dlg = new ImageSliderDialog(UIUtils.getActivity(), urls, new CallBackInterface() {
                        @Override
                        public Object callBack(Object obj) {
                            return null;
                        }
                    }, false);
                    dlg.show();
                }
            });
        } else {
            vHolder.getView(R.id.lyt_photo).setVisibility(View.GONE);
        }

        //附视频功能
        if (data.getAddVideos() != null) {
            vHolder.getView(R.id.lyt_video).setVisibility(View.VISIBLE);
            // For example, "a.mp4,b.mp4" gives the label "视频(2)", and only b.mp4 is fetched and
            // used for the thumbnail.
            final String urlVideos[] = data.getAddVideos().split(",");
            vHolder.setText(R.id.txt_videoCount, "视频(" + urlVideos.length + ")");
            // The local copy sits directly under the app path with the same file name, so once a
            // download has finished, a later bind finds the file and needs no network.
            final String videoStr = FileUtil.getAppPath() + urlVideos[urlVideos.length - 1];
            File file = new File(videoStr);
            // The path this row expects is stored in the view tag under R.id.img_Video, so a
            // recycled row whose tag has changed can tell that an older download is not meant for
            // it.
            img_Video.setTag(R.id.img_Video, videoStr);
            if (file.exists()) {
                doVideoThumbnail(videoStr, img_Video);
            } else {
                String str = mHttpServerConfig.load_video + urlVideos[urlVideos.length - 1];
                // The file is saved under the app path with the name it has on the server, which
                // is the path the exists check above tests.
                AppHttpUtil.downFile(str,
                        FileUtil.getAppPath(),
                        urlVideos[urlVideos.length - 1], new HttpRequestInterface() {
                            @Override
                            public boolean onFile(int statusCode, String msg, String downStr) {
                                return false;
                            }

                            @Override
                            public void onSuccess(String downStr) {
                                // Downloads finish asynchronously; if the row was rebound to
                                // another item in the meantime, its tag holds a different path,
                                // and the thumbnail is skipped.
                                if (videoStr.equals(img_Video.getTag(R.id.img_Video))) {
                                    doVideoThumbnail(downStr, img_Video);
                                }

                            }
                        });
            }
            img_Video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The message carries the whole item, and what is set to the video view id so
                    // the handler can tell this tap from others.
                    Message msg = Message.obtain();
                    msg.what = R.id.img_Video;
                    msg.obj = data;
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            vHolder.getView(R.id.lyt_video).setVisibility(View.GONE);
        }
    }

    /**
     * 截取视频缩略图
     *
     * @param downStr  本地视频路径
     * @param img_Video   小图标ImageView控件
     */
    private void doVideoThumbnail(String downStr, ImageView img_Video) {
        // ThumbnailUtils returns null when no frame can be read, and setImageBitmap(null) then
        // leaves the image empty.
        Bitmap b = ThumbnailUtils.createVideoThumbnail(downStr, MediaStore.Video.Thumbnails.MICRO_KIND);
        img_Video.setImageBitmap(b);
    }
}
