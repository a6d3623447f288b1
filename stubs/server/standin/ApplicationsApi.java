/*
 * Stand-in for the TalentHire backend (see StandInServer): one applicant's application to one job
 * (a row of "submissions") — its detail with the applicant's sections, status, disqualification,
 * removal, comments and notes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class ApplicationsApi {

    static void register(StandInServer s) {
        ClientsApi clients = new ClientsApi(s);
        ApplicantsApi applicants = new ApplicantsApi(s, clients);
        s.on("POST", "/TalentHire/applicationdetail", r -> detail(s, applicants, s.find("submissions", "id", r.param("job_applied_id", ""))));
        s.on("POST", "/TalentHire/get_profile_status", r -> {
            JsonArray next = new JsonArray();
            s.table("submission_statuses").forEach(e -> {
                if (!str(e.getAsJsonObject(), "id").equals(r.param("status_id", ""))) {
                    next.add(e);
                }
            });
            return obj("status", next);
        });
        s.on("POST", "/TalentHire/update_profile_status", r -> {
            JsonObject sub = s.find("submissions", "id", r.param("job_applied_id", ""));
            String name = clients.value("submission_statuses", "id", r.param("status_id", ""), "value");
            sub.addProperty("status", name);
            applicants.log(applicants.applicant(str(sub, "applicant_id")), "activity_log", "Application status changed to " + name + ": "
                    + r.param("comments", ""), r.param("userid", ""));
            return obj("msg", "Status updated", "current_status", name, "current_status_id", Integer.parseInt(r.param("status_id")));
        });
        s.on("POST", "/TalentHire/make_submission_disqualify", r -> {
            JsonObject sub = s.find("submissions", "id", r.param("job_applied_ids", ""));
            sub.addProperty("status", "Disqualified");
            sub.addProperty("rejection_id", r.param("rejection_id", ""));
            sub.addProperty("rejection_comments", r.param("rejection_comments", ""));
            return obj("disqualify", obj("msg", "Applicant disqualified"));
        });
        s.on("POST", "/TalentHire/remove_from_job", r -> {
            JsonObject sub = s.find("submissions", "id", r.param("job_applied_ids", ""));
            s.table("submissions").remove(sub);
            return obj("remove", obj("msg", sub == null ? "Application not found" : "Applicant removed from the job"));
        });
        s.on("POST", "/TalentHire/addcomment", r -> {
            JsonObject sub = s.find("submissions", "id", r.param("job_applied_id", ""));
            String id = s.newId();
            JsonObject comment = obj("id", id, "description", r.param("comment", ""), "name", clients.ownerName(r.param("userid", "")),
                    "created", PostingsApi.now(), "parent_id", id, "profile_image", "", "sub_comments", new JsonArray());
            JsonElement parent = applicants.entry(sub, "comments", "id", r.param("parent_id", "0"));
            if (parent == null) {
                applicants.list(sub, "comments").add(comment);
            } else {
                comment.addProperty("parent_id", r.param("parent_id"));
                parent.getAsJsonObject().getAsJsonArray("sub_comments").add(comment);
            }
            return obj("status", 1, "comments", sub.getAsJsonArray("comments"));
        });
        s.on("POST", "/webservice/save_submission_notes", r -> {
            JsonObject sub = s.find("submissions", "id", r.param("application_id", ""));
            if (r.param("note", "").trim().isEmpty()) {
                return obj("status", 0, "msg", "Please enter the note");
            }
            JsonObject note = r.param("note_id", "").isEmpty() ? null : (JsonObject) applicants.entry(sub, "notes", "id", r.param("note_id"));
            if (note == null) {
                note = obj("id", s.newId(), "created_at", PostingsApi.now(), "created_by", clients.ownerName(r.param("user_id", "")), "profile_image", "");
                applicants.list(sub, "notes").add(note);
            }
            note.addProperty("note", r.param("note"));
            note.addProperty("action_id", r.param("action", ""));
            note.addProperty("action", clients.value("note_actions", "key", r.param("action", ""), "value"));
            note.addProperty("notify_users", r.param("notifiers", ""));
            note.addProperty("reference", r.param("reference", ""));
            return obj("status", 1, "msg", "Note saved");
        });
    }

    /** The submission notes' delete, reached through delete_any_note with note_type "submission". */
    static Object deleteNote(StandInServer s, StandInServer.Request r) {
        ApplicantsApi api = new ApplicantsApi(s, new ClientsApi(s));
        for (JsonElement e : s.table("submissions")) {
            JsonElement note = api.entry(e.getAsJsonObject(), "notes", "id", r.param("note_id", ""));
            if (note != null) {
                api.list(e.getAsJsonObject(), "notes").remove(note);
                return obj("SubmissionNote", obj("msg", "Note deleted"));
            }
        }
        return obj("SubmissionNote", obj("msg", "Note not found"));
    }

    /** The applicant's profile sections with the application's own status, submission, comments and notes. */
    static Object detail(StandInServer s, ApplicantsApi applicants, JsonObject sub) {
        if (sub == null) {
            return StandInServer.status(0, "Application not found");
        }
        JsonObject profile = ((JsonObject) applicants.detail(str(sub, "applicant_id"), "")).getAsJsonObject("applicantdetail");
        JsonObject job = s.find("jobs", "id", str(sub, "job_id"));
        JsonObject personal = profile.getAsJsonObject("personal_details");
        personal.addProperty("applicant_status", str(sub, "status"));
        String statusId = applicants.clients.value("submission_statuses", "value", str(sub, "status"), "id");
        personal.addProperty("applicant_status_id", statusId.isEmpty() ? 0 : Integer.parseInt(statusId));
        JsonObject a = applicants.applicant(str(sub, "applicant_id"));
        // What the submission form saved; a rate it did not send is the job's.
        JsonObject form = sub.has("detail") && sub.getAsJsonObject("detail").has("JobSeekerAppliedJob")
                ? sub.getAsJsonObject("detail").getAsJsonObject("JobSeekerAppliedJob") : new JsonObject();
        String resume = sub.has("resume") ? str(sub, "resume") : "files/resume_" + str(a, "id") + ".pdf";
        JsonObject detail = obj("personal_details", personal,
                "update_status", obj("scheduleInterview", 1, "disqualify", 1, "comments", 1, "updatedStatus", 1, "finaldecision", 0),
                "submission_details", obj("position_title", str(job, "title"), "avilable_date", str(form, "date_of_available"),
                        "bill_rate", form.has("bill_rate") ? str(form, "bill_rate") : str(job, "bill_rate"),
                        "pay_rate", form.has("pay_rate") ? str(form, "pay_rate") : str(job, "pay_rate"),
                        "submitted_by", applicants.clients.ownerName(str(sub, "submitted_by")), "relocate", str(a, "relocation"),
                        "submission_comments", str(form, "submission_comments"), "experience", str(a, "experience"), "applied_location", str(job, "city"),
                        "resume", resume.substring(resume.lastIndexOf('/') + 1), "resume_path", s.url() + resume, "additional_attachment", ""),
                "employer_details", ApplicantsApi.section(a, "employer_details").size() == 0 ? new JsonObject() : ApplicantsApi.section(a, "employer_details").get(0),
                "comments", ApplicantsApi.section(sub, "comments"), "Notes", ApplicantsApi.section(sub, "notes"),
                "disqualify_reason_list", s.table("disqualify_reasons"), "interview", InterviewsApi.tasks(s, sub), "interview_task", InterviewsApi.tasks(s, sub),
                "references", profile.get("reference_details"), "skills", new JsonArray(), "competency", profile.get("skill_matrix"),
                "job_posting", obj("job_id", str(job, "id"), "job_code", str(job, "job_code"), "job_title", str(job, "title"),
                        "client", applicants.clients.value("clients", "id", str(job, "client_id"), "name")));
        JsonArray tasks = new JsonArray();
        for (JsonElement e : ApplicantsApi.section(a, "tasks")) {
            JsonObject t = e.getAsJsonObject();
            tasks.add(obj("name", str(t, "description"), "status", "Open", "assigned_by", applicants.clients.ownerName(str(a, "created_by")),
                    "assigned_to", applicants.clients.ownerName(str(a, "created_by")), "due_date", str(t, "date"), "due_time", str(t, "time")));
        }
        detail.add("tasks", tasks);
        for (String field : new String[]{"education_details", "work_experience", "certification", "languages", "documents",
                "activity_log", "email_activity_log", "share_group_list"}) {
            detail.add(field, profile.get(field));
        }
        return obj("status", 1, "applicationdetail", detail);
    }
}
