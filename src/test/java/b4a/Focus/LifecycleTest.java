/*
 * Drives one main activity through pause and resume, then launches a second instance while the
 * first is paused, then sends the back key, checking each step by the lines logged under the tag
 * "B4A". Between steps it runs the same depth-of-field input and expects the same far-limit text,
 * so views and event wiring must survive each step. log() reads ShadowLog, which keeps everything
 * since the last ShadowLog.clear, so every check but the resume check uses contains.
 */
package b4a.Focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The activity's lifecycle: pause and resume, a second instance, the back key. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	private static List<String> log() {
		// Only the message text is kept. Entries stay in ShadowLog until ShadowLog.clear is
		// called, so the list also holds the launch lines.
		return ShadowLog.getLogsForTag("B4A").stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** The full depth-of-field example (f = 50, N = 2.0, 5 m) through the screen of activity. */
	private static String calculate(main activity) {
		((EditText) activity.layout.findViewWithTag("spjj")).setText("50");
		((EditText) activity.layout.findViewWithTag("ewj")).setText("5");
		((Spinner) activity.layout.findViewWithTag("spgq")).setSelection(5);
		// Runs the looper so the spinner's new selection is delivered before button1 is clicked.
		Start.idle();
		activity.layout.findViewWithTag("button1").performClick();
		// With focal 50, spgq position 5 (shown as 2.0 in lbgq, as MainTest checks) and distance
		// 5, the far limit reads "远点距离 =5.7 m".
		return ((TextView) activity.layout.findViewWithTag("lbydjl")).getText().toString();
	}

	@Test
	public void pauseResumeSecondInstanceAndBackKey() {
		ActivityController<main> first = Robolectric.buildActivity(main.class);
		Start.launch(first);
		first.pause();
		// contains, not equals, because the log still holds the lines written while launching.
		assertTrue(log().contains("** Activity (main) Pause, UserClosed = false **"));
		// Cleared so that the next check can demand exactly one line.
		ShadowLog.clear();
		first.resume();
		Start.idle();
		// Any other line logged during the resume, such as BA's "ignoring event: ..." for an event
		// raised while paused, fails this check.
		assertEquals(List.of("** Activity (main) Resume **"), log());
		assertEquals("远点距离 =5.7 m", calculate(first.get()));

		first.pause();
		ActivityController<main> second = Robolectric.buildActivity(main.class);
		main app = Start.launch(second);
		// The first instance must be finishing once the second one is created.
		assertTrue(first.get().isFinishing());
		// isFirst = false shows that this create is not the first in the process.
		assertTrue(log().contains("** Activity (main) Create, isFirst = false **"));
		assertEquals("远点距离 =5.7 m", calculate(app));

		// The back key's ACTION_DOWN must be consumed (true) without finishing the activity yet.
		assertTrue(app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(app.isFinishing());
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Finishing happens only on the ACTION_UP.
		assertTrue(app.isFinishing());
		second.pause();
		// After the back key the pause reports UserClosed = true, where the earlier pause reported
		// false.
		assertTrue(log().contains("** Activity (main) Pause, UserClosed = true **"));
	}
}
