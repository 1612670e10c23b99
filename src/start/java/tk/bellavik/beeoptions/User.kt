/*
 * Drives the app from tests as a subscriber would. startApi opens a local OperatorApiServer on the
 * port in api_url that answers from stubs/api/accounts.json, and callers must close it. getOptions
 * fills the form, clicks the button and waits until the answer has been applied. StartApp and
 * MainActivityTest both use these two steps.
 */
package tk.bellavik.beeoptions

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import operatorapi.OperatorApiServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.nio.file.Paths

/** Uses the app under Robolectric as a subscriber would, against the stand-in of the operator's API. */
object User {

    /** Starts the stand-in of stubs/api on the port that api_url names. */
    fun startApi(context: Context) =
        OperatorApiServer(URL(context.getString(R.string.api_url)).port, Paths.get("stubs/api/accounts.json"))

    /** Types the account into the launched main screen, taps the button and waits for the answer. */
    fun getOptions(activity: Activity, login: String, password: String) {
        // setText fires the text watchers, so the two-way binding copies the values into the view
        // model before the click reads them.
        activity.findViewById<EditText>(R.id.UserNameET).setText(login)
        activity.findViewById<EditText>(R.id.PassWordET).setText(password)
        val button = activity.findViewById<View>(R.id.SetBT)
        button.performClick()
        // The wait ends when success hides the button, a toast appears, or ten seconds pass.
        // Nothing fails on timeout, so callers check the outcome. A toast left from an earlier
        // step ends the wait at once.
        val deadline = System.currentTimeMillis() + 10_000
        while (button.visibility == View.VISIBLE &&
            ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline
        ) {
            Thread.sleep(10)
            // The worker thread only posts values; idling the main looper delivers them to
            // observers and runs the binding's posted rebind.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
