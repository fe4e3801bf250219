/*
 * Pairs an optional icon Drawable and a title with an optional View for one goal action entry.
 * Overloaded constructors take either ready objects or resource ids. With resource ids,
 * ResourceUtils loads the drawable and text once, when the item is built. The fields are public,
 * so code may read or replace them directly as well as through the getters and setters.
 */
package com.pritalio.qxzst.erp.model.goal;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pritalio.qxzst.erp.util.ResourceUtils;

public class GoalActionItem {

    /**
     * Public and mutable, so writes through these fields and through the setters have the same
     * effect. Nothing keeps them in step with any view that shows them.
     */
    public Drawable mDrawable;
    public CharSequence mTitle;
    public View mView;

    public GoalActionItem(Drawable drawable, CharSequence title) {
        this.mDrawable = drawable;
        this.mTitle = title;
    }

    public GoalActionItem(CharSequence title) {
        this.mDrawable = null;
        this.mTitle = title;
    }

    /**
     * The only constructor that sets mView; every other one leaves it null unless setView is
     * called later.
     */
    public GoalActionItem(CharSequence title, View view) {
        this.mDrawable = null;
        this.mTitle = title;
        this.mView = view;
    }

    /**
     * Both arguments are resource ids, title first and drawable second. A call with an int title
     * picks this overload, while a CharSequence title picks the one below. Both lookups run at
     * construction time.
     */
    public GoalActionItem(int title, int drawableId) {
        this.mDrawable = ResourceUtils.getDrawable(drawableId);
        this.mTitle = ResourceUtils.getText(title);
    }

    /**
     * Only the drawable comes from a resource id here; the title is used as given.
     */
    public GoalActionItem(CharSequence title, int drawableId) {
        this.mDrawable = ResourceUtils.getDrawable(drawableId);
        this.mTitle = title;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public void setDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        this.mView = view;
    }

}
