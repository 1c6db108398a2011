/*
 * Bundle key under which newInstance stores the student and onCreate reads it back.
 */
@file:JvmName("StudentPhotoFragmentKt")

package com.selvono.rxb.mine

internal const val ARG_PARAM1 = "param1"
