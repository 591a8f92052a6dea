/*
 * Serializable voter summary with an id, avatar, nickname and school. Serializing a Voter also
 * serializes its SchoolResp.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.feature.login.presentation.model.resp.SchoolResp;

import java.io.Serializable;

public class Voter implements Serializable {
    public String id;
    public String avatar;
    public String nickname;
    public SchoolResp school;  //学校
}
