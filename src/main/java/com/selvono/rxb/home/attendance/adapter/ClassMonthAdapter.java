package com.selvono.rxb.home.attendance.adapter;

/**
 * The month view's expandable adapter (ClassMonthFragment, AttendanceExceptionClassDetailActivity
 * keep a field of this type); both screens show the month with a list of types and a list of
 * students instead, so nothing is asked of it.
 */
public class ClassMonthAdapter {
}
