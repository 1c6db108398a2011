/*
 * Mutable holder for an attendance rule: its id and name, its type, creation details, owning
 * school and two lists of ApprovalUser entries. All fields use plain getters and setters with no
 * checks, so unset ints read 0 and unset strings and lists read null.
 */
package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

import java.util.List;

public class Rule extends BaseBean {

    /**
     * The rule id is an int here, whereas Approval keeps its ruleId as a String, so matching the
     * two needs a conversion.
     */
    private int atdRuleId;
    private String atdRuleName;
    /**
     * The type is kept both as an id and as a name, and nothing here keeps the two in step.
     */
    private int atdTypeId;
    private String atdTypeName;
    /*考勤规则创建时间*/
    private String createTime;
    /*考勤规则状态*/
    private String atdRuleStatus;
    /*考勤规则创建人*/
    private int atdCreateUserId;
    private int schoolId;
    /**
     * Both lists are stored and returned by reference with no copy, so changes made through a
     * returned list show up in the rule.
     */
    private List<ApprovalUser> repairUsers;
    private List<ApprovalUser> ruleUsers;

    public int getAtdRuleId() {
        return atdRuleId;
    }

    public void setAtdRuleId(int atdRuleId) {
        this.atdRuleId = atdRuleId;
    }

    public String getAtdRuleName() {
        return atdRuleName;
    }

    public void setAtdRuleName(String atdRuleName) {
        this.atdRuleName = atdRuleName;
    }


    public int getAtdTypeId() {
        return atdTypeId;
    }

    public void setAtdTypeId(int atdTypeId) {
        this.atdTypeId = atdTypeId;
    }

    public String getAtdTypeName() {
        return atdTypeName;
    }

    public void setAtdTypeName(String atdTypeName) {
        this.atdTypeName = atdTypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAtdRuleStatus() {
        return atdRuleStatus;
    }

    public void setAtdRuleStatus(String atdRuleStatus) {
        this.atdRuleStatus = atdRuleStatus;
    }

    public int getAtdCreateUserId() {
        return atdCreateUserId;
    }

    public void setAtdCreateUserId(int atdCreateUserId) {
        this.atdCreateUserId = atdCreateUserId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public List<ApprovalUser> getRepairUsers() {
        return repairUsers;
    }

    public void setRepairUsers(List<ApprovalUser> repairUsers) {
        this.repairUsers = repairUsers;
    }

    public List<ApprovalUser> getRuleUsers() {
        return ruleUsers;
    }

    public void setRuleUsers(List<ApprovalUser> ruleUsers) {
        this.ruleUsers = ruleUsers;
    }
}
