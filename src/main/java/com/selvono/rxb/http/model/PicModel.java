/*
 * Wraps one path string, and isNull is true when that string is null or empty.
 */
package com.selvono.rxb.http.model;

import android.text.TextUtils;

public class PicModel {


    private String path;

    public boolean isNull() {
        return TextUtils.isEmpty(path);
    }
    public String getResults() {
        return path;
    }

    public void setResults(String results) {
        this.path = results;
    }

}
