/*
 * Voting result summary: the total count, averages kept as strings, the option the user picked,
 * and per-option counts with percentage strings.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.IResp;

import java.util.List;

public class WallVoting implements IResp {
    public String id;  //voting_id
    public int votings_count;
    public String male_avg;//男生平均数
    public String female_avg;//女生平均数
    public String avg; //总的平均数
    public int option_index; //用户投了几号选项
    public List<VotingItem> options_count;

    /**
     * Static nested, so items can be created without a WallVoting instance.
     */
    public static class VotingItem {
        public int count;
        public String rate; //百分比
    }
}
