/*
 * Carries one entry's text, media links, user details, counts and integer flags, plus a Photo
 * list.
 */
package com.selvono.rxb.home.message.ClassRingData

/**
 * Only handUpSum, isvalid and isCollect can be reassigned after creation.
 */
data class ClassCircleVo(
    val commentSum: String,
    var handUpSum: Int,
    val classId: String,
    val content: String,
    val firstVideoUrl: String,
    val headImageUrl: String,
    val createDateApi: String,
    val id: Int,
    val isSecret: Int,
    val isStatus: Int,
    var isvalid: Int,
    var isCollect: Int,
    val mobileId: Int,
    val photoList: List<Photo>,
    val powerId: Int,
    val roleName: String,
    val schoolId: Int,
    val type: Int,
    val userName: String,
    val videoUrl: String
)
