/*
 * Holds the imagePath string of one PhotoUpImageItem.
 */
package com.pritalio.qxzst.erp.model.album;

public class PhotoUpImageItem {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
