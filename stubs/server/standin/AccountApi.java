/*
 * Stand-in for the TalentHire backend (see StandInServer): sign-in and the account endpoints.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static standin.StandInServer.obj;
import static standin.StandInServer.status;

class AccountApi {

    static final String[] MODULES = {"JOb_Requisition", "JOb_Posting", "Applicants", "JOb_Templates", "eBoarding",
            "Evalution_Tempaltes", "Clients", "Vendors", "Talent_Bench"};

    static void register(StandInServer s) {
        // The e-mail and password come Base64-encoded in the query; company_id picks one of
        // several organisations.
        s.on(null, "/login/", r -> login(s, decode(r.param("email")), decode(r.param("password")), r.param("company_id")));
        s.on("POST", "/TalentHire/forgotPassword", r -> {
            JsonObject user = s.find("users", "email", r.param("email", ""));
            return user == null ? status(0, "No account uses that e-mail address.")
                    : status(1, "A link to reset your password was sent to " + r.param("email") + ".");
        });
    }

    /** The account endpoints after sign-in: password, photo, and the social networks' sign-in stand-in. */
    static void registerProfile(StandInServer s) {
        s.on("POST", "/TalentHire/change_password", r -> {
            JsonObject user = s.find("users", "user_id", r.param("user_id", ""));
            if (user == null || !user.get("password").getAsString().equals(r.param("old_password"))) {
                return status(0, "The old password is not correct.");
            }
            user.addProperty("password", r.param("new_password"));
            return status(1, "Your password has been changed. Please sign in again.");
        });
        s.on("POST", "/TalentHire/change_profile", r -> {
            JsonObject user = s.find("users", "user_id", r.param("userid", ""));
            byte[] photo = r.files.get("uploaded_file");
            if (user == null || photo == null) {
                return obj("result", obj("responsestatus", 0, "message", "No photo was received."));
            }
            String path = "images/profile_" + user.get("user_id").getAsString() + "_" + s.newId() + ".jpg";
            s.files.put(path, photo);
            user.addProperty("profile_image", path);
            return obj("result", obj("responsestatus", 1, "message", "Profile photo updated.", "profile_image_path", path));
        });
        // The social networks' sign-in is a host of its own: this stand-in hands out a token
        // and an account name for the user, as the network would after the user allowed it.
        s.on("POST", "/oauth/(facebook|twitter|linkedin)/token", r -> {
            JsonObject user = s.find("users", "user_id", r.param("userid", ""));
            String name = user == null ? "" : user.get("display_name").getAsString();
            return obj("access_token", r.group(1) + "-token-" + s.newId(), "token_secret", r.group(1) + "-secret",
                    "expires", System.currentTimeMillis() + 3600_000L, "name", name, "picture_url", s.url() + "images/" + r.group(1) + ".png");
        });
    }

    private static String decode(String base64) {
        try {
            return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The LoginData reply for the user in the chosen organisation, or in its first one. */
    static JsonElement login(StandInServer s, String email, String password, String companyId) {
        JsonObject user = s.find("users", "email", email);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            return status(0, "Invalid e-mail or password.");
        }
        JsonArray memberOf = user.getAsJsonArray("companies");
        if (companyId == null || companyId.isEmpty()) {
            companyId = memberOf.get(0).getAsString();
        } else if (!memberOf.contains(new com.google.gson.JsonPrimitive(companyId))) {
            return status(0, "You have no account in that organisation.");
        }
        JsonObject company = s.find("companies", "th_company_id", companyId);
        JsonArray companies = new JsonArray();
        for (JsonElement id : memberOf) {
            companies.add(s.find("companies", "th_company_id", id.getAsString()));
        }
        String userId = user.get("user_id").getAsString();
        JsonObject users = obj("user_id", userId, "username", email, "display_name", user.get("display_name"),
                "email_id", email, "role_id", user.get("role_id"), "role_name", user.get("role_name"),
                "company_id", companyId, "company_name", company.get("name"),
                "business_unit_id", user.get("business_unit_id"), "profile_image", user.get("profile_image"),
                "sms_access", user.get("sms_access"), "ringcentral_access", user.get("ringcentral_access"),
                "balance_user", UsersApi.balance(s, companyId),
                "status", 1, "message", "Login successful", "company", obj("id", companyId));
        JsonObject reply = obj("status", 1, "message", "Login successful", "api_key", apiKey(userId, companyId),
                "domain", company.get("domain"), "users", users, "companies", companies,
                "report_security", s.db.get("report_security"),
                "skype", obj("primary_key", "skype-primary-" + companyId, "secondary_key", "skype-secondary-" + companyId));
        // A module the user may not see has every access "0".
        JsonArray noView = user.has("no_view") ? user.getAsJsonArray("no_view") : new JsonArray();
        for (String module : MODULES) {
            String access = noView.contains(new com.google.gson.JsonPrimitive(module)) ? "0" : "1";
            reply.add(module, obj("view_access", access, "add_access", access, "edit_access", access));
        }
        return reply;
    }

    /** The organisation an API key was given for, or null for an unknown key. */
    static String companyOfKey(StandInServer s, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("key(\\d+)c(\\d+)").matcher(key);
        return m.matches() && s.find("users", "user_id", m.group(1)) != null ? m.group(2) : null;
    }

    /** The key that the API-key endpoints carry as their first path segment. */
    static String apiKey(String userId, String companyId) {
        return "key" + userId + "c" + companyId;
    }
}
