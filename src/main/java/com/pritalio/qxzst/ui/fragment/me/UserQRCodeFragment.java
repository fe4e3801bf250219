/*
 * Shows a QR image under three tabs. Two download tabs load the same image from
 * DOWNLOAD_APP_QRCODE, and a bind-client tab encodes the user's sp and shop ids locally. The
 * bind-client code needs LOGIN_TYPE 1 in shared preferences. The title tap opens EmpQRCodeFragment
 * and needs both LOGIN_TYPE 1 and deptType 5. The generated bitmap is cached in qrBitmap and
 * recycled in onDestroy.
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
import com.pritalio.qxzst.erp.common.cache.UserSingle;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.util.ViewShowHideAnimUtil;
import com.pritalio.qxzst.erp.util.storage.SPUtil;
import com.pritalio.qxzst.erp.util.QrCodeUtil;
import com.pritalio.qxzst.erp.util.ResourceUtils;
import com.pritalio.qxzst.erp.ui.fragment.common.ContainerHeadFragment;
import com.pritalio.qxzst.erp.ui.fragment.me.EmpQRCodeFragment;
import com.pritalio.qxzst.erp.util.ToastUtil;

/**
 * 我的二维码
 */
public class UserQRCodeFragment extends ContainerHeadFragment
{
	@ViewInject(R.id.QrcodeDis)
	TextView qrHintText;
	
	@ViewInject(R.id.downLoadApp)
	TextView downLoadAppText;
	
	@ViewInject(R.id.downLoadApp1)
	TextView downLoadApp1Text;
	
	@ViewInject(R.id.bindClient)
	TextView bindClientText;
	
	@ViewInject(R.id.qrcodeImg)
	ImageView qrcodeImg;
	
	/**
	 * Built on the first successful bind-client tap and reused afterwards.
	 */
	Bitmap qrBitmap;
	
	/**
	 * With any LOGIN_TYPE other than 1, only a dialog appears; the colors, hint and image stay
	 * unchanged.
	 */
	private void showBindClientQrCode()
	{
		if (1 == SPUtil.readSPInt("LOGIN_TYPE"))
		{
			downLoadApp1Text.setTextColor(ResourceUtils.getColor(R.color.black));
			downLoadAppText.setTextColor(ResourceUtils.getColor(R.color.black));
			bindClientText.setTextColor(ResourceUtils.getColor(R.color.theme1));
			qrHintText.setText("扫一扫,绑定我的客户");
			if (qrBitmap == null)
			{
				// With spId 12 and shopId 34, this gives spId=12&spShopId=34.
				String qrCodeContent =
						"spId=" + UserSingle.getInstance().getSpEmpResult().getSpId() + "&spShopId="
								+ UserSingle.getInstance().getSpEmpResult().getShopId();
				QrCodeUtil qrCodeEncoder = new QrCodeUtil();
				int qrWidth =
						(int) ResourceUtils
								.getDemiens(R.dimen.qrcode_width);
				qrBitmap =
						qrCodeEncoder.createQRImage(qrCodeContent, qrWidth,
								qrWidth);
			}
			qrcodeImg.setImageBitmap(qrBitmap);
			ViewShowHideAnimUtil.startViewAnim(qrcodeImg,
					R.anim.scale_show_anim);
		} else
		{
			showDialog(-1, "正式注册登录之后方可使用此功能");
		}
		
	}
	
	@Override
	protected int configCourseRes()
	{
		return 0;
	}
	
	@Override
	protected View onNewCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View baseView = inflater.inflate(R.layout.user_info_qr_code, null);
		ViewUtils.inject(this, baseView);
		// intValue throws on a null department type. Type 5 gets pretitle on the first two
		// characters and backtitle on the last three, the reverse of EmpQRCodeFragment.
		if (UserSingle.getInstance().getSpEmpResult().getDeptType().intValue() == 5)
		{
			middleTitle.setText("");
			SpannableString spannableString = new SpannableString("下载加同事");
			spannableString.setSpan(new TextAppearanceSpan(getActivity(),
					R.style.pretitle), 0, 2,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(new TextAppearanceSpan(getActivity(),
					R.style.backtitle), 2, 5,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			middleTitle.setText(spannableString, BufferType.SPANNABLE);
		} else
			middleTitle.setText("下载");
		ViewUtil.showImg(qrcodeImg,
				ApiConstants.DOWNLOAD_APP_QRCODE);
		rightImage1.setVisibility(View.GONE);
		headRightView.setVisibility(View.GONE);
		return baseView;
	}
	
	@Override
	protected void clickMiddleText(View view)
	{
		super.clickMiddleText(view);
		// LOGIN_TYPE 1 with deptType 5 opens EmpQRCodeFragment, and LOGIN_TYPE 1 with any other
		// department does nothing. Any other login type shows a toast.
		if (1 == SPUtil.readSPInt("LOGIN_TYPE"))
		{
			if (UserSingle.getInstance().getSpEmpResult().getDeptType().intValue() != 5)
				return;
			rightIn(new EmpQRCodeFragment());
		} else
			ToastUtil.showLong("正式注册登录之后方可使用此功能,如果您想加入同事,可以让同事也已体验的方式进入系统,然后切换不同的部门体验");
	}
	
	/**
	 * Each download branch blackens the other two labels before coloring its own. Both show the
	 * same image and hint and differ only in which label is highlighted.
	 */
	@OnClick({ R.id.downLoadApp, R.id.downLoadApp1, R.id.bindClient })
	public void onViewClicked(View v)
	{
		switch (v.getId())
		{
		case R.id.downLoadApp:
			downLoadApp1Text.setTextColor(ResourceUtils.getColor(R.color.black));
			bindClientText.setTextColor(ResourceUtils.getColor(R.color.black));
			downLoadAppText.setTextColor(ResourceUtils.getColor(R.color.theme1));
			ViewUtil.showImg(qrcodeImg,
					ApiConstants.DOWNLOAD_APP_QRCODE);
			ViewShowHideAnimUtil.startViewAnim(qrcodeImg,
					R.anim.scale_show_anim);
			qrHintText.setText("扫一扫,下载客户端");
			break;
		case R.id.downLoadApp1:
			bindClientText.setTextColor(ResourceUtils.getColor(R.color.black));
			downLoadAppText.setTextColor(ResourceUtils.getColor(R.color.black));
			downLoadApp1Text.setTextColor(ResourceUtils.getColor(R.color.theme1));
			ViewUtil.showImg(qrcodeImg,
					ApiConstants.DOWNLOAD_APP_QRCODE);
			ViewShowHideAnimUtil.startViewAnim(qrcodeImg,
					R.anim.scale_show_anim);
			qrHintText.setText("扫一扫,下载客户端");
			break;
		case R.id.bindClient:
			showBindClientQrCode();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Null if the bind-client code was never generated.
		if (qrBitmap != null && !qrBitmap.isRecycled())
			qrBitmap.recycle();
	}
}
