package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

/**
 * An attendance entry of the statistics screen (the screen only keeps a list of them).
 */
public class Attendance extends BaseBean {
}
