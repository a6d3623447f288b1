/*
 * Connects the views of UserSettingsActivity's layout to the activity's fields and routes their
 * clicks to the activity's handler methods, then undoes both on request. The constructor looks up
 * each id under the source view, casts it when a typed field is wanted, keeps every click-bound
 * view in this class's own fields and installs a debouncing listener that calls back into the
 * target. unbind may run only once, after binding: it nulls the activity's view fields and removes
 * every listener installed here, using the stored views, so those listeners stop holding the
 * activity.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.MaterialRippleLayout;
import com.garledor.app.talenthire.widget.DrawableCompatTextViewNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

public class UserSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and cleared by unbind, whose null check on it
   * is what makes a second unbind call fail.
   */
  private UserSettingsActivity target;

  /**
   * Each of these view fields keeps one view that received a click listener here, so unbind can
   * remove that listener even from views the activity has no field for, such as the keypad keys
   * and the settings rows.
   */
  private View view7f0a006a;

  private View view7f0a00a4;

  private View view7f0a009c;

  private View view7f0a00ea;

  private View view7f0a00fd;

  private View view7f0a00fc;

  private View view7f0a00fe;

  private View view7f0a009a;

  private View view7f0a0116;

  private View view7f0a0118;

  private View view7f0a011a;

  private View view7f0a011b;

  private View view7f0a011c;

  private View view7f0a0117;

  private View view7f0a0119;

  private View view7f0a0115;

  private View view7f0a011f;

  private View view7f0a0120;

  private View view7f0a00a7;

  private View view7f0a00a6;

  private View view7f0a012c;

  private View view7f0a00a9;

  private View view7f0a00a8;

  private View view7f0a00f6;

  private View view7f0a009b;

  /**
   * Binds against the window's decor view, so any id in the activity's window can be found; it has
   * to run after setContentView, or the lookups below find nothing and throw.
   */
  public UserSettingsActivity_ViewBinding(UserSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id makes Utils throw an IllegalStateException whose
   * message includes the description string, and a view of the wrong type fails the same way in
   * castView, so binding stops part way with the earlier fields already set.
   */
  public UserSettingsActivity_ViewBinding(final UserSettingsActivity target, View source) {
    this.target = target;

    View view;
    // The touch id switch is both a field and a click source; its listener and the one on
    // enableTouchLayout below both call enableFingerPrintClicked, so tapping the switch or its
    // surrounding row reaches the same handler.
    view = Utils.findRequiredView(source, R.id.touchIdSwitch, "field 'touchIdSwitch' and method 'enableFingerPrintClicked'");
    target.touchIdSwitch = Utils.castView(view, R.id.touchIdSwitch, "field 'touchIdSwitch'", Switch.class);
    view7f0a006a = view;
    // The debouncing listener lets one click through and ignores further clicks from any view
    // bound this way until the main thread has run its pending work, so a fast double tap calls
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableFingerPrintClicked();
      }
    });
    // passcodeSwitch likewise doubles as field and click source, calling enablePasscodeClicked;
    // the enablePasscodeLayout row further down calls a different handler,
    // enablePasscodeLayoutClicked.
    view = Utils.findRequiredView(source, R.id.passcodeSwitch, "field 'passcodeSwitch' and method 'enablePasscodeClicked'");
    target.passcodeSwitch = Utils.castView(view, R.id.passcodeSwitch, "field 'passcodeSwitch'", Switch.class);
    view7f0a00a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enablePasscodeClicked();
      }
    });
    // These views are only looked up and assigned; no listener is attached, so unbind just nulls
    // their fields.
    target.enableTouchId = Utils.findRequiredViewAsType(source, R.id.enableTouchId, "field 'enableTouchId'", TalentHireTextViewNormal.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'passwordInputLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'resetBtnClicked'");
    target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", ImageView.class);
    view7f0a009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetBtnClicked();
      }
    });
    target.passcodeOnOffTv = Utils.findRequiredViewAsType(source, R.id.turnOnOffPasscodeTv, "field 'passcodeOnOffTv'", TextView.class);
    target.enterPasscodeText = Utils.findRequiredViewAsType(source, R.id.enterPasscodeText, "field 'enterPasscodeText'", TextView.class);
    target.passcodePreviewLayout = Utils.findRequiredViewAsType(source, R.id.passcodePreviewLayout, "field 'passcodePreviewLayout'", LinearLayout.class);
    target.passcodeRootLayout = Utils.findRequiredViewAsType(source, R.id.passcodeRootLayout, "field 'passcodeRootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.enableTouchLayout, "field 'enableTouchLayout' and method 'enableFingerPrintClicked'");
    target.enableTouchLayout = Utils.castView(view, R.id.enableTouchLayout, "field 'enableTouchLayout'", MaterialRippleLayout.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableFingerPrintClicked();
      }
    });
    // smsDashboard, messages and ringCentral pass the clicked view itself to onViewClicked, the
    // same handler the settings rows at the end use, so that view is the only argument that tells
    // these clicks apart.
    view = Utils.findRequiredView(source, R.id.sms_dashboard, "field 'smsDashboard' and method 'onViewClicked'");
    target.smsDashboard = Utils.castView(view, R.id.sms_dashboard, "field 'smsDashboard'", DrawableCompatTextViewNormal.class);
    view7f0a00fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messages, "field 'messages' and method 'onViewClicked'");
    target.messages = Utils.castView(view, R.id.messages, "field 'messages'", DrawableCompatTextViewNormal.class);
    view7f0a00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ring_central, "field 'ringCentral' and method 'onViewClicked'");
    target.ringCentral = Utils.castView(view, R.id.ring_central, "field 'ringCentral'", TalentHireTextViewNormal.class);
    view7f0a00fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewRing is taken as a plain View, so no cast and no type check happen for it.
    target.viewRing = Utils.findRequiredView(source, R.id.viewRing, "field 'viewRing'");
    // enablePasscodeLayout is bound only for its click; the activity keeps no field for it, so
    // view7f0a009a is the only reference this class holds to it.
    view = Utils.findRequiredView(source, R.id.enablePasscodeLayout, "method 'enablePasscodeLayoutClicked'");
    view7f0a009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enablePasscodeLayoutClicked();
      }
    });
    // The ten keypad keys each call onViewClicked with the clicked view cast to TextView through
    // castParam; a key whose view is not a TextView throws an IllegalStateException when clicked,
    // not while binding.
    view = Utils.findRequiredView(source, R.id.keyOne, "method 'onViewClicked'");
    view7f0a0116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyTwo, "method 'onViewClicked'");
    view7f0a0118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyThree, "method 'onViewClicked'");
    view7f0a011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyFour, "method 'onViewClicked'");
    view7f0a011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyFive, "method 'onViewClicked'");
    view7f0a011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keySix, "method 'onViewClicked'");
    view7f0a0117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keySeven, "method 'onViewClicked'");
    view7f0a0119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyEight, "method 'onViewClicked'");
    view7f0a0115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyNine, "method 'onViewClicked'");
    view7f0a011f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyZero, "method 'onViewClicked'");
    view7f0a0120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    // cancelBtn and deleteBtn call dedicated no-argument handlers, unlike the keys, which share
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'cancelBtnClicked'");
    view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'deleteBtnClicked'");
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBtnClicked();
      }
    });
    // The remaining rows, from sign_out to myCalendar, are click-only bindings that pass the
    // clicked view to onViewClicked, as the communication rows do.
    view = Utils.findRequiredView(source, R.id.sign_out, "method 'onViewClicked'");
    view7f0a012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_settings, "method 'onViewClicked'");
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onViewClicked'");
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notifications, "method 'onViewClicked'");
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myCalendar, "method 'onViewClicked'");
    view7f0a009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Copies target to a local first, then checks and clears the field, so a second call throws
   * IllegalStateException instead of nulling fields on an activity that was already released.
   */
  @Override
  public void unbind() {
    UserSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields this class assigned are cleared; views bound for clicks alone never had an
    // activity field.
    target.touchIdSwitch = null;
    target.passcodeSwitch = null;
    target.enableTouchId = null;
    target.passwordInputLayout = null;
    target.resetBtn = null;
    target.passcodeOnOffTv = null;
    target.enterPasscodeText = null;
    target.passcodePreviewLayout = null;
    target.passcodeRootLayout = null;
    target.enableTouchLayout = null;
    target.smsDashboard = null;
    target.messages = null;
    target.ringCentral = null;
    target.viewRing = null;

    // Each stored view drops its listener before its reference is released; without the first step
    // the anonymous listener, which holds the activity, would stay attached to a view that may
    // outlive the binding.
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
    view7f0a00a4.setOnClickListener(null);
    view7f0a00a4 = null;
    view7f0a009c.setOnClickListener(null);
    view7f0a009c = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a00fd.setOnClickListener(null);
    view7f0a00fd = null;
    view7f0a00fc.setOnClickListener(null);
    view7f0a00fc = null;
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
    view7f0a009a.setOnClickListener(null);
    view7f0a009a = null;
    view7f0a0116.setOnClickListener(null);
    view7f0a0116 = null;
    view7f0a0118.setOnClickListener(null);
    view7f0a0118 = null;
    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
    view7f0a011b.setOnClickListener(null);
    view7f0a011b = null;
    view7f0a011c.setOnClickListener(null);
    view7f0a011c = null;
    view7f0a0117.setOnClickListener(null);
    view7f0a0117 = null;
    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
    view7f0a0115.setOnClickListener(null);
    view7f0a0115 = null;
    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;
    view7f0a0120.setOnClickListener(null);
    view7f0a0120 = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a012c.setOnClickListener(null);
    view7f0a012c = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a009b.setOnClickListener(null);
    view7f0a009b = null;
  }
}
