/*
 * Pairs a Fragment with its title string; both fields stay mutable.
 */
package com.selvono.rxb.home.message.class_.activity

import androidx.fragment.app.Fragment

class PageModel(internal var sampleLayoutRes:Fragment, internal var titleRes:String)
