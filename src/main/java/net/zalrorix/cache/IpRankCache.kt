/*
 * Keeps one object type that plays several unrelated roles, picked by which constructor or factory
 * filled its five untyped slots. In the IP-rank role it keeps per-host IP rows in an SQLite table
 * named ip_rank and holds recent lists in an LRU cache: reads try the cache, then the database,
 * and then refill the cache, while deletes, updates and trimming are locked on the shared DAO
 * object. In other roles the same slots act as a guard on declared dependency keys in front of a
 * delegate, as inputs to builders that check them and throw before building a result, as a
 * time-indexed cue source, as an event-sink holder, as a queue loaded from SharedPreferences, or
 * as an Activity for reading display rotation. Every method casts the slots to the types its own
 * role expects. Calling a method on an instance built for another role therefore fails at the
 * first cast or null access.
 */
package net.zalrorix.cache

import A.r0_2
import A2.i_2
import B.G0_2
import B.J0_2
import B.o0_2
import D.x_2
import E.K_2
import app.transport.ConfigKey as f_2
import H.H_2
import N.J_2
import N.i0
import N.m_2
import N6.D6_2
import N6.L0_2
import N6.d1_2
import app.common.NetworkTypeUtil as i8_2
import N6.x6_2
import S.g_2
import X.l_2
import X.n_2
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.graphics.BitmapFactory
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.LruCache
import android.util.Pair
import android.view.Display
import android.view.WindowManager
import d7.k_2
import e1.E_2
import app.platform.PlatformHandler as e_2
import j2.c_2
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ScheduledThreadPoolExecutor
import app.media.signature.t_2
import app.media.signature.u_2
import components.DependencyKey as q
import u7.r_2

@Suppress("UNCHECKED_CAST")
class IpRankCache : channel.StreamHandler, d2.d_2, u7.b_2 {
   // Shared slots; what each one holds depends on the constructor or factory that filled it.
   @JvmField
   var dataHolder: Any? = null

   /**
    * In the IP-rank role this is the LruCache from host to model list. The cue constructor puts an
    * unmodifiable style map here, and createQueue puts the separator string here.
    */
   @JvmField
   var cache: Any? = null

   /**
    * Holds the LbsConfig in the IP-rank role, the image map in the cue role, the executor in the
    * queue role, and the delegate that the dependency methods forward to.
    */
   @JvmField
   var config: Any? = null

   /**
    * Holds an application Context, a c_2 node, SharedPreferences or an Activity, depending on the
    * role; getDisplay and getOrientation need an Activity here.
    */
   @JvmField
   var context: Any? = null

   /**
    * Holds the a5.a_2 object in the IP-rank role, the region map in the cue role and the
    * ArrayDeque of items in the queue role.
    */
   @JvmField
   var pending: Any? = null

   /**
    * Cue-role constructor. It wraps only globalStyles as unmodifiable; the region and image maps
    * are stored as passed, so later changes to them show up in s. The times array it builds backs
    * d, j and w.
    */
   constructor(node: c_2, globalStyles: HashMap<Any?, Any?>, regionMap: HashMap<Any?, Any?>, imageMap: HashMap<Any?, Any?>) {
      context = node
      pending = regionMap
      config = imageMap
      cache = Collections.unmodifiableMap(globalStyles)
      val set = TreeSet<Long>()
      var i = 0
      // A TreeSet is passed so that the times node.d adds come out sorted ascending with
      // duplicates dropped.
      node.d(set, false)
      val times = LongArray(set.size)
      val iterator = set.iterator()
      // Copying in iterator order keeps the array ascending and free of duplicates, which is the
      // order that d's lookup and j's indexes rely on.
      while (iterator.hasNext()) {
         times[i] = iterator.next()
         i++
      }
      dataHolder = times
   }

   /**
    * IP-rank constructor, used by getInstance. The DAO gets its DatabaseHelper before the holder
    * is stored, because every database method here reaches the helper through holder.target.
    */
   constructor(context: Context) {
      dataHolder = null
      cache = null
      config = null
      this.context = context
      // LruCache counts entries by default, so at most 48 hosts stay cached and the least recently
      // used host is evicted first.
      cache = LruCache<String, ArrayList<*>>(48)
      val holder = app.bridge.TaggedDelegate(16, false)
      val dao = e_2('\u0000', 13)
      dao.dbHelper = storage.DatabaseHelper.getInstance(context)
      holder.target = dao
      dataHolder = holder
      pending = a5.a_2.m()
      config = app.iprank.model.LbsConfig.getInstance(context)
   }

