package com.selvono.rxb.home.deyuxuexi

/**
 * A channel (tab) of the reading pages: its id and title.
 */
data class ProjectChannelBean(val id: String?, val name: String?)
