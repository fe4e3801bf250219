/*
 * Builds a QR code from the current login info for one of five department types and marks the
 * chosen type on screen. createContentView injects the views, then calls generateQrCode and
 * updateDeptHighlight with type 1. Each tap on a department layout repeats that pair with its own
 * type, from 1 to 5. generateQrCode encodes into qrBitmap, which onDestroy recycles.
 */
package com.pritalio.qxzst.ui.fragment.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.pritalio.qxzst.core.manager.PermissionManager;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.util.ImageLoader;
import com.pritalio.qxzst.util.ListViewHelper;
import com.pritalio.qxzst.util.QrCodeEncoder;
import com.pritalio.qxzst.util.ResourceUtil;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;

/**
 * 为员工生产二维码
 */
public class EmpQRCodeFragment extends ContainerHeadFragment
{
	@ViewInject(R.id.spName)
	TextView spNameText;
	
	@ViewInject(R.id.QrcodeDis)
	TextView qrCodeDisText;
	
	@ViewInject(R.id.recDept)
	TextView recDeptText;
	
	@ViewInject(R.id.workshopDept)
	TextView workshopDeptText;
	
	@ViewInject(R.id.stockDept)
	TextView stockDeptText;
	
	@ViewInject(R.id.financeDept)
	TextView financeDeptText;
	
	@ViewInject(R.id.managerDept)
	TextView managerDeptText;
	
	@ViewInject(R.id.recDeptImg)
	ImageView recDeptImg;
	
	@ViewInject(R.id.workshopDeptImg)
	ImageView workshopDeptImg;
	
	@ViewInject(R.id.stockDeptImg)
	ImageView stockDeptImg;
	
	@ViewInject(R.id.financeDeptImg)
	ImageView financeDeptImg;
	
	@ViewInject(R.id.managerDeptImg)
	ImageView managerDeptImg;
	
	@ViewInject(R.id.qrcodeImg)
	ImageView qrcodeImg;
	
	/**
	 * Most recent image from generateQrCode; onDestroy recycles it if set.
	 */
	Bitmap qrBitmap;
	
