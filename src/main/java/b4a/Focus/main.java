/*
 * Runs a single-screen Android activity on the B4A runtime that computes depth of field and
 * hyperfocal values from a format choice, an aperture stop, a focal length and a distance. The
 * lifecycle code builds a process-wide BA once and waits for the first layout pass. It then raises
 * the globals, activity_create and activity_resume events by name, and the runtime routes them to
 * the underscore-prefixed static handlers at the end. Those handlers reach views through the
 * static mostCurrent and keep inputs and results in static fields, so they only work while an
 * instance is current. _button1_click reads the inputs, runs one of four formula modes chosen in
 * _spgl and writes rounded results into labels, while _spgl_itemclick enables only the inputs the
 * chosen mode reads.
 */
package b4a.Focus;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static handlers use. It is set in onCreate and onResume and cleared
	 * in onPause, so it is null while no instance is in the foreground, which is what
	 * isAnyActivityVisible reports.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; onCreate resets it so each new instance
	 * waits again.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so _process_globals runs at most once per process, while
     * isFirst separately drives the SHELL event and the firsttime argument.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A paused instance that was not finishing; the next non-first onCreate finishes it, so two
     * main instances do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Lazily cached result of subExists, shared with onKeyUpSubExist below; null means the lookup
	 * has not been done yet, so it happens only on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // processBA lives for the whole process: only the first create builds it and sets the
        // device scale, and later creates reuse it.
        if (isFirst) {
        	processBA = new BA(this.getApplicationContext(), null, null, "b4a.Focus", "b4a.Focus.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Skip when the weak reference was already collected or still points at this same
			// instance.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
        }
        mostCurrent = this;
        // The shared process BA holds no activity BA until afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views are not measured yet inside onCreate, so setup continues in WaitForLayout, polled
		// every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Static and working through mostCurrent, so a poll that outlives its instance acts on
	 * whichever instance is current, or stops if none is.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// keep polling until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, fixing the layout at
			// its first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, then raises SHELL and CREATE (shell mode
	 * only), process globals, globals, activity_create and activity_resume, in that order. The
	 * guard drops a late call for an instance that has been replaced meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.Focus", "b4a.Focus.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.Focus.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        // Globals must run before activity_create, because _globals puts fresh wrappers into the
        // view fields that _activity_create then uses.
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has received true, so every later instance in the
		// process gets false.
		isFirst = false;
		// Rechecked because mostCurrent can change while activity_create runs; a replaced instance
		// then raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so there is no direct call to an API 11 method;
				// invalidating makes Android call onCreateOptionsMenu again with the items added
				// during create.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items lazily; they become real menu entries only in onCreateOptionsMenu, in
	 * insertion order, and duplicates are kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Called by reflection for the same API 11 reason.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises the lower-case name
			// plus _click whatever the item's casing.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored event with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * With an activity_keypress handler, Back on API 18 and later is posted to the handler and
     * consumed at once, so the handler runs after this method returns. Other keys run the handler
     * now and fall through to the default only when runDirectly returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A result of null or true consumes the key. False on Back finishes the activity, and
		 * false on any other key returns false so onKeyDown uses the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
		
	}
    /**
     * Same contract as key press, except that a false result never finishes the activity; it falls
     * back to the default onKeyUp.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the launch intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the instance pauses before afterFirstLayout ran, so no pause
        // event is raised for a create that never completed.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed: true when the instance is being finished, false
        // when it may come back.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a non-finishing instance is remembered; the next non-first onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, whichever instance previousOne referred to.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The first resume event comes from afterFirstLayout; later ones are posted, so they
        	// run after onResume returns.
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    /**
     * Holds the activity weakly and does nothing if another instance, or none, has become current
     * before it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Numeric working values shared by all modes. _lwj holds the entered distance times 1000, in
 * _fjj's unit, _lqjs and _lhjs are divided by 1000 before display, and _dmsy is set from _spxj on
 * each click.
 */
public static double _lqjs = 0;
public static double _lhjs = 0;
public static double _fjj = 0;
public static double _fgq = 0;
public static double _lwj = 0;
public static double _dmsy = 0;
public static double _r = 0;
public static double _cjj = 0;
/**
 * Display strings for the result labels, rebuilt on each click; the value "∞" marks an infinite
 * far limit.
 */
