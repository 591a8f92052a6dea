/*
 * Base for one asynchronous ad-server call. A subclass only builds the Observable for a request;
 * execute subscribes to it, hands each emitted item to onSuccess and turns any error into a
 * CodeMessageResp for onError, so callers deal with one error type.
 */
package cn.galtalor.summer.summer_ad.net.UseCase;

import cn.galtalor.summer.base.presentation.CodeMessageResp;

import com.google.gson.Gson;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One call to the ad server: the request runs on the io scheduler and the callback is told on the
 * main thread. An HTTP error's {code, message} body is handed on as it is; any other failure
 * becomes code -1.
 */
public abstract class SummerAdBaseUseCase<Q extends SummerAdIBaseReq, P> {

    /**
     * Returns a raw Observable that execute casts to Observable<P>; a wrong item type only shows
     * up as a ClassCastException inside the callback.
     */
    protected abstract Observable buildUseCaseObservable(Q req);

    @SuppressWarnings("unchecked")
    public void execute(Q req, final UseCaseCallback<P> callback) {
        ((Observable<P>) buildUseCaseObservable(req))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<P>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        CodeMessageResp resp = null;
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            try {
                                // Any failure reading or parsing the error body, such as a missing
                                // body or non-JSON text, leaves resp null.
                                resp = new Gson().fromJson(httpException.response().errorBody().string(), CodeMessageResp.class);
                            } catch (Exception ignored) {
                                // no readable body
                            }
                            if (resp == null) {
                                // Falls back to the HTTP status, e.g. a 404 whose body cannot be
                                // parsed reaches the callback as code 404 with the exception's
                                // message.
                                resp = new CodeMessageResp(httpException.code(), httpException.message());
                            }
                        } else {
                            resp = new CodeMessageResp(-1, e.getMessage());
                        }
                        callback.onError(resp);
                    }

                    @Override
                    public void onNext(P p) {
                        callback.onSuccess(p);
                    }
                });
    }

    public interface UseCaseCallback<T> {
        void onSuccess(T t);

        void onError(CodeMessageResp codeMessageResp);
    }
}
