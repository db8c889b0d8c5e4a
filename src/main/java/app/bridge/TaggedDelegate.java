/*
 * Lets one object play many unrelated callback roles: the int kind fixed at construction picks the
 * role, and target holds the object that role works on. Each interface method casts target to the
 * type its role expects, so a method only works on an instance built with the matching constructor
 * and kind; a mismatch fails with ClassCastException at the cast. The roles include releasing a
 * CountDownLatch, forwarding results to an outer listener, handling menu changes, reading ip_rank
 * rows under a lock, choosing how a host is resolved, and answering Flutter method-channel calls
 * for localization, stored byte data and text input.
 */
package app.bridge;

import app.util.TaggedHolder;

import callback.ResultCallback;

import viewsupport.WindowInsetsControllerCompat;
import viewsupport.ViewCompat;
import viewsupport.ViewTags;
import viewsupport.ToolbarMenuListener;
import viewsupport.WindowInsetsCompat;

import app.transport.ConfigManager;
import app.transport.ConfigKey;

import contentinfo.ContentInfoHolder;

import push.core.ConfigStore;

import app.dispatch.ConfigUtils;
import app.dispatch.ConfigProvider;
import app.dispatch.ConfigOptionKeys;
import app.dispatch.StreamSharingMode;
import app.dispatch.MutableConfig;

import checks.Preconditions;

import factory.PendingQueueProvider;

import tasks.ResponseHandler;
import tasks.AsyncCallback;
import tasks.RequestHandler;

import V9.r_2;
import systemchannels.InputConfiguration;
import systemchannels.EditingStateParser;
import systemchannels.InputActionType;
import systemchannels.TextInputChannelState;

import V9.q;
import io.flutter.plugin.common.MethodCall;

import android.content.ClipDescription;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Y_2;

import actionbar.WindowCallbackWrapper;

import com.aliyun.utils.d_2;

import io.flutter.plugin.editing.j;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import popup.ResultListener;
import popup.MenuBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.media.signature.SocketUtil;
import app.media.signature.CommonUtils;

import futures.FutureSetter;
import futures.FutureResult;

import app.push2.Cache;
import maps.HeaderMap;
import clock.TimeSource;
import playback.ProgressController;
import listfuture.FutureImpl;
import targetconfig.ConfigKeys;
import iprank.IpRankResolver;
import ipresolve.IpValidator;
import app.config.RequestConfig;
import ipmodel.IpRankModel;
import storage.DatabaseHelper;
import app.platform.PlatformHandler;
import localization.LocalizationDelegate;
import textinput.TextInputDelegate;
import channels.ChannelHandlerHolder;
import menuview.OverflowMenuHelper;
import streamsharing.CameraCaptureTarget;
import streamsharing.CameraConfigProvider;
import app.bindservice.ClipboardContentHolder;
import jsonerrors.InvalidTypeException;
import crypto.CryptoProvider;
import crypto.DigestProvider;

/**
 * Many interfaces are implemented together, but for a given instance only those whose cast matches
 * the stored target can be called without failing.
 */
public final class TaggedDelegate implements ResultCallback, FutureSetter, PendingQueueProvider, RequestHandler, ResponseHandler, AsyncCallback, q, ConfigProvider, d_2, ResultListener, CryptoProvider {
    /**
     * Shared across all instances; volatile so a write on one thread is seen by readers on other
     * threads without locking.
     */
    public static volatile TaggedDelegate instance;
    /**
     * Fixed for the object's life; onMenuItemSelected, onMenuChanged and onMethodCall branch on
     * it, for example 23 for the window-callback menu path, 13 for localization and 14 for the
     * stored byte data channel.
     */
    public final int kind;
    /**
     * Not final: getResolver swaps a null target for a new ConfigStore, so this field can change
     * after construction.
     */
    public Object target;

