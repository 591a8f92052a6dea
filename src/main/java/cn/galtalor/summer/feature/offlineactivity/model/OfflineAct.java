/*
 * Serializable group chat extended with the activity's start, end and sign-up end times, fee
 * description and status.
 */
package cn.galtalor.summer.feature.offlineactivity.model;

import cn.galtalor.summer.feature.groupchat.model.BaseGroupChat;

import java.io.Serializable;

public class OfflineAct extends BaseGroupChat implements Serializable{
    public String end_at, start_at, sign_up_end_at, fee_description, status;
}
