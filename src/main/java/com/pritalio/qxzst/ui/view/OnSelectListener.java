package com.pritalio.qxzst.ui.view;

/**
 * Hears the item PickerView settles on.
 */
public interface OnSelectListener {
	void onSelect(String text);
}
