// Stand-in for a channel session (descriptive name session.Session).
package session;

public interface Session {
}
