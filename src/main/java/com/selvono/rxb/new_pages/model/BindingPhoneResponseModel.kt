/*
 * Carries three mutable strings: head image URL, virtual phone and user name.
 */
package com.selvono.rxb.new_pages.model

data class BindingPhoneResponseModel(var headImageUrl: String,
                                     var virtualPhone: String,
                                     var userName: String
)
