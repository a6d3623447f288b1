/*
 * Stand-in for the TalentHire backend (see StandInServer): SMS to applicants. The backend owns the
 * company's sending numbers; a conversation is one applicant number on one sending number, kept
 * with its messages (texts stored as the app sends them, URL-encoded) and its category flags.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class MessagingApi {

    static final int PAGE = 20;

    static void register(StandInServer s) {
        s.on("POST", "/TalentHire/getAssignedTwilioNumbers", r -> {
            JsonArray numbers = new JsonArray();
            for (JsonElement e : s.table("twilio_numbers")) {
                if (str(e.getAsJsonObject(), "company_id").equals(r.param("company_id", ""))) {
                    numbers.add(e);
                }
            }
            return numbers.size() == 0 ? StandInServer.status(0, "No numbers are assigned to you") : obj("status", 1, "twilio_numbers", numbers);
        });
        s.on("POST", "/TalentHire/getSmsUsersList", r -> {
            JsonArray users = new JsonArray();
            String type = r.param("type", "all");
            for (JsonObject c : conversations(s, r)) {
                boolean archived = "1".equals(str(c, "archived"));
                boolean trashed = "1".equals(str(c, "trashed"));
                boolean shown = "trash".equals(type) ? trashed : !trashed && ("archive".equals(type) ? archived
                        : !archived && (!"favourites".equals(type) || "1".equals(str(c, "is_favorite"))));
                if (shown && !"1".equals(str(c, "blocked"))) {
                    users.add(user(s, c));
                }
            }
            return obj("status", 1, "sms_users", users);
        });
        s.on("POST", "/TalentHire/getblockedApplicantList", r -> {
            JsonArray users = new JsonArray();
            for (JsonElement e : s.table("sms_conversations")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "company_id").equals(r.param("company_id", "")) && "1".equals(str(c, "blocked"))) {
                    users.add(user(s, c));
                }
            }
            return obj("status", 1, "blocked_list", users);
        });
        s.on("POST", "/TalentHire/getConversationsList", r -> {
            JsonObject c = conversation(s, r, r.param("applicant_no", ""), false);
            JsonArray all = c == null ? new JsonArray() : c.getAsJsonArray("messages");
            int page = Integer.parseInt(r.param("page", "1"));
            int end = all.size() - (page - 1) * PAGE;
            JsonArray messages = new JsonArray();
            for (int i = Math.max(0, end - PAGE); i < end; i++) {
                messages.add(all.get(i));
            }
            return obj("status", 1, "messages", messages, "next_page", end - PAGE > 0 ? String.valueOf(page + 1) : "");
        });
        s.on("POST", "/TalentHire/change_favourite_status", r -> flag(s, r, "is_favorite", r.param("is_favourite", "0"),
                "1".equals(r.param("is_favourite")) ? "Added to favourites" : "Removed from favourites"));
        s.on("POST", "/TalentHire/archive_applicants_sms", r -> flag(s, r, "archived", "1", "Conversation archived"));
        s.on("POST", "/TalentHire/bulk_conversations_unarchive", r -> flag(s, r, "archived", "0", "Conversation unarchived"));
        s.on("POST", "/TalentHire/bulk_conversations_delete", r -> flag(s, r, "trashed", "1", "Conversation deleted"));
        s.on("POST", "/TalentHire/bulk_conversations_restore", r -> flag(s, r, "trashed", "0", "Conversation restored"));
        s.on("POST", "/TalentHire/block_applicant", r -> {
            JsonObject c = conversation(s, r, r.param("applicant_number", ""), false);
            c.addProperty("blocked_by", new ClientsApi(s).ownerName(r.param("user_id", "")));
            c.addProperty("blocked_on", PostingsApi.now());
            return flag(s, r, "blocked", "1", "Applicant blocked");
        });
        s.on("POST", "/TalentHire/unBlock", r -> flag(s, r, "blocked", "0", "Applicant unblocked"));
        s.on("POST", "/webservice/send_message", r -> {
            if (r.param("twilio_number", "").isEmpty()) {
                return StandInServer.status(0, "Choose a number to send from");
            }
            JsonObject c = conversation(s, r, r.param("applicant_no", ""), true);
            c.addProperty("applicant_id", r.param("applicant_id", str(c, "applicant_id")));
            c.getAsJsonArray("messages").add(obj("message", r.param("message", ""), "direction", "outbound",
                    "user_name", new ClientsApi(s).ownerName(r.param("user_id", "")), "user_profile_image", "", "created_date", LeadsApi.now()));
            return obj("status", 1, "msg", "Message sent");
        });

        // The newer messages screens: latest and scheduled threads, and one thread's messages by offset.
        s.on("POST", "/get_user_sms_auth_info", r -> obj("status", 1));
        s.on("POST", "/load_sms_templates", r -> {
            JsonArray templates = new JsonArray();
            for (JsonElement e : s.table("sms_templates")) {
                if (str(e.getAsJsonObject(), "company_id").equals(r.param("company_id", ""))) {
                    templates.add(e);
                }
            }
            return obj("status", 1, "template_data", templates);
        });
        s.on("POST", "/load_latest_phone_numbers", r -> threads(s, r, false));
        s.on("POST", "/load_scheduled_phone_numbers", r -> threads(s, r, true));
        s.on("POST", "/load_sms_data", r -> {
            JsonArray data = new JsonArray();
            int offset = Integer.parseInt(r.param("offset", "0"));
            JsonObject c = null;
            for (JsonElement e : s.table("sms_conversations")) {
                if (str(e.getAsJsonObject(), "applicant_no").equals(number(r.param("to_id", "")))) {
                    c = e.getAsJsonObject();
                }
            }
            JsonArray all = c == null ? new JsonArray() : c.getAsJsonArray("messages");
            for (int i = offset; i < Math.min(offset + PAGE, all.size()); i++) {
                JsonObject m = all.get(i).getAsJsonObject();
                data.add(obj("id", String.valueOf(i + 1), "message_body", str(m, "message"), "direction", str(m, "direction"),
                        "sender_name", "outbound".equals(str(m, "direction")) ? str(m, "user_name") : str(m, "applicant_name"),
                        "created_date", str(m, "created_date")));
            }
            return obj("total_count", String.valueOf(all.size()), "next_offset", Math.min(offset + PAGE, all.size()), "msg_data", data);
        });
    }

    /** The request's company's conversations on its sending number. */
    static List<JsonObject> conversations(StandInServer s, StandInServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("sms_conversations")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "company_id").equals(r.param("company_id", "")) && str(c, "twilio_number").equals(r.param("twilio_number", ""))) {
                out.add(c);
            }
        }
        return out;
    }

    /** A phone number as the conversations keep it: "+" and its digits, however it was written. */
    static String number(String raw) {
        return "+" + raw.replaceAll("[^0-9]", "");
    }

    static JsonObject conversation(StandInServer s, StandInServer.Request r, String applicantNumber, boolean create) {
        for (JsonObject c : conversations(s, r)) {
            if (str(c, "applicant_no").equals(number(applicantNumber))) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        JsonObject c = obj("id", s.newId(), "company_id", r.param("company_id", ""), "twilio_number", r.param("twilio_number", ""),
                "applicant_no", number(applicantNumber), "applicant_id", r.param("applicant_id", ""), "is_favorite", "0",
                "archived", "0", "trashed", "0", "blocked", "0", "created_date", PostingsApi.now(), "messages", new JsonArray());
        s.table("sms_conversations").add(c);
        return c;
    }

    /** Sets a flag on each conversation named by the request (one number or a comma list). */
    static JsonObject flag(StandInServer s, StandInServer.Request r, String field, String value, String msg) {
        String numbers = r.param("applicant_numbers", r.param("applicant_number", ""));
        int changed = 0;
        for (String n : numbers.split(",")) {
            JsonObject c = n.trim().isEmpty() ? null : conversation(s, r, n.trim(), false);
            if (c != null) {
                c.addProperty(field, value);
                changed++;
            }
        }
        return changed == 0 ? StandInServer.status(0, "Conversation not found") : obj("status", 1, "msg", msg);
    }

    static JsonObject user(StandInServer s, JsonObject c) {
        JsonObject a = s.find("applicants", "id", str(c, "applicant_id"));
        JsonArray messages = c.getAsJsonArray("messages");
        JsonObject last = messages.size() == 0 ? new JsonObject() : messages.get(messages.size() - 1).getAsJsonObject();
        return obj("id", str(c, "id"), "applicant_no", str(c, "applicant_no"), "applicant_id", str(c, "applicant_id"),
                "is_favorite", str(c, "is_favorite"), "applicant_name", a == null ? str(c, "applicant_no") : ApplicantsApi.name(a),
                "applicant_image", "", "blocked_by", str(c, "blocked_by"), "recent_message", str(last, "message"),
                "recent_message_date", str(last, "created_date"), "created_date", "1".equals(str(c, "blocked")) ? str(c, "blocked_on") : str(c, "created_date"),
                "is_blocked", "1".equals(str(c, "blocked")) ? 1 : 0);
    }

    /** Threads for the newer screen: the latest message of each conversation, or its scheduled ones. */
    static JsonObject threads(StandInServer s, StandInServer.Request r, boolean scheduled) {
        JsonArray data = new JsonArray();
        for (JsonElement e : s.table("sms_conversations")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray messages = c.getAsJsonArray("messages");
            if (str(c, "company_id").equals(r.param("company_id", "")) && messages.size() > 0 && scheduled == c.has("scheduled")) {
                JsonObject last = messages.get(messages.size() - 1).getAsJsonObject();
                JsonObject a = s.find("applicants", "id", str(c, "applicant_id"));
                data.add(obj("name", a == null ? str(c, "applicant_no") : ApplicantsApi.name(a), "created_date", str(last, "created_date"),
                        "message_body", str(last, "message"), "to_number", str(c, "applicant_no"), "user_id", str(c, "applicant_id")));
            }
        }
        return obj("messages_data", data);
    }
}
