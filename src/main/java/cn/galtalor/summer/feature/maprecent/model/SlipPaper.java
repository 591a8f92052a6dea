/*
 * Response model for a slip: its content, creation time, position and user, plus a nested reply
 * that is itself a SlipPaper.
 */
package cn.galtalor.summer.feature.maprecent.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;

public class SlipPaper implements IResp {

    public String id;
    public String content;
    public String activity_id;
    public String create_at;
    public double lat;
    public double lng;
    public User user;
    public SlipPaper reply;
}
