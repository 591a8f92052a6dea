/*
 * Describes a user shown in the birthday feature, with profile text, birthday and blessing count,
 * location as lat and lng strings, and school and level. It is Serializable, so it can be stored
 * or passed as serialized data.
 */
package cn.galtalor.summer.feature.birthdaygreetings.model;

import cn.galtalor.summer.base.presentation.model.Level;
import cn.galtalor.summer.base.presentation.model.School;

import java.io.Serializable;

public class BirthdayUser implements Serializable {

    public String id;
    public String nickname;
    public String avatar;
    public String bio;
    public String birthday;
    public int birthday_blessings_count;
    public int gender;
    public String lat;
    public String lng;
    public int relationship_status;
    public int constellation;
    public School school;
    public Level level;
}
