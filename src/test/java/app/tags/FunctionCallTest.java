/*
 * Checks FunctionCall. It reads a tag's "name" string as calls separated by semicolons and keeps
 * only those with a known action. Through applyTid, an update('tid', tid, key) call stores its
 * values in TidRepository's shared preferences.
 */
package app.tags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContextHolder;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.TidRepository;

@RunWith(RobolectricTestRunner.class)
public class FunctionCallTest {

    @Test
    public void parsedUpdateCallSavesTidAndKey() throws Exception {
        // The preferences read below belong to the application set here.
        AppContextHolder.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        JSONObject tag = new JSONObject().put("name", "noop('a');update('tid', 'T1', 'K1');update('x')");

        List<FunctionCall> calls = FunctionCall.parseCalls(tag);
        // noop('a') is dropped, leaving the tid update and update('x').
        assertEquals(2, calls.size());
        assertEquals(ActionType.Update, calls.get(0).getType());
        assertArrayEquals(new String[] {"tid", "T1", "K1"}, calls.get(0).getArgs());
        // Every parsed call is applied, and update('x') carries no tid arguments, so the stored
        // values still come from the first call.
        for (FunctionCall call : calls) {
            FunctionCall.applyTid(call);
        }

        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences(TidRepository.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("T1", prefs.getString(TidRepository.KEY_TID, null));
        assertEquals("K1", prefs.getString(TidRepository.KEY_KEY, null));

        // An update with an empty tid is skipped entirely, so the key stays K1 rather than
        // becoming K2.
        FunctionCall.applyTid(FunctionCall.parseCalls(
                new JSONObject().put("name", "update('tid', '', 'K2')")).get(0));
        assertEquals("K1", prefs.getString(TidRepository.KEY_KEY, null));
    }

    @Test
    public void missingTagNameOrParenthesesGiveNoCallsOrArgs() throws Exception {
        // A null tag, or one without "name", gives an empty list.
        assertTrue(FunctionCall.parseCalls(null).isEmpty());
        assertTrue(FunctionCall.parseCalls(new JSONObject()).isEmpty());
        // A closing parenthesis before the opening one gives null, while an empty quoted argument
        // is kept as an empty string.
        assertNull(FunctionCall.parseArgs("update)('x'"));
        assertArrayEquals(new String[] {"a", ""}, FunctionCall.parseArgs("update('a','')"));
    }
}
