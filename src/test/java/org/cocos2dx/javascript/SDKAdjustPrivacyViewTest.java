/*
 * Checks that SDK_Adjust.openPrivacyView starts an ACTION_VIEW intent for the given URL on the
 * activity just launched, read back from the Robolectric shadow's record of started activities.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On its own: the bridge keeps the activity of its first use, which must be this test's. */
@RunWith(RobolectricTestRunner.class)
public class SDKAdjustPrivacyViewTest {

    @Test
    public void openPrivacyViewStartsTheUrl() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SDK_Adjust.openPrivacyView("https://example.com/privacy");
        // getNextStartedActivity() gives null if nothing was started, so a missing launch fails
        // with a NullPointerException on the next line rather than an assertion message.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/privacy"), intent.getData());
    }
}
