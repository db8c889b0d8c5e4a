/*
 * PRIVATE or GROUP, chosen by NotificationRouting.classify from businessMessageId's pattern.
 */
package app.journal;

public enum ConversationKind {
    PRIVATE,
    GROUP;

    private static final sa.a_2 ENTRIES = new sa.b_2(values());
}
