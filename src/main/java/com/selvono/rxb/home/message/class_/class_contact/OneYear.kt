/*
 * Holds a role name with its total count, listed in ReturnValue.oneYearList.
 */
package com.selvono.rxb.home.message.class_.class_contact

data class OneYear(
    val roleName: String,
    val totalNum: Int
)
