/*
 * Plain data holder with getters and setters only; pic stays the stored path, and no field is
 * converted or checked here.
 */
package com.pritalio.qxzst.model.sys.param;

/**
 * 帮助条目的一页详情：图片路径、标题和说明
 */
public class HelpItemDetailResult {

    private String pic;
    private String title;
    private String content;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
