package com.quadanix.attendance.bean;

import com.quadanix.calendar.bean.BaseBean;

/**
 * A staff member that can join a meeting (api/teacher/getByschoolUserBySchoolId); letter is the
 * pinyin of the name the picker groups by, check whether it is picked.
 */
public class Staff extends BaseBean {
    private int id;
    private int userId;
    private int mobileId;
    private String userName;
    private String headImageUrl;
    private String letter;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public int getMobileId() {
        return mobileId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
