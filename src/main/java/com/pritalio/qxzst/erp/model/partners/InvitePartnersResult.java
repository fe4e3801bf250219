/*
 * Groups one invite code with a list of invitee rows. The outer class holds one PartnerBean, whose
 * only field is the invite code, and a list of InviteListBean entries, each with a name, a mobile
 * number and a numeric status. Both nested classes are static, so they can be created without an
 * outer instance. Neither the partner nor the list is initialised, so both stay null until set.
 */
package com.pritalio.qxzst.erp.model.partners;

import java.util.List;

public class InvitePartnersResult {
    private PartnerBean partner;
    private List<InviteListBean> list;

    public PartnerBean getPartner() {
        return partner;
    }

    public void setPartner(PartnerBean partner) {
        this.partner = partner;
    }

    public List<InviteListBean> getList() {
        return list;
    }

    public void setList(List<InviteListBean> list) {
        this.list = list;
    }

    public static class PartnerBean {
        private String inviteCode;

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }

    /**
     * Status is a boxed Integer, so it is null until set and must be checked before unboxing to an
     * int.
     */
    public static class InviteListBean {
        private String inviteeName;
        private String inviteeMobile;
        private Integer status;

        public String getInviteeName() {
            return inviteeName;
        }

        public void setInviteeName(String inviteeName) {
            this.inviteeName = inviteeName;
        }

        public String getInviteeMobile() {
            return inviteeMobile;
        }

        public void setInviteeMobile(String inviteeMobile) {
            this.inviteeMobile = inviteeMobile;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
