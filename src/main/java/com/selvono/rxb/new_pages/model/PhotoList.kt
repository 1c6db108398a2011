/*
 * Holds a picture URL with weight and height, both 0 by default; @Parcelize generates its
 * Parcelable code.
 */
package com.selvono.rxb.new_pages.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoList(var pictureUrl: String, var weight: Int = 0, var height: Int = 0) : Parcelable
