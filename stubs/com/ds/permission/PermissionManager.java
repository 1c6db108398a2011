// Stand-in for com.ds.permission.PermissionManager (a private permission library, no public
// coordinates). No one answers a system dialog here: a request answers at once with Android's own
// permission state (ContextCompat.checkSelfPermission; under Robolectric, ShadowApplication
// .grantPermissions sets it): granted() when every permission is granted, else denied(false).
package com.ds.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public final class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager(null);
    private final Context context;

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager get() {
        return INSTANCE;
    }

    /** The screen that asks. */
    public PermissionManager inject(Context context) {
        return new PermissionManager(context);
    }

    public PermissionManager inject(Fragment fragment) {
        return new PermissionManager(fragment.requireContext());
    }

    public void request(ResultCall call, PermissionConfig config) {
        if (context == null) throw new IllegalStateException("inject(...) the asking screen first");
        for (String p : config.permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                call.denied(false);
                return;
            }
        }
        call.granted();
    }
}
