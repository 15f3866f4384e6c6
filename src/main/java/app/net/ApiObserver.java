/*
 * Routes onNext straight to onResult and leaves subscribe and completion empty, so subclasses
 * supply only the two abstract methods.
 */
package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the Retrofit calls on ShopApi. Each reply (a CodeBean, whatever its code) is handed
 * to onResult unchanged; the callers check the code themselves. Network and parse errors reach
 * onError.
 */
public abstract class ApiObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T t);

    @Override
    public abstract void onError(Throwable e);

    /**
     * Nothing runs on completion, so a call that finishes without emitting an item never reaches
     * onResult or onError.
     */
    @Override
    public void onComplete() {
    }
}
