/*
 * Builds each feedback dialog with its constructor callback and an outside-touch cancel setting,
 * and returns it unshown for the caller to fill and show.
 */
package com.quadanix.feedback.dialog;

import android.content.Context;

import com.quadanix.common.dialog.AttendanceDialogLoading;

public class DialogUtils {
    public static DialogAudioRecording getDialogAudioRecording(Context context){
        DialogAudioRecording            dialogAudioRecording  = new DialogAudioRecording(context);
        // DialogAudioRecording.show() sets this back to false, so outside taps never close that
        // dialog once it is displayed.
        dialogAudioRecording.setCanceledOnTouchOutside(true);
        return dialogAudioRecording;
    }

    public static AttendanceDialogLoading getDialogLoading(Context context){
        AttendanceDialogLoading dialogLoading  = new AttendanceDialogLoading(context);
        dialogLoading.setCanceledOnTouchOutside(true);
        return dialogLoading;
    }

    public static DialogDataLoading DialogDataLoading(Context context){
        DialogDataLoading dialog  = new DialogDataLoading(context);
        // Outside taps are ignored here, so this dialog closes only through dismiss() or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
    public static DialogTypeFilter getDialogTypeFilter(Context context,DialogTypeFilter.ICheckResult iCheckResult){
        DialogTypeFilter dialog  = new DialogTypeFilter(context,iCheckResult);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static DialogSchoolClass getDialogSchoolClass(Context context, DialogSchoolClass.IResult iResult){
        DialogSchoolClass dialog  = new DialogSchoolClass(context,iResult);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static DialogSchoolGradeClass getDialogSchoolGradeClass(Context context, DialogSchoolGradeClass.IResult iResult){
        DialogSchoolGradeClass dialog  = new DialogSchoolGradeClass(context,iResult);
        // The grade and class picker closes through its confirm button, which reports the
        // selection before dismissing.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
