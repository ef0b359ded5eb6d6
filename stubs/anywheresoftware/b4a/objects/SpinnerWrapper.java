// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

import java.util.List;

/** A spinner of strings; raises <eventName>_itemclick(position, value) when the user picks another item. */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	/** The position last reported or set by the code, so that only the user's picks raise the event. */
	private int position;

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		adapter = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int picked, long id) {
				if (picked == position)
					return;
				position = picked;
				ba.raiseEvent(getObject(), SpinnerWrapper.this.eventName + "_itemclick", picked, adapter.getItem(picked));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void AddAll(List<?> items) {
		for (Object item : items)
			adapter.add(String.valueOf(item));
	}

	public String GetItem(int index) {
		return adapter.getItem(index);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		position = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		return (String) getObject().getSelectedItem();
	}
}
