// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a;

/** Holds the Android object that a wrapper of the generated code stands for. */
public class ObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
