package com.pritalio.qxzst.ui.fragment.rec;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * An activity that opens the order menu's pages: the entry at position opens its page, items
 * may be added there when canAddItem is true.
 */
public abstract class IMainActivity extends FragmentActivity {

    /** The employee who received the car now being served. */
    public static Integer curReceivedId;

    public abstract void switchContent(Fragment from, boolean canAddItem, int position);
}
