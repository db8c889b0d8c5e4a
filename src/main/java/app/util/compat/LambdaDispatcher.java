/*
 * Routes many single-argument callbacks through one class: the int kind chosen at construction
 * picks a switch branch in a(), and captured holds the one value that branch reads. Several
 * branches finish a completion step and return la.p_2.a, and others return a Boolean test result.
 * The SQLiteDatabase branches form a sequence over NotificationJournal: branch 13 reads the stored
 * aliases into an OwnerActivationPlan, branch 14 applies that plan, and branch 15 checks whether
 * one journal record is still open for display.
 */
package app.util.compat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureResult;

import com.peltatro.peltatro_im.push.PeltatroPushMsgService;

import B.M0;
import B.Q1_2;
import B.R1_2;
import B.T1_2;
import B.d_2;
import B.t_2;

import app.journal.CapabilityRouteParser;
import app.journal.IdentityContext;
import app.journal.JournalRecord;
import app.journal.NotificationJournal;
import app.journal.NotificationRouting;
import app.journal.OwnerActivationPlan;
import app.journal.RemoteOrdinaryLifecycleBinding;
import app.journal.Sha256Hex;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

// One single-argument callback shared by many lambdas; kind picks the body, captured is the lambda's captured value.
public final class LambdaDispatcher implements za.l_2 {
	/**
	 * Selects the switch branch in a(); values 0 to 21 have their own cases and any other value
	 * falls to default.
	 */
	public final int kind;
	/**
	 * Cast by each branch to the single type that branch expects.
	 */
	public final Object captured;
	/**
	 * The third argument is not stored, so both constructors produce the same state.
	 */
	public LambdaDispatcher(int kind, Object captured, Object secondCaptured) {
		this.kind = kind;
		this.captured = captured;
	}
	public LambdaDispatcher(int kind, Object captured) {
		this.kind = kind;
		this.captured = captured;
	}

