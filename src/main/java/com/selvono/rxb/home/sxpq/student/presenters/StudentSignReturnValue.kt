package com.selvono.rxb.home.sxpq.student.presenters

/**
 * Carries a company id, an Int isSign flag, optional coordinates and address, and a non-null
 * signRange.
 */
data class StudentSignReturnValue(
    val companyId: Int,
    val isSign: Int,
    val latitude: Double?,
    val longitude: Double?,
    val signAddress: String?,
    val signRange: Double
)
