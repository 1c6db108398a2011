/*
 * Requests attendance statistics through StatRepository and publishes each result to its own
 * MutableLiveData: getStatistics goes to attendanceGroupMutableLiveData and getStatUserSign goes
 * to statUserSignMutableLiveData. Both fields hold a NetResponse with a list of AttendanceGroup.
 * Each res getter lazily creates its field and returns the mutable object itself, so callers can
 * also set values on it. Call each req method after its getter so the BaseHttpSubscriber is bound
 * to the observed instance.
 */
package com.quadanix.attendance.viewmodel.state;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quadanix.attendance.bean.AttendanceGroup;
import com.quadanix.attendance.repository.stat.IStatRepository;
import com.quadanix.attendance.repository.stat.StatRepository;
import com.quadanix.common.http.BaseHttpSubscriber;
import com.quadanix.common.http.NetResponse;

import java.util.List;
import java.util.Map;

public class StatViewModel extends AndroidViewModel {

    IStatRepository statRepository;

    public StatViewModel(@NonNull Application application) {
        super(application);
        statRepository = new StatRepository();
    }

    MutableLiveData<NetResponse<List<AttendanceGroup>>> attendanceGroupMutableLiveData;

    public MutableLiveData<NetResponse<List<AttendanceGroup>>> resAttendanceTitle() {
        if (attendanceGroupMutableLiveData == null) {
            attendanceGroupMutableLiveData = new MutableLiveData();
        }
        return attendanceGroupMutableLiveData;
    }


    /**
     * maps goes to getStatistics unchanged, and the result lands in the LiveData returned by
     * resAttendanceTitle.
     */
    public void reqAttendanceTitle(Map<String, Object> maps) {

        statRepository.getStatistics(maps).subscribe(new BaseHttpSubscriber(attendanceGroupMutableLiveData));
    }


    MutableLiveData<NetResponse<List<AttendanceGroup>>> statUserSignMutableLiveData;

    public MutableLiveData<NetResponse<List<AttendanceGroup>>> resStatUserSign() {
        if (statUserSignMutableLiveData == null) {

            statUserSignMutableLiveData = new MutableLiveData();
        }
        return statUserSignMutableLiveData;
    }


    public void reqStatUserSign(Map<String, Object> maps) {

        statRepository.getStatUserSign(maps).subscribe(new BaseHttpSubscriber(statUserSignMutableLiveData));
    }

}
