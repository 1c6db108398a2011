/*
 * Immutable pairing of a projectName with its list of strings.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class LabelData(val projectName: String, val projectList: List<String>)
