package cn.droidlover.xdroidmvp.dagger2;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's generic requests: each takes the full URL (MESSAGE_URL + path) and emits the reply
 * body as text (StringConverterFactory), which RxHttpRepouseCompat.compatResult() moves to the
 * main thread for an RxExceptionSubscriber.
 */
public interface RxApi {

    /** GET with the map as the query. */
    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, String> params);

    /** POST of the map as a form (application/x-www-form-urlencoded). */
    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, String> params);

    /** POST multipart/form-data: the text parts by name, then the file parts. */
    @Multipart
    @POST
    Observable<String> postMultipart(@Url String url, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part... files);

    /** POST of a ready body (a multipart body whose "param" part is JSON). */
    @POST
    Observable<String> postJsonpart(@Url String url, @Body RequestBody body);
}
