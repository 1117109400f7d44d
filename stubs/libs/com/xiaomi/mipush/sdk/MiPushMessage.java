/* Stand-in for the Xiaomi MiPush SDK (not served by any registry): only the members this app calls; see PushMessageReceiver for the intent format. */
package com.xiaomi.mipush.sdk;

/** A pushed message, decoded by {@link PushMessageReceiver} from the intent extras. */
public class MiPushMessage {

    private final String messageId;
    private final int passThrough;
    private final String title;
    private final String description;
    private final String content;
    private final String topic;
    private final String alias;

    MiPushMessage(String messageId, int passThrough, String title, String description, String content,
                  String topic, String alias) {
        this.messageId = messageId;
        this.passThrough = passThrough;
        this.title = title;
        this.description = description;
        this.content = content;
        this.topic = topic;
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "MiPushMessage{messageId=" + messageId + ", passThrough=" + passThrough + ", title=" + title
                + ", description=" + description + ", content=" + content + ", topic=" + topic
                + ", alias=" + alias + "}";
    }
}
