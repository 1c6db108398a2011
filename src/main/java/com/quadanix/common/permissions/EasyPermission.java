/*
 * Collects runtime permissions and asks the user for those not yet held. request checks each one
 * and answers at once through onGrant when all are held. It calls onCancel when the activity is
 * not a FragmentActivity or is finishing. Otherwise it hands the missing ones to a headless
 * PermissionFragment, found or added by tag. That fragment asks the system and, on the reply,
 * updates the results map and calls onGrant, so the map holds an entry for every added permission.
 */
package com.quadanix.common.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runtime permission request: {@code EasyPermission.with(activity).addPermission(p)...request(l)}.
 * Permissions already held are answered at once; the others are asked from the user through a
 * headless fragment of the activity, and the listener then gets each permission's
 * {@link GrantResult}. onCancel is called when the request cannot be made (no FragmentActivity,
 * or the activity is finishing).
 */
public class EasyPermission {
    private static final String FRAGMENT_TAG = "com.quadanix.common.permissions.EasyPermission";
    /**
     * Tags this class's request, so the fragment ignores results of other requests.
     */
    private static final int REQUEST_CODE = 0x5e;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private EasyPermission(Activity activity) {
        this.activity = activity;
    }

    public static EasyPermission with(Activity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission addPermission(String permission) {
        // Null and duplicate permissions are dropped; the order of adding is kept.
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(PermissionRequestListener listener) {
        // LinkedHashMap keeps the order the permissions were added in, which is the order the
        // listener sees.
        Map<String, GrantResult> results = new LinkedHashMap<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            results.put(permission, granted ? GrantResult.GRANT : GrantResult.DENIED);
            if (!granted) missing.add(permission);
        }
        if (missing.isEmpty()) {
            listener.onGrant(results);
            return;
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            listener.onCancel("cannot request " + missing);
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        // Reusing the tagged fragment keeps one per activity; commitNow adds it at once, so
        // requestPermissions can run on it within this same call.
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.ask(missing, results, listener);
    }

    /** Headless fragment that asks the user and hands the answers back. */
    public static class PermissionFragment extends Fragment {
        private Map<String, GrantResult> results;
        private PermissionRequestListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retained across configuration changes, so the stored listener and results survive a
            // rotation while the system dialog is up.
            setRetainInstance(true);
        }

        @SuppressWarnings("deprecation")
        void ask(List<String> missing, Map<String, GrantResult> results, PermissionRequestListener listener) {
            this.results = results;
            this.listener = listener;
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || listener == null) return;
            // The loop is bounded by both arrays; an empty reply, as when the request is
            // interrupted, leaves the missing permissions DENIED.
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED ? GrantResult.GRANT : GrantResult.DENIED);
            }
            PermissionRequestListener l = listener;
            // Cleared before the call, so a second delivery of the result does not call the
            // listener again.
            listener = null;
            l.onGrant(results);
        }
    }
}
