/*
 * Connects Flutter method-channel calls and Android launch intents to a notification journal. The
 * argument and intent parsers accept only closed, exact shapes and return null on any deviation.
 * present builds and posts notifications by profile and consults the journal before notifying.
 * recordOpen and handleLaunchIntent update journal records under locks and post a main-thread
 * callback to the current session only on a PERSISTED outcome. Shared static state includes a
 * lazily created journal in a volatile field, the volatile current session that callbacks target,
 * a single worker thread and a main-looper handler.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.collections.SetsKt;
import app.collections.MutableLists;
import app.common.LocalNotifications;
import app.compat.NotificationBuilder;
import app.concurrent.WorkerThreadFactory;
import app.dispatch.TaskDispatcher;
import kotlin.NoWhenBranchMatchedException;
import app.journal.RuntimeNotificationJournalTicket;
import app.util.compat.LambdaDispatcher;

import com.peltatro.peltatro_im.MainActivity;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Android wiring for local notifications; durable state is kept in {@link NotificationJournal}. */
public final class LocalNotificationManager {

  /** Runs the channel call on the single worker thread. */
  public static void runAsync(
      ChannelBinding binding, V9.r_2 result, za.a_2 nowProvider) {
    // The executor has one thread, so tasks submitted here run one at a time in submission order
    // and never concurrently with each other.
    worker.execute(new TaskDispatcher(binding, result, nowProvider, 22));
  }

  /**
   * currentSession is read once into a local, so both comparisons see the same binding even if
   * another thread replaces it. engine is compared by reference, and the result is false when no
   * session is bound.
   */
  public static boolean isCurrentSession(ChannelBinding binding) {
    final ChannelBinding current = currentSession;
    return current != null
        && current.engine == binding.engine
        && current.generation == binding.generation;
  }

  public static final Object lock = new Object();
  /**
   * Volatile, so the unsynchronized first read in getStore sees a fully published journal.
   */
  public static volatile NotificationJournal store;
  /**
   * Read once into a local wherever it is used, since another thread may replace or clear it.
   */
  public static volatile ChannelBinding currentSession;
  public static final LocalNotificationManager INSTANCE = new LocalNotificationManager();
  /**
   * Anchored, so the whole payload must be "qlno1:" followed by exactly 64 lowercase hex digits,
   * and group 1 yields those digits as the ticket. Uppercase hex or any trailing text fails.
   */
  public static final Pattern PAYLOAD_PATTERN = Pattern.compile("^qlno1:([0-9a-f]{64})$");
  /**
   * Accepts one to 160 ASCII letters, digits, colons, underscores or hyphens.
   */
  public static final Pattern ALIAS_PATTERN = Pattern.compile("^[A-Za-z0-9:_-]{1,160}$");
  /**
   * Accepts exactly 32 lowercase hex digits.
   */
  public static final Pattern SESSION_ID_PATTERN = Pattern.compile("^[0-9a-f]{32}$");
  /**
   * Exact extras key sets: non-foreground open actions carry two keys and the foreground action
   * carries five.
   */
  public static final Set PAYLOAD_KEYS = SetsKt.setOf(new String[] {"notificationId", "payload"});
  public static final Set FOREGROUND_KEYS =
      SetsKt.setOf(
          new String[] {
            "notificationId", "notificationTag", "actionId", "cancelNotification", "payload"
          });
  /**
   * Callbacks to the bound session are posted through this handler so that they run on the main
   * thread.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());
  public static final ExecutorService worker =
      Executors.newSingleThreadExecutor(new WorkerThreadFactory(1));
  public static final SecureRandom random = new SecureRandom();
  public static long lastSeenMs;
  /** Raised by each engine bind, so that work of an older binding can be told apart. */
  public static long generation;

