/*
 * Callback contract with one no-argument handle method.
 */
package com.selvono.rxb.home.sxpq.view

interface ConfirmClick {
    fun handle()
}
