/*
 * Response model listing user ids with a key and error code, under capitalized field names.
 */
package cn.galtalor.summer.common.model;

import cn.galtalor.summer.base.presentation.model.IResp;

import java.util.List;

public class GameVoiceCallInfo implements IResp {
    public List<String> UIDs;
    public String Key;
    public String ErrorCode;
}
