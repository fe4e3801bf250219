package com.pritalio.qxzst.ui.view;

/**
 * Lets a screen take a key of ErpTextView's keyboard before the default handling.
 */
public interface KeybordCustomCallback {
    /**
     * @return true when the key is consumed and ErpTextView must not insert or delete anything
     */
    boolean onCustomKey(int primaryCode, int[] keyCodes);
}
