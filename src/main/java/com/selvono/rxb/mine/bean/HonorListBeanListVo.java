/*
 * One honour that can be written by Java serialization; its file list must then hold only
 * Serializable items. The setter turns null into an empty list, and the getter hands out the
 * stored list itself, so changes made through it change this honour.
 */
package com.selvono.rxb.mine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One honour of a student (studentHonors/listAll): its name and up to three pictures. */
public class HonorListBeanListVo implements Serializable {
    private String honorName;
    private List<HonorListBeanListVoStudentHonorsFiles> studentHonorsFiles = new ArrayList<>();

    public String getHonorName() {
        return honorName;
    }

    public void setHonorName(String honorName) {
        this.honorName = honorName;
    }

    public List<HonorListBeanListVoStudentHonorsFiles> getStudentHonorsFiles() {
        return studentHonorsFiles;
    }

    public void setStudentHonorsFiles(List<HonorListBeanListVoStudentHonorsFiles> studentHonorsFiles) {
        // Mapping null to a new empty list keeps the getter from returning null after a set.
        this.studentHonorsFiles = studentHonorsFiles == null ? new ArrayList<>() : studentHonorsFiles;
    }
}
