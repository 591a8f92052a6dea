/*
 * Plain serializable record of one vote: who voted and when.
 */
package cn.galtalor.summer.feature.photowall.model;

import java.io.Serializable;

public class VotesHistory implements Serializable {

    public String nickname;
    public String id;
    public String avatar;
    public String created_at;
}
