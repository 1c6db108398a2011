/*
 * Holds one student's whole resume as a single record: personal and contact details, school, job
 * wishes and separate lists of certificates, education, experience, rewards and skills. As a
 * MultiSectionEntity it reports item type 0. Only firstVedioUrl and vedioUrl are var, so they
 * alone can be reassigned after construction; the five lists are declared non-null.
 */
package com.selvono.rxb.home.sxpq.bean

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

data class StudentResumeReturnValue(
    val certificateList:List<StudentResumeCertificate>,
    val createDate: String?,
    val educationList:List<StudentResumeEducation>,
    val email: String?,
    val experienceList:List<StudentResumeExperience>,
    var firstVedioUrl:String?,
    val headImageUrl: String?,
    val hopeSalary: String?,
    val introduce: String?,
    val mobileId:Int,
    val phone: String?,
    val resumeId: Int,
    val rewardList:List<StudentResumeReward>,
    val schoolId: Int,
    val schoolName: String?,
    val sex: Int,
    val age :Int,
    val skillList:List<StudentResumeSkill>,
    val studentId: Int,
    val studentName: String?,
    val threeCategoryId:Int,
    val threeCategoryName:String?,
    var vedioUrl:String?,
    val workAddressProvince:String?,
    val workAddressCity:String?
) : MultiSectionEntity(){
    /**
     * Returns the constant 0, while the reward and skill entities below return 1092 and 5, so each
     * of these classes has its own type value.
     */
    override fun getItemType(): Int {
        return 0
    }
}
