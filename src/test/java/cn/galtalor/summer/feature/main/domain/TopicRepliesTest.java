/*
 * A reply is posted to a topic, listed, given a comment, and the comment is listed and then
 * deleted. The topic id is made unique per run, so its reply list starts empty. Later steps key on
 * the ids the server returns: the reply's id is used for both the comment and the comment list.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.common.model.CommonTopic;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.RepliesRepo;
import cn.galtalor.summer.feature.main.data.TopicRepo;
import cn.galtalor.summer.feature.main.presentation.model.Comment;
import cn.galtalor.summer.feature.main.presentation.model.req.CommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.DelCommentReq;
import cn.galtalor.summer.feature.main.presentation.model.req.GetCommonCommentsReq;
import cn.galtalor.summer.feature.main.presentation.model.req.PostTopicRepliesReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static cn.galtalor.summer.feature.main.MainRest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A topic gets a reply, the reply gets a comment, and the comment is deleted. */
@RunWith(RobolectricTestRunner.class)
public class TopicRepliesTest {

    @Before
    public void signIn() {
        MainRest.signIn();
    }

    @Test
    public void replyAndItsCommentsFollowTheTopic() {
        // nanoTime keeps this topic apart from those of earlier runs, so exactly one reply is
        // expected.
        String topicId = "topic-" + System.nanoTime();
        CommonTopic reply = run(new PostTopicRepliesUseCase(new TopicRepo()), new PostTopicRepliesReq(topicId, "me too", null)).ok();
        List<CommonTopic> replies = run(new GetTopicRepliesUseCase(new TopicRepo()), new GetCommonCommentsReq(topicId, 0, 20)).ok();
        assertEquals(1, replies.size());
        assertEquals("me too", replies.get(0).getContent());

        CommentReq comment = new CommentReq("agreed", null);
        // The comment is attached to the reply, not the topic, through the reply's id.
        comment.setActivity_id(reply.getId());
        Comment posted = run(new PostRepliesCommentsUseCase(new RepliesRepo()), comment).ok();
        assertEquals("agreed", posted.getContent());
        // Reused for both listings, so the second listing checks the same reply after the delete.
        GetCommonCommentsReq comments = new GetCommonCommentsReq(reply.getId(), 0, 20);
        assertEquals(posted.getId(), run(new GetTopicRepliesCommentsUseCase(new RepliesRepo()), comments).ok().get(0).getId());

        // Deleting needs both the reply's id and the comment's id.
        run(new DelTopicReplyCommentUseCase(new RepliesRepo()), new DelCommentReq(reply.getId(), posted.getId())).ok();
        assertTrue(run(new GetTopicRepliesCommentsUseCase(new RepliesRepo()), comments).ok().isEmpty());
    }
}
