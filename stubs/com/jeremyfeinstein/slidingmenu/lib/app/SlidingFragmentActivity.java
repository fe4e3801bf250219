// Stand-in for jeremyfeinstein SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity):
// a fragment activity; its callers set up no sliding menu, so there is none.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;

public class SlidingFragmentActivity extends FragmentActivity {
}
