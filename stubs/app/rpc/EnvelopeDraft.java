// Stand-in for an mPaaS RPC class used only as a lock (obfuscated name).
package app.rpc;

public final class EnvelopeDraft {
}
