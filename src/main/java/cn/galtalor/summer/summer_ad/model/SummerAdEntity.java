/*
 * Holds the ad server's reply to an ad request as nested beans: a list of ads, each pairing a
 * display type with native content made of texts, images, a click link and tracker urls. There are
 * only getters, so the fields are filled by a deserializer that writes fields by name, and the
 * snake_case names must stay as they are for each key to land.
 */
package cn.galtalor.summer.summer_ad.model;

import java.util.List;

/**
 * Reply of the ad request: the ads for one ad position. Each ad has a display type (which express
 * view shows it) and its native content: title, description, images, click link with its
 * trackers, and impression trackers.
 */
public class SummerAdEntity extends SummerAdBaseEntity {

    /**
     * Null when the reply carries no ads key, so callers check for null as well as for an empty
     * list.
     */
    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public static class AdsBean {
        /**
         * Known values of ad_position_display_type, each choosing the layout used for one ad.
         */
        public static final int AD_STYLE_TYPE_1_IMAGE_2_TEXT = 1;
        public static final int AD_STYLE_TYPE_3_IMAGE_2_TEXT = 2;
        public static final int AD_STYLE_TYPE_SPLASH = 3;

        private int ad_position_display_type;
        private AdmnativeBean admnative;

        public int getAd_position_display_type() {
            return ad_position_display_type;
        }

        public AdmnativeBean getAdmnative() {
            return admnative;
        }

        public static class AdmnativeBean {
            private String title;
            private String desc;
            /**
             * Image urls in the order the server sends them.
             */
            private List<ImgsBean> imgs;
            private LinkBean link;
            /**
             * Urls to call when the ad is shown, apart from the link's clicktrackers, which go
             * with a click.
             */
            private List<String> impression;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public LinkBean getLink() {
                return link;
            }

            public List<String> getImpression() {
                return impression;
            }

            public static class ImgsBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }

            public static class LinkBean {
                private String url;
                /**
                 * Urls to call on a click, next to the landing url itself.
                 */
                private List<String> clicktrackers;

                public String getUrl() {
                    return url;
                }

                public List<String> getClicktrackers() {
                    return clicktrackers;
                }
            }
        }
    }
}
