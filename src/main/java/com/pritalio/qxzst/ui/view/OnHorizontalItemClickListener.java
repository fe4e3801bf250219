package com.pritalio.qxzst.ui.view;

import com.pritalio.qxzst.erp.ui.view.ListHorizontalScrollView;

/**
 * Tap on an item of a horizontal list menu (ListHorizontalScrollView): onClick(view, position).
 */
public interface OnHorizontalItemClickListener extends ListHorizontalScrollView.OnItemClickListener {
}