public static String _sqjs = "";
public static String _shjs = "";
public static String _szjs = "";
public static String _sgq = "";
public static String _sjj = "";
public static String _swj = "";
public static String _sjd = "";
public static String _syd = "";
/**
 * View wrappers; _globals replaces each with a new wrapper before activity_create runs.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spxj = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spgq = null;
public anywheresoftware.b4a.objects.EditTextWrapper _spjj = null;
public anywheresoftware.b4a.objects.EditTextWrapper _ewj = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbqjs = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbhjs = null;
public anywheresoftware.b4a.objects.LabelWrapper _zjs = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _image1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spgl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbpsjl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbjdjl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbydjl = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbgq = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbjj = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
/**
 * Loads the "main" layout and fills the three spinners on every create, not only the first. _spgq
 * gets 30 stops, and indexes 27 to 29 all read "32".
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._spxj.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"全画幅","ASP-C","ASP-H"}));
mostCurrent._spgq.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1.0","1.2","1.4","1.6","1.8","2.0","2.2","2.4","2.8","3.2","3.5","4.0","4.5","5.6","6.3","7.1","8.0","9.0","10","11","12","13","14","16","18","20","22","32","32","32"}));
mostCurrent._spgl.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"景深全参数计算","超焦距:超焦点距离计算","超焦距:相机光圈计算","超焦距:镜头焦距计算"}));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Both the shown and the derived values are written to all eight result labels, and the value each
 * mode derives is shown in green: _lbpsjl in mode 1, _lbgq in mode 2, _lbjj in mode 3, none in
 * mode 0. Every mode uses _lqjs = N·_dmsy·L·(L−f)/(f²+_r) with _r = N·_dmsy·(L−f). Modes 1 to 3
 * first solve for the unknown so that _r equals f², which makes the far limit infinite.
 */
public static String  _button1_click() throws Exception{
 // circle of confusion for the selected sensor format
switch (mostCurrent._spxj.getSelectedIndex()) {
// Indexes 1 and 2 share 0.018; any other index leaves _dmsy at its previous value, which is 0
// before the first click.
case 0:
_dmsy = 0.03;
 break;
case 1:
_dmsy = 0.018;
 break;
case 2:
_dmsy = 0.018;
 break;
}
;
 // calculation mode chosen in spgl
switch (mostCurrent._spgl.getSelectedIndex()) {
case 0:
 // full depth-of-field calculation from focal length, aperture and distance
if ((mostCurrent._spjj.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("镜头焦距为空，请重新输入","错误",mostCurrent.activityBA);
mostCurrent._spjj.setText("0");
 };
if ((mostCurrent._ewj.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("物距为空，请重新输入","错误",mostCurrent.activityBA);
mostCurrent._ewj.setText("0");
 };
_fjj = Double.parseDouble(mostCurrent._spjj.getText());
_fgq = Double.parseDouble(mostCurrent._spgq.getSelectedItem());
// Scaling by 1000 puts the distance in _fjj's unit; results are divided by 1000 again for display.
_lwj = Double.parseDouble(mostCurrent._ewj.getText())*1000;
_r = _fgq*_dmsy*(_lwj-_fjj);
// Example: _fjj 50, stop 8.0, _dmsy 0.03 and distance 5 give _lwj 5000, _r 1188 and _lqjs ≈
// 1610.6, shown as 1.6, with near point 5 − 1.61 shown as 3.4.
_lqjs = _fgq*_dmsy*_lwj*(_lwj-_fjj)/(_fjj*_fjj+_r);
_lqjs = _lqjs/1000;
_sqjs = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_lqjs,1));
_sjd = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_lwj/1000-_lqjs,1));
// Adds _fjj/1000, rounded to one decimal, to the entered distance; the sum itself is not rounded.
_swj = BA.NumberToString(Double.parseDouble(mostCurrent._ewj.getText())+anywheresoftware.b4a.keywords.Common.Round2(_fjj/1000,1));
 // beyond the hyperfocal distance the far limit is infinite
