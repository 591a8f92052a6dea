/*
 * Public-field data holder for one user's transcript: identity, school details, class and exam
 * counts, scores and pass rates.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class Transcript {
    public String id;
    public String nickname;
    public String avatar;
    public String school;
    public String department;
    public int ranking; //院排名
    public int enroll; //入学年份
    public int passed_count; //通过的数量
    /**
     * Rates are kept as strings, unlike the int counts beside them, so any numeric use needs
     * parsing.
     */
    public String passed_rate; //通过的班级比例
    public int avg_score;
    public int marking_count;
    public int exam_count;   //总考试数
    public int exam_passed_count; //通过考试数
    public int exam_failed_count; //未通过考试数
    public int exam_avg_score; //考试平均成绩
    public String exam_passed_rate; //总通过考试率
}
