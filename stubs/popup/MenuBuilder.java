// Stand-in for a class of AndroidX (renamed here MenuBuilder).
package popup;

public abstract class MenuBuilder implements android.view.Menu {

}