  /**
   * Returns null for any deviation from the expected shape instead of throwing. Example: {userId:
   * 7, authEpoch: 0, authSessionId: 32 lowercase hex} yields DismissOwner(7, 0, id), while userId
   * 0, a negative epoch or a Double value yields null.
   */
  public static DismissOwner parseAuthContext(io.flutter.plugin.common.MethodCall call) {
    final Map<?, ?> arguments =
        call.arguments instanceof Map ? (Map<?, ?>) call.arguments : null;
    // A size of 3 with every key in the three-name set means all three names are present and no
    // other key is.
    if (arguments == null
        || arguments.size() != 3
        || !arguments.keySet().stream()
            .allMatch(
                (key) ->
                    key instanceof String
                        && SetsKt.setOf(new String[] {"userId", "authEpoch", "authSessionId"})
                            .contains(key))) {
      return null;
    }
    final Object rawUserId = arguments.get("userId");
    // Integer and Long are both accepted and widened to Long. Any other type, including floating
    // point, becomes null and is rejected below.
    final Long userId =
        rawUserId instanceof Integer
            ? Long.valueOf(((Integer) rawUserId).longValue())
            : rawUserId instanceof Long ? (Long) rawUserId : null;
    final Object rawAuthEpoch = arguments.get("authEpoch");
    final Long authEpoch =
        rawAuthEpoch instanceof Integer
            ? Long.valueOf(((Integer) rawAuthEpoch).longValue())
            : rawAuthEpoch instanceof Long ? (Long) rawAuthEpoch : null;
    final String authSessionId =
        arguments.get("authSessionId") instanceof String value ? value : null;
    if (userId == null
        || userId <= 0L
        || authEpoch == null
        || authEpoch < 0L
        || authSessionId == null
        || !SESSION_ID_PATTERN.matcher(authSessionId).matches()) {
      return null;
    }
    return new DismissOwner(userId, authEpoch, authSessionId);
  }

  /**
   * Applies the same closed-map rule with exactly the keys envelopeId and leaseId. Both values
   * must be strings matching NotificationJournal.hex32Pattern, otherwise the result is null.
   */
  public static EnvelopeLease parseEnvelopeLease(io.flutter.plugin.common.MethodCall call) {
    final Map<?, ?> arguments =
        call.arguments instanceof Map ? (Map<?, ?>) call.arguments : null;
    if (arguments == null
        || arguments.size() != 2
        || !arguments.keySet().stream()
            .allMatch(
                (key) ->
                    key instanceof String
                        && SetsKt.setOf(new String[] {"envelopeId", "leaseId"}).contains(key))) {
      return null;
    }
    final String envelopeId =
        arguments.get("envelopeId") instanceof String value ? value : null;
    final String leaseId = arguments.get("leaseId") instanceof String value ? value : null;
    if (envelopeId == null
        || leaseId == null
        || !NotificationJournal.hex32Pattern.matches(envelopeId)
        || !NotificationJournal.hex32Pattern.matches(leaseId)) {
      return null;
    }
    return new EnvelopeLease(envelopeId, leaseId);
  }

