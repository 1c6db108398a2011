/*
 * A branch id and name, with a mutable isSelected flag that starts false.
 */
package com.selvono.rxb.new_pages.model

data class SchoolBranch(var branchId: Int, var branchName: String, var isSelected: Boolean = false)
