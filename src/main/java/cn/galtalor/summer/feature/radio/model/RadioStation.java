/*
 * Serializable radio station record that combines its category, background music, owning user and
 * voter list with counters and boolean flags; RadioEvent carries instances of it.
 */
package cn.galtalor.summer.feature.radio.model;

import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.main.presentation.model.Voter;

import java.io.Serializable;
import java.util.List;

public class RadioStation implements Serializable {


    public String id;
    public String created_at;
    public String title;
    public String description;
    public RadioCategory radio_station_category;
    /**
     * Counters are plain ints, and nothing here keeps votes_count in step with the size of voters.
     */
    public int votes_count;
    public int comments_count;
    public String avatar;
    public String url;
    public int auditions_count;
    public Music radio_station_music;
    public User user;
    public boolean voted;
    public boolean followed;
    public boolean favorite;
    public List<Voter> voters;
}
