/*
 * Bundles twenty-one unrelated single-argument callbacks into one Function1 class. The opcode
 * fixed at construction selects the branch that invoke runs: opcodes 0 to 19 each have a case, and
 * any other value reaches the default. target and arg hold the two captured values, and the invoke
 * argument supplies the third. The branches write preferences, remove a posted runnable, update
 * workspec rows, pass entities to stores, settle a prompt result, classify the notification
 * journal's stored aliases, prepare a notification under a shared lock, and relay completion or
 * failure between jobs and waiters. Each branch casts the captured fields to its own types, so an
 * opcode paired with the wrong captures fails with ClassCastException.
 */
package app.push2;

import H.U0_2;

import Ma.A0_2;
import Ma.r_2;
import Ma.s0_2;

import N.H_2;
import N.c0_2;
import N.h1_2;

import N6.V6_2;
import N6.m8_2;

import Oa.y_2;
import Oa.z_2;

import X2.G_2;

import android.app.NotificationManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.JsPromptResult;

import app.work.store.s_2;
import app.work.store.t_2;
import app.work.store.u_2;

import app.webview.P_2;

import app.notification.PreparedRecord;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.journal.NotificationJournal;
import app.journal.NotificationPreparer;
import app.journal.NotificationRequest;
import app.journal.NotificationSync;
import app.journal.OwnerMatchOutcome;
import app.journal.LocalNotificationGeneration;
import app.journal.PreparedNotification;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.media.signature.q;

import x.E1_2;
import x.P0_2;

