/*
 * Holds seven read-only fields of one record, with data-class equality and copy.
 */
package com.selvono.rxb.home.evaluation.adapter

data class ReturnValue(
        val creator: String,
        val id: Int,
        val offenseId: Int,
        val schoolId: Int,
        val solution: String,
        val subTypeName: String,
        val teacherSolution: String
)
