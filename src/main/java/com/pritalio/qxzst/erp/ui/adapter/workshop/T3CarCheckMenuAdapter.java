/*
 * Supplies the check-area menu. Each row is inflated from t3_rec_check_car_item and shows the zone
 * name and an icon chosen by zone id, and the default case clears the icon.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.DetectZoneResult;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;
import com.pritalio.qxzst.erp.util.ViewUtil;

public class T3CarCheckMenuAdapter extends CommonAdapter<DetectZoneResult> {

	@Override
	protected BaseViewHolder createViewHolder(int pos, ViewGroup parent) {
		// The layout is inflated with the application context and no parent, so the inflater does
		// not apply the root element's layout params.
		return new BaseViewHolder(View.inflate(XDYApplication.getInstance(),
				R.layout.t3_rec_check_car_item, null));
	}

	private int imgid = R.drawable.t3_waibujiancha;

	@Override
	protected void bindViewHolder(BaseViewHolder holder, int pos,
			DetectZoneResult data) {
		// The name is set for every zone; only the icon depends on the id.
		holder.setText(R.id.tv_checkMenuText, data.getDetectZoneName());
		// Ids 1 through 6 each map to one fixed drawable, and each case breaks so exactly one
		// image is set.
		switch (data.getDetectZoneId()) {
		case 1:
			ViewUtil.showImg((ImageView) holder.getView(R.id.iv_checkMenuImg),
					R.drawable.t3_waibujiancha);
			break;
		case 2:
			ViewUtil.showImg((ImageView) holder.getView(R.id.iv_checkMenuImg),
					R.drawable.t3_neibujiancha);
			break;
		case 3:
			ViewUtil.showImg((ImageView) holder.getView(R.id.iv_checkMenuImg),
					R.drawable.t3_fadongjijiancha);
			break;
		case 4:
			ViewUtil.showImg((ImageView) holder.getView(R.id.iv_checkMenuImg),
					R.drawable.t3_jushengjiancha);
			break;
		case 5:
			ViewUtil.showImg((ImageView) holder.getView(R.id.iv_checkMenuImg),
					R.drawable.t3_kongtiaojiancha);
			break;
		case 6:
			ViewUtil.showImg((ImageView) holder.getView(R.id.iv_checkMenuImg),
					R.drawable.t3_lushijiancha);
			break;

		// Ids outside 1–6 clear the icon so a reused view does not keep the previous row's image.
		default:
			((ImageView) holder.getView(R.id.iv_checkMenuImg)).setImageDrawable(null);
			break;
		}
	}
}
