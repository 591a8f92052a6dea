/*
 * Model holding a single content string.
 */
package cn.galtalor.summer.common.model;

public class RandomComment {
    /**
     * content : 接着叭
     */
    public String content;
}
