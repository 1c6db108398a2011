/*
 * Contract for sign-in, single and multiple retroactive sign applications, and listing signs; only
 * the two retroactive calls take an IUpLoadMonitor, which goes with their request data.
 */
package com.quadanix.attendance.repository.sign;

import com.quadanix.attendance.bean.Sign;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public interface ISignRepository {

    Flowable<NetResponse<Object>> signIn(Map<String,Object> map);

    Flowable<NetResponse<Object>> singleRetroactive(Map<String,Object> map, IUpLoadMonitor upLoadMonitor);

    Flowable<NetResponse<Object>> multipleRetroactive(Map<String,Object> map, IUpLoadMonitor upLoadMonitor);

    Flowable<NetResponse<List<Sign>>> signList(Map<String,Object> map);
}
