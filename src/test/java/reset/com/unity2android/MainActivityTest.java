/*
 * Sends each message name the Unity side can send to MainActivity.OnReceiveUnityMessage and checks
 * the effect through Robolectric shadows. The checks read the latest toast, the next started
 * activity, the next scheduled alarm and the log lines under the wdsdk_stub and Unity tags.
 */
package reset.com.unity2android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wooduan.wdsdk.wdsdk_stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import reset.com.unity2android.sdk.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so MainApplication and
        // MainActivity have both started before each test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Collects the message text of every log line under the tag, in the order logged.
     * LifecycleTest uses it as well.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void appStartLoadsSdkListAndCreatesEachSdk() {
        // GetSDK finds the SDK by its list name "stub", not by its class name.
        assertTrue(SdkManager.getInstance().GetSDK("stub") instanceof wdsdk_stub);
        assertTrue(logs("wdsdk_stub").contains("OnApplicationCreate []"));
    }

    @Test
    public void showToastShowsTheText() {
        activity.OnReceiveUnityMessage("SHOWTOAST", "{\"msg\":\"hello\"}");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installAppStartsTheInstallerOnTheFile() {
        activity.OnReceiveUnityMessage("INSTALLAPP", "{\"path\":\"/sdcard/game.apk\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // AndroidUtil builds the data with Uri.fromFile, so an absolute path becomes a file URI
        // with three slashes.
        assertEquals(Uri.parse("file:///sdcard/game.apk"), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void installAppWithoutPathStartsNothing() {
        activity.OnReceiveUnityMessage("INSTALLAPP", "{}");
        // With no "path" key, no installer intent is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void restartSchedulesTheLaunchIntentAndFinishes() {
        activity.OnReceiveUnityMessage("RESTART", "");
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // The alarm's PendingIntent holds the package's launch intent, and its component is
        // MainActivity.
        Intent launch = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sdkMessageReachesTheSdks() {
        activity.OnReceiveUnityMessage("SDK", "{\"pay\":1}");
        // The JSON text reaches the SDK unparsed, exactly as Unity sent it.
        assertTrue(logs("wdsdk_stub").contains("HandleUnityMessage [{\"pay\":1}]"));
    }

    @Test
    public void unknownMessageThrows() {
        assertThrows(IllegalArgumentException.class, () -> activity.OnReceiveUnityMessage("NOPE", "{}"));
    }

    @Test
    public void sendUnityMessageGoesToDeviceManager() {
        Unity2AndroidManager.SendUnityMessage("OnReady");
        Unity2AndroidManager.SendUnityMessage("OnPaid", "1");
        // Both overloads send to the DeviceManager object. The one-argument form sends empty
        // arguments, which the UnityPlayer stub logs as "()".
        assertEquals("[DeviceManager.OnReady(), DeviceManager.OnPaid(1)]", logs("Unity").toString());
    }
}
