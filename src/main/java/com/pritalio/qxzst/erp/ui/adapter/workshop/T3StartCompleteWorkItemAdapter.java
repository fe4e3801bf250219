/*
 * Binds the repair items of a work order to rows showing the item name, a selection mark, up to
 * two materials, before and after photos and videos, staff shares and status badges. Taps are not
 * handled here: each tappable view posts a Message carrying its view id and the row's item to
 * mHandler, and the screen decides what to do. Video thumbnails come from a local file when one
 * exists and otherwise from a download, and the resolved path is written back into the item.
 * isShowPic and isReplaceWork are read on each bind, so changing them takes effect only at the
 * next refresh.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.model.workshop.OrderItemPartResult;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.service.android_service.StaffService;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;

import java.io.File;
import java.util.List;

public class T3StartCompleteWorkItemAdapter extends BaseAdapter<RepairItemResult> {
	/**
	 * Builds the staff-share text shown in empRatio from each item's operates list.
	 */
	StaffService staffService = new StaffService();
	
	/**
	 * Selected items, kept by reference from the caller; contains() uses the item's equals, so the
	 * caller's edits to this list decide which rows show the checked image at the next bind.
	 */
	List<RepairItemResult> selectItems;
	public  boolean isShowPic=false; // 是否显示多点维修图片
	/**
	 * When true, together with isShowPic, the photo area is shown even if the current user is not
	 * the item's principal.
	 */
	public  boolean isReplaceWork=false;
	public T3StartCompleteWorkItemAdapter(List<RepairItemResult> orderItem,List<RepairItemResult> selectItems) {
		super(R.layout.t3_workshop_start_complete_work_item, orderItem);
		this.selectItems = selectItems;
	}

	@Override
	protected void convert(BaseViewHolder vHolder, final RepairItemResult data) {
		// The number is the holder's layout position as is, with nothing added to it.
		vHolder.setText(R.id.proName,vHolder.getLayoutPosition()+"、"+data.getItemName());
		if(selectItems.contains(data)){
			ViewUtil.showImg((ImageView)vHolder.getView(R.id.selectImg), R.drawable.t4_ruku_duoxuan2);
		}
		else{
			ViewUtil.showImg((ImageView)vHolder.getView(R.id.selectImg), R.drawable.t4_yuyue_weixuanzhong);
		}
		
		initPartView(vHolder,data);
		initItemImgView(vHolder, data);
		SpannableStringBuilder emp = staffService.getEmpRatio(data.getOperates());
		((TextView)vHolder.getView(R.id.empRatio)).setText(emp);
		// Compares int values rather than Integer objects, so the name is dark only when the
		// principal id numerically equals the logged-in employee's id.
		if(data.getPrincipalId().intValue() == UserSingle.getInstance().getSpEmpResult().getEmpId().intValue()){
			((TextView)vHolder.getView(R.id.proName)).setTextColor(ResourceUtils.getColor(R.color.t3_black_font));
		}else{
			((TextView)vHolder.getView(R.id.proName)).setTextColor(ResourceUtils.getColor(R.color.t3_black_light_font));
		}
		// Status and rework counts are checked for null before unboxing; only status 4 shows the
		// stausName badge, and a rework count above zero shows its badge.
		if(data.getStatus()!=null && data.getStatus() == 4){
			vHolder.getView(R.id.stausName).setVisibility(View.VISIBLE);
		}else{
			vHolder.getView(R.id.stausName).setVisibility(View.GONE);
		}
		if(data.getInRework()!=null && data.getInRework()>0){
			vHolder.getView(R.id.inRework).setVisibility(View.VISIBLE);
		}else{
			vHolder.getView(R.id.inRework).setVisibility(View.GONE);
		}
		if(data.getOutRework()!=null && data.getOutRework()>0){
			vHolder.getView(R.id.outRework).setVisibility(View.VISIBLE);
		}else{
			vHolder.getView(R.id.outRework).setVisibility(View.GONE);
		}
		// All these listeners post to the same handler, and only message.what tells which view was
		// tapped, so these view ids are what the handler switches on.
		vHolder.getView(R.id.outRework).setOnClickListener(new ClickListener(data));
		vHolder.getView(R.id.inRework).setOnClickListener(new ClickListener(data));
		vHolder.getView(R.id.moreButton).setOnClickListener(new ClickListener(data));
		vHolder.getView(R.id.partDetail).setOnClickListener(new ClickListener(data));
		
		vHolder.getView(R.id.beforLayout).setOnClickListener(new ClickListener(data));
		vHolder.getView(R.id.afterLayout).setOnClickListener(new ClickListener(data));
		vHolder.getView(R.id.lyt_VideoBefore).setOnClickListener(new ClickListener(data));
		vHolder.getView(R.id.lyt_VideoAfter).setOnClickListener(new ClickListener(data));
		
		View txt_check_joint_photo=vHolder.getView(R.id.txt_check_joint_photo);
		txt_check_joint_photo.setOnClickListener(new ClickListener(data));
		// The joint-photo link needs both the item check and the IS_SHOW_JOINT preference, which
		// counts as false when unset.
		if(ViewUtil.isShowJoint(data) && SPUtil.readSPBoolean("IS_SHOW_JOINT", false)){
			txt_check_joint_photo.setVisibility(View.VISIBLE);
		}else{
			txt_check_joint_photo.setVisibility(View.GONE);
		}
		
		
	}

	/**
	 * Captures the item at bind time; a new listener is set on each bind, so a recycled view
	 * always reports the item it shows now.
	 */
	private class ClickListener implements View.OnClickListener {
		private RepairItemResult data;

		public ClickListener(RepairItemResult data) {
			this.data = data;
		}

		@Override
		public void onClick(View v) {
			// Message.obtain takes a message from the shared pool instead of allocating one on
			// each tap.
			Message message = Message.obtain();
			message.what = v.getId();
			message.obj = data;
			mHandler.sendMessage(message);
		}
	}

	// 图片显示处理
	private void initItemImgView(BaseViewHolder vHolder, RepairItemResult data) {
		// The photo area is shown alone, without materials, when isShowPic is on and the user is
		// the principal or isReplaceWork is set. Otherwise materials are shown, and the photo area
		// appears only if at least one photo or video string is non-empty.
		if(isShowPic && (UserSingle.getInstance().isMySelf(data.getPrincipalId()) || isReplaceWork ) ){
			vHolder.getView(R.id.photoLayout).setVisibility(View.VISIBLE);
			vHolder.getView(R.id.partLayout).setVisibility(View.GONE);
		}else{
			if(!TextUtils.isEmpty(data.getAfterPics()) ||
					!TextUtils.isEmpty(data.getBeforePics()) ||
							!TextUtils.isEmpty(data.getAfterVideos()) ||
									!TextUtils.isEmpty(data.getBeforeVideos())){
				vHolder.getView(R.id.photoLayout).setVisibility(View.VISIBLE);
			}else{
				vHolder.getView(R.id.photoLayout).setVisibility(View.GONE);
			}
			vHolder.getView(R.id.partLayout).setVisibility(View.VISIBLE);
		}
		if (TextUtils.isEmpty(data.getBeforePics())) {
			vHolder.setImageResource(R.id.beforeImg,R.drawable.t4_chejian_weixiuqian_pic);
			vHolder.setText(R.id.beforeImgCount, "维修前(0)");
			
		} else {
			// Photo fields hold comma-separated paths, so "a.jpg,b.jpg" counts 2; the whole string
			// goes to showImgFromServer.
			String[] paths = data.getBeforePics().split(",");
			vHolder.setText(R.id.beforeImgCount, "维修前(" + paths.length + ")");
			ViewUtil.showImgFromServer((ImageView)vHolder.getView(R.id.beforeImg),data.getBeforePics());
		}
		if (TextUtils.isEmpty(data.getAfterPics())) {
			vHolder.setImageResource(R.id.afterImg,R.drawable.t4_chejian_weixiuhou_pic);
			vHolder.setText(R.id.afterImgCount, "维修后 (0)");
		} else {
			String[] paths = data.getAfterPics().split(",");
			vHolder.setText(R.id.afterImgCount, "维修后 (" + paths.length + ")");
			ViewUtil.showImgFromServer((ImageView)vHolder.getView(R.id.afterImg),data.getAfterPics());
		}
		ImageView img_VideoBefore = vHolder.getView(R.id.img_VideoBefore);
		ImageView img_VideoAfter  = vHolder.getView(R.id.img_VideoAfter);
		// The tag records which item this view shows now; the download callback compares it before
		// drawing, so a recycled view is not given another item's thumbnail.
		img_VideoBefore.setTag(data);
		img_VideoAfter.setTag(data);
		
		if (TextUtils.isEmpty(data.getBeforeVideos())) {
			vHolder.getView(R.id.lyt_VideoBefore).setVisibility(View.GONE);
			vHolder.setText(R.id.txt_before_videoCount,"维修前视频(0)");
			
		} else {
			String[] paths = data.getBeforeVideos().split(",");
			vHolder.getView(R.id.lyt_VideoBefore).setVisibility(View.VISIBLE);
			vHolder.setText(R.id.txt_before_videoCount, "维修前视频(" + paths.length + ")");
			// Only the last video gets a thumbnail. A name containing "video_" goes straight to
			// the thumbnail call; any other name goes through downVideo, which finds or fetches
			// the file first.
			if(paths[paths.length - 1].contains("video_")){
				setImageBitmap(img_VideoBefore, paths[paths.length - 1]);
			}else{
				downVideo(0,data,paths,img_VideoBefore);
				
			}
		}
		if (TextUtils.isEmpty(data.getAfterVideos())) {
			vHolder.getView(R.id.lyt_VideoAfter).setVisibility(View.GONE);
			vHolder.setText(R.id.txt_after_videoCount,"维修后视频(0)");
		} else {
			String[] paths = data.getAfterVideos().split(",");
			vHolder.getView(R.id.lyt_VideoAfter).setVisibility(View.VISIBLE);
			vHolder.setText(R.id.txt_after_videoCount, "维修后视频(" + paths.length + ")");
			if(paths[paths.length - 1].contains("video_")){
				// This branch also replaces afterVideos with its last entry, so the next bind
				// counts one after-video; the before branch leaves its field as it was.
				data.setAfterVideos(paths[paths.length - 1]);
				setImageBitmap(img_VideoAfter, paths[paths.length - 1]);
			}else{
				downVideo(1,data,paths,img_VideoAfter);
			}
			
		}
		
	}

	/**
	 * flag 0 writes the resolved path into the before-videos field and 1 into the after-videos
	 * field. The file name is the last entry, looked up under FileUtil.getAppPath(). If found it
	 * is used at once; otherwise it is downloaded into that folder from load_video plus the name,
	 * and the callback's response string is taken as the saved path. Either way the field then
	 * holds one path in place of the earlier list.
	 */
	private void downVideo(final int flag,final RepairItemResult item,String[] urls,final ImageView iv) {
		final String videoStr = FileUtil.getAppPath()+urls[urls.length - 1];
		File file = new File(videoStr);
		if(file.exists()){
			if(flag == 0){
				item.setBeforeVideos(videoStr);
			}else if(flag == 1){
				item.setAfterVideos(videoStr);
			}
			setImageBitmap(iv, videoStr);
			return;
		}
		String url = mHttpServerConfig.load_video + urls[urls.length - 1];
		AppHttpUtil.downFile(url,FileUtil.getAppPath(),urls[urls.length - 1], new HttpRequestInterface() {
			
			@Override
			public void onSuccess(String response) {
				String downUrl = response;
				if(flag == 0){
					item.setBeforeVideos(downUrl);
				}else if(flag == 1){
					item.setAfterVideos(downUrl);
				}
				// The item is updated even if the row was recycled, but the thumbnail is drawn
				// only when the view still shows this item.
				if (iv.getTag() == item) {
					setImageBitmap(iv, downUrl);
				}
			}
			
			@Override
			public boolean onFile(int code, String message, String response) {
				if(flag == 0){
					
				}else if(flag == 1){
					
				}
				// A failed download leaves both the item and the view unchanged.
				return false;
			}
		});
	}

	private void setImageBitmap(ImageView imageView,String videoUrl) {
		// Decodes a frame from the file on the calling thread; the library returns null when the
		// video can't be decoded, and setImageBitmap(null) then leaves the view empty.
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl, 3);
		imageView.setImageBitmap(bitmap);
	}
	
	/**
	 * Shows at most two materials. No parts hides both rows and the detail button; one or two
	 * parts fill that many rows; three or more fill the first two and show partDetail, whose tap
	 * goes to the handler. Each row reads "name-brand" and "X amount 领:picker", so an item with 5
	 * parts shows parts 0 and 1 plus the detail button.
	 */
	private void initPartView(BaseViewHolder vHolder, RepairItemResult data){
		if(data.getOrderItemParts() == null || data.getOrderItemParts().size() == 0){//没有材料
			vHolder.getView(R.id.partLayout1).setVisibility(View.GONE);
			vHolder.getView(R.id.partLayout2).setVisibility(View.GONE);
			vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
		}else if(data.getOrderItemParts().size() == 1){//一条材料
			vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
			vHolder.getView(R.id.partLayout2).setVisibility(View.GONE);
			vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
			
			OrderItemPartResult part = data.getOrderItemParts().get(0);
			vHolder.setText(R.id.partName1, part.getPartName()+"-"+part.getPartBrand());
			vHolder.setText(R.id.partcount1, "X"+part.getAmount()+" 领:"+part.getPickerName());
		}else if(data.getOrderItemParts().size() == 2){//两条材料
			vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
			vHolder.getView(R.id.partLayout2).setVisibility(View.VISIBLE);
			vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
			
			OrderItemPartResult part = data.getOrderItemParts().get(0);
			vHolder.setText(R.id.partName1, part.getPartName()+"-"+part.getPartBrand());
			vHolder.setText(R.id.partcount1, "X"+part.getAmount()+" 领:"+part.getPickerName());
			
			part = data.getOrderItemParts().get(1);
			vHolder.setText(R.id.partName2, part.getPartName()+"-"+part.getPartBrand());
			vHolder.setText(R.id.partcount2, "X"+part.getAmount()+" 领:"+part.getPickerName());
		}else{
			vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
			vHolder.getView(R.id.partLayout2).setVisibility(View.VISIBLE);
			vHolder.getView(R.id.partDetail).setVisibility(View.VISIBLE);
			
			OrderItemPartResult part = data.getOrderItemParts().get(0);
			vHolder.setText(R.id.partName1, part.getPartName()+"-"+part.getPartBrand());
			vHolder.setText(R.id.partcount1, "X"+part.getAmount()+" 领:"+part.getPickerName());
			
			part = data.getOrderItemParts().get(1);
			vHolder.setText(R.id.partName2, part.getPartName()+"-"+part.getPartBrand());
			vHolder.setText(R.id.partcount2, "X"+part.getAmount()+" 领:"+part.getPickerName());
		}
		
	}

	
}
