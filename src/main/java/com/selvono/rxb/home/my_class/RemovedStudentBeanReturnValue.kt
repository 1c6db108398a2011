/*
 * Holds one page of StudentBlueReturnValuebean entries and the total page count.
 */
package com.selvono.rxb.home.my_class

import com.selvono.rxb.home.StudentBlueReturnValuebean

data class RemovedStudentBeanReturnValue(
    val listVo: List<StudentBlueReturnValuebean>,
    val totalPages: Int
)
