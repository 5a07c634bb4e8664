/*
 * Tests of the Adjust bridge: init must ask for its permission groups only once, and logEvent must
 * turn a JSON string into callback parameters. setUp launches a fresh activity and empties the
 * static tracked-event list in Adjust, which would otherwise carry events over from earlier tests.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKAdjustTest {

    @Before
    public void setUp() {
        Robolectric.buildActivity(AppActivity.class).setup();
        Adjust.getTrackedEvents().clear();
    }

    @Test
    public void initRequestsPhoneStateThenTheStoragePairOnce() {
        List<String> requests = TestSupport.recordPermissionRequests();
        SDK_Adjust.init("app-token", true);
        // The second init adds no request, so both entries come from the first one: phone state
        // alone, then the storage pair together, each with request code 1.
        SDK_Adjust.init("app-token", true);
        assertEquals(List.of("1:android.permission.READ_PHONE_STATE",
                "1:android.permission.READ_EXTERNAL_STORAGE,android.permission.WRITE_EXTERNAL_STORAGE"), requests);
    }

    @Test
    public void logEventTracksEachJsonValueAsACallbackParameter() {
        SDK_Adjust.logEvent("abc123", "{\"lvl\":3,\"mode\":\"hard\"}");
        // Of the empty and the malformed string, one yields an event with no parameters and the
        // other none at all, so three calls give two events; the test does not pin down which is
        // which.
        SDK_Adjust.logEvent("abc123", "");
        SDK_Adjust.logEvent("abc123", "{bad");

        List<AdjustEvent> events = Adjust.getTrackedEvents();
        assertEquals(2, events.size());
        assertEquals("abc123", events.get(0).getEventToken());
        // The number 3 arrives as the string "3"; Map.equals ignores order, so the LinkedHashMap's
        // key order is not checked.
        assertEquals(Map.of("lvl", "3", "mode", "hard"), events.get(0).getCallbackParameters());
        assertEquals(Map.of(), events.get(1).getCallbackParameters());
    }
}
