package com.selvono.rxb.home.contact;

/**
 * A contact sorted by the index letter of its name (see LetterComparator).
 */
public class ContactModel {
    private final String name;
    private final String index;

    public ContactModel(String name) {
        this.name = name;
        this.index = FirstLetterUtil.getLetter(name);
    }

    public String getIndex() {
        return index;
    }
}
