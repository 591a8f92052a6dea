package cn.galtalor.summer;

import android.text.TextUtils;

import cn.galtalor.summer.base.domain.ApiConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide constants: page sizes, the display names of constellations, educations and
 * certification statuses, and the comment sort names.
 */
public class Const {

    public static final Integer default_limit = ApiConstants.default_limit;
    public static final int default_limit_10 = 10;
    public static final int default_limit_40 = 40;

    /**
     * Indexed by the constellation id the server sends (1 to 12); 0 is unknown.
     */
    public static final String[] constellations = {"", "白羊", "金牛", "双子", "巨蟹", "狮子", "处女",
            "天秤", "天蝎", "射手", "摩羯", "水瓶", "双鱼"};

    /**
     * Filter choices: entry 0 is "any", entry i is constellation id i.
     */
    public static final String[] constellationList = {"不限", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /**
     * Filter choices: entry 0 is "any", entry i is the age 16 + i (17 to 32).
     */
    public static final String[] ageList = {"不限", "17岁", "18岁", "19岁", "20岁", "21岁", "22岁", "23岁",
            "24岁", "25岁", "26岁", "27岁", "28岁", "29岁", "30岁", "31岁", "32岁"};

    /**
     * Indexed by certification status: 0 and 1 not certified, 2 under review, 3 certified, 4
     * failed.
     */
    public static final String[] cert_status_desc = {"未认证", "未认证", "审核中", "已认证", "认证失败"};
    public static final String[] cert_status_desc_2 = {"去认证", "去认证", "审核中", "已认证", "认证失败，重新认证"};

    /**
     * Educations by degree id (see ApiConstants.USER_DEGREE_*): educations.get(id).id == id.
     */
    public static final List<Education> educations = Arrays.asList(
            new Education(ApiConstants.USER_DEGREE_COLLEGE, "大专"),
            new Education(ApiConstants.USER_DEGREE_BACHELOR, "本科"),
            new Education(ApiConstants.USER_DEGREE_MASTER, "硕士"),
            new Education(ApiConstants.USER_DEGREE_DOCTOR, "博士"));

    /**
     * The education names a user may pick, in picker order.
     */
    public static final List<String> choosingEducations = new ArrayList<>();

    static {
        for (Education education : educations) {
            choosingEducations.add(education.name);
        }
    }

    /**
     * The school id users get when they keep their school secret ("保密自己学习").
     */
    private static final String SECRET_SCHOOL_ID = "secret";

    public static String getEducationName(int id) {
        for (Education education : educations) {
            if (education.id == id) return education.name;
        }
        return "";
    }

    public static int getEducationIdByName(String name) {
        for (Education education : educations) {
            if (education.name.equals(name)) return education.id;
        }
        return -1;
    }

    /**
     * True for 大专 (junior college), which certifies and registers in its own way.
     */
    public static boolean isCollege(int degree) {
        return degree == ApiConstants.USER_DEGREE_COLLEGE;
    }

    public static boolean isSecretSchool(String schoolId) {
        return SECRET_SCHOOL_ID.equals(schoolId);
    }

    /**
     * Comment sorts: "top" 热门, "time" 最新, anything else "normal" 默认.
     */
    public static String getSortNameByKey(String key) {
        if ("top".equals(key)) return "热门";
        if ("time".equals(key)) return "最新";
        return "默认";
    }

    public static String getSortKeyByName(String name) {
        if (TextUtils.equals("热门", name)) return "top";
        if (TextUtils.equals("最新", name)) return "time";
        return "normal";
    }

    public static class Education {
        public final int id;
        public final String name;

        public Education(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
