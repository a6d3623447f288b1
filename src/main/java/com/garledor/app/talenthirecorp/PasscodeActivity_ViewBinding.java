/*
 * Connects a PasscodeActivity's layout views to its fields and sends taps on the ten digit keys,
 * the two login buttons and the delete button to the activity's handler methods, following Butter
 * Knife's Unbinder contract. The constructor looks up every view in one source tree, casts a view
 * where a typed field needs it, and keeps a private reference to each view that receives a click
 * listener. Call unbind once, after construction. It nulls the activity's fields and detaches
 * every listener, and a second call throws.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasscodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private PasscodeActivity target;

  /**
   * Each view given a click listener is stored here so unbind can still reach it after the
   * activity's fields are nulled; the key and delete views have no activity field at all.
   */
  private View view7f0904f3;

  private View view7f09056e;

  private View view7f0902ba;

  private View view7f0902be;

  private View view7f0902bd;

  private View view7f0902b8;

  private View view7f0902b7;

  private View view7f0902bc;

  private View view7f0902bb;

  private View view7f0902b6;

  private View view7f0902b9;

  private View view7f0902bf;

  private View view7f090151;

  public PasscodeActivity_ViewBinding(PasscodeActivity target) {
    // Lookups search the whole window hierarchy, so the layout holding these ids must already be
    // inflated, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PasscodeActivity_ViewBinding(final PasscodeActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the quoted text only names the field in the exception raised
    // when the id is missing or the view has another type.
    target.passcodePreviewLayout = Utils.findRequiredViewAsType(source, R.id.passcodePreviewLayout, "field 'passcodePreviewLayout'", LinearLayout.class);
    target.enterPasscodeText = Utils.findRequiredViewAsType(source, R.id.enterPasscodeText, "field 'enterPasscodeText'", TextView.class);
    target.passcodeRootLayout = Utils.findRequiredViewAsType(source, R.id.passcodeRootLayout, "field 'passcodeRootLayout'", RelativeLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'passwordInputLayout'", LinearLayout.class);
    // This view is both a field and a click target, so it is found untyped first, then cast for
    // the field, while the listener goes on the plain view.
    view = Utils.findRequiredView(source, R.id.touchIdLoginBtn, "field 'touchIdLoginBtn' and method 'touchIdClicked'");
    target.touchIdLoginBtn = Utils.castView(view, R.id.touchIdLoginBtn, "field 'touchIdLoginBtn'", ImageView.class);
    view7f0904f3 = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // finished being handled, so a quick double tap calls touchIdClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touchIdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.userLoginBtn, "field 'userLoginBtn' and method 'userloginClicked'");
    target.userLoginBtn = Utils.castView(view, R.id.userLoginBtn, "field 'userLoginBtn'", ImageView.class);
    view7f09056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userloginClicked();
      }
    });
    // The digit keys have listeners but no activity field, and all ten call the same
    // onViewClicked, which must tell them apart by the TextView it receives.
    view = Utils.findRequiredView(source, R.id.keyOne, "method 'onViewClicked'");
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the tapped view when the click happens, so a key that is not a TextView
        // fails then and not while binding.
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyTwo, "method 'onViewClicked'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyThree, "method 'onViewClicked'");
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyFour, "method 'onViewClicked'");
    view7f0902b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyFive, "method 'onViewClicked'");
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keySix, "method 'onViewClicked'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keySeven, "method 'onViewClicked'");
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyEight, "method 'onViewClicked'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyNine, "method 'onViewClicked'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyZero, "method 'onViewClicked'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(Utils.castParam(p0, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    // The delete handler takes no argument, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'deleteBtnClicked'");
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before any work, so even a partly
    // finished unbind makes the next call throw.
    PasscodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to its views; the activity must not touch
    // these fields after unbind.
    target.passcodePreviewLayout = null;
    target.enterPasscodeText = null;
    target.passcodeRootLayout = null;
    target.cancelBtn = null;
    target.passwordInputLayout = null;
    target.touchIdLoginBtn = null;
    target.userLoginBtn = null;

    // Removing each listener also releases the anonymous listener, which holds the activity
    // through the captured target.
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f09056e.setOnClickListener(null);
    view7f09056e = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f0902b8.setOnClickListener(null);
    view7f0902b8 = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