if (_fjj*_fjj-_r>0) { 
_lhjs = _fgq*_dmsy*_lwj*(_lwj-_fjj)/(_fjj*_fjj-_r);
_lhjs = _lhjs/1000;
_shjs = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_lhjs,1));
_szjs = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_lqjs+_lhjs,1));
_syd = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_lwj/1000)+_lhjs,1));
 }else {
_shjs = "∞";
_szjs = "∞";
_syd = "∞";
 };
_sgq = mostCurrent._spgq.getSelectedItem();
_sjj = mostCurrent._spjj.getText();
mostCurrent._lbpsjl.setText("拍摄距离="+_swj+" m");
mostCurrent._lbqjs.setText("前景深ΔL1="+_sqjs+" m");
// With "∞" the unit suffix is left off the far, back and total labels. The other modes repeat this
// check even though _syd is always "∞" there.
if ((_syd).equals("∞") == false) { 
mostCurrent._lbydjl.setText("远点距离 ="+_syd+" m");
mostCurrent._lbhjs.setText("后景深ΔL2="+_shjs+" m");
mostCurrent._zjs.setText("总景深   ΔL="+_szjs+" m");
 }else {
mostCurrent._lbydjl.setText("远点距离 ="+_syd);
mostCurrent._zjs.setText("总景深   ΔL="+_szjs);
mostCurrent._lbhjs.setText("后景深ΔL2="+_shjs);
 };
mostCurrent._lbgq.setText("相机光圈1/f ="+_sgq);
mostCurrent._lbjj.setText("镜头焦距 ="+_sjj+" mm");
mostCurrent._lbjdjl.setText("近点距离 ="+_sjd+" m");
// Mode 0 highlights nothing: all eight labels go back to white, undoing any green left by another
// mode.
mostCurrent._lbpsjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbqjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbydjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbhjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._zjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbgq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbjj.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbjdjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break;
case 1:
 // hyperfocal distance from focal length and aperture
if ((mostCurrent._spjj.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("镜头焦距为空，请重新输入","错误",mostCurrent.activityBA);
mostCurrent._spjj.setText("0");
 };
_fjj = Double.parseDouble(mostCurrent._spjj.getText());
_fgq = Double.parseDouble(mostCurrent._spgq.getSelectedItem());
// Solves for the distance where _r equals f². With 50, 8.0 and 0.03, _lwj = 50 + 2500/0.24 ≈
// 10466.7 and _lqjs ≈ 5233.3, so the near point and front depth both show 5.2 and the distance
// shows 10.5.
_lwj = _fjj+_fjj*_fjj/(_fgq*_dmsy);
_r = _fgq*_dmsy*(_lwj-_fjj);
_lqjs = _fgq*_dmsy*_lwj*(_lwj-_fjj)/(_fjj*_fjj+_r);
// Taken while _lqjs is still in _fjj's unit, hence the division by 1000 here.
_sjd = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_lwj-_lqjs)/1000,1));
_lqjs = _lqjs/1000;
_sqjs = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_lqjs,1));
_cjj = _lwj/1000;
_swj = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_cjj,1));
_shjs = "∞";
_szjs = "∞";
_syd = "∞";
_sgq = mostCurrent._spgq.getSelectedItem();
_sjj = mostCurrent._spjj.getText();
mostCurrent._lbpsjl.setText("推荐超焦点="+_swj+" m");
mostCurrent._lbqjs.setText("前景深ΔL1="+_sqjs+" m");
if ((_syd).equals("∞") == false) { 
mostCurrent._lbydjl.setText("远点距离 ="+_syd+" m");
mostCurrent._lbhjs.setText("后景深ΔL2="+_shjs+" m");
mostCurrent._zjs.setText("总景深   ΔL="+_szjs+" m");
 }else {
mostCurrent._lbydjl.setText("远点距离 ="+_syd);
mostCurrent._zjs.setText("总景深   ΔL="+_szjs);
mostCurrent._lbhjs.setText("后景深ΔL2="+_shjs);
 };
