/*
 * Tests the main screen under Robolectric against a local OperatorApiServer that each test starts
 * and closes. It covers two-way binding between the form and PassUserViewModel, and a successful
 * get that fills the list and hides the form. It also covers storing or clearing the account by
 * the checkbox, and toasts on refused or failed gets. Posted values and binding rebinds are
 * applied by idling the main looper by hand.
 */
package tk.bellavik.beeoptions

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import operatorapi.OperatorApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Bound to the port in api_url, so each test's server must be closed before the next one
     * opens.
     */
    private lateinit var api: OperatorApiServer

    @Before
    fun startApi() {
        api = User.startApi(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopApi() = api.close()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Uses the same provider and store as MainActivity, so it returns the activity's existing
     * model rather than a new one.
     */
    private fun MainActivity.pu() = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
        .get(PassUserViewModel::class.java)

    /**
     * Runs what was posted to the main looper, such as postValue results and binding rebinds.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Visibility of the four form views in a fixed order, compared with shown or hidden.
     */
    private fun MainActivity.form() = listOf(R.id.UserNameET, R.id.textInputLayout, R.id.SaveCB, R.id.SetBT)
        .map { findViewById<View>(it).visibility }

    /**
     * Reads the TextView with textId from each row currently laid out as a child of the list, in
     * display order.
     */
    private fun MainActivity.rows(textId: Int) = findViewById<RecyclerView>(R.id.RecyViOp).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId) }
    }

    private val shown = List(4) { View.VISIBLE }
    private val hidden = List(4) { View.GONE }

    @Test
    fun formIsBoundTwoWayToTheViewModel() {
        val activity = launch()
        val pu = activity.pu()
        val user = activity.findViewById<EditText>(R.id.UserNameET)
        val save = activity.findViewById<CheckBox>(R.id.SaveCB)
        assertEquals(shown, activity.form())
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.RecyViOp).adapter!!.itemCount)

        // setText and performClick go through the views' listeners, so the values reach the model
        // at once, without idling.
        user.setText("9031234567")
        activity.findViewById<EditText>(R.id.PassWordET).setText("bee123")
        save.performClick()
        assertEquals(listOf("9031234567", "bee123", true), listOf(pu.beeUser.value, pu.beePass.value, pu.saveToPref.value))

        // The binding applies model changes through a posted rebind, so idle() must run before the
        // views are checked.
        pu.beeUser.value = "9057654321"
        pu.saveToPref.value = false
        (pu.showPassUserLayout as MutableLiveData).value = false
        idle()
        assertEquals("9057654321", user.text.toString())
        assertEquals(false, save.isChecked)
        assertEquals(hidden, activity.form())
    }

    @Test
    fun getListsTheAccountsServicesAndHidesTheForm() {
        val activity = launch()
        User.getOptions(activity, "9031234567", "bee123")
        idle()
        // Expects three services for this account, the second without rcRate.
        assertEquals(listOf("Unlimited calls", "Caller ID", "Daily internet"), activity.rows(R.id.ServiceNameTV).map { it.text.toString() })
        val rates = activity.rows(R.id.ServiceRateTV)
        assertEquals("150.0 rub/month", rates[0].text.toString())
        // A service without rcRate hides its rate view.
        assertEquals(View.GONE, rates[1].visibility)
        assertEquals(hidden, activity.form())
    }

    @Test
    fun checkedBoxKeepsTheAccountAndUncheckedForgetsIt() {
        // The box is checked before the get, so the successful answer stores the account.
        var activity = launch()
        activity.findViewById<CheckBox>(R.id.SaveCB).performClick()
        User.getOptions(activity, "9057654321", "hive")

        // A new activity gets a new model, which reads the stored account again.
        activity = launch()
        assertEquals("9057654321", activity.findViewById<EditText>(R.id.UserNameET).text.toString())
        assertEquals("hive", activity.findViewById<EditText>(R.id.PassWordET).text.toString())
        assertTrue(activity.findViewById<CheckBox>(R.id.SaveCB).isChecked)

        // Unchecks the restored box, so the next successful get clears the stored account.
        activity.findViewById<CheckBox>(R.id.SaveCB).performClick()
        User.getOptions(activity, "9057654321", "hive")
        // Only a fresh model shows the cleared preferences; the current one keeps what was typed.
        val pu = launch().pu()
        assertEquals(listOf("", "", false), listOf(pu.beeUser.value, pu.beePass.value, pu.saveToPref.value))
    }

    @Test
    fun failedGetToastsWhyAndKeepsTheForm() {
        val activity = launch()
        // A wrong password gets a non-OK answer whose message is toasted; the list stays empty and
        // the form stays shown.
        User.getOptions(activity, "9031234567", "wrong")
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.RecyViOp).adapter!!.itemCount)
        assertEquals(shown, activity.form())

        // Clears the earlier toast, which would otherwise end getOptions' wait at once.
        ShadowToast.reset()
        // With the server closed the connection is refused, and the exception's message is toasted
        // instead of a meta message.
        api.close()
        User.getOptions(activity, "9031234567", "bee123")
        assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"))
        assertEquals(shown, activity.form())
    }
}
