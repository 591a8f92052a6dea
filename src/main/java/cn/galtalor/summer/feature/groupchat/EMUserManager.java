/*
 * Caches group chats, chat rooms, offline activities and their members, both in memory and in a
 * LitePal database. The three in-memory maps are keyed by im_id and answer getGroup. IMUserInfo
 * rows (one per im_id) and IMGroupMemberInfo rows (one per group im_id and member im_id pair) are
 * written through two save-or-update helpers. The fetch methods call server use cases, store the
 * results in the cache and report them to an optional listener. Member writes and bulk user writes
 * run on a background thread, so reads made straight after a fetch may not see them yet.
 */
package cn.galtalor.summer.feature.groupchat;

import android.text.TextUtils;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;
import cn.galtalor.summer.common.SLog;
import cn.galtalor.summer.common.animation.ThreadUtils;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.groupchat.domain.GetGroupMembersSimpleUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetGroupOrRoomInfoUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GetRoomMembersSimpleUseCase;
import cn.galtalor.summer.feature.groupchat.domain.GroupChatRepo;
import cn.galtalor.summer.feature.groupchat.model.BaseGroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupChat;
import cn.galtalor.summer.feature.groupchat.model.GroupMember;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomInfo;
import cn.galtalor.summer.feature.groupchat.model.SimpleGroupMember;
import cn.galtalor.summer.feature.offlineactivity.domain.GetOfflineActMembersSimpleUseCase;
import cn.galtalor.summer.feature.offlineactivity.domain.OfflineActRepo;
import cn.galtalor.summer.feature.offlineactivity.model.OfflineAct;
import cn.galtalor.summer.third.litepal.IMGroupMemberInfo;
import cn.galtalor.summer.third.litepal.IMUserInfo;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

public class EMUserManager {
    private static final String TAG = "EMUserManager";
    /**
     * Created lazily on the first getInstance() call and reused afterwards.
     */
    private static EMUserManager sGroupManager;
    /**
     * Keyed by im_id; getGroup searches this map first, then rooms, then offline activities.
     */
    private HashMap<String, GroupChat> groupsMap = new HashMap<>();
    private HashMap<String, GroupChat> roomsMap = new HashMap<>();
    private HashMap<String, OfflineAct> offlineActMap = new HashMap<>();

    public static EMUserManager getInstance() {
        if (sGroupManager == null) {
            sGroupManager = new EMUserManager();
        }
        return sGroupManager;
    }


    /**
     * Stores the group in memory and as an IMUserInfo row, so its name and avatar can be looked up
     * by im_id like a user's. Members are cached only when the group carries a non-empty
     * room_members list.
     */
    public void cacheGroup(GroupChat group) {
        if (group != null) {
            // Removing before putting gives the same result as a plain put, which replaces the
            // entry for that im_id.
            if (this.groupsMap.containsKey(group.im_id)) {
                groupsMap.remove(group.im_id);
            }
            groupsMap.put(group.im_id, group);
            IMUserInfo info = new IMUserInfo();
            info.avatar = group.avatar;
            info.simple_id = group.id;
            info.user_id = group.user_id;
            info.im_id = group.im_id;
            info.nickname = group.name;
            saveOrUpdateIMUser(info);
            if (group.room_members != null && group.room_members.size() > 0) {
                cacheGroupMembers(group.im_id, group.room_members);
            }
        }
    }

    /**
     * Same steps as cacheGroup, but writes into roomsMap, so the same im_id can appear in both
     * maps.
     */
    public void cacheRoom(GroupChat room) {
        if (room != null) {
            if (this.roomsMap.containsKey(room.im_id)) {
                roomsMap.remove(room.im_id);
            }
            roomsMap.put(room.im_id, room);
            IMUserInfo info = new IMUserInfo();
            info.avatar = room.avatar;
            info.simple_id = room.id;
            info.user_id = room.user_id;
            info.im_id = room.im_id;
            info.nickname = room.name;
            saveOrUpdateIMUser(info);
            if (room.room_members != null && room.room_members.size() > 0) {
                cacheGroupMembers(room.im_id, room.room_members);
            }
        }
    }

