/*
 * Pairs one branch's numeric id with its display name.
 */
package com.selvono.rxb.presidenthome.evaluation.activity

data class SchoolBranchReturnValue (
    val branchId: Int,
    val branchName: String

)
