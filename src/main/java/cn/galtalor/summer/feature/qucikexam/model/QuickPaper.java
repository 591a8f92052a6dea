/*
 * Response model for a quick-exam paper: an id, the owning user and the list of questions that
 * make it up.
 */
package cn.galtalor.summer.feature.qucikexam.model;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.feature.login.presentation.model.Question;

import java.util.List;

public class QuickPaper implements IResp {
    public String id;
    public User user;
    public List<Question> questions;
}