   /**
    * Leaves all five slots null; createQueue relies on this and fills them itself.
    */
   constructor()

   /**
    * If domain or ip is null or empty, nothing is deleted. Any database exception is passed to
    * u_2.m and swallowed, so callers can't tell whether a row was removed.
    */
   fun removeSingleIp(domain: String?, ip: String?) {
      val dao = (dataHolder as app.bridge.TaggedDelegate).target as e_2
      // Every write path in this class locks this same DAO object, so deletes, updates and
      // trimming from different threads run one at a time.
      synchronized(dao) {
         if (!TextUtils.isEmpty(domain) && !TextUtils.isEmpty(ip)) {
            try {
               (dao.dbHelper as storage.DatabaseHelper).writableDatabase
                  .execSQL("delete from ip_rank where domain = ? and ip = ?", arrayOf(domain, ip))
               return
            } catch (e: Exception) {
               u_2.m("IPR_IpRankDao", "removeSingleIp exception", e)
               return
            }
         }
         return
      }
   }

   fun removeIpsNotInLocalDns(domain: String?, ips: String?) {
      val lbsId = (config as app.iprank.model.LbsConfig).getLbsId()
      val netType = i8_2.getNetType(context as Context)
      val dao = (dataHolder as app.bridge.TaggedDelegate).target as e_2
      synchronized(dao) {
         try {
            // A null ips makes requireNotNull throw IllegalArgumentException; the catch below
            // takes it, so nothing is deleted.
            val values = parseInList(requireNotNull(ips))
            val bindArgs = ArrayList<Any?>()
            bindArgs.add(domain)
            bindArgs.add(lbsId.toString())
            bindArgs.add(netType.toString())
            // The IP values must come after the three fixed arguments so that they line up with
            // the generated placeholders.
            bindArgs.addAll(values)
            (dao.dbHelper as storage.DatabaseHelper).writableDatabase
               .execSQL("delete from ip_rank where domain = ? and lbs_id = ? and netType = ? and ip not in (" +
                  values.joinToString(",") { "?" } + ")",
                  bindArgs.toTypedArray())
            u_2.g("IPR_IpRankDao", "removeipsNotinLocaldns success")
            return
         } catch (e: Exception) {
            u_2.l("IPR_IpRankDao", "removeipsNotinLocaldns ex:" + e.toString())
            return
         }
      }
   }

   /**
    * Turns a textual SQL-style list into plain values. The trace of " ('a', \"b\", '', c) " is:
    * trim and strip the parens to "'a', \"b\", '', c", split on commas, trim each part, then strip
    * the matching quotes to give a, b, an empty string and c. The empty one is dropped, so the
    * result is [a, b, c].
    */
   private fun parseInList(ips: String): List<String> {
      var body = ips.trim()
      if (body.startsWith("(") && body.endsWith(")")) {
         body = body.substring(1, body.length - 1)
      }
      val values = ArrayList<String>()
      for (part in body.split(",")) {
         var value = part.trim()
         if (value.length >= 2 && value[0] == '\'' && value[value.length - 1] == '\'') {
            // A doubled quote inside a quoted value is unescaped, so 'O''x' becomes O'x.
            value = value.substring(1, value.length - 1).replace("''", "'")
         } else if (value.length >= 2 && value[0] == '"' && value[value.length - 1] == '"') {
            value = value.substring(1, value.length - 1).replace("\"\"", "\"")
         }
         if (value.isNotEmpty()) {
            values.add(value)
         }
      }
      return values
   }

   /**
    * Only updates an existing row keyed by domain, ip, netType and lbs_id. If no row matches,
    * SQLiteDatabase.update changes nothing and no row is inserted.
    */
   fun updateIpRankModel(model: ipmodel.IpRankModel?) {
      if (model == null) {
         return
      }
      val dao = (dataHolder as app.bridge.TaggedDelegate).target as e_2
      synchronized(dao) {
         try {
            // The argument order must match the placeholders: domain, ip, netType, then lbs_id.
            // That is why indexes 2 and 3 are filled further down.
            val args = arrayOfNulls<String>(4)
            val lbsId = model.lbsId
            args[0] = model.domain
            args[1] = model.ip
            val netType = model.netType
            val writableDatabase = (dao.dbHelper as storage.DatabaseHelper).writableDatabase
            val values = ContentValues()
            values.put("time", model.time)
            values.put("ttl", model.ttl)
            values.put("rtt", model.rtt)
            values.put("successCount", model.successCount)
            values.put("failCount", model.failCount)
            values.put("feedbackSuccCount", model.feedbackSuccCount)
            values.put("feedbackSuccTime", model.feedbackSuccTime)
            values.put("lastSuccTime", model.lastSuccTime)
            values.put("grade", model.grade)
            args[2] = netType.toString()
            args[3] = lbsId.toString()
            writableDatabase.update("ip_rank", values, "domain = ? and ip = ? and netType = ? and lbs_id = ?", args)
            u_2.p("IPR_IpRankDao", "updateIpRankModel success,domain: " + model.domain + " ,ip: " + model.ip)
            return
         } catch (e: Exception) {
            u_2.m("IPR_IpRankDao", "updateIpRankModel", e)
            return
         }
      }
   }

