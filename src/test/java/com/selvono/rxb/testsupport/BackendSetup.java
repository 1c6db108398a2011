package com.selvono.rxb.testsupport;

import android.app.Application;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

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

    @Before
    public void resetBackend() {
        Backend.reset();
        app = RuntimeEnvironment.getApplication();
    }
}
