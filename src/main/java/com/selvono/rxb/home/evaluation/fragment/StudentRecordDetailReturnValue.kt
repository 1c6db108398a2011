/*
 * Holds one student record's details, pairing an id and a student name with two detail strings.
 */
package com.selvono.rxb.home.evaluation.fragment

data class StudentRecordDetailReturnValue(val firstDetail: String,
                                          val id: Int,
                                          val secondDetail: String,
                                          val studentName: String)
