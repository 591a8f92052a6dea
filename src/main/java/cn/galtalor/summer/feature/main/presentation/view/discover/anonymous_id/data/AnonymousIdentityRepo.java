/*
 * Wraps AnonymousIdentityService so that callers pass request objects instead of raw parameters.
 * Each call creates the service through ServiceGenerator and returns its Observable unchanged.
 * PageReq is unpacked into offset and limit, and IdReq into its id. Because the Observables come
 * straight from Retrofit's Rx adapter, no request is sent until a subscriber subscribes.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class AnonymousIdentityRepo {

    /**
     * The empty injectable constructor lets Dagger build the repo with no dependencies.
     */
    @Inject
    public AnonymousIdentityRepo(){

    }

    public Observable<SelectAnonymousIdentity> getSelectAnonymousIdentity() {
        return ServiceGenerator.createService(AnonymousIdentityService.class).getSelectAnonymousIdentity();
    }

    public Observable<List<AnonymousIdentity>> getStoreAnonymousIdentitySuffixes(PageReq req) {
        // Offset and limit pass through unchecked, so paging arithmetic stays with the caller.
        return ServiceGenerator.createService(AnonymousIdentityService.class).getStoreAnonymousIdentitySuffixes(req.getOffset(), req.getLimit());
    }

    public Observable<Object> postBuySuffix(IdReq req) {
        // Only the id from IdReq is sent, as the identity_suffix_id query parameter.
        return ServiceGenerator.createService(AnonymousIdentityService.class).postBuySuffix(req.getId());
    }

    public Observable<List<AnonymousIdentity>> getMyIdentitySuffixes(PageReq req) {
        return ServiceGenerator.createService(AnonymousIdentityService.class).getMyIdentitySuffixes(req.getOffset(), req.getLimit());
    }

    public Observable<SelectAnonymousIdentity> postUpdateOrAddAnonymousIdentity(String suffixId) {
        // The suffix id is forwarded as is; the response carries the resulting selected identity.
        return ServiceGenerator.createService(AnonymousIdentityService.class).postUpdateOrAddAnonymousIdentity(suffixId);
    }
}
