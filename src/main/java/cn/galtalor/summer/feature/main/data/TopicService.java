/*
 * Retrofit endpoints for topics: paging the topic list, reading one topic and its share info, and
 * paging or posting its replies, which are parsed as CommonTopic.
 */
package cn.galtalor.summer.feature.main.data;

import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.common.model.ShareInfo;
import cn.galtalor.summer.feature.main.presentation.model.Topic;
import cn.galtalor.summer.feature.main.presentation.model.req.PostTopicRepliesReq;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TopicService {
    @GET("topics")
    Observable<List<Topic>> getTopics(@Query("offset") int offset, @Query("limit") int limit);

    @GET("topics/{id}")
    Observable<Topic> getTopicById(@Path("id") String id);

    @GET("topics/{topic_id}/share")
    Observable<ShareInfo> getTopicShareInfo(@Path("topic_id") String id);

    /**
     * Paged by offset and limit like the topic list; a null sort is left out of the query.
     */
    @GET("topics/{topic_id}/replies")
    Observable<List<CommonTopic>> getReplies(@Path("topic_id") String id, @Query("offset") int offset, @Query("limit") int limit, @Query("sort") String sort);

    /**
     * PostTopicRepliesReq is serialized as the body, and the created reply comes back as a
     * CommonTopic.
     */
    @POST("topics/{topic_id}/replies")
    Observable<CommonTopic> postReplies(@Path("topic_id") String id, @Body PostTopicRepliesReq req);
}
