// Stand-in for Firebase Messaging Store (descriptive name).
package tokens;

public class TokenStore {
    public Object prefs;
}
