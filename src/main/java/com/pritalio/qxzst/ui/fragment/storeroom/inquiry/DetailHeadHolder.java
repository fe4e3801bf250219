/*
 * Looks up the list header's views once by id and keeps them as fields. The inquiry detail screen
 * and its callbacks can then set text on them without searching the header again.
 */
package com.pritalio.qxzst.ui.fragment.storeroom.inquiry;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.pritalio.qxzst.erp.R;
import com.viewpagerindicator.CirclePageIndicator;

/** Views of the inquiry detail's list header: part pictures, part name, car and requirements. */
class DetailHeadHolder {

    final View imageLayout;
    final ViewPager imagePager;
    final CirclePageIndicator pageIndicator;
    final TextView nameText;
    final TextView carText;
    final TextView requirementText;
    final TextView supplierText;

    /**
     * Every view comes from headView. An id missing from that layout leaves its field null, which
     * SupplierPickCallback checks for supplierText.
     */
    DetailHeadHolder(BuyAskPartPriceDetailFragment screen, View headView) {
        imageLayout = headView.findViewById(R.id.partImgLayout);
        // The casts assume the layout's widget types; a different widget under one of these ids
        // throws ClassCastException here.
        imagePager = (ViewPager) headView.findViewById(R.id.viewPager);
        pageIndicator = (CirclePageIndicator) headView.findViewById(R.id.pageIndicator);
        nameText = (TextView) headView.findViewById(R.id.tv_partName);
        carText = (TextView) headView.findViewById(R.id.tv_carModel);
        requirementText = (TextView) headView.findViewById(R.id.tv_remark);
        supplierText = (TextView) headView.findViewById(R.id.tv_supplierName);
    }
}
