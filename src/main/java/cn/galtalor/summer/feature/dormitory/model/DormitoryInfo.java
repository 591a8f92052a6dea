/*
 * Response model for a dormitory: id, name, slogan, creation time, gender, member count and member
 * list, status, check-in flag and count, code and diff_lottery_days; Serializable, as is its
 * DormitoryMember element type.
 */
package cn.galtalor.summer.feature.dormitory.model;

import cn.galtalor.summer.base.presentation.model.IResp;

import java.io.Serializable;
import java.util.List;

public class DormitoryInfo implements IResp, Serializable {

    public String id;
    public String name;
    public String slogan;
    public String created_at;
    public int gender;
    public int members_count;
    public List<DormitoryMember> dormitory_members;
    public int status;
    public int diff_lottery_days;
    public boolean checkedin;
    public int checkins_count;
    public String code;
}
