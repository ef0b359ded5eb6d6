/*
 * Positions a fixed set of named views from the screen width, height and density, sizing them as
 * percentages of the screen and placing most of them relative to views placed earlier. After a
 * scaling pass it lays out rows of views in pnl1, stacks pnl2 and pnl3 below it, sets six labels
 * in two columns, and centres image1. Each statement reads values set by earlier ones, so the
 * order matters, and a missing key makes the .vw access throw a NullPointerException.
 */
package b4a.Focus.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_main{

/**
 * The worked numbers below assume width 1000, height 2000 and density 2, which give spacing 20 and
 * verticalSpacing 40.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float density) {
// Scaling runs first, so anything not assigned below, such as pnl1's top or image1's size, keeps
// the value scaleAll leaves.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// horizontal spacing is 2% of the width, vertical spacing 2% of the height
double spacing = Double.parseDouble(BA.NumberToString(2d / 100 * width));
// Percentages are formatted by BA.NumberToString and parsed back, and the (int) casts then
// truncate: 2% of 1005 is 20.1, which gives 20.
double verticalSpacing = Double.parseDouble(BA.NumberToString(2d / 100 * height));
views.get("pnl1").vw.setLeft((int)(0));
views.get("pnl1").vw.setWidth((int)((100d / 100 * width) - (0)));
views.get("pnl1").vw.setHeight((int)((37d / 100 * height)));
views.get("lblgl").vw.setTop((int)(verticalSpacing));
views.get("lblgl").vw.setLeft((int)(spacing));
views.get("lblgl").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(18d / 100 * width))));
views.get("lblgl").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
views.get("spgl").vw.setTop((int)(views.get("lblgl").vw.getTop()));
views.get("spgl").vw.setLeft((int)(views.get("lblgl").vw.getLeft()+views.get("lblgl").vw.getWidth()));
// spgl fills the rest of the row: 1000 - 180 - 40 = 780 wide from left 200, so it ends at 980 and
// leaves a right margin equal to spacing.
views.get("spgl").vw.setWidth((int)(views.get("pnl1").vw.getWidth()-views.get("lblgl").vw.getWidth()-spacing*2));
views.get("spgl").vw.setHeight((int)(views.get("lblgl").vw.getHeight()));
// Each row starts one row height plus verticalSpacing below the row before, so lblxj starts at 40
// + 120 + 40 = 200.
views.get("lblxj").vw.setTop((int)(views.get("lblgl").vw.getTop()+views.get("lblgl").vw.getHeight()+verticalSpacing));
views.get("lblxj").vw.setLeft((int)(views.get("lblgl").vw.getLeft()));
views.get("lblxj").vw.setWidth((int)(views.get("lblgl").vw.getWidth()));
views.get("lblxj").vw.setHeight((int)(views.get("lblgl").vw.getHeight()));
views.get("spxj").vw.setTop((int)(views.get("lblxj").vw.getTop()));
views.get("spxj").vw.setLeft((int)(views.get("lblxj").vw.getLeft()+views.get("lblxj").vw.getWidth()));
views.get("spxj").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(32d / 100 * width))));
views.get("spxj").vw.setHeight((int)(views.get("lblxj").vw.getHeight()));
views.get("lblgq").vw.setTop((int)(views.get("lblxj").vw.getTop()));
views.get("lblgq").vw.setLeft((int)(views.get("spxj").vw.getLeft()+views.get("spxj").vw.getWidth()+spacing*2));
views.get("lblgq").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(18d / 100 * width))));
views.get("lblgq").vw.setHeight((int)(views.get("lblxj").vw.getHeight()));
views.get("spgq").vw.setTop((int)(views.get("lblxj").vw.getTop()));
views.get("spgq").vw.setLeft((int)(views.get("lblgq").vw.getLeft()+views.get("lblgq").vw.getWidth()));
// spgq takes what is left so the row also ends at 980: 1000 - 80 - 180 - 320 - 180 = 240 wide from
// 740. It reads spxj's width, so spxj must be sized first.
views.get("spgq").vw.setWidth((int)(views.get("pnl1").vw.getWidth()-spacing*4-views.get("lblgq").vw.getWidth()-views.get("spxj").vw.getWidth()-views.get("lblxj").vw.getWidth()));
views.get("spgq").vw.setHeight((int)(views.get("lblxj").vw.getHeight()));
views.get("lbljj").vw.setTop((int)(views.get("lblxj").vw.getTop()+views.get("lblxj").vw.getHeight()+verticalSpacing));
views.get("lbljj").vw.setLeft((int)(views.get("lblxj").vw.getLeft()));
views.get("lbljj").vw.setWidth((int)(views.get("lblxj").vw.getWidth()));
views.get("lbljj").vw.setHeight((int)(views.get("lblxj").vw.getHeight()));
views.get("spjj").vw.setTop((int)(views.get("lblxj").vw.getTop()+views.get("lblxj").vw.getHeight()+verticalSpacing));
views.get("spjj").vw.setLeft((int)(views.get("lbljj").vw.getLeft()+views.get("lbljj").vw.getWidth()));
// spjj is 8% of width narrower than spxj, and mm takes that 8%, so together they span spxj's 320:
// spjj covers 200 to 440 and mm covers 440 to 520.
views.get("spjj").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(32d / 100 * width))-8d / 100 * width));
views.get("spjj").vw.setHeight((int)(views.get("lblxj").vw.getHeight()));
views.get("mm").vw.setTop((int)(views.get("spjj").vw.getTop()));
views.get("mm").vw.setLeft((int)(views.get("spjj").vw.getLeft()+views.get("spjj").vw.getWidth()));
views.get("mm").vw.setWidth((int)(8d / 100 * width));
views.get("mm").vw.setHeight((int)(views.get("spjj").vw.getHeight()));
views.get("lblwj").vw.setTop((int)(views.get("mm").vw.getTop()));
views.get("lblwj").vw.setLeft((int)(views.get("lblgq").vw.getLeft()));
views.get("lblwj").vw.setWidth((int)(Double.parseDouble(BA.NumberToString(18d / 100 * width))));
views.get("lblwj").vw.setHeight((int)(views.get("mm").vw.getHeight()));
views.get("ewj").vw.setTop((int)(views.get("lblwj").vw.getTop()));
views.get("ewj").vw.setLeft((int)(views.get("lblwj").vw.getLeft()+views.get("lblwj").vw.getWidth()));
// ewj gives up 4% of width to m, so ewj (740, width 200) and m (940, width 40) end at 980 like
// spgq.
views.get("ewj").vw.setWidth((int)(views.get("spgq").vw.getWidth()-4d / 100 * width));
views.get("ewj").vw.setHeight((int)(views.get("lblwj").vw.getHeight()));
views.get("m").vw.setTop((int)(views.get("ewj").vw.getTop()));
views.get("m").vw.setLeft((int)(views.get("ewj").vw.getLeft()+views.get("ewj").vw.getWidth()));
views.get("m").vw.setWidth((int)(4d / 100 * width));
views.get("m").vw.setHeight((int)(views.get("ewj").vw.getHeight()));
// The gap adds 3 × density, so at density 2 the top is 360 + 120 + 40 + 6 = 526. The height is 6%
// of height plus 1% of width, 120 + 10 = 130.
views.get("button1").vw.setTop((int)(views.get("lbljj").vw.getTop()+views.get("lbljj").vw.getHeight()+verticalSpacing+3.0*density));
views.get("button1").vw.setLeft((int)(spacing));
views.get("button1").vw.setWidth((int)(views.get("pnl1").vw.getWidth()-spacing*2));
views.get("button1").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))+1d / 100 * width));
views.get("pnl2").vw.setLeft((int)(spacing));
views.get("pnl2").vw.setWidth((int)((100d / 100 * width)-spacing-spacing));
views.get("pnl2").vw.setHeight((int)((28d / 100 * height)));
// pnl2 is inset by spacing on each side and placed 6 × density below pnl1's bottom, which depends
// on pnl1's unassigned top.
views.get("pnl2").vw.setTop((int)(views.get("pnl1").vw.getTop()+views.get("pnl1").vw.getHeight()+6.0*density));
views.get("pnl3").vw.setLeft((int)(0));
views.get("pnl3").vw.setWidth((int)((100d / 100 * width) - (0)));
views.get("pnl3").vw.setHeight((int)((35d / 100 * height)));
views.get("pnl3").vw.setTop((int)(views.get("pnl2").vw.getTop()+views.get("pnl2").vw.getHeight()));
// lbqjs's top comes from pnl3's own height minus 33% of screen height: 700 - 660 = 40.
views.get("lbqjs").vw.setTop((int)(views.get("pnl3").vw.getHeight()-33d / 100 * height));
views.get("lbqjs").vw.setLeft((int)(spacing*2));
views.get("lbqjs").vw.setWidth((int)(views.get("pnl3").vw.getWidth()/2d-spacing*3));
views.get("lbqjs").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
views.get("lbhjs").vw.setTop((int)(views.get("lbqjs").vw.getTop()));
// This left edge uses lbqjs's width rather than its right edge: 440 + 100 = 540, so the right
// column ends at 980.
views.get("lbhjs").vw.setLeft((int)(views.get("lbqjs").vw.getWidth()+spacing*5));
views.get("lbhjs").vw.setWidth((int)(views.get("pnl3").vw.getWidth()/2d-spacing*3));
views.get("lbhjs").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
// The columns stack with no gap, each label 6% of height tall, so the tops run 40, 160, 280, 400.
views.get("zjs").vw.setTop((int)(views.get("lbqjs").vw.getTop()+views.get("lbqjs").vw.getHeight()));
views.get("zjs").vw.setLeft((int)(views.get("lbqjs").vw.getLeft()));
views.get("zjs").vw.setWidth((int)(views.get("lbqjs").vw.getWidth()));
views.get("zjs").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
views.get("lbjdjl").vw.setTop((int)(views.get("zjs").vw.getTop()+views.get("zjs").vw.getHeight()));
views.get("lbjdjl").vw.setLeft((int)(views.get("lbqjs").vw.getLeft()));
views.get("lbjdjl").vw.setWidth((int)(views.get("lbqjs").vw.getWidth()));
views.get("lbjdjl").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
views.get("lbpsjl").vw.setTop((int)(views.get("lbhjs").vw.getTop()+views.get("lbhjs").vw.getHeight()));
views.get("lbpsjl").vw.setLeft((int)(views.get("lbhjs").vw.getLeft()));
views.get("lbpsjl").vw.setWidth((int)(views.get("lbhjs").vw.getWidth()));
views.get("lbpsjl").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
views.get("lbydjl").vw.setTop((int)(views.get("lbpsjl").vw.getTop()+views.get("lbpsjl").vw.getHeight()));
views.get("lbydjl").vw.setLeft((int)(views.get("lbpsjl").vw.getLeft()));
views.get("lbydjl").vw.setWidth((int)(views.get("lbpsjl").vw.getWidth()));
views.get("lbydjl").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
views.get("lbgq").vw.setTop((int)(views.get("lbjdjl").vw.getTop()+views.get("lbjdjl").vw.getHeight()));
views.get("lbgq").vw.setLeft((int)(views.get("lbjdjl").vw.getLeft()));
views.get("lbgq").vw.setWidth((int)(views.get("lbjdjl").vw.getWidth()));
views.get("lbgq").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
views.get("lbjj").vw.setTop((int)(views.get("lbydjl").vw.getTop()+views.get("lbydjl").vw.getHeight()));
views.get("lbjj").vw.setLeft((int)(views.get("lbydjl").vw.getLeft()));
views.get("lbjj").vw.setWidth((int)(views.get("lbydjl").vw.getWidth()));
views.get("lbjj").vw.setHeight((int)(Double.parseDouble(BA.NumberToString(6d / 100 * height))));
// The centring uses only pnl2's width and height, not its left or top. getWidth()/2 is integer
// division, so an odd width drops half a unit.
views.get("image1").vw.setLeft((int)(views.get("pnl2").vw.getWidth()/2d-views.get("image1").vw.getWidth()/2));
views.get("image1").vw.setTop((int)(views.get("pnl2").vw.getHeight()/2d-views.get("image1").vw.getHeight()/2));
}
}
