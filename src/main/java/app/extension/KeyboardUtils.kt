/*
 * Collects top-level helpers for views, the soft keyboard, theme attributes, delayed work, string
 * and integer arithmetic, and reflection over generic types. It also holds thin forwarders that
 * build HTTP clients and services from the given api module. The theme resolvers all fill one
 * shared, lazily created TypedValue, so each call overwrites what the previous one left there.
 * Delayed work reaches the main thread either through an Rx timer in runAfter or through a
 * main-looper Handler in runMain. The KeyboardUtils object at the end only forwards to these
 * functions, so Java callers get static methods.
 */
package app.extension

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import com.luck.picture.lib.entity.LocalMedia
import com.soldalio.naren.core.CoreApplication
import com.soldalio.naren.ui.activity.common.CommonActivity
import com.soldalio.naren.ui.fragment.common.CommonRecyclerFragment
import com.tencent.liteav.basic.log.TXCLog

import app.foundation.AppGlobalState
import app.network.NarenService
import app.util.extension.DelayedRunMain
import app.util.extension.RunAfter
import app.util.extension.RunInMain
import app.util.extension.SetValueLambda1
import app.util.extension.SetValueLambda2
import app.util.extension.VetoableProperty
import com.soldalio.naren.di.module.NarenApiModule

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimezoneOffset
import com.squareup.moshi.internal.Util
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.schedulers.Schedulers
import com.squareup.moshi.Moshi

import okhttp3.OkHttpClient

import retrofit2.Retrofit

import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.TimeUnit

import kotlin.properties.ObservableProperty

/**
 * A null receiver yields false; otherwise the result is true whenever the global and local visible
 * rects differ in any coordinate.
 */
fun View?.isPartiallyClipped() : Boolean {
    if (this != null) {
        val rectGlobal = Rect()
        this.getGlobalVisibleRect(rectGlobal)
        val rectLocal = Rect()
        this.getLocalVisibleRect(rectLocal)
        return rectGlobal != rectLocal
    }
    return false
}

/**
 * Returns the host already registered under fragmentTag, or creates, adds and commits a new one
 * into containerId. A fragment of another type under that tag makes the cast throw
 * ClassCastException.
 */
fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    navGraphId: Int,
    containerId: Int
): NavHostFragment {
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    if (existingFragment != null) {
        return existingFragment
    }
    // The graph id is handed to the new host fragment through its arguments
    var arguments: Bundle? = null
    // A navGraphId of 0 means no graph, so the host is created without arguments.
    if (navGraphId != 0) {
        arguments = Bundle()
        arguments.putInt("android-support-nav:fragment:graphId", navGraphId)
    }
    val navHostFragment = NavHostFragment()
    if (arguments != null) {
        navHostFragment.setArguments(arguments)
    }
    val transaction = fragmentManager.beginTransaction()
    transaction.add(containerId, navHostFragment, fragmentTag)
    // commitNow runs the transaction synchronously, so the returned fragment is already added and
    // a repeated call finds it by tag.
    transaction.commitNow()
    return navHostFragment
}

/**
 * The four provide functions only forward to the matching method of the given module; the named
 * client comes from provideImageOkHttpClient, not provideOkHttpClient.
 */
fun provideNamedOkHttpClient(
    narenApiModule: NarenApiModule,
    application: CoreApplication
): OkHttpClient = narenApiModule.provideImageOkHttpClient(application)

fun provideOkHttpClient(
    narenApiModule: NarenApiModule,
    application: CoreApplication
): OkHttpClient = narenApiModule.provideOkHttpClient(application)

fun provideRetrofit(
    narenApiModule: NarenApiModule,
    okHttpClient: OkHttpClient,
    moshi: Moshi
): Retrofit = narenApiModule.provideRetrofit(okHttpClient, moshi)

fun provideNarenService(narenApiModule: NarenApiModule, retrofit: Retrofit): NarenService =
    narenApiModule.provideRetrofitService(retrofit)

/**
 * delaySeconds becomes whole milliseconds clamped at zero: 1.5 gives 1500 ms, and -2.0 gives 0 ms.
 */
