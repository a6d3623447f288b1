/*
 * Stand-in for the TalentHire backend (see StandInServer): the home dashboard's counts, computed
 * from the records the server holds for the signed-in user's organisation.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Predicate;

import static standin.StandInServer.obj;

class DashboardApi {

    static final String[] SOURCES = {"Dice", "Monster", "Tech_Fetch", "Glassdoor", "Indeed", "Zip_Recruiter", "Career_Builder"};

    static void register(StandInServer s) {
        s.on("GET", "/(\\w+)/userdashboard/", r -> {
            String company = AccountApi.companyOfKey(s, r.group(1));
            // An organisation with no applicants and no jobs yet has nothing to count.
            if (company == null || count(s, "applicants", company, o -> true) + count(s, "jobs", company, o -> true) == 0) {
                return new JsonArray();
            }
            JsonObject applicants = new JsonObject();
            for (String source : SOURCES) {
                applicants.addProperty(source, count(s, "applicants", company, o -> source.equals(str(o, "source"))));
            }
            applicants.addProperty("others", count(s, "applicants", company, o -> !java.util.Arrays.asList(SOURCES).contains(str(o, "source"))));

            int withSubmissions = count(s, "jobs", company, job -> s.find("submissions", "job_id", str(job, "id")) != null);
            JsonObject activity = obj(
                    "applicants", count(s, "applicants", company, o -> true),
                    "active_jobs", count(s, "jobs", company, o -> "Active".equals(str(o, "status"))),
                    "inactive_jobs", count(s, "jobs", company, o -> !"Active".equals(str(o, "status"))),
                    "submissions", count(s, "submissions", company, o -> true),
                    "clientSubmissions", count(s, "submissions", company, o -> "1".equals(str(o, "to_client"))),
                    "placements", count(s, "placements", company, o -> true),
                    "interviews", count(s, "interviews", company, o -> true),
                    "pipeline", count(s, "submissions", company, o -> !"1".equals(str(o, "to_client"))));
            JsonObject jobs = obj("with_submissions", withSubmissions,
                    "without_submissions", count(s, "jobs", company, o -> true) - withSubmissions);
            JsonObject bench = obj(
                    "active_bench", count(s, "bench", company, o -> "Active".equals(str(o, "status"))),
                    "vendor_submissions", count(s, "bench_submissions", company, o -> "vendor".equals(str(o, "kind"))),
                    "requirement_submissions", count(s, "bench_submissions", company, o -> "requirement".equals(str(o, "kind"))),
                    "no_show", count(s, "interviews", company, o -> "No Show".equals(str(o, "status"))),
                    "placements", count(s, "placements", company, o -> !str(o, "bench_id").isEmpty()),
                    "interviews", count(s, "interviews", company, o -> !str(o, "bench_id").isEmpty()),
                    "assigned_bench", count(s, "bench", company, o -> !str(o, "assigned_to").isEmpty()),
                    "jobboard_submissions", count(s, "bench_submissions", company, o -> "jobboard".equals(str(o, "kind"))));
            JsonArray reply = new JsonArray();
            reply.add(obj("new_applicants", applicants, "recruitment_activity", activity, "jobs", jobs, "bench_activity", bench));
            return reply;
        });
    }

    /** A field as text, "" when absent or null. */
    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int count(StandInServer s, String table, String company, Predicate<JsonObject> test) {
        int n = 0;
        for (JsonElement e : s.table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (company.equals(str(o, "company_id")) && test.test(o)) {
                n++;
            }
        }
        return n;
    }
}
