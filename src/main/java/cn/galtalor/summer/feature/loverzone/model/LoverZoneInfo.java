/*
 * Response model for one lover zone: identity, dates, status and members, each member pairing a
 * User with an id.
 */
package cn.galtalor.summer.feature.loverzone.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;

import java.io.Serializable;
import java.util.List;

public class LoverZoneInfo implements IResp, Serializable {

    public String code;
    public String name;
    public String id;
    public String status;
    public String love_date;
    public List<LoverZoneMember> love_zone_members;
    public String created_at;
    public String love_days;
    public String scope_status;

    public boolean isActive(){
        // The literal is the receiver of equals, so a null status gives false instead of throwing.
        return "activated".equals(status);
    }

    public class LoverZoneMember implements Serializable {

        public User user;
        public String id;
    }
}
