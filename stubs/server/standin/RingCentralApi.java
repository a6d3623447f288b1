/*
 * Stand-in for the RingCentral platform (a host of its own), served under /ringcentral on the
 * stand-in server; the app reaches it through its "ringcentral_url" setting. Sign-in approves at
 * once and redirects with a code; tokens are kept in memory; a missing or unknown token is
 * refused with 401 AGW-402, the answer on which the app asks the user to sign in again.
 */
package standin;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import static standin.StandInServer.obj;

class RingCentralApi {

    static final String BASE = "/ringcentral/restapi";

    /** Issued codes and tokens: code → user, access and refresh token → user. */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> accessTokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();

    static final class Refused extends RuntimeException {
        Refused() {
            this("{\"errorCode\":\"AGW-402\",\"message\":\"Invalid Authorization\"}");
        }

        Refused(String json) {
            super(json);
        }
    }

    static void register(StandInServer s) {
        RingCentralApi rc = new RingCentralApi();
        s.ringCentral = rc;
        // The sign-in page: the stand-in user allows the app straight away.
        s.on("GET", BASE + "/oauth/authorize", r -> {
            String code = "code-" + s.newId();
            rc.codes.put(code, "rc-user");
            return new StandInServer.Redirect(r.param("redirect_uri") + "?code=" + URLEncoder.encode(code, "UTF-8"));
        });
        s.on("POST", BASE + "/oauth/token", r -> {
            String user = "authorization_code".equals(r.param("grant_type")) ? rc.codes.remove(r.param("code", ""))
                    : rc.refreshTokens.remove(r.param("refresh_token", ""));
            if (user == null) {
                throw new Refused();
            }
            String access = "rc-access-" + s.newId();
            String refresh = "rc-refresh-" + s.newId();
            rc.accessTokens.put(access, user);
            rc.refreshTokens.put(refresh, user);
            return obj("access_token", access, "token_type", "bearer", "expires_in", 3600, "refresh_token", refresh,
                    "refresh_token_expires_in", 604800, "scope", "ReadAccounts SMS RingOut", "owner_id", "4001");
        });
        s.on("POST", BASE + "/oauth/revoke", r -> {
            rc.accessTokens.remove(r.param("token", ""));
            return obj();
        });
        s.on("GET", BASE + "/v1.0/account/~/extension/~", r -> {
            rc.user(r);
            return obj("id", "4001", "extensionNumber", "101", "name", "Dana Reed",
                    "contact", obj("firstName", "Dana", "lastName", "Reed", "company", "Northwind Staffing", "email", "dana.reed@northwind.example"));
        });
        registerResources(s);
    }

    static final int PAGE = 25;

    /** The user's direct numbers, message store and call log, kept as the stand-in's records. */
    static void registerResources(StandInServer s) {
        String ext = BASE + "/v1.0/account/~/extension/~";
        s.on("GET", ext + "/phone-number", r -> {
            s.ringCentral.user(r);
            return page(s.table("rc_phone_numbers"), r, null);
        });
        s.on("GET", ext + "/message-store", r -> {
            s.ringCentral.user(r);
            return page(s.table("rc_messages"), r, r.param("direction"));
        });
        s.on("GET", ext + "/call-log", r -> {
            s.ringCentral.user(r);
            return page(s.table("rc_calls"), r, r.param("direction"));
        });
        s.on("POST", ext + "/sms", r -> {
            s.ringCentral.user(r);
            JsonObject sent = new com.google.gson.JsonParser().parse(r.body).getAsJsonObject();
            JsonObject message = obj("id", "rc-msg-" + s.newId(), "to", sent.get("to"), "from", sent.get("from"), "subject", DashboardApi.str(sent, "text"),
                    "readStatus", "Read", "creationTime", java.time.Instant.now().toString(), "direction", "Outbound");
            s.table("rc_messages").add(message);
            return message;
        });
        s.on("POST", ext + "/ringout", r -> {
            s.ringCentral.user(r);
            JsonObject sent = new com.google.gson.JsonParser().parse(r.body).getAsJsonObject();
            String id = "rc-call-" + s.newId();
            s.table("rc_calls").add(obj("id", id, "to", sent.get("to"), "from", sent.get("from"), "duration", 0,
                    "startTime", java.time.Instant.now().toString(), "direction", "Outbound"));
            return obj("id", id, "status", obj("callStatus", "InProgress"));
        });
    }

    /** One page (query "page", from 1) of the records, of one direction when it is given. */
    static JsonObject page(com.google.gson.JsonArray all, StandInServer.Request r, String direction) {
        com.google.gson.JsonArray matching = new com.google.gson.JsonArray();
        all.forEach(e -> {
            if (direction == null || direction.equalsIgnoreCase(DashboardApi.str(e.getAsJsonObject(), "direction"))) {
                matching.add(e);
            }
        });
        int page = Integer.parseInt(r.param("page", "1"));
        com.google.gson.JsonArray records = new com.google.gson.JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(page * PAGE, matching.size()); i++) {
            records.add(matching.get(i));
        }
        return obj("records", records, "paging", obj("page", page, "perPage", PAGE, "totalElements", matching.size()));
    }

    /** The user of the request's bearer token; refused without a known one. */
    String user(StandInServer.Request r) {
        String header = r.headers.getOrDefault("Authorization", "");
        String user = accessTokens.get(header.replace("Bearer ", ""));
        if (user == null) {
            throw new Refused();
        }
        return user;
    }
}
