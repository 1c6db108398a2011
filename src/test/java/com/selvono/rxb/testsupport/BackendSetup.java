package com.selvono.rxb.testsupport;

import android.app.Application;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The set-up the job tests share: the backend stand-in runs for the class (started before any app class reads its
 * base URL) and forgets the last test's replies and requests before each test; app is the test's application.
 * A test class's own @Before runs after this one.
 */
public abstract class BackendSetup {
    protected Application app;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Lets this test's screens finish what they started (a list's next page, the replies on their way) while the
     * test's application is still there: what came after the test ended would run in the next one, and a reply
     * posted while Robolectric sets the next test up runs before that test's application exists. Stops when a round
     * brings no new request and nothing for the main looper, or after 3 s.
     */
    @After
    public void quietBackend() throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (boolean busy = true; busy && System.currentTimeMillis() < end; ) {
            int seen = Backend.requests().size();
            Thread.sleep(50);
            busy = seen != Backend.requests().size() || !main.isIdle();
            main.idle();
        }
    }

    @Before
    public void resetBackend() {
        Backend.reset();
        app = RuntimeEnvironment.getApplication();
    }
}
