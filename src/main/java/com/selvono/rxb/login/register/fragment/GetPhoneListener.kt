/*
 * Lets an implementer supply the current phone number, which may be null.
 */
package com.selvono.rxb.login.register.fragment

interface GetPhoneListener {
    fun getPhone(): String?
}
