/*
 * Load callback; CalendarView passes loadSuccess an int array holding year and month.
 */
package com.quadanix.calendar.callback;

public interface ILoadCallBack {

    void loadSuccess(Object t);

    void loadError();

}
