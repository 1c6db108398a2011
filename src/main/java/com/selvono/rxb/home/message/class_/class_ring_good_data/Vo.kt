/*
 * Holds one entry's ids, user name, head image URL and creation date string.
 */
package com.selvono.rxb.home.message.class_.class_ring_good_data

data class Vo(
    val headImageUrl: String,
    val createDateApi: String,
    val dynamicId: Int,
    val handMobileId: Int,
    val handUserName: String,
    val id: Int
)
