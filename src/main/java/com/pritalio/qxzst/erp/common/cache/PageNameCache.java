/*
 * Keeps an in-memory stack of page class names for back navigation. addPage pushes a name, first
 * cutting the stack back if that name is already on it. getReturnPage builds the page below the
 * top by reflection without popping anything, so callers pair it with removeLastPage.
 */
package com.pritalio.qxzst.erp.common.cache;

import com.pritalio.qxzst.erp.ui.base.fragment.BaseFragment;
import com.pritalio.qxzst.erp.ui.fragment.index.ContainerMainFragment;
import com.pritalio.qxzst.erp.ui.fragment.sys.UserLoginFragment;

import java.util.ArrayList;
import java.util.List;

public class PageNameCache {

    private static class Holder {
        private static final PageNameCache INSTANCE = new PageNameCache();
    }

    /**
     * 页面栈
     */
    private List<String> pages = new ArrayList<>();

    private PageNameCache() {
    }

    public static PageNameCache getInstance() {
        return Holder.INSTANCE;
    }


    /**
     * Re-adding a name returns to it: with [A, B, C], addPage(B) removes B and C and appends B,
     * giving [A, B]. While addPage is the only writer, no name appears twice.
     */
    public void addPage(String pageName) {
        int index = pages.indexOf(pageName);
        if (index != -1) {
            List<String> waitDelete = new ArrayList<>();
            for (int i = index; i < pages.size(); i++) {
                waitDelete.add(pages.get(i));
            }
            pages.removeAll(waitDelete);
        }
        pages.add(pageName);
    }

    public void removePage(int index) {
        pages.remove(index);
    }

    public void removeLastPage() {
        // This method leaves the last remaining entry in place.
        if (pages.size() > 1) {
            pages.remove(pages.size() - 1);
        }
    }

    public BaseFragment getReturnPage() {
        if (pages.size() <= 1) {
            return new ContainerMainFragment();
        }
        BaseFragment fragment = null;
        String className = pages.get(pages.size() - 2);
        try {
            //当返回到登录界面但是用户已经登录成功时,直接跳到首页中.
            if (UserLoginFragment.class.getName().equals(className) && UserSingle.getInstance().checkLogin()) {
                className = ContainerMainFragment.class.getName();
            }
            // The class must have a public no-argument constructor; if lookup or construction
            // throws one of the caught exceptions, null is returned.
            Class<?> clz = Class.forName(className);
            fragment = (BaseFragment) clz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return fragment;
    }


    public void clearPage() {
        pages.clear();
    }

    public List<String> getPages() {
        return pages;
    }

}
