/*
 * Plain data holder for one game entry. Timestamps are kept as strings, and selected is a mutable
 * flag beside the descriptive fields.
 */
package cn.galtalor.summer.feature.main.presentation.model;

public class SummerGame {
    public String id;
    public int game_type;
    public String name;
    public String icon;
    public String description;
    public String invite_icon;
    public String created_at;
    public String updated_at;
    public boolean selected;
}
