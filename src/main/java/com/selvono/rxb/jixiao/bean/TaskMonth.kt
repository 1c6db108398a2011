/*
 * Month name paired with a selected flag, and both can be changed after construction.
 */
package com.selvono.rxb.jixiao.bean

class TaskMonth(var monthName: String, var select: Boolean)
