/*
 * Shows an editable list of interview tasks in a RecyclerView and edits them in place. Each row
 * shows the task's title and description, the content of its first definition, and a label taken
 * from its position. The delete icon removes the row's task from the list and notifies the
 * adapter. The edit icon opens a dialog filled in from the task, with a language spinner listing
 * the hosting ScheduleSkypeInterviewActivity's selected languages. Saving writes the title, the
 * description and a single new definition back into the same SkypeTask object. The list passed to
 * the constructor is stored as is, so the caller sees every add, delete and edit.
 */
package com.garledor.app.talenthire.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garledor.app.talenthire.beans.skype.Definition;
import com.garledor.app.talenthire.beans.skype.SkypeTask;
import com.garledor.app.talenthire.widget.CustomizedDialog;
import com.garledor.app.talenthire.widget.TalentHireEditTextNormal;
import com.garledor.app.talenthire.widget.TalentHireTextViewNormal;
import com.garledor.app.talenthirecorp.R;
import com.garledor.app.talenthirecorp.ScheduleSkypeInterviewActivity;

import java.util.ArrayList;
import java.util.List;

public class SkypeInterviewTasksAdapter extends RecyclerView.Adapter<SkypeInterviewTasksAdapter.MyViewHolder> {
    /**
     * This is the same list object the caller passed in, and addItem, delete and save all change
     * it directly.
     */
    private final ArrayList<SkypeTask> taskArrayList;
    private final Context context;
    private final String[] langsArray;

    public SkypeInterviewTasksAdapter(Context context, ArrayList<SkypeTask> skypeTask) {
        this.taskArrayList =  skypeTask;
        this.context = context;
        langsArray = context.getResources().getStringArray(R.array.languages);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.skype_task_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SkypeTask skypeTask =  taskArrayList.get(position);
        // A task with no definitions shows blank content with its container hidden, plus its own
        // title and description.
        if (!skypeTask.getDefinitions().isEmpty()){
            Definition definition = skypeTask.getDefinitions().get(0);
            holder.taskContent.setText(definition.getContent());
            LinearLayout linearLayout = (LinearLayout) holder.taskContent.getParent();
            // TextUtils.isEmpty treats null and "" alike, so the content container hides whenever
            // the first definition has no content text.
            linearLayout.setVisibility(TextUtils.isEmpty(definition.getContent())?View.GONE:View.VISIBLE);
            holder.contentTitle.setText(skypeTask.getTitle());
            holder.contentDescription.setText(skypeTask.getDescription());
        } else {
            holder.taskContent.setText("");
            ((LinearLayout) holder.taskContent.getParent()).setVisibility(View.GONE);
            holder.contentTitle.setText(skypeTask.getTitle());
            holder.contentDescription.setText(skypeTask.getDescription());
        }

        // The label is computed from the position at bind time, e.g. position 2 reads "Task 3",
        // and it changes only when a row is rebound.
        holder.taskName.setText("Task "+(position+1));
    }

    @Override
    public int getItemCount() {
        return taskArrayList.size();
    }

