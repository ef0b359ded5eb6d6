// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

/** Keeps the open message boxes, so that a pausing activity can close them. */
public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void show(Dialog dialog) {
		open.add(dialog);
		dialog.setOnDismissListener(d -> open.remove(d));
		dialog.show();
	}

	/** Closes every open message box, or with all false only the newest. */
	public static void dismiss(boolean all) {
		isDismissing = true;
		for (int i = open.size() - 1; i >= 0 && (all || i == open.size() - 1); i--)
			open.get(i).dismiss();
	}
}