  /**
   * MESSAGE and CALL_OUTCOME share the message presenter. INCOMING_CALL is built here. Any other
   * profile throws NoWhenBranchMatchedException.
   */
  public static boolean present(
      Context context, NotificationJournal journal, ValidatedPresentation request) {
    final EventKind profile = request.profile;
    switch (profile) {
      case MESSAGE:
        return LocalNotifications.showNotification(context, journal, request);
      case CALL_OUTCOME:
        return LocalNotifications.showNotification(context, journal, request);
      case INCOMING_CALL:
        {
          // The request ticket serves as the journal key for this notification.
          final String notificationKey = request.ticket;
          final int notificationId = request.notificationId;
          final EventKind incomingCall = EventKind.INCOMING_CALL;
          if (profile != incomingCall) {
            throw new IllegalArgumentException(
                "call presenter requires the incoming-call profile");
          }
          final Context applicationContext = context.getApplicationContext();
          final NotificationManager manager =
              applicationContext.getSystemService(NotificationManager.class);
          // Fails with NullPointerException when the system service is unavailable, before any
          // channel or journal work is done.
          Objects.requireNonNull(manager);
          // Creates the call channel once, on API levels that have channels.
          if (Build.VERSION.SDK_INT >= 26 && io.flutter.plugin.editing.i_2.c(manager) == null) {
            com.dexterous.flutterlocalnotifications.a_2.o();
            final NotificationChannel channel = io.flutter.plugin.editing.i_2.b();
            io.flutter.plugin.editing.i_2.l(channel);
            com.dexterous.flutterlocalnotifications.a_2.p(channel);
            io.flutter.plugin.editing.i_2.x(channel);
            io.flutter.plugin.editing.i_2.A(channel);
            io.flutter.plugin.editing.i_2.B(channel);
            manager.createNotificationChannel(channel);
          }
          if (profile != incomingCall) {
            throw new IllegalArgumentException(
                "call presenter requires the incoming-call profile");
          }
          // Uses the call channel created above. Below API 26 the channel id is still passed, but
          // no channel is created here.
          final NotificationBuilder builder =
              new NotificationBuilder(applicationContext, "brightchat_calls_local_v1");
          builder.notification.icon = 2131165320;
          builder.contentTitle = NotificationBuilder.truncate(request.title);
          builder.contentText = NotificationBuilder.truncate(request.body);
          builder.setFlag(16, true);
          builder.contentIntent = LocalNotifications.buildOpenIntent(applicationContext, request);
          final PendingIntent deleteIntent =
              LocalNotifications.buildDismissIntent(applicationContext, request);
          builder.notification.deleteIntent = deleteIntent;
          builder.priority = 2;
          builder.visibility = 0;
          builder.setFlag(8, true);
          builder.category = "call";
          // 270000 ms is 4.5 minutes.
          builder.timeoutAfterMs = 270000L;
          builder.setStyle(null);
          // The notification is fully built before the journal is touched, so an exception while
          // building leaves the journal unchanged.
          final Notification notification = builder.build();
          // The notification is posted only when discardPrepared returns true. When it returns
          // false, nothing is shown and false is returned.
          if (journal.discardPrepared(notificationId, notificationKey)) {
            try {
              manager.notify(notificationId, notification);
              return true;
            } catch (Throwable throwable) {
              // The notification may or may not be shown; withdraw it or report uncertainty.
              boolean withdrawn = false;
              try {
                // cancel runs before cancelPrepared, and a failure in either leaves withdrawn
                // false, so the notify failure is rethrown wrapped in StoreException. Only a
                // successful withdrawal turns the failure into a false result.
                manager.cancel(notificationId);
                withdrawn = journal.cancelPrepared(notificationKey);
              } catch (Throwable ignored) {
              }
              if (!withdrawn) {
                throw new StoreException(
                    "local notification presentation is uncertain", throwable);
              }
              return false;
            }
          }
          return false;
        }
      default:
        // Reached only for a profile outside the three handled constants.
        throw new NoWhenBranchMatchedException();
    }
  }

  public static boolean presentRuntimeNotification(
      Context context,
      RuntimeNotificationJournalTicket ticket,
      String title,
      String body,
      String payload,
      EventKind profile,
      Integer notificationId) {
    final PresentLocalNotificationTask task =
        new PresentLocalNotificationTask(context, ticket, title, body, payload, profile, notificationId);
    final Object result;
    // The task runs while holding app.journal.NotificationJournal.journalLock, which belongs to a
    // different class from this package's NotificationJournal, so it is serialized only with other
    // holders of that lock.
    synchronized (app.journal.NotificationJournal.journalLock) {
      result = task.invoke();
    }
    // The cast throws ClassCastException if the task returns a non-Boolean, and unboxing throws
    // NullPointerException on null.
    return (Boolean) result;
  }

