/*
 * Feeds a ViewPager with one ImageView per ImgModel, loading either a drawable resource or an
 * address depending on what getUrl returns. Taps are forwarded to an optional Handler. Because
 * getItemPosition reports POSITION_NONE, the pager rebuilds every page after notifyDataSetChanged.
 */
package com.pritalio.qxzst.erp.ui.adapter.common;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.ImgModel;
import com.pritalio.qxzst.erp.util.ViewUtil;

import java.util.List;

public class ImgPagerAdapter extends PagerAdapter {
	private Context context;
	private List<ImgModel> images;
	/**
	 * Read when a tap happens, not when the page is built, so a handler set after the pages exist
	 * still gets clicks. It stays null until setHandler runs.
	 */
	Handler handler;
	
	

	public ImgPagerAdapter(Context context, List<ImgModel> images) {
		this.context = context;
		this.images = images;	
		
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Inflated with no parent. The layout root must itself be an ImageView, or this cast
		// fails.
		ImageView view = (ImageView) LayoutInflater.from(context).inflate(
				R.layout.common_screen_img_item, null);
		// getUrl holds either a drawable resource id (Integer) or an image address.
		Object img = images.get(position).getUrl();
		if (img instanceof Integer) {
			ViewUtil.showImg(view, (int) img);
		} else {
			ViewUtil.showImg(view, String.valueOf(img));
		}
		container.addView(view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap tells the holder (message what = position); nothing is sent without one.
				if (handler != null) handler.sendEmptyMessage(position);
			}
		});
		return view;
	}

	


	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		try {
			// The ImageView was added straight to the container, so removing object undoes
			// addView. Any failure here is ignored.
			container.removeView((View) object);
		} catch (Exception e) {

		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return images == null ? 0 : images.size();
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
		
	}

	
}
