/*
 * Turns VIP payment requests into VIPService calls. It holds no state, and each method asks
 * ServiceGenerator.createService for the service on every call.
 */
package cn.galtalor.summer.feature.vip.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.vip.model.AliPayInfo;
import cn.galtalor.summer.feature.vip.model.VerifyAliPayResultReq;
import cn.galtalor.summer.feature.vip.model.WechatPayInfo;

import com.google.gson.Gson;

import javax.inject.Inject;

import rx.Observable;

public class VIPRepo {

  @Inject
  public VIPRepo() {
  }

  public Observable<AliPayInfo> getVIPPayInfo(IdReq req) {
    return ServiceGenerator.createService(VIPService.class).getAliPayInfo(req.getId());
  }

  public Observable<Object> verifyAliPayResult(VerifyAliPayResultReq req) {
    // req.result is serialized with Gson and sent as the res query parameter of a PUT to
    // orders/alipay/{id}. A null result is sent as the JSON text null.
    return ServiceGenerator.createService(VIPService.class).verifyAliPayResult(req.id, new Gson().toJson(req.result));
  }

  public Observable<WechatPayInfo> getWechatPayInfo(IdReq req) {
    return ServiceGenerator.createService(VIPService.class).getWechatPayInfo(req.getId());
  }

  public Observable<WechatPayInfo> verifyWechatPayResult(String id) {
    return ServiceGenerator.createService(VIPService.class).verifyWechatPayResult(id);
  }
}
