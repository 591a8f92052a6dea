/*
 * Model holding one image string for a register description.
 */
package cn.galtalor.summer.common.model;

public class RegisterDescription {

    public String img;
}
