package com.selvono.rxb.service;

/**
 * The teacher's next lesson as SearchBlueToothService posts it (sticky) to the home screens; an
 * empty one (no-argument constructor) means no more lessons today.
 */
public class NestClassInfo {

    private String timeRange;
    private String className;
    private String classRoom;
    private String majorName;

    public NestClassInfo() {
    }

    /** timeRange "08:00-08:45"; classRoom is the lesson (course) shown with it. */
    public NestClassInfo(String timeRange, String className, String classRoom, String majorName) {
        this.timeRange = timeRange;
        this.className = className;
        this.classRoom = classRoom;
        this.majorName = majorName;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public String getClassName() {
        return className;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public String getMajorName() {
        return majorName;
    }
}
