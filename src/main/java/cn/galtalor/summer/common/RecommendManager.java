/*
 * Static entry points that fetch one recommendation card for a feed scope. Each one works out a
 * page number from the current list length and runs GetCommonRecommendUseCase with the scope and
 * that page. The listener is called only for a non-null result with a positive type. onError does
 * nothing, so the listener hears nothing when the request fails.
 */
package cn.galtalor.summer.common;

import cn.galtalor.summer.base.domain.UseCase;
import cn.galtalor.summer.base.presentation.CodeMessageResp;
import cn.galtalor.summer.common.domain.GetCommonRecommendUseCase;
import cn.galtalor.summer.common.model.CommonRecommend;
import cn.galtalor.summer.common.model.req.IdPageReq;
import cn.galtalor.summer.feature.login.data.UserRepo;

public class RecommendManager {
    /**
     * These scope strings are sent unchanged in the request.
     */
    public static final String SCOPE_WALL = "question";
    public static final String SCOPE_NEARBY = "nearby";
    public static final String SCOPE_SECRET = "secret";
    public static final String SCOPE_ACTIVITY = "activity";
	public static void fetchNearby(int limit, int countOfCurrentList, OnFetchedListener listener) {
		int page = getPage(limit, countOfCurrentList);
		fetchRecommendData(SCOPE_NEARBY, page, listener);
	}

	public static void fetchWall(int limit, int countOfCurrentList, OnFetchedListener listener) {
		int page = getPage(limit, countOfCurrentList);
		fetchRecommendData(SCOPE_WALL, page, listener);
	}

    public static void fetchSecret(int limit, int countOfCurrentList, OnFetchedListener listener) {
        int page = getPage(limit, countOfCurrentList);
        fetchRecommendData(SCOPE_SECRET, page, listener);
    }

    public static void fetchActivity(int limit, int countOfCurrentList, OnFetchedListener listener) {
        int page = getPage(limit, countOfCurrentList);
        fetchRecommendData(SCOPE_ACTIVITY, page, listener);
    }

	/**
	 * Ceiling division: with limit 20, a count of 40 gives page 2, 41 gives 3 and 0 gives 0. A
	 * limit of 0 throws ArithmeticException.
	 */
	private static int getPage(int limit, int countOfCurrentList) {
		int page = countOfCurrentList / limit;
		if (countOfCurrentList % limit > 0) {
			page++;
		}
		return page;
	}

	private static void fetchRecommendData(String scope, int page, final OnFetchedListener listener) {
		// Builds a new use case and repository for each call.
		GetCommonRecommendUseCase getCommonRecommendUseCase = new GetCommonRecommendUseCase(new UserRepo());
		getCommonRecommendUseCase.execute(new IdPageReq(scope, page), new UseCase.UseCaseCallback<CommonRecommend>() {
			@Override
			public void onSuccess(CommonRecommend data) {
                // A type of 0 or below is treated as no card to show.
                if (listener != null && data != null && data.type > 0) {
                    listener.onFetched(data);
                }
			}

			@Override
			public void onError(CodeMessageResp response) {

			}
		});

	}

	public interface OnFetchedListener {
		void onFetched(CommonRecommend commonRecommend);
	}
}
