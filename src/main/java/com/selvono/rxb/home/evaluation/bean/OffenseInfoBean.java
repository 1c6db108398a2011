/*
 * Carries one reward-or-penalty record as plain fields with one setter and one getter per field,
 * and nothing is validated, so any value set is returned unchanged. Identifiers and the
 * reward/penalty type are ints, while score and creation date are kept as strings, so callers
 * format or parse them themselves.
 */
package com.selvono.rxb.home.evaluation.bean;

public class OffenseInfoBean {
//    ID
    private int offenseId;
//            创建人姓名
    private String creator;
//            创建时间
    private String createDate;
//            分值
    private String score;
//            奖惩类型
    private int bonusOrMalusType;
//            奖惩id
    private int bonusMalusId;
//            奖惩名称
    private String subTypeName;
//            学校id
    private int schoolId;
    // 学校名称
    private String schoolName;

    public void setOffenseId(int offenseId) {
        this.offenseId = offenseId;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * The score is stored as text, so a value such as "-2" or "1.5" passes through as given and
     * any arithmetic needs parsing by the caller.
     */
    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Int fields that were never set read back as 0, so 0 cannot be told apart from a missing type
     * or id.
     */
    public void setBonusOrMalusType(int bonusOrMalusType) {
        this.bonusOrMalusType = bonusOrMalusType;
    }

    public void setBonusMalusId(int bonusMalusId) {
        this.bonusMalusId = bonusMalusId;
    }

    public void setSubTypeName(String subTypeName) {
        this.subTypeName = subTypeName;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getOffenseId() {
        return offenseId;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getScore() {
        return score;
    }

    public int getBonusOrMalusType() {
        return bonusOrMalusType;
    }

    public int getBonusMalusId() {
        return bonusMalusId;
    }

    public String getSubTypeName() {
        return subTypeName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