public final /* synthetic */ class WorkLambda implements Function1 {
    /**
     * Branch selector read by invoke on every call; it never changes after construction.
     */
    public final /* synthetic */ int opcode;
    /**
     * First captured value; its meaning and expected type depend entirely on the opcode.
     */
    public final /* synthetic */ Object target;
    /**
     * Second captured value, cast per branch like target; opcodes 13 and 14 expect it to be a
     * String.
     */
    public final /* synthetic */ Object arg;

    /**
     * Stores the captures as given; callers must pair each opcode with the target and arg types
     * its branch casts to.
     */
    public /* synthetic */ WorkLambda(int opcode, Object target, Object arg) {
        this.opcode = opcode;
        this.target = target;
        this.arg = arg;
    }

    // Variant that takes the string argument before the target.
    public /* synthetic */ WorkLambda(int opcode, String arg, Object target) {
        this.opcode = opcode;
        this.arg = arg;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // The return value differs by branch: null for 0 and 12, a count, list, boolean or result
        // object for some, and Unit for the rest.
        switch (this.opcode) {
            case 0: {
                WorkStatements statements = (WorkStatements) this.target;
                String text = (String) this.arg;
                P0.b_2 preferences = (P0.b_2) value;
                // Writes the text under STRING_VALUE_KEY before handing the same preferences to
                // writeString, so both writes land on one preferences object.
                preferences.d(WorkStatements.STRING_VALUE_KEY, text);
                statements.writeString(preferences, text);
                return null;
            }
            case 1: {
                Na.d_2 handlerContext = (Na.d_2) this.target;
                c0_2 runnable = (c0_2) this.arg;
                // Removes only the captured runnable from the c handler's queue; it has no effect
                // if that runnable is no longer pending.
                handlerContext.c.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 2: {
                HashMap configPairs = (HashMap) this.target;
                H_2 cameraInfo = (H_2) this.arg;
                U0_2 useCase = (U0_2) value;
                // The map is keyed by the use case passed to invoke, so a use case with no entry
                // fails here rather than reaching q with null halves.
                Object pair = configPairs.get(useCase);
                if (pair == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                T.e_2 configPair = (T.e_2) pair;
                // Passes the camera info and both halves of the looked-up pair to the use case's
                // q, and returns q's result.
                h1_2 merged = useCase.q(cameraInfo, configPair.a, configPair.b);
                return merged;
            }
            case 3: {
                s0_2 job = (A0_2) this.target;
                z_2 channel = (z_2) this.arg;
                b3.c_2 state = (b3.c_2) value;
                // Calls e(null) on the captured job before forwarding the state to the channel's
                // i, so the job step always happens first.
                job.e(null);
                ((y_2) channel).i(state);
                return Unit.INSTANCE;
            }
            case 4: {
                f3.d_2 dao = (f3.d_2) this.target;
                f3.a_2 entity = (f3.a_2) this.arg;
                D2.a_2 connection = (D2.a_2) value;
                // Cases 4 to 7, 10 and 11 share one shape: the captured entity goes to the c
                // method of the captured store's b field, together with the connection received by
                // invoke.
                dao.b.c(connection, entity);
                return Unit.INSTANCE;
            }
            case 5: {
                f3.f_2 dao = (f3.f_2) this.target;
                f3.e_2 entity = (f3.e_2) this.arg;
                D2.a_2 connection = (D2.a_2) value;
                dao.b.c(connection, entity);
                return Unit.INSTANCE;
            }
            case 6: {
                f3.j dao = (f3.j) this.target;
                f3.h_2 entity = (f3.h_2) this.arg;
                D2.a_2 connection = (D2.a_2) value;
                dao.b.c(connection, entity);
                return Unit.INSTANCE;
            }
            case 7: {
                f3.m_2 dao = (f3.m_2) this.target;
                f3.l_2 entity = (f3.l_2) this.arg;
                D2.a_2 connection = (D2.a_2) value;
                dao.b.c(connection, entity);
                return Unit.INSTANCE;
            }
            case 8: {
                G_2 state = (G_2) this.target;
                String id = (String) this.arg;
                D2.a_2 connection = (D2.a_2) value;
                // Binds the state converted by m8_2.f at index 1 and the id at index 2, runs the
                // statement, and returns the count read through Ga.d_2.a; the result is boxed as
                // an Integer.
                D2.c_2 statement = connection.o0("UPDATE workspec SET state=? WHERE id=?");
                int changedRows;
                try {
                    statement.a(1, m8_2.f(state));
                    statement.y(2, id);
                    statement.l0();
                    changedRows = Ga.d_2.a(connection);
                } finally {
                    // Closing in finally also releases the statement when binding or execution
                    // throws.
                    statement.close();
                }
                return changedRows;
            }
            case 9: {
                X2.i_2 output = (X2.i_2) this.target;
                String id = (String) this.arg;
                D2.a_2 connection = (D2.a_2) value;
                D2.c_2 statement = connection.o0("UPDATE workspec SET output=? WHERE id=?");
                try {
                    X2.i_2 empty = X2.i_2.b;
                    // The output is serialized to bytes by V6_2.c before binding, and the update
                    // targets only the row whose id matches.
                    statement.c(1, V6_2.c(output));
                    statement.y(2, id);
                    statement.l0();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                s_2 dao = (s_2) this.target;
                f3.p_2 entity = (f3.p_2) this.arg;
                D2.a_2 connection = (D2.a_2) value;
                dao.b.c(connection, entity);
                return Unit.INSTANCE;
            }
            case 11: {
                u_2 dao = (u_2) this.target;
                t_2 entity = (t_2) this.arg;
                D2.a_2 connection = (D2.a_2) value;
                dao.b.c(connection, entity);
                return Unit.INSTANCE;
            }
            case 12: {
                ha.c0_2 client = (ha.c0_2) this.target;
                JsPromptResult promptResult = (JsPromptResult) this.arg;
                P_2 result = (P_2) value;
                // A failed result is passed to q.m and leaves the prompt untouched; requireNonNull
                // throws if a failure carries no exception.
                if (result.d) {
                    q registrar = client.b.a;
                    Throwable exception = result.c;
                    Objects.requireNonNull(exception);
                    registrar.getClass();
                    q.m(exception);
                } else {
                    String input = (String) result.b;
                    // A null value cancels the JavaScript prompt rather than confirming it with an
                    // empty string.
                    if (input != null) {
                        promptResult.confirm(input);
                    } else {
                        promptResult.cancel();
                    }
                }
                return null;
            }
            case 13: {
                String ticket = (String) this.arg;
                PreparedRecord pending = (PreparedRecord) this.target;
                PreparedRecord candidate = (PreparedRecord) value;
                // Yields true only for another ticket with the same notification id and owner
                // alias whose revision is not newer. With a pending id of 7 and revision 3, a
                // same-owner candidate at revision 2 matches and one at revision 4 does not.
                return !Intrinsics.areEqual(candidate.ticket, ticket)
                        && candidate.notificationId == pending.notificationId
                        && Intrinsics.areEqual(candidate.ownerAlias, pending.ownerAlias)
                        && candidate.presentationRevision <= pending.presentationRevision;
            }
            case 14: {
                String expectedRecipient = (String) this.arg;
                String expectedGeneration = (String) this.target;
                SQLiteDatabase database = (SQLiteDatabase) value;
                Set aliasKeys = NotificationJournal.authFields;
                // Expiry runs against the current clock before the four metadata reads, so the
                // classification below sees the table as it stands after that call.
                NotificationJournal.expireRows(database, System.currentTimeMillis());
                String owner = NotificationJournal.readMeta(database, "active_owner_alias");
                String recipient = NotificationJournal.readMeta(database, "active_recipient_alias");
                String generation = NotificationJournal.readMeta(database, "active_auth_generation_alias");
                String generationOwner = NotificationJournal.readMeta(database, "active_auth_generation_owner_alias");
                // Classifies the stored aliases against the expected recipient and generation.
                LocalNotificationGeneration match;
                // With neither owner nor recipient stored, nothing is tracked, so the result is
                // UNTRACKED and carries no owner.
                if (owner == null && recipient == null) {
                    match = new LocalNotificationGeneration(OwnerMatchOutcome.UNTRACKED, null);
                } else {
                    boolean noGeneration = generation == null && generationOwner == null;
                    boolean generationWithoutOwner = generation != null && generationOwner == null;
                    boolean generationOwnerMismatch = generation != null && generationOwner != null && !generationOwner.equals(owner);
                    // A stored owner and recipient whose generation data is missing, lacks its
                    // owner, or names another owner counts as UNTRACKED. For example, generation
                    // owner B with owner A lands here, not in STALE_OWNER.
                    if (owner != null && recipient != null && (noGeneration || generationWithoutOwner || generationOwnerMismatch)) {
                        match = new LocalNotificationGeneration(OwnerMatchOutcome.UNTRACKED, null);
                    } else if (owner != null && recipient != null && generation != null && generationOwner != null) {
                        // Complete aliases give MATCHED with the stored owner only when the
                        // recipient and generation both equal the expected ones; if either
                        // differs, the result is STALE_OWNER.
                        match = recipient.equals(expectedRecipient) && generation.equals(expectedGeneration) && generationOwner.equals(owner)
                                ? new LocalNotificationGeneration(OwnerMatchOutcome.MATCHED, owner)
                                : new LocalNotificationGeneration(OwnerMatchOutcome.STALE_OWNER, null);
                    } else {
                        // Reached when exactly one of owner and recipient is stored, or when both
                        // are stored along with a generation owner but no generation.
                        match = new LocalNotificationGeneration(OwnerMatchOutcome.RETRYABLE, null);
                    }
                }
                return match;
            }
            case 15: {
                Context context = (Context) this.target;
                NotificationRequest request = (NotificationRequest) this.arg;
                String owner = (String) value;
                PreparedNotification prepared;
                // The lock covers both the manager lookup and the preparation, so preparations
                // that share NotificationSync.LOCK never overlap.
                synchronized (NotificationSync.LOCK) {
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    Ja.e_2 shared = NotificationPreparer.SHARED;
                    // Throws if the system returns no NotificationManager, before prepare is
                    // called.
                    Intrinsics.checkNotNull(notificationManager);
                    prepared = NotificationPreparer.prepare(context, notificationManager, owner, request);
                }
                return prepared;
            }
            case 16: {
                Ma.H_2 source = (Ma.H_2) this.target;
                r_2 destination = (r_2) this.arg;
                Throwable cause = (Throwable) value;
                // Relays completion: cancellation goes to t, any other failure goes to i0, and a
                // null cause means success, so the source's h value is handed to V.
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        CancellationException cancellation = (CancellationException) cause;
                        ((s0_2) destination).t(cancellation);
                    } else {
                        ((Ma.s_2) destination).i0(cause);
                    }
                } else {
                    Object completed = source.h();
                    ((Ma.s_2) destination).V(completed);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                r0.h_2 completer = (r0.h_2) this.target;
                s0_2 job = (Ma.s_2) this.arg;
                Throwable cause = (Throwable) value;
                if (cause != null) {
                    if (cause instanceof CancellationException) {
                        completer.c();
                    } else {
                        completer.d(cause);
                    }
                } else {
                    completer.b(job.I());
                }
                return Unit.INSTANCE;
            }
            case 18: {
                t.g_2 owner = (t.g_2) this.target;
                t.f_2 entry = (t.f_2) this.arg;
                // Hands the captured entry to the b method of the owner's b field.
                owner.b.b(entry);
                return Unit.INSTANCE;
            }
            case 19: {
                List awaiters = (List) this.target;
                P0_2 clock = (P0_2) this.arg;
                Throwable cause = (Throwable) value;
                // A failure is passed to every awaiter's i0; otherwise every awaiter is resumed
                // through V with Unit.
                if (cause != null) {
                    Iterator iterator = awaiters.iterator();
                    while (iterator.hasNext()) {
                        ((Ma.s_2) (r_2) iterator.next()).i0(cause);
                    }
                } else {
                    for (r_2 awaiter : (List<r_2>) awaiters) {
                        ((Ma.s_2) awaiter).V(Unit.INSTANCE);
                    }
                }
                // The awaiters are resumed before the lock on d is taken; only their removal from
                // f happens while it is held.
                synchronized (clock.d) {
                    clock.f.removeAll(awaiters);
                }
                return Unit.INSTANCE;
            }
            default: {
                E1_2 tracker = (E1_2) this.target;
                s0_2 job = (s0_2) this.arg;
                // Removes the job from w while holding k, so other code that locks k to use w
                // never sees it half-updated.
                synchronized (tracker.k) {
                    tracker.w.remove(job);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
