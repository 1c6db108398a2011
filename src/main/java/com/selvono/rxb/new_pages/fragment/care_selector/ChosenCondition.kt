/*
 * Pairs a mutable list of bigs strings with a mutable list of Small values.
 */
package com.selvono.rxb.new_pages.fragment.care_selector

import com.selvono.rxb.new_pages.model.Small

data class ChosenCondition(var bigs: ArrayList<String>,var smalls: ArrayList<Small>)
