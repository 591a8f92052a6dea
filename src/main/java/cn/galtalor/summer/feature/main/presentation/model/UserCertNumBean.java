/*
 * A response holding a single read-only count, certificates_count.
 */
package cn.galtalor.summer.feature.main.presentation.model;

import cn.galtalor.summer.base.presentation.model.IResp;

public class UserCertNumBean implements IResp {
    private int certificates_count;//已上传的认证材料数

    public int getCertificates_count() {
        return certificates_count;
    }
}
