/*
 * Stand-in for the TalentHire backend (see StandInServer): the e-boarding tabs and the paged
 * e-boarding list of each tab, filtered by keyword.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class EBoardingApi {

    static final int PAGE_SIZE = 10;

    static void register(StandInServer s) {
        s.on("POST", "/TalentHire/eboarding_gettabnames", r -> obj("status", "1", "tabs", s.table("eboarding_tabs")));
        s.on("POST", "/TalentHire/eboarding_list", r -> {
            String keyword = r.param("keyword", "").toLowerCase();
            JsonArray matching = new JsonArray();
            for (JsonElement e : s.table("eboarding")) {
                JsonObject o = e.getAsJsonObject();
                if (r.param("company_id", "").equals(str(o, "company_id")) && r.param("type", "").equals(str(o, "type"))
                        && (str(o, "applicant_name") + " " + str(o, "selected_position")).toLowerCase().contains(keyword)) {
                    matching.add(o);
                }
            }
            return page(matching, Integer.parseInt(r.param("page_number", "1")), "eboarding");
        });
    }

    /** One page of a list, in the reply form the paged lists share. */
    static JsonObject page(JsonArray all, int page, String key) {
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            rows.add(all.get(i));
        }
        return obj("status", 1, "message", "", "has_next_page", page * PAGE_SIZE < all.size() ? 1 : 0,
                "has_previous_page", page > 1 ? 1 : 0, key, rows);
    }
}
