/*
 * Response with a dormitory's check-in date, check-in count and flag, the members who checked in,
 * and diff_lottery_days.
 */
package cn.galtalor.summer.feature.dormitory.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;

import java.util.List;

public class DormitorySignInfo implements IResp {
    public String checkin_date;
    public int checkins_count;
    public boolean checkedin;
    public List<SimpleUser> checkedin_members;
    public int diff_lottery_days;
}
