/*
 * Binds repair items of a vehicle check: a numbered item name, operator names, up to two part
 * rows, before and after photo and video previews, and rework markers; rows with status 5 also get
 * the return-for-repair controls. No click is handled here. ClickListener forwards each one as a
 * Message to the base adapter's mHandler, with the view id in what and the item in obj, and that
 * handler's owner decides what happens. Video previews are thumbnails of a local file. When the
 * last listed video does not contain video_, downVideo first looks for it in the app folder and
 * otherwise downloads it, writing the local path back into the item.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Message;
import android.provider.MediaStore.Video.Thumbnails;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.workshop.EmpRatio;
import com.pritalio.qxzst.erp.model.workshop.OrderItemPartResult;
import com.pritalio.qxzst.erp.model.workshop.RepairItemResult;
import com.pritalio.qxzst.erp.service.HttpRequestInterface;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.util.AppHttpUtil;
import com.pritalio.qxzst.erp.util.FileUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.io.File;
import java.util.List;

public class T3CarCheckMainAdapter extends BaseAdapter<RepairItemResult> {
	/**
	 * Caller's list of chosen items, held by reference and read on every bind to pick the select
	 * icon.
	 */
	private List<RepairItemResult> selectItems;

	public T3CarCheckMainAdapter(List<RepairItemResult> mData,
								 List<RepairItemResult> selectItems) {
		super(R.layout.t3_workshop_check_repair_item, mData);
		this.selectItems = selectItems;
	}

	@Override
	protected void convert(BaseViewHolder holder, final RepairItemResult data) {
		// The number comes from the layout position, so a row at position 0 reads 0、 followed by
		// the item name.
		holder.setText(R.id.tv_itemName,
				holder.getLayoutPosition() + "、" + data.getItemName());
		List<EmpRatio> operates = data.getOperates();
		String empName = "";
		// Each name is followed by two spaces; with a null list the operator text is not set at
		// all.
		if (operates != null) {
			for (EmpRatio emp : operates) {
				empName += emp.getEmpName() + "  ";
			}
			holder.setText(R.id.tv_checkMan, empName);
		}
		initPartView(holder, data);
		initItemImgView(holder, data);

		// A null or zero count hides the marker. Both branches set visibility because rows are
		// reused.
		if (data.getInRework() != null && data.getInRework() > 0) {
			holder.getView(R.id.inRework).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.inRework).setVisibility(View.GONE);
		}
		if (data.getOutRework() != null && data.getOutRework() > 0) {
			holder.getView(R.id.outRework).setVisibility(View.VISIBLE);
		} else {
			holder.getView(R.id.outRework).setVisibility(View.GONE);
		}

		// Only status-5 rows get a listener on tv_returnRepair; other rows just hide it.
		if (data.getStatus() != 5) { // 状态不为5时显示状态,不可返修
			holder.getView(R.id.tv_returnRepair).setVisibility(View.GONE);
			holder.setText(R.id.itemStatus, data.getStaName());
			holder.getView(R.id.itemStatus).setVisibility(View.VISIBLE);
			holder.getView(R.id.selectImg).setVisibility(View.GONE);
		} else {
			holder.getView(R.id.itemStatus).setVisibility(View.GONE);
			holder.getView(R.id.tv_returnRepair).setVisibility(View.VISIBLE);
			holder.getView(R.id.selectImg).setVisibility(View.VISIBLE);
			holder.getView(R.id.tv_returnRepair).setOnClickListener(
					new ClickListener(data));
		}
		// These listeners are set on every bind, replacing those left by whatever item the reused
		// row showed before.
		holder.getView(R.id.outRework).setOnClickListener(
				new ClickListener(data));
		holder.getView(R.id.inRework).setOnClickListener(
				new ClickListener(data));
		holder.getView(R.id.partDetail).setOnClickListener(
				new ClickListener(data));
		holder.getView(R.id.beforLayout).setOnClickListener(
				new ClickListener(data));
		holder.getView(R.id.afterLayout).setOnClickListener(
				new ClickListener(data));
		holder.getView(R.id.lyt_VideoBefore).setOnClickListener(
				new ClickListener(data));
		holder.getView(R.id.lyt_VideoAfter).setOnClickListener(
				new ClickListener(data));
	}

	private void initItemImgView(BaseViewHolder vHolder,
			final RepairItemResult data) {
		// photoLayout is made visible first and hidden at the end only when all four media strings
		// are empty, so a row hidden earlier comes back when reused.
		vHolder.getView(R.id.photoLayout).setVisibility(View.VISIBLE);
		if (TextUtils.isEmpty(data.getBeforePics())) {
			vHolder.setImageResource(R.id.beforeImg,
					R.drawable.t4_chejian_weixiuqian_pic);
		} else {
			// The count is the number of comma-separated entries, e.g. a,b,c gives 3; the whole
			// string is passed on to showImgFromServer.
			String[] paths = data.getBeforePics().split(",");
			vHolder.setText(R.id.beforeImgCount, "维修前(" + paths.length + ")");
			ViewUtil.showImgFromServer((ImageView) vHolder.getView(R.id.beforeImg),
					data.getBeforePics());
		}
		if (TextUtils.isEmpty(data.getAfterPics())) {
			vHolder.setImageResource(R.id.afterImg,
					R.drawable.t4_chejian_weixiuhou_pic);
		} else {
			String[] paths = data.getAfterPics().split(",");
			vHolder.setText(R.id.afterImgCount, "维修后 (" + paths.length + ")");
			ViewUtil.showImgFromServer((ImageView) vHolder.getView(R.id.afterImg),
					data.getAfterPics());
		}
		// 视频显示
		final ImageView  img_VideoBefore= (ImageView) vHolder.getView(R.id.img_VideoBefore);
		final ImageView img_VideoAfter = (ImageView) vHolder.getView(R.id.img_VideoAfter);
		// The tags are set before any download starts, so the check in downVideo's callback
		// compares against the item bound last.
		img_VideoBefore.setTag(data);
		img_VideoAfter.setTag(data);
		if (TextUtils.isEmpty(data.getBeforeVideos())) {
			vHolder.getView(R.id.lyt_VideoBefore).setVisibility(View.GONE);
		} else {
			String[] paths = data.getBeforeVideos().split(",");
			vHolder.getView(R.id.lyt_VideoBefore).setVisibility(View.VISIBLE);
			vHolder.setText(R.id.txt_before_videoCount, "维修前视频(" + paths.length + ")");
			// Only the last entry is previewed. An entry containing video_ is thumbnailed
			// directly; otherwise downVideo runs with flag 0, which updates beforeVideos.
			if (paths[paths.length - 1].contains("video_")) {
				setImageBitmap(img_VideoBefore, paths[paths.length - 1]);
			} else {
				downVideo(0, data, paths, img_VideoBefore);

			}


		}
		if (TextUtils.isEmpty(data.getAfterVideos())) {
			vHolder.getView(R.id.lyt_VideoAfter).setVisibility(View.GONE);
		} else {
			String[] paths = data.getAfterVideos().split(",");
			vHolder.getView(R.id.lyt_VideoAfter).setVisibility(View.VISIBLE);
			vHolder.setText(R.id.txt_after_videoCount, "维修后视频(" + paths.length + ")");
			// Like the before branch, this matches "video_" anywhere in the last entry.
			if (paths[paths.length - 1].contains("video_")) {
				// Here the item's after-video string is replaced by this last entry alone, while
				// the count label above was already built from all entries.
				data.setAfterVideos(paths[paths.length - 1]);

				setImageBitmap(img_VideoAfter, paths[paths.length - 1]);
			} else {
				// Flag 1 makes downVideo update afterVideos.
				downVideo(1, data, paths, img_VideoAfter);

			}
		}
		if (TextUtils.isEmpty(data.getBeforePics()) && TextUtils.isEmpty(data.getAfterPics()) &&
				TextUtils.isEmpty(data.getBeforeVideos()) && TextUtils.isEmpty(data.getAfterVideos())) {
			vHolder.getView(R.id.photoLayout).setVisibility(View.GONE);
		}
	}
	/**
	 * flag picks the field that receives the local path: 0 writes beforeVideos, 1 writes
	 * afterVideos, and any other value writes neither. The file name is the last url entry, looked
	 * up under FileUtil.getAppPath(). If the file exists it is used at once; otherwise it is
	 * fetched from mHttpServerConfig.load_video plus that name into the same folder.
	 */
	private  void downVideo(final int flag , final RepairItemResult item, final String[] urls, final ImageView iv) {
		String videoStr = FileUtil.getAppPath() + urls[urls.length - 1];
		File file = new File(videoStr);
		if (file.exists()) {
			if (flag == 0) {
				item.setBeforeVideos(videoStr);
			} else if (flag == 1) {
				item.setAfterVideos(videoStr);
			}
			setImageBitmap(iv,videoStr);
		} else {
			String url = mHttpServerConfig.load_video
					+ urls[urls.length - 1];
			AppHttpUtil.downFile(url, FileUtil.getAppPath(),
					urls[urls.length - 1], new HttpRequestInterface() {
						@Override
						public boolean onFile(int status, String info,
											  String url) {
							return false;
						}

						// iv and item were captured when the request started. The thumbnail is
						// shown only if that view still shows this item when the download ends.
						@Override
						public void onSuccess(String downUrl) {

							// The item is updated even when the view has since moved to another
							// item, so a later bind of this item sees the stored value.
							if (flag == 0) {
								item.setBeforeVideos(downUrl);
							} else if (flag == 1) {
								item.setAfterVideos(downUrl);
							}
							if (iv.getTag() == item) {
								setImageBitmap(iv, downUrl);
							}
						}
					});
		}

	}

	/**
	 * createVideoThumbnail decodes a frame on the calling thread and returns null when the file
	 * cannot be read, which clears the ImageView.
	 */
	private void setImageBitmap(ImageView imageView, String videoUrl){
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl,
				Thumbnails.MICRO_KIND);
		imageView.setImageBitmap(bitmap);
	}

	private void initPartView(BaseViewHolder vHolder, RepairItemResult data) {
		// The selection test is List.contains, so it follows RepairItemResult.equals.
		if (selectItems.contains(data)) {
			ViewUtil.showImg((ImageView) vHolder.getView(R.id.selectImg),
					R.drawable.t3_xuanzhong);
		} else {
			ViewUtil.showImg((ImageView) vHolder.getView(R.id.selectImg),
					R.drawable.t3_weixuanzhong);
		}

		// A null or empty part list hides both part rows and partDetail. One part fills the first
		// row and two fill both. Three or more show the first two plus partDetail, so five parts
		// display parts 0 and 1 with the detail view visible.
		if (data.getOrderItemParts() == null
				|| data.getOrderItemParts().size() == 0) {
			vHolder.getView(R.id.partLayout1).setVisibility(View.GONE);
			vHolder.getView(R.id.partLayout2).setVisibility(View.GONE);
			vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
		} else {
			if (data.getOrderItemParts().size() == 1) {
				vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
				vHolder.getView(R.id.partLayout2).setVisibility(View.GONE);
				vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
				OrderItemPartResult part = data.getOrderItemParts().get(0);
				vHolder.setText(R.id.partName1, part.getPartName() + "-" +
						part.getPartBrand());
				vHolder.setText(R.id.partcount1,
						"X" + part.getAmount() + " 领:" + part.getPickerName());
			} else if (data.getOrderItemParts().size() == 2) {
				vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
				vHolder.getView(R.id.partLayout2).setVisibility(View.VISIBLE);
				vHolder.getView(R.id.partDetail).setVisibility(View.GONE);
				OrderItemPartResult part = data.getOrderItemParts().get(0);
				vHolder.setText(R.id.partName1, part.getPartName() + "-" +
						part.getPartBrand());
				vHolder.setText(R.id.partcount1,
						"X" + part.getAmount() + "  领:" + part.getPickerName());
				part = data.getOrderItemParts().get(1);
				vHolder.setText(R.id.partName2, part.getPartName() + "-" +
						part.getPartBrand());
				vHolder.setText(R.id.partcount2,
						"X" + part.getAmount() + "  领:" + part.getPickerName());
			} else {
				vHolder.getView(R.id.partLayout1).setVisibility(View.VISIBLE);
				vHolder.getView(R.id.partLayout2).setVisibility(View.VISIBLE);
				vHolder.getView(R.id.partDetail).setVisibility(View.VISIBLE);
				OrderItemPartResult part = data.getOrderItemParts().get(0);
				vHolder.setText(R.id.partName1, part.getPartName() + "-" +
						part.getPartBrand());
				vHolder.setText(R.id.partcount1,
						"X" + part.getAmount() + "  领:" + part.getPickerName());
				part = data.getOrderItemParts().get(1);
				vHolder.setText(R.id.partName2, part.getPartName() + "-" +
						part.getPartBrand());
				vHolder.setText(R.id.partcount2,
						"X" + part.getAmount() + "  领:" + part.getPickerName());
			}
		}
	}

	/**
	 * One instance is made per view on each bind; data is typed Object but every construction here
	 * passes the RepairItemResult being bound.
	 */
	private class ClickListener implements android.view.View.OnClickListener {
		Object data;

		@Override
		public void onClick(View v) {
			// Message.obtain takes a pooled message, and sendMessage only queues it, so the
			// handler acts after onClick returns.
			Message message = Message.obtain();
			message.what = v.getId();
			message.obj = data;
			mHandler.sendMessage(message);
		}

		public ClickListener(Object id) {
			data = id;

		}
	}
}
