/*
 * Binds employee rows for a plain selection list, showing name, department and either the server
 * avatar or a text avatar made from the name; unlike the dispatch adapter, it tracks no selection
 * and shows no guide.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.SpEmpInfoResult;
import com.pritalio.qxzst.erp.ui.base.adapter.BaseAdapter;
import com.pritalio.qxzst.erp.ui.view.AllRoundImageView;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.ArrayList;

public class SelectEmployeeAdapter extends BaseAdapter<SpEmpInfoResult> {

	public SelectEmployeeAdapter() {
		super(R.layout.activity_select_employee_item,
				new ArrayList<SpEmpInfoResult>());
	}

	@Override
	protected void convert(BaseViewHolder holder, SpEmpInfoResult data) {
		holder.setText(R.id.txt_name, data.getEmpName());
		holder.setText(R.id.txt_dept, data.getDeptName());

		final TextView txt_avatar = (TextView) holder.getView(R.id.txt_avatar);
		AllRoundImageView img_avatar = (AllRoundImageView) holder
				.getView(R.id.img_avatar);
		String name = "";
		// Both visibilities are set in each branch so a reused row switches cleanly between image
		// and text avatar.
		if (!TextUtils.isEmpty(data.getAvatarId())) {
			ViewUtil.showImgFromServer(img_avatar, data.getAvatarId());
			txt_avatar.setVisibility(View.GONE);
			img_avatar.setVisibility(View.VISIBLE);
		} else {
			txt_avatar.setVisibility(View.VISIBLE);
			img_avatar.setVisibility(View.GONE);
			// A null name skips setting the avatar text; an empty name reaches the else branch and
			// sets empty text.
			if (data.getEmpName() != null) {
				// Names longer than two characters are cut to their last two, so ABCD shows CD.
				if (data.getEmpName().length() > 2
						&& !TextUtils.isEmpty(data.getEmpName())) {
					name = data.getEmpName().substring(
							data.getEmpName().length() - 2,
							data.getEmpName().length());
				} else {
					name = data.getEmpName();
				}
				txt_avatar.setText(name);
			}
		}
	}

}
