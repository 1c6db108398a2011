/*
 * Class built from a list of strings, with no members declared in its body.
 */
package com.selvono.rxb.jixiao.bean

class MobileListEvent constructor(list: List<String>) {
}
