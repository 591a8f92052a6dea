package cn.galtalor.summer.feature.main.presentation.model.res;

import cn.galtalor.summer.base.presentation.model.IResp;
import cn.galtalor.summer.base.presentation.model.SimpleUser;

import java.util.List;

/**
 * The user's relations at once: whom they follow, who follows them, whom they like, and whom they blocked.
 */
public class RelationshipRes implements IResp {
    public List<SimpleUser> followings;
    public List<SimpleUser> followers;
    public List<SimpleUser> lovers;
    public List<SimpleUser> blocks;
}
