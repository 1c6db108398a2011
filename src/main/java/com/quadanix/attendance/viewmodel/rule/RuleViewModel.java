/*
 * Fetches attendance sign rules for a screen: resSignRules lazily creates the LiveData a view
 * observes, and reqSignRules runs the repository query and hands that same LiveData to a
 * BaseHttpSubscriber, which delivers the wrapped response. Call the getter before the request so
 * the subscriber is bound to the LiveData the view observes.
 */
package com.quadanix.attendance.viewmodel.rule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quadanix.attendance.bean.Rule;
import com.quadanix.attendance.repository.rule.IRuleRepository;
import com.quadanix.attendance.repository.rule.RuleRepository;
import com.quadanix.common.http.BaseHttpSubscriber;
import com.quadanix.common.http.NetResponse;

import java.util.List;
import java.util.Map;

public class RuleViewModel extends AndroidViewModel {


    IRuleRepository ruleRepository;


    public RuleViewModel(@NonNull Application application) {
        super(application);
        this.ruleRepository = new RuleRepository();
    }

    MutableLiveData<NetResponse<List<Rule>>> signRules;

    public LiveData<NetResponse<List<Rule>>> resSignRules() {
        if (signRules == null) {
            signRules = new MutableLiveData();
        }
        return signRules;
    }


    /**
     * searchKey goes to getAttendanceSignRules unchanged, and the result lands in the LiveData
     * returned by resSignRules.
     */
    public void reqSignRules(Map<String, Object> searchKey) {
        ruleRepository.getAttendanceSignRules(searchKey).subscribe(new BaseHttpSubscriber(signRules));

    }

}
