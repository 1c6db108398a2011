/*
 * Holds one record as an immutable Serializable data class; every field, score included, is a
 * non-null String, so numeric values must be parsed before any arithmetic.
 */
package com.selvono.rxb.jixiao.ui.beans

import java.io.Serializable

data class FinalData(   val description: String,
                              val ename: String,
                              val final_id: String,
                              val finalUid: String,
                              val rate_id: String,
                              val score: String,
                              val uname: String,
                              val update_time: String
) : Serializable {


}
