/*
 * Holds one questionnaire record as an immutable value with no logic of its own: scalar fields
 * such as title, description, id, validity flag and time strings sit beside many lists of
 * YiQingContactVo and ClassIds entries, plus the QuestionnaireDetailReturnValue entries in
 * valueList. No state is shared and no call order is needed, since every property is a read-only
 * val set once through the constructor.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import com.selvono.rxb.home.yiQingFenXi.QuestionnaireDetailReturnValue

/**
 * As a data class, equals, hashCode, toString and copy work property by property over all
 * constructor parameters, so two instances with equal lists compare equal and copy can replace one
 * field while keeping the rest. Several properties come in pairs, a String such as
 * updateTeacherMobileIds beside a list such as updateTeacherMobileIdss, and each is stored on its
 * own with nothing keeping the two in step. Only the four SecurityGuard lists are nullable, so
 * those alone need a null check before use.
 */
data class UpdateQuestionJsonReturnValue(
    val beginTimeStr: String,
    val dayType: String,

    val countMasterMobileIds: String,
    val countTeacherClassIds: String,

    val isSynchro: String,
    val createDate: String,
    val createMobileId: Int,
    val endTimeStr: String,
    val isValid: Int,
    val questionnaireDescription: String,
    val questionnaireId: Int,
    val questionnaireTitle: String,
    val valueList: List<QuestionnaireDetailReturnValue>,
    val writeHeadteacherClassIds: String,

    val writeType: Int,
    val zeroHeadteacherMobileIds: String,
    val zeroMasterMobileIds: String,
    val zeroMasterMobileIdss: List<YiQingContactVo>,

    val zeroHeadteacherMobileIdss: List<YiQingContactVo>,
    val zeroGraderMobileIdss: List<YiQingContactVo>,
    val zeroTeacherMobileIdss: List<YiQingContactVo>,
    val zeroGraderClassIdss: List<ClassIds>,
    val zeroHeadteacherClassIdss: List<ClassIds>,
    val zeroTeacherClassIdss: List<ClassIds>,
    val writeMasterMobileIdss: List<YiQingContactVo>,
    val writeGraderMobileIdss: List<YiQingContactVo>,
    val writeHeadteacherMobileIdss: List<YiQingContactVo>,
    val writeParentMobileIdss: List<YiQingContactVo>,
    val writeTeacherMobileIdss: List<YiQingContactVo>,
    val writeStudentMobileIdss: List<YiQingContactVo>,
    val writeGraderClassIdss: List<ClassIds>,
    val writeHeadteacherClassIdss: List<ClassIds>,
    val writeTeacherClassIdss: List<ClassIds>,
    val writeParentClassIdss: List<ClassIds>,
    val writeStudentClassIdss: List<ClassIds>,
    val countMasterMobileIdss: List<YiQingContactVo>,
    val countGraderMobileIdss: List<YiQingContactVo>,
    val countHeadteacherMobileIdss: List<YiQingContactVo>,
    val countTeacherMobileIdss: List<YiQingContactVo>,
    val updateSecurityGuardMobileIdss: List<YiQingContactVo>?,
    val writeSecurityGuardMobileIdss: List<YiQingContactVo>?,
    val countSecurityGuardMobileIdss: List<YiQingContactVo>?,
    val zeroSecurityGuardMobileIdss: List<YiQingContactVo>?,
    val countHeadteacherClassIdss: List<ClassIds>,
    val countTeacherClassIdss: List<ClassIds>,
    val updateMasterMobileIds: String,
    val updateGradeMobileIds: String,
    val updateGradeClassIds: String,
    val updateHeadteacherMobileIds: String,
    val updateHeadteacherClassIds: String,
    val updateTeacherMobileIds: String,
    val updateTeacherClassIds: String,
    val updateMasterMobileIdss: List<YiQingContactVo>,

    val updateGradeMobileIdss: List<YiQingContactVo>,

    val updateGradeClassIdss: List<ClassIds>,

    val updateHeadteacherMobileIdss: List<YiQingContactVo>,

    val updateHeadteacherClassIdss: List<ClassIds>,

    val updateTeacherMobileIdss: List<YiQingContactVo>,

    val updateTeacherClassIdss: List<ClassIds>


)
