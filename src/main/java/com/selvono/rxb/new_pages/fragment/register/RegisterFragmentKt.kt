/*
 * Holds two argument key names that are private and visible only inside this file.
 */
@file:JvmName("RegisterFragmentKt")

package com.selvono.rxb.new_pages.fragment.register

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
