// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
}
