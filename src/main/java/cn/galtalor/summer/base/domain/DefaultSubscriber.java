package cn.galtalor.summer.base.domain;

public class DefaultSubscriber<T> extends rx.Subscriber<T> { public void onCompleted(){} public void onError(Throwable e){} public void onNext(T t){} }
