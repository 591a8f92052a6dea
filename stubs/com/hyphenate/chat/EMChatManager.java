// Stand-in for the chat SDK's (Hyphenate, served by no registry) chat manager. It keeps each user's conversations in
// this process: a sent message lands in its conversation with its status (failed when no user is logged in or its
// file is missing), its status callback and the message listeners are told; a command message is handed on without
// being kept. A one-to-one message is also received by the user it is sent to, a group message by the group's other
// members (as the app's server keeps them, ChatService), and a message the app's server sends (ChatService) by its
// receiver: it lands unread among that user's conversations, which are theirs once they log in here, and when that
// user is the logged-in one it reaches the listeners' onMessageReceived / onCmdMessageReceived; a command for another
// user reaches the listeners when that user logs in here. Written from its callers in this app.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConversationListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    /** Conversations by user, then by conversation id. */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    /** Commands for users not logged in here, by user, until they log in. */
    private final Map<String, List<EMMessage>> pendingCommands = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<EMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private Map<String, EMConversation> conversations() {
        return conversations(client.getCurrentUser());
    }

    private Map<String, EMConversation> conversations(String user) {
        Map<String, EMConversation> map = store.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(user, map);
        }
        return map;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addConversationListener(EMConversationListener listener) {
        if (listener != null && !conversationListeners.contains(listener)) {
            conversationListeners.add(listener);
        }
    }

    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (message.getFrom() == null) {
            message.setFrom(me);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        if (!cmd) {
            keep(message);
        }
        int error = 0;
        String errorText = null;
        if (me == null) {
            error = EMError.USER_NOT_LOGIN;
            errorText = "user is not logged in";
        } else if (message.getTo() == null || message.getBody() == null) {
            error = EMError.MESSAGE_INVALID;
            errorText = "message has no receiver or no body";
        } else if (message.getBody() instanceof EMFileMessageBody) {
            EMFileMessageBody body = (EMFileMessageBody) message.getBody();
            if (body.hasLocalFile()) {
                body.remoteUrl = body.localUrl;
                body.downloadStatus = EMFileMessageBody.EMDownloadStatus.SUCCESSED;
            } else {
                error = EMError.FILE_NOT_FOUND;
                errorText = "file not found: " + body.localUrl;
            }
        }
        message.setStatus(error == 0 ? EMMessage.Status.SUCCESS : EMMessage.Status.FAIL);
        if (error == 0 && message.getChatType() == EMMessage.ChatType.GroupChat) {
            client.groupManager().keep(message.getTo(), me);
        }
        EMCallBack callback = message.messageStatusCallback;
        if (callback != null) {
            if (error == 0) {
                callback.onSuccess();
            } else {
                callback.onError(error, errorText);
            }
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageChanged(message, message.status());
        }
        if (!cmd) {
            conversationUpdated();
        }
        if (error == 0) {
            deliver(message);
        }
    }

    /** Hands a sent message to each user it reaches: the user of a one-to-one chat, a group's other members. */
    void deliver(EMMessage sent) {
        List<String> users = new ArrayList<>();
        if (sent.getChatType() == EMMessage.ChatType.Chat) {
            users.add(sent.getTo());
        } else if (sent.getChatType() == EMMessage.ChatType.GroupChat) {
            users.addAll(ChatService.membersOf(sent.getTo()));
            users.remove(sent.getFrom());
        }
        for (String user : users) {
            receive(sent, user);
        }
    }

    /**
     * The copy of a message that reaches a user it is sent to, with the same id (but for one sent to oneself, kept
     * beside it): kept among that user's conversations, and told to the listeners when that user is the logged-in
     * one (a command waits for that user's login).
     */
    private void receive(EMMessage sent, String user) {
        EMMessage message = EMMessage.createReceiveMessage(sent.getType());
        boolean here = user.equals(client.getCurrentUser());
        if (!sent.getTo().equals(sent.getFrom())) {
            message.setMsgId(sent.getMsgId());
        }
        message.setTo(sent.getTo());
        message.setFrom(sent.getFrom());
        message.setMsgTime(sent.getMsgTime());
        message.addBody(sent.getBody());
        message.ext().putAll(sent.ext());
        message.setChatType(sent.getChatType());
        message.setStatus(EMMessage.Status.SUCCESS);
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        if (!cmd) {
            keep(user, message);
        }
        if (here) {
            received(message);
        } else if (cmd) {
            synchronized (this) {
                pendingCommands.computeIfAbsent(user, u -> new ArrayList<>()).add(message);
            }
        }
    }

    /** Commands that came for the user while away reach the listeners once the user has logged in here. */
    void loggedIn(String user) {
        List<EMMessage> commands;
        synchronized (this) {
            commands = pendingCommands.remove(user);
        }
        if (commands != null) {
            for (EMMessage command : commands) {
                received(command);
            }
        }
    }

    /** Tells the listeners of a message the logged-in user received. */
    private void received(EMMessage message) {
        boolean cmd = message.getType() == EMMessage.Type.CMD;
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener listener : messageListeners) {
            if (cmd) {
                listener.onCmdMessageReceived(list);
            } else {
                listener.onMessageReceived(list);
            }
        }
        if (!cmd) {
            conversationUpdated();
        }
    }

    private void keep(EMMessage message) {
        keep(client.getCurrentUser(), message);
    }

    /** Keeps the message in the user's conversation that it belongs to, made when there is none. */
    private synchronized void keep(String user, EMMessage message) {
        EMConversation conversation = conversations(user).get(message.conversationId());
        if (conversation == null) {
            conversation = new EMConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()));
            conversations(user).put(message.conversationId(), conversation);
        }
        conversation.appendMessage(message);
    }

    private void conversationUpdated() {
        for (EMConversationListener listener : conversationListeners) {
            listener.onCoversationUpdate();
        }
    }

    /** Keeps a message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        keep(message);
        conversationUpdated();
    }

    /** Saves a changed message in its conversation; false when that holds no message with its id. */
    public synchronized boolean updateMessage(EMMessage message) {
        EMConversation conversation = conversations().get(message.conversationId());
        return conversation != null && conversation.updateMessage(message);
    }

    public EMConversation getConversation(String id) {
        synchronized (this) {
            return id == null ? null : conversations().get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type) {
        return getConversation(id, type, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        if (id == null) {
            return null;
        }
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations().put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    /** The conversations of the logged-in user are kept in this process; there is nothing more to load. */
    public void loadAllConversations() {
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        EMConversation conversation;
        synchronized (this) {
            conversation = conversations().remove(id);
        }
        if (conversation == null) {
            return false;
        }
        if (deleteMessages) {
            conversation.clearAllMessages();
        }
        conversationUpdated();
        return true;
    }

    /** Marks a received message as read and acknowledged. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        client.checkLoggedIn();
        EMConversation conversation = getConversation(to);
        EMMessage message = conversation == null ? null : conversation.getMessage(messageId, true);
        if (message == null) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "no message " + messageId + " from " + to);
        }
        message.setAcked(true);
    }

    /** An attachment is there when its file is in this process; its status says so, and the callback is told. */
    public void downloadAttachment(EMMessage message) {
        EMCallBack callback = message.messageStatusCallback;
        if (!(message.getBody() instanceof EMFileMessageBody)) {
            if (callback != null) {
                callback.onError(EMError.MESSAGE_INVALID, "message has no attachment");
            }
            return;
        }
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        String path = body.localUrl != null ? body.localUrl : body.remoteUrl;
        boolean there = path != null && new java.io.File(path).isFile();
        body.downloadStatus = there ? EMFileMessageBody.EMDownloadStatus.SUCCESSED : EMFileMessageBody.EMDownloadStatus.FAILED;
        if (callback != null) {
            if (there) {
                callback.onSuccess();
            } else {
                callback.onError(EMError.FILE_NOT_FOUND, "file not found: " + path);
            }
        }
        for (EMMessageListener listener : messageListeners) {
            listener.onMessageChanged(message, body.downloadStatus);
        }
    }
}
