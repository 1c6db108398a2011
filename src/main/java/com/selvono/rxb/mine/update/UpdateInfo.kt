package com.selvono.rxb.mine.update

/**
 * The newest release as the update XML describes it (see XmlParser).
 */
class UpdateInfo(
    val versionCode: Int,
    val versionName: String?,
    val url: String?,
    val description: String?
)
