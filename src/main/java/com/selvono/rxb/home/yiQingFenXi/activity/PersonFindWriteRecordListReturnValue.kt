/*
 * Column titles plus record rows, each row a list of strings.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class PersonFindWriteRecordListReturnValue(
        val record: List<List<String>>,
        val title: List<String>
)
