/*
 * Collects the reason, labour hours, photos and videos for an added order item and returns the
 * completed item through the dialog's message handler. When the view is created, the item, the
 * photo list, the reason text and the hours come from ErpMap. Callers then supply new media
 * through updateImg, updateVideo and updateVideoList, and each of these refreshes its preview
 * tile. Tapping the video tile or the add button only posts a message to the handler. Confirming
 * requires a reason, then copies everything onto the item, posts it and closes the dialog.
 */
package com.pritalio.qxzst.erp.ui.dialog.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.common.cache.ErpMap;
import com.pritalio.qxzst.erp.model.VideoResult;
import com.pritalio.qxzst.erp.model.rec.SpServiceItemResult;
import com.pritalio.qxzst.erp.service.CallBackInterface;
import com.pritalio.qxzst.erp.ui.dialog.ImageSliderDialog;
import com.pritalio.qxzst.erp.ui.dialog.ScreenHeadDialog;
import com.pritalio.qxzst.erp.util.CommonUtils;
import com.pritalio.qxzst.erp.util.KeyBoardUtils;
import com.pritalio.qxzst.erp.util.ToastUtil;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class AddOrderItemReasonDialog extends ScreenHeadDialog
{
	@BindView(R.id.img_photo)ImageView mImgPhoto;
	@BindView(R.id.txt_photoCount)TextView mTxtPhotoCount;
	@BindView(R.id.img_Video)ImageView mImgVideo;
	@BindView(R.id.txt_videoCount)TextView mTxtVideoCount;
	@BindView(R.id.addDisText)
	TextView addDisText;
	@BindView(R.id.manHour)
	TextView manHour;
	private SpServiceItemResult item;
	/**
	 * Image paths; never null after onNewCreateView, which substitutes an empty list when ErpMap
	 * has none.
	 */
	private List<String> imgList;
	private List<String> videoList = new ArrayList<>();
	/**
	 * One entry per video in videoList, in the same order, each holding the path and a Base64
	 * thumbnail.
	 */
	private List<VideoResult> mVideoResultList = new ArrayList<>();
	private Context mContext;

	public AddOrderItemReasonDialog(Context context)
	{
		super(context);
		mContext = context;
	}

	@Override
	protected View onNewCreateView(LayoutInflater inflater)
	{
		View rootView = inflater.inflate(R.layout.workshop_add_item_reason_dialog,
				null);
		ButterKnife.bind(this, rootView);
		// The item must be in ErpMap under addItem, because confirmInfo writes to it without a
		// null check.
		item = (SpServiceItemResult) ErpMap.getValue("addItem");
		imgList = (List<String>) ErpMap.getValue("imgList");
		if(imgList == null)
		{
			imgList = new ArrayList<>();
		}
		String  adddis= (String) ErpMap.getValue("addDisText");
		addDisText.setText(adddis);
		middleTitle.setText("增项");
		String manHourValue = (String) ErpMap.getValue("manHour");
		manHour.setText(manHourValue);
		return rootView;
	}

	public void updateImg(String imgUrl)
	{
		imgList.add(imgUrl);
		doImage();
	}

	public void updateVideo(String videoUrl)
	{
		// Each video also gets its thumbnail encoded as Base64 and stored with its path, so the
		// item can carry previews alongside the paths.
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUrl, 3);
		videoList.add(videoUrl);
		VideoResult result = new VideoResult();
		result.setImgBlob(CommonUtils.bitmapToBase64(bitmap));
		result.setVideoName(videoUrl);
		mVideoResultList.add(result);
		doVideo();
	}

	/**
	 * 视频列表
	 * @param videoUrl 视频
	 */
	public void updateVideoList(List<String> videoUrl) {
		// The input is copied before videoList is cleared, so passing videoList itself still keeps
		// its entries instead of emptying them.
		List<String> list = new ArrayList<>();
		list.addAll(videoUrl);
		// Both lists are rebuilt together so they keep the same length and order.
		videoList.clear();
		mVideoResultList.clear();
		videoList.addAll(list);
		if(videoList != null && videoList.size() > 0) {
			for (String s : videoList) {
				Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(s, 3);
				VideoResult result = new VideoResult();
				result.setVideoName(s);
				result.setImgBlob(CommonUtils.bitmapToBase64(bitmap));
				mVideoResultList.add(result);
			}
		}
		doVideo();
	}
	@Override
	protected void showDialog()
	{
		KeyBoardUtils.hideSysInput(getContext(), manHour);
	}

	@Override
	protected void clickRight()
	{
		confirmInfo();
	}

	@OnClick({R.id.img_Video, R.id.img_photo, R.id.iv_add}) public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.img_photo:
			if(imgList != null && imgList.size() > 0)
			{
				// The slider is given imgList itself; whenever it calls back with a non-null
				// value, the preview tile is redrawn from that list.
				ImageSliderDialog dlgImage = new ImageSliderDialog(mContext, imgList, new CallBackInterface()
				{
					@Override
					public Object callBack(Object obj)
					{
						if (obj != null)
						{
							int newIndex = (Integer) obj;
							doImage();
						}
						return null;
					}
				});
				dlgImage.show();
			}
			else
			{
				ToastUtil.showShort("没有图片可查看");
			}

			break;
		case R.id.img_Video:
				if (videoList != null && videoList.size() > 0)
				{
					// Only a non-empty list is posted, and the receiver gets videoList itself
					// rather than a copy.
					Message msg = Message.obtain();
					msg.what = R.id.img_Video;
					msg.obj = videoList;
					mHandler.sendMessage(msg);
				}
				else
				{
					ToastUtil.showShort("没有视频可查看");
				}
			break;
		case R.id.iv_add:
			// Only an empty message with this id is posted; the dialog adds no media itself here.
			mHandler.sendEmptyMessage(R.id.iv_add);
			break;
			default:
				break;
		}
	}
	@SuppressLint("SetTextI18n")
	private void doImage()
	{
		if (imgList != null && imgList.size() > 0)
		{
			// The tile previews the most recently added image; for example, with three images it
			// shows the third and the label 图片(3).
			ViewUtil.showImg(mImgPhoto, imgList.get(imgList.size() - 1));
			mTxtPhotoCount.setText("图片(" + (imgList.size()) + ")");
		}
		else
		{
			ViewUtil.showImg(mImgPhoto, R.drawable.nopic);
			mTxtPhotoCount.setText("图片(0)");
		}

	}

	private void doVideo()
	{
		if (videoList != null && videoList.size() > 0)
		{
			// The last video's thumbnail is created again from its path instead of being reused
			// from mVideoResultList.
			Bitmap b = ThumbnailUtils.createVideoThumbnail(videoList.get(videoList.size() -1), 3);
			mImgVideo.setImageBitmap(b);
			mTxtVideoCount.setText("视频(" + (videoList.size()) + ")");
		}
		else
		{
			ViewUtil.showImg(mImgVideo, R.drawable.nopic);
			mTxtVideoCount.setText("视频(0)");
		}

	}
	private void confirmInfo()
	{
		String hourStr = manHour.getText().toString().trim();
		String reasonStr = addDisText.getText().toString();
		// A blank reason only shows a toast, leaving the dialog open and the item untouched.
		if(TextUtils.isEmpty(reasonStr))
		{
			ToastUtil.showShort("请输入增项原因");
		}
		else
		{
			try{
				// Hours are optional. Blank text leaves the item's delay time as it was, and "1.5"
				// sets it to 1.5. Text that does not parse returns early, so nothing is sent and
				// the dialog stays open.
				if(!TextUtils.isEmpty(hourStr))
				{
					double hour = Double.parseDouble(hourStr);
					item.setDelayTime(hour);
				}
			}catch (Exception e)
			{
				e.printStackTrace();
				return ;
			}
			item.setProDis(reasonStr);
			item.setImgs(imgList);
			item.setVideos(videoList);
			item.setVideoResultList(mVideoResultList);
			// The filled item goes out as a rightButton message before the keyboard is hidden and
			// the dialog is dismissed.
			Message message = Message.obtain();
			message.what = R.id.rightButton;
			message.obj = item;
			mHandler.sendMessage(message);
			KeyBoardUtils.hideSysInput(getContext(), addDisText);
			dismiss();
		}
	}
}
