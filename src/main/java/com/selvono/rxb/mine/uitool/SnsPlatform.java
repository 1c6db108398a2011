package com.selvono.rxb.mine.uitool;

/**
 * One entry of a ShareBoard: the word shown for it, the platform it stands for, the names of its
 * icons and its place on the board.
 */
public class SnsPlatform {
    public final String keyword;
    public final String showWord;
    public final String icon;
    public final String grayIcon;
    public final int index;

    public SnsPlatform(String keyword, String showWord, String icon, String grayIcon, int index) {
        this.keyword = keyword;
        this.showWord = showWord;
        this.icon = icon;
        this.grayIcon = grayIcon;
        this.index = index;
    }
}
