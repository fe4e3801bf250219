/*
 * Describes one allowance entry: its type code and name, inviter and invitee names, creation time
 * and subsidy amount.
 */
package com.pritalio.qxzst.erp.model.partners;

import java.math.BigDecimal;

public class AllowanceDetailResult {
    /**
     * The numeric type and typeName are stored separately; nothing keeps them in step.
     */
    private int type;
    private String typeName;
    private String inviterName;
    private String inviteeName;
    private long createTime;
    private BigDecimal subsidy;

    /**
     * Returns BigDecimal.ZERO when unset, so adding up subsidies over many entries never meets
     * null from this getter.
     */
    public BigDecimal getSubsidy() {
        return subsidy == null ? BigDecimal.ZERO : subsidy;
    }

    public void setSubsidy(BigDecimal subsidy) {
        this.subsidy = subsidy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getInviterName() {
        // A null name reads as the placeholder "无"; an empty string is returned unchanged, since
        // only null is replaced.
        return inviterName == null ? "无" : inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getInviteeName() {
        return inviteeName == null ? "无" : inviteeName;
    }

    public void setInviteeName(String inviteeName) {
        this.inviteeName = inviteeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
