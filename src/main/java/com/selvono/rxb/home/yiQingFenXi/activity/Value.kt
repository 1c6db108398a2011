/*
 * Pairs a question's numeric id with its title as an immutable value.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class Value(val questionId :Int,val questionTitle:String)
