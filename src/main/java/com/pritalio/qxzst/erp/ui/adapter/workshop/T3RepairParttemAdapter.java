/*
 * Binds each material entry to a two-sided row whose front shows name, quality label, brand, code
 * and spec, stock figures and fitting models. Tapping partPre runs the Rotate0To360 animation on
 * the row's root view and, when it ends, swaps to the back side; tapping partBack swaps back the
 * same way. Every bind resets the row to its front side, so a recycled row never opens on the back
 * face an earlier item left.
 */
package com.pritalio.qxzst.erp.ui.adapter.workshop;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.app.XDYApplication;
import com.pritalio.qxzst.erp.model.workshop.OrderItemPartResult;
import com.pritalio.qxzst.erp.service.ui_service.AppAnimListener;
import com.pritalio.qxzst.erp.ui.anim.Rotate0To360;
import com.pritalio.qxzst.erp.ui.base.BaseViewHolder;
import com.pritalio.qxzst.erp.ui.base.adapter.CommonAdapter;

import java.util.List;

/**
 * 材料列表
 * 
 */
public class T3RepairParttemAdapter extends CommonAdapter<OrderItemPartResult> {

	/**
	 * Keeps the caller's list itself as the adapter data, with no copy, so later changes to that
	 * list show up at the next bind.
	 */
	public T3RepairParttemAdapter(List<OrderItemPartResult> orderItem) {
		mDatas = orderItem;
	}

	@Override
	protected BaseViewHolder createViewHolder(final int pos, final ViewGroup parent) {
		return new BaseViewHolder(
				View.inflate(XDYApplication.getInstance(), R.layout.t3_common_material_item, null));
	}

	/**
	 * Property 1, 2 and 3 each get a label. Any other value clears itempro, so a
	 * recycled row does not keep the previous item's label.
	 */
	private void initProImg(BaseViewHolder holder,OrderItemPartResult item) {
		switch (item.getProperty()) {
		case 1:
			holder.setText(R.id.itempro, "原厂件");
			break;
		case 2:
			holder.setText(R.id.itempro, "品牌件");
			break;
		case 3:
			holder.setText(R.id.itempro, "副厂件");
			break;
		default:
			holder.setText(R.id.itempro, "");
			break;
		}
	}

	@Override
	protected void bindViewHolder(final BaseViewHolder vHolder,
			final int pos, final OrderItemPartResult data) {
		// pos + 1 is added as numbers before the string join, so position 0 shows "1、" followed by
		// the part name.
		vHolder.setText(R.id.itemName, pos + 1 + "、" + data.getPartName());
		initProImg(vHolder,data);
		vHolder.setText(R.id.itembrand, data.getPartBrand());
		// Code and spec share one view, split onto two lines by the newline.
		vHolder.setText(R.id.itemoemcode, data.getPartCode() + "\n"
				+ data.getSpec());
		// Reads as used amount then stock, for example "用料 2 库存10".
		vHolder.setText(R.id.stockValue, "用料 "+data.getAmount()+" 库存"+data.getStockAmount());
		vHolder.setText(R.id.spec, "" + data.getSpec());
		// A null model list shows "无" instead of the text null.
		vHolder.setText(R.id.carMode, data.getAppModels()==null?"适用车型： 无":"适用车型： " + data.getAppModels());
		vHolder.getView(R.id.partPre).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				T3RepairParttemAdapter.this.rotate3D(vHolder.getConvertView(),vHolder,1);
			}
		});
		vHolder.getView(R.id.partBack).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				T3RepairParttemAdapter.this.rotate3D(vHolder.getConvertView(),vHolder,2);
			}
		});
		// The flip listeners change only visibility, and that state stays on a reused view, so the
		// front side is restored here on every bind.
		vHolder.getView(R.id.preLayout).setVisibility(View.VISIBLE);
		vHolder.getView(R.id.partPre).setVisibility(View.VISIBLE);
		
		vHolder.getView(R.id.partBack).setVisibility(View.GONE);
		vHolder.getView(R.id.backLayout).setVisibility(View.INVISIBLE);
	}
	
	/**
	 * mode 1 turns the row to its back side and mode 2 to its front. The visibility swap waits for
	 * onAnimationEnd, so the faces change only after the animation finishes; any other mode
	 * animates without changing faces.
	 */
	private void rotate3D(View layout, final BaseViewHolder holder,final int mode) {
		Rotate0To360 service = new Rotate0To360(layout,new AppAnimListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				switch (mode) {
				case 1:
					holder.getView(R.id.backLayout).setVisibility(View.VISIBLE);
					holder.getView(R.id.partBack).setVisibility(View.VISIBLE);
					

					holder.getView(R.id.partPre).setVisibility(View.GONE);
					holder.getView(R.id.preLayout).setVisibility(View.INVISIBLE);
					
					break;
				case 2:
					holder.getView(R.id.preLayout).setVisibility(View.VISIBLE);
					holder.getView(R.id.partPre).setVisibility(View.VISIBLE);

					holder.getView(R.id.partBack).setVisibility(View.GONE);
					holder.getView(R.id.backLayout).setVisibility(View.INVISIBLE);
					
					break;

				default:
					break;
				}
				
			}
		});
		service.start0To360();
	}


}
