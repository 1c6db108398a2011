/*
 * Pairs one page of student search results with the total page count.
 */
package com.selvono.rxb.home.my_class.persiden_class

data class PSearchStudentReturnValue(val listVo: List<PSearchStudentVo>, val totalPages: Int)
