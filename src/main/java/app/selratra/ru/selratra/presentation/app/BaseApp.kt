package app.selratra.ru.selratra.presentation.app

import imaging.ComponentContainer

import loader.ButtonClickListener

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import descriptors.AppComponent

import holders.ServiceHolder

import app.selratra.util.ImageLoader

import multidex.MultiDexSupport

import io.reactivex.plugins.RxJavaPlugins as ActionHandler

import app.requests.ui.TaskDispatcher

import profile.TaskRunner

import watchers.CountDownLatchWatcher

import java.io.File

class BaseApp : Application() {
    private val appComponent = lazy(TaskRunner(21, this))


    val callbacks = ServiceHolder(10, ServiceHolder(11, 0.toByte()))


    override fun onCreate() {
        super.onCreate()
        // Assigned first so code running later in onCreate can use instance; reading it before
        // this throws UninitializedPropertyAccessException.
        instance = this

        val watcher = CountDownLatchWatcher(8)
        ActionHandler.setErrorHandler(TaskDispatcher(10, watcher))

        val pojavaKartinokVObjektivu = ComponentContainer(this)
        val downloader = ImageLoader.httpClient

        // The container takes one downloader and one memory cache; a missing value or a second
        // assignment throws before build.
        if (downloader == null) {
            throw IllegalArgumentException("Downloader must not be null.")
        }
        if (pojavaKartinokVObjektivu.downloader != null) {
            throw IllegalStateException("Downloader already set.")
        }
        pojavaKartinokVObjektivu.downloader = downloader
        val memoryCache = ImageLoader.imageCache ?: throw IllegalArgumentException("Memory cache must not be null.")
        if (pojavaKartinokVObjektivu.memoryCache != null) {
            throw IllegalStateException("Memory cache already set.")
        }
        pojavaKartinokVObjektivu.memoryCache = memoryCache
        val glazKitayskogoMladentsa = pojavaKartinokVObjektivu.build()
        // the built instance becomes the process-wide singleton
        synchronized(ButtonClickListener::class.java) {
            if (ButtonClickListener.singleton != null) {
                throw IllegalStateException("Singleton instance already exists.")
            }
            ButtonClickListener.singleton = glazKitayskogoMladentsa
        }
    }

    /**
     * This runs before onCreate, so MultiDex is installed before any code in onCreate uses classes
     * from secondary dex files.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // install MultiDex support
        Log.i("MultiDex", "Installing application")
        if (MultiDexSupport.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // A test Context may throw here; that is treated as no ApplicationInfo and patching is
            // skipped.
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e)
                null
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.")
                return
            }
            MultiDexSupport.doInstallation(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
        } catch (e: Exception) {
            Log.e("MultiDex", "MultiDex installation failure", e)
            // Any installation failure stops startup instead of running with classes that may be
            // missing.
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    fun appComponent(): AppComponent {
        // Created on first call, then cached; throws ClassCastException if the value is not an
        // AppComponent.
        return appComponent.value as AppComponent
    }

    companion object {
        lateinit var instance: BaseApp

        /** The application as the app-wide context. */
        fun appContext(): Context = instance
    }
}
