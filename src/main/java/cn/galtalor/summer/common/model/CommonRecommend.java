/*
 * Recommendation block model: a header with title, button, link and icon, plus a list of entries
 * whose fields cover people, places, content and questions.
 */
package cn.galtalor.summer.common.model;

import cn.galtalor.summer.feature.login.presentation.model.Question;

import java.util.List;

public class CommonRecommend {
    public String title;
    public String button;
    /**
     * Both default to -1 rather than 0, so an unset value stays distinct from the first type or
     * position.
     */
    public int type = -1;
    public int position = -1;
    public String url;
    public String icon;
    public List<RecommendData> datas;

    /**
     * Non-static inner class, so by Java rules every RecommendData instance is bound to an
     * enclosing CommonRecommend.
     */
    public class RecommendData {
        public String name;
        public String title;
        public String id;
        public String content;
        public String icon;
        public String url;
        public String nickname;
        public String school;
        public double lat;
        public double lng;
        public String category;
        public String target_type;
        public String target_id;
        public List<Question> questions;
        public int followers_count;
        public boolean followed;
    }
}
