/*
 * Hosts child fragments in a horizontally paging carousel view injected from the layout. Adding a
 * fragment pushes it to the carousel's end, removing calls pushFragmentToFront, and showPage
 * scrolls the carousel to a page index. All three go through the injected carousel, so
 * onCreateView must have run first.
 */
package com.pritalio.qxzst.ui.fragment.pad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.view.CarouseHorizontalScrollView;

public abstract class PadContanierFragment extends ContainerFragment {

    @ViewInject(R.id.containerView)
    private CarouseHorizontalScrollView carouselView;

    public void showPage(int pageIndex) {
        carouselView.scrollToPage(pageIndex);
    }

    public void addFragment(BaseFragment fragment) {
        // The child fragment manager is passed so that the carousel's fragments are nested under
        // this fragment.
        carouselView.pushFragmentToEnd(fragment,this.getChildFragmentManager());
    }

    public void removeFragment(BaseFragment fragment) {
        carouselView.pushFragmentToFront(fragment,this.getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // This overwrites whatever value the superclass call left in the inherited containerId.
        containerId = 0;

        View view = inflater.inflate(R.layout.common_pad_fragment_contanier, null);
        // Injection fills carouselView, which showPage, addFragment and removeFragment all
        // dereference.
        ViewUtils.inject(this, view);
        return view;
    }

}
