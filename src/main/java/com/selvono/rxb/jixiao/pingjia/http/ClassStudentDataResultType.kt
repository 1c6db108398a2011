/*
 * Lets Gson read a JSON array of objects as List<Map<String, Any>>; numbers arrive as Double, so 3
 * becomes 3.0.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

public class ClassStudentDataResultType : TypeToken<List<Map<String, Any>>>() {
}
