/*
 * Carries an integer parentId plus head image URL, user name and virtual phone strings, all
 * mutable.
 */
package com.selvono.rxb.new_pages.model

data class CheckParentAccountResponseModel(var headImageUrl: String,
                                           var parentId: Int,
                                           var userName: String,
                                           var virtualPhone: String
)
