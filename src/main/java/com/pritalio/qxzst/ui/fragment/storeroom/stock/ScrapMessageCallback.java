package com.pritalio.qxzst.ui.fragment.storeroom.stock;

import android.os.Handler;
import android.os.Message;

/** Row messages of the scrap list: the rows' selection has changed, the list redraws. */
class ScrapMessageCallback implements Handler.Callback {

    private final StockScrapFragment screen;

    ScrapMessageCallback(StockScrapFragment screen) {
        this.screen = screen;
    }

    @Override
    public boolean handleMessage(Message msg) {
        screen.adapter.notifyDataSetChanged();
        return true;
    }
}
