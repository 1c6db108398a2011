/*
 * Drives three attendance calls for one screen: retroactive (make-up) signing, the sign record
 * list and signing in. Each call pairs a res getter, which lazily creates and returns a
 * MutableLiveData, with a req method, which subscribes to the matching SignRepository call through
 * a BaseHttpSubscriber bound to that field. Call each res getter before its req method so the
 * subscriber is handed the same LiveData the view observes.
 */
package com.quadanix.attendance.viewmodel.sign;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quadanix.attendance.bean.Sign;
import com.quadanix.attendance.repository.sign.ISignRepository;
import com.quadanix.attendance.repository.sign.SignRepository;
import com.quadanix.common.http.BaseHttpSubscriber;
import com.quadanix.common.http.IUpLoadMonitor;
import com.quadanix.common.http.NetResponse;

import java.util.List;
import java.util.Map;

public class SignViewModel extends AndroidViewModel {


    ISignRepository signRepository;


    public SignViewModel(@NonNull Application application) {
        super(application);
        signRepository = new SignRepository();
    }


    MutableLiveData<NetResponse<Object>> retroactive;

    public LiveData<NetResponse<Object>> resRetroactive() {
        if (retroactive == null) {
            retroactive = new MutableLiveData();
        }
        return retroactive;
    }

    /**
     * reqType 0 selects the single make-up call and every other value, such as 1 or -1, selects
     * the multiple one. Both calls share the retroactive LiveData and receive maps and
     * iUpLoadMonitor unchanged.
     */
    public void reqRetroactive(Map<String, Object> maps, IUpLoadMonitor iUpLoadMonitor, int reqType) {
        (reqType == 0
                ? signRepository.singleRetroactive(maps, iUpLoadMonitor)//单个补签
                : signRepository.multipleRetroactive(maps, iUpLoadMonitor))//多个补签
                .subscribe(new BaseHttpSubscriber(retroactive));
    }

    MutableLiveData<NetResponse<List<Sign>>> signs;

    public LiveData<NetResponse<List<Sign>>> resSigns() {
        if (signs == null) {
            signs = new MutableLiveData();
        }
        return signs;
    }


    public void reqSigns(Map<String, Object> maps) {

        signRepository.signList(maps).subscribe(new BaseHttpSubscriber(signs));
    }


    MutableLiveData<NetResponse<Object>> signsIn;

    public LiveData<NetResponse<Object>> resSignsIn() {
        if (signsIn == null) {
            signsIn = new MutableLiveData();
        }
        return signsIn;
    }


    public void reqSignsIn(Map<String, Object> maps) {

        signRepository.signIn(maps).subscribe(new BaseHttpSubscriber(signsIn));
    }


}
