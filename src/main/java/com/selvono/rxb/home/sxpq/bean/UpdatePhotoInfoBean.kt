/*
 * Keeps only returnValue as a property; code, msg and status aren't stored.
 */
package com.selvono.rxb.home.sxpq.bean

class UpdatePhotoInfoBean(code: String?, msg: String?, status: String?, val returnValue: List<UserInfoPhoto>?)
