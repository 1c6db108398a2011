package com.quadanix.attendance.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quadanix.attendance.bean.AttendanceGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to attendance beans.
 */
public class GsonExUtils {

    /** A JSON array of attendance groups; null or blank text gives an empty list. */
    public static List<AttendanceGroup> jsonAttendanceGroups(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        List<AttendanceGroup> list = new Gson().fromJson(json, new TypeToken<List<AttendanceGroup>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
