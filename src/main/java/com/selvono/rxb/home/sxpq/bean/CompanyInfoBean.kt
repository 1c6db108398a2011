/*
 * Wraps a response whose returnValue holds a UserInfoReturnValue payload.
 */
package com.selvono.rxb.home.sxpq.bean

class CompanyInfoBean(code: String?, msg: String?, status: String?, val returnValue: UserInfoReturnValue) {
}
