/*
 * Keeps List<Map<String, Any>> as a runtime type for Gson parsing.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

class AllProvince2ResultListToken : TypeToken<List<Map<String, Any>>>()
