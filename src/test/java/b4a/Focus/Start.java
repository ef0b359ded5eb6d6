/*
 * Launch and looper helpers for the tests, plus a start method that launches the app and prints
 * its view tree. launch brings the activity up and then runs the main looper in 5 ms steps until
 * main.afterFirstLayout is set; idle advances the looper 20 ms for later steps.
 */
package b4a.Focus;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android starts it, with Robolectric as its host, and prints what the screen
 * shows. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Creates, starts and resumes the activity, then runs the main looper until activity_create has run. */
	public static main launch(ActivityController<main> controller) {
		// Creates, starts and resumes the activity and makes it visible.
		controller.setup();
		// At most 200 steps of 5 ms, one second of looper time; if the flag is never set the loop
		// just ends and launch returns anyway.
		for (int i = 0; i < 200 && !main.afterFirstLayout; i++)
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(5));
		// Runs what is still due once the flag is set.
		shadowOf(getMainLooper()).idle();
		return controller.get();
	}

	/** Runs what the main looper holds: layout passes and posted events. */
	public static void idle() {
		// Advances the looper clock 20 ms and runs every task due within that time.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	@Test
	public void start() {
		main activity = launch(Robolectric.buildActivity(main.class));
		System.out.println("Title: " + activity.getTitle());
		print(activity.layout, "");
	}

	private static void print(ViewGroup group, String indent) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i);
			// TextViews, EditTexts included, show their quoted text; spinners show the selected
			// item and the item count; image views show whether they hold a drawable.
			String shows = view instanceof TextView ? "\"" + ((TextView) view).getText() + "\""
					: view instanceof Spinner ? "[" + ((Spinner) view).getSelectedItem() + "] of " + ((Spinner) view).getCount()
					: view instanceof ImageView ? (((ImageView) view).getDrawable() == null ? "(no picture)" : "(picture)") : "";
			System.out.println(indent + view.getTag() + " " + view.getLeft() + "," + view.getTop() + " "
					+ view.getWidth() + "x" + view.getHeight() + " " + shows);
			// Only BALayout panels are walked into; any other ViewGroup, such as a Spinner, prints
			// as one line.
			if (view instanceof anywheresoftware.b4a.BALayout)
				print((ViewGroup) view, indent + "  ");
		}
	}
}
