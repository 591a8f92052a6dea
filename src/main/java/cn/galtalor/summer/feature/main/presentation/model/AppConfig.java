/*
 * Holds the app's remote configuration as public fields that are read directly; voice_room_switch
 * is the only private field, reached through its getter and setter. Nested types group the
 * recommended-user positions, vip_fls, the level pages and the score banner. The switches are
 * strings, except map_switch, which is a boolean.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import java.util.List;

public class AppConfig{

    public String home_page;
    public int shake_count;
    public String post_switch;//发帖跳转
    /**
     * Raw ints with no range checks here; ad_max_pages and ad_type sit beside them.
     */
    public int[] ad_positions;
    public int ad_max_pages;
    public String ad_type;

    public String im_tips_url;
    public int push_toast_duration;

    public RecommendConfig recommended_users;
    /**
     * This is an inner class, not a static one, so creating it in code needs an enclosing
     * instance, as in config.new RecommendConfig(). The same holds for the other nested types.
     */
    public class RecommendConfig {
        public int nearby_show_at;
        public int question_show_at;
        public int secret_show_at;
        public int activity_show_at;
    }
    public FuLiShe vip_fls;//福利社

    public class FuLiShe {
        public String url;
        public String icon;
    }

    public List<String> domain_whitelist;
    public String game_tab_name;
    public String game_tab_url;
    public ScoreBanner score_banner;
    public String certificate_continue_image;
    public String certificate_description_image;

    /**
     * Unlike its siblings, this field is private and can only be reached through the accessors
     * below.
     */
    private String voice_room_switch;

    public String getVoice_room_switch() {
        return voice_room_switch;
    }

    public void setVoice_room_switch(String voice_room_switch) {
        this.voice_room_switch = voice_room_switch;
    }

    public boolean map_switch;
    public LevelIntroducation level_direction;

    public String coupling_coin_switch;

    public class LevelIntroducation {
        public String level_url;
        public String growth_url;
        public String score_url;
    }

    public class ScoreBanner {
        public String img;
        public String url;
    }
}
