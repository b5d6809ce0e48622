package app.selratra.util

import android.view.View
import android.widget.ImageView

import app.selratra.ru.selratra.presentation.app.BaseApp

import com.squareup.picasso.Callback
import com.squareup.picasso.LruCache
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

/**
 * The app's image loading on Picasso: the downloader and memory cache BaseApp builds Picasso's
 * singleton with, and loads of image URLs into ImageViews through that singleton.
 */
object ImageLoader {

    /** Picasso's OkHttp downloader, with its disk cache in the app's cache directory. */
    @JvmField
    val httpClient = OkHttp3Downloader(BaseApp.appContext())

    /** Picasso's memory cache, sized from the app's heap. */
    @JvmField
    val imageCache = LruCache(BaseApp.appContext())

    /**
     * Loads resource into imageView. onSuccess is told true once the image is shown and false
     * when loading failed; a null or empty resource loads nothing and tells nobody.
     */
    @JvmStatic
    @JvmOverloads
    fun load(
        imageView: ImageView,
        resource: String?,
        onSuccess: ((Boolean) -> Any?)? = null,
        source: ImageSource = ImageSource.PICASSO
    ) {
        Picasso.get().load(resource?.ifEmpty { null }).into(imageView, object : Callback {
            override fun onSuccess() {
                onSuccess?.invoke(true)
            }

            override fun onError(e: Exception) {
                onSuccess?.invoke(false)
            }
        })
    }

    /**
     * load as the Java callers call it, with Kotlin's default-argument mask last: every value
     * they leave out has its default, so the mask needs no reading.
     */
    @JvmStatic
    fun load(imageView: ImageView, resource: String?, onSuccess: ((Boolean) -> Any?)?, mask: Int) {
        load(imageView, resource, onSuccess)
    }

    /** Shows image in imageView, or hides the view (GONE) when there is no image. */
    @JvmStatic
    fun loadOrHide(imageView: ImageView, image: String?) {
        if (image.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }
        imageView.visibility = View.VISIBLE
        load(imageView, image)
    }
}
