/*
 * Mutable data holder for one attendance approval record, pairing the applicant's details and
 * request with the approver's details and decision. Every field has a plain getter and setter with
 * no checks, so unset int fields read as 0 and unset strings read as null.
 */
package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

/**
 * 审批
 */

public class Approval extends BaseBean {

    private int signId;
    private String approvalUserName;
    /**
     * Head image values are stored as plain strings; nothing here loads or validates them.
     */
    private String approvalHeadImageUrl;
    private String applyUserName;
    private String applyHeadImageUrl;
    /**
     * Times are kept as text exactly as given; no parsing or format check happens in this class.
     */
    private String signTime;
    /**
     * localName and ruleName are display text held alongside the ids, and nothing here keeps them
     * in step with ruleId.
     */
    private String localName;
    private String ruleName;
    private int asaId;
    private int applyUserId;
    private String applyTime;
    private String applyRemark;
    private String applyImg;
    /**
     * approvalUserId and applyUserId are separate fields, so the same id can appear on both sides;
     * nothing here prevents it.
     */
    private int approvalUserId;
    /**
     * The decision is a bare int with no range check here, and it reads 0 until set.
     */
    private int approvalResult;
    private String approvalRemark;
    /**
     * ruleId is a String while the other ids are ints, so callers comparing it with numeric ids
     * must convert it.
     */
    private String ruleId;

    public void setSignId(int signId) {
        this.signId = signId;
    }

    public int getSignId() {
        return signId;
    }

    public void setApprovalUserName(String approvalUserName) {
        this.approvalUserName = approvalUserName;
    }

    public String getApprovalUserName() {
        return approvalUserName;
    }

    public void setApprovalHeadImageUrl(String approvalHeadImageUrl) {
        this.approvalHeadImageUrl = approvalHeadImageUrl;
    }

    public String getApprovalHeadImageUrl() {
        return approvalHeadImageUrl;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyHeadImageUrl(String applyHeadImageUrl) {
        this.applyHeadImageUrl = applyHeadImageUrl;
    }

    public String getApplyHeadImageUrl() {
        return applyHeadImageUrl;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getLocalName() {
        return localName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setAsaId(int asaId) {
        this.asaId = asaId;
    }

    public int getAsaId() {
        return asaId;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public void setApplyImg(String applyImg) {
        this.applyImg = applyImg;
    }

    public String getApplyImg() {
        return applyImg;
    }

    public void setApprovalUserId(int approvalUserId) {
        this.approvalUserId = approvalUserId;
    }

    public int getApprovalUserId() {
        return approvalUserId;
    }

    public void setApprovalResult(int approvalResult) {
        this.approvalResult = approvalResult;
    }

    public int getApprovalResult() {
        return approvalResult;
    }

    public void setApprovalRemark(String approvalRemark) {
        this.approvalRemark = approvalRemark;
    }

    public String getApprovalRemark() {
        return approvalRemark;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleId() {
        return ruleId;
    }
}
