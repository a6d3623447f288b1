/*
 * Connects the fields and handler methods of ScheduleSkypeInterviewActivity to the views under a
 * root view, and undoes that in unbind. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it to the activity. For views that drive a handler, it also
 * installs a listener that forwards to the activity and keeps that view in a private field. unbind
 * uses those fields to detach every listener and null every activity field. Build one binding
 * after the layout is inflated and call unbind at most once.
 */
package com.garledor.app.talenthirecorp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garledor.app.talenthire.views.InterviewerCompletionView;
import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;
import com.garledor.app.talenthire.widget.TalentHireRadioButtonNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;

public class ScheduleSkypeInterviewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value means the bindings were
   * already cleared.
   */
  private ScheduleSkypeInterviewActivity target;

  /**
   * This field and the nine like it keep only the views that got a listener, so unbind can remove
   * exactly those listeners later.
   */
  private View view7f0a07b3;

  private View view7f0a07b0;

  private View view7f0a047c;

  private View view7f0a0406;

  private View view7f0a02e2;

  private View view7f0a061a;

  private View view7f0a0621;

  private View view7f0a01c8;

  private View view7f0a008b;

  private View view7f0a00a9;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView; otherwise the required lookups below cannot find their views.
   */
  public ScheduleSkypeInterviewActivity_ViewBinding(ScheduleSkypeInterviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScheduleSkypeInterviewActivity_ViewBinding(final ScheduleSkypeInterviewActivity target,
      View source) {
    this.target = target;

    // One local reused for every view that needs both a field and a listener, before it is stored
    // in its own view7f… field.
    View view;
    target.interviewCapabilitiesTableLayout = Utils.findRequiredViewAsType(source, R.id.interview_capabilities_layout, "field 'interviewCapabilitiesTableLayout'", TableLayout.class);
    target.skypeConfigLayout = Utils.findRequiredViewAsType(source, R.id.skype_config_layout, "field 'skypeConfigLayout'", LinearLayout.class);
    target.codeEditorConfigLayout = Utils.findRequiredViewAsType(source, R.id.code_editor_config_layout, "field 'codeEditorConfigLayout'", LinearLayout.class);
    target.skypeTasksLayout = Utils.findRequiredViewAsType(source, R.id.skype_tasks_layout, "field 'skypeTasksLayout'", LinearLayout.class);
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_recycler_view, "field 'taskRecyclerView'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.jobPosition = Utils.findRequiredViewAsType(source, R.id.job_position, "field 'jobPosition'", TalentHireEditTextNormal.class);
    target.applicant = Utils.findRequiredViewAsType(source, R.id.applicant, "field 'applicant'", TalentHireEditTextNormal.class);
    target.client = Utils.findRequiredViewAsType(source, R.id.client, "field 'client'", TalentHireEditTextNormal.class);
    target.spinerInterviewSchedulesModes = Utils.findRequiredViewAsType(source, R.id.spiner_interview_schedules_modes, "field 'spinerInterviewSchedulesModes'", Spinner.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TalentHireEditTextNormal.class);
    // The description names both the field and the handler so that a failed lookup reports every
    // binding that needed this id.
    view = Utils.findRequiredView(source, R.id.edit_interviewdate, "field 'editInterviewdate' and method 'onBtnClicked'");
    target.editInterviewdate = Utils.castView(view, R.id.edit_interviewdate, "field 'editInterviewdate'", TalentHireTextViewNormal.class);
    view7f0a07b3 = view;
    // Date and time both forward to onBtnClicked with the clicked view, so the activity must
    // branch on that view to know which one was tapped. The debouncing listener drops a repeat
    // click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_interviewtime, "field 'editInterviewtime' and method 'onBtnClicked'");
    target.editInterviewtime = Utils.castView(view, R.id.edit_interviewtime, "field 'editInterviewtime'", TalentHireTextViewNormal.class);
    view7f0a07b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClicked(p0);
      }
    });
    // An OnCheckedChangeListener fires on every change of checked state, including setChecked
    // calls from code, not only user taps. p1 carries the new state.
    view = Utils.findRequiredView(source, R.id.skype_cb, "field 'skypeCb' and method 'onCheckBoxClicked'");
    target.skypeCb = Utils.castView(view, R.id.skype_cb, "field 'skypeCb'", CheckBox.class);
    view7f0a047c = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckBoxClicked(p0, p1);
      }
    });
    // Shares onCheckBoxClicked with skypeCb, so the handler must tell the two boxes apart by p0.
    view = Utils.findRequiredView(source, R.id.skype_code_editor_cb, "field 'skypeCodeEditorCb' and method 'onCheckBoxClicked'");
    target.skypeCodeEditorCb = Utils.castView(view, R.id.skype_code_editor_cb, "field 'skypeCodeEditorCb'", CheckBox.class);
    view7f0a0406 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckBoxClicked(p0, p1);
      }
    });
    target.autoCompleteTextViewInterviewers = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView_interviewers, "field 'autoCompleteTextViewInterviewers'", InterviewerCompletionView.class);
    // The view with id spiner_code_langs is bound as a plain TextView with a click listener. Its
    // handler, onCodeLangClicked, receives no view argument.
    view = Utils.findRequiredView(source, R.id.spiner_code_langs, "field 'codeLangsTv' and method 'onCodeLangClicked'");
    target.codeLangsTv = Utils.castView(view, R.id.spiner_code_langs, "field 'codeLangsTv'", TextView.class);
    view7f0a02e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeLangClicked();
      }
    });
    target.switchCodeExecution = Utils.findRequiredViewAsType(source, R.id.switch_code_execution, "field 'switchCodeExecution'", Switch.class);
    // Both radio buttons forward every on or off change to onRadioBtn, so the handler must check
    // p1 to react only to the button that became checked.
    view = Utils.findRequiredView(source, R.id.radio_internal, "field 'radioInternal' and method 'onRadioBtn'");
    target.radioInternal = Utils.castView(view, R.id.radio_internal, "field 'radioInternal'", TalentHireRadioButtonNormal.class);
    view7f0a061a = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioBtn(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_external, "field 'radioExternal' and method 'onRadioBtn'");
    target.radioExternal = Utils.castView(view, R.id.radio_external, "field 'radioExternal'", TalentHireRadioButtonNormal.class);
    view7f0a0621 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioBtn(p0, p1);
      }
    });
    // These checkboxes and fields are only assigned, with no listener, so the activity must read
    // their state itself.
    target.callCb = Utils.findRequiredViewAsType(source, R.id.call_cb, "field 'callCb'", CheckBox.class);
    target.chatCb = Utils.findRequiredViewAsType(source, R.id.chat_cb, "field 'chatCb'", CheckBox.class);
    target.lobbyCb = Utils.findRequiredViewAsType(source, R.id.lobby_cb, "field 'lobbyCb'", CheckBox.class);
    target.additionaNotifierEt = Utils.findRequiredViewAsType(source, R.id.additionaNotifierEt, "field 'additionaNotifierEt'", TalentHireEditTextNormal.class);
    target.guestsEt = Utils.findRequiredViewAsType(source, R.id.guestsEt, "field 'guestsEt'", TalentHireEditTextNormal.class);
    target.dateTimeLayout = Utils.findRequiredViewAsType(source, R.id.dateTimeLayout, "field 'dateTimeLayout'", LinearLayout.class);
    target.feedbacksCb = Utils.findRequiredViewAsType(source, R.id.feedbacks_cb, "field 'feedbacksCb'", CheckBox.class);
    target.skypeNotesCb = Utils.findRequiredViewAsType(source, R.id.skype_notes_cb, "field 'skypeNotesCb'", CheckBox.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.addSkypeTasks, "method 'addTask'");
    view7f0a01c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTask();
      }
    });
    // Schedule and cancel both call onViewClicked with the tapped view, which the activity uses to
    // pick the action.
    view = Utils.findRequiredView(source, R.id.scheduleBtn, "method 'onViewClicked'");
    view7f0a008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelScheduleBtn, "method 'onViewClicked'");
    view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the activity's view fields, then removes each listener that
   * was installed.
   */
  @Override
  public void unbind() {
    ScheduleSkypeInterviewActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is gone.
    target.interviewCapabilitiesTableLayout = null;
    target.skypeConfigLayout = null;
    target.codeEditorConfigLayout = null;
    target.skypeTasksLayout = null;
    target.taskRecyclerView = null;
    target.scrollView = null;
    target.jobPosition = null;
    target.applicant = null;
    target.client = null;
    target.spinerInterviewSchedulesModes = null;
    target.duration = null;
    target.editInterviewdate = null;
    target.editInterviewtime = null;
    target.skypeCb = null;
    target.skypeCodeEditorCb = null;
    target.autoCompleteTextViewInterviewers = null;
    target.codeLangsTv = null;
    target.switchCodeExecution = null;
    target.radioInternal = null;
    target.radioExternal = null;
    target.callCb = null;
    target.chatCb = null;
    target.lobbyCb = null;
    target.additionaNotifierEt = null;
    target.guestsEt = null;
    target.dateTimeLayout = null;
    target.feedbacksCb = null;
    target.skypeNotesCb = null;

    // The anonymous listeners capture target, so removing them keeps these views from calling
    // into, or holding, the unbound activity.
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a07b0.setOnClickListener(null);
    view7f0a07b0 = null;
    ((CompoundButton) view7f0a047c).setOnCheckedChangeListener(null);
    view7f0a047c = null;
    ((CompoundButton) view7f0a0406).setOnCheckedChangeListener(null);
    view7f0a0406 = null;
    view7f0a02e2.setOnClickListener(null);
    view7f0a02e2 = null;
    ((CompoundButton) view7f0a061a).setOnCheckedChangeListener(null);
    view7f0a061a = null;
    ((CompoundButton) view7f0a0621).setOnCheckedChangeListener(null);
    view7f0a0621 = null;
    view7f0a01c8.setOnClickListener(null);
    view7f0a01c8 = null;
    view7f0a008b.setOnClickListener(null);
    view7f0a008b = null;
    view7f0a00a9.setOnClickListener(null);
    view7f0a00a9 = null;
  }
}
