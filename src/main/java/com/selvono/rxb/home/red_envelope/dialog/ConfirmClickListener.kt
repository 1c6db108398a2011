/*
 * Callback invoked when the option dialog's confirm action fires.
 */
package com.selvono.rxb.home.red_envelope.dialog

interface ConfirmClickListener {
    fun onClick(typeName: String, prizeCount: String)
}
