package com.selvono.rxb.http.model;

/**
 * Reply of studentHonors/uploadFile, which has its own envelope: {"success":"true","path":"…","msg":"…"}.
 */
public class UploadPicBean {
    private String success;
    private String path;
    private String msg;

    /** "true" when the file was stored. */
    public String getSuccess() {
        return success;
    }

    /** Where the stored file can be read. */
    public String getPath() {
        return path;
    }

    public String getMsg() {
        return msg;
    }
}
