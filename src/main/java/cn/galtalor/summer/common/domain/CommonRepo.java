/*
 * Wraps each remote call of CommonService in a method that gets the service from ServiceGenerator,
 * unpacks a request object into the service's arguments and returns the resulting RxJava 1
 * Observable without adding operators. The class keeps no fields and no state between calls, so
 * its methods can be called in any order and each call stands alone. Callers get the Observable
 * back and decide when, and on which scheduler, to subscribe. Request wrappers such as IdReq,
 * IdPageReq, StringReq and PageReq are only read for their fields. Some methods pass a whole
 * request object through to the service instead.
 */
package cn.galtalor.summer.common.domain;

import cn.galtalor.summer.base.data.ServiceGenerator;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.base.presentation.model.SimpleSchool;
import cn.galtalor.summer.base.presentation.model.User;
import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.GameVoiceCallInfo;
import cn.galtalor.summer.common.model.RandomComment;
import cn.galtalor.summer.common.model.RegisterDescription;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.common.model.SignInResp;
import cn.galtalor.summer.common.model.VideoTrendsInfo;
import cn.galtalor.summer.common.model.req.CommonDevicesInfoReq;
import cn.galtalor.summer.common.model.req.CommonReportsReq;
import cn.galtalor.summer.common.model.req.GetGameVoiceCallInfoReq;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.common.model.req.IntReq;
import cn.galtalor.summer.common.model.req.InviteCouplingReq;
import cn.galtalor.summer.common.model.req.PageReq;
import cn.galtalor.summer.common.model.req.PutInviteCouplingReq;
import cn.galtalor.summer.common.model.req.StringReq;
import cn.galtalor.summer.common.model.req.VideoTrendsReq;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryInfoReq;
import cn.galtalor.summer.feature.dormitory.model.DormitorySignInfo;
import cn.galtalor.summer.feature.dormitory.model.DormitoryWelcomeInfo;
import cn.galtalor.summer.feature.groupchat.model.GroupOrRoomSimpleInfo;
import cn.galtalor.summer.feature.invitefriends.model.RedeemResult;
import cn.galtalor.summer.feature.invitefriends.model.RedeemSummerCoinsResult;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRecordItem;
import cn.galtalor.summer.feature.invitefriends.model.SummerCoinRedeemConfig;
import cn.galtalor.summer.feature.login.presentation.model.Question;
import cn.galtalor.summer.feature.loverzone.model.LoverZoneInfo;
import cn.galtalor.summer.feature.loverzone.model.UpdateLoverZoneReq;
import cn.galtalor.summer.feature.main.presentation.model.SelfQA;
import cn.galtalor.summer.feature.main.presentation.model.req.ReportReq;
import cn.galtalor.summer.feature.main.presentation.model.res.RemarkNameInfo;
import cn.galtalor.summer.feature.maprecent.model.SendSlipReq;
import cn.galtalor.summer.feature.maprecent.model.SlipPaper;
import cn.galtalor.summer.feature.nearbyactivity.model.AgreeNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.CreateNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.GetNearbyActReq;
import cn.galtalor.summer.feature.nearbyactivity.model.NearbyAct;
import cn.galtalor.summer.feature.nearbyactivity.model.RegisterNearbyActReq;
import cn.galtalor.summer.feature.outlink.OutLinkResp;
import cn.galtalor.summer.feature.photowall.model.AddPhotoWallPicReq;
import cn.galtalor.summer.feature.photowall.model.PhotoWallItem;
import cn.galtalor.summer.feature.photowall.model.VotesHistory;
import cn.galtalor.summer.feature.pretendlovers.model.PlusMatchTimesResp;
import cn.galtalor.summer.feature.qucikexam.model.QuickAnswer;
import cn.galtalor.summer.feature.qucikexam.model.QuickExamHistory;
import cn.galtalor.summer.feature.qucikexam.model.QuickPaper;
import cn.galtalor.summer.feature.radio.model.Music;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCall;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomCallReq;
import cn.galtalor.summer.feature.randomvoicecall.model.RandomMatchRemainTimes;
import cn.galtalor.summer.feature.subscribe.model.GetSubscriptionsReq;
import cn.galtalor.summer.feature.subscribe.model.PostSubscriptionReq;
import cn.galtalor.summer.feature.subscribe.model.PutSubscriptionReq;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionArticle;
import cn.galtalor.summer.feature.subscribe.model.SubscriptionItem;
import cn.galtalor.summer.feature.vip.model.Accessory;
import cn.galtalor.summer.feature.vip.model.ChatBubble;
import cn.galtalor.summer.feature.vip.model.PayInfoReq;
import cn.galtalor.summer.feature.vip.model.VIPInfo;
import cn.galtalor.summer.feature.vip.model.VIPProductInfo;
import cn.galtalor.summer.third.litepal.HarmoniousWord;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Has no fields, and its only collaborator is the static ServiceGenerator, so the instances the
 * Dagger factory creates are interchangeable.
 */
