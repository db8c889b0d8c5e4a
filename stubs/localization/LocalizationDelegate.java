// Stand-in for Flutter's LocalizationPlugin (renamed here LocalizationDelegate): string resources by name, in the given locale.
package localization;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocalizationDelegate {
    public final Context context;

    public LocalizationDelegate(Context context) {
        this.context = context;
    }

    /** The app's string resource named key (null when there is none), in locale when given ("en-US", "zh_Hant_TW"). */
    public String getStringResource(String key, String locale) {
        Context localized = context;
        if (locale != null) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(Locale.forLanguageTag(locale.replace('_', '-')));
            localized = context.createConfigurationContext(configuration);
        }
        int id = localized.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? null : localized.getResources().getString(id);
    }
}
