// Stands in for Tencent X5's ValueCallback: receives a value later, e.g. the files a page asked for.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
