/*
 * Keeps the current user's friends, followings, followers, lovers and blocked users as in-memory
 * lists, shared through one lazily created instance. Each getter loads its list from SummerKeeper
 * on first use and falls back to an empty list, so getters return a non-null list. The contains,
 * add and remove helpers operate on the lists from those getters. The friends, followings,
 * followers and blocks setters replace the list and write it to SummerKeeper. Setting friends also
 * refreshes the chat user cache and sends a local refresh broadcast.
 */
package cn.galtalor.summer.common;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.groupchat.EMUserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UsersManager {
    private List<SimpleUser> friends;
    private List<SimpleUser> followings;
    private List<SimpleUser> followers;
    private List<SimpleUser> lovers;
    private List<SimpleUser> blocks;

    private static UsersManager sUserManager = null;

    /**
     * Created on first call and kept for the life of the process.
     */
    public static UsersManager getInstance() {
        if (sUserManager == null) {
            sUserManager = new UsersManager();
        }
        return sUserManager;
    }

    public boolean isFriend(String userId) {
        return contains(getFriends(), userId);
    }

    public boolean isFollowing(String userId) {
        return contains(getFollowings(), userId);
    }


    public boolean isFollower(String userId) {
        return contains(getFollowers(), userId);
    }

    public boolean isLover(String userId) {
        return contains(getLovers(), userId);
    }

    /**
     * Reads the lovers list through its getter, so the stored lovers are loaded if not yet in
     * memory.
     */
    public boolean hasLover() {
        return getLovers().size() > 0;
    }

    public boolean isBlocker(String userId) {
        return contains(getBlocks(), userId);
    }

    public void addFriend(SimpleUser friend) {
        add(getFriends(), friend);
    }

    public void addFollowing(SimpleUser following) {
        add(getFollowings(), following);
    }

    public void addLover(SimpleUser lover) {
        add(getLovers(), lover);
    }

    public void addBlocks(SimpleUser block) {
        add(getBlocks(), block);
    }

    public void removeFriend(String userId) {
        remove(getFriends(), userId);
    }

    public void removeFollowing(String userId) {
        remove(getFollowings(), userId);
    }

    public void removeLover(String userId) {
        remove(getLovers(), userId);
    }

    public void removeBlocks(String userId) {
        remove(getBlocks(), userId);
    }

    private boolean contains(List<SimpleUser> list, String userId) {
        // A null or empty id never matches, whatever the list holds.
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        if (list != null && list.size() > 0) {
            for (SimpleUser user : list) {
                // Comparing from the argument side means an entry with a null id simply does not
                // match.
                if (userId.equals(user.id)) return true;
            }
        }
        return false;
    }

    /**
     * Appends without checking for duplicates; cacheFriends checks membership itself before
     * adding.
     */
    private void add(List<SimpleUser> list, SimpleUser simpleUser) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(simpleUser);
    }


    public void remove(List<SimpleUser> list, String userId) {
        Iterator<SimpleUser> iterator = list.iterator();
        // Stops after the first entry with a matching id, so a duplicate entry stays in the list.
        while (iterator.hasNext()) {
            SimpleUser next = iterator.next();
            if (next.id.equals(userId)) {
                iterator.remove();
                break;
            }
        }
    }

    public void updateCacheUserRemarkName(String user_id, String user_alias) {
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        boolean needUpdate = false;
        // Every friend entry with that id gets the alias, the chat cache update and the event.
        for (SimpleUser user : getFriends()) {
            if (user_id.equals(user.id)) {
                user.user_alias = user_alias;
                // 更新缓存中用发备注名称
                EMUserManager.getInstance().cacheSummerUser(user);
                // 发送更新本地缓存的通知
                EventBus.getDefault().post(new CacheUserInfoUpdateEvent(user));
                needUpdate = true;
            }
        }
        // The whole friends list is written at most once, and only when at least one entry
        // changed.
        if (needUpdate) {
            SummerKeeper.writeFriends(friends);
        }
    }

    /**
     * Adds only users not already present by id, and writes nothing to storage.
     */
    public void cacheFriends(List<User> users) {
        if (users != null && users.size() > 0) {
            for (User user : users) {
                if (!contains(getFriends(), user.getId())) {
                    addFriend(new SimpleUser(user));
                }
            }
        }
    }

    public void setFriends(List<SimpleUser> friends) {
        this.friends = friends;
        SummerKeeper.writeFriends(friends);
        EMUserManager.getInstance().cacheSummerUsers(friends);
        // Sent through LocalBroadcastManager, so it stays inside this app's process.
        LocalBroadcastManager.getInstance(SummerApplication.getInstance()).sendBroadcast(new Intent("cn.summer.action_refresh_friend_completed"));
    }

    public List<SimpleUser> getFriends() {
        // A null result from storage is replaced by an empty list on the next line; the same
        // pattern applies to the other getters.
        if (friends == null) {
            friends = SummerKeeper.readFriends();
        }
        if (friends == null) {
            friends = new ArrayList<>();
        }
        return friends;
    }

    public List<SimpleUser> getFollowings() {
        if (followings == null) {
            followings = SummerKeeper.readFollowings();
        }
        if (followings == null) {
            followings = new ArrayList<>();
        }
        return followings;
    }

    public void setFollowings(List<SimpleUser> followings) {
        this.followings = followings;
        SummerKeeper.writeFollowings(followings);
    }

    public List<SimpleUser> getFollowers() {
        if (followers == null) {
            followers = SummerKeeper.readFollowers();
        }
        if (followers == null) {
            followers = new ArrayList<>();
        }
        return followers;
    }

    public void setFollowers(List<SimpleUser> followers) {
        this.followers = followers;
        SummerKeeper.writeFollowers(followers);
    }

    public List<SimpleUser> getBlocks() {
        if (blocks == null) {
            blocks = SummerKeeper.readBlocks();
        }
        if (blocks == null) {
            blocks = new ArrayList<>();
        }
        return blocks;
    }

    public void setBlocksFull(List<User> blockUsers) {
        // Null only clears the in-memory list without writing, so the next getBlocks reloads the
        // stored blocks.
        if (blockUsers == null) {
            this.blocks = null;
            return;
        }
        // Each full User is reduced to a SimpleUser and then stored through setBlocks.
        List<SimpleUser> blockSimpleUsers = new ArrayList<>();
        for (User blockUser : blockUsers) {
            blockSimpleUsers.add(new SimpleUser(blockUser));
        }
        setBlocks(blockSimpleUsers);
    }

    public void setBlocks(List<SimpleUser> blocks) {
        this.blocks = blocks;
        SummerKeeper.writeBlocks(blocks);
    }

    public List<SimpleUser> getLovers() {
        if (lovers == null) {
            lovers = SummerKeeper.readLovers();
        }
        if (lovers == null) {
            lovers = new ArrayList<>();
        }
        return lovers;
    }

    public void setLovers(List<SimpleUser> lovers) {
        // Unlike the other setters, this keeps the list in memory only.
        this.lovers = lovers;
    }
}