  /**
   * Moves a matching prepared journal entry into the dismissed queue as a pending record, deciding
   * everything under journal.lock. PERSISTED means a record was queued and saved. REJECTED means
   * the input was refused, with any cleanup saved. RETRY means a save, the owner lookup or id
   * generation failed. The outcome is used only afterwards, to decide whether to notify the
   * session.
   */
  public final void recordOpen(Context context, int notificationId, String key) {
    final Context applicationContext = context.getApplicationContext();
    Objects.requireNonNull(applicationContext);
    final NotificationJournal journal = getStore(applicationContext);
    PersistOutcome outcome;
    synchronized (journal.lock) {
      // A malformed id or key is rejected without loading or writing any state.
      if (JsonFields.isNegativeInRange(notificationId)
          && NotificationJournal.ticketPattern.matches(key)) {
        // A single clock reading is used both to load the state and as the queued record's
        // timestamp.
        final long now = ((Number) journal.clock.invoke()).longValue();
        final LoadedState snapshot = journal.loadState(now);
        final ArrayList prepared = snapshot.state.prepared;
        final int size = prepared.size();
        int index = 0;
        Object candidate;
        // Linear search for the first prepared record whose ticket equals key. An empty list or no
        // match leaves candidate null.
        do {
          if (index >= size) {
            candidate = null;
            break;
          }
          candidate = prepared.get(index);
          index++;
        } while (!((PreparedRecord) candidate).ticket.equals(key));
        final PreparedRecord entry = (PreparedRecord) candidate;
        resolve:
        {
          // A missing record, or one whose notificationId differs, falls through to the else
          // branch below.
          if (entry != null && entry.notificationId == notificationId) {
            final ArrayList entries = snapshot.state.prepared;
            // A newer committed entry for the same notification makes this one stale.
            noNewerEntry:
            {
              if (!entries.isEmpty()) {
                final int count = entries.size();
                int position = 0;
                PreparedRecord other;
                // The loop exits early only on a record with a different ticket, the same
                // notificationId and owner, state "committed" and a strictly higher revision.
                // Reaching the end breaks out to the owner check. Example: an entry at revision 5
                // with a committed sibling at 7 is stale and removed, while a sibling at 5 does
                // not count.
                do {
                  if (position >= count) {
                    break noNewerEntry;
                  }
                  final Object item = entries.get(position);
                  position++;
                  other = (PreparedRecord) item;
                } while (other.ticket.equals(entry.ticket)
                    || other.notificationId != entry.notificationId
                    || !Objects.equals(other.ownerAlias, entry.ownerAlias)
                    || !other.state.equals("committed")
                    || other.presentationRevision <= entry.presentationRevision);
                MutableLists.removeWhere(
                    snapshot.state.prepared, new RecordMatcher(entry, 2));
                // The stale entry is dropped, and the result is REJECTED when the save succeeds
                // and RETRY when it fails.
                outcome =
                    journal.persistState(snapshot.state) ? PersistOutcome.REJECTED : PersistOutcome.RETRY;
                break resolve;
              }
            }
            final boolean ownerActive;
            // An exception from the owner lookup yields RETRY without changing or saving state.
            try {
              ownerActive =
                  app.journal.NotificationJournal.ownerExists(applicationContext, entry.ownerAlias);
            } catch (Throwable throwable) {
              outcome = PersistOutcome.RETRY;
              break resolve;
            }
            if (!ownerActive) {
              MutableLists.removeWhere(snapshot.state.prepared, new RecordMatcher(entry, 3));
              outcome =
                  journal.persistState(snapshot.state) ? PersistOutcome.REJECTED : PersistOutcome.RETRY;
            } else if (snapshot.state.dismissed.size() >= 32) {
              MutableLists.removeWhere(snapshot.state.prepared, new RecordMatcher(entry, 4));
              outcome =
                  journal.persistState(snapshot.state) ? PersistOutcome.REJECTED : PersistOutcome.RETRY;
            } else {
              final ArrayList queued = snapshot.state.dismissed;
              // Existing envelope ids are collected so that the generated id cannot collide with a
              // queued record.
              final LinkedHashSet ids = new LinkedHashSet<>();
              final int queuedCount = queued.size();
              int queuedIndex = 0;
              while (queuedIndex < queuedCount) {
                final Object item = queued.get(queuedIndex);
                queuedIndex++;
                ids.add(((DismissedRecord) item).envelopeId);
              }
              final String envelopeId =
                  journal.generateUniqueId(16, ids, NotificationJournal.hex32Pattern);
              // A null id means no unique id was produced, so nothing is saved and the outcome is
              // RETRY.
              if (envelopeId == null) {
                outcome = PersistOutcome.RETRY;
              } else {
                // The new record copies the entry's identity fields, is stamped with now and
                // starts in state "pending".
                snapshot.state.dismissed.add(
                    new DismissedRecord(
                        envelopeId,
                        entry.notificationId,
                        entry.ownerAlias,
                        entry.eventAlias,
                        entry.journalEventAlias,
                        entry.notificationKeyAlias,
                        entry.presentationRevision,
                        now,
                        "pending",
                        "",
                        0L,
                        ""));
                // The prepared entry is removed after its dismissed record is added, so one save
                // writes both changes together.
                MutableLists.removeWhere(
                    snapshot.state.prepared, new RecordMatcher(entry, 4));
                outcome =
                    !journal.persistState(snapshot.state)
                        ? PersistOutcome.RETRY
                        : PersistOutcome.PERSISTED;
              }
            }
          } else {
            // With no matching entry, the snapshot is saved through persistIfChanged, and the
            // input counts as rejected unless that save fails.
            outcome =
                journal.persistIfChanged(snapshot) ? PersistOutcome.REJECTED : PersistOutcome.RETRY;
          }
        }
      } else {
        outcome = PersistOutcome.REJECTED;
      }
    }
    // Posted after the lock is released and only for a newly queued record. With no bound session,
    // nothing is posted.
    if (outcome == PersistOutcome.PERSISTED) {
      final ChannelBinding session = currentSession;
      if (session != null) {
        mainHandler.post(new CallbackRunnable(session, 1));
      }
    }
  }

