package com.quadanix.attendance.bean;

/**
 * A page of a tabbed screen: its id, tab title and content (a Fragment).
 */
public class Menu<T> {
    private int id;
    private String title;
    private T t;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
