/*
 * Connects HomeActivity's keypad and buttons to its handler methods. Ten digit keys all call
 * onViewClicked with the pressed view cast to TextView, and five buttons each call their own
 * method. Nothing is stored into the activity; the binding keeps each view in its own field only
 * so unbind can remove the listeners. Every listener is ButterKnife's DebouncingOnClickListener,
 * which drops clicks that arrive before the re-enable step posted by the previous click has run,
 * so a quick double tap reaches the activity once.
 */
package com.garledor.app.talenthirecorp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there as the marker that the bindings are still live.
   */
  private HomeActivity target;

  /**
   * One field per bound view, holding the same view its listener was set on.
   */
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

  private View view2131296462;

  private View view2131296593;

  private View view2131297523;

  private View view2131297646;

  private View view2131297261;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout and names the handler method in the
    // message; a throw leaves the earlier listeners attached with no unbinder returned to remove
    // them.
    view = Utils.findRequiredView(source, R.id.keyOne, "method 'onViewClicked'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to TextView and throws, naming doClick and
        // onViewClicked, if it is another type, so each digit key must be a TextView or a subclass
        // of it.
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyTwo, "method 'onViewClicked'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyThree, "method 'onViewClicked'");
    view2131296957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyFour, "method 'onViewClicked'");
    view2131296952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyFive, "method 'onViewClicked'");
    view2131296951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keySix, "method 'onViewClicked'");
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keySeven, "method 'onViewClicked'");
    view2131296955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyEight, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.keyNine, "method 'onViewClicked'");
    view2131296953 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    // keyZero is the last of the ten keys that share onViewClicked; the handler receives the
    // pressed view itself, which is its only way to tell the keys apart.
    view = Utils.findRequiredView(source, R.id.keyZero, "method 'onViewClicked'");
    view2131296959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(Utils.castParam(v, "doClick", 0, "onViewClicked", 0, TextView.class));
      }
    });
    // The remaining buttons take no argument, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'cancelBtnClicked'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'deleteBtnClicked'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.touchIdLoginBtn, "method 'touchIdBtnClicked'");
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.touchIdBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.userLoginBtn, "method 'loginWithPwd'");
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginWithPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.resetBtn, "method 'resetBtnClicked'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetBtnClicked();
      }
    });
  }

  /**
   * Must be called at most once; a second call throws.
   */
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the listeners are cleared, so any later call fails the check above.
    target = null;

    // Removing each listener drops that anonymous listener's hold on the activity through target,
    // and then the view field itself is cleared.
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
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
  }
}
