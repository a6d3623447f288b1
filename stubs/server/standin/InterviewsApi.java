/*
 * Stand-in for the TalentHire backend (see StandInServer): the interviews of an application —
 * the choices the schedule form loads, scheduling, rescheduling and cancelling. Also the plainest
 * stand-ins of the two outside interview services the app reaches through its server setting:
 * Skype Interviews under /skype/api/ (a request must carry a JWT signed, HS512, with the
 * organisation's secondary key and naming its primary key as issuer) and JobMa under /jobma/.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class InterviewsApi {

    static void register(StandInServer s) {
        ClientsApi clients = new ClientsApi(s);
        ApplicantsApi applicants = new ApplicantsApi(s, clients);
        s.on("POST", "/TalentHire/getInterviewers", r -> {
            JsonArray interviewers = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.getAsJsonArray("companies").contains(new com.google.gson.JsonPrimitive(r.param("company_id", "")))) {
                    interviewers.add(obj("id", str(u, "user_id"), "name", str(u, "display_name"), "email_id", str(u, "email")));
                }
            }
            return obj("result", obj("interviewers", interviewers), "interviewers", interviewers);
        });
        s.on("POST", "/TalentHire/getInterviewMode", r -> obj("status", "1", "InterviewMode", s.table("interview_modes")));
        s.on("POST", "/TalentHire/getInterviewRound", r -> obj("status", "1", "InterviewRound", s.table("interview_rounds")));
        s.on("POST", "/webservice/get_clients_list", r -> {
            JsonArray list = new JsonArray();
            clients.rows("clients", r.param("company_id", "")).forEach(c -> list.add(obj("id", str(c, "id"), "name", str(c, "name"))));
            return obj("status", 1, "clients", list);
        });
        s.on("POST", "/TalentHire/scheduleInterview", r -> save(s, applicants, r, null));
        s.on("POST", "/TalentHire/save_rescheduled_interview", r -> save(s, applicants, r, r.param("interview_id", "")));
        s.on("POST", "/TalentHire/reschedule_interview", r -> {
            // A job application's interview, or a bench submission's (which has no round: "0").
            JsonObject i = interview(s, r.param("interview_id", ""));
            i = i != null ? i : BenchApi.interview(s, r.param("interview_id", ""));
            return obj("interview_date", str(i, "date"), "interview_time", str(i, "time"), "isInternal", Integer.parseInt(str(i, "isInternal")),
                    "interviewers", str(i, "interviewers"), "interview_mode_id", str(i, "mode"), "country_id", str(i, "country_id"),
                    "time_zone_id", str(i, "time_zone_id"), "interviewe_round", str(i, "round").isEmpty() ? "0" : str(i, "round"),
                    "client_id", str(i, "client_id"), "venue", str(i, "venue"));
        });
        s.on("POST", "/TalentHire/cancelinterview", r -> {
            JsonObject i = interview(s, r.param("interview_id", ""));
            i.addProperty("status", "Cancelled");
            return obj("scheduleinterview", obj("status", 1, "interview_task",
                    tasks(s, s.find("submissions", "id", r.param("job_applied_id", "")))));
        });

        s.on("POST", "/skype/api/interviews", r -> {
            String company = signedBy(s, r, r.body);
            JsonObject interview = new JsonParser().parse(r.body).getAsJsonObject();
            interview.addProperty("code", "SK" + s.newId());
            interview.addProperty("company_id", company);
            JsonArray urls = new JsonArray();
            urls.add(obj("url", s.url() + "skype/join/" + str(interview, "code")));
            interview.add("urls", urls);
            JsonArray tokens = new JsonArray();
            tokens.add(obj("token", "tok" + s.newId(), "role", "organizer"));
            interview.add("tokens", tokens);
            s.table("skype_interviews").add(interview);
            return interview;
        });
        s.on("GET", "/skype/api/interviews/(\\w+)", r -> {
            JsonObject interview = s.find("skype_interviews", "code", r.group(1));
            if (interview == null || !str(interview.getAsJsonArray("tokens").get(0).getAsJsonObject(), "token").equals(r.headers.get("Authorization"))) {
                throw new RingCentralApi.Refused("{\"message\":\"Invalid token\"}");
            }
            return interview;
        });

        s.on("GET", "/jobma/interview-templates", r -> obj("interview_templates", s.table("jobma_templates")));
        s.on("GET", "/jobma/interview-templates/(\\d+)/questions", r -> {
            JsonArray questions = new JsonArray();
            for (JsonElement q : s.table("jobma_questions")) {
                if (r.group(1).equals(str(q.getAsJsonObject(), "template_id"))) {
                    questions.add(q);
                }
            }
            return obj("interview_questions", questions);
        });
        s.on("POST", "/jobma/interviews", r -> {
            JsonObject interview = new JsonParser().parse(r.body).getAsJsonObject();
            int id = Integer.parseInt(s.newId());
            interview.addProperty("interview_id", id);
            s.table("jobma_interviews").add(interview);
            return obj("interview_id", id);
        });
    }

    static JsonObject interview(StandInServer s, String id) {
        for (JsonElement sub : s.table("submissions")) {
            for (JsonElement i : new ApplicantsApi(s, new ClientsApi(s)).list(sub.getAsJsonObject(), "interviews")) {
                if (id.equals(str(i.getAsJsonObject(), "id"))) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Schedules a new interview, or moves the one named, and answers with the application's interviews. */
    static Object save(StandInServer s, ApplicantsApi applicants, StandInServer.Request r, String id) {
        JsonObject sub = s.find("submissions", "id", r.param("job_applied_id", ""));
        JsonObject i = id == null ? obj("id", s.newId(), "status", "Scheduled") : interview(s, id);
        if (id == null) {
            applicants.list(sub, "interviews").add(i);
        }
        String[] dateTime = r.param("interview_date_time", "").split(" ", 2);
        i.addProperty("date", dateTime[0]);
        i.addProperty("time", dateTime.length > 1 ? dateTime[1] : "");
        i.addProperty("country_id", r.param("country_id", ""));
        i.addProperty("time_zone_id", r.param("time_zone_id", ""));
        i.addProperty("client_id", r.param("client_id", ""));
        i.addProperty("mode", r.param("interview_mode", ""));
        i.addProperty("round", r.param("interviewRound", ""));
        i.addProperty("venue", r.param("venue", ""));
        i.addProperty("isInternal", r.param("isInternal", "1"));
        i.addProperty("interviewers", "1".equals(r.param("isInternal")) ? r.param("internal_interviewers", "") : r.param("interviewers", ""));
        i.addProperty("is_skype_interview", r.param("is_skype_interview", "0"));
        if (r.param("skype_responce") != null) {
            i.addProperty("skype_interview_code", str(new JsonParser().parse(r.param("skype_responce")).getAsJsonObject(), "code"));
        }
        sub.addProperty("status", "Interview Scheduled");
        return obj("scheduleinterview", obj("status", 1, "profile_status", str(sub, "status"), "interview_task", tasks(s, sub)));
    }

    /** An application's interviews as the list rows and the interview cards read them. */
    static JsonArray tasks(StandInServer s, JsonObject sub) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ApplicantsApi.section(sub, "interviews")) {
            JsonObject i = e.getAsJsonObject();
            String mode = new ClientsApi(s).value("interview_modes", "id", str(i, "mode"), "name");
            boolean open = "Scheduled".equals(str(i, "status"));
            out.add(obj("id", str(i, "id"), "inerview_line", mode + " interview on " + str(i, "date") + " " + str(i, "time") + " (" + str(i, "status") + ")",
                    "is_skype_interview", str(i, "is_skype_interview"), "skype_interview_code", str(i, "skype_interview_code"),
                    "status", open ? 1 : 0, "editable", open ? 1 : 0,
                    "data", obj("status", open ? 1 : 0, "feedback_status", "Pending", "feedback_comment", "", "email", str(i, "interviewers"), "response", 0)));
        }
        return out;
    }

    /**
     * The organisation whose keys signed the request, as Skype Interviews checks it: the bearer
     * JWT's issuer is its primary key, its HS512 signature is made with its secondary key, and
     * its subject is the SHA-256 of the body sent.
     */
    static String signedBy(StandInServer s, StandInServer.Request r, String body) throws Exception {
        String auth = r.headers.getOrDefault("Authorization", "");
        String[] parts = auth.replaceFirst("^Bearer ", "").split("\\.");
        if (parts.length == 3) {
            JsonObject claims = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            String company = str(claims, "iss").replaceFirst("^skype-primary-", "");
            Mac mac = Mac.getInstance("HmacSHA512");
            mac.init(new SecretKeySpec(("skype-secondary-" + company).getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
            String signature = Base64.getUrlEncoder().withoutPadding().encodeToString(
                    mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8)));
            StringBuilder hash = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(body.getBytes(StandardCharsets.UTF_8))) {
                hash.append(String.format("%02x", b));
            }
            if (signature.equals(parts[2]) && hash.toString().equals(str(claims, "sub")) && s.find("companies", "th_company_id", company) != null) {
                return company;
            }
        }
        throw new RingCentralApi.Refused("{\"message\":\"Invalid token\"}");
    }
}
