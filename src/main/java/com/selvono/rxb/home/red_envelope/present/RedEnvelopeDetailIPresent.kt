/*
 * Contract for loading one page of a red bag's detail data.
 */
package com.selvono.rxb.home.red_envelope.present

interface RedEnvelopeDetailIPresent {
    fun loadDetailData(mobileId:Int?,redBagId:String?,userName:String?,totalNum:String?,mPage:Int)
}
