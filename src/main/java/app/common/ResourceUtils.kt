/*
 * Static resource access for Java and Kotlin callers, split into two kinds. One kind reads the
 * Application stored by init; the other kind takes a Context from the caller or uses the system
 * metrics. Name-to-id lookups go through getIdentifier on the app package, the Int dimension
 * getters round to whole pixels, and the dp helpers reuse Number.dp and DisplayUtil.
 */
package app.common

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * init must run before any other call, because the getters dereference the stored Application with
 * !! and fail while it is unset.
 */
class ResourceUtils {

    companion object {

        /**
         * Written only by init and read by every member of the first kind; the reference lasts for
         * the whole process.
         */
        private var application: Application? = null

        @JvmStatic
        fun getAnimation(@AnimRes resId: Int): Animation {
            // Unlike the others, this passes application without !!, so loadAnimation receives it
            // as it is; an unknown id throws Resources.NotFoundException.
            return AnimationUtils.loadAnimation(application, resId)
        }

        /**
         * These name lookups search the app package for the given type and return 0 when no such
         * resource exists, so callers should check for 0.
         */
        @JvmStatic
        fun getArrayId(paramString: String?): Int {
            // Example: a name with no array resource of that name returns 0, not an exception.
            return application!!.getResources()
                .getIdentifier(paramString, "array", application!!.getPackageName())
        }

        /**
         * Gives the resource id the attribute points to after following references; a theme
         * attribute holding a plain value or absent from the theme yields 0.
         */
        @JvmStatic
        fun resolveThemeAttr(@AttrRes resId: Int): Int {
            val typedValue = TypedValue()
            // The true argument makes resolveAttribute follow references until it reaches a final
            // value.
            application!!.theme.resolveAttribute(resId, typedValue, true)
            return typedValue.resourceId
        }

        @JvmStatic
        fun getDrawable(@DrawableRes resid: Int): Drawable? {
            // Loads with the Application's theme, so themed attributes inside the drawable resolve
            // against the app theme rather than an Activity's.
            val drawable = application!!.resources.getDrawable(resid, application!!.theme)
            if (drawable != null) {
                // Bounds equal to the minimum size let the drawable be drawn or set as a compound
                // drawable without a further setBounds call.
                drawable.setBounds(
                    0, 0,
                    drawable.minimumWidth, drawable.minimumHeight
                )
            }
            return drawable
        }

        @JvmStatic
        fun getColorId(paramString: String?): Int {
            // As with the other name lookups, an unknown colour name returns 0.
            return application!!.getResources()
                .getIdentifier(paramString, "color", application!!.getPackageName())
        }

        @JvmStatic
        fun getDimension(@DimenRes resId: Int): Float {
            // Reads the Application's resources and configuration rather than an Activity's.
            return getDimension(resId, application)
        }

        /**
         * getDimensionPixelSize rounds to whole pixels, so a 10.4 px dimension returns 10.0.
         */
        @JvmStatic
        fun getDimension(@DimenRes resId: Int, context: Context?): Float {
            // A null context throws at the !!.
            return context!!.resources.getDimensionPixelSize(resId).toFloat()
        }

        @JvmStatic
        fun getDrawableId(paramString: String?): Int {
            // Searches the drawable type only; an image placed under mipmap needs getMipmapId.
            return application!!.getResources()
                .getIdentifier(paramString, "drawable", application!!.getPackageName())
        }

        @JvmStatic
        fun getColor(@ColorRes resId: Int): Int {
            // Resolves through the Application, so themed colour state lists use the app theme.
            return getColor(resId, application)
        }

        @JvmStatic
        fun getColor(@ColorRes resId: Int, context: Context?): Int {
            // Unlike getColor(context, resId) below, this calls Context.getColor directly and
            // throws on a null context.
            return context!!.getColor(resId)
        }

        @JvmStatic
        fun getIdId(paramString: String?): Int {
            // Finds ids declared with @+id or in an ids resource file by their name.
            return application!!.getResources()
                .getIdentifier(paramString, "id", application!!.getPackageName())
        }

        @JvmStatic
        fun getLayoutId(paramString: String?): Int {
            return application!!.getResources()
                .getIdentifier(paramString, "layout", application!!.getPackageName())
        }

        @JvmStatic
        fun getMipmapId(paramString: String?): Int {
            return application!!.getResources()
                .getIdentifier(paramString, "mipmap", application!!.getPackageName())
        }

        fun getResources(): Resources {
            // Without @JvmStatic, Java reaches this method through the Companion object.
            return application!!.resources
        }

        @JvmStatic
        fun getString(@StringRes resId: Int): String {
            // The text follows the Application's locale configuration.
            return application!!.getString(resId)
        }

        @JvmStatic
        fun getStringArray(@ArrayRes resId: Int): Array<String> {
            // An id that is not a string array throws Resources.NotFoundException.
            return application!!.getResources().getStringArray(resId)
        }

        @JvmStatic
        fun getStringId(paramString: String?): Int {
            return application!!.getResources()
                .getIdentifier(paramString, "string", application!!.getPackageName())
        }

        @JvmStatic
        fun getStyleId(paramString: String?): Int {
            return application!!.getResources()
                .getIdentifier(paramString, "style", application!!.getPackageName())
        }

        @JvmStatic
        fun getDimensionSp(@DimenRes resId: Int): Float {
            // Uses the Application's scaled density, which includes the user's font size setting.
            return getDimensionSp(resId, application)
        }

        // Pixel size of the dimension divided by the scaled density of the given context.
        @JvmStatic
        fun getDimensionSp(@DimenRes resId: Int, context: Context?): Float {
            val scaledDensity = context!!.resources.displayMetrics.scaledDensity
            // Rounded to whole sp: 48 px at scaled density 3.0 returns 16.
            return (getDimension(resId, context) / scaledDensity + 0.5f).toInt().toFloat()
        }

        // The members below take the context from the caller, so they work before init.
        @JvmStatic
        fun dp(value: Int): Int = value.dp

        /**
         * Same rounding as Number.dp: 3 dp at density 2.0 is 6 px.
         */
        @JvmStatic
        fun dp2px(value: Int): Int = value.dp

        /**
         * The overloads differ by parameter: an Int uses the system density, a Context with a
         * Float uses DisplayUtil's conversion for that context.
         */
        @JvmStatic
        fun dp2px(context: Context, value: Float): Int = DisplayUtil.dpToPxInContext(value, context)

        @JvmStatic
        fun dpToPx(context: Context, value: Float): Int = DisplayUtil.dpToPxInContext(value, context)

        /**
         * Uses the system density, which can differ from a context's density when the app changes
         * its display metrics.
         */
        @JvmStatic
        fun systemDpToPx(value: Int): Int = value.dp

        /**
         * Example: 14 sp at scaled density 3.0 is 14 × 3 + 0.5 = 42.5, truncated to 42.
         */
        @JvmStatic
        fun sp2px(value: Int): Int = (value * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

        /**
         * Takes the caller's context, so an Activity's locale or configuration applies instead of
         * the Application's.
         */
        @JvmStatic
        fun getString(context: Context, @StringRes resId: Int): String = context.getString(resId)

        /**
         * ContextCompat.getColor picks the theme-aware call on newer APIs and the Resources call
         * on older ones.
         */
        @JvmStatic
        fun getColor(context: Context, @ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

        /**
         * Unlike getDimension above, this returns the exact pixel value: 10.4 px stays 10.4.
         */
        @JvmStatic
        fun getDimen(context: Context, @DimenRes resId: Int): Float = context.resources.getDimension(resId)

        /**
         * Delegates to DisplayUtil, as the top-level helpers in Dimens do.
         */
        @JvmStatic
        fun getStatusBarHeight(context: Context): Int = DisplayUtil.getStatusBarHeight(context)

        @JvmStatic
        fun getScreenWidth(context: Context): Int = DisplayUtil.getScreenWidth(context)

        @JvmStatic
        fun screenWidth(context: Context): Int = DisplayUtil.getScreenWidth(context)

        /**
         * Passing null here makes later calls throw.
         */
        @JvmStatic
        fun init(application: Application?) {
            // Calling init again replaces the stored Application, and the last call wins.
            this.application = application
        }
    }
}
