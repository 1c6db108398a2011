/*
 * Generic callback through which the calendar views hand back the clicked item.
 */
package com.quadanix.calendar.callback;

public interface IDataCallBack<T> {

    void result(T data);
}
