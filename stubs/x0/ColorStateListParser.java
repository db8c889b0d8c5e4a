// Stand-in for androidx.core.content.res.ColorStateListInflaterCompat (obfuscated name).
package x0;

public final class ColorStateListParser {
    public static android.content.res.ColorStateList parse(android.content.res.Resources resources, org.xmlpull.v1.XmlPullParser parser, android.content.res.Resources.Theme theme) throws Exception {
        // Uses platform inflation, unlike AndroidX, which parses the XML itself.
        return android.content.res.ColorStateList.createFromXml(resources, parser, theme);
    }
}
