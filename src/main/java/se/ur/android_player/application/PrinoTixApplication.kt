/*
 * Starts the app process. It initializes Firebase, tags crash reports with build metadata, plants
 * a release logging tree and starts Koin with the app module. Only then does it set up the
 * recommendations tracker in a coroutine. Koin must be running before the tracker is resolved from
 * it. The logging tree must be planted before the first Timber call for that call to reach it.
 */
package se.ur.android_player.application

import android.provider.Settings

import androidx.multidex.MultiDexApplication

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import se.ur.android_player.di.modules.appModule
import se.ur.android_player.statistics.interfaces.RecommendationsTracker
import se.ur.android_player.util.logging.ReleaseTree

import timber.log.Timber

@Suppress("Unused")
open class PrinoTixApplication : MultiDexApplication() {
    /**
     * SupervisorJob stops one failed child coroutine from cancelling the scope and its other
     * children, and work is dispatched to the main thread.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Final, so subclasses cannot reorder or skip this startup sequence.
     */
    final override fun onCreate() {
        super.onCreate()
        try {
            FirebaseApp.initializeApp(this)
        } catch (e: Exception) {

        }
        val crashlytics = FirebaseCrashlytics.getInstance()

        crashlytics.setCustomKey("GIT_SHA", "e0a10b4")
        crashlytics.setCustomKey("BUILD_DATE", "2024-11-04T19:06:06+0000")
        crashlytics.setCustomKey("VERSION_NAME", "5.6.2")
        crashlytics.setCustomKey("VERSION_CODE", 5006022.toString())
        // Check if app is running on Firebase Test Lab
        if ("true" == Settings.System.getString(
                this.contentResolver,
                "firebase.test.lab"
            )
        ) {
            FirebaseCrashlytics.getInstance().log("Device running in Firebase Test Lab")
        }
        Timber.plant(ReleaseTree())
        Timber.d("setupTimber")
        startKoin {
            androidContext(this@PrinoTixApplication)
            modules(appModule)
        }
        applicationScope.launch {
            // Resolved from Koin, which startKoin above has already started.
            get<RecommendationsTracker>()
                .setup(this@PrinoTixApplication)
        }
    }

    companion object
}
