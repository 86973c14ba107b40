/*
 * Base for the Robolectric tests. Before each test it starts an ApiStubServer, points the URL
 * property at it and makes RxJava io work run on the calling thread. The static helpers then start
 * the index activity, click views, run the main looper and end the activity. stopServer undoes the
 * setup in reverse order. The URL property can be switched to a failing path and back at any point
 * in a test.
 */
package com.torranor.shoppingguide;

import android.os.Looper;
import android.view.View;

import com.torranor.shoppingguide.network.ApiClient;
import com.torranor.shoppingguide.page.index.aindex.IndexActivity;
import com.torranor.shoppingguide.stub.ApiStubServer;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server for each test and points the app at it; requests run at once and their
 * answers reach the main thread when it idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected ApiStubServer server;
    /**
     * Static so that the static helpers share it with stopServer, which ends whatever activity a
     * test left running.
     */
    protected static ActivityController<IndexActivity> app;

    @Before
    public void startServer() throws Exception {
        server = ApiStubServer.start();
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
        // With trampoline, io work runs at once on the thread that subscribes, so a request
        // finishes inside the click or start that issued it. Results posted to the main thread
        // still wait for idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        // The activity is ended first, while the server and scheduler hooks are still in place.
        if (app != null) {
            leaveApp();
        }
        server.stop();
        RxJavaPlugins.reset();
        System.clearProperty(ApiClient.URL_PROPERTY);
    }

    /** Requests fail (the server answers 404) until requestsWork(). */
    protected void requestsFail() {
        // Appending a path segment sends every request to a path the server does not know.
        // requestsWork restores the bare URL.
        System.setProperty(ApiClient.URL_PROPERTY, server.url() + "missing/");
    }

    protected void requestsWork() {
        System.setProperty(ApiClient.URL_PROPERTY, server.url());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets work of other threads (picture loading) reach the main thread; the clock runs with it, as
     * Picasso delivers its pictures after a delay.
     */
    protected static void waitFor(long millis) throws InterruptedException {
        // For example, waitFor(1500) runs about 75 rounds, each sleeping 20 ms of real time and
        // then moving the main looper's clock 20 ms ahead.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** The view of the tab shown now: several tabs hold views of the same ids. */
    protected static View tab(IndexActivity activity) {
        return activity.getCurrentTab().getView();
    }

    protected static IndexActivity startApp() {
        // setup() takes the activity through create, start, resume and visible. idle() then
        // delivers the answers to the requests it started.
        app = Robolectric.buildActivity(IndexActivity.class).setup();
        idle();
        return app.get();
    }

    /** The user leaves the app: the start screen is destroyed. */
    protected static void leaveApp() {
        app.pause().stop().destroy();
        // Cleared so that stopServer does not end the same activity a second time.
        app = null;
        idle();
    }
}
