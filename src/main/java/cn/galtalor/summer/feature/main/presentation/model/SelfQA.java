/*
 * Serializable question with an id, content and an answer. SelfAnswer is a non-static inner class,
 * so each one needs an enclosing SelfQA instance.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import java.io.Serializable;

public class SelfQA implements Serializable {

    /**
     * 自问自答数据
     */

    public String id;
    public String content;
    public SelfAnswer answer;

    public class SelfAnswer implements Serializable{
        public String id;
        public String content;
    }

}
