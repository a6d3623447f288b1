/*
 * Stand-in for the TalentHire backend (see StandInServer): job postings — the list with its custom
 * views and filters, the detail, status, e-mail share, decline and reopen, the career portal flag,
 * notes, assignment, a posting's applicants and pipeline, and the jobs an applicant can be
 * submitted to. What these calls change is stored on the job and shows in the detail.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;
import static standin.StandInServer.status;

class PostingsApi {

    static void register(StandInServer s) {
        PostingsApi api = new PostingsApi(s, new ClientsApi(s));
        s.on("POST", "/TalentHire/jobposting", api::list);
        s.on("POST", "/TalentHire/JobPostingDetail", r -> api.detail(r.param("job_id", "")));
        s.on("POST", "/TalentHire/getjobstatuslist", r -> {
            JsonArray list = new JsonArray();
            s.table("job_statuses").forEach(e -> list.add(obj("id", str(e.getAsJsonObject(), "id"), "val", str(e.getAsJsonObject(), "display_name"))));
            return obj("status", 1, "statuslist", list);
        });
        s.on("POST", "/TalentHire/updatejobstatus", r -> api.change(r, "jobid", job -> {
            String name = api.clients.value("job_statuses", "id", r.param("status", ""), "display_name");
            job.addProperty("status", name);
            return "Status changed to " + name + ": " + r.param("comment", "");
        }, "msg", "Job status updated successfully"));
        s.on("POST", "/TalentHire/jobshare", r -> {
            JsonObject job = api.job(r.param("job_id", ""));
            if (job == null || r.param("emailids", "").trim().isEmpty()) {
                return status(0, "Job not shared");
            }
            api.log(job, "email_log", "Job shared with " + r.param("emailids"), r.param("userid", ""));
            return status(1, "Job shared");
        });
        s.on("POST", "/webservice/get_decline_list", r -> obj("status", 1, "decline_reason_list", s.table("decline_reasons")));
        s.on("POST", "/webservice/Save_decline_job", r -> obj("decline", api.change(r, "job_id", job -> {
            job.addProperty("is_declined", 1);
            return "Declined (" + api.clients.value("decline_reasons", "id", r.param("reason", ""), "name") + "): " + r.param("comment", "");
        }, "msg", "Job declined successfully")));
        s.on("POST", "/webservice/Reopen_decline_job", r -> obj("reopen", api.change(r, "job_id", job -> {
            job.addProperty("is_declined", 0);
            return "Reopened: " + r.param("comment", "");
        }, "msg", "Job reopened successfully")));
        s.on("POST", "/TalentHire/update_career_status_display", r -> obj("post_display", api.change(r, "job_id", job -> {
            boolean posted = "1".equals(r.param("post_on_careerportal"));
            job.addProperty("post_on_carrer_portal", posted ? "Yes" : "No");
            return posted ? "Posted on the career portal" : "Removed from the career portal";
        }, "msg", "Career portal display updated")));
        s.on("POST", "/TalentHire/save_job_post_notes", r -> {
            JsonObject job = api.job(r.param("job_id", ""));
            if (job == null || r.param("note", "").trim().isEmpty()) {
                return obj("status", 0, "message", "Note not saved");
            }
            s.table("job_notes").add(obj("id", s.newId(), "job_id", str(job, "id"), "description", r.param("note"),
                    "action_id", r.param("action_id", ""), "notify_users", r.param("notify_users", ""),
                    "created_by", api.clients.ownerName(r.param("userid", "")), "datetime", now(), "profile_image", ""));
            return obj("status", 1, "message", "Note added successfully");
        });
        s.on("POST", "/webservice/get_assigned_to_list", r -> {
            JsonObject job = api.job(r.param("job_id", ""));
            JsonArray selected = new JsonArray();
            if (job != null) {
                selected.addAll(job.getAsJsonArray("assigned_users"));
                selected.addAll(job.getAsJsonArray("assigned_teams"));
            }
            JsonArray users = new JsonArray();
            api.clients.owners(r.param("company_id", "")).forEach(e -> users.add(obj("key", str(e.getAsJsonObject(), "key"), "value", str(e.getAsJsonObject(), "value"))));
            return obj("status", 1, "team_list", s.table("teams"), "user_list", users, "job_sel_users", selected);
        });
        s.on("POST", "/Webservice/save_assigned_to", r -> {
            JsonObject job = api.job(r.param("job_id", ""));
            if (job == null) {
                return status(0, "Job not found");
            }
            job.add("assigned_users", ClientsApi.keys(r.param("Assigned_User_ids", "")));
            job.add("assigned_teams", ClientsApi.keys(r.param("team_ids", "")));
            api.log(job, "log", "Assigned to " + api.assignedNames(job) + ": " + r.param("comment", ""), r.param("user_id", ""));
            return status(1, "Job assigned");
        });
        s.on("POST", "/TalentHire/jobapplicantionlist", r -> obj("status", 1, "jobapplicantionlist", api.applicants(r.param("jobid", ""), false)));
        s.on("POST", "/TalentHire/pipeline_applicant_list", r -> obj("status", 1, "pipeline_applicants_list", api.applicants(r.param("jobid", ""), true)));
        s.on("POST", "/webservice/get_jobs_applicant_submit", api::jobsForApplicant);
    }

    final StandInServer s;
    final ClientsApi clients;

    PostingsApi(StandInServer s, ClientsApi clients) {
        this.s = s;
        this.clients = clients;
    }

    interface Change {
        String apply(JsonObject job);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    JsonObject job(String id) {
        return s.find("jobs", "id", id);
    }

    /** Applies a change to the job named by the id field, logs it, and answers {key: message}. */
    JsonObject change(StandInServer.Request r, String idField, Change change, String key, String message) {
        JsonObject job = job(r.param(idField, ""));
        if (job == null) {
            return obj("status", 0, key, "Job not found");
        }
        log(job, "log", change.apply(job), r.param("userid", r.param("user_id", "")));
        return obj("status", 1, key, message);
    }

    void log(JsonObject job, String field, String description, String userId) {
        if (!job.has(field)) {
            job.add(field, new JsonArray());
        }
        job.getAsJsonArray(field).add(obj("description", description, "datetime", now(), "created_by", clients.ownerName(userId)));
    }

    /** A job's log entries grouped by day: [{date, log:[…]}]. */
    static JsonArray byDate(JsonObject job, String field) {
        Map<String, JsonArray> days = new LinkedHashMap<>();
        if (job.has(field)) {
            for (JsonElement e : job.getAsJsonArray(field)) {
                days.computeIfAbsent(str(e.getAsJsonObject(), "datetime").substring(0, 10), d -> new JsonArray()).add(e);
            }
        }
        JsonArray out = new JsonArray();
        days.forEach((date, log) -> out.add(obj("date", date, "log", log)));
        return out;
    }

    String assignedNames(JsonObject job) {
        List<String> names = new ArrayList<>();
        job.getAsJsonArray("assigned_users").forEach(e -> names.add(clients.ownerName(e.getAsString())));
        job.getAsJsonArray("assigned_teams").forEach(e -> names.add(clients.value("teams", "key", e.getAsString(), "value")));
        return String.join(", ", names);
    }

    List<JsonObject> submissions(String jobId, boolean pipelineOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("submissions")) {
            JsonObject sub = e.getAsJsonObject();
            if (jobId.equals(str(sub, "job_id")) && (!pipelineOnly || !"1".equals(str(sub, "to_client")))) {
                out.add(sub);
            }
        }
        return out;
    }

    /** The posting's submissions (all) or its pipeline (those not yet sent to the client). */
    JsonArray applicants(String jobId, boolean pipelineOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject sub : submissions(jobId, pipelineOnly)) {
            JsonObject a = s.find("applicants", "id", str(sub, "applicant_id"));
            out.add(obj("id", str(a, "id"), "name", str(a, "first_name") + " " + str(a, "last_name"), "mobile_no", str(a, "phone"),
                    "email", str(a, "email"), "work_auth", "Any", "image_url", "", "job_applied_id", str(sub, "id"),
                    "application_id", str(a, "id"), "city", str(a, "city"), "status", str(sub, "status"),
                    "submitted_by", clients.ownerName(str(sub, "submitted_by")), "submitted_on", str(sub, "submitted_on"),
                    "resume_link", s.url() + "files/resume_" + str(a, "id") + ".pdf"));
        }
        return out;
    }

    boolean mine(JsonObject job, String user) {
        return user.equals(str(job, "recruiter")) || job.getAsJsonArray("assigned_users").contains(new com.google.gson.JsonPrimitive(user));
    }

    private static final Map<String, String> SORT_FIELDS = new LinkedHashMap<>();

    static {
        SORT_FIELDS.put("job_code", "job_code");
        SORT_FIELDS.put("job_title", "title");
        SORT_FIELDS.put("status", "status");
        SORT_FIELDS.put("city", "city");
        SORT_FIELDS.put("state", "state");
        SORT_FIELDS.put("client_bill_rate", "bill_rate");
        SORT_FIELDS.put("pay_rate", "pay_rate");
        SORT_FIELDS.put("recruiting_manager", "hiring_manager");
        SORT_FIELDS.put("created_on", "created_on");
    }

    /** Custom views: 1 all jobs, 2 the user's own or assigned jobs, 3 active jobs. */
    Object list(StandInServer.Request r) {
        String user = r.param("userid", "");
        String view = r.param("custom_id", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : clients.rows("jobs", r.param("company_id", ""))) {
            String statusId = "";
            for (JsonElement e : s.table("job_statuses")) {
                if (str(job, "status").equals(str(e.getAsJsonObject(), "display_name"))) {
                    statusId = str(e.getAsJsonObject(), "id");
                }
            }
            String state = r.param("state", "").trim().toLowerCase();
            if ((!view.equals("2") || mine(job, user)) && (!view.equals("3") || "Active".equals(str(job, "status")))
                    && contains(str(job, "title"), r.param("job_title", "")) && contains(str(job, "job_code"), r.param("job_code", ""))
                    && contains(str(job, "city"), r.param("city", "")) && contains(str(job, "client_job_id"), r.param("client_job_id", ""))
                    && contains(clientName(job), r.param("client_name", ""))
                    && (state.isEmpty() || str(job, "state").equalsIgnoreCase(state) || contains(stateName(job), state))
                    && ClientsApi.inList(r.param("status", ""), statusId) && ClientsApi.inList(r.param("recruiter", ""), str(job, "recruiter"))) {
                rows.add(job);
            }
        }
        String field = SORT_FIELDS.getOrDefault(r.param("sort_by", ""), "id");
        Comparator<JsonObject> order = "client".equals(r.param("sort_by")) ? Comparator.comparing(this::clientName, String.CASE_INSENSITIVE_ORDER)
                : Comparator.comparing(j -> str(j, field), String.CASE_INSENSITIVE_ORDER);
        rows.sort("asc".equals(r.param("sort_dir")) ? order : order.reversed());
        JsonArray all = new JsonArray();
        for (JsonObject job : rows) {
            boolean draft = "Draft".equals(str(job, "status"));
            int declined = job.get("is_declined").getAsInt();
            all.add(obj("job_id", str(job, "id"), "job_code", str(job, "job_code"), "job_title", str(job, "title"),
                    "client_job_id", str(job, "client_job_id"), "client", clientName(job), "end_client", "",
                    "hiring_type", str(job, "job_type"), "job_classification", str(job, "employment_type"), "city", str(job, "city"),
                    "states", stateName(job), "closing_date", str(job, "closing_date"),
                    "no_of_applicants", "" + submissions(str(job, "id"), false).size(), "pipeline_count", "" + submissions(str(job, "id"), true).size(),
                    "HiringManager", str(job, "hiring_manager"), "job_status", str(job, "status"),
                    "show_submit_applicant_button", draft ? 0 : 1, "show_reopen_button", declined, "show_decline_button", 1 - declined,
                    "is_declined", declined, "social_url", "", "social_full_url", "", "social_title", str(job, "title"), "social_pic", "",
                    "social_caption", "", "priority_color", "", "priority_name", str(job, "priority")));
        }
        JsonObject reply = EBoardingApi.page(all, Integer.parseInt(r.param("page_number", "1")), "jobposting");
        reply.add("viewlist", s.table("job_views"));
        return reply;
    }

    static boolean contains(String value, String wanted) {
        return value.toLowerCase().contains(wanted.trim().toLowerCase());
    }

    String clientName(JsonObject job) {
        return clients.value("clients", "id", str(job, "client_id"), "name");
    }

    String stateName(JsonObject job) {
        return clients.stateName(str(job, "country"), str(job, "state"));
    }

    Object detail(String id) {
        JsonObject job = job(id);
        if (job == null) {
            return status(0, "Job not found");
        }
        boolean draft = "Draft".equals(str(job, "status"));
        int declined = job.get("is_declined").getAsInt();
        JsonObject details = obj("job_id", Integer.parseInt(id), "job_code", str(job, "job_code"), "job_title", str(job, "title"),
                "closing_date", str(job, "closing_date"), "city", str(job, "city"), "state", stateName(job),
                "country", clients.value("countries", "id", str(job, "country"), "name"), "job_status", str(job, "status"),
                "client", clientName(job), "end_client", "", "priority", str(job, "priority"), "work_authorization", str(job, "work_authorization"),
                "assigned_to_permission", 1, "client_job_id", str(job, "client_job_id"), "client_id", str(job, "client_id"),
                "client_contact_id", "", "client_manager", "", "show_reopen_button", declined, "show_decline_button", 1 - declined,
                "is_declined", declined, "interview_mode", "", "required_documents", "", "post_on_carrer_portal", str(job, "post_on_carrer_portal"),
                "business_unit", "Staffing", "business_unit_id", "1", "client_category", "", "show_submit_applicant_button", draft ? 0 : 1,
                "bill_rate_permission", 1, "bill_rate", str(job, "bill_rate"), "pay_rate", str(job, "pay_rate"), "job_type", str(job, "job_type"),
                "remote_opportunities", str(job, "remote_opportunities"), "respond_by", str(job, "respond_by"),
                "created_by", clients.ownerName(str(job, "created_by")), "created_on", str(job, "created_on"), "duration", str(job, "duration"),
                "postal_code", "", "social_pic", "", "social_title", str(job, "title"), "social_caption", "", "social_full_url", "", "social_url", "");
        JsonObject organization = obj("number_of_positions", str(job, "number_of_positions"), "assigned_to", assignedNames(job),
                "hiring_manager", str(job, "hiring_manager"), "sales_manager", str(job, "sales_manager"),
                "number_of_submissions", "" + submissions(id, false).size(), "job_description", str(job, "description"),
                "comments", "", "employment_type", str(job, "employment_type"));
        JsonObject skills = obj("degree", str(job, "degree"), "experience", str(job, "experience"), "technical_skills", str(job, "technical_skills"),
                "secondary_skills", "", "languages", str(job, "languages"), "evaluation_template", "", "industry_exp", "");
        JsonArray notes = new JsonArray();
        for (JsonElement e : s.table("job_notes")) {
            if (id.equals(str(e.getAsJsonObject(), "job_id"))) {
                notes.add(e);
            }
        }
        JsonArray attachments = new JsonArray();
        attachments.add(obj("original_attachment_name", "job_description.pdf", "comment", "Job description",
                "download_url", s.url() + "files/job_" + id + ".pdf"));
        JsonObject posting = obj("jobdetails", details, "organizationinfo", organization, "skills", skills,
                "primary_recruiter", clients.ownerName(str(job, "recruiter")), "account_manager", str(job, "sales_manager"),
                "activity_log", byDate(job, "log"), "email_activity_log", byDate(job, "email_log"), "Attachements", attachments,
                "Notes", notes, "has_permission_for_desicion", 0);
        return obj("JobPosting", posting);
    }

    /** Active jobs whose title holds the search text and that the applicant is not yet submitted to. */
    Object jobsForApplicant(StandInServer.Request r) {
        String applicantId = r.param("job_seeker_id", "");
        JsonObject a = s.find("applicants", "id", applicantId);
        if (a == null) {
            return status(0, "Applicant not found");
        }
        JsonArray all = new JsonArray();
        for (JsonObject job : clients.rows("jobs", r.param("company_id", ""))) {
            boolean submitted = false;
            for (JsonObject sub : submissions(str(job, "id"), false)) {
                submitted |= applicantId.equals(str(sub, "applicant_id"));
            }
            if (!submitted && "Active".equals(str(job, "status")) && contains(str(job, "title"), r.param("search_title", ""))) {
                all.add(obj("id", str(job, "id"), "name", str(job, "title"), "city", str(job, "city") + ", " + str(job, "state"),
                        "client_name", clientName(job), "end_client", "", "closing_date", str(job, "closing_date")));
            }
        }
        String page = r.param("page_number", "1");
        JsonObject reply = EBoardingApi.page(all, Integer.parseInt(page), "jobs");
        reply.addProperty("page_number", page);
        reply.addProperty("total_count", all.size());
        reply.add("personal_details", obj("name", str(a, "first_name") + " " + str(a, "last_name"), "email", str(a, "email"),
                "city", str(a, "city"), "state", str(a, "state"), "mobile_no", str(a, "phone")));
        return reply;
    }
}
