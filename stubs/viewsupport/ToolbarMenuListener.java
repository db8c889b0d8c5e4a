// Stand-in for a class of AndroidX (renamed here ToolbarMenuListener).
package viewsupport;

public interface ToolbarMenuListener {

}