public class CommonRepo {


    /**
     * An empty injectable constructor lets Dagger build the repository with no dependencies, and
     * CommonRepo_Factory calls it directly.
     */
    @Inject
    public CommonRepo() {
    }

    /**
     * Reads id and content through getters, so a null req throws NullPointerException here, before
     * any request exists; the same holds for every method below that reads its request.
     */
    public Observable<Object> postCommentReport(ReportReq req) {
        // A CommonService is requested from ServiceGenerator on each call instead of being kept in
        // a field; every method in this class repeats this step.
        return ServiceGenerator.createService(CommonService.class)
                .postCommentReport(req.getId(), req.getContent())
                ;
    }

    /**
     * Takes no input, and the SignInResp type comes straight from the service method.
     */
    public Observable<SignInResp> signIn() {
        return ServiceGenerator.createService(CommonService.class)
                .signIn()
                ;
    }

    /**
     * Argument order matters: cp_user_id goes first and coupling_id second, both read as public
     * fields.
     */
    public Observable<Object> postInviteCoupling(InviteCouplingReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .postInviteCoupling(req.cp_user_id, req.coupling_id)
                ;
    }


    /**
     * Answers an invite by its log id with the status value the caller set; no check of status
     * happens here.
     */
    public Observable<Object> putInviteCoupling(PutInviteCouplingReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .putInviteCoupling(req.coupling_invite_log_id, req.status)
                ;
    }

    /**
     * StringReq carries two plain strings, and str1 and str2 fill the service's first and second
     * parameters, so the caller must set them in that order.
     */
    public Observable<List<SelfQA>> getSelfQAList(StringReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getSelfQAList(req.str1, req.str2)

                ;
    }

    /**
     * Uses the same str1 then str2 mapping as getSelfQAList above, but returns a single SelfQA.
     */
    public Observable<SelfQA> postSelfQA(StringReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .postSelfQA(req.str1, req.str2)

                ;
    }

    /**
     * Passes the whole CreateNearbyActReq instead of unpacking it, so the fields of that request
     * decide what is sent.
     */
    public Observable<NearbyAct> postNearbyAct(CreateNearbyActReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .postNearbyAct(req)

                ;
    }

    /**
     * Takes no request, and the categories come back as IdName pairs.
     */
    public Observable<List<IdName>> getNearbyActCategories() {
        return ServiceGenerator.createService(CommonService.class)
                .getNearbyActCategories()

                ;
    }

    /**
     * Unpacks five fields in a fixed order: user id, category id, scope, limit and offset. For
     * example, limit 20 with offset 40 asks for items 41 to 60.
     */
    public Observable<List<NearbyAct>> getAllNearbyAct(GetNearbyActReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getAllNearbyAct(req.user_id, req.nearby_activity_category_id, req.scope, req.limit, req.offset)
                ;
    }

    public Observable<SimpleSchool> getRoamSchoolDetails(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getRoamSchoolDetails(req.getId())
                ;
    }

    public Observable<NearbyAct> getNearbyActDetail(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getNearbyActDetail(req.getId())
                ;
    }

    /**
     * Deleting returns a NearbyAct, the same type as getNearbyActDetail above.
     */
    public Observable<NearbyAct> delNearbyAct(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .delNearbyAct(req.getId())
                ;
    }

    public Observable<ShareInfo> getNearbyActShareInfo(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getNearbyActShareInfo(req.getId())
                ;
    }

    /**
     * Sends activity id, description and photo by position, read as public fields.
     */
    public Observable<NearbyAct> registerNearbyAct(RegisterNearbyActReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .registerNearbyAct(req.nearby_activity_id, req.description, req.photo)
                ;
    }

