/*
 * Response entry for one dormitory member: id, role code, SimpleUser, broadcast text, check-in
 * flag and option index; Serializable like DormitoryInfo.
 */
package cn.galtalor.summer.feature.dormitory.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;

import java.io.Serializable;

public class DormitoryMember implements IResp, Serializable {

    public String id;
    public int role;
    public SimpleUser user;
    public String broadcast;
    public boolean checkedin;
    public int option_index;
}
