/*
 * Hosts pad pages in a CarouseHorizontalScrollView. onCreateView inflates the layout and binds
 * containerView. The add and select methods pass pages and indexes straight to that view, together
 * with this fragment's child fragment manager for registering the page fragments.
 */
package com.pritalio.qxzst.erp.ui.fragment.pad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalio.qxzst.erp.R;
import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.base.fragment.ContainerFragment;
import com.pritalio.qxzst.erp.ui.view.CarouseHorizontalScrollView;

public abstract class PadContanierFragment extends ContainerFragment {

    @BindView(R.id.containerView)
    CarouseHorizontalScrollView containerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        // Set after super.onCreateView, so 0 is the value that remains for the inherited
        // content_id.
        content_id = 0;
        View mView = inflater.inflate(R.layout.common_pad_fragment_contanier, null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    public void addLastFragmentView(BaseFragment baseFragment){
        // containerView is bound only once onCreateView has run, so these three methods need the
        // view to exist first.
        containerView.addLastFragmentView(baseFragment, getChildFragmentManager());
    }
    public void addFirstFragmentView(BaseFragment baseFragment){
        containerView.addFirstFragmentView(baseFragment, getChildFragmentManager());
    }
    public void selectPage(int page){
        containerView.selectPage(page);
    }
}
