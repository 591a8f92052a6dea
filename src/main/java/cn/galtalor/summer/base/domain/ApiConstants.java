/*
 * Shared integer codes: a default page size of 20, plus the wire values for gender, love status
 * and degree. Gender and love status use 0 for "any".
 */
package cn.galtalor.summer.base.domain;

public interface ApiConstants {
    int default_limit = 20;
    int USER_GENDER_ALL = 0;
    int USER_GENDER_BOY = 1;
    int USER_GENDER_GIRL = 2;

    int USER_LOVER_ALL = 0;// 0: 不限恋爱状态; 1：单身; 2: 新恋/暧昧中; 3: 恋爱中(有男/女朋友)
    int USER_LOVE_SINGLE = 1;
    int USER_LOVE_SECRET = 2;
    int USER_LOVE_LOVING = 3;

    int USER_DEGREE_COLLEGE = 0;// 0: 大专; 1: 本科; 2: 硕士; 3: 博士
    int USER_DEGREE_BACHELOR = 1;
    int USER_DEGREE_MASTER = 2;
    int USER_DEGREE_DOCTOR = 3;
}
