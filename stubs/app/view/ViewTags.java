// Stand-in for a class of AndroidX (renamed here ViewTags).
package app.view;

public class ViewTags {
    public static final java.util.WeakHashMap tagMap = new java.util.WeakHashMap();
}