    /**
     * A non-static inner class, so click handling can reach taskArrayList, context and the
     * enclosing adapter's notify methods.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.taskName)
        TalentHireTextViewNormal taskName;
        @BindView(R.id.addTask)
        ImageView addTask;
        @BindView(R.id.editTask)
        ImageView editTask;
        @BindView(R.id.deleteTask)
        ImageView deleteTask;
        @BindView(R.id.content)
        TextView taskContent;
        @BindView(R.id.contentDescription)
        TextView contentDescription;
        @BindView(R.id.contentTitle)
        TextView contentTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and wires @OnClick through the matching view binding
            // class.
            ButterKnife.bind(this, itemView);
        }


        /**
         * Only the delete and edit ids have cases in the switch, and any other id passes through
         * with no effect.
         */
        @OnClick({R.id.deleteTask, R.id.editTask})
        public void onClicked(View view){
            switch (view.getId()){
                case R.id.deleteTask:
                    // The position is read once and ignored when the row is already being removed.
                    int removePosition = getAdapterPosition();
                    if (removePosition == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The list is changed before the notification, so getItemCount already
                    // reflects the removal when the RecyclerView animates it.
                    taskArrayList.remove(removePosition);
                    notifyItemRemoved(removePosition);
                    break;
                case R.id.editTask:
                    // The task object itself is passed on, so saving in the dialog changes this
                    // list entry without replacing it.
                    SkypeTask skypeTask =   taskArrayList.get(getAdapterPosition());
                    popupForAddTask(skypeTask);
                    break;
            }
        }


        private void popupForAddTask(SkypeTask skypeTask) {
            // The cast requires context to be a ScheduleSkypeInterviewActivity, and any other
            // Context throws ClassCastException here.
            ArrayList<String> langsList =  ((ScheduleSkypeInterviewActivity)context).getSelectedLangs();
            CustomizedDialog customizedDialog = new CustomizedDialog(context, R.layout.skype_new_task_popup_layout);
            // Each edit binds a fresh holder against its own new dialog.
            PopupViewHolder  popupViewHolder = new PopupViewHolder(customizedDialog);
            ArrayAdapter<String> spinerManager = new ArrayAdapter<String>(context, R.layout.spinner_text_item,  langsList);
            popupViewHolder.spinerCodeLangs.setAdapter(spinerManager);
            popupViewHolder.title.setText(skypeTask.getTitle());
            popupViewHolder.description.setText(skypeTask.getDescription());
            if (!skypeTask.getDefinitions().isEmpty()) {
                List<Definition> definitionsList = skypeTask.getDefinitions();
                Definition definition = definitionsList.get(0);
                popupViewHolder.content.setText(definition.getContent());
                // Preselects the spinner entry that matches the definition's language, ignoring
                // case. For example, languages [Java, Python] and language "python" select index
                // 1. With no match, the spinner keeps its default first entry.
                for (int i =0; i<langsList.size(); i++){
                    if (langsList.get(i).equalsIgnoreCase(definition.getLanguage())){
                        popupViewHolder.spinerCodeLangs.setSelection(i);
                        break;
                    }
                }
            }

            popupViewHolder.cancelTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customizedDialog.dismiss();
                }
            });

            popupViewHolder.saveTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank or whitespace-only title keeps the dialog open and shows an error,
                    // while the description and content may be empty.
                    if (TextUtils.isEmpty(popupViewHolder.title.getText().toString().trim())) {
                        popupViewHolder.title.setError("Required");
                        return;
                    }
                    customizedDialog.dismiss();
                    String selLang = popupViewHolder.spinerCodeLangs.getSelectedItem().toString();
                    Definition definition = new Definition(selLang, popupViewHolder.content.getText().toString().trim());
                    // Saving replaces all existing definitions with a list holding only this one,
                    // so any definitions after the first are dropped.
                    ArrayList<Definition> arrayList = new ArrayList<Definition>(){{
                        add(definition);
                    }};
                    skypeTask.setTitle(popupViewHolder.title.getText().toString().trim());
                    skypeTask.setDescription(popupViewHolder.description.getText().toString().trim());
                    skypeTask.setDefinitions(arrayList);
                    // Rebinds only this row so it shows the saved values.
                    notifyItemChanged(getAdapterPosition());

                }
            });
            customizedDialog.show();

        }
    }

    /**
     * Appends a new SkypeTask and refreshes every row, so the new task appears through
     * onBindViewHolder.
     */
    public void addItem(){
        taskArrayList.add(new SkypeTask());
        notifyDataSetChanged();
    }

    /**
     * Holds the edit dialog's views, bound against the dialog instead of a View.
     */
    class PopupViewHolder{

        @BindView(R.id.title)
        TalentHireEditTextNormal title;
        @BindView(R.id.description)
        TalentHireEditTextNormal description;
        @BindView(R.id.spiner_code_langs)
        Spinner spinerCodeLangs;
        @BindView(R.id.content)
        TalentHireEditTextNormal content;
        @BindView(R.id.saveTask)
        TalentHireTextViewNormal saveTask;
        @BindView(R.id.cancelTask)
        TalentHireTextViewNormal cancelTask;

        public PopupViewHolder(CustomizedDialog customizedDialog) {
            ButterKnife.bind(this, customizedDialog);
        }
    }
}
