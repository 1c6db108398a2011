package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply of web/attendanceRuleLocalManagement/getRuleLocalList: the school's sign-in places.
 */
public class BaseBlueAddress extends BaseBean {
    private List<BlueAddress> list;

    public List<BlueAddress> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
