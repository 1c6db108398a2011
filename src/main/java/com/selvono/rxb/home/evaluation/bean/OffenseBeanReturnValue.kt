/*
 * Carries one page of offense records along with the total page count and teacher and school score
 * summaries.
 */
package com.selvono.rxb.home.evaluation.bean

data class OffenseBeanReturnValue(val listVo: List<OffenseBean>,
                                  val totalPages:Int,
                                  val teacherScore:String?,
                                  val teacherSum:Int,
                                  val schoolScore:String?,
                                  val schoolSum:Int)
