/*
 * A read-only topic as parsed from the server: all six fields are private and exposed through
 * getters only.
 */
package cn.galtalor.summer.feature.main.presentation.model;

/**
 * A discussion topic on the wall; people join it through replies.
 */
public class Topic {
    private String id;
    private String title;
    private String content;
    private String banner;
    private String date;
    /**
     * replies_count is taken as sent and is not recomputed from the replies paged through
     * TopicService.getReplies.
     */
    private int replies_count;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBanner() {
        return banner;
    }

    public String getDate() {
        return date;
    }

    public int getReplies_count() {
        return replies_count;
    }
}
