/*
 * IReq holding the ids, description and anonymity flag for sending a gift.
 */
package cn.galtalor.summer.feature.gift.model;

import cn.galtalor.summer.base.presentation.model.IReq;

public class SendGiftReq implements IReq {

    public String secret_id;
    public String to_user_id;
    public String coin_gift_id;
    /**
     * Defaults to false when left unset.
     */
    public boolean anonymous;
    public String description;
}
