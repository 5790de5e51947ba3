/*
 * Supplies a DialogX style. The library calls these overrides to get the dialog layout, button
 * order, separator width and color, per-button background drawables and wait-tip settings, mostly
 * chosen by a dark-theme flag. Each getter builds its value, reports the elapsed milliseconds
 * through LogFormatter under a fully qualified label, then returns it. Values pass through an
 * Object local, so int and boolean results are boxed there and unboxed by the cast at return. The
 * button-resource, blur and wait-tip getters build a new anonymous object on every call, and its
 * instance initializer times its own construction.
 */
package com.soldalio.naren.ui.dialog;

import android.content.Context;

import app.util.text.LogFormatter;

import com.kongzue.dialogx.interfaces.DialogXStyle;

import com.kongzue.dialogx.interfaces.ProgressViewInterface;

import com.soldalio.naren.R;

/**
 * Holds no fields, so every result depends only on the arguments passed in.
 */
public class CustomStyle extends DialogXStyle {
  @Override
  public int layout(boolean isDarkTheme) {
long _elapsed = System.currentTimeMillis();
// Picks one of two layouts by the flag alone: true gives layout_dialogx_ios, false gives
// layout_dialogx_ios_dark.
java.lang.Object _retVal = isDarkTheme ? R.layout.layout_dialogx_ios : R.layout.layout_dialogx_ios_dark;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.layout");
return (int) _retVal;}

  @Override
  public int[] horizontalButtonOrder() {
long _elapsed = System.currentTimeMillis();
// An id sequence in which 5 sits between each neighbouring pair. The vertical order below is this
// same array with its first and last ids swapped.
java.lang.Object _retVal = new int[]{2, 5, 3, 5, 1};LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.horizontalButtonOrder");
return (int[]) _retVal;}

  @Override
  public int[] verticalButtonOrder() {
long _elapsed = System.currentTimeMillis();
// Same ids as the horizontal order, but 1 comes first and 2 comes last.
java.lang.Object _retVal = new int[]{1, 5, 3, 5, 2};LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.verticalButtonOrder");
return (int[]) _retVal;}

  @Override
  public int splitWidthPx() {
long _elapsed = System.currentTimeMillis();
// A fixed one pixel, whatever the theme.
java.lang.Object _retVal = 1;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.splitWidthPx");
return (int) _retVal;}

  @Override
  public int splitColorRes(boolean isDarkMode) {
long _elapsed = System.currentTimeMillis();
// true gives separatorLine, false gives dialogxIOSSplitDark.
java.lang.Object _retVal = isDarkMode ? R.color.separatorLine : R.color.dialogxIOSSplitDark;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.splitColorRes");
return (int) _retVal;}

  @Override
  public int enterAnimResId() {
long _elapsed = System.currentTimeMillis();
// Enter and exit both get 0 instead of an animation resource id.
java.lang.Object _retVal = 0;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.enterAnimResId");
return (int) _retVal;}

  @Override
  public int exitAnimResId() {
long _elapsed = System.currentTimeMillis();
java.lang.Object _retVal = 0;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.exitAnimResId");
return (int) _retVal;}

