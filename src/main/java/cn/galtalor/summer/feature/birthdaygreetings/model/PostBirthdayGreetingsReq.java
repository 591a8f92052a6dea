/*
 * Request body for sending a birthday greeting to one user, carrying the message text and a gift
 * given as an int, while BirthdayGreeting.Gift holds its id as a String.
 */
package cn.galtalor.summer.feature.birthdaygreetings.model;

import cn.galtalor.summer.base.presentation.model.DefaultReq;

public class PostBirthdayGreetingsReq extends DefaultReq {

    public PostBirthdayGreetingsReq(String to_user_id, String description, int gift) {
        this.to_user_id = to_user_id;
        this.description = description;
        this.gift = gift;
    }

    public String to_user_id;
    public String description;
    public int gift;
}
