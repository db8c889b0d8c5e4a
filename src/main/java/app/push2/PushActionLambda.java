/*
 * Packs several unrelated callbacks into one za.l_2 implementation: the constructor stores four
 * captured objects plus a selector, and a(o) switches on the selector, casts the captures to the
 * types that branch expects and treats o as the branch's single input. Branch 0 records a push tag
 * in a key-value store with a cap on the tracked count, and branch 1 filters scanned barcodes
 * against an optional scan window before passing them on. Branches 2 and 3 remove or consume
 * ordinary remote-notification tracking under RemoteNotificationRegistry.LOCK, branch 4 checks an
 * RTC notification against a recoverable journal record, and the default branch completes a result
 * from an error or a deferred value.
 */
package app.push2;

import kotlin.jvm.internal.Intrinsics;

import Aa.s_2;

import F9.n_2;

import H.I0_2;
import H.i0;

import Ma.E_2;

import N.H_2;
import N.n0_2;

import N6.E0_2;
import N6.X0_2;
import N6.o6_2;

import O6.StoreReader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import com.alipay.pushsdk.data.MPPushMsg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.journal.ConsumedOrdinaryTracking;
import app.journal.NotificationChoice;
import app.journal.NotificationJournal;
import app.journal.NotificationRecord;
import app.journal.NotificationRouting;
import app.journal.OrdinaryTrackingMutation;
import app.journal.ParsedJournal;
import app.journal.RecoveryScope;
import app.journal.RemoteNotificationRegistry;
import app.journal.RemoteOrdinaryLifecycleBinding;
import app.journal.RemoteRtcNotificationAliases;
import app.journal.RemoteRtcNotificationIdentity;
import app.journal.RemoteRtcPayloadClassification;
import app.journal.RtcNotificationParser;
import app.journal.RtcRegistry;
import app.journal.RtcValidity;
import app.journal.SlotRecord;
import app.journal.StoredString;
import app.journal.TerminalRecord;

import la.p_2;

import ma.t_2;

import x.FailureCleanup;
import x.ResultBinding;
import x.ResultHandler;
import x.ResultState;

/**
 * Each instance serves exactly one branch, fixed at construction; if the captured objects do not
 * have the types that branch casts them to, a(o) throws ClassCastException when it runs.
 */
public final class PushActionLambda implements za.l_2 {
    // Selects which of the merged callbacks runs.
    public final int switching_field;
    /**
     * The four captures have no fixed type: each branch reads them as its own inputs, e.g. in
     * branch 0 f$0 is the PushDeduplicator and f$3 the key for the tag set.
     */
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;

    /**
     * The four captures come first and the selector last; the selector is stored unchecked, so any
     * value outside 0 to 4 falls through to the default branch.
     */
    public PushActionLambda(Object object, Object object2, Object object3, Object object4, int n) {
        this.switching_field = n;
        this.f$0 = object;
        this.f$1 = object2;
        this.f$2 = object3;
        this.f$3 = object4;
    }

