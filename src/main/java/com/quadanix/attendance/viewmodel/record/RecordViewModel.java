/*
 * Serves a user's sign-in records from one RecordRepository made in the constructor, keeping one
 * lazily made LiveData for each of two reply kinds, both carrying a list of RecordBean.
 * reqUserRecords first calls resUserRecords() so userRecords exists, then subscribes a
 * BaseHttpSubscriber bound to it.
 */
package com.quadanix.attendance.viewmodel.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quadanix.attendance.bean.RecordBean;
import com.quadanix.attendance.repository.record.IRecordRepository;
import com.quadanix.attendance.repository.record.RecordRepository;
import com.quadanix.common.http.BaseHttpSubscriber;
import com.quadanix.common.http.NetResponse;

import java.util.List;
import java.util.Map;

/**
 * A user's sign-in records: the counts by status with their entries (reqUserRecords, reply on
 * resUserRecords()) and the records of one day (on resUserRecordsSign()).
 */
public class RecordViewModel extends AndroidViewModel {

    IRecordRepository recordRepository;

    MutableLiveData<NetResponse<List<RecordBean>>> userRecords;
    /**
     * Same element type as userRecords but a separate holder, so observers of the two never
     * receive each other's replies.
     */
    MutableLiveData<NetResponse<List<RecordBean>>> userRecordsSign;

    public RecordViewModel(@NonNull Application application) {
        super(application);
        recordRepository = new RecordRepository();
    }

    public LiveData<NetResponse<List<RecordBean>>> resUserRecords() {
        if (userRecords == null) {
            userRecords = new MutableLiveData<>();
        }
        return userRecords;
    }

    public void reqUserRecords(Map<String, Object> maps) {
        // Ensures userRecords is not null before the subscriber is built on it.
        resUserRecords();
        recordRepository.recordUser(maps).subscribe(new BaseHttpSubscriber<>(userRecords));
    }

    public LiveData<NetResponse<List<RecordBean>>> resUserRecordsSign() {
        if (userRecordsSign == null) {
            userRecordsSign = new MutableLiveData<>();
        }
        return userRecordsSign;
    }
}
