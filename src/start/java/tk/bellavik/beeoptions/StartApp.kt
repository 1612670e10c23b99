/*
 * Runs the app once as a JUnit test under Robolectric. While a local OperatorApiServer is up, it
 * launches whatever activity the manifest marks as launcher. It fills and submits the form through
 * User.getOptions only when asked, then saves the window as a PNG. use closes the server when the
 * test ends, even when it fails.
 */
package tk.bellavik.beeoptions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the app as Android would here, under Robolectric. With the
 * stand-in API running, it launches the manifest's launcher activity, types -Dlogin and -Dpassword
 * and taps the button when they are given, and writes a PNG of the window to -Dpng.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        User.startApi(context).use {
            // getLaunchIntentForPackage gives null without a launcher activity; !! then stops the
            // run at once.
            val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launcher.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start and resume and makes it visible, so
            // its window is attached.
            val activity = Robolectric.buildActivity(activityClass, launcher).setup().get()
            val login = System.getProperty("login")
            val password = System.getProperty("password")
            // Both properties are needed; with either missing, the picture shows the form as
            // launched.
            if (login != null && password != null) {
                User.getOptions(activity, login, password)
            }
            val window = activity.window.decorView
            // NATIVE graphics mode makes draw put real pixels into this bitmap.
            val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            window.draw(Canvas(bitmap))
            // The default path is relative to the working directory; absoluteFile makes the
            // printed path usable from anywhere.
            val png = File(System.getProperty("png", "target/beeoptions.png")).absoluteFile
            // Android ignores the quality argument for PNG, which is lossless.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("The app's window: $png")
        }
    }
}
