package com.peldavia.bbq.models.notifcation;

/**
 * One stored controller message on the notification screen; timeStamp is epoch seconds.
 */
public class NotificationListModel {
    private final String message;
    private final String timeStamp;

    public NotificationListModel(String message, String timeStamp) {
        this.message = message;
        this.timeStamp = timeStamp;
    }

    public String getMessage() {
        return message;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
