/*
 * Carries one mutable boolean flag, false unless a value is passed.
 */
package com.selvono.rxb.new_pages.model

data class updateSwitch(
    var isUpdate :Boolean =false
)
