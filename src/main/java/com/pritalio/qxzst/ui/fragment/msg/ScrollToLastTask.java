package com.pritalio.qxzst.ui.fragment.msg;

/**
 * Scrolls the chat history to its last message once the list has laid out.
 */
class ScrollToLastTask implements Runnable {

    private final ChatingFragment fragment;

    ScrollToLastTask(ChatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.historyListView != null && fragment.historyListView.getCount() > 0) {
            fragment.historyListView.setSelection(fragment.historyListView.getCount() - 1);
        }
    }
}
