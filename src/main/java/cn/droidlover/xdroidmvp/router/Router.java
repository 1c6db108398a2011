package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Starts a screen: Router.newIntent(activity) (or newIntentFromFragment(fragment)), then .to(the
 * screen's class), the extras by putX, optional flags, options and requestCode, then .launch().
 * With a requestCode the result comes back to the activity or fragment that started it.
 */
public class Router {

    private static final int NO_REQUEST = -1;

    private final Activity from;
    private final Fragment fromFragment;
    private Class<?> to;
    private final Bundle data = new Bundle();
    private int flags;
    private ActivityOptionsCompat options;
    private int requestCode = NO_REQUEST;

    private Router(Activity from, Fragment fromFragment) {
        this.from = from;
        this.fromFragment = fromFragment;
    }

    public static Router newIntent(Activity context) {
        return new Router(context, null);
    }

    public static Router newIntentFromFragment(Fragment fragment) {
        return new Router(fragment.getActivity(), fragment);
    }

    public Router to(Class<?> to) {
        this.to = to;
        return this;
    }

    /** Adds all the extras of data. */
    public Router data(Bundle data) {
        if (data != null) {
            this.data.putAll(data);
        }
        return this;
    }

    public Router putBundle(String key, Bundle value) {
        data.putBundle(key, value);
        return this;
    }

    public Router putString(String key, String value) {
        data.putString(key, value);
        return this;
    }

    public Router putStringArray(String key, String[] value) {
        data.putStringArray(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        data.putInt(key, value);
        return this;
    }

    public Router putDouble(String key, double value) {
        data.putDouble(key, value);
        return this;
    }

    public Router putBoolean(String key, boolean value) {
        data.putBoolean(key, value);
        return this;
    }

    public Router putParcelable(String key, Parcelable value) {
        data.putParcelable(key, value);
        return this;
    }

    public Router putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        data.putParcelableArrayList(key, value);
        return this;
    }

    public Router putIntegerArrayList(String key, ArrayList<Integer> value) {
        data.putIntegerArrayList(key, value);
        return this;
    }

    public Router putSerializable(String key, Serializable value) {
        data.putSerializable(key, value);
        return this;
    }

    public Router addFlags(int flags) {
        this.flags |= flags;
        return this;
    }

    public Router options(ActivityOptionsCompat options) {
        this.options = options;
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** Starts the screen; does nothing when no target or no starting activity is known. */
    public void launch() {
        if (to == null || from == null) {
            return;
        }
        Intent intent = new Intent(from, to);
        intent.putExtras(data);
        if (flags != 0) {
            intent.addFlags(flags);
        }
        Bundle opts = options != null ? options.toBundle() : null;
        if (fromFragment != null) {
            if (requestCode != NO_REQUEST) {
                fromFragment.startActivityForResult(intent, requestCode, opts);
            } else {
                fromFragment.startActivity(intent, opts);
            }
        } else if (requestCode != NO_REQUEST) {
            from.startActivityForResult(intent, requestCode, opts);
        } else {
            from.startActivity(intent, opts);
        }
    }
}
