/*
 * Holds one category tab's two icons, its checked state, its title and its open codes.
 */
package com.selvono.rxb.new_pages.fragment

data class SchoolCurtureCategory(
    var icChecked: Int,
    var icUnChecked: Int,
    var isChecked: Boolean,
    var title: String,
    var openType: Int,
    var type: Int?
)
