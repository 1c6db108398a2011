/*
 * Holds one page of red-envelope items together with the total page count.
 */
package com.selvono.rxb.home.red_envelope

data class HuoDongRedEnvelopeReturnValue(
    val listVo: List<HuoDongRedEnvelopeVo>,
    val totalPages: Int
)