   /**
    * Dependency-guard role. context holds the declared direct keys, dataHolder the Provider keys,
    * cache the Set keys and pending the Provider-of-Set keys. Each lookup checks its own set
    * before it forwards to the delegate in config. For D7.a_2 the delegate is still queried, but a
    * new r_2 is returned in place of its value.
    */
   override fun a(c: Class<*>): Any? {
      if (!(context as Set<*>).contains(q.forClass(c))) {
         val s = "Attempting to request an undeclared dependency $c."
         throw B0.j(s, 0)
      }
      val value = (config as u7.b_2).a(c)
      if (c != D7.a_2::class.java) {
         return value
      }
      val publisher = value as D7.a_2
      return r_2()
   }

   override fun b(q1: q): G7.a_2? {
      if (!(dataHolder as Set<*>).contains(q1)) {
         throw B0.j("Attempting to request an undeclared dependency Provider<" + q1 + ">.", 0)
      }
      return (config as u7.b_2).b(q1)
   }

   override fun c(q1: q): Any? {
      if (!(context as Set<*>).contains(q1)) {
         throw B0.j("Attempting to request an undeclared dependency " + q1 + ".", 0)
      }
      return (config as u7.b_2).c(q1)
   }

   /**
    * Looks up l1 in the sorted times with E_2.b. Any index at or beyond the array length becomes
    * -1, so callers get either a valid index for j or -1.
    */
   override fun d(l1: Long): Int {
      val times = dataHolder as LongArray
      val index = E_2.b(times, l1, false)
      if (index < times.size) {
         return index
      }
      return -1
   }

   /**
    * Goes through b, so a class request passes the same Provider-key check.
    */
   override fun e(c: Class<*>): G7.a_2? {
      return b(q.forClass(c))
   }

   override fun f(q1: q): MutableSet<Any?>? {
      if (!(cache as Set<*>).contains(q1)) {
         throw B0.j("Attempting to request an undeclared dependency Set<" + q1 + ">.", 0)
      }
      return (config as u7.b_2).f(q1)
   }

   override fun g(q1: q): G7.a_2? {
      if (!(pending as Set<*>).contains(q1)) {
         throw B0.j("Attempting to request an undeclared dependency Provider<Set<" + q1 + ">>.", 0)
      }
      return (config as u7.b_2).g(q1)
   }

   /**
    * Collects every missing slot before it throws, so one message names all of them. With context
    * and dataHolder both null, the message is "Missing required properties: surface
    * sharedSurfaces".
    */
   fun buildOutputConfig(): m_2 {
      var s = if (context == null) " surface" else ""
      if (dataHolder == null) {
         s = s + " sharedSurfaces"
      }
      if (cache == null) {
         s = A3.a_2.f(s, " mirrorMode")
      }
      if (pending == null) {
         s = A3.a_2.f(s, " surfaceGroupId")
      }
      if (config == null) {
         s = A3.a_2.f(s, " dynamicRange")
      }
      if (!s.isEmpty()) {
         throw IllegalStateException("Missing required properties:" + s)
      }
      return m_2(context as i0, dataHolder as List<*>, cache as Int, pending as Int, config as H_2)
   }