    /**
     * IdPageReq getters supply id, limit and offset in that order. Most paged methods below follow
     * this order, and the ones that differ say so.
     */
    public Observable<List<NearbyAct>> getAllNearbyActMembers(IdPageReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getAllNearbyActMembers(req.getId(), req.getLimit(), req.getOffset())
                ;
    }

    /**
     * Status decides the outcome of the application, and the value goes to the server unchanged.
     */
    public Observable<NearbyAct> agreeNearbyActApply(AgreeNearbyActReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .agreeNearbyActApply(req.nearby_activity_id, req.status)
                ;
    }

    /**
     * Starts a random call match by passing gender and call type by position.
     */
    public Observable<RandomCall> createRandomCall(RandomCallReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .createRandomCall(req.gender, req.call_type)
                ;
    }

    public Observable<RandomCall> exitMatchingRandomCall(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .exitMatchingRandomCall(req.getId())
                ;
    }

    public Observable<List<RandomCall>> getRandomCallHistory(IdPageReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getRandomCallHistory(req.getId(), req.getLimit(), req.getOffset())
                ;
    }

    /**
     * mute and unmute below take the same IdReq and differ only in which service method they call.
     */
    public Observable<Object> mute(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .mute(req.getId())
                ;
    }

    public Observable<Object> unmute(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .unmute(req.getId())
                ;
    }

    /**
     * Passes the GetGameVoiceCallInfoReq whole.
     */
    public Observable<GameVoiceCallInfo> getGameVoiceCallUserIds(GetGameVoiceCallInfoReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getGameVoiceCallUserIds(req)
                ;
    }

    /**
     * Paged as id, limit, offset, the common order.
     */
    public Observable<List<PhotoWallItem>> getPhotoWall(IdPageReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getPhotoWall(req.getId(), req.getLimit(), req.getOffset())
                ;
    }

    /**
     * Sends the picture url with its width and height, read as public fields.
     */
    public Observable<PhotoWallItem> createPhotoWall(AddPhotoWallPicReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .createPhotoWall(req.url, req.width, req.height)
                ;
    }

    public Observable<PhotoWallItem> deletePhotoWall(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .deletePhotoWall(req.getId())
                ;
    }

    /**
     * The caller must fill str1 and str2 in the order the service's commentPhotoWall expects,
     * since they are forwarded by position.
     */
    public Observable<PhotoWallItem> commentPhotoWall(StringReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .commentPhotoWall(req.str1, req.str2)
                ;
    }

    public Observable<PhotoWallItem> votePhotoWall(IdReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .votePhotoWall(req.getId())
                ;
    }

    /**
     * Same id, limit, offset order as getPhotoWall.
     */
    public Observable<List<VotesHistory>> getPhotoWallVotes(IdPageReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getPhotoWallVotes(req.getId(), req.getLimit(), req.getOffset())
                ;
    }


    /**
     * Passes limit first and id second, the reverse of the id-first order in the other paged
     * methods, and sends no offset.
     */
    public Observable<List<QuickPaper>> getQuickPapers(IdPageReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getQuickPapers(req.getLimit(), req.getId())
                ;
    }


    /**
     * Only the limit of the IdPageReq reaches the service.
     */
    public Observable<List<Question>> getQuickQuestion(IdPageReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getQuickQuestion(req.getLimit())
                ;
    }


    /**
     * The order here is id, offset, limit, with offset before limit unlike getPhotoWall, so
     * swapping the getters would swap the paging values.
     */
    public Observable<List<QuickExamHistory>> getQuickExamHistory(IdPageReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .getQuickExamHistory(req.getId(), req.getOffset(), req.getLimit())
                ;
    }

    /**
     * The answer's id is sent as its own argument and also travels inside the full QuickAnswer
     * object.
     */
    public Observable<Object> postQuickQuestion(QuickAnswer answer) {
        return ServiceGenerator.createService(CommonService.class)
                .postQuickQuestion(answer.id, answer)
                ;
    }


    /**
     * The report request is forwarded whole, as is the device info request in the next method.
     */
    public Observable<Object> postCommonReports(CommonReportsReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .postCommonReports(req)
                ;
    }

