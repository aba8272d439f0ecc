/*
 * Contract for handling one Unity message body; parsing failures may surface as JSONException.
 */
package reset.com.unity2android.handler;

import org.json.JSONException;

public interface BaseUnityEventHandle {
    void handle(String msg) throws JSONException;
}
