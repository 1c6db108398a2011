/*
 * Lets a screen hand a chosen identity back to its host and read the registration data and school
 * details that the host holds.
 */
package com.selvono.rxb.login.register

import com.selvono.rxb.login.register.beas.InvitationSchoolMessage
import com.selvono.rxb.login.register.beas.RegisterConfirmMessage

interface ParentChoseListener {

    fun setPowerId(userName: String, powerId: String, powerType: String, nickName: String)

    fun onChoseListener()

    fun getRegisterInfo(): RegisterConfirmMessage

    fun getSchoolMessage(): InvitationSchoolMessage.ReturnValueBean
}
