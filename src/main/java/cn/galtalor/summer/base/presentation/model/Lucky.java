/*
 * Holds a lucky user and an in_time flag; both are private and are reached only through the
 * getters and setters below.
 */
package cn.galtalor.summer.base.presentation.model;

public class Lucky {

	private boolean in_time;

	private User lucky_user;

	public User getLucky_user() {
		return lucky_user;
	}

	public void setLucky_user(User lucky_user) {
		this.lucky_user = lucky_user;
	}

	public boolean isIn_time() {
		return in_time;
	}

	public void setIn_time(boolean in_time) {
		this.in_time = in_time;
	}
}
