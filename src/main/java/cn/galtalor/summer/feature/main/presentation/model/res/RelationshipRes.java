package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;

import java.util.List;

/**
 * The user's relations at once: whom they follow, who follows them, and whom they like.
 */
public class RelationshipRes implements IResp {
    public List<SimpleUser> followings;
    public List<SimpleUser> followers;
    public List<SimpleUser> lovers;
}
