package com.quanodex.app.fragment.circle.post_new_circle

/**
 * Bundle argument keys; writer and reader must use these same constants.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
