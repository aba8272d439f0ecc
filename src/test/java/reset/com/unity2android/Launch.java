package reset.com.unity2android;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: does the host's part under Robolectric. Starts MainActivity (after MainApplication),
 * hands each line "NAME JSON" of the -Dmessages file to OnReceiveUnityMessage as the Unity game
 * would, prints what the app showed after each, then pauses, stops and destroys the activity.
 * Not part of the test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        Toast lastToast = null;
        // The file path comes from -Dmessages, and a missing property fails here before any
        // message is sent.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            // A limit of 2 keeps JSON that contains spaces whole. A bare name such as "RESTART"
            // gets "" as its message.
            String[] parts = line.trim().split(" ", 2);
            String msg = parts.length > 1 ? parts[1] : "";
            System.out.println("unity> " + parts[0] + " " + msg);
            activity.OnReceiveUnityMessage(parts[0], msg);
            // Compares toast objects, not text, so a repeated identical text is still printed when
            // a new toast was shown.
            if (ShadowToast.getLatestToast() != lastToast) {
                lastToast = ShadowToast.getLatestToast();
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            // getNextStartedActivity and getNextScheduledAlarm each take the entry off the queue,
            // so each intent and alarm is printed once.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                System.out.println("  started: action=" + started.getAction() + " data=" + started.getData()
                        + " type=" + started.getType());
            }
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
            if (alarm != null) {
                System.out.println("  scheduled: " + shadowOf(alarm.operation).getSavedIntent()
                        + " finishing=" + activity.isFinishing());
            }
        }
        // Runs the remaining activity hooks before the run ends.
        controller.pause().stop().destroy();
    }
}
