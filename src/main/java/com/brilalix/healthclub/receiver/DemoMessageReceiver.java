/*
 * Receives MiPush SDK callbacks for pass-through messages, notification clicks and arrivals,
 * command results, and registration results. Each callback only logs the message's toString() at
 * error level under the tag "MiPushMessage". None of them shows a notification, stores data, or
 * starts a component.
 */
package com.brilalix.healthclub.receiver;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

public class DemoMessageReceiver extends PushMessageReceiver {
 
    /**
     * A pass-through payload is only logged, so nothing in the app reacts to it.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.e("MiPushMessage", message.toString());
    }
 
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {//接收服务器推送的通知消息，用户点击后触发。
        Log.e("MiPushMessage", message.toString());
    }
 
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {//接收服务器推送的通知消息，消息到达客户端时触发。另外应用在前台时不弹出通知的通知消息到达客户端也会触发这个回调函数。
        Log.e("MiPushMessage", message.toString());
    }
 
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {//用来接收客户端向服务器发送命令后的响应结果。
        Log.e("MiPushMessage", message.toString());
    }
 
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {//用来接收客户端向服务器发送注册命令后的响应结果。
        Log.e("MiPushMessage", message.toString());
    }
}
