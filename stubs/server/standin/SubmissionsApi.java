/*
 * Stand-in for the TalentHire backend (see StandInServer): submitting applicants to a job — the
 * screen's tabs (applicants not yet submitted, applicants submitted), each tab's applicants, the
 * submission form's lists and the saved submission, which becomes a row of "submissions".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class SubmissionsApi {

    static final int PAGE = 10;

    static void register(StandInServer s) {
        ClientsApi clients = new ClientsApi(s);
        s.on("POST", "/webservice/get_available_tabs_list", r -> {
            JsonObject job = s.find("jobs", "id", r.param("job_id", ""));
            if (job == null) {
                return StandInServer.status(0, "Job not found");
            }
            JsonArray tabs = new JsonArray();
            tabs.add(obj("key", "1", "value", "Not Submitted"));
            tabs.add(obj("key", "2", "value", "Submitted"));
            return obj("status", 1, "job", job(clients, job), "available_tabs", tabs);
        });
        s.on("POST", "/webservice/get_applicants_list", r -> {
            String jobId = r.param("job_id", "");
            boolean submitted = "2".equals(r.param("type"));
            String search = r.param("search_key", "").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("applicants")) {
                JsonObject a = e.getAsJsonObject();
                boolean isSubmitted = submission(s, jobId, str(a, "id")) != null;
                String name = ApplicantsApi.name(a);
                if (str(a, "company_id").equals(r.param("company_id", "")) && isSubmitted == submitted
                        && (name.toLowerCase().contains(search) || str(a, "email").toLowerCase().contains(search))) {
                    found.add(a);
                }
            }
            int page = Integer.parseInt(r.param("page_number", "1"));
            JsonArray applicants = new JsonArray();
            for (JsonObject a : StandInServer.page(found, page, PAGE)) {
                applicants.add(obj("id", str(a, "id"), "name", ApplicantsApi.name(a), "mobile_no", str(a, "phone"), "email", str(a, "email"),
                        "work_auth", clients.value("work_authorizations", "key", str(a, "work_authorization"), "value"), "image_url", ""));
            }
            return obj("status", 1, "applicants", applicants, "has_next_page", found.size() > page * PAGE ? 1 : 0);
        });
        s.on("POST", "/webservice/candidate_submission", r -> {
            JsonObject job = s.find("jobs", "id", r.param("job_id", ""));
            JsonObject a = s.find("applicants", "id", r.param("job_seeker_id", ""));
            if (job == null || a == null) {
                return StandInServer.status(0, "Job or applicant not found");
            }
            JsonObject reply = s.db.getAsJsonObject("submission_form").deepCopy();
            JsonArray resumes = new JsonArray();
            resumes.add(obj("key", "9" + str(a, "id"), "value", "resume_" + str(a, "id") + ".pdf"));
            JsonArray recipients = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.getAsJsonArray("companies").contains(new com.google.gson.JsonPrimitive(r.param("company_id", "")))) {
                    recipients.add(obj("key", str(u, "user_id"), "value", str(u, "display_name")));
                }
            }
            reply.add("resumes", resumes);
            reply.add("recipients", recipients);
            reply.add("job", job(clients, job));
            reply.addProperty("status", 1);
            return reply;
        });
        s.on("POST", "/webservice/save_candidate_submission", r -> {
            String jobId = r.param("job_id", "");
            String applicantId = r.param("job_seeker_id", "");
            if (submission(s, jobId, applicantId) != null) {
                return StandInServer.status(0, "The applicant is already submitted to this job");
            }
            JsonObject detail = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject();
            JsonObject sub = obj("id", s.newId(), "company_id", r.param("company_id", ""), "applicant_id", applicantId, "job_id", jobId,
                    "to_client", "0", "status", "Submitted", "comments", new JsonArray(), "notes", new JsonArray(), "detail", detail,
                    "submitted_by", r.param("userid", ""), "submitted_on", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            byte[] resume = r.files.get("uploaded_file");
            if (resume != null) {
                String path = "files/" + str(sub, "id") + "_" + r.fileNames.get("uploaded_file");
                s.files.put(path, resume);
                sub.addProperty("resume", path);
            }
            s.table("submissions").add(sub);
            return obj("status", 1, "msg", "Applicant submitted successfully");
        });
    }

    static JsonObject submission(StandInServer s, String jobId, String applicantId) {
        for (JsonElement e : s.table("submissions")) {
            JsonObject sub = e.getAsJsonObject();
            if (jobId.equals(str(sub, "job_id")) && applicantId.equals(str(sub, "applicant_id"))) {
                return sub;
            }
        }
        return null;
    }

    /** The job as both screens read it: the picker shows title, the form name. */
    static JsonObject job(ClientsApi clients, JsonObject job) {
        return obj("id", str(job, "id"), "title", str(job, "title"), "name", str(job, "title"), "city", str(job, "city"),
                "states", str(job, "state"), "client", clients.value("clients", "id", str(job, "client_id"), "name"),
                "end_client", str(job, "end_client"));
    }
}
