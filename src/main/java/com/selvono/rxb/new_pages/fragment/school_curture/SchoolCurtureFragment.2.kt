package com.selvono.rxb.new_pages.fragment.school_curture

/**
 * Argument keys for this fragment's two parameters; writers and readers must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
