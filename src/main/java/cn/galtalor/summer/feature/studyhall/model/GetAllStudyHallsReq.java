/*
 * Builds the query for listing self-studies. The constructor copies the current user's latitude
 * and longitude, or leaves both at 0.0 when no user is signed in. It also takes the page offset
 * and reads the scope from the stored school filter.
 */
package cn.galtalor.summer.feature.studyhall.model;

import cn.galtalor.summer.Const;
import cn.galtalor.summer.SummerApplication;
import cn.galtalor.summer.SummerKeeper;
import cn.galtalor.summer.base.presentation.model.IReq;
import cn.galtalor.summer.base.presentation.model.User;

public class GetAllStudyHallsReq implements IReq {
    public int limit = Const.default_limit;
    public double lat;
    public double lng;
    public int offset;
    public String scope;

    public GetAllStudyHallsReq(int offset) {
        User user = SummerApplication.getInstance().getCurrentUser();
        if (user != null) {
            lat = user.getLat();
            lng = user.getLng();
        }
        this.offset = offset;
        scope = SummerKeeper.readSchoolFilter();
    }
}
