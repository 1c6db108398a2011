/*
 * Plain holder for a new school's province, city, area and name plus a teacher code, all nullable.
 */
package com.selvono.rxb.login.register.beas

class NewSchoolMessage (var schProvince: String?,
                                   var schCity: String?,
                                   var schArea: String?,
                                   var schName: String?,
                                   var teacherCode: String?)