    public Observable<Object> postCommonDevicesInfo(CommonDevicesInfoReq req) {
        return ServiceGenerator.createService(CommonService.class)
                .postCommonDevicesInfo(req)
                ;
    }


    public Observable<RegisterDescription> getRegisterDescription() {
        return ServiceGenerator.createService(CommonService.class)
                .getRegisterDescription()
                ;
    }


    /**
     * Sends the same url, width and height triple as createPhotoWall, read here from
     * VideoTrendsReq.
     */
    public Observable<VideoTrendsInfo> postVideoTrends(VideoTrendsReq req){
        return ServiceGenerator.createService(CommonService.class)
                .postVideoTrends(req.url,req.width,req.height)
                ;
    }

    /**
     * Adds the sort field, read directly rather than through a getter, as a fourth argument after
     * id, limit and offset.
     */
    public Observable<List<VideoTrendsInfo>> getAllVideoTrends(IdPageReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getAllVideoTrends(req.getId(),req.getLimit(),req.getOffset(),req.sort)
                ;
    }

    public Observable<VideoTrendsInfo> delVideoTrends(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .delVideoTrends(req.getId())
                ;
    }

    /**
     * Voting returns the updated VideoTrendsInfo for the given id.
     */
    public Observable<VideoTrendsInfo> postVideoTrendsVote(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .postVideoTrendsVote(req.getId())
                ;
    }

    /**
     * Music is paged by id, limit and offset in the common order.
     */
    public Observable<List<Music>> getAllVideoMusic(IdPageReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getAllVideoMusic(req.getId(),req.getLimit(),req.getOffset())
                ;
    }

    /*纸条*/
    public Observable<List<SlipPaper>> getAllSlipPapers(SendSlipReq req){
        // Only lat and lng of SendSlipReq are sent, while postSlipPaper below passes the same
        // request type whole.
        return ServiceGenerator.createService(CommonService.class)
                .getAllSlipPapers(req.lat,req.lng)
                ;
    }

    public Observable<SlipPaper> postSlipPaper(SendSlipReq req){
        return ServiceGenerator.createService(CommonService.class)
                .postSlipPaper(req)
                ;
    }

    /**
     * Fetches one slip by id.
     */
    public Observable<SlipPaper> getSlipPaper(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getSlipPaper(req.getId())
                ;
    }

    /**
     * str1 and str2 are forwarded by position to the reply call.
     */
    public Observable<SlipPaper> postSlipPaperReply(StringReq req){
        return ServiceGenerator.createService(CommonService.class)
                .postSlipPaperReply(req.str1,req.str2)
                ;
    }

    /*订阅号*/
    public Observable<List<SubscriptionItem>> getSubscriptionFollowings(PageReq req){
        // PageReq carries no id, so only limit and offset are sent.
        return ServiceGenerator.createService(CommonService.class)
                .getSubscriptionFollowings(req.getLimit(),req.getOffset())
                ;
    }

    public Observable<SubscriptionArticle> getLastSubscriptionFollowing(DefaultReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getLastSubscriptionFollowing()
                ;
    }

    /**
     * The order is limit, offset, user id, search key, with the paging values first, unlike the
     * IdPageReq methods.
     */
    public Observable<List<SubscriptionItem>> getSubscriptions(GetSubscriptionsReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getSubscriptions(req.limit,req.offset,req.user_id,req.search_key)
                ;
    }


    /**
     * Creating a subscription forwards the whole PostSubscriptionReq.
     */
    public Observable<SubscriptionItem> postSubscription(PostSubscriptionReq req){
        return ServiceGenerator.createService(CommonService.class)
                .postSubscription(req)
                ;
    }
    /**
     * The id and the data payload go to the service as separate arguments.
     */
    public Observable<SubscriptionItem> putSubscription(PutSubscriptionReq req){
        return ServiceGenerator.createService(CommonService.class)
                .putSubscription(req.id,req.data)
                ;
    }
    public Observable<SubscriptionItem> getSubscription(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getSubscription(req.getId())
                ;
    }
    /**
     * Follow and unfollow, in the next method, mirror each other on the same IdReq shape.
     */
    public Observable<SubscriptionItem> postSubscriptionFollowing(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .postSubscriptionFollowing(req.getId())
                ;
    }
    public Observable<SubscriptionItem> deleteSubscriptionFollowing(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .deleteSubscriptionFollowing(req.getId())
                ;
    }
    /**
     * Articles and followers, in the next method, both page by id, limit and offset.
     */
    public Observable<List<SubscriptionArticle>> getSubscriptionArticles(IdPageReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getSubscriptionArticles(req.getId(),req.getLimit(),req.getOffset())
                ;
    }
    public Observable<List<User>> getSubscriptionFollowers(IdPageReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getSubscriptionFollowers(req.getId(),req.getLimit(),req.getOffset())
                ;
    }