  /**
   * Intents with other actions are returned unchanged. For the three notification actions, the
   * open is committed to the journal when the intent parses, and failures in that step are logged
   * rather than thrown. A fresh launcher intent for MainActivity replaces the incoming one, so its
   * extras and data are not passed on.
   */
  public final Intent handleLaunchIntent(MainActivity activity, Intent intent) {
    final String action = intent.getAction();
    if (!"SELECT_NOTIFICATION".equals(action)
        && !"SELECT_FOREGROUND_NOTIFICATION".equals(action)
        && !"com.peltatro.peltatro_im.notifications.action.OPEN_LOCAL".equals(action)) {
      return intent;
    }
    final Context applicationContext = activity.getApplicationContext();
    try {
      Objects.requireNonNull(applicationContext);
      final PluginOpenIntent pluginIntent =
          LocalNotificationManager.parseOpenIntent(applicationContext, intent);
      if (pluginIntent != null
          && getStore(applicationContext)
                  .commitPrepared(
                      pluginIntent.notificationId,
                      pluginIntent.ticket,
                      new LambdaDispatcher(12, applicationContext))
              == PersistOutcome.PERSISTED) {
        final ChannelBinding session = currentSession;
        if (session != null) {
          // A callback is posted only when commitPrepared reports PERSISTED.
          mainHandler.post(new CallbackRunnable(session, 0));
        }
      }
    } catch (Throwable throwable) {
      Log.w("QlLocalNotificationOpen", "local notification action was rejected", throwable);
    }
    // A null application context was swallowed by the catch above, and here it propagates as a
    // NullPointerException.
    Objects.requireNonNull(applicationContext);
    final Intent mainIntent = new Intent("android.intent.action.MAIN");
    mainIntent.setComponent(
        new ComponentName(applicationContext.getPackageName(), MainActivity.class.getName()));
    mainIntent.addCategory("android.intent.category.LAUNCHER");
    mainIntent.setFlags(270532608);
    return mainIntent;
  }

