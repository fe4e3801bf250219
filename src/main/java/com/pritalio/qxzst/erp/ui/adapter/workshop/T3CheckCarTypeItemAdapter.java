/*
 * Feeds an expandable list of vehicle-check results: each group is a DetectSpecResult whose header
 * counts its items by status, and each child is one DetectMainResult showing its name, optional
 * detail name, first photo with a count badge, a video thumbnail and a status icon. Rows are
 * recycled through holders kept in the view tag, so every bind sets each visibility and listener
 * again. Taps on the photo or video area become Messages for the Handler given to setHandler,
 * carrying the item. A video known only by server name is downloaded once per path, tracked in
 * downloadingVideos, and its thumbnail is applied only if the row still holds that item.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.common.config.HttpServerConfig;
import com.pritalio.qxzst.erp.model.workshop.DetectMainResult;
import com.pritalio.qxzst.erp.model.workshop.DetectSpecResult;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class T3CheckCarTypeItemAdapter extends BaseExpandableListAdapter {

    public T3CheckCarTypeItemAdapter(List<DetectSpecResult> detectSpecs) {
        this.detectSpecs = detectSpecs;
    }

    /**
     * Must be called before a photo or video area is tapped, since the click listeners send
     * straight to mHandler.
     */
    public void setHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * May be null; the count methods then report zero groups.
     */
    private List<DetectSpecResult> detectSpecs;

    /**
     * Shows these specs instead; null empties the list.
     */
    public void setData(List<DetectSpecResult> detectSpecs) {
        this.detectSpecs = detectSpecs;
        notifyDataSetChanged();
    }

    private Handler mHandler;
    /**
     * load_video is the URL prefix put before a server video name for download.
     */
    public HttpServerConfig mHttpServerConfig = new HttpServerConfig();
    /**
     * Local paths of videos whose download has started and not yet called back; add returns false
     * for a path already present, so rebinding the same row while it downloads starts no second
     * request.
     */
    private final Set<String> downloadingVideos = new HashSet<>();

    @Override
    public int getGroupCount() {
        return detectSpecs == null ? 0 : detectSpecs.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each null level counts as zero: a null list, a null spec, or a spec with null
        // detectMains.
        return detectSpecs == null ? 0 : detectSpecs.get(groupPosition) == null ? 0 : detectSpecs.get(groupPosition).getDetectMains() == null ? 0 : detectSpecs.get(groupPosition).getDetectMains().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return detectSpecs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return detectSpecs.get(groupPosition).getDetectMains().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolderParent vhParent = null;
        if (convertView == null) {
            // Inflated without a parent, so layout params from the layout's root are not applied.
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_rec_check_car_type_parent_item, null);
            vhParent = new ViewHolderParent(convertView);
            convertView.setTag(vhParent);
        } else {
            vhParent = (ViewHolderParent) convertView.getTag();
        }

        DetectSpecResult item = (DetectSpecResult) getGroup(groupPosition);

        // A null item list becomes empty so the tally below and the total read zero.
        List<DetectMainResult> detectMains= item.getDetectMains() == null ? new java.util.ArrayList<DetectMainResult>() : item.getDetectMains();


        int normalNum=0;
        int checkNum =0;
        int breakNum =0;
        // Status 0 counts as normal, -1 as still checking and 1 as broken; any other status is in
        // no tally but still in the total. Example: statuses 0, 1, 1, -1, 5 give normal 1,
        // checking 1, broken 2 and total 5.
        for(DetectMainResult mr:detectMains){
            if(mr.getStatus() == 0){
                normalNum++;
            }else if(mr.getStatus() == -1){
                checkNum++;
            }else if(mr.getStatus() == 1){
                breakNum++;
            }
        }


        vhParent.txt_normal.setText("" +normalNum);
        vhParent.txt_checking.setText("" +checkNum);
        vhParent.tv_checkName.setText("" +item.getDetectSpecName());
        vhParent.tv_checkNameNum.setText("" +detectMains.size());
        vhParent.txt_break.setText("" + breakNum);

        if (isExpanded) {
            vhParent.iv_direction.setImageResource(R.drawable.t3_arrow_up);
        } else {
            vhParent.iv_direction.setImageResource(R.drawable.t3_arrow_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild vhChild = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(XDYApplication.getInstance()).inflate(R.layout.t3_rec_check_car_type_child_item, null);
            vhChild = new ViewHolderChild(convertView);
            convertView.setTag(vhChild);
        } else {
            vhChild = (ViewHolderChild) convertView.getTag();
        }

        final DetectMainResult data = (DetectMainResult) getChild(groupPosition, childPosition);

        // Visibility is set in both branches because a recycled row may carry the previous item's
        // state.
        if (data.getDetectDetailName() != null) {
            vhChild.tv_checkBreakName.setVisibility(View.VISIBLE);
            vhChild.tv_checkBreakName.setText("" +data.getDetectDetailName());
        } else {
            vhChild.tv_checkBreakName.setVisibility(View.GONE);
        }

        vhChild.tv_checkItem.setText("" + data.getDetectMainName());

        // vhChild.iv_break 显示图片
        if(data.getImgList()!=null&&data.getImgList().size()>0){
            vhChild.fl_breakPic.setVisibility(View.VISIBLE);
            vhChild.tv_breakNum.setText("+" + data.getImgList().size());
            ViewUtil.showImg(vhChild.iv_break,data.getImgList().get(0));

        }else if(!TextUtils.isEmpty(data.getDetectPics())){
            String[] imgUrl= data.getDetectPics().split(",");
            vhChild.fl_breakPic.setVisibility(View.VISIBLE);
            ViewUtil.showImgFromServer(vhChild.iv_break,imgUrl[0]);
            vhChild.tv_breakNum.setText("+" + imgUrl.length);
        }else{
            vhChild.fl_breakPic.setVisibility(View.GONE);
        }

        final ImageView img_record = vhChild.img_record;
        // The tag records which item this ImageView currently shows; the download callback
        // compares against it.
        img_record.setTag(data);
        if (data.getVideoList() != null&&data.getVideoList().size()>0) {
            vhChild.lyt_video.setVisibility(View.VISIBLE);
            doBitmapVideo(vhChild.img_record,data.getVideoList().get(0));
        } else if (data.getDetectVideos()!= null) {
            vhChild.lyt_video.setVisibility(View.VISIBLE);
            String[] videoList= data.getDetectVideos().split(",");
            final String videoStr= FileUtil.getAppPath()+ videoList[videoList.length-1];
            File file = new File(videoStr);
            if(file.exists()){
                doBitmapVideo(img_record,videoStr);
            }else if (downloadingVideos.add(videoStr)){
                String url=mHttpServerConfig.load_video+videoList[videoList.length-1];
                // Once the file is saved, the thumbnail goes to the ImageView captured at bind
                // time, but only while it still shows this row's item.
                AppHttpUtil.downFile(url, FileUtil.getAppPath(), videoList[videoList.length-1], new HttpRequestInterface() {

                    @Override
                    public boolean onFile(int code, String message, String response) {
                        // Either callback removes the path, so a later bind can request the file
                        // again if it is still absent.
                        downloadingVideos.remove(videoStr);
                        return false ;

                    }

                    @Override
                    public void onSuccess(String downUrl) {
                        ToastUtil.showShort("视频下载完成");
                        downloadingVideos.remove(videoStr);
                        if (img_record.getTag() == data) {
                            doBitmapVideo(img_record,downUrl);
                        }
                    }
                });
            }
        }else{
            vhChild.lyt_video.setVisibility(View.GONE);
        }
        // Listeners are set on every bind so a recycled row sends its current item; msg.what
        // carries the tapped view's id, letting the handler tell video taps from photo taps.
        vhChild.lyt_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.lyt_video ;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });
        vhChild.fl_breakPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.fl_breakPic ;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        });
        //  iv_checkRes 检测结果
        int breakRes = data.getStatus();
        switch (breakRes){
            case -1 :
                vhChild.iv_checkRes.setImageResource(R.drawable.t3_check_no);
                break;
            case 0 :
                vhChild.iv_checkRes.setImageResource(R.drawable.t3_check_normal);
                break;
            case 1 :
                vhChild.iv_checkRes.setImageResource(R.drawable.t3_check_break);
                break;
        }



        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }



    class ViewHolderParent {
        @BindView(R.id.tv_checkName)
        TextView tv_checkName;
        @BindView(R.id.tv_checkNameNum)
        TextView tv_checkNameNum;
        @BindView(R.id.txt_break)
        TextView txt_break;
        @BindView(R.id.txt_normal)
        TextView txt_normal;
        @BindView(R.id.txt_checking)
        TextView txt_checking;
        @BindView(R.id.iv_direction)
        ImageView iv_direction;

        public ViewHolderParent(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Child row holder; all eight views must exist in the child layout for bind to succeed.
     */
    class ViewHolderChild {
        @BindView(R.id.fl_breakPic)
        ViewGroup fl_breakPic;
        @BindView(R.id.tv_checkItem)
        TextView tv_checkItem;
        @BindView(R.id.tv_checkBreakName)
        TextView tv_checkBreakName;
        @BindView(R.id.tv_breakNum)
        TextView tv_breakNum;
        @BindView(R.id.iv_checkRes)
        ImageView iv_checkRes;
        @BindView(R.id.iv_break)
        ImageView iv_break;
        @BindView(R.id.img_record)
        ImageView img_record;
        @BindView(R.id.lyt_video)
        ViewGroup lyt_video;
        public ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }


    // Shows a thumbnail of the video at url in iv
    private void doBitmapVideo(ImageView iv,String url) {
        // Decodes the thumbnail on the calling thread, which here is the bind path;
        // createVideoThumbnail returns null when the file cannot be read, and a null bitmap clears
        // the image.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(url, MediaStore.Images.Thumbnails.MICRO_KIND);
        iv.setImageBitmap(bitmap);
    }




}
