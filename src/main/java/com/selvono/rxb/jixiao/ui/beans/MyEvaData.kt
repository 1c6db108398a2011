/*
 * Immutable evaluation summary with scores; rank and rowno are nullable and default to zero.
 */
package com.selvono.rxb.jixiao.ui.beans

data class MyEvaData(val evaluationId: Int, val evluationName:String, val updateType:Int, val rank:Int?=0, val rowno:Int?=0, val basicScore:Double, val getScore:Double)
