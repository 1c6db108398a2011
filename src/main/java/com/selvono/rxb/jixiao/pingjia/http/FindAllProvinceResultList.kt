/*
 * Reusable Gson type token for a list of string-keyed maps.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken

class FindAllProvinceResultList : TypeToken<List<Map<String, Any>>>() {
}
