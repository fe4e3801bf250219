/*
 * Lists the sides, LIFT, RIGHT or MIDDLE, from which a side pager appears.
 */
package com.pritalio.qxzst.erp.ui.view.gallycard;

/**
 * 两侧ViewPager从左侧还是右侧出现。
 */
public enum PagerLocation {
	LIFT, RIGHT, MIDDLE
}
