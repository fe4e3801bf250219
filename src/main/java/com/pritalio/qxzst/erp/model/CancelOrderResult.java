/*
 * Holds a cancellation reason and reason type, which can be set directly or through the nested
 * Builder.
 */
package com.pritalio.qxzst.erp.model;

public class CancelOrderResult {
    private Integer reasonType;
    private String reason;

    public static class Builder {
        /**
         * Each Builder owns one instance, and build returns that same object, so calling build
         * twice, or setting a value after build, changes the object already handed out.
         */
        private final CancelOrderResult result = new CancelOrderResult();

        public Builder setReason(String reason) {
            result.reason = reason;
            return this;
        }

        public Builder setReasonType(Integer reasonType) {
            result.reasonType = reasonType;
            return this;
        }

        public CancelOrderResult build() {
            return result;
        }
    }

    public Integer getReasonType() {
        return reasonType;
    }

    public void setReasonType(Integer reasonType) {
        this.reasonType = reasonType;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
