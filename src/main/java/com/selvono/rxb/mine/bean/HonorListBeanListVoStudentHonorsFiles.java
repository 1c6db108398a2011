package com.selvono.rxb.mine.bean;

import java.io.Serializable;

/** One picture of an honour: where it is stored. */
public class HonorListBeanListVoStudentHonorsFiles implements Serializable {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
