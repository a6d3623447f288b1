/*
 * Connects a SkypeInterviewTasksAdapter.MyViewHolder to the views of one task row. The constructor
 * looks up seven required views by id in the row's root view and stores them in the holder's
 * fields. It also gives the add, edit and delete icons debounced click listeners that all forward
 * to the holder's onClicked. unbind reverses this by clearing the holder's fields and detaching
 * the three listeners, and it may run only once per binding.
 */
package com.garledor.app.talenthire.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;

public class SkypeInterviewTasksAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; it is null afterwards, which is how a second unbind is detected.
     */
    private SkypeInterviewTasksAdapter.MyViewHolder target;

    /**
     * Kept so unbind can remove the listener from the add icon; the next two fields do the same
     * for the edit and delete icons.
     */
    private View view2131296305;

    private View view2131296629;

    private View view2131296595;

    public SkypeInterviewTasksAdapter$MyViewHolder_ViewBinding(
            final SkypeInterviewTasksAdapter.MyViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if source has no view with this id or the view has another
        // type, so a row layout missing any of these views fails here rather than later.
        target.taskName = Utils.findRequiredViewAsType(source, R.id.taskName, "field 'taskName'", TalentHireTextViewNormal.class);
        // The found View is kept in a local so the same object can be cast into the field,
        // remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.addTask, "field 'addTask' and method 'onClicked'");
        target.addTask = Utils.castView(view, R.id.addTask, "field 'addTask'", ImageView.class);
        view2131296305 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
        // onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.editTask, "field 'editTask' and method 'onClicked'");
        target.editTask = Utils.castView(view, R.id.editTask, "field 'editTask'", ImageView.class);
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteTask, "field 'deleteTask' and method 'onClicked'");
        target.deleteTask = Utils.castView(view, R.id.deleteTask, "field 'deleteTask'", ImageView.class);
        view2131296595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        target.taskContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'taskContent'", TextView.class);
        target.contentDescription = Utils.findRequiredViewAsType(source, R.id.contentDescription, "field 'contentDescription'", TextView.class);
        target.contentTitle = Utils.findRequiredViewAsType(source, R.id.contentTitle, "field 'contentTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SkypeInterviewTasksAdapter.MyViewHolder target = this.target;
        // Calling unbind a second time fails fast instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskName = null;
        target.addTask = null;
        target.editTask = null;
        target.deleteTask = null;
        target.taskContent = null;
        target.contentDescription = null;
        target.contentTitle = null;

        // Removing the listeners drops the views' references to the holder, which the anonymous
        // listeners capture.
        view2131296305.setOnClickListener(null);
        view2131296305 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296595.setOnClickListener(null);
        view2131296595 = null;
    }
}
