/*
 * Converts a Retrofit response body to the requested type with Gson. It first reads the body as an
 * HttpResponse envelope and throws ServerException unless the envelope's code is 2000.
 */
package com.selvono.rxb.net.convert;

import cn.droidlover.xdroidmvp.log.XLog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvono.rxb.net.HttpResponse;
import com.selvono.rxb.net.exception.ServerException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private Gson gson;
    private Type type;

    GsonResponseBodyConverter(Gson gson, Type type) {
        XLog.d("解析类型：type=" + type.getTypeName());
        this.type = type;
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The text is read into a string once because it is parsed twice, first as the envelope
        // and then as the target type.
        String response = value.string().trim();
        try {
            HttpResponse httpresponse = gson.fromJson(response, HttpResponse.class);
            // 2000 is the server's success code
            if (httpresponse.getCode() != 2000) {
                throw new ServerException(httpresponse.getCode(), "解析错误");
            }
            Type listType = new TypeToken<List<T>>() {
            }.getType();
            XLog.d("解析类型：type=" + type.getTypeName());
            return gson.fromJson(response, type);
        } finally {
            // Closing in finally releases the body whether parsing returns or throws.
            value.close();
        }
    }
}
