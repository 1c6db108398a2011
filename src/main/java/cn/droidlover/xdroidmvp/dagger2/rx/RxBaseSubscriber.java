/*
 * Abstract RxJava Observer base that leaves every callback to its subclasses.
 */
package cn.droidlover.xdroidmvp.dagger2.rx;

import io.reactivex.Observer;

public abstract class RxBaseSubscriber<E> implements Observer<E> {
}
