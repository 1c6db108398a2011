package cn.droidlover.xdroidmvp.event;

/**
 * An event bus: objects register to receive the events posted to it; a sticky event is also kept
 * for those that register later.
 */
public interface IBus {

    /** Registers the receiving methods of subscriber, if it has any. */
    void register(Object subscriber);

    void unregister(Object subscriber);

    void post(Object event);

    void postSticky(Object event);

    /** An event that carries a tag by which receivers tell it apart. */
    abstract class AbsEvent {
        public abstract int getTag();
    }
}