fun runAfter(delaySeconds: Double, block: () -> Unit) {
    // Timer on one scheduler, subscribed on a second and observed on a third; the block runs when it fires
    val unit = TimeUnit.MILLISECONDS
    val timerScheduler = Schedulers.computation()
    Objects.requireNonNull(unit, "unit is null")
    Objects.requireNonNull(timerScheduler, "scheduler is null")
    // toLong truncates, so fractions of a millisecond are dropped; 0.0004 s gives 0 ms.
    val delayMillis = Math.max(0L, (1000 * delaySeconds).toLong())
    // Flowable.timer emits a single 0L after the delay on the computation scheduler, then
    // completes.
    val timer = Flowable.timer(delayMillis, unit, timerScheduler)
    val subscribeScheduler = Schedulers.io()
    Objects.requireNonNull(subscribeScheduler, "scheduler is null")
    // The true argument also routes upstream requests through the io scheduler.
    val subscribed = timer.subscribeOn(subscribeScheduler, true)
    val observeScheduler = AndroidSchedulers.mainThread()
    val bufferSize = Flowable.bufferSize()
    ObjectHelper.verifyPositive(bufferSize, "bufferSize")
    // With delayError false, an error is delivered as soon as it arrives rather than after
    // buffered items.
    val observed = subscribed.observeOn(observeScheduler, false, bufferSize)
    // The subscriber requests without limit via RequestMax and handles the tick with RunAfter
    // wrapping block. It has no error handler, so an error takes RxJavaPlugins' missing-handler
    // path. No handle is returned for cancelling.
    observed.subscribe(
        LambdaSubscriber(
            RunAfter<Long>(block),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            FlowableInternalHelper.RequestMax.INSTANCE
        )
    )
}

/**
 * Kotlin's % on doubles keeps the sign of the dividend, so a negative remainder is shifted up by
 * num. For (-7.5).modToInt(3), -1.5 becomes 1.5, then truncates to 1. For 7.5.modToInt(3), 1.5
 * truncates to 1.
 */
fun Double.modToInt(num: Int): Int {
    val mod = num.toDouble()
    // Shift a negative remainder into the range of the divisor
    var remainder = this % mod
    if (remainder < 0) {
        remainder += mod
    }
    return (if (remainder < 0.0) Math.floor(remainder) else remainder).toInt()
}

/**
 * Each callback is optional and only invoked when supplied. The listener is both registered and
 * returned, so the caller can later pass it to removeOnPageChangeListener.
 */
fun ViewPager.addOnPageChangeListener(
    scrolled: ((Int, Float, Int) -> Unit)? = null,
    selected: ((Int) -> Unit)? = null,
    scrollStateChanged: ((Int) -> Unit)? = null
): ViewPager.OnPageChangeListener {
    val pageChangeCallbacks = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) { scrolled?.invoke(position, offset, offsetPixels) }
        override fun onPageSelected(position: Int) { selected?.invoke(position) }
        override fun onPageScrollStateChanged(state: Int) { scrollStateChanged?.invoke(state) }
    }
    // This resolves to the ViewPager member method, because a member wins over an extension, so it
    // does not recurse.
    addOnPageChangeListener(pageChangeCallbacks)
    return pageChangeCallbacks
}

/**
 * number is taken as Unix milliseconds by klock's DateTime and formatted with a zero offset, so
 * the output is in UTC rather than the device zone.
 */
fun com.soywiz.klock.DateFormat.format(number: Double): String =
    format(DateTimeTz.local(DateTime(number), TimezoneOffset(0.0)))

/**
 * Scratch value shared by every resolver in this file, created on first use; it holds whatever the
 * most recent resolve wrote.
 */
var typedValue: TypedValue? = null
/**
 * Resolves attr with references followed, then chooses by value type. An inline color becomes a
 * one-state list, and an attribute reference recurses on the referenced id. A resource id is
 * loaded through ContextCompat. An attr of 0, an unresolvable attr, or a value with neither color
 * data nor a resource id yields null.
 */
