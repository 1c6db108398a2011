/*
 * Every call goes to EventBus.getDefault() through one shared IBus, whose methods skip duplicate
 * registrations, unknown unregistrations and null events instead of passing them on.
 */
package cn.droidlover.xdroidmvp.event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's event bus, over greenrobot's EventBus: receivers are its @Subscribe methods.
 */
public final class BusProvider {

    private static final IBus BUS = new IBus() {
        @Override
        public void register(Object subscriber) {
            EventBus bus = EventBus.getDefault();
            // EventBus rejects a second registration of the same object, so a repeat call returns
            // here.
            if (bus.isRegistered(subscriber)) {
                return;
            }
            try {
                bus.register(subscriber);
            } catch (EventBusException noSubscriberMethods) {
                // An object without @Subscribe methods has nothing to receive.
            }
        }

        @Override
        public void unregister(Object subscriber) {
            EventBus bus = EventBus.getDefault();
            // Unregistering an object that was never registered does nothing.
            if (bus.isRegistered(subscriber)) {
                bus.unregister(subscriber);
            }
        }

        @Override
        public void post(Object event) {
            if (event != null) {
                EventBus.getDefault().post(event);
            }
        }

        @Override
        public void postSticky(Object event) {
            if (event != null) {
                // The event is also kept per class and delivered to subscribers that register
                // later.
                EventBus.getDefault().postSticky(event);
            }
        }
    };

    private BusProvider() {
    }

    public static IBus getBus() {
        return BUS;
    }
}
