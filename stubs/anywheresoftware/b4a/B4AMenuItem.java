// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** A menu item: its title, icon, whether it goes to the action bar, and the event it raises. */
public class B4AMenuItem {
	public String title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
