/*
 * Tests following another user and managing the schools a user adds by name. The @Before sign-in
 * gives each test a fresh current user, so the school list starts empty. The follow test signs in
 * twice more to get two distinct users.
 */
package cn.galtalor.summer.feature.main.domain;

import cn.galtalor.summer.base.presentation.model.IdName;
import cn.galtalor.summer.base.presentation.model.DefaultReq;
import cn.galtalor.summer.common.model.req.IdReq;
import cn.galtalor.summer.feature.main.MainRest;
import cn.galtalor.summer.feature.main.data.FollowRepo;
import cn.galtalor.summer.feature.main.data.FollowSchoolsRepo;
import cn.galtalor.summer.feature.main.presentation.model.req.FollowReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static cn.galtalor.summer.feature.main.MainRest.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Following a user, and the schools a user adds by name to follow. */
@RunWith(RobolectricTestRunner.class)
public class FollowsTest {

    @Before
    public void signIn() {
        MainRest.signIn();
    }

    @Test
    public void unfollowUndoesFollowOnce() {
        // Each sign-in makes a new user with its own phone number; only the first one's id is
        // kept.
        String other = MainRest.signIn().getId();
        // The second user becomes the current user and follows the first.
        MainRest.signIn();
        run(new FollowUseCase(new FollowRepo()), new FollowReq(other)).ok();
        run(new UnfollowUseCase(new FollowRepo()), new FollowReq(other)).ok();
        // A second unfollow finds nothing to undo, so the server answers 404.
        assertEquals(404, run(new UnfollowUseCase(new FollowRepo()), new FollowReq(other)).error.getCode());
    }

    @Test
    public void addedSchoolIsKeptByNameUntilDeleted() {
        FollowSchoolsRepo repo = new FollowSchoolsRepo();
        // IdReq carries the school's name here, not an id.
        IdName added = run(new AddFollowSchoolUseCase(repo), new IdReq("夏天大学")).ok();
        assertEquals("夏天大学", added.getName());
        List<IdName> schools = run(new GetAddedFollowSchoolsUseCase(repo), new DefaultReq()).ok();
        // The list holds only the school just added, since this user is new.
        assertEquals(added.getId(), schools.get(0).getId());

        run(new DeleteFollowSchoolUseCase(repo), new IdReq(added.getId())).ok();
        assertTrue(run(new GetAddedFollowSchoolsUseCase(repo), new DefaultReq()).ok().isEmpty());
    }
}
