// Stand-in for a class of AndroidX (renamed here ViewTags).
package viewsupport;

public class ViewTags {
    public static final java.util.WeakHashMap viewMap = new java.util.WeakHashMap();
}
