/*
 * Hot word entry with an id, display name and an int hot type.
 */
package cn.galtalor.summer.common.model;

public class HotWord {
    public String id;
    public String name;
    public int hot_type;
}