fun resolveColorStateListAttr(context: Context, theme: Resources.Theme, attr: Int): ColorStateList? {

    // An attribute id of 0 cannot be resolved
    if (attr == 0) {
        return null
    }

    if (typedValue == null) {
        typedValue = TypedValue()
    }
    if (!theme.resolveAttribute(attr, typedValue!!, true)) {
        return null
    }

    // The range TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT covers the inline color formats; data
    // then holds the packed ARGB value.
    if (typedValue!!.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
        typedValue!!.type <= TypedValue.TYPE_LAST_COLOR_INT
    ) {
        // If we have a color int, create a normal color state list for it
        return ColorStateList.valueOf(typedValue!!.data)
    }

    // A reference to another attribute is resolved recursively
    if (typedValue!!.type == TypedValue.TYPE_ATTRIBUTE) {
        return resolveColorStateListAttr(context, theme, typedValue!!.data)
    }

    if (typedValue!!.resourceId == 0) {
        return null
    }

    // Otherwise load the color state list from the resource id
    return ContextCompat.getColorStateList(context, typedValue!!.resourceId)
}

/**
 * Returns the attribute as a pixel size, or 0 when the theme lacks it. data is read as a complex
 * dimension, so attr should hold a dimension; 4dp at density 2.0 gives 8.
 */
fun Context.resolveDimensionAttr(attr: Int): Int {
    if (typedValue == null) {
        typedValue = TypedValue()
    }
    val resolved = theme.resolveAttribute(attr, typedValue!!, true)
    if (resolved) {
        val data = typedValue!!.data
        return TypedValue.complexToDimensionPixelSize(data, resources.displayMetrics)
    }
    return 0
}

/**
 * Follows the same steps as resolveColorStateListAttr. An inline color becomes a ColorDrawable,
 * and an attribute reference recurses. A resource id is loaded through AppCompatResources, and a
 * failed load yields null instead of an exception.
 */
fun resolveDrawableAttr(context: Context, theme: Resources.Theme, attr: Int): Drawable? {

    // An attribute id of 0 cannot be resolved
    if (attr == 0) {
        return null
    }

    if (typedValue == null) {
        typedValue = TypedValue()
    }
    if (!theme.resolveAttribute(attr, typedValue!!, true)) {
        return null
    }

    if (typedValue!!.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
        typedValue!!.type <= TypedValue.TYPE_LAST_COLOR_INT
    ) {
        // If we have a color int, create a normal color drawable for it
        return ColorDrawable(typedValue!!.data)
    }

    // A reference to another attribute is resolved recursively
    if (typedValue!!.type == TypedValue.TYPE_ATTRIBUTE) {
        return resolveDrawableAttr(context, theme, typedValue!!.data)
    }

    var drawable: Drawable? = null
    if (typedValue!!.resourceId != 0) {
        drawable = try {
            AppCompatResources.getDrawable(
                context,
                typedValue!!.resourceId
            )
        } catch (e: Exception) {
            context.resources.getResourceName(typedValue!!.resourceId)
            e.message
            null
        }
    }
    return drawable
}

/**
 * Resolves against the receiver's own theme.
 */
fun Context.resolveDrawable(attr: Int): Drawable? =
    resolveDrawableAttr(this, theme, attr)

/**
 * Follows TYPE_ATTRIBUTE chains and otherwise returns raw data. That is the int for integer types,
 * but a packed color or complex dimension for other types. A result of 0 is both a possible value
 * and the not-found answer.
 */
fun Resources.Theme.resolveIntAttr(attr: Int): Int {
    if (typedValue == null) {
        typedValue = TypedValue()
    }
    val resolved = resolveAttribute(attr, typedValue!!, true)
    if (resolved) {
        if (typedValue!!.type == TypedValue.TYPE_ATTRIBUTE) {
            return resolveIntAttr(typedValue!!.data)
        }
        return typedValue!!.data
    }
    return 0
}

fun Context.resolveFloatAttr(attr: Int): Float {
    return theme.resolveThemeFloat(attr)
}