	/**
	 * Resets all five labels to black and all five icons to the plain download drawable, then
	 * gives only the matching one the theme color and blue icon: 1 recDept, 2 workshopDept, 3
	 * stockDept, 4 financeDept, 5 managerDept. Any other value leaves all five plain. Without the
	 * reset, the previous selection would stay highlighted.
	 */
	private void updateDeptHighlight(Integer type)
	{
		workshopDeptText.setTextColor(ResourceUtil.getColor(R.color.black));
		stockDeptText.setTextColor(ResourceUtil.getColor(R.color.black));
		financeDeptText.setTextColor(ResourceUtil.getColor(R.color.black));
		managerDeptText.setTextColor(ResourceUtil.getColor(R.color.black));
		recDeptText.setTextColor(ResourceUtil.getColor(R.color.black));
		ImageLoader.displayImage(workshopDeptImg, R.drawable.custom_downlaod);
		ImageLoader.displayImage(stockDeptImg, R.drawable.custom_downlaod);
		ImageLoader.displayImage(financeDeptImg, R.drawable.custom_downlaod);
		ImageLoader.displayImage(managerDeptImg, R.drawable.custom_downlaod);
		ImageLoader.displayImage(recDeptImg, R.drawable.custom_downlaod);
		// type is unboxed here, so a null Integer throws NullPointerException; this class only
		// passes the literals 1 to 5.
		switch (type)
		{
		case 1:// 前台牌照员
			recDeptText.setTextColor(ResourceUtil.getColor(R.color.theme1));
			ImageLoader.displayImage(recDeptImg, R.drawable.custom_downlaod_blue);
			break;
		case 2:// 车间
			workshopDeptText.setTextColor(ResourceUtil.getColor(R.color.theme1));
			ImageLoader.displayImage(workshopDeptImg, R.drawable.custom_downlaod_blue);
			break;
		case 3:// 配件仓
			stockDeptText.setTextColor(ResourceUtil.getColor(R.color.theme1));
			ImageLoader.displayImage(stockDeptImg, R.drawable.custom_downlaod_blue);
			break;
		case 4:// 财务
			financeDeptText.setTextColor(ResourceUtil.getColor(R.color.theme1));
			ImageLoader.displayImage(financeDeptImg, R.drawable.custom_downlaod_blue);
			break;
		case 5:// 管理员
			managerDeptText.setTextColor(ResourceUtil.getColor(R.color.theme1));
			ImageLoader.displayImage(managerDeptImg, R.drawable.custom_downlaod_blue);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Joins areaId, spId, shopId and the type with "&", then spName and shopName with "-". For
	 * example, type 3 gives areaId&spId&shopId&3&spName-shopName. The text becomes a square bitmap
	 * whose side is the qrcode_width dimension, truncated to int. It is shown in qrcodeImg with
	 * the scale-in animation.
	 */
	private void generateQrCode(Integer type)
	{
		String qrCodeContent =
				PermissionManager.getInstance().getLoginInfo().getAreaId() + "&"
				+ PermissionManager.getInstance().getLoginInfo().getSpId() + "&"
				+ PermissionManager.getInstance().getLoginInfo().getShopId() + "&" + type + "&"
				+ PermissionManager.getInstance().getLoginInfo().getSpName() + "-"
				+ PermissionManager.getInstance().getLoginInfo().getShopName();
		QrCodeEncoder qrCodeEncoder = new QrCodeEncoder();
		int qrWidth =
				(int) ResourceUtil.getDimension(R.dimen.qrcode_width);
		qrBitmap =
				qrCodeEncoder.createQrCode(qrCodeContent, qrWidth,
						qrWidth);
		qrcodeImg.setImageBitmap(qrBitmap);
		ListViewHelper.playAnimation(qrcodeImg,
				R.anim.scale_show_anim);
	}
	
	@Override
	protected int getHeadType()
	{
		return 0;
	}
	
	@Override
	protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View baseView = inflater.inflate(R.layout.user_info_qr_code_addemp, null);
		// Must run before any use of the @ViewInject fields, which are null until then.
		ViewUtils.inject(this, baseView);
		// The first two characters get the backtitle style and the last three the pretitle style;
		// end index 5 equals the string length.
		SpannableString spannableString = new SpannableString("下载加同事");
		spannableString.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.backtitle), 0, 2,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannableString.setSpan(new TextAppearanceSpan(getActivity(),
				R.style.pretitle), 2, 5,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		titleText.setText(spannableString, BufferType.SPANNABLE);
		headRightImage.setVisibility(View.GONE);
		headRightView.setVisibility(View.GONE);
		spNameText.setText(PermissionManager.getInstance().getLoginInfo().getSpName());
		// Starts on type 1, so the code and highlight open on recDept.
		generateQrCode(1);
		updateDeptHighlight(1);
		return baseView;
	}
	
	@Override
	protected void onTitleClick(View view)
	{
		goBack();
	}
	
	/**
	 * Maps each department layout to its type in the same 1 to 5 order as updateDeptHighlight;
	 * other ids do nothing.
	 */
	@OnClick({ R.id.recDeptLayout, R.id.workshopDeptLayout,
			R.id.stockDeptLayout, R.id.financeDeptLayout, R.id.managerDeptLayout })
	public void applyHeadPadding(View v)
	{
		switch (v.getId())
		{
		case R.id.recDeptLayout:
			generateQrCode(1);
			updateDeptHighlight(1);
			break;
		case R.id.workshopDeptLayout:
			generateQrCode(2);
			updateDeptHighlight(2);
			break;
		case R.id.stockDeptLayout:
			generateQrCode(3);
			updateDeptHighlight(3);
			break;
		case R.id.financeDeptLayout:
			generateQrCode(4);
			updateDeptHighlight(4);
			break;
		case R.id.managerDeptLayout:
			generateQrCode(5);
			updateDeptHighlight(5);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// The isRecycled check keeps an already recycled bitmap from being recycled again; null
		// means no code was generated.
		if (qrBitmap != null && !qrBitmap.isRecycled())
			qrBitmap.recycle();
	}
}
