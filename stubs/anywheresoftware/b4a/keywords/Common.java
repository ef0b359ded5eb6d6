// Stand-in for the runtime library that the generated code targets: a small working replacement.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/** The keywords of the language that the generated code calls. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** The screen's density, set with BALayout.setDeviceScale. */
	public static float Density = 1;

	public static class Colors {
		public static final int White = Color.WHITE;
		public static final int Green = Color.GREEN;
	}

	public static class File {
		private static final String ASSETS = "AssetsDir";

		/** Names the app's assets as a folder for LoadBitmap. */
		public static String getDirAssets() {
			return ASSETS;
		}
	}

	public static List<Object> ArrayToList(Object[] array) {
		return Arrays.asList(array);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static double Round2(double value, int digits) {
		double shift = Math.pow(10, digits);
		return Math.round(value * shift) / shift;
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	/** Shows a message box with an OK button over ba's activity. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// Unlike B4A, where Msgbox is modal and the calling sub waits until the user closes it,
		// this stub shows the dialog and returns at once, so the caller goes on running.
		anywheresoftware.b4a.Msgbox.show(new AlertDialog.Builder(ba.activity).setTitle(title)
				.setMessage(message).setPositiveButton("OK", null).create());
	}

	public static ObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
		try (InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName))) {
			ObjectWrapper<Bitmap> bitmap = new ObjectWrapper<Bitmap>();
			bitmap.setObject(BitmapFactory.decodeStream(in));
			return bitmap;
		}
	}
}