    /**
     * Builds kind 3 around a view, choosing the helper by API level: 30 and above gets a
     * WindowInsetsControllerCompat, older levels get a TextInputDelegate built with the same kind
     * and view.
     */
    public TaggedDelegate(View view) {
        this.kind = 3;
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(3, view);
            controller.view = view;
            this.target = controller;
        } else {
            this.target = new TextInputDelegate(3, view);
        }
    }

    /**
     * onError, onResult and onComplete all count the latch down, so whichever arrives first
     * releases a thread waiting on the kind 12 latch of count 1; later calls do nothing because a
     * CountDownLatch at zero stays at zero.
     */
    @Override
    public final void onError(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onResult(Object value) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Forwards data and message unchanged to the holder's outer listener; when no listener is set
     * the result is dropped without error.
     */
    @Override
    public final void onSuccess(Object data, String message) {
        com.aliyun.utils.e_2 listenerHolder = (com.aliyun.utils.e_2) this.target;
        if (listenerHolder.outerListener != null) {
            listenerHolder.outerListener.onSuccess(data, message);
        }
    }

    /**
     * Same forwarding as onSuccess, passing the code, message and detail through; a null listener
     * means the failure is dropped.
     */
    @Override
    public final void onFail(int code, String message, String detail) {
        com.aliyun.utils.e_2 listenerHolder = (com.aliyun.utils.e_2) this.target;
        if (listenerHolder.outerListener != null) {
            listenerHolder.outerListener.onFail(code, message, detail);
        }
    }

    /**
     * Reports every item as not handled here, for kind 23 and all other kinds alike.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 23:
                return false;
            default:
                return false;
        }
    }

    /**
     * Kind 23 drives a window callback through a WindowCallbackWrapper; every other kind treats
     * target as a Toolbar and fans the change out to its menu providers.
     */
    @Override
    public final void onMenuChanged(MenuBuilder menu) {
        switch (this.kind) {
            case 23:
                WindowCallbackWrapper wrapper = (WindowCallbackWrapper) this.target;
                Window.Callback callback = wrapper.windowCallback;
                // The overflow menu's visibility decides the direction: while it shows, the change
                // closes panel 108; otherwise the panel opens only if onPreparePanel for panel 0
                // returns true, and nothing happens if it returns false.
                if (wrapper.decorToolbar.toolbar.isOverflowMenuShowing()) {
                    callback.onPanelClosed(108, menu);
                    return;
                } else {
                    if (callback.onPreparePanel(0, null, menu)) {
                        callback.onMenuOpened(108, menu);
                        return;
                    }
                    return;
                }
            default:
                Toolbar toolbar = (Toolbar) this.target;
                OverflowMenuHelper actionMenuPresenter = toolbar.a.t;
                // Providers are told only when no presenter exists or its overflow menu is hidden;
                // the chained callback below is called in either case.
                if (actionMenuPresenter == null || !actionMenuPresenter.isOverflowMenuShowing()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed during the loop do not disturb it.
                    for (ToolbarMenuListener listener : (CopyOnWriteArrayList<ToolbarMenuListener>) toolbar.d0.menuProviders) {
                        ((Y_2) listener).a.t(menu);
                    }
                }
                // The toolbar can hold another TaggedDelegate; passing the menu to it chains the
                // handling, and a null reference ends the chain.
                TaggedDelegate menuCallback = toolbar.l0;
                if (menuCallback != null) {
                    menuCallback.onMenuChanged(menu);
                    return;
                }
                return;
        }
    }

    /**
     * Passes the algorithm name to the target DigestProvider with null as the second argument and
     * returns whatever it builds; its checked exceptions propagate to the caller.
     */
    @Override
    public final Object hashValue(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((DigestProvider) this.target).getInstance(algorithm, null);
    }

    /**
     * The completer may be set only once: the precondition fails on a second call because
     * completer is no longer null, so the earlier future is never replaced. The returned label
     * embeds this object's toString.
     */
    @Override
    public final Object setFuture(FutureResult future) {
        FutureImpl futures = (FutureImpl) this.target;
        Preconditions.check("The result can only set once!", futures.completer == null);
        futures.completer = future;
        return "ListFuture[" + this + "]";
    }

    /**
     * Target must be a ParameterizedType whose first type argument is a Class; for EnumMap<Color,
     * String> the key type is Color.class and an empty EnumMap keyed by it is returned.
     */
    @Override
    public final Object createEnumMap() {
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (keyType instanceof Class) {
                return new EnumMap((Class) keyType);
            }
            // A key that is a type variable or wildcard, rather than a Class, cannot seed an
            // EnumMap, so it is rejected.
            throw new InvalidTypeException("Invalid EnumMap type: " + type.toString());
        }
        // A raw type with no type arguments also ends here.
        throw new InvalidTypeException("Invalid EnumMap type: " + type.toString());
    }

    /**
     * Kind 5 holds a content URI, its clip description and an optional link URI; API 25 and above
     * uses ContentInfoHolder, older levels use ClipboardContentHolder with the extra argument 4.
     */
    public TaggedDelegate(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 5;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoHolder(uri, clipDescription, linkUri);
        } else {
            this.target = new ClipboardContentHolder(uri, clipDescription, linkUri, 4);
        }
    }

    /**
     * Caller supplies both values and must pair a kind with a target of the type that kind's
     * methods cast to.
     */
    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Looks up one ip_rank row by domain, ip, lbs_id and netType while holding the
     * PlatformHandler's monitor, so queries through the same handler run one at a time. Returns
     * null for a null or empty domain, for no matching row, and for any exception.
     */
    public final IpRankModel getIpRankModel(int netType, long lbsId, String domain, String ip) {
        PlatformHandler platformHandler;
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        platformHandler = (PlatformHandler) this.target;
        synchronized (platformHandler) {
            Cursor cursor = null;
            try {
                try {
                    // Numeric filters are bound as strings, so lbsId 42 and netType 1 become "42"
                    // and "1" in the selection arguments.
                    cursor = ((DatabaseHelper) platformHandler.dbHelper).getReadableDatabase().rawQuery("select ip,time,ttl,rtt,successCount,failCount,feedbackSuccCount,feedbackSuccTime,lastSuccTime,grade from ip_rank where domain = ?  and ip = ? and lbs_id = ? and netType = ?", new String[]{domain, ip, String.valueOf(lbsId), String.valueOf(netType)});
                    if (cursor.getCount() > 0) {
                        IpRankModel model = null;
                        // If several rows match, each one overwrites model, so the last row the
                        // cursor returns is the result.
                        while (cursor.moveToNext()) {
                            model = new IpRankModel(lbsId, domain, ip, cursor.getLong(cursor.getColumnIndex("time")), cursor.getLong(cursor.getColumnIndex("ttl")), netType, cursor.getInt(cursor.getColumnIndex("rtt")), cursor.getInt(cursor.getColumnIndex("successCount")), cursor.getInt(cursor.getColumnIndex("failCount")), cursor.getInt(cursor.getColumnIndex("feedbackSuccCount")), cursor.getLong(cursor.getColumnIndex("feedbackSuccTime")), cursor.getLong(cursor.getColumnIndex("lastSuccTime")), cursor.getFloat(cursor.getColumnIndex("grade")));
                        }
                        cursor.close();
                        return model;
                    }
                    SocketUtil.logDebug("IPR_IpRankDao", "getIpRankModel,result size is 0,return null");
                    cursor.close();
                    return null;
                } catch (Exception exception) {
                    SocketUtil.logErrorWithCause("IPR_IpRankDao", "getIpRankModel exception", exception);
                    if (cursor != null) {
                        cursor.close();
                    }
                    return null;
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
        }
    }

    /**
     * Loads every ip_rank row for one lbs_id and netType across all domains, under the same lock
     * as the single-row lookup.
     */
    public final ArrayList getAllIpRankModels(int netType, long lbsId) {
        PlatformHandler platformHandler;
        platformHandler = (PlatformHandler) this.target;
        synchronized (platformHandler) {
            ArrayList models = new ArrayList();
            Cursor cursor = null;
            try {
                try {
                    cursor = ((DatabaseHelper) platformHandler.dbHelper).getReadableDatabase().rawQuery("select domain,ip,time,ttl,rtt,successCount,failCount,feedbackSuccCount,feedbackSuccTime,lastSuccTime,grade from ip_rank where lbs_id = ? and netType = ?", new String[]{String.valueOf(lbsId), String.valueOf(netType)});
                    // An empty result yields null rather than an empty list, so callers must check
                    // for null before iterating.
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            models.add(new IpRankModel(lbsId, cursor.getString(cursor.getColumnIndex("domain")), cursor.getString(cursor.getColumnIndex("ip")), cursor.getLong(cursor.getColumnIndex("time")), cursor.getLong(cursor.getColumnIndex("ttl")), netType, cursor.getInt(cursor.getColumnIndex("rtt")), cursor.getInt(cursor.getColumnIndex("successCount")), cursor.getInt(cursor.getColumnIndex("failCount")), cursor.getInt(cursor.getColumnIndex("feedbackSuccCount")), cursor.getLong(cursor.getColumnIndex("feedbackSuccTime")), cursor.getLong(cursor.getColumnIndex("lastSuccTime")), cursor.getFloat(cursor.getColumnIndex("grade"))));
                        }
                        cursor.close();
                        return models;
                    }
                    SocketUtil.logDebug("IPR_IpRankDao", "getAllIpRankModels,result size is 0,return null");
                    cursor.close();
                    return null;
                } catch (Exception exception) {
                    SocketUtil.logErrorWithCause("IPR_IpRankDao", "getIpRankModel exception", exception);
                    if (cursor != null) {
                        cursor.close();
                    }
                    return null;
                }
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
        }
    }

    /**
     * Loads every ip row for one domain. Like the other readers it returns null for an empty
     * domain, no rows, or an Exception, and rebuilds each model with the given lbsId and netType.
     */
    public final ArrayList getIpRankModels(int netType, long lbsId, String domain) {
        PlatformHandler platformHandler;
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        platformHandler = (PlatformHandler) this.target;
        synchronized (platformHandler) {
            SocketUtil.logDebug("IPR_IpRankDao", "getIpRankModels from DB,host: " + domain);
            Cursor cursor = null;
            try {
                ArrayList models = new ArrayList();
                // One try serves both catches here: an Exception goes to the first handler and
                // returns null, while only non-Exception Throwables reach the second and are
                // rethrown after the cursor is closed.
                cursor = ((DatabaseHelper) platformHandler.dbHelper).getReadableDatabase().rawQuery("select ip,time,ttl,rtt,successCount,failCount,feedbackSuccCount,feedbackSuccTime,lastSuccTime,grade from ip_rank where domain = ?  and lbs_id = ? and netType = ?", new String[]{domain, String.valueOf(lbsId), String.valueOf(netType)});
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        models.add(new IpRankModel(lbsId, domain, cursor.getString(cursor.getColumnIndex("ip")), cursor.getLong(cursor.getColumnIndex("time")), cursor.getLong(cursor.getColumnIndex("ttl")), netType, cursor.getInt(cursor.getColumnIndex("rtt")), cursor.getInt(cursor.getColumnIndex("successCount")), cursor.getInt(cursor.getColumnIndex("failCount")), cursor.getInt(cursor.getColumnIndex("feedbackSuccCount")), cursor.getLong(cursor.getColumnIndex("feedbackSuccTime")), cursor.getLong(cursor.getColumnIndex("lastSuccTime")), cursor.getFloat(cursor.getColumnIndex("grade"))));
                    }
                    cursor.close();
                    return models;
                }
                cursor.close();
                return null;
            } catch (Exception exception) {
                SocketUtil.logErrorWithCause("IPR_IpRankDao", "getIpRankModels exception", exception);
                if (cursor != null) {
                    cursor.close();
                }
                return null;
            } catch (Throwable throwable) {
                if (cursor != null) {
                    cursor.close();
                }
                throw throwable;
            }
        }
    }

    /**
     * Picks a resolver for the host. If requestConfig has mode 2 and the H5 switch is not "T", the
     * plain resolver is used. Otherwise, with the model switch "T", the AB switch chooses
     * IpRankResolver when on and IpValidator when off; a model switch other than "T" falls back to
     * the plain resolver.
     */
    public final InetAddress[] lookupAllByName(RequestConfig requestConfig, String host) {
        // Fetched first on every path, so the ConfigStore gets created even when an ip-rank
        // resolver ends up answering.
        ConfigStore resolver = getResolver();
        String h5Switch = ConfigManager.getInstance().getValue(ConfigKey.IPRANK_H5_SWITCH);
        // A null requestConfig counts as not mode 2, so it goes down the ip-rank decision path.
        if (requestConfig == null || requestConfig.mode != 2 || TextUtils.equals("T", h5Switch)) {
            if (TextUtils.equals("T", ConfigManager.getInstance().getValue(ConfigKey.IPRANK_MODEL_SWITCH))) {
                if (CommonUtils.isSwitchOn(ConfigKey.IPRANK_AB_SWITCH)) {
                    SocketUtil.logInfo("HTTP_DNS", "httpdns getAllByName,use ip rank,host:" + host);
                    return IpRankResolver.getInstance().resolve(host);
                }
                return IpValidator.resolve(host);
            }
            return resolver.lookup(host);
        }
        SocketUtil.logDebug("HTTP_DNS", "H5 don't use ip rank");
        return resolver.lookup(host);
    }

    /**
     * Creates the ConfigStore on first use, passing this delegate to it, and stores it in target
     * so later calls reuse it; target must be null or already a ConfigStore.
     */
    public final ConfigStore getResolver() {
        if (((ConfigStore) this.target) == null) {
            this.target = new ConfigStore(this);
        }
        return (ConfigStore) this.target;
    }

    @Override
    public final ConfigOptionKeys createConfigProvider() {
        // Builds the provider from ConfigUtils.copyOf applied to the stored config, not from the
        // stored config object itself.
        return new CameraConfigProvider(ConfigUtils.copyOf((MutableConfig) this.target));
    }

    @Override
    public final MutableConfig getConfig() {
        // Returns the stored config object itself.
        return (MutableConfig) this.target;
    }

    /**
     * Copies the shared time into the controller and refreshes it with update(true).
     */
    public final void syncTimestamp() {
        long timestamp;
        ProgressController controller = (ProgressController) this.target;
        // Reading the flag and the value under the same lock means the timestamp is never taken
        // from a state in which available has changed in between.
        synchronized (TimeSource.lock) {
            // unset marker when no time is available
            timestamp = TimeSource.available ? TimeSource.timestamp : -9223372036854775807L;
        }
        controller.lastSyncTime = timestamp;
        controller.update(true);
    }

    /**
     * The kind alone picks the target: 1 a Cache, 6 an AtomicInteger at 0, 12 a latch of count 1,
     * 20 a LinkedHashMap, 28 a HeaderMap, and any other kind, such as 2, an empty HashSet.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.target = new Cache();
                return;
            case 6:
                this.target = new AtomicInteger(0);
                return;
            case 12:
                // A count of 1 is the one-shot setup that onError, onResult and onComplete
                // release.
                this.target = new CountDownLatch(1);
                return;
            case 20:
                this.target = new LinkedHashMap();
                new LinkedHashMap();
                return;
            case 28:
                this.target = new HeaderMap(5, 1.0f, false, 2);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Target stays null, which is the state getResolver checks for before it builds its
     * ConfigStore; the flag is not stored.
     */
    public TaggedDelegate(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 13 serves localization lookups, kind 14 serves get and put of stored bytes, and every
     * other kind serves TextInput methods. Most paths reply exactly once through success, error or
     * notImplemented; a kind 14 get may keep the result for a later reply, and a null handler
     * under kind 13 or the default kind returns without replying.
     */
    @Override
    public final void onMethodCall(MethodCall call, r_2 result) {
        switch (this.kind) {
            case 13:
                ChannelHandlerHolder localizationHolder = (ChannelHandlerHolder) this.target;
                if (((LocalizationDelegate) localizationHolder.handler) != null) {
                    String localizationMethod = call.method;
                    // Only Localization.getStringResource is handled; any other method name is
                    // reported as not implemented.
                    if (!localizationMethod.equals("Localization.getStringResource")) {
                        ((r_2) result).notImplemented();
                        return;
                    }
                    JSONObject localizationArgs = (JSONObject) call.arguments;
                    try {
                        String key = localizationArgs.getString("key");
                        // Locale is optional: when the key is absent, null is passed and the
                        // delegate decides what that means.
                        String locale = localizationArgs.has("locale") ? localizationArgs.getString("locale") : null;
                        String resource = ((LocalizationDelegate) localizationHolder.handler).getStringResource(key, locale);
                        ((r_2) result).success(resource);
                        return;
                    } catch (JSONException exception) {
                        ((r_2) result).error("error", exception.getMessage(), null);
                        return;
                    }
                }
                return;
            case 14:
                // Put replaces the stored bytes and replies at once. Get marks that the framework
                // asked and replies only when the engine already provided data or waiting is off;
                // otherwise it parks the result in pendingResult.
                TextInputChannelState channelState = (TextInputChannelState) this.target;
                String restorationMethod = call.method;
                Object restorationArgs = call.arguments;
                if (!restorationMethod.equals("get")) {
                    if (!restorationMethod.equals("put")) {
                        ((r_2) result).notImplemented();
                        return;
                    } else {
                        // Arguments are cast straight to byte[]; a previous value is overwritten,
                        // not merged.
                        channelState.data = (byte[]) restorationArgs;
                        ((r_2) result).success(null);
                        return;
                    }
                }
                // The flag is set before the check so that, when the reply is deferred, the code
                // that later fills the data can see that a request is waiting.
                channelState.frameworkRequestedData = true;
                if (channelState.engineProvidedData || !channelState.waitForData) {
                    HashMap map = TextInputChannelState.packageData((byte[]) channelState.data);
                    ((r_2) result).success(map);
                } else {
                    // No reply is sent now; the stored result has to be answered later, or the
                    // caller keeps waiting.
                    channelState.pendingResult = (r_2) result;
                    return;
                }
                return;
            default:
                // Every TextInput method takes the TextInputDelegate from the holder; several then
                // reach into the k_2 object it targets, whose field a is used as a View, b as an
                // InputMethodManager and c as an AutofillManager.
                ChannelHandlerHolder textInputHolder = (ChannelHandlerHolder) this.target;
                if (((TextInputDelegate) textInputHolder.handler) == null) {
                    return;
                }
                String textInputMethod = call.method;
                Object textInputArgs = call.arguments;
                switch (textInputMethod) {
                    case "TextInput.setPlatformViewClient":
                        try {
                            JSONObject platformViewArgs = (JSONObject) textInputArgs;
                            int platformViewId = platformViewArgs.getInt("platformViewId");
                            // platformViewId is required and throws if missing, while
                            // usesVirtualDisplay defaults to false.
                            boolean usesVirtualDisplay = platformViewArgs.optBoolean("usesVirtualDisplay", false);
                            ((TextInputDelegate) textInputHolder.handler).setPlatformViewClient(platformViewId, usesVirtualDisplay);
                            ((r_2) result).success(null);
                            return;
                        } catch (JSONException exception) {
                            ((r_2) result).error("error", exception.getMessage(), null);
                            return;
                        }
                    case "TextInput.setEditingState":
                        try {
                            JSONObject editingStateArgs = (JSONObject) textInputArgs;
                            ((TextInputDelegate) textInputHolder.handler).setEditingState(EditingStateParser.fromJson(editingStateArgs));
                            ((r_2) result).success(null);
                            return;
                        } catch (JSONException exception) {
                            ((r_2) result).error("error", exception.getMessage(), null);
                            return;
                        }
                    case "TextInput.setClient":
                        try {
                            // Arguments arrive as a two-element array: index 0 is the client id
                            // and index 1 its configuration object.
                            JSONArray clientArgs = (JSONArray) textInputArgs;
                            int clientId = clientArgs.getInt(0);
                            JSONObject clientConfig = clientArgs.getJSONObject(1);
                            ((TextInputDelegate) textInputHolder.handler).setClient(clientId, InputConfiguration.fromJson(clientConfig));
                            ((r_2) result).success(null);
                            return;
                        } catch (NoSuchFieldException | JSONException exception) {
                            ((r_2) result).error("error", exception.getMessage(), null);
                            return;
                        }
                    case "TextInput.hide":
                        io.flutter.plugin.editing.k_2 hidePlugin = (io.flutter.plugin.editing.k_2) ((TextInputDelegate) textInputHolder.handler).target;
                        // When the holder's value is PHYSICAL_DISPLAY_PLATFORM_VIEW, only d()
                        // runs; otherwise the view is read first, d() runs, and the keyboard is
                        // hidden using the view's application window token.
                        if ((j) hidePlugin.e.value == j.PHYSICAL_DISPLAY_PLATFORM_VIEW) {
                            hidePlugin.d();
                        } else {
                            View hideView = hidePlugin.a;
                            hidePlugin.d();
                            hidePlugin.b.hideSoftInputFromWindow(hideView.getApplicationWindowToken(), 0);
                        }
                        ((r_2) result).success(null);
                        return;
                    case "TextInput.show":
                        io.flutter.plugin.editing.k_2 showPlugin = (io.flutter.plugin.editing.k_2) ((TextInputDelegate) textInputHolder.handler).target;
                        InputMethodManager inputMethodManager = showPlugin.b;
                        View showView = showPlugin.a;
                        InputConfiguration inputConfiguration = showPlugin.f;
                        // The keyboard is shown unless a configuration exists whose input type is
                        // NONE; in that case d() runs and the keyboard is hidden instead, so no
                        // configuration at all still shows it.
                        if (inputConfiguration == null || inputConfiguration.inputType.type != InputActionType.NONE) {
                            showView.requestFocus();
                            inputMethodManager.showSoftInput(showView, 0);
                        } else {
                            showPlugin.d();
                            inputMethodManager.hideSoftInputFromWindow(showView.getApplicationWindowToken(), 0);
                        }
                        ((r_2) result).success(null);
                        return;
                    case "TextInput.sendAppPrivateCommand":
                        try {
                            JSONObject commandArgs = (JSONObject) textInputArgs;
                            String action = commandArgs.getString("action");
                            // getString throws when "data" is missing, so the key must be present
                            // even if its value is empty.
                            String commandData = commandArgs.getString("data");
                            // An empty data string sends no Bundle at all; "abc" is sent as a
                            // Bundle holding "data" mapped to "abc".
                            Bundle bundle = (commandData == null || commandData.isEmpty()) ? null : new Bundle();
                            if (bundle != null) {
                                bundle.putString("data", commandData);
                            }
                            io.flutter.plugin.editing.k_2 commandPlugin = (io.flutter.plugin.editing.k_2) ((TextInputDelegate) textInputHolder.handler).target;
                            commandPlugin.b.sendAppPrivateCommand(commandPlugin.a, action, bundle);
                            ((r_2) result).success(null);
                            return;
                        } catch (JSONException exception) {
                            ((r_2) result).error("error", exception.getMessage(), null);
                            return;
                        }
                    case "TextInput.setEditableSizeAndTransform":
                        try {
                            JSONObject sizeArgs = (JSONObject) textInputArgs;
                            double width = sizeArgs.getDouble("width");
                            double height = sizeArgs.getDouble("height");
                            JSONArray transformArray = sizeArgs.getJSONArray("transform");
                            // a 4x4 matrix
                            double[] transform = new double[16];
                            // The array must hold at least 16 numbers; fewer make getDouble throw
                            // and the call answers with an error, while entries past index 15 are
                            // ignored.
                            for (int index = 0; index < 16; index++) {
                                transform[index] = transformArray.getDouble(index);
                            }
                            ((TextInputDelegate) textInputHolder.handler).setEditableSizeAndTransform(width, height, transform);
                            ((r_2) result).success(null);
                            return;
                        } catch (JSONException exception) {
                            ((r_2) result).error("error", exception.getMessage(), null);
                            return;
                        }
                    case "TextInput.finishAutofillContext":
                        TextInputDelegate autofillDelegate = (TextInputDelegate) textInputHolder.handler;
                        // True commits the autofill session and false cancels it; below API 26, or
                        // with no AutofillManager, nothing happens but the call still replies with
                        // success.
                        boolean booleanValue = (Boolean) textInputArgs;
                        if (Build.VERSION.SDK_INT >= 26) {
                            AutofillManager autofillManager = ((io.flutter.plugin.editing.k_2) autofillDelegate.target).c;
                            if (autofillManager != null) {
                                if (booleanValue) {
                                    autofillManager.commit();
                                } else {
                                    autofillManager.cancel();
                                }
                            }
                        }
                        ((r_2) result).success(null);
                        return;
                    case "TextInput.clearClient":
                        io.flutter.plugin.editing.k_2 clearPlugin = (io.flutter.plugin.editing.k_2) ((TextInputDelegate) textInputHolder.handler).target;
                        View clearView = clearPlugin.a;
                        // Nothing is reset while the holder's value is
                        // VIRTUAL_DISPLAY_PLATFORM_VIEW. Otherwise the configuration, the
                        // rectangle m and the holder are cleared, the holder being replaced with a
                        // NO_TARGET one.
                        if ((j) clearPlugin.e.value != j.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
                            clearPlugin.h.e(clearPlugin);
                            clearPlugin.d();
                            clearPlugin.f = null;
                            clearPlugin.e(null);
                            clearPlugin.e = new TaggedHolder(j.NO_TARGET, 0, 13);
                            if (j.NO_TARGET == j.VIRTUAL_DISPLAY_PLATFORM_VIEW) {
                                clearPlugin.p = false;
                            }
                            clearPlugin.m = null;
                            // touching the static map makes sure ViewTags is initialised
                            WeakHashMap viewMap = ViewTags.viewMap;
                            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(clearView);
                            // Input is restarted only when root insets are available and insets
                            // type 8 is not visible; null insets skip the restart.
                            if (insets != null && !insets.impl.isVisible(8)) {
                                clearPlugin.b.restartInput(clearView);
                            }
                        }
                        ((r_2) result).success(null);
                        return;
                    case "TextInput.requestAutofill":
                        io.flutter.plugin.editing.k_2 autofillPlugin = (io.flutter.plugin.editing.k_2) ((TextInputDelegate) textInputHolder.handler).target;
                        View autofillView = autofillPlugin.a;
                        // Autofill is requested only on API 26 and above with both c and g set;
                        // the id passed is the hashCode of the configuration's unique identifier.
                        if (Build.VERSION.SDK_INT >= 26 && autofillPlugin.c != null && autofillPlugin.g != null) {
                            String uniqueIdentifier = (String) autofillPlugin.f.autofill.uniqueIdentifier;
                            int[] location = new int[2];
                            autofillView.getLocationOnScreen(location);
                            // Copying m keeps the stored rectangle unchanged while the copy moves
                            // to screen coordinates: m (10,20,110,60) with the view at (0,300)
                            // becomes (10,320,110,360).
                            Rect rect = new Rect(autofillPlugin.m);
                            rect.offset(location[0], location[1]);
                            autofillPlugin.c.notifyViewEntered(autofillView, uniqueIdentifier.hashCode(), rect);
                        }
                        ((r_2) result).success(null);
                        return;
                    default:
                        ((r_2) result).notImplemented();
                        return;
                }
        }
    }

    /**
     * Kind 18 keeps the given config as target and adjusts it in place: it forces the stream
     * sharing mode and CameraCaptureTarget as the target class, and adds a name only if none is
     * set.
     */
    public TaggedDelegate(MutableConfig config) {
        this.kind = 18;
        this.target = config;
        Class targetClass = (Class) config.getOption(ConfigKeys.TARGET_CLASS, null);
        // A null target class is accepted and set below; any other class than CameraCaptureTarget
        // throws before the config is changed.
        if (targetClass != null && !targetClass.equals(CameraCaptureTarget.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
        }
        config.putOption(ConfigOptionKeys.STREAM_SHARING_MODE, StreamSharingMode.STREAM_SHARING);
        config.putOption(ConfigKeys.TARGET_CLASS, CameraCaptureTarget.class);
        if (config.getOption(ConfigKeys.TARGET_NAME, null) == null) {
            // The generated name is the canonical class name, a dash and a random UUID, so two
            // configs built without a name get different names.
            config.putOption(ConfigKeys.TARGET_NAME, CameraCaptureTarget.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
}
