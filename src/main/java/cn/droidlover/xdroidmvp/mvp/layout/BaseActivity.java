package cn.droidlover.xdroidmvp.mvp.layout;

import androidx.appcompat.app.AlertDialog;

/**
 * Base of the screens without a presenter of the base's making. Besides what ScreenActivity does,
 * a subclass may make its presenter in setPresenter (before initData).
 */
public abstract class BaseActivity extends ScreenActivity {

    /** Tells the user msg in a dialog that they close. */
    public void showDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }
}
