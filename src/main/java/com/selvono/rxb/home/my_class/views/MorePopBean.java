/*
 * Mutable value holder for one popup grid entry, made of an icon drawable id and a text label,
 * with value-based equals and hashCode over both fields.
 */
package com.selvono.rxb.home.my_class.views;

import java.util.Objects;

class MorePopBean {
    int iconRes;
    String stringLabel;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getStringLabel() {
        return stringLabel;
    }

    public void setStringLabel(String stringLabel) {
        this.stringLabel = stringLabel;
    }

    public MorePopBean(int iconRes, String stringLabel) {
        this.iconRes = iconRes;
        this.stringLabel = stringLabel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MorePopBean that = (MorePopBean) o;
        // Equality needs the same icon id and an equal label, where two null labels count as
        // equal; list contains and remove calls match on this and not on identity.
        return iconRes == that.iconRes &&
                Objects.equals(stringLabel, that.stringLabel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iconRes, stringLabel);
    }

    /**
     * Does the same as setStringLabel.
     */
    public void setText(String stringLabel) {
        this.stringLabel = stringLabel;
    }
}
