/*
 * Retrofit API with a paged GET of message comments as an RxJava Observable and a form POST that
 * returns a raw body Call.
 */
package com.selvono.rxb.http;

import com.selvono.rxb.home.beans.MessageCommentBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetractService {
    @GET("listMessageComment/")
    Observable<MessageCommentBean> getBlogs(@Query("page") int page, @Query("messageId") int messageId);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root rather than from
     * the base URL's path.
     */
    @FormUrlEncoded
    @POST("/renxingbao/api/schoolFamily/updateReadStatus/")
    public Call<ResponseBody> testFormUrlEncoded2(@FieldMap Map<String, String> map);
}
