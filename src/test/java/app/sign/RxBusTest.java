/*
 * Tests RxBus, which keeps a list of emitters per key for live events and holds sticky events per
 * key until a subscriber arrives. observe caches one stream per key, post delivers to the emitters
 * registered at that moment, and the static emit helpers guard against null values and disposed
 * emitters.
 */
package app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subscribers.TestSubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxBusTest {

    @Test
    public void postReachesLiveSubscribersNewestFirst() {
        RxBus bus = new RxBus();
        // observe hands back the same cached stream for a key, yet each subscription registers its
        // own emitter.
        assertSame(bus.observe("n"), bus.observe("n"));
        List<String> got = new ArrayList<>();
        Disposable first = bus.<String>observe("n").subscribe(v -> got.add("first " + v));
        bus.<String>observe("n").subscribe(v -> got.add("second " + v));
        bus.post("n", "x");
        first.dispose();
        bus.post("n", "y");
        // The later subscriber receives first. Disposing removes the first subscriber's emitter,
        // which leaves one.
        assertEquals(List.of("second x", "first x", "second y"), got);
        assertEquals(1, bus.emitters.get("n").size());
    }

    @Test
    public void postsOnOneThreadWhileAnotherSubscribesAndCancelsLoseNothing() throws Exception {
        RxBus bus = new RxBus();
        AtomicInteger got = new AtomicInteger();
        bus.observe("n").subscribe(v -> got.incrementAndGet());
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // One thread subscribes and disposes 20000 times while this thread posts 20000 values. The
        // long-lived subscriber must see every value and no post may throw, so the emitter list
        // has to tolerate changes while it is being walked.
        Thread churn = new Thread(() -> {
            for (int i = 0; i < 20000; i++) {
                bus.observe("n").subscribe().dispose();
            }
        });
        churn.start();
        for (int i = 0; i < 20000; i++) {
            try {
                bus.post("n", i);
            } catch (RuntimeException e) {
                failure.compareAndSet(null, e);
            }
        }
        churn.join();
        assertEquals(null, failure.get());
        assertEquals(20000, got.get());
    }

    @Test
    public void stickyDataWaitsForASubscriberAndComesInOrder() {
        RxBus bus = new RxBus();
        // Sticky values pushed before anyone listens are held under the key and replayed in push
        // order on subscribe, after which the key leaves stickyEvents. A later push reaches the
        // live subscriber directly.
        bus.pushSticky("s", "a");
        bus.pushSticky("s", "b");
        TestSubscriber<Object> sticky = bus.observeSticky("s").test();
        sticky.awaitCount(2).assertValues("a", "b");
        assertFalse(bus.stickyEvents.containsKey("s"));
        bus.pushSticky("s", "c");
        sticky.assertValues("a", "b", "c");

        // A post keyed by a class before anyone observes it still reaches the first observer of
        // that class, followed by later posts.
        bus.post(String.class, "early");
        TestSubscriber<Object> byClass = bus.observe(String.class).test();
        byClass.awaitCount(1).assertValues("early");
        bus.post(String.class, "late");
        byClass.assertValues("early", "late");
    }

    @Test
    public void emittersTurnNullIntoAnErrorAndSkipDisposedOnes() {
        // emitSingle and emitNext turn a null value into a NullPointerException error, and
        // emitNext leaves the stream open after a value.
        Maybe.<String>create(e -> RxBus.emitSingle(e, null)).test().assertError(NullPointerException.class);
        Maybe.<String>create(e -> RxBus.emitSingle(e, "v")).test().assertValue("v");
        Observable.<String>create(e -> RxBus.emitNext(e, null)).test().assertError(NullPointerException.class);
        Observable.<String>create(e -> RxBus.emitNext(e, "v")).test().assertValue("v").assertNotComplete();

        AtomicReference<MaybeEmitter<String>> emitter = new AtomicReference<>();
        TestObserver<String> observer = Maybe.<String>create(emitter::set).test();
        // Once the observer is disposed, an error or null sent through its emitter is dropped
        // rather than passed to RxJavaPlugins' global handler, and a null emitter is ignored.
        // reset restores the default handler for other tests.
        observer.dispose();
        List<Throwable> undelivered = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        try {
            RxBus.emitError(emitter.get(), new IOException());
            RxBus.emitSingle(emitter.get(), null);
            RxBus.emitError(null, new IOException());
        } finally {
            RxJavaPlugins.reset();
        }
        assertTrue(undelivered.isEmpty());
        observer.assertEmpty();
    }
}
