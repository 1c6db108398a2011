/*
 * Type token that lets Gson build HttpResponse<List<FolderFile>> with its generic arguments
 * intact.
 */
package com.selvono.rxb.jixiao.pingjia.http

import com.google.gson.reflect.TypeToken
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.selvono.rxb.net.HttpResponse

class FolderDataResponseType :TypeToken<HttpResponse<List<FolderFile>>>()
