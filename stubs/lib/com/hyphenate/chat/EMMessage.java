// Stand-in for the Hyphenate chat SDK (a cloud chat service that can't be had here): conversations are
// kept in memory on this device, one set per signed-in chat user.
package com.hyphenate.chat;

/** One message. The sender's copy is SEND and read; the receiver's copy is RECEIVE and unread. */
public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    private String from;
    private String to;
    private long msgTime;
    private EMMessageBody body;
    private Direct direct;
    private boolean unread;

    private EMMessage() {
    }

    /** A text message from the signed-in user to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = new EMMessage();
        m.from = EMClient.getInstance().getCurrentUser();
        m.to = username;
        m.msgTime = System.currentTimeMillis();
        m.body = new EMTextMessageBody(content);
        m.direct = Direct.SEND;
        return m;
    }

    /** The receiver's copy of a sent message. */
    EMMessage received() {
        EMMessage m = new EMMessage();
        m.from = from;
        m.to = to;
        m.msgTime = msgTime;
        m.body = body;
        m.direct = Direct.RECEIVE;
        m.unread = true;
        return m;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }
}
