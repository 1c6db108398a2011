package com.quadanix.common.bean;

/**
 * A grade of the school with its classes (api/grades/findGrades); selected marks the grade picked
 * in the grade/class dialog.
 */
public class SchoolGrade {
    private String gradeName;
    private java.util.List<SchoolClass> classVos;
    private boolean selected;

    public String getGradeName() {
        return gradeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public java.util.List<SchoolClass> getClassVos() {
        if (classVos == null) classVos = new java.util.ArrayList<>();
        return classVos;
    }
}
