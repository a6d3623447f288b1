/*
 * Stand-in for the TalentHire backend (see StandInServer): applicant profiles — the paged,
 * filtered and sorted list under the API key, and one applicant's detail with its sections.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;
import static standin.StandInServer.status;

class ApplicantsApi {

    static void register(StandInServer s) {
        ApplicantsApi api = new ApplicantsApi(s, new ClientsApi(s));
        s.on("GET", LeadsApi.KEY + "applicants", api::list);
        s.on("POST", "/TalentHire/ApplicantDetails", r -> api.detail(r.param("applicant_id", ""), r.param("userid", "")));
        s.on("POST", "/TalentHire/update_applicant_status", r -> {
            JsonObject a = api.applicant(r.param("applicant_id"));
            String name = api.clients.value("applicant_statuses", "id", r.param("status", ""), "name");
            a.addProperty("status", name);
            api.log(a, "activity_log", "Status changed to " + name + ": " + r.param("comments", ""), r.param("user_id", ""));
            return obj("applicant_status", obj("msg", "Applicant status updated"));
        });
        s.on("POST", "/TalentHire/gettags", r -> {
            JsonArray tags = new JsonArray();
            for (JsonObject a : api.clients.rows("applicants", r.param("company_id", ""))) {
                section(a, "tags").forEach(t -> {
                    JsonObject tag = obj("value", str(t.getAsJsonObject(), "tag_name"));
                    if (!tags.contains(tag)) {
                        tags.add(tag);
                    }
                });
            }
            return obj("status", 1, "tag", tags);
        });
        s.on("POST", "/TalentHire/addtag", r -> {
            JsonObject a = api.applicant(r.param("applicant_id"));
            if (r.param("tag", "").trim().isEmpty()) {
                return status(0, "No tag");
            }
            api.list(a, "tags").add(obj("tag_id", s.newId(), "tag_name", r.param("tag").trim(), "time", PostingsApi.now(),
                    "user_name", api.clients.ownerName(r.param("userid", "")), "image_path", "", "id", "", "name", r.param("tag").trim()));
            return status(1, "Tag added");
        });
        s.on("POST", "/TalentHire/delete_tag", r -> {
            JsonObject a = api.applicant(r.param("job_seeker_id"));
            JsonElement tag = api.entry(a, "tags", "tag_id", r.param("tag_id", ""));
            api.list(a, "tags").remove(tag);
            return obj("tag", obj("msg", tag == null ? "Tag not found" : "Tag deleted"));
        });
        s.on("POST", "/TalentHire/sendmail", r -> {
            JsonObject a = api.applicant(r.param("applicant_id"));
            api.log(a, "email_activity_log", "Mail sent: " + r.param("subject", ""), r.param("userid", ""));
            return status(1, "Mail sent");
        });
        s.on("POST", "/TalentHire/getJobsList", r -> {
            JsonArray jobs = new JsonArray();
            for (JsonObject job : api.clients.rows("jobs", r.param("company_id", ""))) {
                if ("Active".equals(str(job, "status"))) {
                    jobs.add(obj("id", str(job, "id"), "job_title", str(job, "title")));
                }
            }
            return obj("status", 1, "jobs", jobs);
        });
        s.on("POST", "/TalentHire/shareJob", r -> {
            JsonObject a = api.applicant(r.param("applicant_id"));
            JsonObject job = s.find("jobs", "id", r.param("jobs_list_id", ""));
            if (job == null) {
                return obj("jobshare", obj("status", 0));
            }
            api.log(a, "email_activity_log", "Job shared: " + str(job, "title"), r.param("userid", ""));
            return obj("jobshare", obj("status", 1));
        });
        s.on("POST", "/TalentHire/share_profile", r -> {
            JsonObject a = api.applicant(r.param("job_seeker_id"));
            api.log(a, "email_activity_log", "Profile shared with " + String.join(" ", r.param("admin_groups", ""), r.param("users", ""),
                    r.param("emails", "")).trim(), r.param("user_id", ""));
            return obj("share_profile", obj("msg", "Profile shared successfully"));
        });
        s.on("POST", "/TalentHire/add_request_employee_info", r -> {
            JsonObject a = api.applicant(r.param("applicant_id"));
            JsonObject request = api.requestPermission(a);
            request.addProperty("status", "Initiated");
            request.addProperty("comments", r.param("comment", ""));
            request.addProperty("check_all", "1".equals(r.param("check_all")) ? 1 : 0);
            for (JsonElement e : request.getAsJsonArray("request_params")) {
                JsonObject category = e.getAsJsonObject();
                boolean chosen = ClientsApi.keys(r.param("status_categories", "")).contains(category.get("id"));
                category.addProperty("is_selected", chosen ? 1 : 0);
                category.addProperty("sub_select_ids", chosen ? r.param(str(category, "id") + "_sub", "") : "");
            }
            api.log(a, "email_activity_log", ("1".equals(r.param("resend")) ? "Request link sent again" : "Information requested"), r.param("user_id", ""));
            return obj("request_info", obj("status", 1, "msg", "Request sent to the applicant"));
        });
        s.on("POST", "/TalentHire/save_applicant_rating", r -> {
            JsonObject a = api.applicant(r.param("job_seeker_id"));
            api.list(a, "ratings").add(obj("or", r.param("total_rating", "0"), "ts", r.param("ts", "0"), "cs", r.param("cs", "0"),
                    "pm", r.param("pm", "0"), "rated_by", api.clients.ownerName(r.param("userid", "")), "created_at", PostingsApi.now()));
            return status(1, "Rating saved");
        });
        s.on("POST", "/webservice/save_notes", r -> {
            JsonObject a = api.applicant(r.param("applicant_id"));
            if (r.param("note", "").trim().isEmpty()) {
                return obj("status", 0, "msg", "Please enter the note");
            }
            JsonObject note = r.param("note_id", "").isEmpty() ? null : (JsonObject) api.entry(a, "notes", "id", r.param("note_id"));
            if (note == null) {
                note = obj("id", s.newId(), "created_at", PostingsApi.now(), "created_by", api.clients.ownerName(r.param("userid", "")), "profile_image", "");
                api.list(a, "notes").add(note);
            }
            note.addProperty("note", r.param("note"));
            note.addProperty("action", api.clients.value("note_actions", "key", r.param("action", ""), "value"));
            note.addProperty("notify_users", r.param("notifiers", ""));
            note.addProperty("reference", r.param("job_ref", ""));
            note.addProperty("client_reference", r.param("client_reference", ""));
            return obj("status", 1, "msg", "Note saved");
        });
    }

    /** The applicant named by the request; the app sends only ids it was given. */
    JsonObject applicant(String id) {
        return s.find("applicants", "id", id);
    }

    /** One of the applicant's sections, created when it has none yet. */
    JsonArray list(JsonObject a, String field) {
        if (!a.has(field)) {
            a.add(field, new JsonArray());
        }
        return a.getAsJsonArray(field);
    }

    JsonElement entry(JsonObject a, String field, String key, String value) {
        for (JsonElement e : list(a, field)) {
            if (value.equals(str(e.getAsJsonObject(), key))) {
                return e;
            }
        }
        return null;
    }

    void log(JsonObject a, String field, String description, String userId) {
        String now = PostingsApi.now();
        JsonObject day = (JsonObject) entry(a, field, "date", now.substring(0, 10));
        if (day == null) {
            day = obj("date", now.substring(0, 10), "log", new JsonArray());
            list(a, field).add(day);
        }
        day.getAsJsonArray("log").add(obj("description", description, "datetime", now, "created_by", clients.ownerName(userId)));
    }

    /** What the applicant may be asked for, and what was asked. */
    JsonObject requestPermission(JsonObject a) {
        if (!a.has("request_permission")) {
            JsonArray params = new JsonArray();
            for (JsonElement e : s.table("request_categories")) {
                JsonObject category = e.getAsJsonObject().deepCopy();
                category.addProperty("is_selected", 0);
                category.addProperty("sub_select_ids", "");
                params.add(category);
            }
            a.add("request_permission", obj("check_all", 0, "status", "Not Requested", "comments", "", "request_params", params));
        }
        return a.getAsJsonObject("request_permission");
    }

    /** delete_any_note for an applicant's note. */
    static Object deleteNote(StandInServer s, StandInServer.Request r) {
        for (JsonElement e : s.table("applicants")) {
            ApplicantsApi api = new ApplicantsApi(s, new ClientsApi(s));
            JsonElement note = api.entry(e.getAsJsonObject(), "notes", "id", r.param("note_id", ""));
            if (note != null) {
                api.list(e.getAsJsonObject(), "notes").remove(note);
                return obj("ApplicantNote", obj("msg", "Note deleted"));
            }
        }
        return obj("ApplicantNote", obj("msg", "Note not found"));
    }

    final StandInServer s;
    final ClientsApi clients;

    ApplicantsApi(StandInServer s, ClientsApi clients) {
        this.s = s;
        this.clients = clients;
    }

    static String name(JsonObject a) {
        return str(a, "first_name") + " " + str(a, "last_name");
    }

    String statusId(JsonObject a) {
        return clients.value("applicant_statuses", "name", str(a, "status"), "id");
    }

    /** The applicant's ratings, oldest first, as the row and the history read them. */
    static JsonArray ratings(JsonObject a) {
        return a.has("ratings") ? a.getAsJsonArray("ratings") : new JsonArray();
    }

    Object list(StandInServer.Request r) {
        String company = AccountApi.companyOfKey(s, r.group(1));
        if (company == null) {
            return status(0, "Invalid API key");
        }
        String created = r.param("created_on", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : clients.rows("applicants", company)) {
            if (PostingsApi.contains(name(a), r.param("applicant_name", "")) && PostingsApi.contains(str(a, "phone"), r.param("mobile_number", ""))
                    && PostingsApi.contains(str(a, "email"), r.param("email", "")) && PostingsApi.contains(str(a, "primary_skill"), r.param("job_title", ""))
                    && PostingsApi.contains(str(a, "id"), r.param("applicant_id", ""))
                    && ClientsApi.inList(r.param("applicant_status", ""), statusId(a))
                    && ClientsApi.inList(r.param("created_by", ""), str(a, "created_by"))
                    && ClientsApi.inList(r.param("work_authorization", ""), str(a, "work_authorization"))
                    && ClientsApi.inList(r.param("source", ""), str(a, "source"))
                    && ClientsApi.inList(r.param("ownership", ""), str(a, "ownership"))
                    && (created.isEmpty() || created.equals(dayMonthYear(str(a, "created_on"))))) {
                rows.add(a);
            }
        }
        String sortBy = r.param("sort_by", "");
        Comparator<JsonObject> order = Comparator.comparing(a -> sortKey(a, sortBy), String.CASE_INSENSITIVE_ORDER);
        rows.sort("asc".equals(r.param("sort_dir")) ? order : order.reversed());
        JsonArray all = new JsonArray();
        for (JsonObject a : rows) {
            JsonArray rating = new JsonArray();
            ratings(a).forEach(e -> rating.add(obj("or", str(e.getAsJsonObject(), "or"))));
            all.add(obj("job_seeker_id", Integer.parseInt(str(a, "id")), "applicant_id", "APP-" + str(a, "id"), "consultant_name", name(a),
                    "firstname", str(a, "first_name"), "lastname", str(a, "last_name"), "mobile_number", str(a, "phone"), "email", str(a, "email"),
                    "city", str(a, "city"), "state", str(a, "state"), "country", clients.value("countries", "id", str(a, "country"), "name"),
                    "postal_code", str(a, "postal_code"), "primary_skill", str(a, "primary_skill"), "linkedin_url", str(a, "linkedin_url"),
                    "applicant_status", str(a, "status"), "profile_image", str(a, "image_url"), "is_blocked", "0", "rating", rating));
        }
        return EBoardingApi.page(all, Integer.parseInt(r.param("page_number", "1")), "results");
    }

    /** "2026-11-10" as the filter sends dates: "10-11-2026". */
    static String dayMonthYear(String isoDate) {
        String[] p = isoDate.split("-");
        return p.length == 3 ? p[2] + "-" + p[1] + "-" + p[0] : isoDate;
    }

    String sortKey(JsonObject a, String sortBy) {
        switch (sortBy) {
            case "consultant_name":
                return name(a);
            case "job_title":
                return str(a, "primary_skill");
            case "applicant_status":
                return str(a, "status");
            case "created_on":
                return str(a, "created_on");
            case "work_authorization":
            case "source":
            case "ownership":
            case "created_by":
                return str(a, sortBy);
            default:
                return String.format("%08d", Integer.parseInt(str(a, "id")));
        }
    }

    /** A section kept on the applicant, or an empty one. */
    static JsonArray section(JsonObject a, String field) {
        return a.has(field) ? a.getAsJsonArray(field).deepCopy() : new JsonArray();
    }

    /** An administrator may rate any applicant, another user the applicants he owns. */
    boolean mayRate(JsonObject a, String user) {
        return "1".equals(clients.value("users", "user_id", user, "role_id")) || ClientsApi.keys(str(a, "ownership")).contains(new com.google.gson.JsonPrimitive(user));
    }

    Object detail(String id, String user) {
        JsonObject a = s.find("applicants", "id", id);
        if (a == null) {
            return status(0, "Applicant not found");
        }
        String country = str(a, "country");
        JsonObject personal = obj("applicant_id", Integer.parseInt(id), "full_name", name(a), "first_name", str(a, "first_name"),
                "last_name", str(a, "last_name"), "image_url", str(a, "image_url"), "applicant_status_id", statusId(a), "applicant_status", str(a, "status"),
                "phone_number", str(a, "phone"), "email", str(a, "email"), "video_url", str(a, "video_url"), "linkedin_url", str(a, "linkedin_url"),
                "facebook_url", str(a, "facebook_url"), "twitter_url", str(a, "twitter_url"), "primary_skill", str(a, "primary_skill"),
                "city", str(a, "city"), "state", country.isEmpty() ? str(a, "state") : clients.stateName(country, str(a, "state")),
                "country", clients.value("countries", "id", country, "name"), "postal_code", str(a, "postal_code"),
                "work_authorization", clients.value("work_authorizations", "id", str(a, "work_authorization"), "name"), "is_blocked", "0",
                "home_phone", str(a, "phone"), "work_phone", "", "email_address_1", str(a, "email"), "created_by", clients.ownerName(str(a, "created_by")),
                "created_on", str(a, "created_on"), "source", str(a, "source"), "ownership", clients.ownerNames(str(a, "ownership")),
                "relocation", str(a, "relocation"), "experience", str(a, "experience"), "expected_pay", str(a, "expected_pay"),
                "skills", str(a, "skills"), "profile_skills", str(a, "primary_skill"), "tax_term", str(a, "tax_term"),
                "is_permitted_to_rate", mayRate(a, user) ? "1" : "0");
        JsonArray applied = new JsonArray();
        JsonArray pipeline = new JsonArray();
        for (JsonElement e : s.table("submissions")) {
            JsonObject sub = e.getAsJsonObject();
            JsonObject job = s.find("jobs", "id", str(sub, "job_id"));
            if (id.equals(str(sub, "applicant_id")) && job != null) {
                String client = clients.value("clients", "id", str(job, "client_id"), "name");
                if ("1".equals(str(sub, "to_client"))) {
                    applied.add(obj("job_title", str(job, "title"), "applied_by", clients.ownerName(str(sub, "submitted_by")), "bill_rate", str(job, "bill_rate"),
                            "pay_rate", str(job, "pay_rate"), "client", client, "applied_status", str(sub, "status"), "applied_at", str(sub, "submitted_on"),
                            "job_applied_id", str(job, "id"), "submission_id", str(sub, "id")));
                } else {
                    pipeline.add(obj("job_title", str(job, "title"), "client", client, "bill_rate", str(job, "bill_rate"), "pay_rate", str(job, "pay_rate"),
                            "applied_by", clients.ownerName(str(sub, "submitted_by")), "applied_at", str(sub, "submitted_on"), "job_id", str(job, "id")));
                }
            }
        }
        JsonArray documents = section(a, "documents");
        documents.forEach(e -> e.getAsJsonObject().addProperty("attachment_url", s.url() + str(e.getAsJsonObject(), "attachment_url")));
        JsonArray resumes = new JsonArray();
        resumes.add(obj("id", "9" + id, "job_seeker_id", id, "orignal_attachment_name", "resume_" + id + ".pdf", "resume_visibility", "1",
                "attachment_url", s.url() + "files/resume_" + id + ".pdf"));
        JsonArray users = new JsonArray();
        clients.activeUsers(str(a, "company_id")).forEach(e -> users.add(obj("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "display_name"))));
        JsonArray statuses = new JsonArray();
        s.table("applicant_statuses").forEach(statuses::add);
        JsonArray log = new JsonArray();
        log.add(obj("date", str(a, "created_on"), "log", new JsonArray()));
        log.get(0).getAsJsonObject().getAsJsonArray("log").add(obj("description", "Applicant created", "datetime", str(a, "created_on") + " 09:00",
                "created_by", clients.ownerName(str(a, "created_by"))));
        log.addAll(section(a, "activity_log"));
        JsonObject detail = obj("personal_details", personal, "applicant_status_list", statuses,
                "request_permission", requestPermission(a),
                "resume_doc_list", resumes, "share_group_list", obj("users_list", users, "admin_groups", s.table("admin_groups")),
                "skill_matrix", section(a, "skill_matrix"), "tags", section(a, "tags"), "notes", section(a, "notes"), "documents", documents,
                "tasks", section(a, "tasks"), "RatingHistory", ratings(a), "appliedjob", applied, "pipeline_jobs", pipeline,
                "activity_log", log, "email_activity_log", section(a, "email_activity_log"), "employment_tests", section(a, "employment_tests"),
                "reference_details", section(a, "reference_details"), "languages", section(a, "languages"), "certification", section(a, "certification"),
                "education_details", section(a, "education_details"), "employer_details", section(a, "employer_details"),
                "work_experience", section(a, "work_experience"), "comments", section(a, "comments"));
        return obj("status", 1, "applicantdetail", detail);
    }
}