    /**
     * Unlike groups and rooms, an offline activity's members are not cached here.
     */
    public void cacheOfflineAct(OfflineAct act) {
        if (act == null) {
            return;
        }
        if (this.offlineActMap.containsKey(act.im_id)) {
            offlineActMap.remove(act.im_id);
        }
        offlineActMap.put(act.im_id, act);
        IMUserInfo info = new IMUserInfo();
        info.avatar = act.avatar;
        info.simple_id = act.id;
        info.user_id = act.user_id;
        info.im_id = act.im_id;
        info.nickname = act.name;
        saveOrUpdateIMUser(info);
    }

    /**
     * Each member must have a non-null user, because its avatar, im_id and nickname are read from
     * it. The writes run later on a background thread, and nothing is posted for a null or empty
     * list.
     */
    public void cacheGroupMembers(final String groupImId, List<GroupMember> members) {
        if (members != null && members.size() > 0) {
            final List<GroupMember> finalMembers = members;
            ThreadUtils.postOnBackgroundThread(new Runnable() {
                @Override
                public void run() {
                    for (GroupMember member : finalMembers) {
                        IMGroupMemberInfo info = new IMGroupMemberInfo();
                        info.avatar = member.user.getAvatar();
                        info.simple_id = member.id;
                        info.user_id = member.user_id;
                        info.im_id = member.user.getIm_id();
                        info.nickname = member.user.getNickname();
                        // An empty groupImId falls back to the member's own group id, so callers
                        // may pass null here.
                        info.group_im_id = !TextUtils.isEmpty(groupImId) ? groupImId : member.getGroupId();
                        saveOrUpdateIMGroupMember(info);
                    }
                    SLog.d(TAG, "cache SimpleGroupMember, size = " + DataSupport.count(IMGroupMemberInfo.class));
                }
            });
        }

    }

