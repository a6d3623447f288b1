/*
 * Attaches LoginActivity to its layout and dispatches its clicks. The constructor fills 13
 * activity fields and registers 19 debounced click listeners. The passcode and touch-ID rows and
 * labels, plus the ten digit keys, all go to onViewClicked with the clicked view, while the
 * touch-ID, login, reset, cancel and delete buttons each call their own no-argument method. Every
 * lookup is required, so a layout missing any of these ids makes the constructor throw, and unbind
 * undoes everything once.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.DrawableCompatTextViewNormal;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One private field per clickable view; these are the handles unbind uses to clear each
   * listener, including the keypad keys and deleteBtn, which have no field on the activity.
   */
  private View view2131297061;

  private View view2131297065;

  private View view2131297157;

  private View view2131297522;

  private View view2131297523;

  private View view2131297646;

  private View view2131297261;

  private View view2131296462;

  private View view2131296954;

  private View view2131296958;

  private View view2131296957;

  private View view2131296952;

  private View view2131296951;

  private View view2131296956;

  private View view2131296955;

  private View view2131296950;

  private View view2131296953;

  private View view2131296959;

  private View view2131296593;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks up views from the window's decor view, which only finds them after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // authTypesLayout and idllOR are only looked up and stored, with no click handling attached.
    target.authTypesLayout = Utils.findRequiredViewAsType(source, R.id.authTypesLayout, "field 'authTypesLayout'", LinearLayout.class);
    target.idllOR = Utils.findRequiredViewAsType(source, R.id.idllOR, "field 'idllOR'", LinearLayout.class);
    // The description names both the field and the method, so an exception for a missing
    // ll_passcodeLogin says which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_passcodeLogin, "field 'll_passcodeLogin' and method 'onViewClicked'");
    target.ll_passcodeLogin = Utils.castView(view, R.id.ll_passcodeLogin, "field 'll_passcodeLogin'", LinearLayout.class);
    view2131297061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam checks the clicked view against the given class and throws if it does not
        // match; here it is LinearLayout, the same type the field was checked against.
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, LinearLayout.class));
      }
    });
    // ll_touchIdLogin shares onViewClicked with ll_passcodeLogin, so both rows arrive as
    // LinearLayout and differ only by the view passed in.
    view = Utils.findRequiredView(source, R.id.ll_touchIdLogin, "field 'll_touchIdLogin' and method 'onViewClicked'");
    target.ll_touchIdLogin = Utils.castView(view, R.id.ll_touchIdLogin, "field 'll_touchIdLogin'", LinearLayout.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, LinearLayout.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.passcodeLogin, "field 'passcodeLogin' and method 'onViewClicked'");
    // castView checks only for TextView here, a looser type than the click path below requires.
    target.passcodeLogin = Utils.castView(view, R.id.passcodeLogin, "field 'passcodeLogin'", TextView.class);
    view2131297157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The click path requires DrawableCompatTextViewNormal while the field is only checked as
        // TextView, so a plain TextView at passcodeLogin binds without error but throws on its
        // first click.
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, DrawableCompatTextViewNormal.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.touchIdLogin, "field 'touchIdLogin' and method 'onViewClicked'");
    target.touchIdLogin = Utils.castView(view, R.id.touchIdLogin, "field 'touchIdLogin'", TextView.class);
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Same stricter cast as passcodeLogin: touchIdLogin must be a DrawableCompatTextViewNormal
        // when clicked.
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, DrawableCompatTextViewNormal.class));
      }
    });
    // passwordInputLayout is stored with no listener; each lookup stands alone, so its position
    // among the clickable bindings does not change the result.
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordInputLayout, "field 'passwordInputLayout'", LinearLayout.class);
    // touchIdLoginBtn, userLoginBtn and resetBtn each have their own no-argument handler, unlike
    // the rows above that share onViewClicked.
    view = Utils.findRequiredView(source, R.id.touchIdLoginBtn, "field 'touchIdLoginBtn' and method 'touchIdBtnClicked'");
    target.touchIdLoginBtn = Utils.castView(view, R.id.touchIdLoginBtn, "field 'touchIdLoginBtn'", ImageView.class);
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.touchIdBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.userLoginBtn, "field 'userLoginBtn' and method 'loginWithPwd'");
    target.userLoginBtn = Utils.castView(view, R.id.userLoginBtn, "field 'userLoginBtn'", ImageView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loginWithPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetBtn, "field 'resetBtn' and method 'resetBtnClicked'");
    target.resetBtn = Utils.castView(view, R.id.resetBtn, "field 'resetBtn'", ImageView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.resetBtnClicked();
      }
    });
    // cancelBtn is typed TextView while the neighbouring buttons are ImageView, so a swap in the
    // layout fails the castView check at bind time.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'cancelBtn' and method 'cancelBtnClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'cancelBtn'", TextView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelBtnClicked();
      }
    });
    // passcodePreviewLayout and enterPasscodeText are stored for the activity to use; no clicks
    // are bound on them.
    target.passcodePreviewLayout = Utils.findRequiredViewAsType(source, R.id.passcodePreviewLayout, "field 'passcodePreviewLayout'", LinearLayout.class);
    target.enterPasscodeText = Utils.findRequiredViewAsType(source, R.id.enterPasscodeText, "field 'enterPasscodeText'", TextView.class);
    // The ten digit keys, keyOne through keyZero, all go to onViewClicked with the clicked view
    // cast to TextView, so the view passed in is the only thing that tells which key was pressed.
    view = Utils.findRequiredView(source, R.id.keyOne, "method 'onViewClicked'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyTwo, "method 'onViewClicked'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyThree, "method 'onViewClicked'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyFour, "method 'onViewClicked'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyFive, "method 'onViewClicked'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keySix, "method 'onViewClicked'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keySeven, "method 'onViewClicked'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyEight, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyNine, "method 'onViewClicked'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    // keyZero is bound last among the digits but uses the same handler and the same TextView cast
    // as keyOne.
    view = Utils.findRequiredView(source, R.id.keyZero, "method 'onViewClicked'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(Utils.castParam(clickedView, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    // deleteBtn gets a no-argument handler and, like the keys, is kept only in view2131296593.
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'deleteBtnClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so the activity's fields can still be cleared after this.target is set
    // to null.
    LoginActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 13 activity fields the constructor set; a field added to the constructor needs a
    // matching null here, or the activity keeps a stale view.
    target.authTypesLayout = null;
    target.idllOR = null;
    target.ll_passcodeLogin = null;
    target.ll_touchIdLogin = null;
    target.passcodeLogin = null;
    target.touchIdLogin = null;
    target.passwordInputLayout = null;
    target.touchIdLoginBtn = null;
    target.userLoginBtn = null;
    target.resetBtn = null;
    target.cancelBtn = null;
    target.passcodePreviewLayout = null;
    target.enterPasscodeText = null;

    // Each of the 19 listeners is removed and its handle dropped, releasing the captured activity;
    // the keypad and deleteBtn listeners can be reached only through these fields.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297157.setOnClickListener(null);
    view2131297157 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    // Removing the keypad listeners ends the last references the digit keys hold to the activity.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;
    view2131296952.setOnClickListener(null);
    view2131296952 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296955.setOnClickListener(null);
    view2131296955 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296953.setOnClickListener(null);
    view2131296953 = null;
    view2131296959.setOnClickListener(null);
    view2131296959 = null;
    // deleteBtn comes last; after this the binding holds no views and target is null.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
