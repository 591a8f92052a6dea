/*
 * Serializable record of one karaoke sing with its url, creation time, vote state and user.
 */
package cn.galtalor.summer.feature.karaoke.mode;

import cn.galtalor.summer.base.presentation.model.BaseAudioListItem;
import cn.galtalor.summer.base.presentation.model.User;

import java.io.Serializable;

public class KaraokeSing extends BaseAudioListItem implements Serializable{
    public String id;
    public String url;
    public String created_at;
    public boolean voted;
    public int votes_count;
    public User user;

    /**
     * Copies url, created_at, voted and votes_count from the argument; id and user keep their
     * current values, and a null argument throws NullPointerException.
     */
    public void copy(KaraokeSing karaokeSing) {
        this.url = karaokeSing.url;
        this.created_at = karaokeSing.created_at;
        this.voted = karaokeSing.voted;
        this.votes_count = karaokeSing.votes_count;
    }
}