/**
 * typedValue.float reinterprets the bits of data as a float, so it is meaningful only for
 * TYPE_FLOAT attributes; 0f is returned when the theme lacks attr.
 */
fun Resources.Theme.resolveThemeFloat(attr: Int): Float {
    if (typedValue == null) {
        typedValue = TypedValue()
    }
    val resolved = resolveAttribute(attr, typedValue!!, true)

    return if (resolved) {
        typedValue!!.float
    } else {
        0f
    }
}

/**
 * The view is used only for its window token; flags 0 hides the keyboard however it was shown.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing when the fragment has no view yet or is not attached to an activity.
 */
fun Fragment.hideKeyboard() {
    val view = view
    if (view != null) {
        activity?.hideKeyboard(view)
    }
}

fun Activity.hideKeyboard() {
    // When nothing in the window has focus, a new View is created and passed instead.
    hideKeyboard(currentFocus ?: View(this))
}

/**
 * Focus is requested first so the EditText becomes the target of the input method; SHOW_IMPLICIT
 * marks the request as implicit.
 */
fun EditText.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * The three log functions forward tag and message to TXCLog at info, debug and error level.
 */
fun logInfo(tag: String, message: String) {
    TXCLog.i(tag, message)
}

fun logDebug(tag: String, message: String) {
    TXCLog.d(tag, message)
}

fun logError(tag: String, message: String) {
    TXCLog.e(tag, message)
}

/**
 * An absent key, or one mapped to null, starts from 0, so the first increment stores 1 and the
 * second stores 2.
 */
fun <K> MutableMap<K, Int>.increment(key: K) {
    if (this[key] == null) {
        this[key] = 0
    }
    this[key] = this[key]!! + 1
}

/**
 * Always false, so any branch guarded by it never runs.
 */
fun isDebug(): Boolean = false

/**
 * Uses Kotlin's lazy in its default synchronized mode: initializer runs once on first access, and
 * its value is cached.
 */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(initializer)

/**
 * GONE removes the view from layout, unlike INVISIBLE, which keeps its space.
 */
fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/**
 * Builds, for example, List<String> from List::class.java and String::class.java, with no owner
 * type; at least one type argument is required.
 */
fun newParameterizedType(rawType: Type, vararg typeArguments: Type): ParameterizedType {
    if (typeArguments.isEmpty()) {
        throw IllegalArgumentException("Missing type arguments for $rawType")
    }
    return Util.ParameterizedTypeImpl(null, rawType, *typeArguments)
}

/**
 * length counts only digits, and the minus sign goes in front afterwards: zeroPad(7, 3) is "007",
 * zeroPad(-7, 3) is "-007", and zeroPad(1234, 2) stays "1234".
 */
fun zeroPad(number: Int, length: Int): String {
    val padded = Math.abs(number).toString().padStart(length, '0')
    if (number < 0) {
        return "-$padded"
    }
    return padded
}

/**
 * layoutParams must already be set. Reassigning the same object calls setLayoutParams, which makes
 * the view request a new layout; changing width and height alone would not.
 */
fun View.requestNewSize(width: Int, height: Int) {
    layoutParams.width = width
    layoutParams.height = height
    layoutParams = layoutParams
}

/**
 * A null delay posts block to the main looper at once; otherwise it is posted after delaySeconds
 * in milliseconds, so 0.25 gives 250. Both paths post, so block runs later even when called from
 * the main thread.
 */
fun runMain(delaySeconds: Double?, block: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    if (delaySeconds != null) {
        handler.postDelayed(DelayedRunMain(delaySeconds, block), (delaySeconds * 1000).toLong())
    } else {
        handler.post(RunInMain(block))
    }
}

/**
 * Callbacks left out default to the SetValueLambda1 and SetValueLambda2 instances. The result can
 * be used as a property delegate with by, since ObservableProperty is a ReadWriteProperty.
 */
fun <T> setValue(
    initialValue: T,
    willSet: (T, T) -> Unit = SetValueLambda1.INSTANCE as (T, T) -> Unit,
    didSet: (T, T) -> Unit = SetValueLambda2.INSTANCE as (T, T) -> Unit
): ObservableProperty<T> = VetoableProperty(willSet, didSet, initialValue, initialValue) as ObservableProperty<T>

