/*
 * Response pairing an id with a dormitory welcome content string.
 */
package cn.galtalor.summer.feature.dormitory.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class DormitoryWelcomeInfo  implements IResp {

    public String id;
    public String content;
}
