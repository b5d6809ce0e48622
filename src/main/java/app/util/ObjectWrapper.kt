/*
 * Wraps one value whose type depends on the integer kind, and every method casts that value to the
 * type it needs: a consent EnumMap, an InputStream, a View, module lookups, analytics trackers, a
 * byte pool or a suspend block. Constructors pick the value from the kind and, for some kinds,
 * from the SDK level, so a method only works on a wrapper built with the matching value; otherwise
 * the cast throws ClassCastException. The session methods share prefs through the tracker's
 * service: checkForegroundSession and onTimeUpdate raise startPending, and startSession writes the
 * new session id and clears it again.
 */
package app.util

import android.app.ActivityManager
import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser.Reader.EndOfFileException
import com.google.android.gms.internal.measurement.d5_2
import accessibility.NodeInfo
import accessibility.NodeProviderLegacy
import accessibility.NodeProviderV26
import analytics.AnalyticsService
import analytics.ConsentParser
import lorrirex.ConsentSource
import analytics.ConsentStatus
import lorrirex.ConsentType
import analytics.DefaultSettingsTransform
import analytics.EventLogger
import analytics.Init
import analytics.LoggingComponent
import analytics.SessionTracker
import analytics.VersionedSettingsTransform
import io.reactivex.internal.functions.ObjectHelper as NullChecks
import combine.ArrayFunction
import descriptors.ClassDescriptor
import descriptors.PackageFragment
import descriptors.PackageFragments
import descriptors.SelectingValueItem
import deserialization.ClassInfo
import deserialization.MessageHandler
import flow.Collector
import flow.ConstructHandMan
import functions.RecipeIngredient
import holders.ContentHolder
import imageheader.ContinueTransactionRequest
import inputcontent.ContentInfoApi25
import javapackages.PackageEntry
import javaref.JavaClassRef
import collections.IndexUtils
import load.ByteReader
import app.image.decode.Options
import lookup.LookupSource
import modules.ModuleRef
import names.ClassId
import operators.ZipSource
import pool.ByteArrayPool
import providers.ClassProvider
import runnables.ViewAction
import safeflow.CheckedCollector
import settings.Settings
import settings.SettingsTransform
import tasks.CompletionSource
import tasks.PendingTask
import tasks.PostCommitHook
import time.TimeSource
import viewcompat.InsetsControl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.EnumMap
import kotlin.coroutines.coroutineContext
import org.json.JSONException
import org.json.JSONObject

