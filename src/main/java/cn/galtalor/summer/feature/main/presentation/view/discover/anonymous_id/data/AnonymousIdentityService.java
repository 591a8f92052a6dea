/*
 * Declares the Retrofit endpoints behind the anonymous identity screens: reading the currently
 * selected identity, paging the suffix store and the user's own suffixes, buying a suffix and
 * setting the active one.
 */
package cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.data;

import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.AnonymousIdentity;
import cn.galtalor.summer.feature.main.presentation.view.discover.anonymous_id.model.SelectAnonymousIdentity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The paged lists take offset and limit as query parameters. Both POST calls send the suffix id as
 * a query parameter rather than in a request body.
 */
public interface AnonymousIdentityService {

    //已经选择的我的匿名身份
    @GET("user/anonymous_identities")
    Observable<SelectAnonymousIdentity> getSelectAnonymousIdentity();

    //获得 store 列表
    @GET("identity_suffixes")
    Observable<List<AnonymousIdentity>> getStoreAnonymousIdentitySuffixes(@Query("offset") int offset, @Query("limit") int limit);

    //购买后缀
    @POST("summer_coins/redeem_identity_suffixes")
    Observable<Object> postBuySuffix(@Query("identity_suffix_id") String suffixId);

    //我的后缀列表
    @GET("user/identity_suffixes")
    Observable<List<AnonymousIdentity>> getMyIdentitySuffixes(@Query("offset") int offset, @Query("limit") int limit);

    //修改或者添加自己使用中的匿名身份。
    @POST("user/anonymous_identities")
    Observable<SelectAnonymousIdentity> postUpdateOrAddAnonymousIdentity(@Query("identity_suffix_id") String suffixId);
}
