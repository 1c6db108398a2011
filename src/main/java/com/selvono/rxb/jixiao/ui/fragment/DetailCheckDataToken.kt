/*
 * Gson TypeToken subclass capturing the generic type DetailCheckData? for deserialization.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.jixiao.ui.beans.DetailCheckData

class DetailCheckDataToken : TypeToken<DetailCheckData?>()
