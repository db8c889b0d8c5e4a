/*
 * One holder class whose six fields mean different things depending on the constructor, which
 * records this in kind. Kind 0 is the shared high-availability URL checker, 1 a value read from
 * one of two looper threads, 2 a bounded queue of time-ordered samples in front of an output, 3 an
 * audio encoder configuration resolved by get(), and 4 a view background tint helper. Each method
 * casts the fields to the types its own kind stores, so it must be called on a holder of that
 * kind.
 */
package app.transport;

import kotlin.jvm.internal.Intrinsics;

import F0.U_2;

import N.d1_2;

import N6.P6_2;

import O6.J_2;
import O6.z_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import e1.B_2;
import e1.E_2;
import e1.q;

import f1.t_2;
import f1.u_2;

import h0.k_2;

import app.webview.W_2;

import i1.C_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.WeakHashMap;

import m.k0_2;
import m.q1_2;

import app.media.signature.o_2;

public final class ResourceHolder implements E0.c_2 {
    /**
     * Kind 0: a map; 1: handler on the first looper; 2: sample output; 3: timebase; 4: the view
     * being tinted.
     */
    public final Object owner;
    /**
     * Kind 0: business-key map; 1: handler on the second looper; 2: free sample buffers; 3: audio
     * spec; 4: the m.q manager that resolves tint resources.
     */
    public final Object pool;
    /**
     * Kind 0: target host; 1: value returned on the first looper; 2: newest bucket, used to merge
     * equal times; 3: audio profile; 4: scratch tint reused by applyTint.
     */
    public Object secondValue;
    /**
     * Kind 0: 10; 2: maximum queued buckets, where -1 means unlimited and 0 means pass straight
     * through; 3: profile; 4: tint resource id, -1 when none.
     */
    public int number;
    public final int kind;
    /**
     * Kind 0: switch key; 1: current value; 2: pending bucket queue; 3: format string; 4: explicit
     * tint from setTintList or setTintMode.
     */
    public Object firstValue;
    /**
     * Kind 0: map from URL prefix to switch key; 1: change listener; 2: free buckets; 3: audio
     * settings; 4: internal tint from a resource, or null.
     */
    public Object extra;
    /**
     * Volatile so that the double-checked getInstance publishes a fully built kind-0 holder.
     */
    public static volatile ResourceHolder instance;

    /**
     * Both value slots start equal, so get() returns the same object on either looper until
     * setValue replaces firstValue.
     */
    public ResourceHolder(Object firstValue, Looper looper, Looper looper2, e1.z_2 handlerFactory, i1.u_2 listener) {
        this.kind = 1;
        this.owner = handlerFactory.a(looper, null);
        this.pool = handlerFactory.a(looper2, null);
        this.firstValue = firstValue;
        this.secondValue = firstValue;
        this.extra = listener;
    }

    /**
     * Starts unlimited (-1); the priority queue orders buckets by t_2's natural ordering.
     */
    public ResourceHolder(u_2 output) {
        this.kind = 2;
        this.number = -1;
        this.owner = output;
        this.pool = new ArrayDeque();
        this.extra = new ArrayDeque();
        this.firstValue = new PriorityQueue();
    }

    public ResourceHolder(View view) {
        this.kind = 4;
        this.number = -1;
        this.owner = view;
        this.pool = m.q.a();
    }

    public ResourceHolder() {
        int initialNumber = 10;
        this.kind = 0;
        this.pool = new HashMap();
        this.firstValue = "0";
        this.number = initialNumber;
        this.secondValue = "mass.alipay.com";
        this.owner = new HashMap();
        this.extra = new HashMap();
    }

