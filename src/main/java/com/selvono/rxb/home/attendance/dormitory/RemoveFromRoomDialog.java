/*
 * Confirmation dialog for removing a student from a room or, when isAdd is true, for moving a
 * student who already has a room into another one, with the names coloured inside the message.
 * Confirm saves an optional "don't show again" flag, closes the dialog and then calls the
 * OnSureListener if one was set. Cancel only closes it.
 */
package com.selvono.rxb.home.attendance.dormitory;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selvono.rxb.R;
import com.selvono.rxb.util.MMKVUtil;

public class RemoveFromRoomDialog extends Dialog {
    private OnSureListener l;

    public RemoveFromRoomDialog(Context context, String name, String fromRoom, String toRoom, boolean isAdd) {
        super(context, R.style.dialog_default_style);
        setContentView(R.layout.dialog_layout_remove);
        TextView dialog_title = findViewById(R.id.dialog_title);
        dialog_title.setText(isAdd ? "添加提示" : "删除提示");
        TextView dialog_name = findViewById(R.id.dialog_content);

        // A span object can be attached to a Spannable only once, and setting it again moves it,
        // so each further highlight creates its own ForegroundColorSpan.
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_activity_blue_bg));
        SpannableString string;
        if (!isAdd) {
            String text = "是否将" + name + "同学从" + fromRoom + "删除？";
            string = new SpannableString(text);
            // name must not be null, since its length is read. With name "AB" and fromRoom "301"
            // the name spans 3 to 5; the text before the room is 8 characters long, so the room
            // spans 8 to 11.
            string.setSpan(span, 3, 3 + name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_activity_blue_bg)), ("是否将" + name + "同学从").length(), ("是否将" + name + "同学从").length() + fromRoom.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            String text = name + "已在" + fromRoom + "房间，请问是否将学生从原房间移除并添加到" + toRoom + "房间？";
            string = new SpannableString(text);
            string.setSpan(span, 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Starts after the name plus the two-character marker that follows it. With name "AB"
            // and fromRoom "301" the red range is 4 to 7, and the target room after it is blue.
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_red_ccfa3c55)), name.length() + 2, (name + "已在" + fromRoom).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_activity_blue_bg)), (name + "已在" + fromRoom + "房间，请问是否将学生从原房间移除并添加到").length(), (name + "已在" + fromRoom + "房间，请问是否将学生从原房间移除并添加到" + toRoom).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        dialog_name.setText(string);
        TextView cancel = findViewById(R.id.dialog_cancel);
        TextView confirm = findViewById(R.id.dialog_confirm);
        CheckBox check = findViewById(R.id.btn_should_show);
        cancel.setOnClickListener(v -> {
            dismiss();
        });
        confirm.setOnClickListener(v -> {
            // remember the "don't show again" choice per dialog kind
            if (check.isChecked()) {
                if (!isAdd) {
                    // The value 1 is stored under a separate key for each kind, so opting out of
                    // one dialog leaves the other one shown.
                    MMKVUtil.Companion.getDefault().putInt("is_show_remove_dialog", 1);
                } else {
                    MMKVUtil.Companion.getDefault().putInt("is_show_place_dialog", 1);
                }
            }
            dismiss();
            if (l != null) {
                l.onSureClickListener();
            }
        });
    }

    public void setOnSureListener(OnSureListener l) {
        this.l = l;
    }

    public interface OnSureListener {
        void onSureClickListener();
    }
}