mostCurrent._lbgq.setText("相机光圈1/f ="+_sgq);
mostCurrent._lbjj.setText("镜头焦距 ="+_sjj+" mm");
mostCurrent._lbjdjl.setText("近点距离 ="+_sjd+" m");
// The computed distance is written back into _ewj, which _spgl_itemclick disables in this mode.
mostCurrent._ewj.setText(_swj);
mostCurrent._lbpsjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lbqjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbydjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbhjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._zjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbgq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbjj.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbjdjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break;
case 2:
 // aperture for which the given distance is the hyperfocal distance
if ((mostCurrent._spjj.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("镜头焦距为空，请重新输入","错误",mostCurrent.activityBA);
mostCurrent._spjj.setText("0");
 };
if ((mostCurrent._ewj.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("物距为空，请重新输入","错误",mostCurrent.activityBA);
mostCurrent._ewj.setText("0");
 };
_fjj = Double.parseDouble(mostCurrent._spjj.getText());
_lwj = Double.parseDouble(mostCurrent._ewj.getText())*1000;
// Solves _r = f² for the stop. With 50, distance 10 and 0.03 it gives 2500/298.5 ≈ 8.375, rounded
// to 8.4 for the search; the near values below use the unrounded stop.
_fgq = _fjj*_fjj/(_dmsy*(_lwj-_fjj));
_r = _fgq*_dmsy*(_lwj-_fjj);
_lqjs = _fgq*_dmsy*_lwj*(_lwj-_fjj)/(_fjj*_fjj+_r);
_sjd = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_lwj-_lqjs)/1000,1));
_lqjs = _lqjs/1000;
_sqjs = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_lqjs,1));
_swj = mostCurrent._ewj.getText();
_shjs = "∞";
_szjs = "∞";
_syd = "∞";
_sgq = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_fgq,1));
_sjj = mostCurrent._spjj.getText();
int _i;
 // first aperture stop in spgq that is larger than the computed value
for (_i = 0; _i <= 27; _i++) {
if (Double.parseDouble(_sgq)<Double.parseDouble(mostCurrent._spgq.GetItem(_i))) { 
break;
 };
 }
// Only a warning: execution continues and index 28 is selected.
if (_i>27) { 
anywheresoftware.b4a.keywords.Common.Msgbox("推荐的光圈小于32超出相机设置","警告",mostCurrent.activityBA);
 };
_sgq = mostCurrent._spgq.GetItem(_i);
// Shows the chosen stop in _spgq, which stays disabled in this mode.
mostCurrent._spgq.setSelectedIndex(_i);
mostCurrent._lbpsjl.setText("拍摄距离="+_swj+" m");
mostCurrent._lbqjs.setText("前景深ΔL1="+_sqjs+" m");
if ((_syd).equals("∞") == false) { 
mostCurrent._lbydjl.setText("远点距离 ="+_syd+" m");
mostCurrent._lbhjs.setText("后景深ΔL2="+_shjs+" m");
mostCurrent._zjs.setText("总景深   ΔL="+_szjs+" m");
 }else {
mostCurrent._lbydjl.setText("远点距离 ="+_syd);
mostCurrent._zjs.setText("总景深   ΔL="+_szjs);
mostCurrent._lbhjs.setText("后景深ΔL2="+_shjs);
 };
mostCurrent._lbgq.setText("推荐光圈1/f ="+_sgq);
mostCurrent._lbjj.setText("镜头焦距 ="+_sjj+" mm");
mostCurrent._lbjdjl.setText("近点距离 ="+_sjd+" m");
mostCurrent._lbpsjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbqjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbydjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbhjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._zjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbgq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lbjj.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbjdjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break;
case 3:
 // focal length for which the given distance is the hyperfocal distance
if ((mostCurrent._ewj.getText()).equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("物距为空，请重新输入","错误",mostCurrent.activityBA);
mostCurrent._ewj.setText("0");
 };