    /**
     * Rejects a null audioSpec or audioProfileProxy up front; get() later reads every stored
     * argument.
     */
    public ResourceHolder(String format, int profile, d1_2 timebase, e0.a_2 audioSpec, k_2 audioSettings, N.i_2 audioProfileProxy) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(audioSpec, "audioSpec");
        Intrinsics.checkNotNullParameter(audioProfileProxy, "audioProfileProxy");
        this.firstValue = format;
        this.number = profile;
        this.owner = timebase;
        this.pool = audioSpec;
        this.extra = audioSettings;
        this.secondValue = audioProfileProxy;
    }

    public static ResourceHolder getInstance() {
        if (instance == null) {
            synchronized (ResourceHolder.class) {
                if (instance == null) {
                    instance = new ResourceHolder();
                }
            }
        }
        return instance;
    }

    public void queueSample(long timeUs, q data) {
        int limit;
        ArrayDeque freeBuckets = (ArrayDeque) this.extra;
        PriorityQueue pending = (PriorityQueue) this.firstValue;
        // Queues the sample only when its time is set, the queue is not pass-through, and the
        // queue is unlimited, not yet full, or the time is at least the head bucket's; otherwise
        // the sample goes straight to the output. Example with number 2 and buckets at 10 and 20:
        // a sample at 5 fails all three tests and is output at once, while one at 30 passes
        // because 30 >= 10.
        if (timeUs != -9223372036854775807L && (limit = this.number) != 0 && (limit == -1 || pending.size() < this.number || timeUs >= ((t_2) pending.peek()).b)) {
            ArrayDeque freeBuffers = (ArrayDeque) this.pool;
            // Takes a buffer from the free pool or allocates one, sizes it with data.a(), and
            // copies data's bytes from offset b, so the queue holds its own copy.
            q copy = freeBuffers.isEmpty() ? new q() : (q) freeBuffers.pop();
            copy.J(data.a());
            System.arraycopy(data.a, data.b, copy.a, 0, copy.a());
            t_2 last = (t_2) this.secondValue;
            // A sample with the same time as the newest bucket joins that bucket instead of adding
            // a queue entry, so it does not count again toward the size limit.
            if (last != null && timeUs == last.b) {
                last.a.add(copy);
                return;
            }
            // Recycled buckets come back empty because trimQueue clears them before pushing them.
            t_2 bucket = freeBuckets.isEmpty() ? new t_2() : (t_2) freeBuckets.pop();
            ArrayList arrayList = bucket.a;
            boolean validTime = timeUs != -9223372036854775807L;
            P6_2.e(validTime);
            P6_2.p(arrayList.isEmpty());
            bucket.b = timeUs;
            arrayList.add(copy);
            pending.add(bucket);
            this.secondValue = bucket;
            // Trims back to the limit after adding; in the example, size 3 > 2 makes trimQueue
            // flush the head bucket to the output.
            if (this.number != -1) {
                trimQueue(this.number);
            }
            return;
        }
        ((u_2) this.owner).c(timeUs, data);
    }

    public void applyTint() {
        View view = (View) this.owner;
        Drawable background = view.getBackground();
        // Without a background there is nothing to tint.
        if (background == null) {
            return;
        }
        // When an internal tint exists, a tint list or mode set directly on the view takes
        // precedence: it is copied into the scratch tint and applied.
        if (((m.d1_2) this.extra) != null) {
            if (((m.d1_2) this.secondValue) == null) {
                this.secondValue = new m.d1_2();
            }
            m.d1_2 tempTint = (m.d1_2) this.secondValue;
            tempTint.c = null;
            tempTint.b = false;
            tempTint.d = null;
            tempTint.a = false;
            WeakHashMap weakHashMap = U_2.a;
            ColorStateList tintList = view.getBackgroundTintList();
            if (tintList != null) {
                tempTint.b = true;
                tempTint.c = tintList;
            }
            PorterDuff.Mode tintMode = view.getBackgroundTintMode();
            if (tintMode != null) {
                tempTint.a = true;
                tempTint.d = tintMode;
            }
            if (tempTint.b || tempTint.a) {
                m.q.d(background, tempTint, view.getDrawableState());
                return;
            }
        }
        // Otherwise the explicit tint wins over the internal one. For example, with an internal
        // tint set, no list or mode on the view, and no explicit tint, the internal tint is
        // applied.
        m.d1_2 explicitTint = (m.d1_2) this.firstValue;
        if (explicitTint != null) {
            m.q.d(background, explicitTint, view.getDrawableState());
            return;
        }
        m.d1_2 internalTint = (m.d1_2) this.extra;
        if (internalTint != null) {
            m.q.d(background, internalTint, view.getDrawableState());
        }
    }

    public boolean isHighAvailUrl(String biz, String url) {
        String switchKey = (String) this.firstValue;
        try {
            // An empty biz or url is logged and answers false.
            if (!TextUtils.isEmpty(biz) && !TextUtils.isEmpty(url)) {
                try {
                    z_2.a();
                } catch (Throwable ignored) {
                }
                // The global switch named by switchKey must be on (o_2.f with default false) and a
                // target host must be configured; if either is missing, a log line is written and
                // the answer is false.
                if (!o_2.f("", switchKey, false)) {
                    p5.u_2.p("AftsCdnConfigChangedListener", "high avail switch is off, " + switchKey);
                } else if (TextUtils.isEmpty((String) this.secondValue)) {
                    p5.u_2.p("AftsCdnConfigChangedListener", "high avail target host is empty");
                } else {
                    HashMap<?, ?> map = (HashMap<?, ?>) this.pool;
                    for (Map.Entry<?, ?> entry : map.entrySet()) {
                        // Only the pool entry whose key equals biz leads on to the prefix checks.
                        if (TextUtils.equals(biz, (CharSequence) entry.getKey())) {
                            int schemeEnd = url.indexOf("://");
                            if (schemeEnd >= 0) {
                                url = url.substring(schemeEnd + 3);
                            }
                            HashMap<?, ?> prefixMap = (HashMap<?, ?>) this.extra;
                            for (Map.Entry<?, ?> prefixEntry : prefixMap.entrySet()) {
                                // Empty prefixes are skipped; a matching prefix whose own switch
                                // key is on makes the answer true.
                                if (!TextUtils.isEmpty((CharSequence) prefixEntry.getKey()) && url.startsWith((String) prefixEntry.getKey())) {
                                    try {
                                        z_2.a();
                                    } catch (Throwable ignored) {
                                    }
                                    if (o_2.f("", (String) prefixEntry.getValue(), false)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            }
            p5.u_2.l("AftsCdnConfigChangedListener", "biz or url is empty");
            return false;
        } catch (Throwable e) {
            p5.u_2.m("AftsCdnConfigChangedListener", "checkHighAvailSwitch failed, error msg: " + e.toString(), e);
        }
        return false;
    }

    public void trimQueue(int maxSize) {
        PriorityQueue pending = (PriorityQueue) this.firstValue;
        // Polls head buckets until at most maxSize remain; a maxSize of 0 empties the queue.
        while (pending.size() > maxSize) {
            t_2 bucket = (t_2) pending.poll();
            String ignored = E_2.a;
            int index = 0;
            while (true) {
                ArrayList arrayList = bucket.a;
                // Sends each sample in the bucket to the output, in list order and with the
                // bucket's time, then returns its buffer to the free pool.
                if (index < arrayList.size()) {
                    ((u_2) this.owner).c(bucket.b, (q) arrayList.get(index));
                    ((ArrayDeque) this.pool).push((q) arrayList.get(index));
                    index++;
                } else {
                    arrayList.clear();
                    t_2 last = (t_2) this.secondValue;
                    // Clears the newest-bucket pointer if it has this bucket's time, so a later
                    // sample at that time starts a fresh bucket instead of joining the recycled
                    // one.
                    if (last != null && last.b == bucket.b) {
                        this.secondValue = null;
                    }
                    ((ArrayDeque) this.extra).push(bucket);
                    break;
                }
            }
        }
    }

    /**
     * Reports only the explicit tint, not the internal or view-level one, and gives null if none
     * was set.
     */
    public ColorStateList getTintList() {
        m.d1_2 tint = (m.d1_2) this.firstValue;
        if (tint != null) {
            return (ColorStateList) tint.c;
        }
        return null;
    }

    public PorterDuff.Mode getTintMode() {
        m.d1_2 tint = (m.d1_2) this.firstValue;
        if (tint != null) {
            return (PorterDuff.Mode) tint.d;
        }
        return null;
    }

    @Override // E0.c_2
    public final Object get() {
        Looper looper;
        switch (this.kind) {
            case 1:
                looper = Looper.myLooper();
                // On the second looper's thread, returns firstValue, the slot setValue updates. On
                // any other thread, it checks that the caller is on the first looper and returns
                // secondValue.
                if (looper == ((B_2) this.pool).a.getLooper()) {
                    return this.firstValue;
                }
                Object other = this.secondValue;
                P6_2.p(looper == ((B_2) this.owner).a.getLooper());
                return other;
            default:
                // Every kind other than 1 takes this branch, which reads the fields set by the
                // audio constructor.
                e0.a_2 audioSpec = (e0.a_2) this.pool;
                audioSpec.getClass();
                N6.d1_2.a("AudioEncAdPrflRslvr", "Using resolved AUDIO bitrate from AudioProfile");
                N.i_2 audioProfile = (N.i_2) this.secondValue;
                int baseBitrate = audioProfile.c;
                k_2 audioSettings = (k_2) this.extra;
                int channelCount = audioSettings.d;
                int baseChannelCount = audioProfile.e;
                int sampleRate = audioSettings.c;
                // Derives the bitrate with J_2.b from the profile's base bitrate, the requested
                // and profile channel counts, the sample rate and audioProfile.d.
                int bitrate = J_2.b(baseBitrate, channelCount, baseChannelCount, sampleRate, audioProfile.d);
                q1_2 builder = new q1_2(15);
                // c is first set to -1 and then overwritten with the profile number, so the
                // builder ends up carrying the profile.
                builder.c = -1;
                builder.b = (String) this.firstValue;
                builder.c = this.number;
                builder.d = (d1_2) this.owner;
                builder.h = channelCount;
                builder.f = audioSettings.b;
                builder.g = sampleRate;
                builder.e = bitrate;
                return builder.f();
        }
    }

    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = (View) this.owner;
        int[] styleable = h.a_2.z;
        da.c_2 attributes = da.c_2.G(view.getContext(), attributeSet, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) attributes.c;
        View view2 = (View) this.owner;
        U_2.h(view2, view2.getContext(), styleable, attributeSet, (TypedArray) attributes.c, defStyleAttr);
        try {
            // Index 0 holds a tint resource id; it is stored in number and resolved under the
            // manager's lock into the internal tint.
            if (typedArray.hasValue(0)) {
                this.number = typedArray.getResourceId(0, -1);
                m.q manager = (m.q) this.pool;
                Context context = view.getContext();
                int resourceId = this.number;
                ColorStateList tintList;
                synchronized (manager) {
                    tintList = manager.a.f(context, resourceId);
                }
                if (tintList != null) {
                    setInternalTint(tintList);
                }
            }
            if (typedArray.hasValue(1)) {
                ColorStateList stateList = attributes.y(1);
                view.setBackgroundTintList(stateList);
            }
            // Index 2 is an int mode converted by k0_2.b, with null as the fallback.
            if (typedArray.hasValue(2)) {
                PorterDuff.Mode mode = k0_2.b(typedArray.getInt(2, -1), null);
                view.setBackgroundTintMode(mode);
            }
        } finally {
            // attributes.I() runs even when reading the attributes throws.
            attributes.I();
        }
    }

    public void reset() {
        // Clears the resource id and the internal tint, so only an explicit or view-level tint
        // remains.
        this.number = -1;
        setInternalTint(null);
        applyTint();
    }

    public void setTintResource(int resourceId) {
        this.number = resourceId;
        m.q manager = (m.q) this.pool;
        ColorStateList tintList = null;
        // With no manager, the lookup is skipped and the internal tint is cleared.
        if (manager != null) {
            Context context = ((View) this.owner).getContext();
            synchronized (manager) {
                tintList = manager.a.f(context, resourceId);
            }
        }
        setInternalTint(tintList);
        applyTint();
    }

    public void postToLooper(Runnable runnable) {
        B_2 handler = (B_2) this.owner;
        // If the handler looper's thread is no longer alive, the runnable is dropped without
        // notice.
        if (handler.a.getLooper().getThread().isAlive()) {
            handler.c(runnable);
        }
    }

    public void setInternalTint(ColorStateList colorStateList) {
        // Reuses the existing tint object and sets flag b to mark that c holds a list; null
        // removes the internal tint entirely.
        if (colorStateList != null) {
            if (((m.d1_2) this.extra) == null) {
                this.extra = new m.d1_2();
            }
            m.d1_2 tint = (m.d1_2) this.extra;
            tint.c = colorStateList;
            tint.b = true;
        } else {
            this.extra = null;
        }
        applyTint();
    }

    public void setMaxSize(int maxSize) {
        // Only non-negative sizes are accepted here, so the unlimited -1 can only come from the
        // constructor; shrinking the limit flushes excess buckets at once.
        P6_2.p(maxSize >= 0);
        this.number = maxSize;
        trimQueue(maxSize);
    }

    public void setTintList(ColorStateList colorStateList) {
        if (((m.d1_2) this.firstValue) == null) {
            this.firstValue = new m.d1_2();
        }
        m.d1_2 tint = (m.d1_2) this.firstValue;
        tint.c = colorStateList;
        // Flag b marks the list as set, separately from mode flag a, so the list and the mode can
        // each be set without the other.
        tint.b = true;
        applyTint();
    }

    public void setTintMode(PorterDuff.Mode mode) {
        if (((m.d1_2) this.firstValue) == null) {
            this.firstValue = new m.d1_2();
        }
        m.d1_2 tint = (m.d1_2) this.firstValue;
        tint.d = mode;
        tint.a = true;
        applyTint();
    }

    public void setValue(Object value) {
        Object previous = this.firstValue;
        this.firstValue = value;
        // The listener runs only when the value changes according to equals; the casts require
        // both the old and new values to be Integers.
        if (!previous.equals(value)) {
            i1.u_2 listener = (i1.u_2) this.extra;
            C_2 target = listener.a;
            ((Integer) previous).getClass();
            Integer newValue = (Integer) value;
            int intValue = newValue.intValue();
            // Passes the new value to target.a0 for 1 and 2, then queues a W_2 built from it
            // through target.o.e with 21.
            target.o0();
            target.a0(1, newValue, 10);
            target.a0(2, newValue, 10);
            target.o.e(21, new W_2(intValue, 2));
        }
    }
}
