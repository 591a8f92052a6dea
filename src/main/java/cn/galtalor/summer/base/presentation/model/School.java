/*
 * Holds a school's id, name, description and logo, its female and male ratios as strings, lat/lng
 * coordinates, followed and is_self flags, and timestamp strings.
 */
package cn.galtalor.summer.base.presentation.model;

public class School {
	public String id;
	public String name;

	public String description;

	public String logo;
	public String ratio_female;
	public String ratio_male;

	public double lat;
	public double lng;
	public boolean followed;
	public boolean is_self;
	public String created_at;
	public String updated_at;

}
