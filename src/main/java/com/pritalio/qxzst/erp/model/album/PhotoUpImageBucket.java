/*
 * Groups PhotoUpImageItem entries under a bucketName. imageList is stored and returned as the same
 * list object, so changes made through any reference are seen by all.
 */
package com.pritalio.qxzst.erp.model.album;

import java.util.List;

public class PhotoUpImageBucket {
    private List<PhotoUpImageItem> imageList;
    private String bucketName;

    public List<PhotoUpImageItem> getImageList() {
        return imageList;
    }

    public void setImageList(List<PhotoUpImageItem> imageList) {
        this.imageList = imageList;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
