// Plain stand-in for the Getui push SDK (com.igexin.sdk); not the vendor's code.
package com.igexin.sdk.message;

/**
 * A notification shown by the push service (this stand-in shows none).
 */
public class GTNotificationMessage {
    private String title;
    private String content;
    private String messageId;
    private String taskId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTaskId() {
        return taskId;
    }
}