    /**
     * The list is loaded once, so a stale group is deleted once for each of its rows. For example,
     * with rows for groups A, A and B and a keep-list [A], the two rows for B stay out of it and
     * the one row for B triggers a delete of everything under B.
     */
    public void removeInvalidGroupMembers(final List<String> groupImIds) {
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                List<IMGroupMemberInfo> list = DataSupport.findAll(IMGroupMemberInfo.class);
                if (list != null && list.size() > 0) {
                    for (IMGroupMemberInfo info : list) {
                        if (!groupImIds.contains(info.group_im_id)) {
                            removeGroupMembers(info.group_im_id);
                        }
                    }
                }
            }
        });
    }

    /**
     * Deletes every member row of one group synchronously, on the caller's thread; an empty id is
     * ignored.
     */
    public void removeGroupMembers(String groupImId) {
        if (TextUtils.isEmpty(groupImId)) {
            return;
        }
        SLog.d("!!!!!!!", "remove group members cache -->" + groupImId);
        DataSupport.deleteAll(IMGroupMemberInfo.class, "group_im_id = ?", groupImId);
    }

    /**
     * Unlike cacheGroupMembers, groupImId is stored as it is, so an empty value makes
     * saveOrUpdateIMGroupMember skip every member.
     */
    public void cacheSimpleGroupMembers(final String groupImId, final List<SimpleGroupMember> members) {
        if (members == null) {
            return;
        }
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                for (SimpleGroupMember member : members) {
                    IMGroupMemberInfo info = new IMGroupMemberInfo();
                    info.avatar = member.avatar;
                    info.simple_id = member.id;
                    info.user_id = member.user_id;
                    info.im_id = member.im_id;
                    info.nickname = member.nickname;
                    info.group_im_id = groupImId;
                    saveOrUpdateIMGroupMember(info);
                }
                SLog.d(TAG, "cache SimpleGroupMember, size = " + DataSupport.count(IMGroupMemberInfo.class));
            }
        });

    }

    /**
     * Runs the whole list on one background task, and each entry goes through cacheSummerUser.
     */
    public void cacheSummerUsers(final List<SimpleUser> users) {
        ThreadUtils.postOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                for (SimpleUser user : users) {
                    cacheSummerUser(user);
                }
                SLog.d(TAG, "cache users, size = " + DataSupport.count(IMUserInfo.class));
            }
        });
    }

    /**
     * For plain users, both simple_id and user_id take the user's id, and only this path sets
     * user_alias.
     */
    public void cacheSummerUser(SimpleUser user) {
        if (user == null) {
            return;
        }
        IMUserInfo info = new IMUserInfo();
        info.avatar = user.avatar;
        info.simple_id = user.id;
        info.user_id = user.id;
        info.im_id = user.im_id;
        info.nickname = user.nickname;
        info.user_alias = user.user_alias;
        saveOrUpdateIMUser(info);
    }

    /**
     * Rows lacking either key are dropped silently, because the pair identifies the row.
     */
    private void saveOrUpdateIMGroupMember(IMGroupMemberInfo info) {
        if (TextUtils.isEmpty(info.group_im_id) || TextUtils.isEmpty(info.im_id)) {
            return;
        }
        // Updates every row matching the pair rather than adding one, which keeps a single row per
        // member in each group.
        if (DataSupport.where("group_im_id = ? and im_id = ?", info.group_im_id, info.im_id).count(IMGroupMemberInfo.class) > 0) {
            info.updateAll("group_im_id = ? and im_id = ?", info.group_im_id, info.im_id);
            return;
        } else {
            info.save();
        }
    }


    /**
     * Without an im_id the row could never be found again, so it is not stored.
     */
    private void saveOrUpdateIMUser(IMUserInfo info) {
        if (TextUtils.isEmpty(info.im_id)) {
            return;
        }
        if (DataSupport.where("im_id = ?", info.im_id).count(IMUserInfo.class) > 0) {
            info.updateAll("im_id = ?", info.im_id);
            return;
        } else {
            info.save();
        }
    }

    /**
     * The result is cached before the listener runs, so a listener can already read it back
     * through getGroup. Every failure, including an empty id, reports type -1 with a null group.
     */
    public void fetchGroupInfoFromServer(String id, final OnFetchGroupListener listener) {
        if (TextUtils.isEmpty(id)) {
            if (listener != null) {
                listener.onFetched(-1, null);
            }
            return;
        }
        new GetGroupOrRoomInfoUseCase(new GroupChatRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<GroupOrRoomInfo>() {
            @Override
            public void onSuccess(GroupOrRoomInfo result) {
                // type codes: 1 group, 0 room, 3 offline activity, -1 none
                if (result != null) {
                    // When more than one part is set, the group wins over the room, and the room
                    // over the activity; the listener below uses the same order.
                    if (result.group != null) {
                        cacheGroup(result.group);
                    } else if (result.room != null) {
                        cacheRoom(result.room);
                    } else if (result.activity_group != null) {
                        cacheOfflineAct(result.activity_group);
                    }
                }
                if (listener != null) {
                    if (result == null) {
                        listener.onFetched(-1, null);
                    } else if (result.group != null) {
                        listener.onFetched(1, result.group);
                    } else if (result.room != null) {
                        listener.onFetched(0, result.room);
                    } else if (result.activity_group != null) {
                        listener.onFetched(3, result.activity_group);
                    } else {
                        listener.onFetched(-1, null);
                    }
                }
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (listener != null) {
                    listener.onFetched(-1, null);
                }
            }
        });
    }

    /**
     * The listener is called before caching starts, and caching runs on a background thread, so
     * getGroupMember may not find these members yet inside the callback. A null result is passed
     * on and then skipped by cacheSimpleGroupMembers.
     */
    public void fetchRoomMembers(final String groupImId, String id, final OnFetchMemberListener listener) {
        if (TextUtils.isEmpty(id)) {
            if (listener != null) {
                listener.onFetched(null);
            }
            return;
        }
        new GetRoomMembersSimpleUseCase(new GroupChatRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<List<SimpleGroupMember>>() {
            @Override
            public void onSuccess(List<SimpleGroupMember> result) {
                if (listener != null) {
                    listener.onFetched(result);
                }
                cacheSimpleGroupMembers(groupImId, result);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (listener != null) {
                    listener.onFetched(null);
                }
            }
        });
    }

    /**
     * Same flow as fetchRoomMembers, using the group members use case.
     */
    public void fetchGroupMembers(final String groupImId, String id, final OnFetchMemberListener listener) {
        if (TextUtils.isEmpty(id)) {
            if (listener != null) {
                listener.onFetched(null);
            }
            return;
        }
        new GetGroupMembersSimpleUseCase(new GroupChatRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<List<SimpleGroupMember>>() {
            @Override
            public void onSuccess(List<SimpleGroupMember> result) {
                if (listener != null) {
                    listener.onFetched(result);
                }
                cacheSimpleGroupMembers(groupImId, result);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (listener != null) {
                    listener.onFetched(null);
                }
            }
        });
    }

    /**
     * Same flow again, but the members come from the offline activity repository.
     */
    public void fetchOfflineActMembers(final String groupImId, String id, final OnFetchMemberListener listener) {
        if (TextUtils.isEmpty(id)) {
            if (listener != null) {
                listener.onFetched(null);
            }
            return;
        }
        new GetOfflineActMembersSimpleUseCase(new OfflineActRepo()).execute(new IdReq(id), new UseCase.UseCaseCallback<List<SimpleGroupMember>>() {
            @Override
            public void onSuccess(List<SimpleGroupMember> result) {
                if (listener != null) {
                    listener.onFetched(result);
                }
                cacheSimpleGroupMembers(groupImId, result);
            }

            @Override
            public void onError(CodeMessageResp error) {
                if (listener != null) {
                    listener.onFetched(null);
                }
            }
        });
    }

    public interface OnFetchGroupListener {
        void onFetched(int type, BaseGroupChat group);
    }

    public interface OnFetchMemberListener {
        void onFetched(List<SimpleGroupMember> members);
    }

    /**
     * If several rows share the im_id, the first one found is returned.
     */
    public IMUserInfo getEMUserInfo(String imId) {
        if (TextUtils.isEmpty(imId)) {
            return null;
        }
        List<IMUserInfo> list = DataSupport.where("im_id = ?", imId).find(IMUserInfo.class);
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Loads and logs every member row before running the actual query, so the cost grows with the
     * size of the whole table.
     */
    public IMGroupMemberInfo getGroupMember(String groupImId, String imId) {
        if (TextUtils.isEmpty(groupImId) || TextUtils.isEmpty(imId)) {
            return null;
        }
        SLog.d("!!!!!!!", "find member --> groupImId=" + groupImId + ",imId=" + imId);
        List<IMGroupMemberInfo> all = DataSupport.findAll(IMGroupMemberInfo.class);
        SLog.d("!!!!!!!", "members-->" + new Gson().toJson(all));
        List<IMGroupMemberInfo> list = DataSupport.where("group_im_id = ? and im_id = ?", groupImId, imId).find(IMGroupMemberInfo.class);
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }


    /**
     * The lookup key must be an im_id, since all three maps are keyed by it. The first hit wins in
     * the order groups, rooms, offline activities, and a miss everywhere returns null.
     */
    public BaseGroupChat getGroup(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        BaseGroupChat group = this.groupsMap.get(groupId);
        if (group == null) {
            group = this.roomsMap.get(groupId);
        }
        if (group == null) {
            group = this.offlineActMap.get(groupId);
        }
        return group;
    }
}
