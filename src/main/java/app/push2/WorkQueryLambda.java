/*
 * Packs seven single-argument callbacks that each capture one long, selected by opcode in invoke.
 * The long is used as a stored preference value, as an identifier in an error log, as the lower
 * bound of a workspec query, or as an inclusive upper bound in three expiry predicates. The query
 * branch binds the bound, reads each result row into an f3.p_2 built with an X2.e_2, and returns
 * them as a list; the predicate branches return Boolean for use as filters over journal rows,
 * terminal records and receipts.
 */
package app.push2;

import N6.V6_2;
import N6.m8_2;

import X2.F_2;
import X2.G_2;
import X2.x_2;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.journal.JournalRow;
import app.journal.Receipt;
import app.journal.TerminalRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class WorkQueryLambda implements Function1 {
    /**
     * The only captured value, read by every branch; it is not always a cutoff, since branch 0
     * stores it and branches 1 and 3 log it.
     */
    public final /* synthetic */ long cutoff;
    public final /* synthetic */ int opcode;

    /**
     * Takes the long first and the opcode second, the reverse of the field assignment order.
     */
    public /* synthetic */ WorkQueryLambda(long cutoff, int opcode) {
        this.opcode = opcode;
        this.cutoff = cutoff;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.opcode) {
            case 0:
                ((P0.b_2) value).d(WorkStatements.LONG_VALUE_KEY, this.cutoff);
                return null;
            case 1:
                // Logs only when the argument's a field is an la.j instance; any other value
                // passes silently. Branches 1 and 3 are identical.
                if (((la.k_2) value).a instanceof la.j) {
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + this.cutoff);
                }
                return Unit.INSTANCE;
            case 2:
                D2.a_2 connection = (D2.a_2) value;
                final long j = this.cutoff;
                // Keeps rows enqueued at or after the bound whose stored state is 2, 3 or 5,
                // newest first; a bound of 0 therefore covers every row with a non-negative
                // enqueue time.
                D2.c_2 statement = connection.o0("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                try {
                    statement.a(1, j);
                    // Column positions are looked up by name once, before the loop, so the per-row
                    // reads below work by index and do not depend on the column order that SELECT
                    // * produces.
                    int columnIndexOrThrow = Ga.e_2.c(statement, "id");
                    int columnIndexOrThrow2 = Ga.e_2.c(statement, "state");
                    int columnIndexOrThrow3 = Ga.e_2.c(statement, "worker_class_name");
                    int columnIndexOrThrow4 = Ga.e_2.c(statement, "input_merger_class_name");
                    int columnIndexOrThrow5 = Ga.e_2.c(statement, "input");
                    int columnIndexOrThrow6 = Ga.e_2.c(statement, "output");
                    int columnIndexOrThrow7 = Ga.e_2.c(statement, "initial_delay");
                    int columnIndexOrThrow8 = Ga.e_2.c(statement, "interval_duration");
                    int columnIndexOrThrow9 = Ga.e_2.c(statement, "flex_duration");
                    int columnIndexOrThrow10 = Ga.e_2.c(statement, "run_attempt_count");
                    int columnIndexOrThrow11 = Ga.e_2.c(statement, "backoff_policy");
                    int columnIndexOrThrow12 = Ga.e_2.c(statement, "backoff_delay_duration");
                    int columnIndexOrThrow13 = Ga.e_2.c(statement, "last_enqueue_time");
                    int columnIndexOrThrow14 = Ga.e_2.c(statement, "minimum_retention_duration");
                    int columnIndexOrThrow15 = Ga.e_2.c(statement, "schedule_requested_at");
                    int columnIndexOrThrow16 = Ga.e_2.c(statement, "run_in_foreground");
                    int columnIndexOrThrow17 = Ga.e_2.c(statement, "out_of_quota_policy");
                    int columnIndexOrThrow18 = Ga.e_2.c(statement, "period_count");
                    int columnIndexOrThrow19 = Ga.e_2.c(statement, "generation");
                    int columnIndexOrThrow20 = Ga.e_2.c(statement, "next_schedule_time_override");
                    int columnIndexOrThrow21 = Ga.e_2.c(statement, "next_schedule_time_override_generation");
                    int columnIndexOrThrow22 = Ga.e_2.c(statement, "stop_reason");
                    int columnIndexOrThrow23 = Ga.e_2.c(statement, "trace_tag");
                    int columnIndexOrThrow24 = Ga.e_2.c(statement, "backoff_on_system_interruptions");
                    int columnIndexOrThrow25 = Ga.e_2.c(statement, "required_network_type");
                    int columnIndexOrThrow26 = Ga.e_2.c(statement, "required_network_request");
                    int columnIndexOrThrow27 = Ga.e_2.c(statement, "requires_charging");
                    int columnIndexOrThrow28 = Ga.e_2.c(statement, "requires_device_idle");
                    int columnIndexOrThrow29 = Ga.e_2.c(statement, "requires_battery_not_low");
                    int columnIndexOrThrow30 = Ga.e_2.c(statement, "requires_storage_not_low");
                    int columnIndexOrThrow31 = Ga.e_2.c(statement, "trigger_content_update_delay");
                    int columnIndexOrThrow32 = Ga.e_2.c(statement, "trigger_max_content_delay");
                    int columnIndexOrThrow33 = Ga.e_2.c(statement, "content_uri_triggers");
                    ArrayList arrayList = new ArrayList();
                    // Each l0 step that returns true produces one entity; with no matching rows,
                    // an empty list is returned.
                    while (statement.l0()) {
                        String idText = statement.S(columnIndexOrThrow);
                        // Integer-like columns are read as long and narrowed with an int cast,
                        // then enum-like codes are mapped through m8_2 helpers.
                        G_2 stateText = m8_2.e((int) statement.getLong(columnIndexOrThrow2));
                        String nameText = statement.S(columnIndexOrThrow3);
                        String nameText2 = statement.S(columnIndexOrThrow4);
                        byte[] bArr = statement.getBlob(columnIndexOrThrow5);
                        X2.i_2 workData = X2.i_2.b;
                        X2.i_2 inputByteArray = V6_2.a(bArr);
                        X2.i_2 outputByteArray = V6_2.a(statement.getBlob(columnIndexOrThrow6));
                        long initialDelay = statement.getLong(columnIndexOrThrow7);
                        long intervalDuration = statement.getLong(columnIndexOrThrow8);
                        long flexDuration = statement.getLong(columnIndexOrThrow9);
                        int runAttemptCount = (int) statement.getLong(columnIndexOrThrow10);
                        X2.a_2 backoffPolicy = m8_2.b((int) statement.getLong(columnIndexOrThrow11));
                        long backoffDelayDuration = statement.getLong(columnIndexOrThrow12);
                        long lastEnqueueTime = statement.getLong(columnIndexOrThrow13);
                        long minimumRetentionDuration = statement.getLong(columnIndexOrThrow14);
                        long scheduleRequestedAt = statement.getLong(columnIndexOrThrow15);
                        // Flag columns become true for any nonzero value, so a stored 2 reads as
                        // true just like 1.
                        boolean runInForeground = ((int) statement.getLong(columnIndexOrThrow16)) != 0;
                        F_2 outOfQuotaPolicy = m8_2.d((int) statement.getLong(columnIndexOrThrow17));
                        int periodCount = (int) statement.getLong(columnIndexOrThrow18);
                        int generation = (int) statement.getLong(columnIndexOrThrow19);
                        long nextScheduleTimeOverride = statement.getLong(columnIndexOrThrow20);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(columnIndexOrThrow21);
                        int stopReason = (int) statement.getLong(columnIndexOrThrow22);
                        // Only trace_tag and backoff_on_system_interruptions are checked for NULL,
                        // and both stay null when absent.
                        String traceTag = statement.isNull(columnIndexOrThrow23) ? null : statement.S(columnIndexOrThrow23);
                        Integer valueOf = statement.isNull(columnIndexOrThrow24) ? null : Integer.valueOf((int) statement.getLong(columnIndexOrThrow24));
                        // Reads as a three-state flag: a NULL column stays null, 0 becomes FALSE,
                        // and any other number, such as 1, becomes TRUE.
                        Boolean schedulePropName = valueOf != null ? Boolean.valueOf(valueOf.intValue() != 0) : null;
                        x_2 requiredNetworkType = m8_2.c((int) statement.getLong(columnIndexOrThrow25));
                        g3.e_2 requiredNetworkRequest = m8_2.g(statement.getBlob(columnIndexOrThrow26));
                        boolean requiresCharging = ((int) statement.getLong(columnIndexOrThrow27)) != 0;
                        boolean requiresDeviceIdle = ((int) statement.getLong(columnIndexOrThrow28)) != 0;
                        boolean requiresBatteryNotLow = ((int) statement.getLong(columnIndexOrThrow29)) != 0;
                        boolean requiresStorageNotLow = ((int) statement.getLong(columnIndexOrThrow30)) != 0;
                        long triggerContentUpdateDelay = statement.getLong(columnIndexOrThrow31);
                        long triggerMaxContentDelay = statement.getLong(columnIndexOrThrow32);
                        LinkedHashSet triggers = m8_2.a(statement.getBlob(columnIndexOrThrow33));
                        // The constraint columns are grouped into one X2.e_2, which is passed to
                        // the entity in place of its ten separate values.
                        X2.e_2 constraints = new X2.e_2(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, triggers);
                        // The argument order must follow the f3.p_2 constructor; entities are
                        // appended in query order, so the newest enqueue time comes first.
                        arrayList.add(new f3.p_2(idText, stateText, nameText, nameText2, inputByteArray, outputByteArray, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, schedulePropName));
                    }
                    return arrayList;
                } finally {
                    // Runs after the list is returned or after a read throws, so the statement is
                    // released either way.
                    statement.close();
                }
            case 3:
                if (((la.k_2) value).a instanceof la.j) {
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + this.cutoff);
                }
                return Unit.INSTANCE;
            case 4:
                JournalRow it = (JournalRow) value;
                // The bound is inclusive: with a cutoff of 1000, a row stamped 1000 matches and
                // one stamped 1001 does not.
                return Boolean.valueOf(it.timestampMs <= this.cutoff);
            case 5:
                TerminalRecord it2 = (TerminalRecord) value;
                // Matches terminal records whose expiry is at or before the captured time, using
                // the same inclusive comparison as the journal-row branch.
                return Boolean.valueOf(it2.expiresAtMs <= this.cutoff);
            default:
                Receipt it3 = (Receipt) value;
                // Any opcode other than 0 to 5 lands here and treats the argument as a Receipt; an
                // expiry equal to the cutoff counts as expired.
                return Boolean.valueOf(it3.expiresAtMs <= this.cutoff);
        }
    }
}
