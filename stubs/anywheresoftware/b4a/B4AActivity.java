// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a;

/** An activity that takes the menu items the app adds. */
public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
