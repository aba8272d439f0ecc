package reset.com.unity2android;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Android helpers that the application and the Unity message handlers call.
 */
public class AndroidUtil {

    /**
     * Returns the id of the app's resource of the given type and name, or 0 when there is none.
     */
    public static int GetR(Context context, String type, String name) {
        // getIdentifier takes the name first and the type second, as in GetR(context, "drawable",
        // "icon").
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Schedules the app's launch intent a moment from now, then finishes the activity and ends
     * the process.
     */
    public static void RestartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 0, so only this
        // launch intent is saved.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The alarm is held by the system, so it outlives the process killed below; the 100 ms
        // delay lets the kill happen first.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
        activity.finish();
        // Nothing after this line runs. The activity is finished first so it leaves the task
        // before the process dies.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Hands the APK file to the system installer.
     */
    public static void InstallApk(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // Needed because the installer starts as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void ShowToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
