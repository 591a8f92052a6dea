/*
 * Request parameters for paging through users who share a given birthday; offset starts at zero
 * and limit defaults to Const.default_limit.
 */
package cn.galtalor.summer.feature.birthdaygreetings.model;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.base.presentation.model.DefaultReq;

public class GetSameBirthdayUsersReq extends DefaultReq {

    public String real_birthday;
    public int real_birthday_type;
    public int offset;
    public int limit = Const.default_limit;
}