    @Override
    public final Object a(Object o) {
        switch (this.switching_field) {
            case 0:
                {
                    // Branch 0: o is the store being edited, tag is the incoming push tag, and
                    // pushKey names the set the tag is added to.
                    PushDeduplicator pushDeduplicator = (PushDeduplicator) this.f$0;
                    String tag = (String) this.f$1;
                    String expectedKeyName = (String) this.f$2;
                    P0.d_2 pushKey = (P0.d_2) this.f$3;
                    P0.b_2 pushStore = (P0.b_2) o;
                    Long zero = 0L;
                    // A tag equal to the last recorded one is a repeat: the count and last-tag
                    // entries are left alone, and at most the tag's key is moved.
                    if (((String) StoreReader.getOrDefault(pushStore, PushDeduplicator.LAST_TAG_KEY, "")).equals(tag)) {
                        P0.d_2 existingKey = pushDeduplicator.lookup(pushStore, tag);
                        // Only a lookup that finds the tag under a key whose name differs from
                        // expectedKeyName causes a write; a null lookup or a matching name leaves
                        // the store unchanged.
                        if (existingKey != null && !existingKey.a.equals(expectedKeyName)) {
                            // Holding the deduplicator's monitor keeps evict and the set rewrite
                            // together against other blocks that lock the same object.
                            synchronized (pushDeduplicator) {
                                pushDeduplicator.evict(pushStore, tag);
                                // The stored set is copied into a new HashSet, extended and
                                // written back with e(), so the stored set itself is not mutated
                                // in place.
                                HashSet tags = new HashSet<>((Collection) StoreReader.getOrDefault(pushStore, pushKey, new HashSet<>()));
                                tags.add(tag);
                                pushStore.e(pushKey, tags);
                            }
                        }
                    } else {
                        // New tag path: the tag is added to pushKey's set, the count grows by one
                        // and the tag becomes the last recorded tag.
                        P0.d_2 countKey = PushDeduplicator.COUNT_KEY;
                        long count = (Long) StoreReader.getOrDefault(pushStore, countKey, zero);
                        if (count + 1L == 30L) {
                            // At the limit, drop the smallest tracked value across all stored sets.
                            synchronized (pushDeduplicator) {
                                long currentCount = (Long) StoreReader.getOrDefault(pushStore, countKey, zero);
                                String oldestKeyName = "";
                                Set oldestSet = new HashSet<>();
                                String oldestValue = null;
                                // Every entry whose value is a Set is searched, whatever its key,
                                // so the evicted value may come from a set other than pushKey's.
                                Iterator iterator = pushStore.a().entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    if (entry.getValue() instanceof Set) {
                                        Set values = (Set) entry.getValue();
                                        for (String value : (Set<String>) values) {
                                            // Keeps the lexicographically smallest string by
                                            // compareTo, with ties going to the first one seen;
                                            // sets {"b","d"} and {"a"} give "a" from the second
                                            // set.
                                            if (oldestValue != null && oldestValue.compareTo(value) <= 0) {
                                                continue;
                                            }
                                            oldestKeyName = ((P0.d_2) entry.getKey()).a;
                                            oldestSet = values;
                                            oldestValue = value;
                                        }
                                    }
                                }
                                // The chosen set is copied, the value removed, and the copy
                                // written back under a key rebuilt from the stored key name.
                                HashSet remaining = new HashSet<>(oldestSet);
                                remaining.remove(oldestValue);
                                pushStore.e(o6_2.a(oldestKeyName), remaining);
                                count = currentCount - 1L;
                                pushStore.d(PushDeduplicator.COUNT_KEY, count);
                            }
                        }
                        HashSet tags = new HashSet<>((Collection) StoreReader.getOrDefault(pushStore, pushKey, new HashSet<>()));
                        tags.add(tag);
                        pushStore.e(pushKey, tags);
                        pushStore.d(PushDeduplicator.COUNT_KEY, count + 1L);
                        pushStore.d(PushDeduplicator.LAST_TAG_KEY, tag);
                    }
                    return null;
                }
            case 1:
                {
                    // Branch 1: o is the list of detected barcodes for one camera frame;
                    // imageProxy must be closed on each path that does not hand it off.
                    n_2 scanner = (n_2) this.f$0;
                    I0_2 imageProxy = (I0_2) this.f$1;
                    int imageHeight = imageProxy.g;
                    int imageWidth = imageProxy.f;
                    k8.a_2 inputImage = (k8.a_2) this.f$2;
                    int inputHeight = inputImage.d;
                    int inputWidth = inputImage.c;
                    s_2 bitmapRef = (s_2) this.f$3;
                    List barcodes = (List) o;
                    // In NO_DUPLICATES mode the non-null raw values of this frame are compared
                    // with the list kept in scanner.l; an equal list closes the image and reports
                    // nothing.
                    if (scanner.r == G9.c_2.NO_DUPLICATES) {
                        ArrayList rawValues = new ArrayList<>();
                        Iterator iterator = barcodes.iterator();
                        while (iterator.hasNext()) {
                            String rawValue = ((h8.g_2) iterator.next()).a.l();
                            if (rawValue != null) {
                                rawValues.add(rawValue);
                            }
                        }
                        List scannedValues = ma.j.G(rawValues);
                        if (scannedValues.equals(scanner.l)) {
                            imageProxy.close();
                            return p_2.a;
                        }
                        // A frame that yields no raw values does not replace scanner.l, so the
                        // next non-empty frame is still compared with the last non-empty one.
                        if (!scannedValues.isEmpty()) {
                            scanner.l = scannedValues;
                        }
                    }
                    ArrayList barcodeMaps = new ArrayList<>();
                    barcodeLoop:
                    for (h8.g_2 barcode : (List<h8.g_2>) barcodes) {
                        // With no scan window every barcode is kept; with a window, a barcode
                        // whose corners are null is dropped because nothing is added for it.
                        List scanWindow = scanner.p;
                        if (scanWindow == null) {
                            barcodeMaps.add(X0_2.b(barcode));
                            continue;
                        }
                        Point[] corners = barcode.c;
                        if (corners != null) {
                            // Only keep barcodes whose corners all lie inside the scan window.
                            int frameHeight;
                            float frameWidthScale;
                            int left;
                            try {
                                // A rotation of 90 or 270 swaps width and height so the window
                                // fractions apply to the upright frame; a 640x480 image at 90
                                // degrees gives frameWidth 480, and a left fraction of 0.25 gives
                                // 120 before E0_2.a.
                                int rotationDegrees = imageProxy.e.e();
                                int frameWidth = rotationDegrees % 180 == 0 ? imageWidth : imageHeight;
                                frameHeight = rotationDegrees % 180 == 0 ? imageHeight : imageWidth;
                                float windowLeft = ((Number) scanWindow.get(0)).floatValue();
                                frameWidthScale = frameWidth;
                                left = E0_2.a(windowLeft * frameWidthScale);
                            } catch (IllegalArgumentException e) {
                                continue;
                            }
                            float frameHeightScale;
                            int top;
                            try {
                                float windowTop = ((Number) scanWindow.get(1)).floatValue();
                                frameHeightScale = frameHeight;
                                top = E0_2.a(windowTop * frameHeightScale);
                            } catch (IllegalArgumentException e) {
                                continue;
                            }
                            try {
                                // Window entries 2 and 3 are scaled the same way as entries 0 and
                                // 1, by frame width and frame height respectively.
                                int right = E0_2.a(((Number) scanWindow.get(2)).floatValue() * frameWidthScale);
                                int bottom = E0_2.a(((Number) scanWindow.get(3)).floatValue() * frameHeightScale);
                                Rect rect = new Rect(left, top, right, bottom);
                                // Rect.contains includes the left and top edges but excludes the
                                // right and bottom ones, so a corner lying exactly on the right or
                                // bottom edge counts as outside.
                                for (Point point : corners) {
                                    if (!rect.contains(point.x, point.y)) {
                                        // One corner outside the window skips the whole barcode
                                        // through the labelled continue.
                                        continue barcodeLoop;
                                    }
                                }
                            } catch (IllegalArgumentException e) {
                                continue;
                            }
                            barcodeMaps.add(X0_2.b(barcode));
                        }
                    }
                    // If no barcode is kept, the image is closed and nothing is reported for this
                    // frame.
                    if (barcodeMaps.isEmpty()) {
                        imageProxy.close();
                    } else {
                        d0.b_2 camera = scanner.h;
                        int sensorRotation;
                        H_2 cameraInfo;
                        // Without a camera or its info the rotation is taken as 0, which is
                        // treated as portrait.
                        if (camera != null && (cameraInfo = camera.b()) != null) {
                            sensorRotation = ((n0_2) cameraInfo).c();
                        } else {
                            sensorRotation = 0;
                        }
                        boolean portrait = sensorRotation % 180 == 0;
                        if (!scanner.t) {
                            // Width and height of the input image are passed swapped when the
                            // sensor rotation is 90 or 270; after reporting, the bitmap held in
                            // bitmapRef, if any, is recycled and the image closed.
                            scanner.c.c(barcodeMaps, null, portrait ? inputWidth : inputHeight, portrait ? inputHeight : inputWidth);
                            Bitmap bitmap = (Bitmap) bitmapRef.a;
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            imageProxy.close();
                        } else {
                            // The bitmap holder, image, scanner and kept list are handed to
                            // F9.l_2, launched through E_2.v; this branch does not close the image
                            // or recycle the bitmap itself.
                            E_2.v(E_2.b(Ta.e_2.c), null, null, new F9.l_2(bitmapRef, imageProxy, scanner, barcodeMaps, null), 3);
                        }
                    }
                    return p_2.a;
                }
            case 2:
                {
                    // Branch 2: o is the owner; the result is true only when the tracking entry
                    // was removed and the commit succeeded.
                    na.f_2 payload = (na.f_2) this.f$0;
                    MPPushMsg message = (MPPushMsg) this.f$1;
                    Context context = (Context) this.f$2;
                    RemoteOrdinaryLifecycleBinding binding = (RemoteOrdinaryLifecycleBinding) this.f$3;
                    String owner = (String) o;
                    boolean removed = false;
                    // Only ordinary payloads are handled: a classification of INVALID_RTC or one
                    // carrying an RTC identity leaves removed false.
                    RemoteRtcPayloadClassification classification = RtcNotificationParser.parse(payload);
                    if (classification.disposition != RtcValidity.INVALID_RTC && classification.identity == null) {
                        try {
                            // All registry reads and writes happen under LOCK; once registryBroken
                            // is set, this branch and branch 3 skip the registry entirely.
                            synchronized (RemoteNotificationRegistry.LOCK) {
                                if (!RemoteNotificationRegistry.registryBroken) {
                                    // The notification id comes from the owner together with the
                                    // key resolved from the message and payload, so the same
                                    // message maps to the same slot.
                                    String notificationId = String.valueOf(RemoteNotificationRegistry.notificationId(owner,
                                            RemoteNotificationRegistry.resolveMessageKey(message, payload)));
                                    SharedPreferences preferences = RemoteNotificationRegistry.registryPrefs(context);
                                    // Nothing is removed unless migrateLegacyIndex returns true
                                    // for these preferences.
                                    if (RemoteNotificationRegistry.migrateLegacyIndex(preferences)) {
                                        String ownerKey = RemoteNotificationRegistry.ownerKey(owner);
                                        Set emptySet = t_2.a;
                                        Set<String> storedOwnerEntries = preferences.getStringSet(ownerKey, emptySet);
                                        // A null result from getStringSet is replaced by t_2.a
                                        // before ma.j.N is applied, here and for the null-data set
                                        // below.
                                        Set ownerEntries = ma.j.N(storedOwnerEntries == null ? emptySet : storedOwnerEntries);
                                        Set<String> storedNullData = preferences.getStringSet("ordinary-null-data", emptySet);
                                        Set nullData = ma.j.N(storedNullData != null ? storedNullData : emptySet);
                                        String slotKey = RemoteNotificationRegistry.ordinaryLifecycleKey(ownerKey, notificationId);
                                        StoredString storedSlot = RemoteNotificationRegistry.readSlot(preferences, slotKey);
                                        SlotRecord slotRecord = storedSlot.present
                                                ? RemoteNotificationRegistry.parseRecord(storedSlot.value)
                                                : null;
                                        // An unreadable stored slot is never removed.
                                        if (binding == null ? !storedSlot.present
                                                : slotRecord != null
                                                        && RemoteNotificationRegistry.matchesSlot(preferences, ownerKey, notificationId, slotRecord)
                                                        && NotificationRouting.isAcceptableIncoming(slotRecord, binding)) {
                                            // The mutation records the owner entries, null-data
                                            // set and stored slot before anything is removed, so a
                                            // failed commit can be rolled back.
                                            OrdinaryTrackingMutation mutation = new OrdinaryTrackingMutation(ownerKey, notificationId,
                                                    ma.j.O(ownerEntries), ma.j.O(nullData), slotKey, storedSlot);
                                            ownerEntries.remove(notificationId);
                                            nullData.remove(RemoteNotificationRegistry.hashSlotKey(ownerKey, notificationId));
                                            // The slot is always removed; an owner set or
                                            // null-data set left empty is removed as a key rather
                                            // than stored empty.
                                            SharedPreferences.Editor editor = preferences.edit().remove(slotKey);
                                            if (ownerEntries.isEmpty()) {
                                                editor.remove(ownerKey);
                                            } else {
                                                editor.putStringSet(ownerKey, ownerEntries);
                                            }
                                            if (nullData.isEmpty()) {
                                                editor.remove("ordinary-null-data");
                                            } else {
                                                editor.putStringSet("ordinary-null-data", nullData);
                                            }
                                            // commit() writes synchronously and reports success;
                                            // on false the snapshot is restored through
                                            // rollbackEntry and the failure is logged.
                                            removed = editor.commit();
                                            if (!removed) {
                                                RemoteNotificationRegistry.rollbackEntry(context, mutation);
                                                Log.e("QlPush", "remote notification tracking cleanup failed");
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (RuntimeException e) {
                            // Any RuntimeException in the block sets registryBroken, so later
                            // calls stop using the registry while it stays set.
                            RemoteNotificationRegistry.registryBroken = true;
                            Log.e("QlPush", "remote notification tracking cleanup failed", e);
                        }
                    }
                    return removed;
                }
            case 3:
                {
                    // Branch 3: o is the owner; the tracking entry is consumed first and the
                    // action runs only if something was consumed.
                    Context context = (Context) this.f$0;
                    MPPushMsg message = (MPPushMsg) this.f$1;
                    na.f_2 payload = (na.f_2) this.f$2;
                    za.a_2 action = (za.a_2) this.f$3;
                    String owner = (String) o;
                    boolean handled = false;
                    synchronized (RemoteNotificationRegistry.LOCK) {
                        if (!RemoteNotificationRegistry.registryBroken) {
                            // A null result means there was nothing to consume, and the method
                            // returns false without running the action.
                            ConsumedOrdinaryTracking consumed = RemoteNotificationRegistry.consumeOrdinaryTracking(context, owner, message, payload);
                            if (consumed != null) {
                                boolean succeeded;
                                try {
                                    // The action runs while LOCK is still held; any Throwable it
                                    // throws is logged by class name only and treated as failure.
                                    succeeded = (Boolean) action.b();
                                } catch (Throwable e) {
                                    Log.e("QlPush",
                                            "remote compatibility action failed type="
                                            .concat(e.getClass().getSimpleName()));
                                    succeeded = false;
                                }
                                if (succeeded) {
                                    handled = true;
                                } else {
                                    // Put the tracking entry back when the action did not succeed.
                                    RemoteNotificationRegistry.restoreTrackedEntry(context, consumed);
                                }
                            }
                        }
                    }
                    return handled;
                }
            case 4:
                {
                    // Branch 4: o is the owner; the result says whether expectedUri matches a
                    // recoverable RTC record for this identity.
                    Context context = (Context) this.f$0;
                    RemoteRtcNotificationIdentity identity = (RemoteRtcNotificationIdentity) this.f$1;
                    NotificationChoice choice = (NotificationChoice) this.f$2;
                    Uri expectedUri = (Uri) this.f$3;
                    String owner = (String) o;
                    boolean matches = false;
                    RecoveryScope recoveryScope = null;
                    RemoteRtcNotificationAliases aliases;
                    try {
                        // Any exception while deriving the aliases returns false before the
                        // registry is read.
                        aliases = NotificationJournal.remoteRtcIdentity(context, owner, identity.eventId, identity.notificationKey);
                    } catch (Exception e) {
                        return matches;
                    }
                    synchronized (RtcRegistry.lock) {
                        // A missing "rtcRegistryV1" entry leaves recoveryScope null, so the result
                        // is false.
                        String registryJson = RtcRegistry.getPreferences(context).getString("rtcRegistryV1", null);
                        lookup: {
                            if (registryJson != null) {
                                ParsedJournal journal = RtcRegistry.parseRegistry(registryJson, aliases.keyFingerprint);
                                // A corrupted registry or one written under a different key
                                // fingerprint gives no match.
                                if (!journal.corrupted && !journal.keyMismatch) {
                                    NotificationRecord match = null;
                                    for (Object candidate : journal.records) {
                                        NotificationRecord record = (NotificationRecord) candidate;
                                        // The first record whose owner, event and notification-key
                                        // aliases all equal the derived aliases is used; later
                                        // matches are ignored.
                                        if (Intrinsics.areEqual(record.ownerAlias, aliases.ownerAlias)
                                                && Intrinsics.areEqual(record.eventAlias, aliases.eventAlias)
                                                && Intrinsics.areEqual(record.notificationKeyAlias, aliases.notificationKeyAlias)) {
                                            match = record;
                                            break;
                                        }
                                    }
                                    if (match != null) {
                                        long now = System.currentTimeMillis();
                                        // Clock values below 1 are raised to 1 before the validity
                                        // check.
                                        if (now < 1L) {
                                            now = 1L;
                                        }
                                        // The record is valid from createdAtMs inclusive up to
                                        // expiresAtMs exclusive; outside that range recoveryScope
                                        // stays null.
                                        if (now >= match.createdAtMs && now < match.expiresAtMs) {
                                            List terminals = journal.terminals;
                                            if (terminals != null && !terminals.isEmpty()) {
                                                Iterator iterator = terminals.iterator();
                                                while (iterator.hasNext()) {
                                                    TerminalRecord terminal = (TerminalRecord) iterator.next();
                                                    // A terminal record for the same call disables recovery.
                                                    if (Intrinsics.areEqual(terminal.ownerAlias, aliases.ownerAlias)
                                                            && Intrinsics.areEqual(terminal.eventAlias, aliases.eventAlias)
                                                            && Intrinsics.areEqual(terminal.notificationKeyAlias, aliases.notificationKeyAlias)) {
                                                        // Leaves the labelled block with recoveryScope still
                                                        // null, so a terminal record makes the result false
                                                        // even for a valid record.
                                                        break lookup;
                                                    }
                                                }
                                            }
                                            recoveryScope = match.mode;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A STAGED scope never matches; any other non-null scope is checked against
                    // the rebuilt URI.
                    if (recoveryScope != null && recoveryScope != RecoveryScope.STAGED) {
                        String packageName = context.getPackageName();
                        // The URI is rebuilt from the package name, the choice's wire value and
                        // the three aliases, in that path order.
                        Uri uri = new Uri.Builder().scheme("peltatro-remote-rtc").authority("notification")
                                .appendPath(packageName).appendPath(choice.getWireValue()).appendPath(aliases.ownerAlias)
                                .appendPath(aliases.eventAlias).appendPath(aliases.notificationKeyAlias)
                                .build();
                        // Matches when expectedUri equals the rebuilt URI, or when the scope is
                        // LEGACY_COMPATIBILITY and no URI was supplied.
                        if (Intrinsics.areEqual(expectedUri, uri) || recoveryScope == RecoveryScope.LEGACY_COMPATIBILITY && expectedUri == null) {
                            matches = true;
                        }
                    }
                    return matches;
                }
            default:
                {
                    ResultHandler handler = (ResultHandler) this.f$0;
                    Ma.H_2 deferred = (Ma.H_2) this.f$1;
                    ResultState state = (ResultState) this.f$2;
                    ResultBinding binding = (ResultBinding) this.f$3;
                    // Default branch: o is the failure, or null on success.
                    Throwable error = (Throwable) o;
                    // An i0 with code 3 starts FailureCleanup in the host scope through E_2.v and
                    // leaves the completion untouched here.
                    if (error instanceof i0 && ((i0) error).a == 3) {
                        E_2.v(handler.host.scope, null, null, new FailureCleanup(handler, binding, state, null), 3);
                    } else {
                        Ma.s_2 completion = state.completion;
                        if (error != null) {
                            // A CancellationException is passed to completion.t, and any other
                            // error to completion.i0.
                            if (error instanceof CancellationException) {
                                completion.t((CancellationException) error);
                            } else {
                                completion.i0(error);
                            }
                        } else {
                            // With no error the completion receives deferred.h().
                            completion.V(deferred.h());
                        }
                    }
                    return p_2.a;
                }
        }
    }
}
