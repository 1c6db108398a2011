/*
 * Turns one broadcast action into a pop-up drawn over other apps. It reads the message text and a
 * JSON extras string from the Intent and, when overlay drawing is allowed, builds and shows an
 * AlertDialog. The view button parses the extras and opens one of three screens chosen by the
 * "type" number. The ignore button only dismisses the dialog.
 */
package com.selvono.rxb;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import com.selvono.rxb.home.attendance.activity.NewAfakeDetail;
import com.selvono.rxb.home.attendance.activity.SchedeuleExLogActivity;
import com.selvono.rxb.home.beans.MessageBean;
import com.selvono.rxb.home.chat.NewMessageFragment;
import com.selvono.rxb.home.message.MessageDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {

    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are dropped without a dialog.
        if (MessageDetailActivity.Companion.getMESSAGE_RECEIVED_ACTION().equals(intent.getAction())) {
            String messge = intent.getStringExtra(KEY_MESSAGE);
            String extras = intent.getStringExtra(KEY_EXTRAS);

            // an overlay window: shown only once the user lets the app draw over others
            if (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context)) {
                setCostomMsg(messge, extras, context).show();
            }
        }
    }

    //构建新通知的提醒对话框（不在此处显示）
    private AlertDialog setCostomMsg(String messge, String extras, final Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
        ComponentName name = info.topActivity;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog;


        builder.setTitle("你有新通知")
                .setMessage(messge)
                .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        try {
                            // The extras are parsed only when the button is pressed; bad JSON or a
                            // missing key throws JSONException, which is caught below, so no
                            // screen opens.
                            JSONObject jsonObj = new JSONObject(extras);

                            int messageType = jsonObj.getInt("type");

                            Intent intent;
                            Bundle bundle = new Bundle();

                            // For example, {"type":4,"schoolLeaveId":12} opens NewAfakeDetail with
                            // 12. {"type":5,"adjustId":"7"} opens SchedeuleExLogActivity with "7".
                            // Any other type, such as 2 with messageId 30, opens
                            // MessageDetailActivity with a MessageBean of id 30, msgType "2" and
                            // the receive tab.
                            if (messageType == 4 ){

                                int schoolLeaveId = jsonObj.getInt("schoolLeaveId");
                                bundle.putInt("schoolLeaveId", schoolLeaveId);
                                intent = new Intent(context, NewAfakeDetail.class);

                            }else if(messageType == 5){
                                String adjustId = jsonObj.getString("adjustId");
                                // Stored under the key adjustIds, which differs from the JSON key
                                // adjustId.
                                bundle.putString("adjustIds", adjustId);
                                intent = new Intent(context, SchedeuleExLogActivity.class);

                            }else {
                                int messageId = jsonObj.getInt("messageId");
                                intent = new Intent(context, MessageDetailActivity.class);
                                MessageBean messageBean = new MessageBean();
                                messageBean.setMessageId(messageId);
                                messageBean.setMsgType(String.valueOf(messageType));
                                bundle.putParcelable("messageBean",messageBean);
                                // The tab is passed as the enum's ordinal, so it depends on the
                                // declaration order of IdType.
                                bundle.putInt("messageTab", NewMessageFragment.IdType.RECEIVE.ordinal());

                            }
                            intent.putExtras(bundle);
                            // NEW_TASK is needed because the context here comes from a receiver,
                            // not an Activity; CLEAR_TOP removes screens above an existing copy of
                            // the target in its task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);


                        } catch (JSONException e) {
                        }
                    }
                }).setNegativeButton("忽略", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        int type;
        // TYPE_APPLICATION_OVERLAY took over from TYPE_SYSTEM_ALERT for overlay windows from API
        // 26. The type must be set before show so the dialog can appear without an Activity
        // window.
        if (Build.VERSION.SDK_INT >= 26) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        //设置dialog的window
        dialog.getWindow().setType(type);
        return dialog;
    }




}
