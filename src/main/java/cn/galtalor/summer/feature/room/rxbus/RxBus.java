package cn.galtalor.summer.feature.room.rxbus;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An in-process event bus. Subscribers get the events of their type on the main thread, in the
 * order they were posted.
 */
public class RxBus {

    private static final RxBus sDefault = new RxBus();

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static final Scheduler sMainThread = Schedulers.from(sMainHandler::post);

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return sDefault;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Disposable register(Class<T> eventType, Consumer<T> onNext) {
        return mBus.ofType(eventType).observeOn(sMainThread).subscribe(onNext);
    }

    /**
     * Ends the given subscriptions; null (nothing registered) is allowed.
     */
    public void unregister(CompositeDisposable disposables) {
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
