// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

/** Wraps one view; its position and size are its layout params, so they read back before any layout pass. */
@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends ObjectWrapper<T> {
	/** The id given to the view bound last. */
	public static int lastId;
	protected BA ba;
	protected String eventName;

	/** Binds the view to the app: gives it an id and raises <eventName>_click when it is clicked. */
	public void innerInitialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		getObject().setId(++lastId);
		if (!(getObject() instanceof AdapterView) && ba.subExists(this.eventName + "_click"))
			getObject().setOnClickListener(v -> ba.raiseEvent(v, this.eventName + "_click"));
	}

	private AbsoluteLayout.LayoutParams params() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	private void setParams(int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public int getLeft() {
		return params().x;
	}

	public int getTop() {
		return params().y;
	}

	public int getWidth() {
		return params().width;
	}

	public int getHeight() {
		return params().height;
	}

	public void setLeft(int left) {
		setParams(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		setParams(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		setParams(getLeft(), getTop(), width, getHeight());
	}

	public void setHeight(int height) {
		setParams(getLeft(), getTop(), getWidth(), height);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
}
