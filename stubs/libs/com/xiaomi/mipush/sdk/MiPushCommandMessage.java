/* Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members this app calls; see PushMessageReceiver for the intent format. */
package com.xiaomi.mipush.sdk;

import java.util.List;

/** The answer to a command (e.g. "register"), decoded by {@link PushMessageReceiver}. */
public class MiPushCommandMessage {

    private final String command;
    private final long resultCode;
    private final String reason;
    private final List<String> commandArguments;

    MiPushCommandMessage(String command, long resultCode, String reason, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.reason = reason;
        this.commandArguments = commandArguments;
    }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", reason=" + reason
                + ", commandArguments=" + commandArguments + "}";
    }
}
