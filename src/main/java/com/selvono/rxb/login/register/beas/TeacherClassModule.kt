/*
 * Holds one class's id and name, both nullable with null defaults.
 */
package com.selvono.rxb.login.register.beas

class TeacherClassModule (
        var classId: String? = null,
        var className: String? = null
)