    /*解析外链*/
    public Observable<OutLinkResp> parseOutLink(StringReq req){
        // Sends only str1 from the StringReq.
        return ServiceGenerator.createService(CommonService.class)
                .parseOutLink(req.str1)
                ;
    }

    public Observable<RandomComment>getQuestionScoreRandomComment(DefaultReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getQuestionScoreRandomComment()
                ;
    }

    /*宿舍相关*/
    public Observable<DormitoryWelcomeInfo> getDormitoryWelcomeInfo(){
        // Takes no arguments; the welcome info comes back as DormitoryWelcomeInfo.
        return ServiceGenerator.createService(CommonService.class)
                .getDormitoryWelcomeInfo()
                ;
    }

    /**
     * Check-in also takes no arguments and returns the DormitoryInfo.
     */
    public Observable<DormitoryInfo> dormitoryCheckIn(){
        return ServiceGenerator.createService(CommonService.class)
                .dormitoryCheckIn()
                ;
    }

    /**
     * Creating sends str1 and str2 by position, while joinDormitory below sends only str1.
     */
    public Observable<DormitoryInfo> createDormitory(StringReq req){
        return ServiceGenerator.createService(CommonService.class)
                .createDormitory(req.str1,req.str2)
                ;
    }

    /**
     * Same two-string shape as createDormitory, returning DormitoryInfo.
     */
    public Observable<DormitoryInfo> sendDormitoryBroadcast(StringReq req){
        return ServiceGenerator.createService(CommonService.class)
                .sendDormitoryBroadcast(req.str1,req.str2)
                ;
    }
    public Observable<DormitoryInfo> joinDormitory(StringReq req){
        return ServiceGenerator.createService(CommonService.class)
                .joinDormitory(req.str1)
                ;
    }
    /**
     * The id goes as its own argument and also inside the whole DormitoryInfoReq.
     */
    public Observable<DormitoryInfo> updateDormitory(DormitoryInfoReq req){
        return ServiceGenerator.createService(CommonService.class)
                .updateDormitory(req.id,req)
                ;
    }

    /**
     * Looks up the current sign-in info by the given id.
     */
    public Observable<DormitorySignInfo> getTodayDormitorySigninInfo(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getTodayDormitorySigninInfo(req.getId())
                ;
    }

    /**
     * Passes id, offset, limit, with offset before limit as in getQuickExamHistory.
     */
    public Observable<List<DormitorySignInfo>> getAllDormitorySigninInfo(IdPageReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getAllDormitorySigninInfo(req.getId(),req.getOffset(),req.getLimit())
                ;
    }
    /**
     * The service method is named postRemarkInfo, and RemarkNameInfo is passed whole.
     */
    public Observable<Object> postRemarkName(RemarkNameInfo info){
        return ServiceGenerator.createService(CommonService.class)
                .postRemarkInfo(info)
                ;
    }

    /**
     * Same create and join pattern as the dormitory methods: create sends str1 and str2, and join
     * sends only str1.
     */
    public Observable<LoverZoneInfo> createLoverZone(StringReq req){
        return ServiceGenerator.createService(CommonService.class)
                .createLoverZone(req.str1,req.str2)
                ;
    }
    public Observable<LoverZoneInfo> joinLoverZone(StringReq req){
        return ServiceGenerator.createService(CommonService.class)
                .joinLoverZone(req.str1)
                ;
    }

    public Observable<LoverZoneInfo> getLoverZone(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getLoverZone(req.getId())
                ;
    }

