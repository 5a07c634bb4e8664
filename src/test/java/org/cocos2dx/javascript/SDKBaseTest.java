/*
 * Tests of the shared SDKBase code: how callJS builds the script handed to the engine for each
 * bridge, and how checkPermissions picks which permission groups to request. setUp launches the
 * activity and drains the scripts left by launch, so each test sees only its own.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SDKBaseTest {

    @Before
    public void setUp() throws InterruptedException {
        Robolectric.buildActivity(AppActivity.class).setup();
        TestSupport.takeScripts();
    }

    @Test
    public void callJsQuotesStringsAndLeavesNumbersBare() throws InterruptedException {
        // The QuickGame bridge leaves numeric arguments bare, including a decimal and a negative,
        // and wraps the rest in single quotes; inside them an apostrophe, a double quote and a
        // backslash each gain a backslash, and the newline becomes backslash-n.
        SDK_QuickGame.getInstance().callJS("onX", new String[]{"42", "0.99", "-3", "gem_100", "it's \"a\"\\\n"});
        assertEquals(List.of("_GRule.quickGameAgent.onX(42,0.99,-3,'gem_100','it\\'s \\\"a\\\"\\\\\\n');"),
                TestSupport.takeScripts());
    }

    @Test
    public void tradPlusAndAdjustPassArgumentsRaw() throws InterruptedException {
        // TradPlus and Adjust both address _GRule.sdkManager and join the arguments with commas as
        // given, with no quoting or escaping, so the already quoted 'a' stays as is and gem
        // arrives unquoted.
        SDK_TradPlus.getInstance().callJS("onX", new String[]{"1", "'a'"});
        SDK_Adjust.getInstance().callJS("onY", new String[]{"gem"});
        assertEquals(List.of("_GRule.sdkManager.onX(1,'a');", "_GRule.sdkManager.onY(gem);"),
                TestSupport.takeScripts());
    }

    @Test
    public void checkPermissionsSkipsEmptyAndGrantedGroups() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        List<String> requests = TestSupport.recordPermissionRequests();

        // Three groups: an empty one, one already granted above, and a pair granted to neither;
        // only the pair is requested, both permissions in one call with code 1.
        SDKBase.checkPermissions(new String[][]{{}, {Manifest.permission.READ_PHONE_STATE},
                {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}});
        assertEquals(List.of("1:android.permission.CAMERA,android.permission.RECORD_AUDIO"), requests);
    }

    @Test
    public void installPermissionGoesByThePackageManager() {
        Application application = RuntimeEnvironment.getApplication();
        List<String> requests = TestSupport.recordPermissionRequests();
        String[][] install = {{Manifest.permission.REQUEST_INSTALL_PACKAGES}};

        // REQUEST_INSTALL_PACKAGES is judged by canRequestPackageInstalls() rather than by granted
        // permissions: false leads to one request and true to none, so a single entry is expected.
        shadowOf(application.getPackageManager()).setCanRequestPackageInstalls(false);
        SDKBase.checkPermissions(install);
        shadowOf(application.getPackageManager()).setCanRequestPackageInstalls(true);
        SDKBase.checkPermissions(install);
        assertEquals(List.of("1:android.permission.REQUEST_INSTALL_PACKAGES"), requests);
    }
}
