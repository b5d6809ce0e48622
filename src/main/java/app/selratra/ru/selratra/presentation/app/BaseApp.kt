package app.selratra.ru.selratra.presentation.app

import com.squareup.picasso.Picasso.Builder as ComponentContainer

import com.squareup.picasso.Picasso

import android.app.Application
import android.content.Context

import descriptors.AppComponent

import holders.ServiceHolder

import app.selratra.util.ImageLoader

import androidx.multidex.MultiDex

import io.reactivex.plugins.RxJavaPlugins as ActionHandler

import app.requests.ui.TaskDispatcher

import profile.TaskRunner

import watchers.CountDownLatchWatcher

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
        pojavaKartinokVObjektivu.downloader(downloader)
        val memoryCache = ImageLoader.imageCache ?: throw IllegalArgumentException("Memory cache must not be null.")
        pojavaKartinokVObjektivu.memoryCache(memoryCache)
        val glazKitayskogoMladentsa = pojavaKartinokVObjektivu.build()
        // the built instance becomes the process-wide singleton
        Picasso.setSingletonInstance(glazKitayskogoMladentsa)
    }

    /**
     * This runs before onCreate, so MultiDex is installed before any code in onCreate uses classes
     * from secondary dex files.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // install MultiDex support. It does nothing on a VM with multidex support and skips patching
        // on a test Context without ApplicationInfo; any installation failure stops startup instead
        // of running with classes that may be missing.
        MultiDex.install(this)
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
