/*
 * Pairs a View and a Presenter typed against each other. updateHobby takes a tag and its list of
 * String values, while onHobbyUpdated receives a whole User rather than that list.
 */
package cn.galtalor.summer.feature.main.presentation.contract;

import cn.galtalor.summer.base.presentation.BaseLoadView;
import cn.galtalor.summer.base.presentation.BasePresenter2;
import cn.galtalor.summer.base.presentation.model.User;

import java.util.List;

public interface DetailHobbyContract {
    interface View extends BaseLoadView<Presenter> {
        void menuSubmit();

        void onHobbyUpdated(User user);
    }
    interface Presenter extends BasePresenter2<View> {
        void updateHobby(String tag, List<String> hobbyValues);
    }

}
