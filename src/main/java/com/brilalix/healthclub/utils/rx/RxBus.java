package com.brilalix.healthclub.utils.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Event bus: every object sent is passed to the subscribers attached at that moment.
 * The app uses one instance, App.getRxBusSingleton().
 */
public class RxBus {

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public void send(Object event) {
        bus.onNext(event);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    public Observable<Object> asObservable() {
        return bus;
    }
}
