/*
 * Connects a SkypeInterviewTasksAdapter.PopupViewHolder to the views of the task edit dialog. The
 * constructor looks up six required views by id in source and stores them in the holder's fields.
 * unbind clears those fields and throws if it is called again. No click listeners are attached
 * here, because the adapter sets them on the save and cancel views itself.
 */
package com.garledor.app.talenthire.adapters;

import android.support.v4.R;
import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

public class SkypeInterviewTasksAdapter$PopupViewHolder_ViewBinding implements Unbinder {
    private SkypeInterviewTasksAdapter.PopupViewHolder target;

    public SkypeInterviewTasksAdapter$PopupViewHolder_ViewBinding(
            SkypeInterviewTasksAdapter.PopupViewHolder target, View source) {
        this.target = target;

        // The title id comes from the support library's R class, while the other five ids come
        // from the app's own R class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TalentHireEditTextNormal.class);
        target.description = Utils.findRequiredViewAsType(source, com.garledor.app.talenthirecorp.R.id.description, "field 'description'", TalentHireEditTextNormal.class);
        target.spinerCodeLangs = Utils.findRequiredViewAsType(source, com.garledor.app.talenthirecorp.R.id.spiner_code_langs, "field 'spinerCodeLangs'", Spinner.class);
        target.content = Utils.findRequiredViewAsType(source, com.garledor.app.talenthirecorp.R.id.content, "field 'content'", TalentHireEditTextNormal.class);
        target.saveTask = Utils.findRequiredViewAsType(source, com.garledor.app.talenthirecorp.R.id.saveTask, "field 'saveTask'", TalentHireTextViewNormal.class);
        target.cancelTask = Utils.findRequiredViewAsType(source, com.garledor.app.talenthirecorp.R.id.cancelTask, "field 'cancelTask'", TalentHireTextViewNormal.class);
    }

    @Override
    public void unbind() {
        SkypeInterviewTasksAdapter.PopupViewHolder target = this.target;
        // target doubles as the bound flag, and null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.description = null;
        target.spinerCodeLangs = null;
        target.content = null;
        target.saveTask = null;
        target.cancelTask = null;
    }
}
