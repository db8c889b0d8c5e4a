package app.notification;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.util.Log;

import A.J_2;
import A.n0_2;
import app.journal.EntryKind;
import app.journal.FamilyCompanion;
import app.journal.JournalRecord;
import app.journal.MessageFamily;
import app.journal.MpPushParser;
import app.journal.NotificationJournal;
import app.journal.RtcKeyFormat;
import app.journal.RuntimeNotificationJournalReference;
import app.journal.RuntimeSlot;
import D2.c_2;
import N6.d1_2;
import na.i_2;
import u2.b_2;
import u2.t_2;
import za.l_2;

public final class JournalEvent implements l_2 {
    public final int selector;

    public JournalEvent(int i) {
        this.selector = i;
    }

    @Override
    public final Object a(Object obj) {
        int i = this.selector;
        la.p_2 unit = la.p_2.a;
        Object result = null;
        switch (i) {
            case 0:
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 1:
                {
                    SQLiteDatabase db = (SQLiteDatabase) obj;
                    Intrinsics.checkNotNullParameter(db, "database");
                    NotificationJournal.expireRows(db, System.currentTimeMillis());
                    String ownerAlias = NotificationJournal.readMeta(db, "active_owner_alias");
                    if (ownerAlias != null) {
                        String notificationKeyAlias = NotificationJournal.hmacDigest(16, "peltatro-local-notification-open-key-v1", ownerAlias.concat("\u0000chat-list"));
                        RuntimeSlot runtime = NotificationJournal.findRuntimeSlot(db, ownerAlias, notificationKeyAlias);
                        if (runtime != null) {
                            String eventAlias = runtime.eventAlias;
                            if (!runtime.action.equals("upsert") || !ma.h_2.s(new String[]{"desired", "presented", "presentationUnknown"}).contains(runtime.presentationState)) {
                                return null;
                            }
                            JournalRecord record = NotificationJournal.findRecord(db, ownerAlias, eventAlias);
                            if (record == null) {
                                throw new SQLiteDatabaseCorruptException("runtime foreground record is missing");
                            }
                            if (record.runtimeManaged && Intrinsics.areEqual(record.notificationKeyAlias, notificationKeyAlias) && record.presentationRevision == runtime.presentationRevision && record.notificationId != null && record.notificationId.intValue() == runtime.notificationId && record.action.equals("upsert") && ma.h_2.s(new String[]{"queued", "presenting", "displayed", "ambiguous"}).contains(record.phase)) {
                                if (record.clickedAtMs == null && record.dismissedAtMs == null) {
                                    result = new RuntimeNotificationJournalReference(ownerAlias, eventAlias, notificationKeyAlias, runtime.presentationRevision, runtime.notificationId);
                                }
                                return result;
                            }
                            throw new SQLiteDatabaseCorruptException("runtime foreground record is inconsistent");
                        }
                    }
                    return null;
                }
            case 2:
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 3:
                {
                    SQLiteDatabase db = (SQLiteDatabase) obj;
                    Intrinsics.checkNotNullParameter(db, "database");
                    NotificationJournal.expireRows(db, System.currentTimeMillis());
                    return NotificationJournal.readMeta(db, "active_owner_alias");
                }
            case 4:
                {
                    SQLiteDatabase db = (SQLiteDatabase) obj;
                    Intrinsics.checkNotNullParameter(db, "database");
                    NotificationJournal.expireRows(db, System.currentTimeMillis());
                    if (!NotificationJournal.isTableEmpty(db, "journal_record") || !NotificationJournal.isTableEmpty(db, "runtime_notification_slot")) {
                        return false;
                    }
                    NotificationJournal.clearAll(db);
                    return true;
                }
            case 5:
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 6:
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
            case 7:
                {
                    String raw = (String) obj;
                    Intrinsics.checkNotNullParameter(raw, "raw");
                    String trimmed = Ja.f_2.s(Ja.f_2.y(raw).toString(), "u_");
                    return MpPushParser.positiveIdPattern.b(trimmed) ? trimmed : null;
                }
            case 8:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    Ja.e_2 regex = RtcKeyFormat.hexSuffixPattern;
                    return RtcKeyFormat.matchesKind(trimmed, EntryKind.NOTIFICATION_KEY) ? trimmed : null;
                }
            case 9:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    Pattern pattern = Pattern.compile("^[1-9][0-9]{0,18}$");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Intrinsics.checkNotNullParameter(trimmed, "input");
                    return pattern.matcher(trimmed).matches() ? trimmed : null;
                }
            case 10:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    Ja.e_2 regex = RtcKeyFormat.hexSuffixPattern;
                    return RtcKeyFormat.matchesKind(trimmed, EntryKind.ROUTE) ? trimmed : null;
                }
            case 11:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    Ja.e_2 regex = RtcKeyFormat.hexSuffixPattern;
                    return RtcKeyFormat.matchesKind(trimmed, EntryKind.TARGET) ? trimmed : null;
                }
            case 12:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    MpPushParser parser = MpPushParser.INSTANCE;
                    return MpPushParser.boundedText(256, text);
                }
            case 13:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    MpPushParser parser = MpPushParser.INSTANCE;
                    return MpPushParser.boundedText(512, text);
                }
            case 14:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    MpPushParser parser = MpPushParser.INSTANCE;
                    String boundedText = MpPushParser.boundedText(256, text);
                    if (boundedText != null) {
                        String upperCase = boundedText.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        result = upperCase;
                    }
                    return result;
                }
            case 15:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    return Intrinsics.areEqual(trimmed, "selfBuilt") ? trimmed : null;
                }
            case 16:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    return MpPushParser.hex64Pattern.b(trimmed) ? trimmed : null;
                }
            case 17:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    Ja.e_2 regex = RtcKeyFormat.hexSuffixPattern;
                    return RtcKeyFormat.matchesKind(trimmed, EntryKind.RUN) ? trimmed : null;
                }
            case 18:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    Pattern pattern = Pattern.compile("^[1-9][0-9]{0,18}$");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Intrinsics.checkNotNullParameter(trimmed, "input");
                    return pattern.matcher(trimmed).matches() ? trimmed : null;
                }
            case 19:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    MessageFamily.Companion.getClass();
                    return FamilyCompanion.findByWireValue(trimmed) != null ? trimmed : null;
                }
            case 20:
                {
                    String text = (String) obj;
                    Intrinsics.checkNotNullParameter(text, "it");
                    String trimmed = Ja.f_2.y(text).toString();
                    Ja.e_2 regex = RtcKeyFormat.hexSuffixPattern;
                    return RtcKeyFormat.matchesKind(trimmed, EntryKind.EVENT) ? trimmed : null;
                }
            case 21:
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                return true;
            case 22:
                {
                    n0_2 value = (n0_2) obj;
                    return null;
                }
            case 23:
                Intrinsics.checkNotNullParameter((b_2) obj, "config");
                throw new la.h_2(0);
            case 24:
                {
                    c_2 statement = (c_2) obj;
                    Intrinsics.checkNotNullParameter(statement, "it");
                    return Boolean.valueOf(statement.l0());
                }
            case 25:
                {
                    c_2 statement = (c_2) obj;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    i_2 intSet = new i_2();
                    while (statement.l0()) {
                        intSet.add((int) statement.getLong(0));
                    }
                    return ma.y_2.a(intSet);
                }
            case 26:
                Intrinsics.checkNotNullParameter((J_2) obj, "<unused var>");
                return true;
            case 27:
                {
                    Throwable error = (Throwable) obj;
                    if (d1_2.e("CXCP")) {
                        Log.d("CXCP", "setTorchIfRequired: torch control completed");
                    }
                    return unit;
                }
            case 28:
                {
                    Throwable error = (Throwable) obj;
                    if (d1_2.e("CXCP")) {
                        Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                    }
                    return unit;
                }
            default:
                Intrinsics.checkNotNullParameter((n0_2) obj, "it");
                return unit;
        }
    }

    public JournalEvent(t_2 source) {
        this.selector = 23;
    }
}
