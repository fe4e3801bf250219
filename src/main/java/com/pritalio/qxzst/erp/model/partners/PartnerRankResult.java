/*
 * Holds a partner ranking: the caller's own entry in my and the ranked entries in list. The two
 * nested classes carry the same fields, namely employee and root employee ids, name, avatar id,
 * withdraw amount, direct and indirect counts and rank, yet they are separate types, so a change
 * to one does not carry over to the other and an entry cannot move between the two slots without
 * copying. Neither class orders the list or assigns ranks; both arrive as set.
 */
package com.pritalio.qxzst.erp.model.partners;

import java.math.BigDecimal;
import java.util.List;

public class PartnerRankResult {

    /**
     * May be null until set; nothing links its rank to the positions in list or requires the same
     * employee to appear there.
     */
    private MyRankBean my;
    /**
     * The setter keeps the caller's list reference, and the order is whatever the filler used; the
     * rank fields are not checked against it.
     */
    private List<RankListBean> list;

    public MyRankBean getMy() {
        return my;
    }

    public void setMy(MyRankBean my) {
        this.my = my;
    }

    public List<RankListBean> getList() {
        return list;
    }

    public void setList(List<RankListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so it can be created without a PartnerRankResult instance.
     */
    public static class MyRankBean {
        /**
         * empId : 100173
         * rootEmpId : 5
         * withdraw : 20
         * directNum : 3
         * rank : 1
         * indirectNum : 12
         */

        private int empId;
        private String empName;
        private int rootEmpId;
        private String avatarId;
        private BigDecimal withdraw;
        private int directNum;
        private int rank;
        private int indirectNum;

        public int getEmpId() {
            return empId;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getAvatarId() {
            return avatarId;
        }

        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
        }

        /**
         * Falls back to BigDecimal.ZERO when unset, so a missing withdraw amount shows as 0 rather
         * than null.
         */
        public BigDecimal getWithdraw() {
            return withdraw == null ? BigDecimal.ZERO : withdraw;
        }

        public void setWithdraw(BigDecimal withdraw) {
            this.withdraw = withdraw;
        }

        public int getDirectNum() {
            return directNum;
        }

        public void setDirectNum(int directNum) {
            this.directNum = directNum;
        }

        public int getIndirectNum() {
            return indirectNum;
        }

        public void setIndirectNum(int indirectNum) {
            this.indirectNum = indirectNum;
        }

        /**
         * A primitive int, so an entry whose rank was never set reads as 0, the same as its unset
         * counts.
         */
        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getRootEmpId() {
            return rootEmpId;
        }

        public void setRootEmpId(int rootEmpId) {
            this.rootEmpId = rootEmpId;
        }


    }

    /**
     * Same fields as MyRankBean, with directNum, indirectNum and rank declared in a different
     * order; the getters behave the same.
     */
    public static class RankListBean {
        /**
         * empId : 100173
         * rootEmpId : 5
         * withdraw : 20
         * directNum : 3
         * indirectNum : 12
         * rank : 3
         */

        private int empId;
        private String empName;
        private int rootEmpId;
        private String avatarId;
        private BigDecimal withdraw;
        private int directNum;
        private int indirectNum;
        private int rank;

        public int getEmpId() {
            return empId;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getAvatarId() {
            return avatarId;
        }

        public void setAvatarId(String avatarId) {
            this.avatarId = avatarId;
        }

        /**
         * Same zero fallback as MyRankBean.getWithdraw, so both views of one employee show 0 when
         * the amount is missing.
         */
        public BigDecimal getWithdraw() {
            return withdraw == null ? BigDecimal.ZERO : withdraw;
        }

        public void setWithdraw(BigDecimal withdraw) {
            this.withdraw = withdraw;
        }

        public int getDirectNum() {
            return directNum;
        }

        public void setDirectNum(int directNum) {
            this.directNum = directNum;
        }

        public int getIndirectNum() {
            return indirectNum;
        }

        public void setIndirectNum(int indirectNum) {
            this.indirectNum = indirectNum;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getRootEmpId() {
            return rootEmpId;
        }

        public void setRootEmpId(int rootEmpId) {
            this.rootEmpId = rootEmpId;
        }
    }
}
