/*
 * Retrofit service for generic HTTP calls. Each method takes the full or base-relative address
 * through @Url and returns a Flowable<Object>, so the installed converter decides what object the
 * body becomes. The overloads differ only in which headers, query parameters or body they send.
 * Retrofit rejects null values in the @HeaderMap, @QueryMap and @FieldMap maps.
 */
package com.selvono.rxb.jixiao.pingjia.http;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface IApiService {
    @GET
    Flowable<Object> get(@Url String url, @HeaderMap Map<String, Object> headers, @QueryMap Map<String,Object> params);

    @GET
    Flowable<Object> get(@Url String url, @HeaderMap Map<String, Object> headers);

    @GET
    Flowable<Object> get(@Url String url);

    /**
     * Sends the RequestBody exactly as built, with the content type that the body carries.
     */
    @POST
    Flowable<Object> post(@Url String url, @HeaderMap Map<String, Object> headers, @Body RequestBody body);

    @POST
    Flowable<Object> post(@Url String url,@Body RequestBody body);

    /**
     * Each map entry becomes a URL-encoded form field, e.g. {a=1, b=x} is sent as a=1&b=x.
     */
    @FormUrlEncoded
    @POST
    Flowable<Object> post(@Url String url,@FieldMap Map<String,Object> params);

    @FormUrlEncoded
    @POST
    Flowable<Object> post(@Url String url, @HeaderMap Map<String, Object> headers,@FieldMap Map<String,Object> params);
}
