/*
 * Serializable pair of a level name and its integer level value.
 */
package cn.galtalor.summer.base.presentation.model;

import java.io.Serializable;

public class Level implements Serializable {

	public String name;
	public int level;

}
