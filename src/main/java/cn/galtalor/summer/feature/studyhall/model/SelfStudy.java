/*
 * Self-study record parsed from the service responses, holding the author, schedule times as
 * strings, sign-in and sign-off times, status, and vote and comment data. Because it is
 * Serializable it can be put into an Intent or Bundle.
 */
package cn.galtalor.summer.feature.studyhall.model;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.model.Voter;

import java.io.Serializable;
import java.util.List;

public class SelfStudy implements Serializable {
    public String id;
    public User user;
    public String content;
    public String description;
    public boolean need_remind;
    public String sign_in_at;
    public String sign_off_at;
    public String start_at;
    public String end_at;
    public String operation_at;
    public String point_name;

    public String status;
    /**
     * Starts at -1 until a score is assigned.
     */
    public int score = -1;
    public boolean voted;//否为已投票
    public List<Voter> voters;
    public int votes_count;
    public int comments_count;
}
