package app.selratra.util

/** Where ImageLoader loads an image from; Picasso is the only source the app uses. */
enum class ImageSource {
    PICASSO
}
