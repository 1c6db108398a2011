/*
 * Pairs a list of SchoolCurtureMainList entries with a total page count.
 */
package com.selvono.rxb.new_pages.model

data class SchoolCurtureMainListResponseModel(
    var listVo:ArrayList<SchoolCurtureMainList>,
    var totalPages:Int
)