	@Override
	public final Object a(Object arg) {
		switch (kind) {
			case 0: {
					// Finishes the captured value by calling V with la.p_2.a; the Throwable
					// argument is not read.
					Ma.s0_2 deferred = (Ma.s_2) captured;
					Throwable cause = (Throwable) arg;
					la.p_2 unit = la.p_2.a;
					deferred.V(unit);
					return unit;
				}
			case 1: {
					M0 owner = (M0) captured;
					Throwable cause = (Throwable) arg;
					// Same as branch 0, but the target is reached through field b of the captured
					// owner.
					Ma.s0_2 deferred = ((T1_2) owner).b;
					la.p_2 unit = la.p_2.a;
					deferred.V(unit);
					return unit;
				}
			case 2: {
					Q1_2 host = (Q1_2) captured;
					d_2 activeCamera = (d_2) arg;
					Intrinsics.checkNotNullParameter(activeCamera, "activeCamera");
					j7.p_2 state = host.e;
					// Wraps the active camera in an R1_2 event and hands it to i on the channel
					// held in the host's state.
					R1_2 event = new R1_2(activeCamera);
					((Oa.j) state.f).i(event);
					return la.p_2.a;
				}
			// Branches 3 and 4 append the argument to the end of a collection held by the captured
			// object.
			case 3: ((ma.g_2)((p5.q) captured).e).addLast(arg); return la.p_2.a;
			case 4: ((ma.g_2)((j7.p_2) captured).g).addLast(arg); return la.p_2.a;
			case 5: {
					Map expected = (Map) captured;
					t_2 frameMetadata = (t_2) arg;
					
				// Stays true unless an entry fails, so an empty expected map always matches.
				boolean matches = true;

				Intrinsics.checkNotNullParameter(frameMetadata, "frameMetadata");
				Set<Map.Entry> entrySet = expected.entrySet();
				for (Object obj : entrySet) {
					Map.Entry entry = (Map.Entry) obj;
					CaptureResult.Key key = (CaptureResult.Key) entry.getKey();
					List list = (List) entry.getValue();
					// Stops at the first key whose metadata value fails ma.j.p against its allowed
					// list.
					if (!ma.j.p(list, frameMetadata.c(key))) {
						matches = false;
						break;
					}
				}
				return matches;

				}
			case 6: {
					E7.m_2 storage = (E7.m_2) captured;
					P0.b_2 preferences = (P0.b_2) arg;
					
				P0.d_2 countKey = E7.m_2.c;
				long count = 0;
				for (Map.Entry entry : (Set<Map.Entry>) preferences.a().entrySet()) {
					Object value = entry.getValue();
					if (value instanceof Set) {
						P0.d_2 key = (P0.d_2) entry.getKey();
						Set set = (Set) value;

						// Computes the string from the current time on every loop pass.
						String dateString = storage.b(System.currentTimeMillis());
						if (set.contains(dateString)) {
							String message;
							Object[] toSet = {dateString};
							// Builds an unmodifiable one-element set, so a set holding {s, older}
							// becomes just {s}.
							HashSet set2 = new HashSet(1);
							Object obj = toSet[0];
							Objects.requireNonNull(obj);
							if (!set2.add(obj)) {
								message = androidx.datastore.preferences.protobuf.p_2.g(obj, "duplicate element: ");
								throw new IllegalArgumentException(message);
							}
							preferences.d(key, Collections.unmodifiableSet(set2));
							count++;
						} else {
							// Sets that lack the current string are removed entirely.
							preferences.c(key);
						}
					}
				}
				// The key E7.m_2.c ends up holding how many sets kept the current string, and is
				// removed when none did; for example, two kept sets and one removed set write 2.
				if (count == 0) {
					P0.d_2 key2 = E7.m_2.c;
					preferences.c(key2);
				} else {
					P0.d_2 key3 = E7.m_2.c;
					preferences.d(key3, Long.valueOf(count));
				}
				// The edits go through d and c on the preferences object, so null is returned.
				return null;

				}
			case 7: {
					F9.n_2 owner = (F9.n_2) captured;
					int intValue = (Integer) arg;
					H.V_2 target = owner.n;
					// L runs only when the target exists and C accepts the index.
					if (target != null && target.C(intValue)) {
						target.L();
					}
					return la.p_2.a;
				}
			case 8: {
					C9.c_2 source = (C9.c_2) captured;
					Object obj = arg;

				Intrinsics.checkNotNullParameter(obj, "it");
				return source.b();

				}
			case 9: {
					d0.e_2 expected = (d0.e_2) captured;
					Object obj = arg;

				// True only when the argument's a field equals the captured value.
				return Intrinsics.areEqual(((N.O_2) obj).a, expected);

				}
			case 10: {
					Va.c_2 holder = (Va.c_2) captured;
					Throwable cause = (Throwable) arg;
					holder.e(null);
					return la.p_2.a;
				}
			case 11: {
					H.B_2 holder = (H.B_2) captured;
					Void ignored = (Void) arg;
					// The Void argument is ignored; the branch only exposes field m.
					return holder.m;
				}
			case 12: {
					Context context = (Context) captured;
					String ownerAlias = (String) arg;

				Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
				return NotificationJournal.ownerExists(context, ownerAlias);

				}
			case 13: {
					IdentityContext identity = (IdentityContext) captured;
					SQLiteDatabase database = (SQLiteDatabase) arg;

				Intrinsics.checkNotNullParameter(database, "database");
				// Expired rows are removed before any alias or table check, so those checks run
				// after the removal.
				NotificationJournal.expireRows(database, System.currentTimeMillis());
				String ownerAlias = NotificationJournal.readMeta(database, "active_owner_alias");
				String recipientAlias = NotificationJournal.readMeta(database, "active_recipient_alias");
				String authGenerationAlias = NotificationJournal.readMeta(database, "active_auth_generation_alias");
				String authGenerationOwnerAlias = NotificationJournal.readMeta(database, "active_auth_generation_owner_alias");
				// Also counts as changed when the stored auth-generation owner differs from the
				// stored owner, even if the identity matches.
				boolean changed = !Intrinsics.areEqual(ownerAlias, identity.ownerAlias) || !Intrinsics.areEqual(recipientAlias, identity.recipientAlias) || !Intrinsics.areEqual(authGenerationAlias, identity.authGenerationAlias) || !Intrinsics.areEqual(authGenerationOwnerAlias, ownerAlias);
				// Set only when no owner is stored and the two tables are not both empty.
				boolean orphaned = ownerAlias != null
						|| NotificationJournal.isTableEmpty(database, "journal_record") && NotificationJournal.isTableEmpty(database, "runtime_notification_slot")
						? false : true;
				return new OwnerActivationPlan(identity, ownerAlias, changed, orphaned);

				}
			case 14: {
					OwnerActivationPlan plan = (OwnerActivationPlan) captured;
					SQLiteDatabase database = (SQLiteDatabase) arg;
					
				boolean activated = true;

				Intrinsics.checkNotNullParameter(database, "database");
				String currentOwnerAlias = NotificationJournal.readMeta(database, "active_owner_alias");
				boolean requiresPurge = plan.requiresPurge;
				IdentityContext identityContext = plan.identity;
				String ownerAlias = identityContext.ownerAlias;
				// Refuses to activate only when a purge is required and another process has stored
				// an owner other than both the previous and the new one; e.g. previous "a", new
				// "b", stored "c" returns false and writes nothing.
				if (!requiresPurge || currentOwnerAlias == null || currentOwnerAlias.equals(plan.previousOwnerAlias) || currentOwnerAlias.equals(ownerAlias)) {
					String authGenerationAlias = identityContext.authGenerationAlias;
					String recipientAlias = identityContext.recipientAlias;
					// Any alias mismatch drops both tables before the new aliases are written, so
					// rows from an older owner or generation never survive under the new one.
					if (!Intrinsics.areEqual(currentOwnerAlias, ownerAlias) || !Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_recipient_alias"), recipientAlias) || !Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_auth_generation_alias"), authGenerationAlias) || !Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_auth_generation_owner_alias"), ownerAlias)) {
						database.delete("runtime_notification_slot", (String) null, (String[]) null);
						database.delete("journal_record", (String) null, (String[]) null);
					}
					// The auth-generation owner is always written equal to the owner, which keeps
					// the check in branch 13 consistent.
					NotificationJournal.writeMeta(database, "active_owner_alias", ownerAlias);
					NotificationJournal.writeMeta(database, "active_recipient_alias", recipientAlias);
					NotificationJournal.writeMeta(database, "active_auth_generation_alias", authGenerationAlias);
					NotificationJournal.writeMeta(database, "active_auth_generation_owner_alias", ownerAlias);
					NotificationJournal.expireRows(database, System.currentTimeMillis());
				} else {
					activated = false;
				}
				return activated;

				}
			case 15: {
					RemoteOrdinaryLifecycleBinding binding = (RemoteOrdinaryLifecycleBinding) captured;
					SQLiteDatabase database = (SQLiteDatabase) arg;
					
				boolean eligible = false;
				Intrinsics.checkNotNullParameter(database, "database");
				long currentTimeMillis = System.currentTimeMillis();
				NotificationJournal.expireRows(database, currentTimeMillis);
				if (Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_owner_alias"), binding.ownerAlias)) {
					JournalRecord findRecord = NotificationJournal.findRecord(database, binding.ownerAlias, binding.journalEventAlias);
					if (findRecord != null) {
						// Only upserts at the binding's exact revision and in an active phase
						// qualify; a "displayed" record at revision 3 fails when the binding
						// expects 4.
						if (findRecord.action.equals("upsert") && findRecord.presentationRevision == binding.presentationRevision && ma.h_2.s(new String[]{"queued", "leased", "presenting", "displayed", "ambiguous"}).contains(findRecord.phase)) {
							if (findRecord.expiresAtMs > currentTimeMillis) {
								Ja.e_2 pattern = NotificationRouting.positiveIdPattern;
								Long clickedAtMs = findRecord.clickedAtMs;
								Long dismissedAtMs = findRecord.dismissedAtMs;
								// A record that was clicked or dismissed is no longer eligible,
								// even before it expires.
								if (clickedAtMs == null && dismissedAtMs == null) {
									eligible = true;
								}
								return eligible;
							}
						}
					}
					// Both returns cover an unknown record, an owner mismatch, a wrong action,
					// revision or phase, and expiry.
					return false;
				}
				return false;
				}
			case 16: {
					PeltatroPushMsgService service = (PeltatroPushMsgService) captured;
					String value = (String) arg;

				int noFlags = com.peltatro.peltatro_im.MainActivity.NO_FLAGS;
				Intrinsics.checkNotNullParameter(value, "it");
				Object unset = CapabilityRouteParser.UNSET;
				Context applicationContext = service.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
				System.currentTimeMillis();
				int hashValue = Sha256Hex.VALUE;
				return Boolean.FALSE;

				}
			// Renders an element, printing "(this Collection)" when the element is the captured
			// collection itself, so a self-containing collection does not recurse.
			case 17: return arg == (ma.c_2) captured ? "(this Collection)" : String.valueOf(arg);
			case 18: {
					r0.h_2 completer = (r0.h_2) captured;
					Throwable error = (Throwable) arg;
					// A null Throwable means success and completes with null;
					// CancellationException goes to c and any other error to d.
					if (error != null) {
						if (error instanceof CancellationException) {
							completer.c();
						} else {
							completer.d(error);
						}
					} else {
						completer.b((Object) null);
					}
					return la.p_2.a;
				}
			case 19: {
					u2.p_2 owner = (u2.p_2) captured;
					E2.a_2 db = (E2.a_2) arg;
					Intrinsics.checkNotNullParameter(db, "db");
					// Stores the opened database handle on the owner for later use.
					owner.g = db;
					return la.p_2.a;
				}
			case 20: {
					x.a1_2 owner = (x.a1_2) captured;
					Throwable cause = (Throwable) arg;
					// Clears field j on completion, whatever the cause.
					owner.j = null;
					return la.p_2.a;
				}
			case 21: {
					x.E1_2 owner = (x.E1_2) captured;
					A.j config = (A.j) arg;
					Intrinsics.checkNotNullParameter(config, "config");
					A.y_2 factory = owner.a;
					E.b_2 created = null;
					// Checks flag d and creates the graph under the factory's lock c, so no graph
					// is made once d is set.
					synchronized (factory.c) {
						if (factory.d) {
							throw new IllegalStateException("Check failed.");
						} else {
							Object counterHolder = A.o_2.b;
							La.b_2 counter = A.o_2.b;
							counter.getClass();
							// Each call takes a new counter value, so if the counter held 4 the id
							// is "CameraGraph-5".
							String sb = "CameraGraph-" + La.b_2.b.incrementAndGet(counter);
							A.o_2 graphId = new A.o_2(sb);
							created = factory.c(config, graphId);
						}
					}
					return created;
				}
			default: {
					// Calls b on every item in the captured list when the completion fires; the
					// cause is ignored.
					List surfaces = (List) captured;
					Throwable cause = (Throwable) arg;
					Iterator collectionEdges = surfaces.iterator();
					while (collectionEdges.hasNext()) {
						Object obj = collectionEdges.next();
						((N.i0) obj).b();
					}
					return la.p_2.a;
				}
		}
	}
}
