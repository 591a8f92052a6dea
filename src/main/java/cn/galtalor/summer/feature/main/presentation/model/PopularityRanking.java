/*
 * One user's popularity entry: identity, department and school, with enroll, school_ranking and
 * summer_ranking_rate held as plain ints.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class PopularityRanking implements IResp {
    public String id;
    public String avatar;
    public String nickname;
    public String department;
    public String school;

    public int enroll;
    public int   school_ranking;

    public int   summer_ranking_rate;
}
