/*
 * An immutable value read by LocalService. The title also names the notification channel, and
 * iconRes must be a drawable resource id usable as a small icon.
 */
package com.dalmezo.business.keeplive.config;

import java.io.Serializable;

/**
 * Title, text and small icon of the keep-alive foreground notification.
 */
public class ForegroundNotification implements Serializable {
    private String title;
    private String description;
    private int iconRes;

    public ForegroundNotification(String title, String description, int iconRes) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }
}
