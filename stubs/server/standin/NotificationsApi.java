/*
 * Stand-in for the TalentHire backend (see StandInServer): the notifications screen's
 * announcements and the requisitions awaiting the user's decision, and that decision.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

/**
 * Registers two POST handlers on the server. The first returns the company's announcements and its
 * requisitions with reqstatus "2" whose approver_id is the requesting userid. The second writes
 * status "3" or "4" onto the matching requisition, with decider and comments, and echoes it.
 */
class NotificationsApi {

    static void register(StandInServer s) {
        s.on("POST", "/TalentHire/notifications", r -> {
            String company = r.param("company_id", "");
            JsonArray announcements = new JsonArray();
            for (JsonElement e : s.table("announcements")) {
                JsonObject a = e.getAsJsonObject();
                if (company.equals(str(a, "company_id"))) {
                    announcements.add(a);
                }
            }
            JsonArray requisitions = new JsonArray();
            for (JsonElement e : s.table("requisitions")) {
                JsonObject q = e.getAsJsonObject();
                if (company.equals(str(q, "company_id")) && "2".equals(str(q, "reqstatus"))
                        && r.param("userid", "").equals(str(q, "approver_id"))) {
                    requisitions.add(obj("id", str(q, "requisition_id"), "posting_title", str(q, "requisition_title")));
                }
            }
            return obj("announcement", announcements, "requisition", requisitions);
        });
        // 3 approves and 4 rejects; the reply's status echoes the decision, which is what the app shows.
        s.on("POST", "/TalentHire/takeRequisitionDesicion", r -> {
            JsonObject requisition = s.find("requisitions", "requisition_id", r.param("requisition_id", ""));
            String status = r.param("status", "");
            if (requisition == null || !(status.equals("3") || status.equals("4"))) {
                return obj("status", 0, "msg", "Requisition not found", "message", "Requisition not found");
            }
            requisition.addProperty("reqstatus", status);
            requisition.addProperty("decided_by", r.param("userid"));
            requisition.addProperty("decision_comments", r.param("comments", ""));
            String message = status.equals("3") ? "Requisition approved" : "Requisition rejected";
            return obj("status", Integer.parseInt(status), "msg", message, "message", message,
                    "has_next_page", 0, "has_previous_page", 0);
        });
    }
}
