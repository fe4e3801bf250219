/*
 * Shows ImgModel images in a ViewPager whose switching is driven by an AutoSwitchHandler, which
 * the constructor starts with a delayed message 0. Each page starts the layout's animated
 * placeholder before it asks for the image. The page object given back to the pager is the inner
 * ImageView, not the inflated root.
 */
package com.pritalio.qxzst.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.viewpagerindicator.PageIndicator;
import com.pritalio.qxzst.erp.util.ViewUtil;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.model.ImgModel;

import java.util.List;

public class AutoSwitchImgPagerAdapter extends PagerAdapter {
	private Context context;
	List<ImgModel> images;
	int position;
	PageIndicator indicator;

	public AutoSwitchImgPagerAdapter(Context context, List<ImgModel> images,
			PageIndicator indicator) {
		super();
		this.context = context;
		this.images = images;
		this.indicator = indicator;
		// The handler field initializer at the bottom of the class runs before this constructor
		// body, so handler is already set here.
		handler.sendEmptyMessageDelayed(0, AutoSwitchHandler.DELAY);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.common_screen_img_item, null);
		ImageView imageView=(ImageView) view.findViewById(R.id.imgView);
		// The layout's ImageView must hold an AnimationDrawable for this cast to work.
		AnimationDrawable animationDrawable=(AnimationDrawable)imageView.getDrawable();
		animationDrawable.start();
		// getUrl must return a String here. Any other type makes this cast throw.
		ViewUtil.showImg(imageView, (String) images.get(position).getUrl());
		container.addView(view);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		try {
			View child = (View) object;
			// object is the inner ImageView, so this climbs its parents to the view directly under
			// container. That way the whole inflated page is removed, and exceptions are
			// swallowed.
			while (child != null && child.getParent() != container) {
				child = (View) child.getParent();
			}
			container.removeView(child);
		} catch (Exception e) {

		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// images must be non-null, because there is no null guard.
		return images.size();
	}

	Handler handler = new AutoSwitchHandler(this);
}
