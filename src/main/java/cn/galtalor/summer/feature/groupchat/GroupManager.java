/*
 * Keeps a process-wide cache of chat groups, rooms and offline activities keyed by im_id, plus a
 * LitePal table of member profiles keyed by im_id. The fetch methods run a use case with an IdReq,
 * pass the result to a listener and store it: group info goes to the in-memory maps, member lists
 * to the IMUserInfo table. getGroup and getMember then read back from these caches without a
 * network call. An empty id never reaches the server; the listener gets the failure value at once.
 */
package cn.galtalor.summer.feature.groupchat;

import android.text.TextUtils;
import android.util.Log;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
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
import cn.galtalor.summer.third.litepal.IMUserInfo;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * @description: 聊天群、活动、约聊房间管理
 */
public class GroupManager {
    private static final String TAG = GroupManager.class.getSimpleName();
    /**
     * Created lazily on the first getInstance, so the three maps last as long as this single
     * instance.
     */
    private static GroupManager sGroupManager;
    /**
     * Groups, rooms and activities are kept in separate maps, which getGroup searches in a fixed
     * order.
     */
    private HashMap<String, GroupChat> groupsMap = new HashMap<>();
    private HashMap<String, GroupChat> roomsMap = new HashMap<>();
    private HashMap<String, OfflineAct> offlineActMap = new HashMap<>();

    public static GroupManager getInstance() {
        if (sGroupManager == null) {
            sGroupManager = new GroupManager();
        }
        return sGroupManager;
    }

    /**
     * Replaces any earlier entry with the same im_id; a null argument is ignored.
     */
    public void cacheGroup(GroupChat group) {
        if (group != null) {
            if (groupsMap.containsKey(group.im_id)) {
                groupsMap.remove(group.im_id);
            }
            groupsMap.put(group.im_id, group);
        }
    }

    public void cacheRoom(GroupChat room) {
        if (room != null) {
            if (roomsMap.containsKey(room.im_id)) {
                roomsMap.remove(room.im_id);
            }
            roomsMap.put(room.im_id, room);
        }
    }

    /**
     * Stored like groups and rooms; getGroup returns these as BaseGroupChat, so OfflineAct must be
     * a subtype of it.
     */
    public void cacheOfflineAct(OfflineAct act) {
        if (act != null) {
            if (offlineActMap.containsKey(act.im_id)) {
                offlineActMap.remove(act.im_id);
            }
            offlineActMap.put(act.im_id, act);
        }
    }

    /**
     * Flattens full GroupMember records into IMUserInfo rows; each member needs a non-null user,
     * since the avatar, im_id and nickname come from it. A null or empty list is skipped.
     */
    public void cacheMembers(List<GroupMember> members) {
        if (members != null && members.size() > 0) {
            for (GroupMember member : members) {
                IMUserInfo m = new IMUserInfo();
                m.avatar = member.user.getAvatar();
                m.simple_id = member.id;
                m.user_id = member.user_id;
                m.im_id = member.user.getIm_id();
                m.nickname = member.user.getNickname();
                saveOrUpdateSimpleMember(m);
            }
            // Logs the row count of the whole table, not the number just cached.
            Log.d(TAG, "cache SimpleGroupMember, size = " + DataSupport.count(IMUserInfo.class));
        }
    }

    /**
     * Same mapping for the server's simple member form; an empty list runs no loop and only logs.
     */
    public void cacheSimpleMembers(List<SimpleGroupMember> members) {
        if (members != null) {
            for (SimpleGroupMember member : members) {
                IMUserInfo m = new IMUserInfo();
                m.avatar = member.avatar;
                m.simple_id = member.id;
                m.user_id = member.user_id;
                m.im_id = member.im_id;
                m.nickname = member.nickname;
                saveOrUpdateSimpleMember(m);
            }
            Log.d(TAG, "cache SimpleGroupMember, size = " + DataSupport.count(IMUserInfo.class));
        }
    }

    /**
     * Upsert keyed by im_id: if any row already has this im_id, the matching rows are updated from
     * m, otherwise a new row is inserted.
     */
    private void saveOrUpdateSimpleMember(IMUserInfo m) {
        int count = DataSupport.where("im_id = ?", m.im_id).count(IMUserInfo.class);
        if (count > 0) {
            m.updateAll("im_id = ?", m.im_id);
        } else {
            m.save();
        }
    }

