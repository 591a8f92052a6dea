/*
 * Request carrying two ids, mangerId and idenetityId, set once by the constructor and exposed as
 * public fields.
 */
package cn.galtalor.summer.feature.main.presentation.model.req;

import cn.galtalor.summer.base.presentation.model.IReq;

public class SetMySchoolManagerIdentityReq implements IReq {
    public String mangerId;
    public String idenetityId;

    public SetMySchoolManagerIdentityReq(String mangerId, String idenetityId) {
        this.mangerId = mangerId;
        this.idenetityId = idenetityId;
    }
}
