/*
 * All five fields are private with getters only, so the object cannot be changed once filled.
 * status and read_status are plain ints whose meanings this class does not define.
 */
package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;

/**
 * An answer sheet after it was marked or read.
 */
public class UpdateQuizzeRes implements IResp {
    private String id;
    private User user;
    private int status;
    private int read_status;
    private String comment;

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public int getStatus() {
        return status;
    }

    public int getRead_status() {
        return read_status;
    }

    public String getComment() {
        return comment;
    }
}
