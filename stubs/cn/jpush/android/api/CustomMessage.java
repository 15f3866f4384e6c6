// Stand-in for JPush (cn.jpush.android.api.CustomMessage): a custom (pass-through) message; extra holds its JSON.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {

    public String messageId;
    public String extra;
    public String message;
    public String contentType;
    public String title;
    public String senderId;
    public String appId;
    public byte platform;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', extra='" + extra + "', message='" + message
                + "', contentType='" + contentType + "', title='" + title + "'}";
    }
}
