// Stand-in for com.google.firebase.FirebaseApp (descriptive name).
package instance;

public class AppHandle {
    public String name;

    public void ensureActive() {
    }

    public String persistenceKey() {
        return name;
    }
}
