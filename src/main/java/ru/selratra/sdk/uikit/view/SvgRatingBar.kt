/*
 * Rebuilds the rating bar's progress drawable so that each star layer becomes a rounded shape
 * filled by a horizontally repeating bitmap shader. Vector layers are first rasterized to bitmaps.
 * The progress and secondary progress layers are wrapped in start-anchored horizontal clips so
 * that they fill with the rating. The first bitmap seen is cached, and onMeasure uses it to size
 * the width as one bitmap per star.
 */
package ru.selratra.sdk.uikit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat as VectorDrawableWrapper

class SvgRatingBar(
    context: Context, attrs: AttributeSet?
) : AppCompatRatingBar(context, attrs, 0) {

    private val roundRectShape: RoundRectShape
    private var cachedBitmap: Bitmap? = null

    init {
        val outerRadius = floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f)
        roundRectShape = RoundRectShape(outerRadius, null, null)

        // The conversion returns a LayerDrawable only when given one, so this cast relies on the
        // default progress drawable being layered.
        progressDrawable = toShaderDrawable(progressDrawable, false) as LayerDrawable
    }

    private fun toShaderDrawable(drawable: Drawable, clip: Boolean): Drawable {
        return when (drawable) {
            is LayerDrawable -> {
                val layers = drawable.numberOfLayers
                val drawables = arrayOfNulls<Drawable>(layers)
                for (index in 0 until layers) {
                    val id = drawable.getId(index)
                    drawables[index] = toShaderDrawable(
                        drawable.getDrawable(index),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress
                    )
                }
                // Layer ids are copied back so the rating bar can still find its progress and
                // secondary progress layers by id.
                LayerDrawable(drawables).apply {
                    for (i in 0 until layers) {
                        setId(i, drawable.getId(i))
                    }
                }
            }
            is BitmapDrawable -> {
                val bitmap = drawable.bitmap
                if (cachedBitmap == null) {
                    cachedBitmap = bitmap
                }
                // REPEAT along x tiles one star image per bitmap width, while CLAMP along y
                // repeats the edge row if the shape is taller than the bitmap.
                val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
                ShapeDrawable(roundRectShape).apply {
                    paint.shader = shader
                    paint.colorFilter = drawable.paint.colorFilter
                }.let {
                    if (clip) {
                        ClipDrawable(it, Gravity.START, ClipDrawable.HORIZONTAL)
                    } else {
                        it
                    }
                }
            }
            is VectorDrawable, is VectorDrawableWrapper -> {
                toShaderDrawable(toBitmapDrawable(drawable), clip)
            }
            else -> {
                drawable
            }
        }
    }

    private fun toBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // Draws the vector at its intrinsic size; for example, a 24 by 24 vector yields a 24 by 24
        // ARGB_8888 bitmap.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(resources, bitmap)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        cachedBitmap?.let {
            // The width asks for bitmap width times star count, so 5 stars from a 24-pixel bitmap
            // request 120, limited by the parent's spec. The height is kept from the default
            // measure.
            setMeasuredDimension(View.resolveSizeAndState(it.width * numStars, widthMeasureSpec, 0), measuredHeight)
        }
    }
}
