// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

/** Loads a layout into the activity, binds its views to the app and runs the layout's designer script. */
public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	private static double scaleRate;
	private static int width, height;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view by 1 + rate * (screen size / (320 + 480) dip - 1): 1 on a 320 x 480 dip screen. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / (Common.Density * (320 + 480)) - 1);
		for (ViewWrapperAndAnchor view : views.values()) {
			ViewWrapper<?> vw = view.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView text = (TextView) vw.getObject();
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (text.getTextSize() * scale));
			}
		}
	}

	/** Inflates layout name into ba's layout, sets the activity's field _<name> of each view, runs LS_<name>. */
	public static void loadLayout(String name, BA ba) throws Exception {
		BALayout parent = ba.vg;
		int first = parent.getChildCount();
		LayoutInflater.from(ba.activity).inflate(ba.activity.getResources().getIdentifier(name, "layout", ba.activity.getPackageName()), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		width = parent.getWidth();
		height = parent.getHeight();
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		String name = ((String) view.getTag()).toLowerCase(BA.cul);
		Field field = null;
		try {
			field = ba.activity.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			// a view that the code does not name
		}
		ViewWrapper<View> vw = field == null ? new ViewWrapper<View>()
				: (ViewWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
		vw.setObject(view);
		vw.innerInitialize(ba, name);
		if (field != null)
			field.set(ba.activity, vw);
		views.put(name, new ViewWrapperAndAnchor(vw));
		if (view instanceof BALayout)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba, views);
	}
}
