// Stand-in for Yuntongxun IM (com.yuntongxun.ecsdk.ECMessage): an instant message.
package com.yuntongxun.ecsdk;

public class ECMessage {

    public enum Type {
        /**
         * The SDK's Type also lists voice, image and file; this stub has two.
         */
        NONE, TXT
    }

    private final Type type;
    private long id;
    private String to;
    private ECMessageBody body;

    private ECMessage(Type type) {
        this.type = type;
    }

    public static ECMessage createECMessage(Type type) {
        return new ECMessage(type);
    }

    public Type getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public ECMessageBody getBody() {
        return body;
    }

    public void setBody(ECMessageBody body) {
        this.body = body;
    }
}
