/*
 * Uses the calculator as a person would: each test launches a fresh main activity through
 * Start.launch, picks spinner positions, types into EditTexts, clicks button1, then reads the
 * label texts and the latest AlertDialog. Views are found by their tag in app.layout. Each spinner
 * pick is followed by Start.idle so the app's item-click handler runs before the next step. Typing
 * needs no idle, because the text is set directly.
 */
package b4a.Focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The calculator used through the screen as a person uses it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Replaced by a new activity before each test.
	 */
	private main app;

	@Before
	public void launch() {
		app = Start.launch(Robolectric.buildActivity(main.class));
	}

	private View view(String name) {
		return app.layout.findViewWithTag(name);
	}

	private void pick(String spinner, int position) {
		((Spinner) view(spinner)).setSelection(position);
		// Without this the selection would reach SpinnerWrapper's listener later, and a mode
		// change would clear fields typed after it.
		Start.idle();
	}

	private void type(String field, String text) {
		((EditText) view(field)).setText(text);
	}

	private void press() {
		view("button1").performClick();
		// Lets the work the click posts run before results or dialogs are read.
		Start.idle();
	}

	private String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	/** Picks the mode, sensor format and aperture stop, types focal length and distance, presses button1. */
	private void calculate(int mode, int format, int stop, String focal, String distance) {
		// Spinners come before typing, because picking a mode in spgl clears spjj and ewj, as
		// modeDisablesTheComputedInputAndClearsTheFields shows.
		pick("spgl", mode);
		pick("spxj", format);
		pick("spgq", stop);
		type("spjj", focal);
		type("ewj", distance);
		press();
	}

	private void assertResults(String... labels) {
		// labels must give at least eight texts in this order, or the loop throws
		// ArrayIndexOutOfBoundsException.
		String[] names = {"lbpsjl", "lbqjs", "lbhjs", "zjs", "lbjdjl", "lbydjl", "lbgq", "lbjj"};
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], labels[i], text(names[i]));
	}

	private String dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Null when no AlertDialog has been shown; otherwise "title: message", for example "警告:
		// 推荐的光圈小于32超出相机设置".
		return dialog == null ? null : shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
	}

	@Test
	public void startShowsLayoutMain() throws Exception {
		// Each public ViewWrapper field of main must wrap the very view whose tag is the field
		// name without its first character, e.g. field _spjj and tag spjj. A field still null
		// fails with a NullPointerException.
		for (Field field : main.class.getFields())
			if (ViewWrapper.class.isAssignableFrom(field.getType()))
				assertSame(field.getName(), view(field.getName().substring(1)), ((ViewWrapper<?>) field.get(app)).getObject());
		assertEquals(3, ((Spinner) view("spxj")).getCount());
		assertEquals(30, ((Spinner) view("spgq")).getCount());
		assertEquals(4, ((Spinner) view("spgl")).getCount());
		assertNotNull(app.getActionBar());
		View pnl1 = view("pnl1"), pnl2 = view("pnl2"), image1 = view("image1");
		// pnl1 spans the whole layout width.
		assertEquals(app.layout.getWidth(), pnl1.getWidth());
		// spgl starts exactly where lblgl ends.
		assertEquals(view("lblgl").getRight(), view("spgl").getLeft());
		// pnl2 starts 6 dip below pnl1, truncated to whole pixels: density 2.625 gives 15.75, so
		// 15 px.
		assertEquals(pnl1.getBottom() + (int) (6 * app.getResources().getDisplayMetrics().density), pnl2.getTop());
		assertEquals(pnl2.getBottom(), view("pnl3").getTop());
		// Compares image1's centre, in its parent's coordinates, with half of pnl2's width,
		// allowing 1 px for the integer halving.
		assertTrue(image1.getWidth() > 0 && Math.abs(image1.getLeft() + image1.getWidth() / 2 - pnl2.getWidth() / 2) <= 1);
	}

	@Test
	public void modeDisablesTheComputedInputAndClearsTheFields() {
		String[] inputs = {"ewj", "spgq", "spjj"};
		// Mode 0 comes last so the test also sees every input enabled again.
		for (int mode : new int[] {1, 2, 3, 0}) {
			// Refilled each round so the clearing by the mode change can be seen.
			type("spjj", "50");
			type("ewj", "5");
			pick("spgl", mode);
			assertEquals("", text("spjj"));
			assertEquals("", text("ewj"));
			// Mode m disables inputs[m - 1]: 1 disables ewj, 2 disables spgq, 3 disables spjj; for
			// 0, i + 1 never equals the mode, so all stay enabled.
			for (int i = 0; i < inputs.length; i++)
				assertEquals(mode + " " + inputs[i], mode != i + 1, view(inputs[i]).isEnabled());
		}
	}

	@Test
	public void fullDepthOfField() {
		// Mode 0, format position 0, stop position 5, focal 50, distance 5.
		calculate(0, 0, 5, "50", "5");
		assertResults("拍摄距离=5.1 m", "前景深ΔL1=0.5 m", "后景深ΔL2=0.7 m", "总景深   ΔL=1.2 m", "近点距离 =4.5 m",
				"远点距离 =5.7 m", "相机光圈1/f =2.0", "镜头焦距 =50 mm");
		assertEquals(Color.WHITE, ((TextView) view("lbpsjl")).getCurrentTextColor());
		// Format position 1 with the same inputs narrows the depth (total 0.7 m instead of 1.2 m)
		// while distance, aperture and focal labels stay the same.
		calculate(0, 1, 5, "50", "5");
		assertResults("拍摄距离=5.1 m", "前景深ΔL1=0.3 m", "后景深ΔL2=0.4 m", "总景深   ΔL=0.7 m", "近点距离 =4.7 m",
				"远点距离 =5.4 m", "相机光圈1/f =2.0", "镜头焦距 =50 mm");
		// At stop position 16 with 35 at 10 the far limit is infinite, and the rear and total
		// depth then show ∞ as well.
		calculate(0, 0, 16, "35", "10");
		assertEquals("远点距离 =∞", text("lbydjl"));
		assertEquals("后景深ΔL2=∞", text("lbhjs"));
		assertEquals("总景深   ΔL=∞", text("zjs"));
	}

	@Test
	public void hyperfocalDistance() {
		// Mode 1 with the distance left empty: the computed distance is shown in green and written
		// back into ewj.
		calculate(1, 0, 16, "50", "");
		assertEquals("推荐超焦点=10.5 m", text("lbpsjl"));
		assertEquals(Color.GREEN, ((TextView) view("lbpsjl")).getCurrentTextColor());
		assertEquals("近点距离 =5.2 m", text("lbjdjl"));
		assertEquals("远点距离 =∞", text("lbydjl"));
		assertEquals("10.5", text("ewj"));
	}

	@Test
	public void apertureTakesTheFirstLargerStop() {
		// Starting at stop position 0, mode 2 moves spgq to position 17, whose value lbgq shows as
		// 9.0.
		calculate(2, 0, 0, "50", "10");
		assertEquals(17, ((Spinner) view("spgq")).getSelectedItemPosition());
		assertEquals("推荐光圈1/f =9.0", text("lbgq"));
		assertEquals(Color.GREEN, ((TextView) view("lbgq")).getCurrentTextColor());
		assertEquals("近点距离 =5 m", text("lbjdjl"));
		// No dialog has been shown yet in this test.
		assertEquals(null, dialog());
		// At distance 1 the needed stop lies beyond the list, so a warning appears and spgq is set
		// to its "32" item.
		calculate(2, 0, 0, "50", "1");
		assertEquals("警告: 推荐的光圈小于32超出相机设置", dialog());
		assertEquals("推荐光圈1/f =32", text("lbgq"));
		assertEquals("32", ((Spinner) view("spgq")).getSelectedItem());
	}

	@Test
	public void focalLength() {
		// Mode 3 with focal empty: the computed focal length is shown in green and written back
		// into spjj.
		calculate(3, 0, 16, "", "10");
		assertEquals("推荐焦距 =49 mm", text("lbjj"));
		assertEquals(Color.GREEN, ((TextView) view("lbjj")).getCurrentTextColor());
		assertEquals("近点距离 =5 m", text("lbjdjl"));
		assertEquals("49", text("spjj"));
	}

	@Test
	public void emptyFieldShowsAnErrorAndGoesOnWithZero() {
		// An empty focal field in mode 0 raises an error dialog, is replaced by "0", and the
		// calculation goes on with 0, so lbjj shows 0 mm.
		calculate(0, 0, 5, "", "5");
		assertEquals("错误: 镜头焦距为空，请重新输入", dialog());
		assertEquals("0", text("spjj"));
		assertEquals("镜头焦距 =0 mm", text("lbjj"));
		// In mode 3 focal is computed, so only the empty distance is reported; since dialog()
		// returns the latest box, this message shows that a new dialog was opened.
		calculate(3, 0, 16, "", "");
		assertEquals("错误: 物距为空，请重新输入", dialog());
		assertEquals("0", text("ewj"));
		assertEquals("拍摄距离=0 m", text("lbpsjl"));
	}

	@Test
	public void diagramShowsAfterACalculation() {
		// No picture before any calculation.
		assertEquals(null, ((ImageView) view("image1")).getDrawable());
		calculate(0, 0, 5, "50", "5");
		Bitmap picture = ((BitmapDrawable) ((ImageView) view("image1")).getDrawable()).getBitmap();
		// The calculation sets a 160 x 80 bitmap that is still usable.
		assertEquals(160, picture.getWidth());
		assertEquals(80, picture.getHeight());
		assertFalse(picture.isRecycled());
	}
}
