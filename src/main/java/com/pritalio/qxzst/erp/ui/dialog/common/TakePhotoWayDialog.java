/*
 * Shows a full-screen dialog with three buttons (cancel, pick from the photo list, take a photo)
 * and hands the tapped one to a single callback. All three buttons share one click listener. That
 * listener closes the dialog first and then passes the tapped View on, so the receiver tells the
 * choices apart by the view's id. The listener comes from the constructor and can be replaced
 * later through setListener.
 */
package com.pritalio.qxzst.erp.ui.dialog.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.service.CallBackInterface;

public class TakePhotoWayDialog extends Dialog {
	private Button cancleButton;
	private Button photolist;
	private Button takephoto;
	protected LayoutInflater inflater;
	private CallBackInterface listener;
	/**
	 * Dismissal comes before the callback. If the listener is null, a tap only closes the dialog.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
			if (listener != null) {
				listener.callBack(v);
			}
		}
	};

	public TakePhotoWayDialog(Context context, CallBackInterface listener) {
		super(context, R.style.Dialog_Fullscreen);
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView adds content, so this order
		// must stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.common_select_pic_way, null);
		setContentView(view);
		cancleButton = (Button) view.findViewById(R.id.cancleButton);
		photolist = (Button) view.findViewById(R.id.photolist);
		takephoto = (Button) view.findViewById(R.id.takephoto);
		cancleButton.setOnClickListener(clickListener);
		photolist.setOnClickListener(clickListener);
		takephoto.setOnClickListener(clickListener);
	}

	public void setListener(CallBackInterface listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		// The animation style is set on every show, so it applies each time the dialog is opened.
		getWindow().setWindowAnimations(R.style.fulldialog_animstyle);
		super.show();
	}

}
