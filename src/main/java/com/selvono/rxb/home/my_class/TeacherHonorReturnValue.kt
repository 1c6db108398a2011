/*
 * Holds one honor record: five name strings, a flag time, three certificate time strings, an
 * integer type, and today and total day counts, all non-null.
 */
package com.selvono.rxb.home.my_class

data class TeacherHonorReturnValue(
        val fifthName: String,
        val firstName: String,
        val fourthName: String,
        val secondName: String,
        val thirdName: String,
        val flagTime: String,
        val firstcertificateTime: String,
        val secondcertificateTime: String,
        val thirdcertificateTime: String,
        val type: Int,
        val todayNum: Int,
        val totalDays: Int
)