fun String.substr(startIndex: Int, length: Int): String {
    // A negative start counts from the end; a negative length ends that far before the end
    var start = startIndex
    if (start < 0) {
        start += this.length
    }
    start = start.coerceIn(0, this.length)
    // For "abcdef".substr(-3, 2), start is 3 and end is 5, giving "de". For "abcdef".substr(1,
    // -1), end is 5, giving "bcde". A start past the end is clamped, and an end before start gives
    // "".
    val rawEnd = if (length >= 0) length + start else length + this.length
    val end = if (rawEnd < 0) 0 else if (rawEnd > this.length) this.length else rawEnd
    return if (end < start) "" else substring(start, end)
}

/**
 * For a positive mod, moves Kotlin's sign-of-dividend remainder into 0 until mod: positiveMod(-1,
 * 5) is 4, and positiveMod(7, 5) is 2.
 */
fun positiveMod(value: Int, mod: Int): Int {
    val remainder = value % mod
    return if (remainder < 0) remainder + mod else remainder
}

/**
 * Wraps value into the inclusive range min..max: wrapToRange(13, 1, 12) is 1, and wrapToRange(0,
 * 1, 12) is 12. max must be at least min, or the divisor is zero or negative.
 */
fun wrapToRange(value: Int, min: Int, max: Int): Int =
    positiveMod(value - min, max - min + 1) + min

/**
 * Counts whole spans of max - min + 1 between min and value: rangeCycle(25, 1, 12) is 24 / 12 = 2.
 * The integer division truncates toward zero.
 */
fun rangeCycle(value: Int, min: Int, max: Int): Int =
    (value - min) / (max - min + 1)

/**
 * Both numbers are taken as Unix milliseconds by klock's DateTime.
 */
fun createValue(first: Double, second: Double): DateTimeRange = DateTimeRange(DateTime(first), DateTime(second))

/**
 * A null from or to means 0f. clearAnimation cancels any running view Animation before the
 * property animator fades alpha over duration milliseconds.
 */
fun View.animateAlpha(from: Float?, to: Float?, duration: Long) {
    alpha = from ?: 0f
    clearAnimation()
    animate().alpha(to ?: 0f).setDuration(duration).start()
}

/**
 * Takes effect only when the params support margins, and each null argument keeps the current
 * margin. Start and end are relative margins that follow layout direction. Reassigning
 * layoutParams applies the change.
 */
fun View.applyMargin(start: Int?, top: Int?, end: Int?, bottom: Int?) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = start ?: params.marginStart
        params.topMargin = top ?: params.topMargin
        params.marginEnd = end ?: params.marginEnd
        params.bottomMargin = bottom ?: params.bottomMargin
        layoutParams = params
    }
}

/**
 * Builds a file-scheme Uri from the media's realPath.
 */
fun LocalMedia.uri(): Uri {
    val file = File(realPath)
    return Uri.fromFile(file)
}

/**
 * For ArrayList<String>, the Collection supertype resolves to Collection<String>, and String is
 * returned. A wildcard is replaced by its first upper bound, and a raw collection gives Any.
 * getSupertype throws when contextRawType is not a Collection.
 */
fun collectionElementType(context: Type, contextRawType: Class<*>): Type {
    var collectionType = getSupertype(context, contextRawType, Collection::class.java)
    if (collectionType is WildcardType) {
        collectionType = collectionType.upperBounds[0]
    }
    if (collectionType is ParameterizedType) {
        return collectionType.actualTypeArguments[0]
    }
    return Any::class.java
}

/**
 * Both dip2px functions compute dp times density, rounded half up by adding 0.5 before truncating:
 * 10dp at density 2.75 gives 27.5 + 0.5, so 28.
 */
