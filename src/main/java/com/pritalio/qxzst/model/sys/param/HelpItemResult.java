/*
 * Plain data holder that pairs a boxed id, which may be null, with a display name; it has no logic
 * beyond getters and setters.
 */
package com.pritalio.qxzst.model.sys.param;

/**
 * 帮助条目
 */
public class HelpItemResult {

    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
