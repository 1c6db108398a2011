package com.selvono.rxb.home.my_class

/**
 * Reply of the teacher honours request: one TeacherHonorReturnValue per record type, the first
 * shown on the left of the honour rows and the second on the right.
 */
data class TeacherHonorBean(
        val code: String?,
        val msg: String?,
        val returnValue: List<TeacherHonorReturnValue>?,
        val status: String?
)
