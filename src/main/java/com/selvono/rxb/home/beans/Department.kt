/*
 * Holds a department's name and address, both nullable.
 */
package com.selvono.rxb.home.beans

class Department {
     var departMentName: String? = null
     var departMentAddress: String? = null

    constructor(departMentName: String?, departMentAddress: String?) {
        this.departMentName = departMentName
        this.departMentAddress = departMentAddress
    }

}
