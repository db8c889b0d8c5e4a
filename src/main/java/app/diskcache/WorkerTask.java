/*
 * Runs one of eight background jobs chosen by kind, with the three untyped fields owner, obj and
 * result carrying that job's inputs. The jobs are: storing a disk-cache file, running a
 * BackgroundCall and posting its result to a Handler, merging DNS results into the IP-rank
 * database, saving a gallery image, serving a secure-storage method call, applying a session
 * update, writing a bitmap to a PNG file, and forwarding a push intent's message id. Each case
 * casts the fields to the types it expects, so the constructor arguments must match the kind.
 * Results go back through r_2 objects, Handler posts or a latch listener, never through return
 * values.
 */
package app.diskcache;

import app.async.DeliverResultTask;

import app.cache.DiskCache;

import app.callbacks.CallbackRunnable;

import app.capture.CaptureJob;
import app.capture.ConversationType;

import V9.r_2;

import io.flutter.plugin.common.MethodCall;

import app.common.NetworkTypeUtil;
import app.common.TaskUtil;

import app.concurrent.PendingTask;

import app.bridge.TaggedDelegate;

import storage.DatabaseHelper;

import app.dns.DnsResolver;

import app.gallery.GallerySaver;

import net.zalrorix.cache.IpRankCache;

import ipmodel.IpRankModel;
import app.iprank.model.LbsConfig;

import app.logging.ErrorLogger;

import app.tasks.BackgroundCall;
import app.tasks.ResultCallback;

import app.transport.ConfigKey;
import app.transport.ConfigManager;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import app.platform.ConfigHolder;
import app.platform.PlatformHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.session.SessionStore;
import app.session.SessionUpdate;

import app.media.signature.CommonUtils;
import app.media.signature.SocketUtil;

import app.messaging.MessageDispatcher;
import app.messaging.MessageRequest;
import app.messaging.MessagingExecutors;
import app.messaging.PushIntentHolder;

import app.netutil.IpValidator;

import app.securestorage.SecureStorage;

import app.securestorage.plugin.SecureStorageHandler;

public final class WorkerTask implements Runnable {

    // =============================
    //    带模式切换的字段
    // =============================

    // 模式区分
    public final int kind;

    /**
     * Owner, obj and result hold, by kind: 0 DiskCache, file name, byte array; 1 Handler,
     * BackgroundCall, ResultCallback; 2 DnsResolver, host name, InetAddress array; 3 GallerySaver,
     * r_2, MethodCall; 4 SecureStorageHandler, MethodCall, r_2; 5 SessionStore, SessionUpdate,
     * r_2; 6 CaptureJob, Bitmap, unused; other kinds CountDownLatch, Context, PushIntentHolder.
     */
    public Object owner;
    public Object obj;
    public Object result;

    /**
     * Sets kind 1 with all three fields null, so owner, obj and result must be assigned before run
     * is called.
     */
    public WorkerTask() {
        this.kind = 1;
    }

    public WorkerTask(Object owner, Object obj, Object result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.obj = obj;
        this.result = result;
    }

    /**
     * Push-intent form: the latch goes in owner, the Context in obj and the holder in result. Kind
     * 7 has no case of its own and falls to the default branch of run.
     */
    public WorkerTask(Context context, PushIntentHolder holder, CountDownLatch latch) {
        this.kind = 7;
        this.obj = context;
        this.result = holder;
        this.owner = latch;
    }

    // ======================================
    // run()
    // ======================================

