// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
