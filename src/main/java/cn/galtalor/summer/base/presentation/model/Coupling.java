/*
 * Plain data holder for a pairing record: the user and cp_user, matched and registered flags, a
 * cp_type taking one of the two constants below, a task page link, creation time and status.
 */
package cn.galtalor.summer.base.presentation.model;

public class Coupling {
	public static final int COUPLING_TYPE_OFFICIAL = 0;
	public static final int COUPLING_TYPE_SELF = 1;

	public String id;
	public User user;
	public boolean is_matched;
	public boolean is_registered; //是否已经报名
	public int cp_type;//0 官方 1自己用
	public String task_url; //任务页面
	public User cp_user;
	public String created_at;
	public int status;

}
