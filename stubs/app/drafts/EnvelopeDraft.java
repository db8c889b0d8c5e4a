// Stand-in for a registered component (decompiled as app.drafts.EnvelopeDraft).
package app.drafts;

public class EnvelopeDraft {
}
