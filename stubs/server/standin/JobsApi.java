/*
 * Stand-in for the TalentHire backend (see StandInServer): job requisitions (lists, detail) and
 * the job description call the detail screen makes.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;
import static standin.StandInServer.status;

class JobsApi {

    static void register(StandInServer s) {
        JobsApi api = new JobsApi(s, new ClientsApi(s));
        s.on("POST", "/TalentHire/JobRequisition", api::requisitions);
        s.on("POST", "/TalentHire/JobRequisitionDetail", r -> api.requisitionDetail(r.param("requisition_id", ""), r.param("userid", "")));
        // The detail screen asks for the description and reads nothing of the reply.
        s.on("POST", "/TalentHire/jobdescription", r -> obj("status", 1, "message", "", "description", ""));
    }

    final StandInServer s;
    final ClientsApi clients;

    JobsApi(StandInServer s, ClientsApi clients) {
        this.s = s;
        this.clients = clients;
    }

    /** Type 0: the user's own; 3: approved; 2: waiting for the user's approval. */
    Object requisitions(StandInServer.Request r) {
        String user = r.param("userid", "");
        String type = r.param("type", "0");
        String keyword = r.param("position_title", "").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : clients.rows("requisitions", r.param("company_id", ""))) {
            boolean inTab = type.equals("0") ? user.equals(str(q, "created_by"))
                    : type.equals("3") ? "3".equals(str(q, "reqstatus"))
                    : "2".equals(str(q, "reqstatus")) && user.equals(str(q, "approver_id"));
            if (inTab && str(q, "requisition_title").toLowerCase().contains(keyword)
                    && str(q, "city").toLowerCase().contains(r.param("city", "").toLowerCase())
                    && str(q, "job_code").toLowerCase().contains(r.param("job_code", "").toLowerCase())
                    && ClientsApi.inList(r.param("created_by", ""), str(q, "created_by"))
                    && ClientsApi.inList(r.param("recruiter", ""), str(q, "recruiter"))
                    && clientName(q).toLowerCase().contains(r.param("client_name", "").toLowerCase())
                    && (r.param("created_on", "").isEmpty() || createdOn(q).equals(r.param("created_on")))) {
                rows.add(obj("requisition_id", str(q, "requisition_id"), "requisition_title", str(q, "requisition_title"),
                        "job_classification", str(q, "job_classification"), "hiring_type", str(q, "hiring_type"),
                        "city", str(q, "city"), "state", str(q, "state"), "closing_date", str(q, "closing_date"),
                        "reqstatus", str(q, "reqstatus"), "hiring_manager", str(q, "hiring_manager"),
                        "is_drafted", q.has("is_drafted") ? q.get("is_drafted").getAsInt() : 0,
                        "sort_key", "Client".equals(r.param("sort_by")) ? clientName(q) : str(q, SORT_FIELDS.getOrDefault(r.param("sort_by", ""), "requisition_title"))));
            }
        }
        if (!r.param("sort_by", "").isEmpty()) {
            rows.sort((a, b) -> str(a, "sort_key").compareToIgnoreCase(str(b, "sort_key")) * ("desc".equals(r.param("sort_dir")) ? -1 : 1));
        }
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject reply = EBoardingApi.page(all, Integer.parseInt(r.param("page_number", "1")), "jobrequisitions");
        reply.addProperty("msg", "");
        return reply;
    }

    /** The requisition's fields by the filter's sort keys; "Client" sorts by the client's name. */
    private static final java.util.Map<String, String> SORT_FIELDS = new java.util.HashMap<>();

    static {
        SORT_FIELDS.put("job_code", "job_code");
        SORT_FIELDS.put("position_title", "requisition_title");
        SORT_FIELDS.put("city", "city");
        SORT_FIELDS.put("recruiting_manager", "hiring_manager");
        SORT_FIELDS.put("created_on", "created_at");
        SORT_FIELDS.put("created_by", "created_by");
    }

    String clientName(JsonObject q) {
        return clients.value("clients", "id", str(q, "client_id"), "name");
    }

    /** The day the requisition was created, as the filter sends it: dd-MM-yyyy. */
    static String createdOn(JsonObject q) {
        String[] ymd = str(q, "created_at").split("-");
        return ymd.length == 3 ? ymd[2] + "-" + ymd[1] + "-" + ymd[0] : "";
    }

    static String statusName(String reqstatus) {
        return "3".equals(reqstatus) ? "Approved" : "2".equals(reqstatus) ? "Waiting for approval" : "4".equals(reqstatus) ? "Rejected" : "Draft";
    }

    Object requisitionDetail(String id, String user) {
        JsonObject q = s.find("requisitions", "requisition_id", id);
        if (q == null) {
            return status(0, "Requisition not found");
        }
        String country = str(q, "country");
        JsonObject client = s.find("clients", "id", str(q, "client_id"));
        JsonObject details = obj("job_id", Integer.parseInt(id), "job_code", str(q, "job_code"), "job_title", str(q, "requisition_title"),
                "closing_date", str(q, "closing_date"), "city", str(q, "city"), "state", clients.stateName(country, str(q, "state")),
                "country", clients.value("countries", "id", country, "name"), "job_status", statusName(str(q, "reqstatus")),
                "client", client == null ? "" : str(client, "name"), "end_client", "", "priority", "Normal",
                "work_authorization", "Any", "assigned_to_permission", 0, "client_job_id", "", "client_id", str(q, "client_id"),
                "client_contact_id", "", "client_manager", "", "show_reopen_button", 0, "show_decline_button", 0, "is_declined", 0,
                "interview_mode", "", "required_documents", "", "post_on_carrer_portal", "No", "business_unit", "Staffing",
                "business_unit_id", "1", "client_category", "", "requisition_status", statusName(str(q, "reqstatus")),
                "show_submit_applicant_button", 0, "bill_rate", str(q, "bill_rate"), "pay_rate", str(q, "pay_rate"), "duration", "",
                "social_pic", "", "social_title", "", "social_caption", "", "social_full_url", "", "social_url", "", "postal_code", "");
        JsonObject organization = obj("number_of_positions", str(q, "number_of_positions"), "assigned_to", "",
                "hiring_manager", str(q, "hiring_manager"), "reason", str(q, "reason"),
                "requisition_classification", str(q, "job_classification"), "department", str(q, "department"),
                "employment_type", str(q, "job_classification"), "job_description", "<p>" + str(q, "requisition_title") + "</p>");
        JsonObject skills = obj("degree", str(q, "degree"), "experience", str(q, "experience"), "technical_skills", str(q, "technical_skills"),
                "secondary_skills", str(q, "secondary_skills"), "languages", str(q, "languages"), "industry", "");
        JsonArray log = new JsonArray();
        log.add(obj("description", "Requisition created", "datetime", str(q, "created_at") + " 09:00", "created_by", clients.ownerName(str(q, "created_by"))));
        if (q.has("decided_by")) {
            log.add(obj("description", "Requisition " + statusName(str(q, "reqstatus")).toLowerCase(), "datetime", str(q, "created_at") + " 10:00",
                    "created_by", clients.ownerName(str(q, "decided_by"))));
        }
        JsonArray activity = new JsonArray();
        activity.add(obj("date", str(q, "created_at"), "log", log));
        JsonArray attachments = new JsonArray();
        attachments.add(obj("original_attachment_name", "job_description.pdf", "comment", "Job description",
                "download_url", s.url() + "files/requisition_" + id + ".pdf"));
        boolean decides = "2".equals(str(q, "reqstatus")) && user.equals(str(q, "approver_id"));
        JsonObject requisition = obj("jobdetails", details, "organizationinfo", organization, "skills", skills,
                "activity_log", activity, "email_activity_log", new JsonArray(), "Attachements", attachments,
                "has_permission_for_desicion", decides ? 1 : 0,
                "approval_info", obj("approval_id", str(q, "approver_id"), "approval_name", clients.ownerName(str(q, "approver_id"))));
        return obj("requisition", requisition);
    }
}
