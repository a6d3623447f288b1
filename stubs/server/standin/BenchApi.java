/*
 * Stand-in for the TalentHire backend (see StandInServer): the talent bench — consultants (each an
 * applicant with bench details), its tabs, list with filter and sort, detail, approval, edit and
 * notes. Bench details are stored by key and answered with the lists' display values.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;
import static standin.StandInServer.status;

class BenchApi {

    static final int PAGE = 10;

    static void register(StandInServer s) {
        ClientsApi clients = new ClientsApi(s);
        ApplicantsApi applicants = new ApplicantsApi(s, clients);
        s.on("POST", "/webservice/bench_available_tabs_list", r -> obj("status", 1, "tabs", s.table("bench_tabs")));
        s.on("POST", "/webservice/BenchList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("bench")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject a = s.find("applicants", "id", str(b, "applicant_id"));
                if (str(b, "company_id").equals(r.param("company_id", "")) && str(b, "tab").equals(r.param("tabid", ""))
                        && in(r.param("status", ""), str(a, "status").isEmpty() ? "" : clients.value("applicant_statuses", "name", str(a, "status"), "id"))
                        && in(r.param("account_manager", ""), str(b, "account_manager"))
                        && in(r.param("work_authorization", ""), str(a, "work_authorization"))
                        && str(b, "id").contains(r.param("bench_id", ""))
                        && ApplicantsApi.name(a).toLowerCase().contains(r.param("consultant_name", "").toLowerCase())
                        && str(b, "job_title").toLowerCase().contains(r.param("job_title", "").toLowerCase())
                        && (r.param("bench_age", "").isEmpty() || r.param("bench_age").equals(str(b, "bench_age")))) {
                    found.add(b);
                }
            }
            String sortBy = r.param("sort_by", "");
            if (!sortBy.isEmpty()) {
                Comparator<JsonObject> order = Comparator.comparing(b -> "consultant_name".equals(sortBy)
                        ? ApplicantsApi.name(s.find("applicants", "id", str(b, "applicant_id"))) : str(b, "bench_id".equals(sortBy) ? "id" : sortBy));
                found.sort("desc".equals(r.param("sort_dir")) ? order.reversed() : order);
            }
            int page = Integer.parseInt(r.param("page_number", "1"));
            JsonArray rows = new JsonArray();
            for (JsonObject b : StandInServer.page(found, page, PAGE)) {
                JsonObject a = s.find("applicants", "id", str(b, "applicant_id"));
                rows.add(obj("full_name", ApplicantsApi.name(a), "applicant_id", str(a, "id"), "email", str(a, "email"),
                        "phone_number", str(a, "phone"), "job_title", str(b, "job_title"), "location", str(a, "city") + ", " + str(a, "state"),
                        "bench_status", value(s, "bench_status", str(b, "bench_status")), "profile_image", ""));
            }
            return obj("status", 1, "msg", "", "has_next_page", found.size() > page * PAGE ? 1 : 0, "has_previous_page", page > 1 ? 1 : 0,
                    "applicant", rows);
        });
        s.on("POST", "/webservice/BenchDetails", r -> {
            JsonObject b = s.find("bench", "applicant_id", r.param("applicant_id", ""));
            Object reply = applicants.detail(r.param("applicant_id", ""), r.param("userid", ""));
            if (b == null || !(reply instanceof JsonObject) || !((JsonObject) reply).has("applicantdetail")) {
                return status(0, "Bench record not found");
            }
            JsonObject detail = ((JsonObject) reply).getAsJsonObject("applicantdetail");
            detail.add("bench_details", details(s, clients, b));
            // The bench screen puts the server's address before a document's path itself.
            detail.add("documents", ApplicantsApi.section(s.find("applicants", "id", str(b, "applicant_id")), "documents"));
            detail.add("notes", b.getAsJsonArray("notes"));
            detail.add("references", detail.get("reference_details"));
            detail.add("Submissions", submissions(s, clients, str(b, "applicant_id")));
            detail.addProperty("edit_permission", 1);
            detail.addProperty("aprroval_reject_show", "1".equals(str(b, "approval")) ? 1 : 0);
            return obj("status", 1, "bench_detail", detail);
        });
        s.on("POST", "/webservice/get_candidate_bench_details", r -> {
            JsonObject form = s.db.getAsJsonObject("bench_form").deepCopy();
            JsonArray users = new JsonArray();
            clients.activeUsers(r.param("company_id", "")).forEach(e -> users.add(obj("key", str(e.getAsJsonObject(), "id"),
                    "value", str(e.getAsJsonObject(), "display_name"))));
            form.add("User", users);
            return form;
        });
        s.on("POST", "/webservice/ApproveRejectBenchFlow", r -> {
            JsonObject b = s.find("bench", "applicant_id", r.param("id", ""));
            b.addProperty("approval", r.param("status", ""));
            b.addProperty("decision_comment", r.param("comment", ""));
            return obj("msg", "3".equals(r.param("status")) ? "Bench record approved" : "Bench record rejected");
        });
        s.on("POST", "/webservice/save_bench_detail", r -> {
            JsonObject sent = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject().getAsJsonObject("BenchDetails");
            JsonObject b = s.find("bench", "applicant_id", str(sent, "id"));
            if (b == null) {
                return obj("msg", "Bench record not found");
            }
            for (String[] field : new String[][]{{"bill_rate", "bill_rate"}, {"availability", "availability"}, {"currency_code", "currency_code"},
                    {"employment_type", "consultant_type"}, {"sales_team_member", "sales_team_member"}, {"comments", "comments"},
                    {"job_status", "bench_status"}, {"priority", "priority"}, {"account_manager", "account_manager"},
                    {"location_constraint", "location_constraint"}, {"tax_term", "tax_term"}, {"marketing_name", "consultant_name"}}) {
                b.addProperty(field[1], str(sent, field[0]));
            }
            return obj("msg", "Bench details saved");
        });
        s.on("POST", "/webservice/save_submissions_notes", r -> {
            JsonObject b = s.find("bench", "applicant_id", r.param("job_seeker_id", ""));
            for (String key : new String[]{"vendor_submission_id", "requirement_submission_id", "job_board_submission_id"}) {
                if (r.param(key) != null) {
                    b = s.find("bench_submissions", "id", r.param(key));
                }
            }
            JsonArray notes = b.getAsJsonArray("notes");
            JsonObject note = null;
            for (JsonElement e : notes) {
                if (str(e.getAsJsonObject(), "id").equals(r.param("id", ""))) {
                    note = e.getAsJsonObject();
                }
            }
            if (note == null) {
                note = obj("id", s.newId(), "created_at", PostingsApi.now(), "created_by", clients.ownerName(r.param("userid", "")), "profile_image", "");
                notes.add(note);
            }
            note.addProperty("note", r.param("comments", ""));
            note.addProperty("action_id", r.param("action_id", ""));
            note.addProperty("action_name", clients.value("note_actions", "key", r.param("action_id", ""), "value"));
            note.addProperty("notify_users", r.param("notify_users", ""));
            note.addProperty("profile_image_path", "");
            return obj("status", 1, "msg", "Note saved");
        });
        registerSubmissions(s, clients, applicants);
    }

    /** Deletes a bench note (delete_any_note with note_type talentbench). */
    static Object deleteNote(StandInServer s, StandInServer.Request r) {
        List<JsonElement> records = new ArrayList<>();
        s.table("bench").forEach(records::add);
        s.table("bench_submissions").forEach(records::add);
        for (JsonElement e : records) {
            JsonArray notes = e.getAsJsonObject().getAsJsonArray("notes");
            for (JsonElement n : notes) {
                if (str(n.getAsJsonObject(), "id").equals(r.param("note_id", ""))) {
                    notes.remove(n);
                    return obj("TalentBenchNote", obj("status", 1, "msg", "Note deleted"));
                }
            }
        }
        return obj("TalentBenchNote", obj("status", 0, "msg", "Note not found"));
    }

    static final String[] DETAIL_KEYS = {"vendor", "vendorsubmissiondetail", "requirement", "requirementdetail", "jobportal", "jobportaldetail"};
    static final String[] KINDS = {"vendor", "vendor", "requirement", "requirement", "jobportal", "jobboard"};

    /** A bench record's submissions to vendors, requirements and job boards, as the bench detail lists them. */
    static JsonObject submissions(StandInServer s, ClientsApi clients, String applicantId) {
        JsonObject out = obj("VendorSubmission", new JsonArray(), "RequirementSubmission", new JsonArray(), "JobBoardSubmission", new JsonArray());
        for (JsonElement e : s.table("bench_submissions")) {
            JsonObject sub = e.getAsJsonObject();
            if (!applicantId.equals(str(sub, "applicant_id"))) {
                continue;
            }
            JsonObject row = obj("full_name", ApplicantsApi.name(s.find("applicants", "id", applicantId)), "image_path", "",
                    "status", str(sub, "status"), "created", str(sub, "created"));
            String kind = str(sub, "kind");
            if ("vendor".equals(kind)) {
                row.addProperty("vendor_id", str(sub, "vendor_id"));
                row.addProperty("vendor_name", clients.value("vendors", "id", str(sub, "vendor_id"), "vendor_name"));
                row.addProperty("vendor_submission_id", str(sub, "id"));
                out.getAsJsonArray("VendorSubmission").add(row);
            } else if ("requirement".equals(kind)) {
                row.addProperty("requirement_id", str(sub, "job_id"));
                row.addProperty("job_id", str(sub, "job_id"));
                row.addProperty("position_title", clients.value("jobs", "id", str(sub, "job_id"), "title"));
                row.addProperty("requirement_submission_id", str(sub, "id"));
                out.getAsJsonArray("RequirementSubmission").add(row);
            } else {
                row.addProperty("jobboard_id", str(sub, "jobboard_id"));
                row.addProperty("jobboard_name", str(sub, "jobboard_name"));
                row.addProperty("jobboard_submission_id", str(sub, "id"));
                out.getAsJsonArray("JobBoardSubmission").add(row);
            }
        }
        return out;
    }

    /** One bench submission (bench_submission), its status, confirmation, notes and interviews. */
    static void registerSubmissions(StandInServer s, ClientsApi clients, ApplicantsApi applicants) {
        s.on("POST", "/webservice/bench_submission", r -> {
            JsonObject sub = s.find("bench_submissions", "id", r.param("id", ""));
            String type = r.param("type", "");
            for (int i = 0; i < DETAIL_KEYS.length; i += 2) {
                if (DETAIL_KEYS[i].equals(type) && sub != null && KINDS[i + 1].equals(str(sub, "kind"))) {
                    return obj(DETAIL_KEYS[i + 1], submissionDetail(s, clients, applicants, sub, r.param("userid", "")));
                }
            }
            return status(0, "Submission not found");
        });
        s.on("POST", "/webservice/get_application_vendor_status", r -> obj("status", s.table("bench_submission_statuses")));
        s.on("POST", "/webservice/update_requirement_application_status", r ->
                setStatus(s, clients, s.find("bench_submissions", "id", r.param("id", "")), r.param("applied_status", ""), r.param("comments", "")));
        s.on("POST", "/webservice/update_vendor_application_status", r -> {
            JsonObject detail = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject();
            JsonObject sent = detail.has("VendorSubmission") ? detail.getAsJsonObject("VendorSubmission") : detail.getAsJsonObject("JobBoardSubmission");
            return setStatus(s, clients, s.find("bench_submissions", "id", str(sent, "id")), str(sent, "status"), str(sent, "comments"));
        });
        s.on("POST", "/webservice/confirmation_details", r -> {
            JsonObject form = s.db.getAsJsonObject("bench_form");
            return obj("currency", form.get("currency"), "employment_type", form.get("consultant_type"), "tax_term", form.get("tax_term"));
        });
        StandInServer.Handler confirm = r -> {
            JsonObject sent = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject().getAsJsonObject("ConfirmationDetails");
            String id = str(sent, "id").isEmpty() ? str(sent, "job_seeker_applied_job") : str(sent, "id");
            JsonObject sub = s.find("bench_submissions", "id", id);
            if (sub == null) {
                return obj("msg", "Submission not found");
            }
            sub.add("confirmation", obj("tax_term", value(s, "tax_term", str(sent, "cnf_tax_term")), "start_date", str(sent, "start_date"),
                    "end_date", str(sent, "end_date"), "confirm_rate", str(sent, "confirm_rate"),
                    "expenses_paid", "1".equals(str(sent, "expenses_paid")) ? "Yes" : "No",
                    "currency", value(s, "currency", str(sent, "cnf_currency_id")), "employment_type", value(s, "consultant_type", str(sent, "employment_type"))));
            sub.addProperty("status", "Confirmed");
            return obj("msg", "Confirmation details saved");
        };
        s.on("POST", "/webservice/submission_interview_schdeule", r -> {
            JsonObject sent = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject().getAsJsonObject("BenchSalesInterviewSchedules");
            JsonObject sub = null;
            for (String key : new String[]{"vendor_submission_id", "requirement_submission_id", "job_board_submission_id"}) {
                if (!str(sent, key).isEmpty()) {
                    sub = s.find("bench_submissions", "id", str(sent, key));
                }
            }
            if (sub == null) {
                return status(0, "Submission not found");
            }
            JsonObject interview = interview(s, str(sent, "id"));
            if (interview == null) {
                interview = obj("id", s.newId(), "is_skype_interview", "0", "skype_interview_code", "");
                sub.getAsJsonArray("interviews").add(interview);
            }
            String when = str(sent, "interview_date");
            boolean internal = "1".equals(str(sent, "isInternal"));
            interview.addProperty("date", when.contains(" ") ? when.substring(0, when.indexOf(' ')) : when);
            interview.addProperty("time", when.contains(" ") ? when.substring(when.indexOf(' ') + 1) : "");
            interview.addProperty("mode", str(sent, "interview_mode"));
            interview.addProperty("time_zone_id", str(sent, "time_zone"));
            interview.addProperty("isInternal", internal ? "1" : "0");
            interview.addProperty("interviewers", str(sent, internal ? "internal_interviewers" : "interviewers"));
            interview.addProperty("venue", str(sent, "venue"));
            interview.addProperty("comments", str(sent, "comments"));
            interview.addProperty("status", "Scheduled");
            return obj("status", 1, "msg", "Interview scheduled");
        });
        s.on("POST", "/webservice/cancel_interview", r -> {
            JsonObject interview = interview(s, r.param("interview_id", ""));
            if (interview == null) {
                return obj("status", 0, "msg", "Interview not found");
            }
            interview.addProperty("status", "Cancelled");
            return obj("status", 1, "msg", "Interview has been cancelled");
        });
        s.on("POST", "/webservice/save_confirmation_details", confirm);
        s.on("POST", "/save_requirement_confirmation_details", confirm);
    }

    /** A bench submission's interview by its id, or null. */
    static JsonObject interview(StandInServer s, String id) {
        for (JsonElement e : s.table("bench_submissions")) {
            for (JsonElement i : e.getAsJsonObject().getAsJsonArray("interviews")) {
                if (!id.isEmpty() && id.equals(str(i.getAsJsonObject(), "id"))) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject setStatus(StandInServer s, ClientsApi clients, JsonObject sub, String key, String comments) {
        if (sub == null) {
            return obj("msg", "Submission not found");
        }
        sub.addProperty("status", clients.value("bench_submission_statuses", "key", key, "value"));
        sub.addProperty("status_comments", comments);
        return obj("msg", "Status updated");
    }

    static JsonObject submissionDetail(StandInServer s, ClientsApi clients, ApplicantsApi applicants, JsonObject sub, String user) {
        JsonObject a = s.find("applicants", "id", str(sub, "applicant_id"));
        JsonObject profile = ((JsonObject) applicants.detail(str(a, "id"), user)).getAsJsonObject("applicantdetail");
        JsonObject job = s.find("jobs", "id", str(sub, "job_id"));
        JsonObject personal = obj("job_seeker_name", ApplicantsApi.name(a), "mobile_number", str(a, "phone"), "email", str(a, "email"),
                "city", str(a, "city"), "state", str(a, "state"), "country", profile.getAsJsonObject("personal_details").get("country").getAsString(),
                "vendor_name", clients.value("vendors", "id", str(sub, "vendor_id"), "vendor_name"), "position_title", job == null ? "" : str(job, "title"),
                "job_portal_name", str(sub, "jobboard_name"), "nick_name", "", "home_phone", str(a, "phone"), "work_phone", "", "other_phone", "",
                "email_address1", str(a, "email"), "current_address", str(a, "address"), "postal_code", str(a, "postal_code"),
                "source", str(a, "source"), "job_title", str(a, "primary_skill"), "experience", str(a, "experience"),
                "work_authorization", profile.getAsJsonObject("personal_details").get("work_authorization").getAsString(), "skype_id", "",
                "skills", str(a, "skills"));
        JsonObject detail = obj("personal_details", personal, "bench_details", details(s, clients, s.find("bench", "applicant_id", str(a, "id"))),
                "education_details", profile.get("education_details"), "work_experience", profile.get("work_experience"),
                "certification", profile.get("certification"), "documents", profile.get("documents"),
                "submission_details", obj("availability", str(sub, "availability"), "bill_rate", str(sub, "bill_rate"), "expenses_paid", "No",
                        "client", str(sub, "client"), "city", job == null ? "" : str(job, "city"), "state", job == null ? "" : str(job, "state"),
                        "comments", str(sub, "comments"), "available_date", str(sub, "created"), "relocate", "No", "location_constraint", "",
                        "resume", "resume_" + str(a, "id") + ".pdf", "job_board_name", str(sub, "jobboard_name"), "job_board_url", "",
                        "submission_expenses_paid", "No", "job_id", str(sub, "job_id"), "status", str(sub, "status")),
                "employment_details", new JsonArray(), "references", new JsonArray(), "task_manager", InterviewsApi.tasks(s, sub),
                "notes", sub.getAsJsonArray("notes"));
        if (sub.has("confirmation")) {
            detail.add("confirmation_details", sub.get("confirmation"));
        }
        return detail;
    }

    /** The bench details as the detail screen reads them: each listed field by its display value. */
    static JsonObject details(StandInServer s, ClientsApi clients, JsonObject b) {
        List<String> members = new ArrayList<>();
        for (String id : str(b, "sales_team_member").split(",")) {
            if (!id.trim().isEmpty()) {
                members.add(clients.ownerName(id.trim()));
            }
        }
        return obj("consultant_name", str(b, "consultant_name"), "tax_term", value(s, "tax_term", str(b, "tax_term")),
                "bill_rate", str(b, "bill_rate"), "curency_code", value(s, "currency", str(b, "currency_code")),
                "desired_sell_rate", str(b, "desired_sell_rate"), "sales_team_member", String.join(", ", members),
                "sales_team_member_id", str(b, "sales_team_member"), "consultant_type", value(s, "consultant_type", str(b, "consultant_type")),
                "location_constraint", str(b, "location_constraint"), "bench_status", value(s, "bench_status", str(b, "bench_status")),
                "availability", value(s, "availability", str(b, "availability")), "priority", value(s, "priority", str(b, "priority")),
                "account_manager", clients.ownerName(str(b, "account_manager")), "comments", str(b, "comments"));
    }

    static String value(StandInServer s, String list, String key) {
        for (JsonElement e : s.db.getAsJsonObject("bench_form").getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "key").equals(key)) {
                return str(e.getAsJsonObject(), "value");
            }
        }
        return "";
    }

    /** True when no ids were picked or the value is one of them (the app sends "1,2,"). */
    static boolean in(String ids, String value) {
        List<String> picked = new ArrayList<>(Arrays.asList(ids.split("\\s*,\\s*")));
        picked.removeIf(String::isEmpty);
        return picked.isEmpty() || picked.contains(value);
    }
}
