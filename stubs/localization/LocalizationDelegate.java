// Stand-in for a class of the Flutter engine / plugins (renamed here LocalizationDelegate).
package localization;

public class LocalizationDelegate {
    public String getStringResource(String key, String locale) {
        throw new UnsupportedOperationException();
    }
}
