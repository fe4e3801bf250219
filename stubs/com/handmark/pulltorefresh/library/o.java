// Stand-in for PullToRefresh under the short name some callers use (com.handmark.pulltorefresh.library.o):
// the mode constant of PullToRefreshBase.Mode that callers use.
package com.handmark.pulltorefresh.library;

public final class o {

    public static final PullToRefreshBase.Mode BOTH = PullToRefreshBase.Mode.BOTH;

    private o() {
    }
}
