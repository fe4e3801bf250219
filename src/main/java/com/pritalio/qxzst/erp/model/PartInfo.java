/*
 * Holds one spare part's index number, requested name, image file, part name, part number and an
 * image path, all through plain getters and setters.
 */
package com.pritalio.qxzst.erp.model;

public class PartInfo {
    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * 零配件索引编号
     */
    private String PartNumberIndexRef;
    /**
     * 配件名称
     */
    private String requestPartName;

    private String imageFile;
    private String partName;
    private String partNumber;

    public String getPartNumberIndexRef() {
        return PartNumberIndexRef;
    }

    /**
     * The field name starts with a capital letter and differs from the parameter only in case, so
     * the assignment needs no "this." prefix.
     */
    public void setPartNumberIndexRef(String partNumberIndexRef) {
        PartNumberIndexRef = partNumberIndexRef;
    }

    public String getRequestPartName() {
        return requestPartName;
    }

    public void setRequestPartName(String requestPartName) {
        this.requestPartName = requestPartName;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    @Override
    public String toString() {
        // Lists every field except imgPath, so two parts that differ only in image path print the
        // same text.
        return "PartInfo [PartNumberIndexRef=" + PartNumberIndexRef + ", requestPartName=" + requestPartName + ", imageFile=" + imageFile + ", partName=" + partName + ", partNumber=" + partNumber + "]";
    }
}
