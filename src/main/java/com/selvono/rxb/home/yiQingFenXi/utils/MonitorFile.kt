/*
 * Holds one attached file's name and path as mutable strings.
 */
package com.selvono.rxb.home.yiQingFenXi.utils

class MonitorFile(var fileName: String = "",
                   var filePath: String = "")//图或者视频的路径
