/*
 * Forwards page display, fragment adding and fragment removal to whichever container fragment the
 * hosting activity has registered under the tag "PadContanierFragment", and does nothing when no
 * fragment carries that tag. Subclasses must supply initContent.
 */
package com.pritalio.qxzst.ui.fragment.pad;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;

public abstract class BasePadFragment extends PadContanierFragment {

    public static final String CONTAINER_TAG = "PadContanierFragment";

    @Override
    public void showFragmentInContainer(BaseFragment fragment, int requestCode, int orientation) {
        if (this instanceof PadContanierFragment) {
            PadContanierFragment padFragment = (PadContanierFragment) this;
            // Virtual dispatch sends this call to the addFragment override below, so the fragment
            // goes to the tagged container and not to this instance's own carousel.
            padFragment.addFragment(fragment);
        }
    }

    @Override
    public void showPage(int pageIndex) {
        // The container is looked up again on each call, and the fragment must be attached because
        // getActivity() is dereferenced.
        PadContanierFragment containerFragment = (PadContanierFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CONTAINER_TAG);
        if (containerFragment != null) {
            containerFragment.showPage(pageIndex);
        }
    }

    @Override
    public void addFragment(BaseFragment fragment) {
        PadContanierFragment containerFragment = (PadContanierFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CONTAINER_TAG);
        if (containerFragment != null) {
            containerFragment.addFragment(fragment);
        }
    }

    @Override
    public void removeFragment(BaseFragment fragment) {
        PadContanierFragment containerFragment = (PadContanierFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CONTAINER_TAG);
        if (containerFragment != null) {
            containerFragment.removeFragment(fragment);
        }

    }

    public abstract void initContent();

}