  /** Returns null unless the intent has exactly the shape of a notification-open launch. */
  public static PluginOpenIntent parseOpenIntent(Context context, Intent intent) {
    final String action = intent.getAction();
    if (action == null) {
      return null;
    }
    if (!action.equals("SELECT_NOTIFICATION")
        && !action.equals("SELECT_FOREGROUND_NOTIFICATION")
        && !action.equals("com.peltatro.peltatro_im.notifications.action.OPEN_LOCAL")) {
      return null;
    }
    // The intent must target MainActivity in this package by explicit component and name no other
    // package. It must carry no type, selector, clip data or source bounds, have exactly the
    // LAUNCHER category and have flag bit 0x00100000 clear.
    if (!Objects.equals(
            intent.getComponent(),
            new ComponentName(context.getPackageName(), MainActivity.class.getName()))
        || intent.getPackage() != null
        && !Objects.equals(intent.getPackage(), context.getPackageName())
        || intent.getType() != null
        || intent.getSelector() != null
        || intent.getClipData() != null
        || intent.getSourceBounds() != null
        || !Objects.equals(
            intent.getCategories(), SetsKt.setOf("android.intent.category.LAUNCHER"))
        || (intent.getFlags() & 0x00100000) != 0) {
      return null;
    }
    final BaseBundle extras = intent.getExtras();
    final Set allowedKeys =
        extras == null
            ? (Set) null
            : action.equals("SELECT_FOREGROUND_NOTIFICATION")
                ? FOREGROUND_KEYS
                : PAYLOAD_KEYS;
    // An equal size with every key in the allowed set means exactly the allowed keys are present.
    // Example: a SELECT_NOTIFICATION intent with an extra "actionId" has three keys and is
    // rejected.
    if (extras == null
        || extras.size() != allowedKeys.size()
        || !extras.keySet().stream().allMatch(allowedKeys::contains)) {
      return null;
    }
    // notificationId must be boxed as an Integer, so a Long value is rejected.
    final Integer notificationId =
        extras.get("notificationId") instanceof Integer value ? value : null;
    final String payload = extras.get("payload") instanceof String value ? value : null;
    final Matcher matcher = payload == null ? (Matcher) null : PAYLOAD_PATTERN.matcher(payload);
    // Because the pattern is anchored, find matches only the whole payload.
    final String ticket = matcher != null && matcher.find() ? matcher.group(1) : null;
    if (notificationId != null
        && JsonFields.isNegativeInRange(notificationId)
        && ticket != null) {
      if (action.equals("com.peltatro.peltatro_im.notifications.action.OPEN_LOCAL")) {
        final Uri expected =
            new Uri.Builder()
                .scheme("qlnotification")
                .authority("local")
                .appendPath("open")
                .appendPath(ticket)
                .build();
        if (!Objects.equals(intent.getData(), expected)) {
          return null;
        }
      } else if (intent.getData() != null) {
        return null;
      }
      if (!action.equals("SELECT_FOREGROUND_NOTIFICATION")) {
        return new PluginOpenIntent(notificationId, ticket);
      }
      final Object tag = extras.get("notificationTag");
      final Object actionId = extras.get("actionId");
      // The tag key must be present, but its value may be null or a string of at most 160
      // characters. actionId must match ALIAS_PATTERN, and cancelNotification must be a Boolean.
      if ((tag == null || tag instanceof String && ((String) tag).length() <= 160)
          && actionId instanceof String
          && ALIAS_PATTERN.matcher((String) actionId).matches()
          && extras.get("cancelNotification") instanceof Boolean) {
        return new PluginOpenIntent(notificationId, ticket);
      }
      return null;
    }
    return null;
  }

  /**
   * Double-checked lazy creation: the volatile read avoids locking once the journal exists, and
   * the second read inside the lock stops two threads from building two journals. The first
   * caller's context builds the journal, and later contexts are ignored.
   */
  public final NotificationJournal getStore(Context context) {
    final NotificationJournal current = store;
    if (current != null) {
      return current;
    }
    NotificationJournal created;
    synchronized (this) {
      created = store;
      if (created == null) {
        created = new NotificationJournal(context);
        store = created;
      }
    }
    return created;
  }
}
