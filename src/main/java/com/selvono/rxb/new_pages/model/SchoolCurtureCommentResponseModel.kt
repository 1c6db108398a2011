/*
 * Pairs one SchoolCurtureMainList with its CurtureComment list, which is empty by default, and a
 * totalPages count.
 */
package com.selvono.rxb.new_pages.model

data class SchoolCurtureCommentResponseModel(var classCircleVo: SchoolCurtureMainList, var listVo: ArrayList<CurtureComment> = arrayListOf(),
                                         var totalPages: Int)
