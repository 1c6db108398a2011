/*
 * Holds one picture's URL, with its height and weight as strings.
 */
package com.selvono.rxb.home.message.ClassRingData

data class Photo(
    val pictureUrl: String,
    val height: String,
    val weight: String
)
