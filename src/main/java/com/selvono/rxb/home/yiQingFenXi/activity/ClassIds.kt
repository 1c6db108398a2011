/*
 * Holds one class's id and name together with its grade id and name, creator, updator and
 * declaration.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class ClassIds(
    val classId: Int,
    val className: String,
    val creator: String,
    val declaration: String,
    val gradeId: Int,
    val gradeName: String,
    val updator: String
)
