/*
 * Base for attendance data sources. Each instance builds a Gson, a JSON media type for request
 * bodies and a SignAPI service from the shared RetrofitHelper, for subclasses to use.
 */
package com.quadanix.attendance.base;

import com.google.gson.Gson;
import com.quadanix.attendance.http.SignAPI;
import com.quadanix.common.http.RetrofitHelper;

import okhttp3.MediaType;

public class BaseAttendanceRepository {

    public String TAG = getClass().getName();
    public Gson gson;
    public MediaType mediaType;
    public SignAPI signAPI;

    public BaseAttendanceRepository() {
        gson = new Gson();
        mediaType = MediaType.parse("application/json");
        signAPI = RetrofitHelper
                .getInstance()
                .createService(SignAPI.class);
    }
}
