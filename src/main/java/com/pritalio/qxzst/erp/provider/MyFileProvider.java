/*
 * Subclasses the support-library FileProvider without adding behaviour; all content-URI sharing is
 * inherited.
 */
package com.pritalio.qxzst.erp.provider;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
