package com.quadanix.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quadanix.common.http.NetResponse;
import com.quadanix.common.http.RetrofitHelper;
import com.selvono.rxb.testsupport.Backend;
import com.selvono.rxb.testsupport.BackendSetup;
import com.selvono.stub.StubServer;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * With the setting rxb.server set, the app's HTTP client (RetrofitHelper, the attendance and feedback
 * modules' client, on BaseConstant.MESSAGE_URL) reaches the backend stand-in under the production URL's
 * own path, parses the reply the test put in place, and the stand-in's record holds what was sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerSettingTest extends BackendSetup {
    /** Shaped like the modules' services: parameters in the query of an empty POST; a multipart PartMap. */
    interface Api {
        @POST("api/offenseStudentOffense/sign")
        Flowable<NetResponse<List<String>>> sign(@QueryMap Map<String, Object> map);

        @Multipart
        @POST("api/classCircle/reportDynamic")
        Flowable<NetResponse<Object>> report(@PartMap Map<String, RequestBody> parts);
    }

    @Test
    public void queryPostReachesTheStandInAndParsesTheReplyPutInPlace() throws Exception {
        Backend.put("api/offenseStudentOffense/sign", "{\"status\":1,\"code\":200,\"msg\":\"签到成功\",\"returnValue\":[\"a\",\"b\"]}");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("mobileId", 1001);
        params.put("address", "北京市 海淀区");
        NetResponse<List<String>> reply = RetrofitHelper.getInstance().createService(Api.class).sign(params).blockingFirst();

        assertEquals(200, reply.getCode());
        assertEquals("签到成功", reply.getMessage());
        assertEquals("b", reply.getData().get(1));
        StubServer.Request sent = Backend.await("api/offenseStudentOffense/sign");
        assertEquals("POST", sent.method);
        assertEquals("/app/api/offenseStudentOffense/sign", sent.path);
        assertEquals("1001", sent.param("mobileId"));
        assertEquals("北京市 海淀区", sent.param("address"));
        assertEquals(0, sent.body.length);
    }

    @Test
    public void multipartWithAWholeDispositionAsKeyKeepsNamesAndFiles() throws Exception {
        Backend.put("api/classCircle/reportDynamic", "{\"status\":1,\"code\":200,\"msg\":\"ok\"}");
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("content", RequestBody.create(MediaType.parse("text/plain"), "你好"));
        // as MultipartUtil keys its file parts: a whole Content-Disposition value
        parts.put("form-data; name=\"photo\"; filename=\"a.jpg\"", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        NetResponse<Object> reply = RetrofitHelper.getInstance().createService(Api.class).report(parts).blockingFirst();

        assertEquals(200, reply.getCode());
        StubServer.Request sent = Backend.await("api/classCircle/reportDynamic");
        assertEquals("你好", sent.param("content"));
        StubServer.Part photo = sent.part("photo");
        assertNotNull(photo);
        assertEquals("a.jpg", photo.fileName);
        assertEquals(3, photo.bytes.length);
    }
}
