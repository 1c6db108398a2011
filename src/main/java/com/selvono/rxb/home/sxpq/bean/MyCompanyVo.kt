/*
 * Immutable value holder for a company's id, logo, name and an integer status.
 */
package com.selvono.rxb.home.sxpq.bean

data class MyCompanyVo(

        val companyId : Int,
        val companyLogo : String,
        val companyName : String,
        val studentStatus : Int

)
