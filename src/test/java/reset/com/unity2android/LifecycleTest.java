/*
 * Checks that every lifecycle event of MainApplication and MainActivity reaches the loaded SDKs.
 * Each event is driven under Robolectric, and the test reads back the lines the "stub" SDK logs
 * under the tag wdsdk_stub.
 */
package reset.com.unity2android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

    /**
     * Cuts each wdsdk_stub log line down to its hook name, which is the text before the first
     * space. The stub writes "Hook [args]", so every line has that space.
     */
    private static List<String> hooks() {
        List<String> hooks = new ArrayList<>();
        for (String message : MainActivityTest.logs("wdsdk_stub")) {
            hooks.add(message.substring(0, message.indexOf(' ')));
        }
        return hooks;
    }

    @Test
    public void everyActivityEventReachesTheSdks() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The create hook must log a null saved state and an Activity() equal to this activity.
        // This shows the SDK can already reach the activity in its create hook.
        assertTrue(MainActivityTest.logs("wdsdk_stub").contains("OnActivityCreate [null, Activity()=" + activity + "]"));
        shadowOf(activity).callOnActivityResult(1, 2, null);
        controller.newIntent(new Intent("next"));
        controller.pause().stop().restart().pause().stop().destroy();
        // containsAll ignores order and repeats, so the second pause and stop from the chain above
        // need no separate entries.
        assertTrue(hooks().containsAll(Arrays.asList("OnActivityStart", "OnActivityResume",
                "OnActivityResult", "OnActivityNewIntent", "OnActivityPause", "OnActivityStop",
                "OnActivityRestart", "OnActivityDestroy")));
    }

    @Test
    public void everyApplicationEventReachesTheSdks() {
        Application application = RuntimeEnvironment.getApplication();
        application.onConfigurationChanged(new Configuration());
        application.onLowMemory();
        application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        application.onTerminate();
        // Unlike the activity test, this one compares the exact list in order, so any extra hook
        // logged in this test would fail it. OnApplicationCreate comes from app start, before the
        // test body runs.
        assertEquals(Arrays.asList("OnApplicationCreate", "OnApplicationConfigurationChanged",
                "OnApplicationLowMemory", "OnApplicataionTrimMemory", "OnApplicationTerminate"), hooks());
    }
}
