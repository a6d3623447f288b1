/*
 * Stand-in for the TalentHire backend (see StandInServer): clients.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class ClientsApi {

    static void register(StandInServer s) {
        // Where the organisation's clients are, with the jobs and hires the user has had with each.
        s.on("POST", "/Webservice/getClientLocationDetails", r -> {
            String company = r.param("company_id", "");
            JsonArray result = new JsonArray();
            for (JsonElement e : s.table("clients")) {
                JsonObject c = e.getAsJsonObject();
                if (company.equals(str(c, "company_id")) && c.has("latitude")) {
                    String id = str(c, "id");
                    result.add(obj("id", id, "name", str(c, "name"),
                            "jobs_count", DashboardApi.count(s, "jobs", company, j -> id.equals(str(j, "client_id"))),
                            "hires_count", DashboardApi.count(s, "placements", company, p -> id.equals(str(p, "client_id"))),
                            "latitude", c.get("latitude"), "longitude", c.get("longitude"), "radius", c.get("radius")));
                }
            }
            return obj("status", 1, "result", result);
        });
    }
}
