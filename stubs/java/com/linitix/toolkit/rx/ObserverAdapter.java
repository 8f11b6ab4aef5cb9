// Replaces com.linitix.toolkit.rx.ObserverAdapter (the maker's toolkit, not served): an rx.Observer that ignores everything.
package com.linitix.toolkit.rx;

import rx.Observer;

public class ObserverAdapter<T> implements Observer<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
