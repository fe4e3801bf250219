/*
 * Draws the image drawable as a circle or as a rounded rectangle by filling the shape with a
 * BitmapShader through an anti-aliased Paint. The layout callbacks supply the geometry: onMeasure
 * squares the view and sets radius in circle mode, and onSizeChanged builds drawRect. onDraw then
 * rebuilds the shader from the current drawable on each pass before it fills the shape. The mode
 * and the corner radius come from styled attributes, from the setters or from the saved Bundle,
 * and a change through a setter triggers a relayout or a redraw.
 */
package com.pritalio.qxzst.erp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import com.pritalio.qxzst.erp.R;

/**
 * 圆角图片，默认是圆形，设置{@link #TYPE_CIRCLE}或{@link #TYPE_ROUND_RECT}改变类型
 */
public class AllRoundImageView extends ImageView {
	public static final int TYPE_CIRCLE = 0;
	public static final int TYPE_ROUND_RECT = 1;

	/**
	 * Holds TYPE_CIRCLE or TYPE_ROUND_RECT, and setType turns any other value into TYPE_CIRCLE.
	 */
	private int type;

	/**
	 * Measured in dp and converted to pixels in the constructor, so at density 2.0 it becomes
	 * 20px.
	 */
	private static final int DEFAULT_BORDER_RADIUS = 10;

	/**
	 * Keys for the state Bundle, where the superclass state is nested under KEY_INSTANCE_STATE.
	 */
	private static final String KEY_INSTANCE_STATE = "state_instance";
	private static final String KEY_TYPE = "state_type";
	private static final String KEY_BORDER_RADIUS = "state_border_radius";

	private BitmapShader shader;
	/**
	 * Half of viewSize, set only in circle mode, and used as both the centre coordinates and the
	 * radius of the drawn circle.
	 */
	private int radius;
	private Paint paint;
	/**
	 * The smaller measured side in circle mode, which updateShader scales the bitmap to.
	 */
	private int viewSize;
	/**
	 * Corner radius in pixels.
	 */
	private int borderRadius;
	/**
	 * Covers the whole view, but it is null until the first onSizeChanged, and round-rect drawing
	 * needs it.
	 */
	private RectF drawRect;

	private Matrix shaderMatrix = new Matrix();

	public AllRoundImageView(Context context) {
		this(context, null);
	}

	public AllRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint();
		paint.setAntiAlias(true);

		// Index 0 of the styleable is read as the corner radius and index 1 as the type, with
		// defaults of 10dp and circle.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AllRoundImageView);
		borderRadius = ta.getDimensionPixelSize(0,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BORDER_RADIUS,
						getResources().getDisplayMetrics()));
		type = ta.getInt(1, TYPE_CIRCLE);
		ta.recycle();
	}

	/**
	 * A BitmapDrawable hands back its own bitmap, and any other drawable is rendered into a new
	 * bitmap at its intrinsic size, or at the view size when the intrinsic size is not positive.
	 */
	private Bitmap toBitmap(Drawable drawable) {
		Bitmap bmp;
		if (drawable instanceof BitmapDrawable) {
			bmp = ((BitmapDrawable) drawable).getBitmap();
		} else {
			int w = drawable.getIntrinsicWidth();
			int h = drawable.getIntrinsicHeight();
			if (w <= 0) {
				w = getWidth();
			}
			if (h <= 0) {
				h = getHeight();
			}
			try {
				bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError e) {
				// Retries at ARGB_4444, which uses 2 bytes per pixel instead of 4, when the 8888
				// allocation runs out of memory.
				bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
			}

			Canvas canvas = new Canvas(bmp);
			// Bounds must match the bitmap, or the drawable would draw at its old bounds.
			drawable.setBounds(0, 0, w, h);
			drawable.draw(canvas);
		}
		return bmp;
	}

	private void updateShader() {
		Drawable drawable = getDrawable();
		if (drawable == null)
			return;
		Bitmap bitmap = toBitmap(drawable);
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		float scale = 1.0f;
		// In circle mode the shorter side is fitted to the diameter: a view of 200 with a 400x300
		// bitmap gives 200/300 = 0.667. In round-rect mode the larger ratio covers both sides: a
		// 300x200 view with a 150x200 bitmap gives max(2, 1) = 2.
		if (type == TYPE_CIRCLE) {
			int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
			scale = viewSize * 1.0f / size;
		} else if (type == TYPE_ROUND_RECT) {
			Log.e("TAG", "b'w = " + bitmap.getWidth() + " , b'h = " + bitmap.getHeight());

			if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
				scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
			}
		}

		// Scale only, with no translation, so the image stays anchored at the top-left corner.
		shaderMatrix.setScale(scale, scale);
		shader.setLocalMatrix(shaderMatrix);
		paint.setShader(shader);
	}

	public int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
				.getDisplayMetrics());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Log.e("TAG", "onDraw");
		if (getDrawable() == null) {
			return;
		}

		// Rebuilt on every draw, so a changed drawable shows without any extra hook.
		updateShader();

		if (type == TYPE_ROUND_RECT) {
			canvas.drawRoundRect(drawRect, borderRadius, borderRadius, paint);
		} else {
			canvas.drawCircle(radius, radius, radius, paint);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only circle mode overrides the measured size, making it the smaller side for both
		// dimensions.
		if (type == TYPE_CIRCLE) {
			viewSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
			radius = viewSize / 2;
			setMeasuredDimension(viewSize, viewSize);
		}
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		if (state instanceof Bundle) {
			Bundle bundle = (Bundle) state;
			super.onRestoreInstanceState(bundle.getParcelable(KEY_INSTANCE_STATE));
			type = bundle.getInt(KEY_TYPE);
			borderRadius = bundle.getInt(KEY_BORDER_RADIUS);
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable(KEY_INSTANCE_STATE, super.onSaveInstanceState());
		bundle.putInt(KEY_TYPE, type);
		bundle.putInt(KEY_BORDER_RADIUS, borderRadius);
		return bundle;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		drawRect = new RectF(0, 0, w, h);
	}

	/**
	 * Takes dp, so 8 at density 3.0 is stored as 24px, and it redraws only when the pixel value
	 * changes.
	 */
	public void setBorderRadius(int borderRadius) {
		int rawRadius = dpToPx(borderRadius);
		if (this.borderRadius != rawRadius) {
			this.borderRadius = rawRadius;
			invalidate();
		}
	}

	public void setType(int type) {
		if (this.type != type) {
			this.type = type;
			if (this.type != TYPE_ROUND_RECT && this.type != TYPE_CIRCLE) {
				this.type = TYPE_CIRCLE;
			}
			// Relayout is needed because circle mode changes the measured size.
			requestLayout();
		}
	}

}
