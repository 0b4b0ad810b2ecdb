/*
 * One growth-value ledger entry with private fields and plain accessors. Each getter returns what
 * its setter stored; ints read 0 and strings read null until set.
 */
package com.velnotro.env.bean;

public class VipFlow {

    /**
     * 流水ID
     */
    private int id;

    /**
     * Kept beside growthDesc, and neither is derived from the other.
     */
    private String growthRuleName;

    /**
     * 邀请ID
     */
    private int inviteHisId;

    /**
     * 1。分享，2.签到
     */
    private int gamIntegralId;

    /**
     * "growthDesc": "投稿成功"
     */
    private String growthDesc;

    /**
     * 成长值变化
     */
    private int growthIncrement;

    /**
     * 成长值余额
     */
    private int growthBalance;

    /**
     * 是否已领取
     */
    private int isValid;

    /**
     * 记录加分的时间
     */
    private String recordDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGrowthRuleName() {
        return growthRuleName;
    }

    public void setGrowthRuleName(String growthRuleName) {
        this.growthRuleName = growthRuleName;
    }

    public int getInviteHisId() {
        return inviteHisId;
    }

    public void setInviteHisId(int inviteHisId) {
        this.inviteHisId = inviteHisId;
    }

    public int getGamIntegralId() {
        return gamIntegralId;
    }

    /**
     * Any int is accepted; only the two codes listed on the field have a stated meaning.
     */
    public void setGamIntegralId(int gamIntegralId) {
        this.gamIntegralId = gamIntegralId;
    }

    public String getGrowthDesc() {
        return growthDesc;
    }

    public void setGrowthDesc(String growthDesc) {
        this.growthDesc = growthDesc;
    }

    public int getGrowthIncrement() {
        return growthIncrement;
    }

    /**
     * Balance is not recomputed from the increment. Setting an increment of 10 on an entry whose
     * balance is 90 leaves the balance at 90 unless setGrowthBalance(100) is also called.
     */
    public void setGrowthIncrement(int growthIncrement) {
        this.growthIncrement = growthIncrement;
    }

    public int getGrowthBalance() {
        return growthBalance;
    }

    public void setGrowthBalance(int growthBalance) {
        this.growthBalance = growthBalance;
    }

    public int getIsValid() {
        return isValid;
    }

    /**
     * An int flag rather than a boolean, so the raw code is returned exactly as stored.
     */
    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public String getRecordDate() {
        return recordDate;
    }

    /**
     * Plain text, and no date format is parsed or enforced.
     */
    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
