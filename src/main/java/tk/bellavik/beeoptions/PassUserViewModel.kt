/*
 * Holds the form's account and the fetched services as LiveData, and fetches the services over
 * HTTP on a background thread. Login, password and the save box start from the "account"
 * SharedPreferences; the box starts checked only when a login is stored. A successful get writes
 * or clears the stored account by the box, posts the services and hides the form. A failed get
 * posts only a message, leaving list, form and preferences as they were.
 */
package tk.bellavik.beeoptions

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

/**
 * The main screen's state: the account typed in the form, bound two-way by ActivityMainBindingImpl,
 * and the services that the operator's API lists for it.
 */
class PassUserViewModel(application: Application) : AndroidViewModel(application) {

    private val prefs = application.getSharedPreferences("account", Context.MODE_PRIVATE)

    /**
     * Empty when nothing is stored; the two-way binding writes typed text back into these.
     */
    val beeUser = liveData(prefs.getString(KEY_USER, ""))
    val beePass = liveData(prefs.getString(KEY_PASS, ""))
    /**
     * KEY_USER is written only after a successful get with the box checked, so the box starts
     * checked exactly after such a get.
     */
    val saveToPref = liveData(prefs.contains(KEY_USER))

    private val _showPassUserLayout = liveData(true)
    val showPassUserLayout: LiveData<Boolean> = _showPassUserLayout

    private val _services = liveData<List<BeeOptionsData.Service>>(emptyList())
    val services: LiveData<List<BeeOptionsData.Service>> = _services

    /** Why the last get failed: the API's meta.message, or the failure's own. */
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val adapter = Moshi.Builder().build().adapter(BeeOptionsData::class.java)

    /** Asks the operator's API for the typed account's services, off the main thread. */
    fun onClinkGetBT() {
        // Read on the calling thread before the worker starts, so typing during the request does
        // not change it.
        val user = beeUser.value.orEmpty()
        val pass = beePass.value.orEmpty()
        val save = saveToPref.value == true
        // Both values are URL-encoded, so login 9031234567 with password a&b appends
        // services?login=9031234567&password=a%26b to api_url.
        val url = getApplication<Application>().getString(R.string.api_url) + "services?login=" +
                URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(pass, "UTF-8")
        thread {
            val data = try {
                // readText reads the whole body as UTF-8; a JSON null body fails the !! and, like
                // network or parse errors, lands in the catch.
                adapter.fromJson(URL(url).readText())!!
            } catch (e: Exception) {
                // postValue because this runs off the main thread; an exception without a message
                // is shown by its toString, which names its class.
                _message.postValue(e.message ?: e.toString())
                return@thread
            }
            if (data.meta.status != "OK") {
                _message.postValue(data.meta.message ?: data.meta.status)
                return@thread
            }
            // Runs only after an OK answer, so a refused password is never stored.
            if (save) {
                prefs.edit().putString(KEY_USER, user).putString(KEY_PASS, pass).apply()
            } else {
                prefs.edit().remove(KEY_USER).remove(KEY_PASS).apply()
            }
            // A missing services list shows as an empty one.
            _services.postValue(data.services.orEmpty())
            _showPassUserLayout.postValue(false)
        }
    }

    /**
     * The LiveData holds value from creation, so bindings and observers see it at once; its type
     * follows value, so a nullable getString gives LiveData<String?>.
     */
    private fun <T> liveData(value: T) = MutableLiveData<T>().apply { this.value = value }

    private companion object {
        const val KEY_USER = "user"
        const val KEY_PASS = "pass"
    }
}
