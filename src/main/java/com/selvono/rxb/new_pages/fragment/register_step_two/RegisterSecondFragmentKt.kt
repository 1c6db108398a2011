/*
 * Declares two private key constants, scoped to this file alone.
 */
@file:JvmName("RegisterSecondFragmentKt")

package com.selvono.rxb.new_pages.fragment.register_step_two

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
