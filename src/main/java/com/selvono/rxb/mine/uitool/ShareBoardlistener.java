package com.selvono.rxb.mine.uitool;

/** Hears which entry of a ShareBoard was picked, with the label and code the board was shown with. */
public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, String platform, String codeType, String codeMessage);
}
