/*
 * Binds a NavigationViewHolder to the views under a given root. The constructor looks up each
 * required view, stores it in the holder's field, and attaches click or touch listeners that
 * forward to the holder's methods. Views that get a listener are also kept in private fields so
 * unbind can detach them later. unbind clears every holder field and listener it set, and a second
 * call throws.
 */
package com.garledor.app.talenthirecorp;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.ContactsCompletionView;

public class ApplicantProfilesActivity$NavigationViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null target marks the bindings as already
     * cleared.
     */
    private ApplicantProfilesActivity.NavigationViewHolder target;

    /**
     * Each of these fields keeps one view that received a listener, so unbind can remove that
     * listener. Views that only fill a holder field are not kept here.
     */
    private View view2131296404;
    private View view2131296413;
    private View view2131296345;
    private View view2131297710;
    private View view2131297359;
    private View view2131297146;
    private View view2131296573;
    private View view2131296652;
    private View view2131296743;
    private View view2131296403;
    private View view2131296432;

    public ApplicantProfilesActivity$NavigationViewHolder_ViewBinding(final ApplicantProfilesActivity.NavigationViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception when the id is absent or the view has
        // another type, and the quoted text names the field in that message.
        target.sortBySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_sortBy, "field 'sortBySpinner'", Spinner.class);
        target.applicantId = Utils.findRequiredViewAsType(source, R.id.applicant_id, "field 'applicantId'", EditText.class);
        // The view is looked up once and then used both for the holder field and for the listener,
        // so its description names both the field and the handler method.
        view = Utils.findRequiredView(source, R.id.btn_ascending, "field 'btnAscending' and method 'viewSortDirClicked'");
        target.btnAscending = Utils.castView(view, R.id.btn_ascending, "field 'btnAscending'", ImageView.class);
        view2131296404 = view;
        // The debouncing listener drops a repeat click that arrives while an earlier click is
        // still being handled, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewSortDirClicked(p0);
            }
        });
        // Both direction buttons route to the same handler, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_descending, "field 'btnDescending' and method 'viewSortDirClicked'");
        target.btnDescending = Utils.castView(view, R.id.btn_descending, "field 'btnDescending'", ImageView.class);
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewSortDirClicked(p0);
            }
        });
        target.applicantName = Utils.findRequiredViewAsType(source, R.id.applicant_name, "field 'applicantName'", EditText.class);
        target.applicant_mobile = Utils.findRequiredViewAsType(source, R.id.applicant_mobile, "field 'applicant_mobile'", EditText.class);
        target.applicant_email = Utils.findRequiredViewAsType(source, R.id.applicant_email, "field 'applicant_email'", EditText.class);
        // The touch listener returns whatever onTouchView returns. Because that is false, the
        // completion view still handles the event itself.
        view = Utils.findRequiredView(source, R.id.applicant_status, "field 'applicantStatusCompletionView' and method 'onTouchView'");
        target.applicantStatusCompletionView = Utils.castView(view, R.id.applicant_status, "field 'applicantStatusCompletionView'", ContactsCompletionView.class);
        view2131296345 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchView(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.work_auth, "field 'workAuthCompletionView' and method 'onTouchView'");
        target.workAuthCompletionView = Utils.castView(view, R.id.work_auth, "field 'workAuthCompletionView'", ContactsCompletionView.class);
        view2131297710 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchView(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.source, "field 'sourceCompletionView' and method 'onTouchView'");
        target.sourceCompletionView = Utils.castView(view, R.id.source, "field 'sourceCompletionView'", ContactsCompletionView.class);
        view2131297359 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchView(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.ownership, "field 'ownershipCompletionView' and method 'onTouchView'");
        target.ownershipCompletionView = Utils.castView(view, R.id.ownership, "field 'ownershipCompletionView'", ContactsCompletionView.class);
        view2131297146 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchView(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.created_by, "field 'createdbyCompletionView' and method 'onTouchView'");
        target.createdbyCompletionView = Utils.castView(view, R.id.created_by, "field 'createdbyCompletionView'", ContactsCompletionView.class);
        view2131296573 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouchView(p0, p1);
            }
        });
        target.jobTitle = Utils.findRequiredViewAsType(source, R.id.job_title, "field 'jobTitle'", EditText.class);
        // Unlike the other click handlers, this one is called without the clicked view.
        view = Utils.findRequiredView(source, R.id.edit_createdOn, "field 'createdOn' and method 'creattedOnClicked'");
        target.createdOn = Utils.castView(view, R.id.edit_createdOn, "field 'createdOn'", TextView.class);
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.creattedOnClicked();
            }
        });
        // The cancel button has no holder field, so the retained view field is the only reference
        // that lets unbind remove its listener. The same holds for the apply and refresh buttons
        // below.
        view = Utils.findRequiredView(source, R.id.form_btn_cancel, "method 'viewClicked'");
        view2131296743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_filter, "method 'viewClicked'");
        view2131296403 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClicked(p0);
            }
        });
        // The refresh button goes to viewSortDirClicked, not viewClicked. Its id branch there
        // performs the reset.
        view = Utils.findRequiredView(source, R.id.btn_refresh_filter, "method 'viewSortDirClicked'");
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewSortDirClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplicantProfilesActivity.NavigationViewHolder target = this.target;
        // target is read and checked before it is nulled, so the first call succeeds and any later
        // call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the holder fields releases the views, so the holder no longer references them.
        target.sortBySpinner = null;
        target.applicantId = null;
        target.btnAscending = null;
        target.btnDescending = null;
        target.applicantName = null;
        target.applicant_mobile = null;
        target.applicant_email = null;
        target.applicantStatusCompletionView = null;
        target.workAuthCompletionView = null;
        target.sourceCompletionView = null;
        target.ownershipCompletionView = null;
        target.createdbyCompletionView = null;
        target.jobTitle = null;
        target.createdOn = null;

        // Each listener is removed with the same kind of setter (click or touch) that the
        // constructor used, before the reference is dropped. After this, the views no longer call
        // into the holder.
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
        view2131296413.setOnClickListener(null);
        view2131296413 = null;
        view2131296345.setOnTouchListener(null);
        view2131296345 = null;
        view2131297710.setOnTouchListener(null);
        view2131297710 = null;
        view2131297359.setOnTouchListener(null);
        view2131297359 = null;
        view2131297146.setOnTouchListener(null);
        view2131297146 = null;
        view2131296573.setOnTouchListener(null);
        view2131296573 = null;
        view2131296652.setOnClickListener(null);
        view2131296652 = null;
        view2131296743.setOnClickListener(null);
        view2131296743 = null;
        view2131296403.setOnClickListener(null);
        view2131296403 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
    }
}
