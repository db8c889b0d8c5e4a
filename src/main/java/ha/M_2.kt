/*
 * Class M_2 packs many single-method callback interfaces into one class. The integer kind picks
 * which branch of each method runs, and payload is cast to the type that branch expects. Channel
 * messages and replies pass through d and l, which turn outcomes and failures into result lists.
 * Listener updates go through a, and f runs SQLite transactions over event and dropped-log tables.
 * Platform queries from Flutter are answered in onMethodCall. The only state is the two immutable
 * fields, so the kind given at construction must match the interface method later invoked, or a
 * cast in the chosen branch throws ClassCastException.
 */
package ha

import B.z1_2
import Ma.s0_2
import O6.K2_2
import O6.T2_2
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.webkit.WebStorage
import com.peltatro.peltatro_im.MainActivity
import java.io.IOException

/**
 * Shared implementation of several small callbacks: [kind] selects the behaviour
 * and [payload] holds the captured value it works on.
 */
class M_2(
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : V9.c_2, V9.b_2, e1.j, V9.q, ia.c_2, p.a_2, f1.u_2, p6.b_2, r0.i_2 {

    /**
     * The collector argument is not stored; only kind and payload survive, so (collector, x, 7)
     * behaves exactly like the primary constructor with kind 7 and payload x.
     */
    constructor(collector: j1.a_2, payload: Any?, kind: Int) : this(kind, payload)

    /**
     * Only data is kept and kind is fixed at 19. Kind 19 has no case of its own in a, so it lands
     * in the else branch, which copies data.a into the listener's w field. The collector, event
     * info, error and canceled flag are dropped.
     */
    constructor(
        collector: j1.a_2,
        eventInfo: y1.z_2,
        data: v1.g_2,
        error: IOException,
        canceled: Boolean
    ) : this(19, data)

    /**
     * Forwards the captured payload to target, and the kind decides both casts. Kinds 7 to 12
     * expect a b1.J_2 target, and kinds 17, 18 and every other value expect a j1.j target.
     */
    override fun a(target: Any?) {
        when (kind) {
            7 -> {
                val value = payload as b1.B_2
                (target as b1.J_2).p(value)
            }
            8 -> {
                val value = payload as b1.d_2
                (target as b1.J_2).D(value)
            }
            9 -> {
                val value = payload as d1.c_2
                (target as b1.J_2).E(value)
            }
            10 -> {
                // Kind 10 unwraps holder.a.T and passes it to the same p method that kind 7 uses
                // with a bare value.
                val holder = payload as i1.x_2
                (target as b1.J_2).p(holder.a.T)
            }
            11 -> {
                val value = payload as b1.D_2
                (target as b1.J_2).v(value)
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val items = payload as List<Nothing>
                (target as b1.J_2).x(items)
            }
            17 -> {
                val value = payload as b1.G_2
                (target as j1.j).o = value
            }
            18 -> {
                val counters = payload as i1.d_2
                val listener = target as j1.j
                // Counters are added, not assigned, so repeated calls accumulate. For example, y
                // at 5 with counters.g at 3 leaves y at 8.
                listener.y += counters.g
                listener.z += counters.e
            }
            else -> {
                // Every kind not listed above reaches this branch, not only 19, and the payload
                // must then be a v1.g_2.
                val data = payload as v1.g_2
                val listener = target as j1.j
                listener.w = data.a
            }
        }
    }

    /**
     * Ignores kind. The input must be a non-null Long, otherwise the cast throws.
     */
    override fun apply_2(input: Any?): Any? {
        return (payload as l0.C_2).n(input as Long)
    }

    /**
     * Returns true as soon as the view is an instance of any class in the array. An empty array
     * gives false, and so does a null view, because isInstance(null) is false.
     */
    override fun b(view: View?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val classes = payload as Array<Class<*>>
        for (i in classes.indices) {
            if (classes[i].isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Kind 23 delegates to f and every other kind to g. Both receive the time, the output and the
     * payload's c field unchanged.
     */
    override fun c(time: Long, output: e1.q?) {
        when (kind) {
            23 -> G1.b_2.f(time, output, (payload as n2.B_2).c)
            else -> G1.b_2.g(time, output, (payload as n2.B_2).c)
        }
    }

    /**
     * Handles an incoming channel message whose first list element is a Long identifier. On
     * success the reply is T2_2.c(null). Any Throwable is turned into an error list instead of
     * propagating.
     */
    override fun d(message: Any?, reply: M5.f_2) {
        when (kind) {
            1 -> {
                val api = payload as u_2
                val args = message as List<*>
                val identifier = args[0] as Long
                val wrapped: List<*> = try {
                    (api.a.b as aa.B_2).a(identifier, WebStorage.getInstance())
                    T2_2.c(null)
                } catch (e: Throwable) {
                    // An a_2 exception supplies its own three fields. Any other exception is
                    // described by its simple class name, its toString, and a string holding its
                    // cause and stack trace.
                    if (e is a_2) {
                        ma.k_2.f(e.a, e.b, e.c)
                    } else {
                        ma.k_2.f(
                            e.javaClass.simpleName,
                            e.toString(),
                            A3.a_2.j("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))
                        )
                    }
                }
                reply.l(wrapped)
            }
            else -> {
                val api = payload as w_2
                val args = message as List<*>
                val identifier = args[0] as Long
                val wrapped: List<*> = try {
                    (api.a.b as aa.B_2).a(identifier, g0_2(api))
                    T2_2.c(null)
                } catch (e: Throwable) {
                    if (e is a_2) {
                        ma.k_2.f(e.a, e.b, e.c)
                    } else {
                        ma.k_2.f(
                            e.javaClass.simpleName,
                            e.toString(),
                            A3.a_2.j("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))
                        )
                    }
                }
                reply.l(wrapped)
            }
        }
    }

    override fun f(): Any? {
        when (kind) {
            25 -> {
                val store = payload as o6.h_2
                val builder = com.google.firebase.messaging.s_2(24, false)
                builder.c = null
                builder.d = ArrayList<Any?>()
                builder.e = null
                builder.b = ""
                val metricsBySource = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.b()
                // setTransactionSuccessful is reached only if the query and mapping finish.
                // endTransaction in the finally block therefore rolls back on any exception.
                database.beginTransaction()
                val metrics = try {
                    // o6.h_2.u walks the cursor through the B1.h_2 callback, which shares
                    // metricsBySource and builder. The value it returns is cast to k6.a_2 and
                    // returned.
                    val loaded = o6.h_2.u(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        B1.h_2(store, metricsBySource, builder, 9)
                    ) as k6.a_2
                    database.setTransactionSuccessful()
                    loaded
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            26 -> {
                val store = payload as o6.h_2
                // Rows whose timestamp_ms is below this cutoff are expired. For example, if
                // store.b.a() gives 1,000,000 and store.d.d is 600,000, rows stamped below 400,000
                // are counted and then deleted.
                val cutoff = store.b.a() - store.d.d
                val database: SQLiteDatabase = store.b()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    // Each transport's expired count is recorded as MESSAGE_TOO_OLD before the
                    // delete. Both steps share one transaction, so either both commit or neither
                    // does.
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.j(count, k6.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Reuses the same args array, so the delete applies exactly the cutoff used
                    // for counting.
                    val removed = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    removed
                } finally {
                    database.endTransaction()
                }
                // The result is the number of deleted event rows.
                return deleted
            }
            27 -> {
                val store = (payload as n6.h_2).i as o6.h_2
                val database: SQLiteDatabase = store.b()
                database.beginTransaction()
                try {
                    // Clears all dropped-event rows and stamps last_metrics_upload_ms with
                    // store.b.a(). The shared transaction keeps the two statements consistent.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Calls uploader.c.a(context, 1, false) once for each context that the store's h
                // returns for j1.d_2(20). An empty result does nothing.
                val uploader = payload as n6.i_2
                @Suppress("UNCHECKED_CAST")
                val contexts = (uploader.b as o6.h_2).h(j1.d_2(20)) as Iterable<h6.i_2>
                for (context in contexts) {
                    uploader.c.a(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Registers a z1_2 of kind 18 wrapping the completer with the payload's r, then returns a
     * fixed descriptive string rather than a computed value.
     */
    override fun k(completer: r0.h_2): Any? {
        (payload as s0_2).r(z1_2(18, completer))
        return "Job.asListenableFuture"
    }

    /**
     * Interprets a channel reply. A list with more than one element is read as an error of code,
     * message and details, and is reported with the class label of the kind. A list with zero or
     * one element causes no call here. Any non-list reply, including null, is reported as a
     * channel-error.
     */
    override fun l(reply: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0, 2 and 5 take the callback from an e_2 payload, while kind 3 and all
                // other kinds read it from an aa.F_2.
                val callback = (payload as e_2).b
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        androidx.datastore.preferences.protobuf.p_2.r(a_2(code, message, details), "WebStorage", callback)
                    }
                } else {
                    androidx.datastore.preferences.protobuf.p_2.v(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.",
                        "", "WebStorage", callback
                    )
                }
            }
            2 -> {
                val callback = (payload as e_2).b
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        androidx.datastore.preferences.protobuf.p_2.r(a_2(code, message, details), "WebView", callback)
                    }
                } else {
                    androidx.datastore.preferences.protobuf.p_2.v(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                        "", "WebView", callback
                    )
                }
            }
            3 -> {
                val callback = (payload as aa.F_2).b
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        androidx.datastore.preferences.protobuf.p_2.r(a_2(code, message, details), "WebViewClient", callback)
                    }
                } else {
                    androidx.datastore.preferences.protobuf.p_2.v(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                        "", "WebViewClient", callback
                    )
                }
            }
            5 -> {
                val callback = (payload as e_2).b
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        androidx.datastore.preferences.protobuf.p_2.r(a_2(code, message, details), "WebViewPoint", callback)
                    }
                } else {
                    androidx.datastore.preferences.protobuf.p_2.v(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                        "", "WebViewPoint", callback
                    )
                }
            }
            else -> {
                val callback = (payload as aa.F_2).b
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        androidx.datastore.preferences.protobuf.p_2.r(a_2(code, message, details), "X509Certificate", callback)
                    }
                } else {
                    androidx.datastore.preferences.protobuf.p_2.v(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                        "", "X509Certificate", callback
                    )
                }
            }
        }
    }

    /**
     * Kind 14 serves device and settings queries from a MainActivity payload. Every other kind
     * handles only the status-bar request.
     */
    override fun onMethodCall(call: io.flutter.plugin.common.MethodCall, result: V9.r_2) {
        when (kind) {
            14 -> {
                val context: Context = payload as MainActivity
                when (call.method) {
                    "openBatteryOptimizationSettings" -> {
                        val intent = Intent(
                            "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                            Uri.parse("package:" + context.packageName)
                        )
                        // outcome holds TRUE when the activity starts, or the failure wrapper
                        // produced by K2_2.a. A non-null la.k_2.a(outcome) marks that failure.
                        var outcome: Any = try {
                            context.startActivity(intent)
                            java.lang.Boolean.TRUE
                        } catch (e: Throwable) {
                            K2_2.a(e)
                        }
                        // Fall back to the app details screen when the first screen could not be opened
                        if (la.k_2.a(outcome) != null) {
                            val fallback: Any = try {
                                context.startActivity(
                                    Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                                        Uri.parse("package:" + context.packageName)
                                    )
                                )
                                java.lang.Boolean.TRUE
                            } catch (e: Throwable) {
                                K2_2.a(e)
                            }
                            // A failed fallback is reported as FALSE. The reply is therefore true
                            // if either screen opened and false only when both failed.
                            outcome = (if (fallback is la.j) java.lang.Boolean.FALSE else fallback) as Boolean
                        }
                        val opened = outcome as Boolean
                        result.success(opened)
                        return
                    }
                    "getAndroidManufacturer" -> {
                        result.success(Build.MANUFACTURER)
                        return
                    }
                    "openNotificationSettings" -> {
                        // Opens the app notification settings, passing the package name as an
                        // extra. On failure it takes the same fallback path as the battery branch.
                        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                        var outcome: Any = try {
                            context.startActivity(intent)
                            java.lang.Boolean.TRUE
                        } catch (e: Throwable) {
                            K2_2.a(e)
                        }
                        // Fall back to the app details screen when the first screen could not be opened
                        if (la.k_2.a(outcome) != null) {
                            val fallback: Any = try {
                                context.startActivity(
                                    Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                                        Uri.parse("package:" + context.packageName)
                                    )
                                )
                                java.lang.Boolean.TRUE
                            } catch (e: Throwable) {
                                K2_2.a(e)
                            }
                            outcome = (if (fallback is la.j) java.lang.Boolean.FALSE else fallback) as Boolean
                        }
                        val opened = outcome as Boolean
                        result.success(opened)
                        return
                    }
                    "getAndroidSdkInt" -> {
                        // Sends the device's API level as an Int.
                        val sdkInt: Int = Build.VERSION.SDK_INT
                        result.success(sdkInt)
                        return
                    }
                    else -> {
                    }
                }
                // Every handled method returns early, so only unrecognized method names reach
                // notImplemented.
                result.notImplemented()
            }
            else -> {
                val controller = payload as app.startup.SheetSystemUiController
                if (call.method == "setStatusBarHidden") {
                    val hidden = call.arguments
                    // Only a Boolean argument is applied. A null or non-Boolean argument, or any
                    // other method name, falls through to notImplemented.
                    if (hidden is Boolean) {
                        controller.applyBarsVisibility(hidden)
                        result.success(null)
                        return
                    }
                }
                result.notImplemented()
            }
        }
    }
}
