/*
 * Holds one picture URL; the activity turns each one into a LocalMedia.
 */
package com.selvono.rxb.home.my_class

data class StudentPunishLogP(
        val pictureUrl: String
)
