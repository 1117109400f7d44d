/* Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members this app calls. */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/*
 * Intent format (this stand-in's own; there is no push service here to send them):
 *
 *   action com.xiaomi.mipush.RECEIVE_MESSAGE
 *     with String extra "command"        -> a MiPushCommandMessage: onReceiveRegisterResult when
 *                                           command is "register", else onCommandResult
 *     without it                         -> a MiPushMessage: onReceivePassThroughMessage when int
 *                                           extra "pass_through" is 1 (the default), else (0) the
 *                                           user clicked its notification: onNotificationMessageClicked
 *   action com.xiaomi.mipush.MESSAGE_ARRIVED -> a MiPushMessage: onNotificationMessageArrived
 *   action com.xiaomi.mipush.ERROR       -> a failed command, a MiPushCommandMessage dispatched as
 *                                           above ("result_code" defaults to -1)
 *
 * MiPushMessage extras (all optional): String "message_id", "title", "description", "content",
 * "topic", "alias"; int "pass_through" (1 = pass-through, 0 = notification; for MESSAGE_ARRIVED
 * the default is 0).
 * MiPushCommandMessage extras: String "command", long "result_code" (0 = success, the default
 * except for ERROR), String "reason", ArrayList<String> "command_arguments".
 * Other actions are ignored.
 */
/** Decodes a push intent and hands it to the matching callback; subclasses override the callbacks. */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    private static final String ACTION_ERROR = "com.xiaomi.mipush.ERROR";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_RECEIVE_MESSAGE.equals(action)) {
            if (intent.hasExtra("command")) {
                dispatchCommand(context, intent, 0L);
            } else {
                MiPushMessage message = message(intent, 1);
                if (intent.getIntExtra("pass_through", 1) == 1) {
                    onReceivePassThroughMessage(context, message);
                } else {
                    onNotificationMessageClicked(context, message);
                }
            }
        } else if (ACTION_MESSAGE_ARRIVED.equals(action)) {
            onNotificationMessageArrived(context, message(intent, 0));
        } else if (ACTION_ERROR.equals(action)) {
            dispatchCommand(context, intent, -1L);
        }
    }

    private void dispatchCommand(Context context, Intent intent, long defaultResultCode) {
        String command = intent.getStringExtra("command");
        MiPushCommandMessage message = new MiPushCommandMessage(command,
                intent.getLongExtra("result_code", defaultResultCode), intent.getStringExtra("reason"),
                intent.getStringArrayListExtra("command_arguments"));
        if ("register".equals(command)) {
            onReceiveRegisterResult(context, message);
        } else {
            onCommandResult(context, message);
        }
    }

    private static MiPushMessage message(Intent intent, int defaultPassThrough) {
        return new MiPushMessage(intent.getStringExtra("message_id"),
                intent.getIntExtra("pass_through", defaultPassThrough),
                intent.getStringExtra("title"), intent.getStringExtra("description"),
                intent.getStringExtra("content"), intent.getStringExtra("topic"), intent.getStringExtra("alias"));
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
