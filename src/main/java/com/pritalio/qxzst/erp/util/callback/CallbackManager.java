/*
 * Process-wide table from integer keys to IGlobalCallback, reached through a lazily created
 * singleton. The map itself is static, so every caller reads and writes the same table.
 */
package com.pritalio.qxzst.erp.util.callback;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局回调表：按CallbackKey保存回调，后加的覆盖先加的.
 */
public class CallbackManager {

    private static final Map<Integer, IGlobalCallback> CALLBACKS = new HashMap<>();

    private static class Holder {
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    public static CallbackManager getInstance() {
        return Holder.INSTANCE;
    }

    public CallbackManager addCallback(int key, IGlobalCallback callback) {
        // A null callback is stored too, and getCallback then returns null for that key.
        CALLBACKS.put(key, callback);
        return this;
    }

    /**
     * 没有保存时返回null.
     */
    public IGlobalCallback getCallback(int key) {
        return CALLBACKS.get(key);
    }
}
