/*
 * Request body carrying a mute duration, preset to a fixed default value.
 */
package cn.galtalor.summer.feature.groupchat.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class MuteParams implements IReq {

    public long mute_duration = 1039228928L;

}
