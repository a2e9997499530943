/*
 * Checks that app strings resolve to the same text whether looked up through this package's R,
 * base.R or com.dc.pzn.R, against the application context.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appStringsResolveThroughEveryRPackage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("fenririx", context.getString(R.string.app_flavor));
        // Both R classes must give the same formatted net_err; 502 fills the placeholder,
        // producing "Network error (502)".
        assertEquals(context.getString(R.string.net_err, "502"), context.getString(base.R.string.net_err, "502"));
        assertEquals("Network error (502)", context.getString(base.R.string.net_err, "502"));
        assertEquals("com.zendezo.module", context.getPackageName());
        assertEquals(context.getString(com.dc.pzn.R.string.app_launcher_name), context.getString(R.string.app_launcher_name));
    }
}
