/*
 * Puts the Intent extra "position" with value 1 on the given Intent.
 */
package com.selvono.rxb.home

import android.content.Intent

internal val firstOpenPosition: (Intent) -> Unit = { it.putExtra("position", 1) }