_fgq = Double.parseDouble(mostCurrent._spgq.getSelectedItem());
_lwj = Double.parseDouble(mostCurrent._ewj.getText())*1000;
// Positive root of f² + Nδ·f − Nδ·L = 0, so _r equals f². Stop 8.0, 0.03 and distance 10 give
// (√9600.06 − 0.24)/2 ≈ 48.9, shown and written back as 49.
_fjj = 0.5*(anywheresoftware.b4a.keywords.Common.Sqrt(_fgq*_dmsy*_fgq*_dmsy+4*_fgq*_dmsy*_lwj)-_fgq*_dmsy);
_r = _fgq*_dmsy*(_lwj-_fjj);
_lqjs = _fgq*_dmsy*_lwj*(_lwj-_fjj)/(_fjj*_fjj+_r);
_sjd = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2((_lwj-_lqjs)/1000,1));
_lqjs = _lqjs/1000;
_sqjs = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_lqjs,1));
_swj = mostCurrent._ewj.getText();
_shjs = "∞";
_szjs = "∞";
_syd = "∞";
_sgq = mostCurrent._spgq.getSelectedItem();
_sjj = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_fjj));
mostCurrent._lbpsjl.setText("拍摄距离="+_swj+" m");
mostCurrent._lbqjs.setText("前景深ΔL1="+_sqjs+" m");
if ((_syd).equals("∞") == false) { 
mostCurrent._lbydjl.setText("远点距离 ="+_syd+" m");
mostCurrent._lbhjs.setText("后景深ΔL2="+_shjs+" m");
mostCurrent._zjs.setText("总景深   ΔL="+_szjs+" m");
 }else {
mostCurrent._lbydjl.setText("远点距离 ="+_syd);
mostCurrent._zjs.setText("总景深   ΔL="+_szjs);
mostCurrent._lbhjs.setText("后景深ΔL2="+_shjs);
 };
mostCurrent._lbgq.setText("相机光圈1/f ="+_sgq);
mostCurrent._lbjj.setText("推荐焦距 ="+_sjj+" mm");
mostCurrent._lbjdjl.setText("近点距离 ="+_sjd+" m");
mostCurrent._spjj.setText(_sjj);
mostCurrent._lbpsjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbqjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbydjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbhjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._zjs.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbgq.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbjj.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
mostCurrent._lbjdjl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 break;
}
;
// Runs after the switch on every click, even when no case matched.
mostCurrent._image1.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"T2.JPG").getObject());
return "";
}
/**
 * Wraps any checked exception in a RuntimeException so the lifecycle code need not declare it.
 * Because the flag is set before the call, a failure is not retried.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Raised as the globals event before each activity_create. It resets every numeric and string
 * result, so a recreated instance starts with no previous results.
 */
public static String  _globals() throws Exception{
mostCurrent._spxj = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spgq = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spjj = new anywheresoftware.b4a.objects.EditTextWrapper();
_lqjs = 0;
_lhjs = 0;
_fjj = 0;
_fgq = 0;
_lwj = 0;
_dmsy = 0;
_r = 0;
_cjj = 0;
_sqjs = "";
_shjs = "";
_szjs = "";
_sgq = "";
_sjj = "";
_swj = "";
_sjd = "";
_syd = "";
mostCurrent._ewj = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbqjs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbhjs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._zjs = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._image1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._spgl = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lbpsjl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbjdjl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbydjl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbgq = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbjj = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Clears both text inputs on every mode change and disables the input the mode fills itself: _ewj
 * in mode 1, _spgq in mode 2 and _spjj in mode 3. It reads the spinner's selected index rather
 * than _position.
 */
public static String  _spgl_itemclick(int _position,Object _value) throws Exception{
 // enable only the inputs the selected calculation mode needs
switch (mostCurrent._spgl.getSelectedIndex()) {
case 0:
mostCurrent._ewj.setText("");
mostCurrent._ewj.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spjj.setText("");
mostCurrent._spjj.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spgq.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 1:
mostCurrent._ewj.setText("");
mostCurrent._ewj.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spjj.setText("");
mostCurrent._spjj.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spgq.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
case 2:
mostCurrent._ewj.setText("");
mostCurrent._ewj.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spjj.setText("");
mostCurrent._spjj.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spgq.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break;
case 3:
mostCurrent._ewj.setText("");
mostCurrent._ewj.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._spjj.setText("");
mostCurrent._spjj.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._spgq.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
return "";
}
}