class ObjectWrapper(val kind: Int, var value: Any?):
    ByteReader, Init, ConstructHandMan, ContinueTransactionRequest, PostCommitHook, RecipeIngredient, MessageHandler  {
    /**
     * Recast on every access, so it is valid only while value holds the EnumMap set up by the
     * kind-2 constructors.
     */
    @Suppress("UNCHECKED_CAST")
    private val consents: EnumMap<ConsentType, ConsentSource>
        get() = value as EnumMap<ConsentType, ConsentSource>

    /**
     * The flag is ignored and value stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * The layout is ignored; only the view is kept as value.
     */
    constructor(layout: ConstraintLayout, view: View, kind: Int) : this(kind, view)

    /**
     * Copies the entries into a fresh EnumMap, so later setConsent calls change this wrapper's map
     * and not the caller's.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(2, EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)) {
        consents.putAll(map)
    }

    /**
     * Kind 16 nests a kind-18 wrapper, so its real payload, a PendingTask, sits two values deep;
     * any kind not listed gets a DelayHolder built with 500L.
     */
    constructor(kind: Int) : this(kind, null) {
        value = when (kind) {
            2 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            16 -> ObjectWrapper(18)
            18 -> PendingTask()
            26 -> if (Build.VERSION.SDK_INT >= 26) NodeProviderV26(this) else NodeProviderLegacy(this)
            else -> DelayHolder(500L)
        }
    }

    /**
     * Kind 23 holds InsetsControl on API 30 and above, and below that a nested kind-22 wrapper
     * around the same view.
     */
    constructor(view: View) : this(23, null) {
        if (Build.VERSION.SDK_INT >= 30) {
            val control = InsetsControl(22, view)
            control.view = view
            value = control
        } else {
            value = ObjectWrapper(22, view)
        }
    }

    /**
     * Kind 29 keeps the same three arguments either way; only the holder class changes at API 25.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) : this(29, null) {
        value = if (Build.VERSION.SDK_INT >= 25) {
            ContentInfoApi25(uri, description, linkUri)
        } else {
            ContentHolder(uri, description, linkUri, 29)
        }
    }

    /**
     * Kind 11 stores the block unchanged; runSuspend later casts it back and runs it.
     */
    constructor(block: suspend Collector.() -> Unit) : this(11, block)

    // 以 "1" 开头，依次追加每种同意类型的来源代码
    override fun toString(): String {
        // For kind 2 the string has one code per ConsentType, in enum declaration order, after the
        // leading "1"; with two types and only the first mapped, it is "1" plus that source's code
        // plus UNSET's code. All other kinds fall back to Any.toString.
        return when (kind) {
            2 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = consents.get(type)
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    // 解析类描述符
    fun resolveClassDescriptor(javaClass: JavaClassRef): ClassDescriptor? {
        // 获取类的限定名和外部类
        val declaringClassId = javaClass.fqName()
        // declaringClass is null for a top-level class, which sends it to the package lookup
        // branch.
        val parentJavaClassRef = javaClass.klass.declaringClass?.let { JavaClassRef(it) }

        // 如果外部类不为空，递归解析外部类并在其内部类中查找
        return if (parentJavaClassRef != null) {
            // The recursion runs up to the outermost class first, and a null at any level makes
            // every inner lookup return null.
            val parentClassDescriptor = resolveClassDescriptor(parentJavaClassRef)
            val scope = parentClassDescriptor?.innerClassesScope()
            val classifier = scope?.findClassifier(javaClass.shortName(), LookupSource.FROM_JAVA_LOADER)
            // A classifier that is found but is not a ClassDescriptor is treated as not found.
            if (classifier !is ClassDescriptor) {
                null
            } else {
                classifier
            }
        }
        // 如果没有外部类，使用类的限定名获取类描述符
        else if (declaringClassId != null) {
            // This branch requires value to be a ModuleRef; only the first package entry found for
            // the path is used.
            val path = declaringClassId.asPath()
            val packages = (value as ModuleRef).lookup(path)
            val packageEntry = IndexUtils.firstOrNull(d5_2.C(packages)) as PackageEntry?

            if (packageEntry != null) {
                val components = packageEntry.components
                val resolver = components.classResolver
                // The resolver receives both the short name and the reference, so the lookup stays
                // within that package entry.
                resolver.findClass(javaClass.shortName(), javaClass)
            } else null
        }
        // 两者都为空，返回 null
        else {
            null
        }
    }

    /**
     * Requires value to be a SelectingValueItem; fragments are tried in the order returned, and
     * the first ClassProvider whose finder resolves the id wins, with null when none does.
     */
    override fun resolveClass(classId: ClassId): ClassInfo? {
        @Suppress("UNCHECKED_CAST")
        for (javaAnnotationsProvider in PackageFragments.fragmentsOf(value as SelectingValueItem, classId.packageName) as ArrayList<PackageFragment>) {
            if (javaAnnotationsProvider is ClassProvider) {
                javaAnnotationsProvider.finder.resolveClass(classId)?.run {
                   return this
                }
            }
        }
        return null
    }
    /**
     * IO
     * **/
    override fun skip(n: Long): Long {
        // Negative counts skip nothing and return 0; the loop counts down the bytes still to skip.
        val stream: InputStream = value as InputStream
        if (n < 0) {
            return 0
        }
        var toSkip = n
        while (toSkip > 0) {
            val skipped = stream.skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else {
                // InputStream.skip may return 0 before the end, so one byte is read to tell the
                // end apart from a stalled skip; that byte counts as skipped.
                if (stream.read() == -1) {
                    break
                } else {
                    toSkip--
                }
            }
        }
        // Returns the bytes actually skipped, e.g. n=10 with the end after 6 gives 6.
        return n - toSkip
    }
    override fun readByte(): Short {
        val stream: InputStream = value as InputStream
        val next = stream.read()
        if (next == -1) {
            // read() returns 0..255 or -1, so only the end of the stream throws and every byte
            // comes back non-negative.
            throw EndOfFileException()
        }
        return next.toShort()
    }
    /**
     * Loops because a single read may return fewer bytes than asked; temp must hold at least
     * length bytes.
     */
    override fun readFully(length: Int, temp: ByteArray): Int {
        val stream: InputStream = value as InputStream
        var totalRead = 0
        var read = 0
        while (totalRead < length) {
            read = stream.read(temp, totalRead, length - totalRead)
            if (read == -1) {
                break
            }
            totalRead += read
        }
        // Throws only when the stream ends before any byte was read; a partial fill returns its
        // count, and length 0 returns 0 without reading.
        if (totalRead == 0 && read == -1) {
            throw EndOfFileException()
        }
        return totalRead
    }
    override fun readUnsignedShort(): Int {
        // Big-endian: operands are evaluated left to right, so bytes 0x12 then 0x34 give 0x1234
        // (4660); either read may throw EndOfFileException.
        return readByte().toInt() shl 8 or readByte().toInt()
    }


    fun getFallback(i: Int): NodeInfo? {
        return null
    }
    fun getDescriptor(i: Int): NodeInfo? {
        return null
    }

    fun performAction(i: Int, action: Int, bundle: Bundle?): Boolean {
        return false
    }

    fun hideSoftInput() {
        // A null view makes this a no-op; the window token comes from the same view and the flag
        // is 0.
        val view = value as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun requestSoftInput() {
        val view = value as View?
        if (view != null) {
            var target: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                target = view.rootView.findFocus()
            } else {
                view.requestFocus()
                target = view
            }
            if (target == null) {
                // Falls back to the root's content view when nothing has focus.
                target = view.rootView.findViewById(android.R.id.content)
            }
            if (target != null && target.hasWindowFocus()) {
                // The action is posted to the target's queue and only when its window has focus,
                // so nothing happens in an unfocused window.
                target.post(ViewAction(target, 1))
            }
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): Settings {
        // getInt throws JSONException when the key is missing or not a number.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Only version 3 gets the versioned transform; any other version logs an error and falls
        // back to the default transform, and both are built with 3.
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version
                        + ". Using default settings values.", null)
            transform = DefaultSettingsTransform(3)
        } else {
            transform = VersionedSettingsTransform(3)
        }
        // Requires value to be a TimeSource.
        return transform.buildSettings(value as TimeSource, json)
    }

    /**
     * The argument is ignored; value must be a wrapper whose own value is a CompletionSource, so
     * the task is reached two levels down.
     */
    override fun onCompleted(o: Any?) {
        ((value as ObjectWrapper).value as CompletionSource).task.complete()
    }
    override fun apply(o: Any?): Any? {
        // The single input is wrapped in a one-element array for the combiner; a null result makes
        // requireNonNull throw a NullPointerException with this message.
        val result = ((value as ZipSource).combiner as ArrayFunction).apply(arrayOf(o))
        NullChecks.requireNonNull(result, "The zipper returned a null value")
        return result
    }
    override suspend fun runSuspend(collector: Collector) {
        // The checked collector is built from the caller's coroutine context and released in
        // finally, even when the block throws or is cancelled.
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (value as suspend Collector.() -> Unit).invoke(checkedCollector)
        } finally {
            checkedCollector.release()
        }
    }

    override fun reportError(s1: String?, s2: String?, bundle: Bundle?) {
        val eventLogger = value as EventLogger
        // Only a null or empty first string is accepted and logged as an "_err" event at the
        // current wall-clock time; anything else throws.
        if(TextUtils.isEmpty(s1)) {
            eventLogger.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis())
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    // 根据级别和两个标志选择日志通道，再按参数个数输出
    fun logWithLevel(level: Int, message: String, args: List<*>, serviceSide: Boolean, clientSide: Boolean) {
        val component = value as LoggingComponent
        val logger = (component.service as AnalyticsService).logger
        AnalyticsService.requireLogger(logger)
        // Levels map after subtracting 1: level 1 goes to info, 2 to errors, 4 to verbose, 5 to
        // warnings, and 3 or any other level to debug. serviceSide wins over clientSide, so level
        // 2 with serviceSide false and clientSide true picks monitoredErrors.
        val channel = when (level - 1) {
            0 -> logger.infoMessages
            1 -> if (serviceSide) {
                logger.serviceErrors
            } else if (!clientSide) {
                logger.errors
            } else {
                logger.monitoredErrors
            }
            3 -> logger.verboseMessages
            4 -> if (serviceSide) {
                logger.serviceWarnings
            } else if (!clientSide) {
                logger.warnings
            } else {
                logger.monitoredWarnings
            }
            else -> logger.debugMessages
        }
        // More than three arguments, or none, logs just the message; the three-argument call takes
        // the message first, unlike the others.
        when (args.size) {
            1 -> channel.logWithArg(args[0], message)
            2 -> channel.logWithTwoArgs(args[0], args[1], message)
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.logMessage(message)
        }
    }

    fun checkForegroundSession() {
        val tracker = value as SessionTracker
        tracker.ensureWorkerThread()
        val service = tracker.service as AnalyticsService
        val prefs = service.prefs
        AnalyticsService.requirePrefs(prefs)
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val currentPrefs = service.prefs
            AnalyticsService.requirePrefs(currentPrefs)
            // startPending is raised before the foreground check, so even in the background a
            // later onTimeUpdate will start the session.
            currentPrefs.startPending.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // Only importance 100 starts a session here; it is logged as foreground.
            if (info.importance == 100) {
                val logger = service.logger
                AnalyticsService.requireLogger(logger)
                logger.verboseMessages.logMessage("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    fun onTimeUpdate(timeMillis: Long) {
        val tracker = value as SessionTracker
        tracker.ensureWorkerThread()
        tracker.ensureInitialized()
        val service = tracker.service as AnalyticsService
        val prefs = service.prefs
        AnalyticsService.requirePrefs(prefs)
        if (prefs.isSessionExpired(timeMillis)) {
            // An expired session also resets the session store before the start.
            AnalyticsService.requirePrefs(prefs)
            prefs.startPending.set(true)
            service.sessionStore().reset()
        }
        AnalyticsService.requirePrefs(prefs)
        // Activity time is stored before startSession, which stores the same timeMillis again.
        prefs.lastActivityTime.set(timeMillis)
        if (prefs.startPending.get()) {
            startSession(timeMillis)
        }
    }

    fun setConsent(type: ConsentType, consent: ConsentSource) {
        // Requires the kind-2 EnumMap; setting a type again replaces its source.
        consents[type] = consent
    }
    fun setConsentValue(type: ConsentType, consentValue: Int) {
        // Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION; any other
        // value becomes UNSET.
        this.setConsent(
            type, if (consentValue != -30) if (consentValue != -20) {
                if (consentValue != -10) {
                    if (consentValue != 0) {
                        if (consentValue != 30) ConsentSource.UNSET else ConsentSource.INITIALIZATION
                    } else ConsentSource.API
                } else ConsentSource.MANIFEST
            } else ConsentSource.API else ConsentSource.TCF)
    }
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val stream = data as InputStream
        // value must be a ByteArrayPool; the 65536-byte buffer is borrowed and always put back in
        // finally. The input stream is not closed here.
        val bytes = value as ByteArrayPool
        var fileOutputStream: OutputStream? = null
        val buffer = bytes.get(65536, ByteArray::class.java) as ByteArray
        return try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            fileOutputStream.close()
            true
        } catch (e: IOException) {
            // A write or open failure is swallowed: it is logged only when the tag is loggable at
            // debug level, and false is returned.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (e: IOException) {
                }
            }
            bytes.put(buffer)
        }
    }
    fun startSession(l: Long) {
        val tracker = value as SessionTracker
        tracker.ensureWorkerThread()
        val service = tracker.service as AnalyticsService
        // When the service is disabled nothing is written, not even activity time.
        if (service.isEnabled()) {
            val prefs = service.prefs
            AnalyticsService.requirePrefs(prefs)
            prefs.lastActivityTime.set(l)

            val realtime = SystemClock.elapsedRealtime()
            val logger = service.logger
            AnalyticsService.requireLogger(logger)
            // The logged time is elapsedRealtime, not the start time l.
            logger.verboseMessages.logWithArg(realtime, "Session started, time")

            // The session id is l in whole seconds, e.g. l=5250 gives 5.
            val r1: Long = l / 1000
            val eventLogger = service.eventLogger
            AnalyticsService.requireEventLogger(eventLogger)
            eventLogger.setUserPropertyAt(l, r1, "auto", "_sid")
            AnalyticsService.requirePrefs(prefs)

            prefs.sessionId.set(r1)
            // Clearing the flag here stops onTimeUpdate from starting the same session again.
            prefs.startPending.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", r1) //使用秒为单位
            AnalyticsService.requireEventLogger(eventLogger)
            eventLogger.logTimedEvent(l, bundle, "auto", "_s")

            val extra = prefs.extraValue.get()
            // The "_ssr" event is sent only when the stored extra value is non-empty.
            if (!TextUtils.isEmpty(extra)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", extra)
                AnalyticsService.requireEventLogger(eventLogger)
                eventLogger.logTimedEvent(l, bundle2, "auto", "_ssr")
            }
        }

    }

    companion object {
        @JvmStatic
        fun ofConsentCode(code: String?): ObjectWrapper {
            // Only a one-character code is parsed; null, empty or longer codes give UNINITIALIZED,
            // and the result is always a kind-3 wrapper.
            val status = if (!TextUtils.isEmpty(code) && code!!.length <= 1) {
                ConsentParser.statusOf(code[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return ObjectWrapper(3, status)
        }
    }

}