  @Override
  public DialogXStyle.BlurBackgroundSetting messageDialogBlurSettings() {
long _elapsed = System.currentTimeMillis();
// The anonymous subclass overrides nothing, so every blur setting keeps the base class values;
// only its construction is timed.
java.lang.Object _retVal = new DialogXStyle.BlurBackgroundSetting() {
      {long _elapsed = System.currentTimeMillis();LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$1.<init>");}

    };LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.messageDialogBlurSettings");
return (DialogXStyle.BlurBackgroundSetting) _retVal;}

  @Override
  public DialogXStyle.HorizontalButtonRes overrideHorizontalButtonRes() {
long _elapsed = System.currentTimeMillis();
// Each method picks a drawable from the dark flag, and the which argument changes the result only
// for the OK button.
java.lang.Object _retVal = new DialogXStyle.HorizontalButtonRes() {
      {long _elapsed = System.currentTimeMillis();LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$2.<init>");}

      @Override
      public int overrideHorizontalCancelButtonBackgroundRes(int which, boolean isDark) {
long _elapsed = System.currentTimeMillis();
// Ignores which: isDark true gives the left light drawable, false the left night one.
java.lang.Object _retVal = isDark ? R.drawable.button_dialogx_ios_left_light : R.drawable.button_dialogx_ios_left_night;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$2.overrideHorizontalCancelButtonBackgroundRes");
return (int) _retVal;}

      @Override
      public int overrideHorizontalOkButtonBackgroundRes(int which, boolean isDark) {
long _elapsed = System.currentTimeMillis();
// which equal to 1 selects the bottom drawables, and any other value selects the right ones. For
// example, which 1 with isDark true gives button_dialogx_ios_bottom_light, while which 2 with
// isDark false gives button_dialogx_ios_right_night.
java.lang.Object _retVal = (which == 1) ? (isDark ? R.drawable.button_dialogx_ios_bottom_light : R.drawable.button_dialogx_ios_bottom_night) : (isDark ? R.drawable.button_dialogx_ios_right_light : R.drawable.button_dialogx_ios_right_night);LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$2.overrideHorizontalOkButtonBackgroundRes");
return (int) _retVal;}

      @Override
      public int overrideHorizontalOtherButtonBackgroundRes(int which, boolean isDark) {
long _elapsed = System.currentTimeMillis();
// Ignores which and returns the center drawable for the flag.
java.lang.Object _retVal = isDark ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$2.overrideHorizontalOtherButtonBackgroundRes");
return (int) _retVal;}
    };LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.overrideHorizontalButtonRes");
return (DialogXStyle.HorizontalButtonRes) _retVal;}

  @Override
  public DialogXStyle.VerticalButtonRes overrideVerticalButtonRes() {
long _elapsed = System.currentTimeMillis();
// Every vertical button ignores which; cancel gets a bottom drawable, while OK and other share the
// same center pair.
java.lang.Object _retVal = new DialogXStyle.VerticalButtonRes() {
      {long _elapsed = System.currentTimeMillis();LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$3.<init>");}

      @Override
      public int overrideVerticalCancelButtonBackgroundRes(int which, boolean isDark) {
long _elapsed = System.currentTimeMillis();
java.lang.Object _retVal = isDark ? R.drawable.button_dialogx_ios_bottom_light : R.drawable.button_dialogx_ios_bottom_night;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$3.overrideVerticalCancelButtonBackgroundRes");
return (int) _retVal;}

      @Override
      public int overrideVerticalOkButtonBackgroundRes(int which, boolean isDark) {
long _elapsed = System.currentTimeMillis();
java.lang.Object _retVal = isDark ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$3.overrideVerticalOkButtonBackgroundRes");
return (int) _retVal;}

      @Override
      public int overrideVerticalOtherButtonBackgroundRes(int which, boolean isDark) {
long _elapsed = System.currentTimeMillis();
// Gives the same result as the OK button above for either flag.
java.lang.Object _retVal = isDark ? R.drawable.button_dialogx_ios_center_light : R.drawable.button_dialogx_ios_center_night;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$3.overrideVerticalOtherButtonBackgroundRes");
return (int) _retVal;}
    };LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.overrideVerticalButtonRes");
return (DialogXStyle.VerticalButtonRes) _retVal;}

  @Override
  public DialogXStyle.WaitTipRes overrideWaitTipRes() {
long _elapsed = System.currentTimeMillis();
// Wait-tip settings with blur turned off, a fixed radius value and the same background color for
// both themes.
java.lang.Object _retVal = new DialogXStyle.WaitTipRes() {
      {long _elapsed = System.currentTimeMillis();LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$4.<init>");}

      @Override
      public boolean blurBackground() {
long _elapsed = System.currentTimeMillis();
java.lang.Object _retVal = false;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$4.blurBackground");
return (boolean) _retVal;}

      @Override
      public int overrideRadiusPx() {
long _elapsed = System.currentTimeMillis();
java.lang.Object _retVal = -1;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$4.overrideRadiusPx");
return (int) _retVal;}

      @Override
      public int overrideBackgroundColorRes(boolean isDark) {
long _elapsed = System.currentTimeMillis();
// Ignores isDark, so both themes get backgroundAlertMaskTransparent.
java.lang.Object _retVal = R.color.backgroundAlertMaskTransparent;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$4.overrideBackgroundColorRes");
return (int) _retVal;}

      @Override
      public int overrideTextColorRes(boolean isDark) {
long _elapsed = System.currentTimeMillis();
// Text is white when isDark is true and black otherwise.
java.lang.Object _retVal = isDark ? R.color.white : R.color.black;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$4.overrideTextColorRes");
return (int) _retVal;}

      @Override
      public int overrideWaitLayout(boolean isDark) {
long _elapsed = System.currentTimeMillis();
// Returns 0 instead of a layout id, and overrideWaitView below returns null, so this style
// supplies no wait layout or view of its own.
java.lang.Object _retVal = 0;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$4.overrideWaitLayout");
return (int) _retVal;}

      @Override
      public ProgressViewInterface overrideWaitView(Context context, boolean isDark) {
long _elapsed = System.currentTimeMillis();
java.lang.Object _retVal = null;LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle$4.overrideWaitView");
return (ProgressViewInterface) _retVal;}
    };LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.overrideWaitTipRes");
return (DialogXStyle.WaitTipRes) _retVal;}

  /**
   * Does nothing but time its own construction.
   */
  public CustomStyle() {
long _elapsed = System.currentTimeMillis();
LogFormatter.reportElapsed(_elapsed, "com.soldalio.naren.ui.dialog.CustomStyle.<init>");
  }
}
