/*
 * Turns a ResType and a resource id into the matching Android resource. Animations go through
 * AnimationUtils, and every other kind through the Context's Resources getter for that kind. The
 * result is typed Object, so callers must cast it, and primitives such as boolean, int and float
 * arrive boxed.
 */
package com.pritalio.qxzst.erp.service.android_service.view;

import android.content.Context;
import android.view.animation.AnimationUtils;

public class ResLoader {

	public static Object loadRes(ResType type, Context ctx, int resId) {
		Object resource = null;
		// A null context or an id below 1 skips the lookup and yields null, as does a ResType with
		// no case here.
		if (ctx != null && resId >= 1) {
			switch (type) {
				case Animation:
					resource = AnimationUtils.loadAnimation(ctx, resId);
					break;
				case Boolean:
					resource = ctx.getResources().getBoolean(resId);
					break;
				case Color:
					resource = ctx.getResources().getColor(resId);
					break;
				case ColorStateList:
					resource = ctx.getResources().getColorStateList(resId);
					break;
				case Dimension:
					resource = ctx.getResources().getDimension(resId);
					break;
				case DimensionPixelOffset:
					// Pixel offset truncates the scaled dimension, whereas pixel size below rounds
					// it and keeps a nonzero size at least one pixel.
					resource = ctx.getResources().getDimensionPixelOffset(resId);
					break;
				case DimensionPixelSize:
					resource = ctx.getResources().getDimensionPixelSize(resId);
					break;
				case Drawable:
					resource = ctx.getResources().getDrawable(resId);
					break;
				case Integer:
					resource = ctx.getResources().getInteger(resId);
					break;
				case IntArray:
					resource = ctx.getResources().getIntArray(resId);
					break;
				case Movie:
					resource = ctx.getResources().getMovie(resId);
					break;
				case String:
					resource = ctx.getResources().getString(resId);
					break;
				case StringArray:
					resource = ctx.getResources().getStringArray(resId);
					break;
				case Text:
					resource = ctx.getResources().getText(resId);
					break;
				case TextArray:
					resource = ctx.getResources().getTextArray(resId);
					break;
				case Xml:
					resource = ctx.getResources().getXml(resId);
					break;
			}
		}
		return resource;
	}
}