fun dip2pxAudioLayout(context: Context, dpValue: Float): Int =
    (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

fun dip2pxVideoLayout(context: Context, dpValue: Float): Int =
    (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * The two inject functions only assign the field on the given fragment or activity.
 */
fun injectAppGlobalState(fragment: CommonRecyclerFragment, appGlobalState: AppGlobalState) {
    fragment.appGlobalState = appGlobalState
}

fun injectCoreApplication(activity: CommonActivity, coreApplication: CoreApplication) {
    activity.coreApplication = coreApplication
}

/**
 * Compares types by structure rather than identity. A Class matches a GenericArrayType when their
 * component types match, so String[] equals a generic array of String. Parameterized types need
 * equal owners, raw types and arguments. Wildcards compare their bound arrays, and type variables
 * compare declaring element and name.
 */
fun typesEqual(a: Type?, b: Type?): Boolean {
    if (a === b) {
        return true
    }
    if (a is Class<*>) {
        if (b is GenericArrayType) {
            return typesEqual(a.componentType, b.genericComponentType)
        }
        return a == b
    }
    if (a is ParameterizedType) {
        if (b !is ParameterizedType) {
            return false
        }
        // The typeArguments field of ParameterizedTypeImpl is read directly, and other
        // implementations go through actualTypeArguments; Arrays.equals then compares arguments
        // with equals, not typesEqual.
        val aTypeArguments = if (a is Util.ParameterizedTypeImpl) a.typeArguments else a.actualTypeArguments
        val bTypeArguments = if (b is Util.ParameterizedTypeImpl) b.typeArguments else b.actualTypeArguments
        return typesEqual(a.ownerType, b.ownerType) &&
            a.rawType == b.rawType &&
            Arrays.equals(aTypeArguments, bTypeArguments)
    }
    if (a is GenericArrayType) {
        if (b is Class<*>) {
            return typesEqual(b.componentType, a.genericComponentType)
        }
        if (b !is GenericArrayType) {
            return false
        }
        return typesEqual(a.genericComponentType, b.genericComponentType)
    }
    if (a is WildcardType) {
        if (b !is WildcardType) {
            return false
        }
        return Arrays.equals(a.upperBounds, b.upperBounds) &&
            Arrays.equals(a.lowerBounds, b.lowerBounds)
    }
    if (a is TypeVariable<*>) {
        if (b !is TypeVariable<*>) {
            return false
        }
        return a.genericDeclaration === b.genericDeclaration && a.name == b.name
    }
    return false
}

/**
 * Above API level 28, the field is looked up on the class of the root view's parent and read from
 * that parent. On older levels it is View's own field, read from the given view. Null results when
 * the root has no parent or reflection fails.
 */
fun getAttachInfo(view: View): Any? {
    // Read the hidden attach info by reflection; any failure leaves the result null
    var attachInfo: Any? = null
    if (Build.VERSION.SDK_INT > 28) {
        val rootView: View? = view.rootView
        if (rootView != null) {
            val parent: ViewParent? = rootView.parent
            if (parent != null) {
                try {
                    val declaredField = parent.javaClass.getDeclaredField("mAttachInfo")
                    declaredField.isAccessible = true
                    attachInfo = declaredField.get(parent)
                } catch (ignored: Throwable) {
                }
            }
        }
    } else {
        try {
            val declaredField = View::class.java.getDeclaredField("mAttachInfo")
            declaredField.isAccessible = true
            attachInfo = declaredField.get(view)
        } catch (ignored: Throwable) {
        }
    }
    return attachInfo
}

/**
 * Index 2 gives "bottomNavigation#2"; the same index must be used to find that fragment again.
 */
fun getFragmentTag(index: Int): String = "bottomNavigation#$index"

/**
 * Reads the first stackSize entries: stack [1, 3], pathIndices [2, 0] and pathNames [null, "id"]
 * give "$[2].id". Scopes outside 1 to 5 add nothing, and a missing name still adds the dot. All
 * three arrays need at least stackSize entries.
 */
fun getPath(stackSize: Int, stack: IntArray, pathNames: Array<String?>, pathIndices: IntArray): String {
    val result = StringBuilder().append('$')
    for (i in 0 until stackSize) {
        val scope = stack[i]
        if (scope == 1 || scope == 2) {
            // Array scopes append the element index
            result.append('[')
            result.append(pathIndices[i])
            result.append(']')
        } else if (scope == 3 || scope == 4 || scope == 5) {
            // Object scopes append the property name, when known
            result.append('.')
            if (pathNames[i] != null) {
                result.append(pathNames[i])
            }
        }
    }
    return result.toString()
}

/**
 * Reduces a Type to its erased Class. List<String> gives List, and a generic array of List<String>
 * gives the List[] class via a zero-length array. A type variable gives Object, and a wildcard
 * gives its first upper bound. Null and other Types throw IllegalArgumentException.
 */
fun getRawType(type: Type?): Class<*> {
    if (type is Class<*>) {
        return type
    }
    if (type is ParameterizedType) {
        return type.rawType as Class<*>
    }
    if (type is GenericArrayType) {
        return java.lang.reflect.Array.newInstance(getRawType(type.genericComponentType), 0).javaClass
    }
    if (type is TypeVariable<*>) {
        return Any::class.java
    }
    if (type !is WildcardType) {
        val className = if (type == null) "null" else type.javaClass.name
        throw IllegalArgumentException(
            "Expected a Class, ParameterizedType, or GenericArrayType, but <$type> is of type $className"
        )
    }
    return getRawType(type.upperBounds[0])
}

/**
 * Throws when contextRawType does not extend or implement supertype. Otherwise it finds the
 * generic form of supertype in the hierarchy of context and resolves it against context, so
 * ArrayList<String> with Collection gives Collection<String>.
 */
fun getSupertype(context: Type, contextRawType: Class<*>, supertype: Class<*>): Type {
    if (!supertype.isAssignableFrom(contextRawType)) {
        throw IllegalArgumentException()
    }
    return Util.resolve(context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype))
}

/**
 * The helpers above under the one name their callers use (once support.util.KeyboardUtils, the
 * obfuscated d.z.a.l.i_2, lib.*.KeyboardUtils): Kotlin calls KeyboardUtils.x(…), Java calls the statics.
 */
object KeyboardUtils {
    @JvmStatic fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
    @JvmStatic fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
    @JvmStatic fun showKeyboard(editText: EditText) = editText.showKeyboard()
    /**
     * timeDelay is in seconds for both runAfter and runMain, and only runMain accepts null, for an
     * immediate post.
     */
    @JvmStatic fun runAfter(timeDelay: Double, block: () -> Unit) = app.extension.runAfter(timeDelay, block)
    @JvmStatic fun runMain(timeDelay: Double?, block: () -> Unit) = app.extension.runMain(timeDelay, block)
    @JvmStatic fun isDebug(): Boolean = app.extension.isDebug()
    /**
     * Unlike the top-level setValue, both callbacks must be passed here.
     */
    @JvmStatic fun <T> setValue(initialValue: T, willSet: (T, T) -> Unit, didSet: (T, T) -> Unit): ObservableProperty<T> =
        app.extension.setValue(initialValue, willSet, didSet)
    @JvmStatic fun injectAppGlobalState(fragment: CommonRecyclerFragment, appGlobalState: AppGlobalState) =
        app.extension.injectAppGlobalState(fragment, appGlobalState)
    @JvmStatic fun injectCoreApplication(activity: CommonActivity, coreApplication: CoreApplication) =
        app.extension.injectCoreApplication(activity, coreApplication)
    @JvmStatic fun provideNamedOkHttpClient(module: NarenApiModule, application: CoreApplication): OkHttpClient =
        app.extension.provideNamedOkHttpClient(module, application)
    @JvmStatic fun provideOkHttpClient(module: NarenApiModule, application: CoreApplication): OkHttpClient =
        app.extension.provideOkHttpClient(module, application)
    @JvmStatic fun provideRetrofit(module: NarenApiModule, okHttpClient: OkHttpClient, moshi: Moshi): Retrofit =
        app.extension.provideRetrofit(module, okHttpClient, moshi)
    @JvmStatic fun provideNarenService(module: NarenApiModule, retrofit: Retrofit): NarenService =
        app.extension.provideNarenService(module, retrofit)
}