    /**
     * 获取群、房间或活动信息，类型：1 群，0 房间，3 活动，-1 失败
     *
     * @param groupId
     * @param listener
     */
    public void fetchGroupInfoFromServer(String groupId, OnFetchGroupListener
            listener) {
        // An empty id reports -1 without sending a request.
        if (TextUtils.isEmpty(groupId)) {
            if (listener != null) {
                listener.onFetched(-1, null);
            }
            return;
        }
        new GetGroupOrRoomInfoUseCase(new GroupChatRepo()).
                execute(new IdReq(groupId), new UseCase.UseCaseCallback<GroupOrRoomInfo>() {
                    @Override
                    public void onSuccess(GroupOrRoomInfo response) {
                        if (listener != null) {
                            // A null body counts as a failure, the same as an error response.
                            if (response == null) {
                                listener.onFetched(-1, null);
                            } else {
                                // Only one kind is taken, with group ahead of room and room ahead
                                // of activity; a response carrying both a group and a room yields
                                // type 1 and caches only the group.
                                if (response.group != null) {
                                    cacheGroup(response.group);
                                    listener.onFetched(1, response.group);
                                } else if (response.room != null) {
                                    cacheRoom(response.room);
                                    listener.onFetched(0, response.room);
                                } else if (response.activity_group != null) {
                                    cacheOfflineAct(response.activity_group);
                                    listener.onFetched(3, response.activity_group);
                                } else {
                                    listener.onFetched(-1, null);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(CodeMessageResp errorResp) {
                        if (listener != null) {
                            listener.onFetched(-1, null);
                        }
                    }
                });
    }

    public void fetchRoomMembers(String groupId, OnFetchMemberListener
            listener) {
        if (TextUtils.isEmpty(groupId)) {
            if (listener != null) {
                listener.onFetched(null);
            }
            return;
        }
        new GetRoomMembersSimpleUseCase(new GroupChatRepo()).
                execute(new IdReq(groupId), new UseCase.UseCaseCallback<List<SimpleGroupMember>>() {
                    @Override
                    public void onSuccess(List<SimpleGroupMember> response) {
                        if (listener != null) {
                            // The listener gets the list before it is cached, so calling getMember
                            // inside this callback may not yet find these members.
                            listener.onFetched(response);
                        }
                        // A null response is skipped by cacheSimpleMembers.
                        cacheSimpleMembers(response);
                    }

                    @Override
                    public void onError(CodeMessageResp errorResp) {
                        // An error reports null, the same as an empty id, so callers cannot tell
                        // the two apart.
                        if (listener != null) {
                            listener.onFetched(null);
                        }
                    }
                });
    }

    public void fetchGroupMembers(String groupId, OnFetchMemberListener listener) {
        if (TextUtils.isEmpty(groupId)) {
            if (listener != null) {
                listener.onFetched(null);
            }
            return;
        }
        // Same flow as fetchRoomMembers, but using the group members use case.
        new GetGroupMembersSimpleUseCase(new GroupChatRepo()).
                execute(new IdReq(groupId), new UseCase.UseCaseCallback<List<SimpleGroupMember>>() {
                    @Override
                    public void onSuccess(List<SimpleGroupMember> response) {
                        if (listener != null) {
                            listener.onFetched(response);
                        }
                        cacheSimpleMembers(response);
                    }

                    @Override
                    public void onError(CodeMessageResp errorResp) {
                        if (listener != null) {
                            listener.onFetched(null);
                        }
                    }
                });
    }

    public void fetchOfflineActMembers(String groupId, OnFetchMemberListener listener) {
        if (TextUtils.isEmpty(groupId)) {
            if (listener != null) {
                listener.onFetched(null);
            }
            return;
        }
        // Activity members come through OfflineActRepo but are cached in the same IMUserInfo table
        // as chat members.
        new GetOfflineActMembersSimpleUseCase(new OfflineActRepo()).
                execute(new IdReq(groupId), new UseCase.UseCaseCallback<List<SimpleGroupMember>>() {
                    @Override
                    public void onSuccess(List<SimpleGroupMember> response) {
                        if (listener != null) {
                            listener.onFetched(response);
                        }
                        cacheSimpleMembers(response);
                    }

                    @Override
                    public void onError(CodeMessageResp errorResp) {
                        if (listener != null) {
                            listener.onFetched(null);
                        }
                    }
                });
    }

    /**
     * Reads only the local table and returns null for an empty id or an unknown member; if several
     * rows share the im_id, the first one is used.
     */
    public SimpleGroupMember getMember(String imId) {
        SimpleGroupMember m = null;
        if (!TextUtils.isEmpty(imId)) {
            List<IMUserInfo> ret = DataSupport.where("im_id = ?", imId).find(IMUserInfo.class);
            if (ret != null && ret.size() > 0) {
                IMUserInfo member = ret.get(0);
                m = new SimpleGroupMember();
                m.avatar = member.avatar;
                m.id = member.simple_id;
                m.user_id = member.user_id;
                m.im_id = member.im_id;
                m.nickname = member.nickname;
            }
        }
        return m;
    }

    /**
     * Looks in groups, then rooms, then activities; the first hit wins, so an im_id present in two
     * maps resolves to the earlier one. Returns null when the id is empty or not cached.
     */
    public BaseGroupChat getGroup(String imId) {
        BaseGroupChat ret = null;
        if (!TextUtils.isEmpty(imId)) {
            ret = groupsMap.get(imId);
            if (ret == null) {
                ret = roomsMap.get(imId);
            }
            if (ret == null) {
                ret = offlineActMap.get(imId);
            }
        }
        return ret;
    }

    public interface OnFetchGroupListener {
        /**
         * groupType uses the codes described for fetchGroupInfoFromServer, and group is null
         * whenever the type is -1.
         */
        void onFetched(int groupType, BaseGroupChat group);
    }

    public interface OnFetchMemberListener {
        /**
         * members is null for an empty id or an error; on success it is the server's list as
         * given, which may itself be null.
         */
        void onFetched(List<SimpleGroupMember> members);
    }
}
