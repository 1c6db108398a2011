/*
 * Puts the Intent extra "position" with value 1, the same as firstOpenPosition does.
 */
package com.selvono.rxb.home

import android.content.Intent

internal val iconPosition: (Intent) -> Unit = { it.putExtra("position", 1) }
