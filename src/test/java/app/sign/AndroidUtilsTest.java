/*
 * Covers small Android helpers. ThreadUtils runs UI work inline on the main thread, posts it when
 * called from other threads, runs background work on named pool threads and stops posting after
 * shutdown. ProxyUtils wraps an object in a dynamic proxy. DimensionUtils and ResourceUtils
 * convert units and read strings, and AppInfo reads the package version. setUp hands the
 * application to AppContextHolder before each test.
 */
package app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;

import app.core.AppContextHolder;
import app.core.R;
import app.proxy.ProxyUtils;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

    public interface Greeter {
        String greet(String name) throws IOException;
    }

    @Before
    public void setUp() {
        // ResourceUtils is called here without a context, so the application is stored first.
        AppContextHolder.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void uiRunnablesRunInlineOnMainAndQueueFromOtherThreads() throws Exception {
        List<String> ran = new ArrayList<>();
        ThreadUtils.runOnUiThread(() -> ran.add("inline"));
        Thread other = new Thread(() -> ThreadUtils.runOnUiThread(() -> ran.add("queued")));
        other.start();
        other.join();
        // The call from the other thread only queued its runnable, so just the inline one has run
        // until the main looper is idled.
        assertEquals(1, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("queued", ran.get(1));

        AtomicReference<String> name = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.execute(() -> {
            name.set(Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Pool thread names start with THREAD_NAME and a hyphen. The second thread from a fresh
        // factory is "p-1", so numbering starts at 0 and rises by one per thread.
        assertTrue(name.get().startsWith(ThreadUtils.THREAD_NAME + "-"));
        NamedThreadFactory factory = new NamedThreadFactory("p");
        factory.newThread(() -> { });
        assertEquals("p-1", factory.newThread(() -> { }).getName());

        // After shutdown, postDelayed no longer reaches the main looper, so ran keeps its two
        // entries. mainHandler is static and is replaced afterwards so later tests can still post.
        ThreadUtils.shutdown();
        ThreadUtils.postDelayed(() -> ran.add("after shutdown"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ran.size());
        ThreadUtils.mainHandler = new Handler(Looper.getMainLooper());
    }

    @Test
    public void proxyDelegatesAndUnwrapsTheDelegatesException() throws Exception {
        Greeter real = name -> {
            if (name == null) {
                throw new IOException("no name");
            }
            return "hi " + name;
        };
        // The handler forwards each call to real. An exception from the delegate leaves the proxy
        // as the delegate's own IOException with its message, not wrapped by reflection.
        InvocationHandler handler = ProxyUtils.createHandler(real);
        Greeter proxy = ProxyUtils.newProxy(Greeter.class, handler);
        assertEquals("hi a", proxy.greet("a"));
        try {
            proxy.greet(null);
            fail();
        } catch (IOException e) {
            assertEquals("no name", e.getMessage());
        }
        assertSame(real, ProxyUtils.unwrap(handler));
        try {
            // unwrap only accepts handlers made by createHandler; a lambda handler makes it throw
            // ClassCastException.
            ProxyUtils.unwrap((p, m, a) -> null);
            fail();
        } catch (ClassCastException expected) {
        }
        assertTrue(ProxyUtils.contains(new String[] {"a", "b"}, "b"));
        // A null search value gives false rather than an exception.
        assertFalse(ProxyUtils.contains(new String[] {"a"}, null));
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void dimensionsRoundOrTruncateAndResourcesResolve() {
        // At 420dpi the density is 2.625, so 10.2dp is 26.775px. dpToPx rounds that to 27 by
        // default and truncates it to 26 when passed false, and 10sp gives 26.25, which becomes
        // 26.
        assertEquals(27, DimensionUtils.dpToPx(10.2f));
        assertEquals(26, DimensionUtils.dpToPx(10.2f, false));
        assertEquals(26, DimensionUtils.spToPx(10f));
        assertEquals("fenririx", ResourceUtils.getString(R.string.app_flavor));
        assertEquals("Network error (502)", ResourceUtils.INSTANCE.getFormattedString(R.string.net_err, "502"));
    }

    @Test
    public void versionNameIsEmptyForAnUnknownPackage() {
        Context app = RuntimeEnvironment.getApplication();
        // The shadow package manager lets the test set the version name. The wrapper reports a
        // package that is not installed, for which getVersionNameOrEmpty gives an empty string.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2.3";
        assertEquals("1.2.3", AppInfo.getVersionName(app));
        Context unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "no.such.package";
            }
        };
        assertEquals("", AppInfo.getVersionNameOrEmpty(unknown));
    }
}
