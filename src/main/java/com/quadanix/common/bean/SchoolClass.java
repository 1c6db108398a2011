package com.quadanix.common.bean;

/**
 * A class of a grade; checked marks the class picked in the grade/class dialog.
 */
public class SchoolClass {
    private int classId;
    private String className;
    private boolean checked;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
