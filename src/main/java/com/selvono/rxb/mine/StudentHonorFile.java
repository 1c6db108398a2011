package com.selvono.rxb.mine;

/** One uploaded picture of an honour, as studentHonors/save takes it in studentHonorsFiles. */
public class StudentHonorFile {
    private String fileName;
    private String fileUrl;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
