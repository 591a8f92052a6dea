/*
 * Serializable subset of a User. The constructor copies id, im_id, nickname, avatar, friend_days
 * and user_alias, while gender keeps its default of 0.
 */
package cn.galtalor.summer.base.presentation.model;

import java.io.Serializable;

public class SimpleUser implements Serializable {
	public String id;
	public String im_id;
	public String nickname;
	public String avatar;
	public String user_alias;
	public int friend_days;
	public int gender;

	/**
	 * The user must be non-null, because its getters and fields are read directly.
	 */
	public SimpleUser(User user){
		id = user.getId();
		im_id = user.getIm_id();
		nickname = user.getNickname();
		avatar = user.getAvatar();
		friend_days = user.friend_days;
		user_alias = user.user_alias;
	}
}
