/*
 * Stand-in for the TalentHire backend (see StandInServer): user management — the company's users
 * by category (active, inactive, deleted, pending activation, removed from billing, scheduled),
 * the actions on a user, adding and editing one (stored under the save keys, answered under the
 * detail keys), and deleting one with its records handed to delegates.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class UsersApi {

    static final String[] CATEGORIES = {"Active", "Inactive", "Deleted", "Pending Activations", "Removed From Billing", "Scheduled"};

    static void register(StandInServer s) {
        s.on("POST", "/webservice/getCategories", r -> {
            JsonArray categories = new JsonArray();
            for (int i = 0; i < CATEGORIES.length; i++) {
                categories.add(obj("id", i + 1, "name", CATEGORIES[i]));
            }
            return obj("categories", categories);
        });
        s.on("POST", "/webservice/getUsersList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : members(s, r.param("company_id", ""))) {
                if (String.valueOf(category(u)).equals(r.param("tabid"))) {
                    list.add(obj("employee_id", str(u, "user_id"), "Name", str(u, "display_name"), "Emailid", str(u, "email"),
                            "CreationBy", "Dana Reed", "CreationDate", u.has("created_on") ? str(u, "created_on") : "2026-01-05",
                            "Role", str(u, "role_name"), "activeTill", str(u, "active_till"), "mobileStatus", u.has("mobile_status") ? str(u, "mobile_status") : "1",
                            "Adminprivileges", u.has("is_privilege") ? str(u, "is_privilege") : "0", "deletedby", str(u, "deleted_by"),
                            "deletedon", str(u, "deleted_on")));
                }
            }
            return obj("response_status", 1, "users_list", list);
        });
        s.on("POST", "/webservice/takeActionOnUser", r -> {
            JsonObject u = s.find("users", "user_id", r.param("employeeid", ""));
            String action = r.param("action_type", "");
            if ("revoke".equals(action)) {
                u.addProperty("state", "active");
                u.remove("active_till");
                return obj("msg", "The scheduled deactivation was revoked");
            }
            if ("inactive".equals(action) && "Duration".equals(r.param("apply_type"))) {
                u.addProperty("state", "scheduled");
                u.addProperty("active_till", r.param("schDate", ""));
                return obj("msg", "The user will be made inactive on " + r.param("schDate", ""));
            }
            u.addProperty("state", "active".equals(action) ? "active" : "inactive");
            return obj("msg", "active".equals(action) ? "User activated" : "User made inactive");
        });
        s.on("POST", "/webservice/remindUserToActivate", r -> {
            JsonObject u = s.find("users", "user_id", r.param("employeeid", ""));
            u.addProperty("reminded", PostingsApi.now());
            return obj("msg", "A reminder was sent to " + str(u, "email"));
        });
        s.on("POST", "/webservice/changeMobileStatus", r -> {
            s.find("users", "user_id", r.param("employeeid", "")).addProperty("mobile_status", r.param("mobile_status", ""));
            return obj("msg", "1".equals(r.param("mobile_status")) ? "Mobile access enabled" : "Mobile access disabled");
        });
        s.on("POST", "/webservice/getDelegateUsersList", r -> {
            JsonArray delegates = new JsonArray();
            for (JsonObject u : members(s, r.param("company_id", ""))) {
                if (category(u) == 1 && !str(u, "user_id").equals(r.param("employeeid"))) {
                    delegates.add(obj("id", str(u, "user_id"), "name", str(u, "display_name")));
                }
            }
            return obj("delegateToUsers", delegates);
        });
        s.on("POST", "/webservice/deleteUserWithScheduledTime", r -> {
            JsonObject u = s.find("users", "user_id", r.param("employeeid", ""));
            boolean later = "Duration".equals(r.param("apply_type"));
            u.addProperty("state", later ? "scheduled" : "1".equals(r.param("Remove_user_licence")) ? "removed" : "deleted");
            u.addProperty("active_till", later ? r.param("schDate", "") : "");
            u.addProperty("deleted_by", new ClientsApi(s).ownerName(r.param("userid", "")));
            u.addProperty("deleted_on", PostingsApi.now());
            u.add("delegates", obj("clients", r.param("clients_delegate_to", ""), "vendors", r.param("vendors_delegate_to", ""),
                    "applicants", r.param("Applicants_Delegate_to", ""), "contacts", r.param("personal_contact_delgate_to", "")));
            return obj("msg", later ? "The user will be deleted on " + r.param("schDate", "") : "User deleted");
        });
        s.on("POST", "/webservice/getGroupsTeams", r -> obj("Roles", s.db.get("user_roles"), "workLocations", s.db.get("work_locations"),
                "Groups", s.db.get("user_groups")));
        s.on("POST", "/webservice/get_roles_based_teams_list", r -> {
            JsonArray reporting = new JsonArray();
            for (JsonObject u : members(s, r.param("company_id", ""))) {
                if (category(u) == 1) {
                    reporting.add(obj("id", str(u, "user_id"), "full_name", str(u, "display_name")));
                }
            }
            return obj("status", 1, "reporting_to_users", reporting, "teams", s.db.get("role_teams"));
        });
        s.on("POST", "/webservice/userDetails", r -> {
            JsonObject u = s.find("users", "user_id", r.param("employeeid", ""));
            return obj("userDetails", obj("first_name", str(u, "first_name"), "middle_name", str(u, "middle_name"), "last_name", str(u, "last_name"),
                    "display_name", str(u, "display_name"), "mobile_no", str(u, "mobile_no"), "office_no", str(u, "office_no"),
                    "extension", str(u, "extension"), "nick_name", str(u, "nick_name"), "date_of_join", str(u, "date_of_join"),
                    "admin_previllages", u.has("is_privilege") ? str(u, "is_privilege") : "0", "role", str(u, "role_id"),
                    "reporting_to", str(u, "reporting_to"), "workLocation", str(u, "workLocation"), "groups", str(u, "groups"),
                    "team_ids", str(u, "teams")));
        });
        s.on("POST", "/webservice/addOrEditUser", r -> {
            JsonObject u;
            if ("1".equals(r.param("is_edit"))) {
                u = s.find("users", "user_id", r.param("employeeid", ""));
            } else if (balance(s, r.param("company_id", "")) <= 0) {
                JsonObject company = s.find("companies", "th_company_id", r.param("company_id", ""));
                return obj("status", 0, "msg", "All " + str(company, "licences") + " licences of the organisation are in use.");
            } else {
                JsonArray companies = new JsonArray();
                companies.add(r.param("company_id", ""));
                u = obj("user_id", s.newId(), "email", r.param("emailId", ""), "password", "", "companies", companies, "state", "pending",
                        "created_on", PostingsApi.now().substring(0, 10), "mobile_status", "0");
                s.table("users").add(u);
            }
            for (String key : new String[]{"first_name", "middle_name", "last_name", "display_name", "nick_name", "date_of_join", "mobile_no",
                    "role_id", "office_no", "groups", "is_privilege", "teams", "reporting_to", "workLocation", "extension"}) {
                u.addProperty(key, r.param(key, ""));
            }
            u.addProperty("role_name", new ClientsApi(s).value("user_roles", "id", r.param("role_id", ""), "name"));
            return obj("msg", "1".equals(r.param("is_edit")) ? "User updated" : "User added; an activation mail was sent");
        });
    }

    static java.util.List<JsonObject> members(StandInServer s, String company) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.table("users")) {
            if (e.getAsJsonObject().getAsJsonArray("companies").contains(new com.google.gson.JsonPrimitive(company))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The user's category id (1..6) from its state; users without one are active. */
    static int category(JsonObject u) {
        String state = u.has("state") ? str(u, "state") : "active";
        return java.util.Arrays.asList("active", "inactive", "deleted", "pending", "removed", "scheduled").indexOf(state) + 1;
    }

    /** Seats left: the company's licences less its users that hold one. */
    static int balance(StandInServer s, String company) {
        int used = 0;
        for (JsonObject u : members(s, company)) {
            int c = category(u);
            used += c == 3 || c == 5 ? 0 : 1;
        }
        JsonObject c = s.find("companies", "th_company_id", company);
        return (c != null && c.has("licences") ? c.get("licences").getAsInt() : 0) - used;
    }
}
