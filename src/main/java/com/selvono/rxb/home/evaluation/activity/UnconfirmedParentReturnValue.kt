/*
 * Holds a page of UnconfirmedParentVo rows with the total page count.
 */
package com.selvono.rxb.home.evaluation.activity

data class UnconfirmedParentReturnValue (
        val listVo: List<UnconfirmedParentVo>,
        val totalPages: Int
)