    /**
     * Offset comes before limit here as well.
     */
    public Observable<List<CommonTopic>> getLoverZoneActivities(IdPageReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getLoverZoneActivities(req.getId(),req.getOffset(),req.getLimit())
                ;
    }
    /**
     * Calls the two-argument getLoverZone overload of CommonService with the id and the full
     * request, so renaming or reordering that overload changes what this method reaches.
     */
    public Observable<LoverZoneInfo> updateLoverZone(UpdateLoverZoneReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getLoverZone(req.id,req)
                ;
    }
    /**
     * Sends only the id and returns an untyped Object.
     */
    public Observable<Object> postQuestionDocDownloadLog(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .postQuestionDocDownloadLog(req.getId())
                ;
    }
    /**
     * Only fetches the HarmoniousWord list and stores nothing locally.
     */
    public Observable<List<HarmoniousWord>> getHarmoniousWords(DefaultReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getHarmoniousWords()
                ;
    }

    /**
     * IntReq's id field is read directly rather than through a getter.
     */
    public Observable<RandomMatchRemainTimes> getRandomMatchRemainTimes(IntReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getRandomMatchRemainTimes(req.id)
                ;
    }
    public Observable<RandomMatchRemainTimes> postRandomMatchFemaleReward(IdReq req){
        return ServiceGenerator.createService(CommonService.class)
                .postRandomMatchFemaleReward()
                ;
    }

    /**
     * Platform and product type, passed in that order, select which VIP products are listed.
     */
    public Observable<List<VIPProductInfo>> getVIPProducts(PayInfoReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getVIPProducts(req.platform,req.product_type)
                ;
    }
    public Observable<VIPInfo> getVIPInfo(DefaultReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getVIPInfo()
                ;
    }

    /**
     * Accessories and chat bubbles, in the next method, are fetched with no arguments.
     */
    public Observable<List<Accessory>> getAccessories(){
        return ServiceGenerator.createService(CommonService.class).getAccessories();
    }

    public Observable<List<ChatBubble>> getChatBubbles(){
        return ServiceGenerator.createService(CommonService.class).getChatBubbles();
    }

    /**
     * Paged by limit and offset from PageReq.
     */
    public Observable<List<SummerCoinRecordItem>> getSummerCoinsRecord(PageReq req){
        return ServiceGenerator.createService(CommonService.class)
                .getSummerCoinsRecord(req.getLimit(),req.getOffset());
    }

    /**
     * Takes the code as a plain String instead of a request wrapper, as several later methods do
     * with their inputs.
     */
    public Observable<RedeemResult> redeemVIP(String code){
        return ServiceGenerator.createService(CommonService.class)
                .redeemVIP(code);
    }

    /**
     * roomId goes first and userId second.
     */
    public Observable<GroupOrRoomSimpleInfo> extendChatTime(String roomId, String userId) {
        return ServiceGenerator.createService(CommonService.class).extendChatTime(roomId,userId);
    }

    /**
     * Forwards four positional values: id, vote count, vote id and the isMatchVotes flag.
     */
    public Observable<Object> votePay(String id, int vote_num, String vote_id,boolean isMatchVotes){
        return ServiceGenerator.createService(CommonService.class)
                .votePay(id,vote_num,vote_id,isMatchVotes);
    }

    /**
     * Passes the type string unchanged.
     */
    public Observable<PlusMatchTimesResp> plusMatchTimes(String type){
        return ServiceGenerator.createService(CommonService.class)
                .plusMatchTimes(type);
    }

    /**
     * The plain config and redeem pair, here and in the next method, takes no arguments.
     */
    public Observable<SummerCoinRedeemConfig> getRedeemSummerCoinConfig(){
        return ServiceGenerator.createService(CommonService.class)
                .getRedeemSummerCoinConfig();
    }

    public Observable<RedeemSummerCoinsResult> redeemSummerCoins(){
        return ServiceGenerator.createService(CommonService.class)
                .redeemSummerCoins();
    }

    /**
     * The points-based pair, here and in the next method, mirrors the plain pair with its own
     * service calls.
     */
    public Observable<SummerCoinRedeemConfig> getPointsRedeemSummerCoinConfig(){
        return ServiceGenerator.createService(CommonService.class)
                .getPointsRedeemSummerCoinConfig();
    }

    public Observable<RedeemSummerCoinsResult> pointsRedeemSummerCoins(){
        return ServiceGenerator.createService(CommonService.class)
                .pointsRedeemSummerCoins();
    }
}
