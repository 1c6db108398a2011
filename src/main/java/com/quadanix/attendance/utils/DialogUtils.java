/*
 * Creates each attendance dialog fresh on every call with the given context, so the caller owns
 * the returned dialog and must show and dismiss it itself; only the loading dialog is configured
 * beyond construction.
 */
package com.quadanix.attendance.utils;

import android.content.Context;

import com.quadanix.attendance.dialog.DialogApprovedPersons;
import com.quadanix.attendance.dialog.DialogAttendanceGroup;
import com.quadanix.attendance.dialog.DialogBlueAddressList;
import com.quadanix.attendance.dialog.DialogSignIn;
import com.quadanix.common.dialog.AttendanceDialogLoading;

/**
 * Builds the attendance dialogs.
 */
public class DialogUtils {

    public static DialogSignIn getDialogSignIn(Context context) {
        return new DialogSignIn(context);
    }

    public static DialogBlueAddressList getDialogBlueAddressList(Context context) {
        return new DialogBlueAddressList(context);
    }

    /** The loading dialog stays up until code dismisses it (or the back key cancels it). */
    public static AttendanceDialogLoading getDialogLoading(Context context) {
        AttendanceDialogLoading dialog = new AttendanceDialogLoading(context);
        // Turning this off is the only change; whatever cancelable setting the dialog's own
        // constructor makes is left alone.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static DialogApprovedPersons getDialogApprovedPersons(Context context) {
        return new DialogApprovedPersons(context);
    }

    public static DialogAttendanceGroup getDialogAttendanceGroup(Context context) {
        return new DialogAttendanceGroup(context);
    }
}
