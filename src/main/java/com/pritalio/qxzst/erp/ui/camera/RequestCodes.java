/*
 * Holds two fixed integer request codes, one for picking a photo and one for taking a photo.
 */
package com.pritalio.qxzst.erp.ui.camera;

public class RequestCodes {
    public static final int PICK_PHOTO = 4373;
    public static final int TAKE_PHOTO = 4372;
}
