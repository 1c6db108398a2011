/*
 * Extends the HTTP client's result callback so that a successful JSON reply removes every file
 * passed to the constructor.
 */
package com.selvono.rxb.home.beans;

import com.selvono.rxb.http.Constant;
import com.selvono.rxb.http.OkHttpClientManager;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

// Deletes the uploaded local files once the server reports success
class FileDeleteCallback extends OkHttpClientManager.ResultCallback<String, String> {

    final File[] files;

    FileDeleteCallback(WeakReference weakReference, final File[] files) {
        super(weakReference);
        this.files = files;
    }

    @Override
    public void onResponse(WeakReference<String> weakReference, String response) {
        try {
            JSONObject resObject = new JSONObject(response);
            // Success means the status equals the ordinal of the SUCCE constant, so reordering
            // ResponseStatus changes which number counts as success. A reply without "status", or
            // with any other value, leaves the files in place.
            if (resObject.has("status") && Constant.ResponseStatus.SUCCE.ordinal() == resObject.getInt("status")) {
                for (int i = 0; i < files.length; i++) {
                    files[i].delete();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
