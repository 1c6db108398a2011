package com.quadanix.common.http;

/**
 * Description :完成文件上传的时候的监听 实时获取 current 当前完成的操作
 */

public interface IUpLoadMonitor {
    //上传监听
    void listener(long current);
}
