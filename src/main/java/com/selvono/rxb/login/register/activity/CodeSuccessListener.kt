/*
 * Callbacks for a verification-code step to report its result to its host.
 */
package com.selvono.rxb.login.register.activity

interface CodeSuccessListener {

    fun codeSuccess(phone: String?)

    fun setPassword(userLoginNo: String?, userPwd: String)


}