    @Override
    public final void run() {
        // Dispatches on kind. Any value without its own case, including 7, is handled as a push
        // intent.
        switch (kind) {

            case 0:
                // ================= PUT =================
                String fullPath = ((DiskCache)owner).directory + File.separatorChar + (String)obj;
                try {
                    // saveMeta runs only after the bytes are written. An IOException is logged and
                    // the meta file is left as it was.
                    DiskCache.writeFile(fullPath, (byte[])result);
                    ((DiskCache)owner).saveMeta();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("DiskCache", "fail to put cache:"+e);
                }
                break;

            case 1:
                // ================= CALL =================
                BackgroundCall callable = (BackgroundCall)obj;
                Object callResult = null;

                // Any Exception from call becomes a null result. The result is always posted
                // through the Handler, so the ResultCallback runs on that handler's thread rather
                // than on this worker.
                try {
                    callResult = callable.call();
                } catch (Exception e) {
                    callResult = null;
                }

                ((Handler)owner).post(
                        new DeliverResultTask(1,
                                (ResultCallback)result, callResult));
                break;

            case 2:
                // When the switch is off, the whole IP-rank update, including the database phase
                // below, is skipped.
                if (!CommonUtils.isSwitchOn(ConfigKey.IPRANK_AB_SWITCH)) {
                    // 灰度开关为false时ip排序功能失效，直接返回
                    SocketUtil.logInfo("DNSResolve", "iprank off, ignore");
                    return;
                }

                InetAddress[] addresses;

                int ttl;
                DnsResolver resolver;
                ArrayList<IpRankModel> ipRankModels;
                // IPRANK_TTL is in minutes. For example, ttl 10 and now 1,000,000 give an expiry
                // of 1,000,000 + 10 × 60,000 = 1,600,000 ms.
                ttl = ConfigManager.getInstance().getIntValue(ConfigKey.IPRANK_TTL);
                resolver = (DnsResolver)owner;
                String host = (String) obj;
                addresses = (InetAddress[]) result;

                // A null or empty address array leaves ipRankModels null. The database phase below
                // is guarded by the same test, so it is not reached in that case.
                if (addresses != null && addresses.length != 0) {
                    long now = System.currentTimeMillis();
                    ipRankModels = new ArrayList<>(addresses.length);


                    long lbsId = resolver.config.getLbsId();
                    int netType = NetworkTypeUtil.getNetType(resolver.context);

                    for(int idx = 0; idx < addresses.length; ++idx) {
                        String ip = addresses[idx].getHostAddress();

                        if (IpValidator.isValidIp(ip) && !TextUtils.equals(ip, "127.0.0.1")) {
                            // Defaults are set first and then overwritten. A new model ends with
                            // zero rtt and counters, -1 for both success times, -1.0 grade, and
                            // the lookup time and expiry computed from now.
                            IpRankModel m = new IpRankModel();
                            m.ip = "";
                            m.time = -1L;
                            m.ttl = -1L;
                            m.netType = -1;
                            m.rtt = 0;
                            m.successCount = 0;
                            m.failCount = 0;
                            m.feedbackSuccCount = 0;
                            m.feedbackSuccTime = -1L;
                            m.lastSuccTime = -1L;
                            m.grade = -1.0F;

                            m.lbsId = lbsId;         // lbsId
                            m.domain = host;          // domain
                            m.ip = addresses[idx].getHostAddress();
                            m.time = now;          // time
                            m.ttl = ttl * 60000L + now; // ttl
                            m.netType = netType;       // netType

                            m.rtt = 0;  // rtt
                            m.successCount = 0;  // successCount
                            m.failCount = 0;  // failCount
                            m.feedbackSuccCount = 0;  // feedbackSuccCount
                            m.feedbackSuccTime = -1L; // feedbackSuccTime
                            m.lastSuccTime = -1L; // lastSuccTime
                            m.grade = -1.0F; // grade
                            ipRankModels.add(m);
                        }
                    }
                } else {
                    ipRankModels = null;
                }

                int index;
                IpRankModel model;


                DnsResolver dbResolver;
                String hostName;
                InetAddress[] localAddresses;
                dbResolver = (DnsResolver)owner;
                hostName = (String) obj;
                localAddresses = (InetAddress[]) result;
                // Second phase: prune stale rows for the host, then update or insert one row per
                // model, then refresh the host's in-memory entry.
                if (localAddresses != null && localAddresses.length != 0)
                {
                    String ipList;

                    {
                        // ================= 移除数据库中不在本次本地dns结果内的旧记录 =====================
                        try {
                            ipList = "(";

                            for (int k = 0; k < localAddresses.length; ++k)
                                ipList = ipList + "'" + localAddresses[k].getHostAddress() + "'" + ",";

                            ipList = ipList.substring(0, ipList.length() - 1);
                            ipList = ipList + ")";
                            // A failure here is only logged, so the update and insert steps still
                            // run.
                            dbResolver.ipRankCache.removeIpsNotInLocalDns(hostName, ipList);
                        } catch (Throwable e) {
                            ErrorLogger.logWithPrefix(e, new StringBuilder("removeNotInLocaldns ex:"), "DNSResolve");
                        }
                    }

                    // Runs once per model. An empty list, left when every address was filtered
                    // out, goes straight to the cache refresh.
                    for(index = 0; index < ipRankModels.size(); ++index)
                    {
                        model = (IpRankModel)ipRankModels.get(index);
                        boolean exists;
                        // The existence check locks the PlatformHandler behind the cache's
                        // TaggedDelegate, the same object the insert branch locks.
                        PlatformHandler dao = (PlatformHandler) ((TaggedDelegate) dbResolver.ipRankCache.dataHolder).target;
                        synchronized(dao)
                        {
                            String domain = model.domain;
                            String ip   = model.ip;
                            exists = dao.isIpInDb(model.netType, model.lbsId, domain, ip);
                        }

                        // An existing row keeps its stored rtt, counters and grade; only time and
                        // ttl change. The lookup uses the network type and lbs id read now from
                        // the cache's context and config, not the values stored in the model.
                        if (exists) {

                            IpRankCache cache = dbResolver.ipRankCache;
                            String ip         = model.ip;
                            int netType       = NetworkTypeUtil.getNetType((Context) cache.context);
                            long lbsId        = ((LbsConfig) cache.config).getLbsId();
                            String queryHost  = hostName;

                            TaggedDelegate delegate = (TaggedDelegate) cache.dataHolder;

                            IpRankModel oldIpRankModel = delegate.getIpRankModel(
                                    netType,
                                    lbsId,
                                    queryHost,
                                    ip
                            );

                            if (oldIpRankModel != null) {
                                oldIpRankModel.time = model.time;
                                // ttl is recomputed from the copied time with the same
                                // minutes-to-milliseconds rule, so it matches the model's own
                                // expiry.
                                oldIpRankModel.ttl = oldIpRankModel.time + ttl * 60000L;

                                dbResolver.ipRankCache.updateIpRankModel(oldIpRankModel);
                            }
                        } else {
                            // A new row is inserted straight into the ip_rank table with the
                            // model's default statistics. An insert error is logged and the loop
                            // moves on to the next model.
                            PlatformHandler insertDao = (PlatformHandler) ((TaggedDelegate) dbResolver.ipRankCache.dataHolder).target;
                            synchronized(insertDao) {
                                try {
                                    SQLiteDatabase db = ((DatabaseHelper)insertDao.dbHelper).getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    values.put("lbs_id", model.lbsId);
                                    values.put("domain", model.domain);
                                    values.put("ip", model.ip);
                                    values.put("time", model.time);
                                    values.put("ttl", model.ttl);
                                    values.put("netType", model.netType);
                                    values.put("rtt", model.rtt);
                                    values.put("successCount", model.successCount);
                                    values.put("failCount", model.failCount);
                                    values.put("feedbackSuccCount", model.feedbackSuccCount);
                                    values.put("feedbackSuccTime", model.feedbackSuccTime);
                                    values.put("lastSuccTime", model.lastSuccTime);
                                    values.put("grade", model.grade);
                                    db.insert("ip_rank", (String) null, values);
                                    SocketUtil.logInfo("IPR_IpRankDao", "putIpRankModel2DB success,domain: " + model.domain + " ,ip: " + model.ip);
                                } catch (Exception e) {
                                    SocketUtil.logErrorWithCause("IPR_IpRankDao", "putIpRankModel2DB", e);
                                }
                            }
                        }
                    }
                    ((LruCache) dbResolver.ipRankCache.cache).remove(hostName);
                    // Runs after all updates and inserts for the host, following removal of the
                    // host's entry from the LruCache.
                    dbResolver.ipRankCache.reloadIpInfoToCache(hostName);
                }
                break;

            case 3:
                // ================= SAVE GALLERY =================
                r_2 _result3 = (r_2)obj;
                GallerySaver plugin = (GallerySaver)owner;

                MethodCall call = (MethodCall)result;

                // toAlbum is unboxed from the call arguments and passed to saveImage. The boolean
                // it returns is sent through success on the r_2 object from this worker's thread.
                boolean toAlbum = (Boolean)call.argument("toAlbum");
                Uri albumUri = GallerySaver.contentUri;
                _result3.success(plugin.saveImage(toAlbum));

                break;

            case 4:
                // ================= SecureStorage =================
                MethodCall call_secure = (MethodCall)obj;
                r_2 _result4 = (r_2)result;
                SecureStorageHandler h = (SecureStorageHandler)owner;

                // resetOnError starts false, so a failure while options are being applied is
                // reported as an error rather than causing a reset.
                boolean resetOnError=false;
                try {
                    // The options sent with this call are stored and applied before the method
                    // runs, so each call uses its own options. resetOnError is true only when the
                    // options map holds the string "true" under that key.
                    h.storage.options = (Map)((Map) call_secure.arguments).get("options");
                    h.storage.applyOptions();
                    SecureStorage opts = h.storage;
                    resetOnError = ((Map) opts.options).containsKey("resetOnError")
                            && ((Map) opts.options).get("resetOnError").equals("true");

                    String key2;
                    SharedPreferences.Editor edit;
                    SecureStorage s;
                    switch (call_secure.method) {
                        case "write":

                            String key = SecureStorageHandler.getKeyFromCall(h, call_secure);
                            String value = (String)((Map) call_secure.arguments).get("value");
                            // A null value gets error code "null" and nothing is stored.
                            if(value!=null){
                                h.storage.write(key,value);
                                _result4.success(null);
                            } else{
                                _result4.error("null",null,null);
                            }
                            break;
                        case "read":
                            key2 = SecureStorageHandler.getKeyFromCall(h, call_secure);
                            SecureStorage s2 = h.storage;
                            s2.ensureInitialized();
                            String value2 = null;
                            // A missing key replies null. A stored value goes through decodeValue
                            // only when usesEncryptedPrefs is false.
                            if (((SharedPreferences) s2.preferences).contains(key2)) {
                                SecureStorage s3 = h.storage;
                                s3.ensureInitialized();
                                value2 = ((SharedPreferences) s3.preferences).getString(key2, null);
                                if (!s3.usesEncryptedPrefs()) {
                                    value2 = s3.decodeValue(value2);
                                }
                            }
                            _result4.success(value2);
                            break;

                        case "readAll":
                            _result4.success(h.storage.readAll());
                            break;
                        case "containsKey":
                            key2 = SecureStorageHandler.getKeyFromCall(h, call_secure);
                            s = h.storage;
                            s.ensureInitialized();
                            _result4.success(((SharedPreferences) s.preferences).contains(key2));
                            break;
                        case "delete":
                            key2 = SecureStorageHandler.getKeyFromCall(h, call_secure);
                            s = h.storage;
                            s.ensureInitialized();
                            edit = ((SharedPreferences) s.preferences).edit();
                            edit.remove(key2);
                            edit.apply();
                            _result4.success(null);
                            break;
                        case "deleteAll":
                            s = h.storage;
                            s.ensureInitialized();
                            edit = ((SharedPreferences) s.preferences).edit();
                            // Editor.clear is applied before any puts in the same edit, whatever
                            // the call order. The two algorithm names written after it therefore
                            // survive, while every other key is removed.
                            edit.clear();

                            if(!s.usesEncryptedPrefs()){
                                com.it_nomads.fluttersecurestorage.ciphers.e_2 elegantKey = (com.it_nomads.fluttersecurestorage.ciphers.e_2) s.cipherFactory;
                                edit.putString("FlutterSecureSAlgorithmKey", elegantKey.c.name());
                                edit.putString("FlutterSecureSAlgorithmStorage", elegantKey.d.name());
                            }
                            edit.apply();
                            _result4.success(null);
                            break;
                        default:
                            _result4.notImplemented();
                            break;
                    }
                } catch (FileNotFoundException e) {
                    // A missing-file error is only logged, and no reply is sent on the r_2 object.
                    Log.i("Creating sharedPrefs", e.getLocalizedMessage());
                } catch (Exception e2) {
                    // With resetOnError set, any other failure wipes storage the same way
                    // deleteAll does and replies with a success message. If the wipe itself fails,
                    // or the option is off, the reply is an error carrying the method name and the
                    // stack trace.
                    if(resetOnError) {
                        try {
                            SecureStorage s = h.storage;
                            s.ensureInitialized();
                            SharedPreferences.Editor edit = ((SharedPreferences) s.preferences).edit();
                            edit.clear();

                            if (!s.usesEncryptedPrefs()) {
                                com.it_nomads.fluttersecurestorage.ciphers.e_2 elegantKey = (com.it_nomads.fluttersecurestorage.ciphers.e_2) s.cipherFactory;
                                edit.putString("FlutterSecureSAlgorithmKey", elegantKey.c.name());
                                edit.putString("FlutterSecureSAlgorithmStorage", elegantKey.d.name());
                            }
                            edit.apply();
                            _result4.success("Data has been reset");
                        } catch (Exception ex) {
                            StringWriter sw = new StringWriter();
                            ex.printStackTrace(new PrintWriter(sw));
                            _result4.error("Exception encountered", call_secure.method, sw.toString());
                        }
                    }
                    else{
                        StringWriter sw = new StringWriter();
                        e2.printStackTrace(new PrintWriter(sw));
                        _result4.error("Exception encountered", call_secure.method, sw.toString());
                    }
                }
                break;

            case 5:
                complete();
                break;

            case 6:
                // ================= SAVE BITMAP =================
                saveBitmapToFile();
                break;

            default:
                // ================= handlePushIntent =================
                PushIntentHolder holder = (PushIntentHolder)result;

                PendingTask pendingTask;

                // The message id comes from the first id extra, falling back to message_id. An
                // empty or missing id completes the task at once with null, without touching the
                // dispatcher.
                Intent intent = holder.intent;
                String messageId = intent.getStringExtra("google.message_id");
                if (messageId == null) {
                    messageId = intent.getStringExtra("message_id");
                }

                if (TextUtils.isEmpty(messageId)) {
                    pendingTask = TaskUtil.forValue(null);
                } else {
                    // The bundle carries the id, the product id only when that extra is present,
                    // and supports_message_handled set to true.
                    Bundle bundle = new Bundle();
                    intent = holder.intent;
                    messageId = intent.getStringExtra("google.message_id");
                    if (messageId == null) {
                        messageId = intent.getStringExtra("message_id");
                    }

                    bundle.putString("google.message_id", messageId);
                    intent = holder.intent;
                    Integer productId = null;
                    if (intent.hasExtra("google.product_id")) {
                        productId = intent.getIntExtra("google.product_id", 0);
                    }

                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }

                    Context context = (Context)obj;
                    bundle.putBoolean("supports_message_handled", true);
                    MessageDispatcher dispatcher = MessageDispatcher.getInstance(context);
                    int requestId;
                    // The request id is read and incremented under the dispatcher's lock, so two
                    // sends through this code get distinct ids.
                    synchronized(dispatcher) {
                        requestId = dispatcher.nextId;
                        dispatcher.nextId = requestId+1;
                    }
                    pendingTask = dispatcher.send(
                            new MessageRequest(requestId, 2, bundle, 0)
                    );
                }
                // The same latch listener is attached whether the task finished at once with null
                // or was sent to the dispatcher.
                CountDownLatch latch = (CountDownLatch)owner;
                pendingTask.addListener(MessagingExecutors.DIRECT, new ConfigHolder(27,latch));
                break;
        }
    }

    /**
     * Any existing file at the target path is deleted and replaced with a PNG of the bitmap; PNG
     * is lossless, so the quality argument 100 has no effect. Write errors are only printed, and a
     * null bitmap skips the file entirely. In every case a CallbackRunnable is posted to the
     * target's handler, so the caller hears back even when nothing was saved.
     */
    private final void saveBitmapToFile() {
        ConversationType target = ((CaptureJob) this.owner).target;
        Bitmap bitmap = (Bitmap) this.obj;

        if (bitmap != null) {
            File file = new File(target.filePath);

            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(file);

                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                fos.flush();

                fos.close();
            }
            catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally {
                if (fos != null) {
                    try {
                        // fos may already have been closed in the try block; closing a
                        // FileOutputStream again does nothing.
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        target.handler.post(new CallbackRunnable(2, this));
    }

    /**
     * The update is applied while SessionStore.LOCK is held, so it cannot interleave with other
     * code holding that lock. success is sent only after the lock is released.
     */
    private final void complete() {
        synchronized (SessionStore.LOCK) {
            SessionStore.apply((SessionStore) this.owner, (SessionUpdate) this.obj);
        }

        ((r_2) this.result).success(null);
    }
}
