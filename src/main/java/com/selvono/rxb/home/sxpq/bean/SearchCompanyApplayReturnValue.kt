/*
 * Describes a company search application, keeping its own fields as properties while the company
 * profile values and location go to the UserInfoReturnValue base constructor.
 */
package com.selvono.rxb.home.sxpq.bean

/**
 * Parameters without val are not stored here; they are reachable only through the base class,
 * which also receives fixed values for its remaining slots.
 */
class SearchCompanyApplayReturnValue(
        val applySearchTime: String?,
        companyAddress: String?,
        companyAspect: String?,
        companyLogo: String?,
        companyName: String?,
        val companyTel: String?,
        companyUserNumber: String?,
        val departmentName: String?,
        val jobName: String?,
        labelName: String?,
        latitude: Double,
        longitude: Double,
        val monthSalary: Int,
        val searchId: Int,
        companyDetail: String?,
        companyPhone: String?,
        val headImageUrl: String?,
        photoList: MutableList<UserInfoPhoto>?,
        val userName: String?,
        val sendList: MutableList<SearchCompanyApplaySend>?
) : UserInfoReturnValue(
        companyAspect, companyDetail, companyLogo, companyName, companyPhone, companyUserNumber,
        -1, -1, labelName, "", "", 0,
        companyAddress, longitude, latitude, photoList
)
