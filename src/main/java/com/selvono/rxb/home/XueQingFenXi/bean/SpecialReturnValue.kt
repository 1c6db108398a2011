/*
 * Pairs two strings, badProject and goodProject, as one return value.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class SpecialReturnValue(
    val badProject: String,
    val goodProject: String
)
