/*
 * Holds two private string keys, visible only within this file.
 */
package com.selvono.rxb.home.appointment

private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"
