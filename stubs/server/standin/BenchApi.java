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
            for (JsonObject b : found.subList(Math.min((page - 1) * PAGE, found.size()), Math.min(page * PAGE, found.size()))) {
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
            detail.add("notes", b.getAsJsonArray("notes"));
            detail.add("references", detail.get("reference_details"));
            detail.add("Submissions", obj("VendorSubmission", new JsonArray(), "RequirementSubmission", new JsonArray(),
                    "JobBoardSubmission", new JsonArray()));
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
            return obj("status", 1, "msg", "Note saved");
        });
    }

    /** Deletes a bench note (delete_any_note with note_type talentbench). */
    static Object deleteNote(StandInServer s, StandInServer.Request r) {
        for (JsonElement e : s.table("bench")) {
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
