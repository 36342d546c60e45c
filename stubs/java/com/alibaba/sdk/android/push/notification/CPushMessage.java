// Stands in for CPushMessage of the Alibaba Cloud push SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.sdk.android.push.notification;

/**
 * A pushed message (data for the app, not a notice in the status bar).
 */
public class CPushMessage {

    private final String title;
    private final String content;

    public CPushMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