   /**
    * Slots are checked in the order AES key size, HMAC key size, tag size, hash type and variant,
    * and the first null one throws. The tag size is then capped by the digest length of the hash.
    * With SHA256, a tag of 32 passes and a tag of 33 throws. Only an upper bound is checked here.
    */
   @Throws(GeneralSecurityException::class)
   fun buildAeadParameters(): k_2 {
      if (context == null) {
         throw GeneralSecurityException("AES key size is not set")
      }
      if (dataHolder == null) {
         throw GeneralSecurityException("HMAC key size is not set")
      }
      // The nullable cast lets a missing tag size reach the message below instead of failing the
      // cast.
      val tagSize = cache as Int?
      if (tagSize == null) {
         throw GeneralSecurityException("tag size is not set")
      }
      if (pending == null) {
         throw GeneralSecurityException("hash type is not set")
      }
      if (config == null) {
         throw GeneralSecurityException("variant is not set")
      }
      val intValue: Int = tagSize
      val hashType = pending as d7.j
      if (hashType === d7.j.c) {
         if (intValue > 20) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1",
               tagSize))
         }
      } else if (hashType === d7.j.d) {
         if (intValue > 28) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224",
               tagSize))
         }
      } else if (hashType === d7.j.e) {
         if (intValue > 32) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256",
               tagSize))
         }
      } else if (hashType === d7.j.f) {
         if (intValue > 48) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384",
               tagSize))
         }
      } else {
         // Any hash type other than the five listed is rejected before its size is checked.
         if (hashType !== d7.j.g) {
            throw GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512")
         }
         if (intValue > 64) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512",
               tagSize))
         }
      }
      // The constructor gets the variant (config) before the hash type (pending), which is the
      // reverse of the slot check order.
      return k_2(context as Int, dataHolder as Int, cache as Int, config as d7.j, pending as d7.j)
   }

   /**
    * Returns the time at sorted position i. An index outside 0 until w() throws
    * ArrayIndexOutOfBoundsException.
    */
   override fun j(i: Int): Long {
      return (dataHolder as LongArray)[i]
   }

   /**
    * The slots hold audioSource, captureSampleRate, encodeSampleRate, channelCount and
    * audioFormat, in the order context, dataHolder, cache, pending, config. A null slot fails its
    * Int cast before any check runs.
    */
   fun buildAudioSettings(): h0.k_2 {
      var s = ""
      if (!"".isEmpty()) {
         throw IllegalStateException("Missing required properties:" + "")
      }
      val audioSource = context as Int
      val captureSampleRate = dataHolder as Int
      val encodeSampleRate = cache as Int
      val channelCount = pending as Int
      val audioFormat = config as Int
      val settings = h0.k_2(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat)
      // Checks run after construction, and the settings are returned only if nothing was flagged.
      // For example, audioSource -1 with captureSampleRate 0 throws "Required settings missing or
      // non-positive: audioSource captureSampleRate".
      if (audioSource == -1) {
         s = " audioSource"
      }
      if (captureSampleRate <= 0) {
         s = s + " captureSampleRate"
      }
      if (encodeSampleRate <= 0) {
         s = A3.a_2.f(s, " encodeSampleRate")
      }
      if (channelCount <= 0) {
         s = A3.a_2.f(s, " channelCount")
      }
      if (audioFormat == -1) {
         s = A3.a_2.f(s, " audioFormat")
      }
      if (!s.isEmpty()) {
         throw IllegalArgumentException("Required settings missing or non-positive:" + s)
      }
      return settings
   }

   /**
    * Combines the five slots with the session and the two surface maps into one o0_2. The enabled
    * flag comes from A.r_2.c applied to the entry that state.a.d finds for spec.a.
    */
   fun create(session: J0_2, streamToSurfaceMap: Map<*, *>, outputToSurfaceMap: Map<*, *>): o0_2 {
      val info = context as x_2
      val spec = dataHolder as A.j
      val template = spec.i
      val provider = cache as K_2
      val processor = config as r0_2
      val state = pending as G0_2
      val target = state.a.d(spec.a)
      val enabled = A.r_2.c(target)
      return o0_2(session, info, template, streamToSurfaceMap, outputToSurfaceMap, provider, processor, enabled)
   }

   /**
    * Builds one H.j for each half of the entry key: half a goes with primaryEdge and half b with
    * secondaryEdge. An edge passes its surface only when its c flag is true, otherwise null. The
    * format comes from the primary half only.
    */
   fun linkDualSurfaces(primarySurface: J_2?, secondarySurface: J_2?, primaryEdge: n_2, secondaryEdge: n_2,
      entry: Map.Entry<*, *>) {
      val value = entry.value as n_2
      d1_2.a("DualSurfaceProcessorNode", "     -> outputEdge = $value")
      val primarySize = primaryEdge.g.a
      val primaryRect = (entry.key as Y.a_2).a.d
      val primaryInput = if (primaryEdge.c) primarySurface else null
      val primaryRotation = (entry.key as Y.a_2).a.f
      val primaryMirroring = (entry.key as Y.a_2).a.g
      val primaryInfo = H.j(primarySize, primaryRect, primaryInput, primaryRotation, primaryMirroring)
      val secondarySize = secondaryEdge.g.a
      val secondaryRect = (entry.key as Y.a_2).b.d
      val secondaryInput = if (secondaryEdge.c) secondarySurface else null
      val secondaryRotation = (entry.key as Y.a_2).b.f
      val secondaryMirroring = (entry.key as Y.a_2).b.g
      val secondaryInfo = H.j(secondarySize, secondaryRect, secondaryInput, secondaryRotation, secondaryMirroring)
      val format = (entry.key as Y.a_2).a.c
      x6_2.a()
      value.b()
      // value.j is checked through L0_2.f with the "linked once" message before it is set to true.
      // Any later call for the same output edge therefore finds the flag already set.
      L0_2.f("Consumer can only be linked once.", !value.j)
      value.j = true
      val output = value.l
      g_2.a(g_2.g(output.c(), l_2(value, output, format, primaryInfo, secondaryInfo), D6_2.d()),
         t_2(this, value, 10, false), D6_2.d())
   }

   /**
    * Event-sink role: clearing the slot means nothing keeps the sink after the listener cancels.
    */
   override fun onCancel(arguments: Any?) {
      dataHolder = null
   }

   override fun onListen(arguments: Any?, events: channel.HmacParams.EventSink?) {
      dataHolder = events as channel.HmacParams.EventSink?
   }

   /**
    * Runs only when the row count exceeds IPRANK_MAX_SIZE, and then trims in up to three stages.
    * After each stage the count is read again, and the next stage runs only if the table is still
    * too large. The row counts are read outside the DAO lock, so another writer can change them
    * between a count and a delete.
    */
   fun trimIpRank() {
      val holder = dataHolder as app.bridge.TaggedDelegate
      val size = (holder.target as e_2).getRowCount()
      u_2.t("IPR_IpRankManager", "before deleteFromIpRank,the size is: " + size)
      val settings = app.transport.ConfigManager.getInstance()
      val maxSize = settings.getIntValue(f_2.IPRANK_MAX_SIZE)
      val threshold = settings.getValue(f_2.IPRANK_DELETE_THRESHOLD)
      if (size > maxSize) {
         u_2.g("IPR_IpRankManager", "deleteFromIpRank,the table is too large,will delete some")
         val dao = holder.target as e_2
         // A threshold that isn't a number throws from here before any delete, because this line
         // is outside the try.
         val parseDouble = java.lang.Double.parseDouble(threshold)
         synchronized(dao) {
            try {
               (dao.dbHelper as storage.DatabaseHelper).writableDatabase
                  .execSQL("delete from ip_rank where (failCount+0.1)/(successCount+0.1) > ?",
                     arrayOf(parseDouble))
            } catch (e: Exception) {
               u_2.m("IPR_IpRankDao", "putIpRankModel2DB", e)
            }
         }
         val sizeAfterDelete = (holder.target as e_2).getRowCount()
         u_2.t("IPR_IpRankManager", "after deleteFromIpRank,the size is: " + sizeAfterDelete)
         if (sizeAfterDelete > maxSize) {
            u_2.g("IPR_IpRankManager", "deleteFromIpRank,the table is still very large,will delete strongly")
            val strongDao = holder.target as e_2
            synchronized(strongDao) {
               try {
                  (strongDao.dbHelper as storage.DatabaseHelper).writableDatabase
                     .execSQL("delete from ip_rank where _id in (select _id from ip_rank where _id in (select _id from ip_rank  where _id in (select _id from ip_rank order by feedbackSuccTime asc limit 0,40) order by feedbackSuccCount asc limit 0,30) order by failCount desc limit 0,20)")
               } catch (e: Exception) {
                  u_2.m("IPR_IpRankDao", "deleteStrongly", e)
               }
            }
            val sizeAfterStrongDelete = (holder.target as e_2).getRowCount()
            u_2.t("IPR_IpRankManager", "after delete strongly,the size is: " + sizeAfterStrongDelete)
            if (sizeAfterStrongDelete > maxSize) {
               u_2.g("IPR_IpRankManager", "deleteFromIpRank,have to delete finally... ")
               // Removes exactly the surplus, ordered by the most failures. For example, with a
               // limit of 100 and 130 rows left, the 30 rows with the highest failCount are
               // deleted.
               val excess = sizeAfterStrongDelete - maxSize
               val finalDao = holder.target as e_2
               synchronized(finalDao) {
                  var database: SQLiteDatabase? = null
                  try {
                     database = (finalDao.dbHelper as storage.DatabaseHelper).writableDatabase
                     database.execSQL("delete from ip_rank where _id in (select _id from ip_rank order by failCount desc limit 0,?)",
                        arrayOf(excess.toString()))
                  } catch (e: Exception) {
                     u_2.m("IPR_IpRankDao", "deleteFinally", e)
                  }
               }
               u_2.t("IPR_IpRankManager",
                  "after delete finally,the size is: " + (holder.target as e_2).getRowCount())
            }
         }
      }
   }

   /**
    * Reads the cache first and the database second. A cache hit counts only if the first cached
    * model has the current netType and LBS id, so each list is expected to share one network
    * context. Expired lists are still returned. When every entry has passed its ttl, a task S.f_2
    * built with this and the host is passed to p5.m_2.e. If a cache hit produces null addresses,
    * the method also falls through to the database.
    */
   fun getIps(host: String?): Array<InetAddress?>? {
      val prefs = pending as a5.a_2
      val lbsConfig = config as app.iprank.model.LbsConfig
      val appContext = context as Context
      val ipCache = cache as LruCache<String, ArrayList<*>>
      val addresses: Array<InetAddress?>?
      if (TextUtils.isEmpty(host)) {
         u_2.g("IPR_StorageBiz", "getIpFromCache,host is null")
         addresses = null
      } else {
         val list = ipCache.get(host!!)
         if (list != null && list.size > 0) {
            val netType = i8_2.getNetType(appContext)
            val lbsId = lbsConfig.getLbsId()
            if ((list[0] as ipmodel.IpRankModel).netType == netType && (list[0] as ipmodel.IpRankModel).lbsId == lbsId) {
               prefs.k(list)
               // toInetAddresses sorts the list in place, so the cached list is reordered too.
               addresses = toInetAddresses(list)
               u_2.p("IPR_StorageBiz", "getIpFromCache,hit it,host=" + host)
               if (allExpired(list)) {
                  p5.m_2.e(S.f_2(this, host, 4, false))
               }
            } else {
               u_2.p("IPR_StorageBiz", "getIpFromCache,netType\u3001lbs not hit,return null")
               addresses = null
            }
         } else {
            u_2.p("IPR_StorageBiz", "getIpFromCache,not hit return null,host=" + host)
            addresses = null
         }
      }
      if (addresses != null) {
         return addresses
      }
      if (TextUtils.isEmpty(host)) {
         u_2.g("IPR_StorageBiz", "getIpFromDB,host is null")
         return null
      }
      val netType = i8_2.getNetType(appContext)
      val lbsId = lbsConfig.getLbsId()
      val list = (dataHolder as app.bridge.TaggedDelegate).getIpRankModels(netType, lbsId, host)
      if (list != null && list.size > 0) {
         prefs.k(list)
         // The database list replaces any cached one for this host, including one from a different
         // network or LBS context.
         ipCache.remove(host!!)
         ipCache.put(host, list)
         u_2.p("IPR_StorageBiz", "getIpFromDB,host: " + host + ",success")
         val result = toInetAddresses(list)
         if (allExpired(list)) {
            p5.m_2.e(S.f_2(this, host, 4, false))
         }
         return result
      }
      u_2.g("IPR_StorageBiz", "getIpFromDB,host: " + host + " ,has no ipinfo in DB")
      return null
   }

   /**
    * On API 30 and above, Activity.getDisplay can return null, so the WindowManager default
    * display is the fallback there and the only path on older versions.
    */
   fun getDisplay(): Display {
      val activity = context as Activity
      if (Build.VERSION.SDK_INT >= 30) {
         val display = activity.display
         if (display != null) {
            return display
         }
      }
      val systemService = activity.getSystemService("window")
      return (systemService as WindowManager).defaultDisplay
   }

   /**
    * Builds the cues for time l1: image cues first, then one text cue per region in TreeMap key
    * order. An image is skipped when the image map has no entry for its id. The Base64 text is
    * decoded into a Bitmap and placed with its region's layout fields.
    */
   override fun s(l1: Long): List<Any?> {
      val node = context as c_2
      val globalStyles = cache as Map<*, *>
      val regionMap = pending as HashMap<*, *>
      val imageMap = config as HashMap<*, *>
      val imageCues = ArrayList<Any?>()
      node.g(l1, node.h, imageCues)
      val regionOutputs = TreeMap<Any?, Any?>()
      node.i(l1, false, node.h, regionOutputs)
      node.h(l1, globalStyles, regionMap, node.h, regionOutputs)
      val cues = ArrayList<Any?>()
      val size = imageCues.size
      var i = 0
      while (i < size) {
         val item = imageCues[i]
         i++
         val pair = item as Pair<*, *>
         val encoded = imageMap[pair.second] as String? ?: continue
         val bytes = Base64.decode(encoded, 0)
         val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
         val region = regionMap[pair.first] as j2.f_2
         val position = region.b
         val line = region.c
         val lineType = region.e
         val width = region.f
         val height = region.g
         val verticalType = region.j
         cues.add(d1.b_2(null, null, null, bitmap, line, 0, lineType, position, 0, Int.MIN_VALUE, -3.4028235E38f,
            width, height, false, -16777216, verticalType, 0.0f, 0))
      }
      for (entry in regionOutputs.entries) {
         val region = regionMap[entry.key] as j2.f_2
         val cueBuilder = entry.value as d1.a_2
         val text = cueBuilder.a as SpannableStringBuilder
         // Removes each j2.a_2 span together with the text it covers before whitespace is
         // normalized.
         for (span in text.getSpans(0, text.length, j2.a_2::class.java)) {
            text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
         }
         // Collapse runs of spaces into a single space
         var index = 0
         while (index < text.length) {
            if (text[index] == ' ') {
               val start = index + 1
               var end = start
               while (end < text.length && text[end] == ' ') {
                  end++
               }
               val count = end - start
               if (count > 0) {
                  // Keeps the space at index and deletes only the count spaces after it, so index
                  // can simply advance.
                  text.delete(index, count + index)
               }
            }
            index++
         }
         if (text.length > 0 && text[0] == ' ') {
            text.delete(0, 1)
         }
         index = 0
         while (index < text.length - 1) {
            if (text[index] == '\n') {
               val next = index + 1
               if (text[next] == ' ') {
                  text.delete(next, index + 2)
               }
            }
            index++
         }
         if (text.length > 0 && text[text.length - 1] == ' ') {
            text.delete(text.length - 1, text.length)
         }
         index = 0
         while (index < text.length - 1) {
            if (text[index] == ' ') {
               val next = index + 1
               if (text[next] == '\n') {
                  text.delete(index, next)
               }
            }
            index++
         }
         if (text.length > 0 && text[text.length - 1] == '\n') {
            text.delete(text.length - 1, text.length)
         }
         // The region's layout fields are copied onto the builder before a() builds the cue, so
         // every text cue takes its placement from its region.
         cueBuilder.e = region.c
         cueBuilder.f = region.d
         cueBuilder.g = region.e
         cueBuilder.h = region.b
         cueBuilder.l = region.f
         cueBuilder.k = region.i
         cueBuilder.j = region.h
         cueBuilder.p = region.j
         cues.add(cueBuilder.a())
      }
      return cues
   }

   /**
    * Groups the models for the current network type and LBS id by domain. Each model is put in
    * front of the ones already collected for its domain, which reverses the query order. For
    * example, [A1, B1, A2] gives A to [A2, A1] and B to [B1]. A null query result gives an empty
    * map.
    */
   fun loadIpRankModelsByHost(): HashMap<String?, ArrayList<Any?>> {
      val map = HashMap<String?, ArrayList<Any?>>()
      val netType = i8_2.getNetType(context as Context)
      val lbsId = (config as app.iprank.model.LbsConfig).getLbsId()
      val list = (dataHolder as app.bridge.TaggedDelegate).getAllIpRankModels(netType, lbsId) ?: return map
      var i = 0
      while (i < list.size) {
         val models = ArrayList<Any?>()
         val model = list[i] as ipmodel.IpRankModel
         models.add(model)
         val domain = model.domain
         if (map[domain] != null) {
            models.addAll(map[domain]!!)
         }
         map[domain] = models
         i++
      }
      return map
   }

   /**
    * Number of distinct event times; valid indexes for j are 0 until this value.
    */
   override fun w(): Int {
      return (dataHolder as LongArray).size
   }

   fun getOrientation(): U9.d_2 {
      // Surface rotations 0 to 3 map to the four orientations, and any other value falls back to
      // PORTRAIT_UP.
      return when (getDisplay().rotation) {
         0 -> U9.d_2.PORTRAIT_UP
         1 -> U9.d_2.LANDSCAPE_LEFT
         2 -> U9.d_2.PORTRAIT_DOWN
         3 -> U9.d_2.LANDSCAPE_RIGHT
         else -> U9.d_2.PORTRAIT_UP
      }
   }

   /**
    * An empty database result leaves the existing cache entry for the host untouched rather than
    * clearing it.
    */
   fun reloadIpInfoToCache(host: String?) {
      val ipCache = cache as LruCache<String, ArrayList<*>>
      if (!TextUtils.isEmpty(host)) {
         val netType = i8_2.getNetType(context as Context)
         val lbsId = (config as app.iprank.model.LbsConfig).getLbsId()
         val list = (dataHolder as app.bridge.TaggedDelegate).getIpRankModels(netType, lbsId, host)
         if (list != null && list.size > 0) {
            ipCache.remove(host!!)
            ipCache.put(host, list)
            u_2.g("IPR_StorageBiz", "reloadIpInfoToCache complete,host:" + host)
         }
      }
   }

   /**
    * Deletes the host's rows for every network type and LBS id, unlike removeIpsNotInLocalDns,
    * which is limited to the current ones.
    */
   fun removeIpsByHost(host: String?) {
      val dao = (dataHolder as app.bridge.TaggedDelegate).target as e_2
      synchronized(dao) {
         if (!TextUtils.isEmpty(host)) {
            try {
               (dao.dbHelper as storage.DatabaseHelper).writableDatabase
                  .execSQL("delete from ip_rank where domain = ?", arrayOf(host))
               return
            } catch (e: Exception) {
               u_2.m("IPR_IpRankDao", "removeIpsByHost exception", e)
               return
            }
         }
      }
   }

   companion object {
      /**
       * Volatile so that the unlocked first read in getInstance sees a fully built instance.
       */
      @Volatile
      @JvmField
      var instance: IpRankCache? = null

      @JvmStatic
      fun allExpired(list: ArrayList<*>): Boolean {
         var i = 0
         while (i < list.size) {
            val model = list[i] as ipmodel.IpRankModel
            if (System.currentTimeMillis() <= model.ttl) {
               return false
            }
            i++
         }
         return true
      }

      @JvmStatic
      fun createQueue(preferences: SharedPreferences, executor: ScheduledThreadPoolExecutor): IpRankCache {
         val queue = IpRankCache()
         val items = ArrayDeque<String>()
         queue.pending = items
         queue.context = preferences
         queue.dataHolder = "topic_operation_queue"
         queue.cache = ","
         queue.config = executor
         synchronized(items) {
            items.clear()
            val string = (queue.context as SharedPreferences).getString(queue.dataHolder as String, "")
            if (TextUtils.isEmpty(string) || !string!!.contains(queue.cache as String)) {
               return queue
            }
            // The separator is used as a regular expression, so a separator with regex
            // metacharacters would split differently from its literal text.
            val parts = string.split((queue.cache as String).toRegex())
            if (parts.isEmpty()) {
               Log.e("FirebaseMessaging",
                  "Corrupted queue. Please check the queue contents and item separator provided")
            }
            for (part in parts) {
               if (!TextUtils.isEmpty(part)) {
                  items.add(part)
               }
            }
         }
         return queue
      }

      @JvmStatic
      fun getInstance(context: Context): IpRankCache {
         val current = instance
         if (current != null) {
            return current
         }
         synchronized(IpRankCache::class.java) {
            if (instance == null) {
               instance = IpRankCache(context)
            }
         }
         return instance!!
      }

      @JvmStatic
      fun toInetAddresses(list: ArrayList<*>): Array<InetAddress?>? {
         val size = list.size
         var i = 0
         var ips: Array<String?>?
         if (size <= 0) {
            u_2.p("IPR_StorageBiz", "getIps, ips is null")
            ips = null
         } else {
            val sorted = arrayOfNulls<String>(size)
            ips = sorted
            try {
               Collections.sort(list as MutableList<Any?>, i_2(7) as Comparator<Any?>)
               for (index in 0 until size) {
                  sorted[index] = (list[index] as ipmodel.IpRankModel).ip
               }
            } catch (e: Exception) {
               u_2.m("IPR_StorageBiz", "getIps exception", e)
               ips = null
            }
         }
         if (ips == null) {
            u_2.g("IPR_StorageBiz", "getIpList,return null")
            return null
         }
         try {
            val length = ips.size
            val addresses = arrayOfNulls<InetAddress>(length)
            while (i < length) {
               // For a literal IP address, InetAddress.getByName parses the text without a DNS
               // lookup.
               addresses[i] = InetAddress.getByName(ips[i])
               i++
            }
            return addresses
         } catch (e: UnknownHostException) {
            u_2.m("IPR_StorageBiz", "getIpList,UnknownHostException", e)
         } catch (e: Exception) {
            u_2.m("IPR_StorageBiz", "getIpList,Exception", e)
         }
         return null
      }
   }
}
