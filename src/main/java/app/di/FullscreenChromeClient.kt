package app.di

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.quaviro.pandora.VideoPlayerActivity

class FullscreenChromeClient(private val activity: VideoPlayerActivity) :
    WebChromeClient() {
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var originalSystemUiVisibility = 0
    /**
     * WebView shows this bitmap before playback starts. It is taken from the loading thumbnail.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        val drawable = activity.binding.loadingView.imgThumb.drawable
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        val result: Bitmap
        if (drawable is BitmapDrawable) {
            result = if (intrinsicWidth != drawable.intrinsicWidth || intrinsicHeight != drawable.intrinsicHeight) {
                Bitmap.createScaledBitmap(
                    drawable.bitmap,
                    intrinsicWidth,
                    intrinsicHeight,
                    true
                )
            } else {
                drawable.bitmap
            }
        } else {
            // A non-bitmap drawable is drawn into a new bitmap at its intrinsic size. Its bounds
            // are saved first and restored afterwards, so the thumbnail view keeps drawing it as
            // before.
            val savedBounds = drawable.bounds
            val savedLeft = savedBounds.left
            val savedTop = savedBounds.top
            val savedRight = savedBounds.right
            val savedBottom = savedBounds.bottom
            val bitmap = Bitmap.createBitmap(
                intrinsicWidth, intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            drawable.draw(Canvas(bitmap))
            drawable.setBounds(savedLeft, savedTop, savedRight, savedBottom)
            result = bitmap
        }
        return result
    }

    override fun onShowCustomView(paramView: View, paramCustomViewCallback: CustomViewCallback) {
        // A second show request while fullscreen acts as a toggle and leaves fullscreen.
        if (customView != null) {
            // A custom view is already shown: hide it instead of showing another one.
            onHideCustomView()
            return
        }

        // Store the view and callback, then configure our window for fullscreen display.
        customView = paramView
        // The current flags are saved before being overwritten, so onHideCustomView can restore
        // them.
        originalSystemUiVisibility = activity.window.decorView.systemUiVisibility
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        customViewCallback = paramCustomViewCallback

        // Add the custom view to the view hierarchy.
        val decor = activity.window.decorView as FrameLayout
        // -1 is MATCH_PARENT, so the video covers the whole window.
        decor.addView(customView, FrameLayout.LayoutParams(-1, -1))

        // Switch the decor view to fullscreen and hide the two toolbars at the top and bottom of the screen.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Steps: the view is detached and the UI flags restored before WebView is told the custom view
     * is gone.
     */
    override fun onHideCustomView() {
        // Remove the custom view from the decor view hierarchy.
        val decor = activity.window.decorView as FrameLayout
        decor.removeView(customView)
        customView = null

        activity.window.decorView.systemUiVisibility = originalSystemUiVisibility

        // Notify the callback and drop the reference to it.
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null

        // Go back to portrait orientation.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
