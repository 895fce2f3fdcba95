// Stand-in for the Hyphenate chat SDK (a cloud chat service that can't be had here): conversations are
// kept in memory on this device, one set per signed-in chat user.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends and keeps messages. A sent message goes into the sender's conversation with the receiver
 * (read) and into the receiver's conversation with the sender (unread); the signed-in user's
 * listeners hear of messages addressed to them.
 */
public class EMChatManager {
    private final EMClient client;
    /** chat user -> (other user -> conversation). */
    private final Map<String, Map<String, EMConversation>> conversations =
            new HashMap<String, Map<String, EMConversation>>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    private Map<String, EMConversation> of(String user) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<String, EMConversation>();
            conversations.put(user, map);
        }
        return map;
    }

    private EMConversation conversation(String owner, String other, EMConversation.EMConversationType type) {
        Map<String, EMConversation> map = of(owner);
        EMConversation c = map.get(other);
        if (c == null) {
            c = new EMConversation(other, type);
            map.put(other, c);
        }
        return c;
    }

    /** The signed-in user's conversations that hold messages, by the other user's name. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String me = client.getCurrentUser();
        Map<String, EMConversation> out = new LinkedHashMap<String, EMConversation>();
        if (me == null) {
            return out;
        }
        for (Map.Entry<String, EMConversation> e : of(me).entrySet()) {
            if (e.getValue().getAllMsgCount() > 0) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    public EMConversation getConversation(String username) {
        return getConversation(username, EMConversation.EMConversationType.Chat, false);
    }

    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        String me = client.getCurrentUser();
        if (me == null || username == null) {
            return null;
        }
        if (!createIfNotExists && !of(me).containsKey(username)) {
            return null;
        }
        return conversation(me, username, type);
    }

    public synchronized int getUnreadMsgsCount() {
        int n = 0;
        for (EMConversation c : getAllConversations().values()) {
            n += c.getUnreadMsgCount();
        }
        return n;
    }

    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null || !me.equals(message.getFrom())) {
            return;
        }
        EMMessage received = message.received();
        synchronized (this) {
            EMConversation.EMConversationType type = EMConversation.EMConversationType.Chat;
            conversation(me, message.getTo(), type).appendMessage(message);
            if (!me.equals(message.getTo())) {
                conversation(message.getTo(), me, type).appendMessage(received);
            }
        }
        if (me.equals(message.getTo())) {
            for (EMMessageListener l : listeners) {
                l.onMessageReceived(Collections.singletonList(received));
            }
        }
    }
}
