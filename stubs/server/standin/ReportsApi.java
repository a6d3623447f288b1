/*
 * Stand-in for the TalentHire backend (see StandInServer): reports — the dashboard counts for a
 * period and the graph reports (a count per group with each group's rows), computed from the
 * postings, requisitions, submissions, applicants, placements and bench records it holds.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import static standin.DashboardApi.count;
import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class ReportsApi {

    static void register(StandInServer s) {
        ClientsApi clients = new ClientsApi(s);
        registerGraphs(s);
        s.on("POST", "/TalentHire/getReportDates", r -> {
            JsonArray dates = new JsonArray();
            String[] names = {"Daily", "Weekly", "Monthly", "Last 3 Months"};
            for (int i = 0; i < names.length; i++) {
                dates.add(obj("id", i + 1, "name", names[i], "is_default", i == 3 ? 1 : 0));
            }
            return obj("reportdates", dates);
        });
        s.on("POST", "/TalentHire/count_report_results", r -> {
            String company = r.param("company_id", "");
            LocalDate[] period = period(r);
            return obj("status", "1", "data", obj(
                    "posting_count", count(s, "jobs", company, j -> "posting".equals(str(j, "kind")) && in(str(j, "created_on"), period)),
                    "profile_count", count(s, "applicants", company, a -> in(str(a, "created_on"), period)),
                    "rejections_count", count(s, "submissions", company, o -> "Disqualified".equals(str(o, "status"))),
                    "interviews_count", count(s, "submissions", company, o -> o.has("interviews") && o.getAsJsonArray("interviews").size() > 0),
                    "clientsub_count", count(s, "submissions", company, o -> "1".equals(str(o, "to_client"))),
                    "placement_count", count(s, "placements", company, p -> in(str(p, "start_date"), period)),
                    "vendorsub_count", count(s, "bench_submissions", company, o -> "vendor".equals(str(o, "kind"))),
                    "jobboardsubmission_count", count(s, "bench_submissions", company, o -> "jobboard".equals(str(o, "kind"))),
                    "benchapplicants_count", count(s, "bench", company, o -> true)));
        });
        s.on("POST", "/TalentHire/get_postings_reports", r -> {
            Map<String, Function<JsonObject, String>> by = new LinkedHashMap<>();
            by.put("4", j -> str(j, "hiring_manager"));
            by.put("5", j -> clients.value("industries", "id", str(s.find("clients", "id", str(j, "client_id")), "industry_exp"), "name"));
            by.put("9", j -> str(j, "priority"));
            by.put("6", j -> clients.value("clients", "id", str(j, "client_id"), "name"));
            by.put("3", j -> str(j, "status"));
            Function<JsonObject, String> group = by.getOrDefault(r.param("type", ""), j -> str(j, "status"));
            return report(s, "jobs", r, "Postings", group, j -> postingRow(clients, j));
        });
        // Type 2: the consultants' submissions by account manager (work load, by team); 3: their
        // interviews by status; 4: submissions by consultant; else the bench by account manager.
        s.on("POST", "/TalentHire/get_bench_reports", r -> {
            Function<JsonObject, JsonObject> bench = o -> s.find("bench", "applicant_id", str(o, "applicant_id"));
            Function<JsonObject, JsonObject> row = o -> {
                JsonObject b = bench.apply(o);
                JsonObject a = s.find("applicants", "id", str(b, "applicant_id"));
                return obj("job_code", str(b, "id"), "job_title", str(b, "job_title"), "client", ApplicantsApi.name(a),
                        "city", str(a, "city"), "state", str(a, "state"), "hiring_manager", clients.ownerName(str(b, "account_manager")),
                        "job_posting_status", BenchApi.value(s, "bench_status", str(b, "bench_status")));
            };
            switch (r.param("type", "")) {
                case "2":
                    return report(s, "bench_submissions", r, "Talent Bench", o -> clients.ownerName(str(bench.apply(o), "account_manager")), row);
                case "3":
                    JsonArray interviews = new JsonArray();
                    for (JsonElement e : s.table("bench_submissions")) {
                        for (JsonElement i : e.getAsJsonObject().getAsJsonArray("interviews")) {
                            JsonObject interview = i.getAsJsonObject().deepCopy();
                            interview.addProperty("applicant_id", str(e.getAsJsonObject(), "applicant_id"));
                            interview.addProperty("company_id", str(e.getAsJsonObject(), "company_id"));
                            interviews.add(interview);
                        }
                    }
                    return report(interviews, null, r, "Talent Bench", o -> str(o, "status"), row);
                case "4":
                    return report(s, "bench_submissions", r, "Talent Bench", o -> str(bench.apply(o), "consultant_name"), row);
                default:
                    return report(s, "bench", r, "Talent Bench", b -> clients.ownerName(str(b, "account_manager")), row);
            }
        });
        s.on("POST", "/TalentHire/byhiringmanager_requisition_report", r -> report(s, "requisitions", r, "Requisitions",
                q -> str(q, "hiring_manager"), q -> obj("job_code", str(q, "job_code"), "requisition_title", str(q, "requisition_title"),
                        "client", clients.value("clients", "id", str(q, "client_id"), "name"), "city", str(q, "city"),
                        "requisition_status", JobsApi.statusName(str(q, "reqstatus")))));
        s.on("POST", "/TalentHire/get_waiting_for_approval_details", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject q : clients.rows("requisitions", r.param("company_id", ""))) {
                if ("2".equals(str(q, "reqstatus"))) {
                    String created = str(q, "created_at");
                    long days = created.length() < 10 ? 0 : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.parse(created.substring(0, 10)), LocalDate.now());
                    rows.add(obj("elapsed_days", String.valueOf(days), "requisition_title", str(q, "requisition_title"),
                            "submitted_by", clients.ownerName(str(q, "created_by")), "created_on", created,
                            "waiting_for_approval_by", clients.ownerName(str(q, "approver_id"))));
                }
            }
            return obj("status", "1", "title", "Waiting For Approval", "data", rows);
        });
        StandInServer.Handler submissions = r -> report(s, "submissions", r, "Submissions", o -> str(o, "status"), o -> submissionRow(s, clients, o));
        s.on("POST", "/TalentHire/get_submission_reports", submissions);
        s.on("POST", "/TalentHire/get_closures_reports", r -> report(s, "placements", r, "Closures",
                p -> clients.value("clients", "id", str(p, "client_id"), "name"), p -> PlacementsApi.row(s, clients, p)));
        s.on("POST", "/TalentHire/submissions_by_team_report", r -> report(s, "submissions", r, "Submissions by Team",
                o -> clients.ownerName(str(s.find("jobs", "id", str(o, "job_id")), "recruiter")), o -> submissionRow(s, clients, o)));
        s.on("POST", "/TalentHire/jobsvssubmissions", r -> {
            JsonObject reply = report(s, "jobs", r, "Jobs vs Submissions",
                    j -> count(s, "submissions", r.param("company_id", ""), o -> str(j, "id").equals(str(o, "job_id"))) > 0 ? "With submissions" : "Without submissions",
                    j -> postingRow(clients, j));
            JsonArray rows = new JsonArray();
            reply.getAsJsonObject("view_data").entrySet().forEach(e -> rows.addAll(e.getValue().getAsJsonArray()));
            reply.add("view_data", rows);
            return reply;
        });
        s.on("POST", "/TalentHire/ApplicantReports", r -> {
            Map<String, Function<JsonObject, String>> by = new LinkedHashMap<>();
            by.put("13", a -> a.has("gender") ? str(a, "gender") : "Not disclosed");
            by.put("14", a -> a.has("race") ? str(a, "race") : "Not disclosed");
            by.put("30", a -> str(a, "source"));
            by.put("33", a -> clients.value("work_authorizations", "id", str(a, "work_authorization"), "name"));
            by.put("34", a -> a.has("veteran_status") ? str(a, "veteran_status") : "Not disclosed");
            String id = r.param("report_id", "");
            if ("31".equals(id) || "32".equals(id)) {
                return report(s, "submissions", r, "Applicants", o -> str(o, "status"), o -> submissionRow(s, clients, o));
            }
            return report(s, "applicants", r, "Applicants", by.getOrDefault(id, a -> str(a, "status")), a -> obj("firstname", str(a, "first_name"),
                    "lastname", str(a, "last_name"), "city", str(a, "city"), "state_name", str(a, "state"), "mobile_number", str(a, "phone"),
                    "email", str(a, "email")));
        });
    }

    /** The new reports screen's catalogue and its graph reports: postings and submissions by status. */
    static void registerGraphs(StandInServer s) {
        s.on("POST", "/ReportDetails/", r -> {
            JsonArray reports = new JsonArray();
            reports.add(obj("report_name", "Postings by Status", "report_desc", "Job postings per status", "report_url", "ReportGraphs/postings_by_status",
                    "is_graph_report", 1));
            reports.add(obj("report_name", "Submissions by Status", "report_desc", "Submissions per status", "report_url", "ReportGraphs/submissions_by_status",
                    "is_graph_report", 1));
            JsonArray modules = new JsonArray();
            modules.add(obj("report_module_id", "1", "report_module_name", "Recruitment", "report_list", reports));
            return obj("report_modules", modules);
        });
        s.on("POST", "/ReportGraphs/(\\w+)", r -> {
            String table = "postings_by_status".equals(r.group(1)) ? "jobs" : "submissions";
            LocalDate[] period = graphPeriod(r.param("period_values", "1"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : s.table(table)) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, "company_id").equals(r.param("company_id", "")) && in(str(o, DATE_FIELDS.get(table)), period)) {
                    counts.merge(str(o, "status"), 1, Integer::sum);
                }
            }
            JsonArray records = new JsonArray();
            counts.forEach((status, n) -> records.add(obj("Status", status, "Count", n)));
            return obj("success", 1, "response_date_range", obj("start_date", period == null ? "" : period[0].toString(),
                    "end_date", period == null ? LocalDate.now().toString() : period[1].toString()),
                    "groupby_column_name", "Status", "value_column_name", "Count", "other_column_names", "",
                    "graphs_types_list", obj("line-chart", "Line"), "multi_columns_graphs_list", new JsonObject(),
                    "chat_type_dropdown", "bar", "records", records);
        });
    }

    /** The day a record counts from in a report; the bench has none and counts whatever the period. */
    static final Map<String, String> DATE_FIELDS = new LinkedHashMap<>();

    static {
        DATE_FIELDS.put("jobs", "created_on");
        DATE_FIELDS.put("applicants", "created_on");
        DATE_FIELDS.put("submissions", "submitted_on");
        DATE_FIELDS.put("placements", "start_date");
        DATE_FIELDS.put("requisitions", "created_at");
        DATE_FIELDS.put("bench_submissions", "created");
    }

    /** A graph report: one count per group of the company's records in the period sent, and each group's rows. */
    static JsonObject report(StandInServer s, String table, StandInServer.Request r, String title,
                             Function<JsonObject, String> group, Function<JsonObject, JsonObject> row) {
        return report(s.table(table), DATE_FIELDS.get(table), r, title, group, row);
    }

    static JsonObject report(JsonArray records, String dateField, StandInServer.Request r, String title,
                             Function<JsonObject, String> group, Function<JsonObject, JsonObject> row) {
        LocalDate[] period = period(r);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : records) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "company_id").equals(r.param("company_id", "")) && (dateField == null || in(str(o, dateField), period))) {
                String name = group.apply(o);
                groups.computeIfAbsent(name.isEmpty() ? "Other" : name, k -> new JsonArray()).add(row.apply(o));
            }
        }
        JsonArray data = new JsonArray();
        JsonObject view = new JsonObject();
        int id = 1;
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            data.add(obj("id", String.valueOf(id++), "name", g.getKey(), "value", String.valueOf(g.getValue().size())));
            view.add(g.getKey(), g.getValue());
        }
        return obj("status", "1", "title", title, "data", data, "view_data", view);
    }

    static JsonObject postingRow(ClientsApi clients, JsonObject j) {
        return obj("job_code", str(j, "job_code"), "job_title", str(j, "title"), "client", clients.value("clients", "id", str(j, "client_id"), "name"),
                "priority", str(j, "priority"), "city", str(j, "city"), "state", str(j, "state"), "hiring_manager", str(j, "hiring_manager"),
                "job_posting_status", str(j, "status"));
    }

    static JsonObject submissionRow(StandInServer s, ClientsApi clients, JsonObject o) {
        JsonObject job = s.find("jobs", "id", str(o, "job_id"));
        JsonObject a = s.find("applicants", "id", str(o, "applicant_id"));
        return obj("job_title", str(job, "title"), "applicant_name", ApplicantsApi.name(a), "profile_status", str(o, "status"),
                "submitted_on", str(o, "submitted_on"), "submitted_by", clients.ownerName(str(o, "submitted_by")), "hiring_manager", str(job, "hiring_manager"),
                "bill_rate", str(job, "bill_rate"), "client", clients.value("clients", "id", str(job, "client_id"), "name"),
                "submitted_to", clients.value("clients", "id", str(job, "client_id"), "name"), "joined_on", "", "job_code", str(job, "job_code"));
    }

    /** The custom dates sent, else the period: daily, weekly, monthly, the last three months; null for all time. */
    static LocalDate[] period(StandInServer.Request r) {
        LocalDate today = LocalDate.now();
        if (!r.param("start_date", "").isEmpty() && !r.param("end_date", "").isEmpty()) {
            DateTimeFormatter us = DateTimeFormatter.ofPattern("MM/dd/yyyy");
            return new LocalDate[]{LocalDate.parse(r.param("start_date", ""), us), LocalDate.parse(r.param("end_date", ""), us)};
        }
        switch (r.param("period", "")) {
            case "1":
                return new LocalDate[]{today, today};
            case "2":
                return new LocalDate[]{today.minusDays(6), today};
            case "3":
                return new LocalDate[]{today.minusDays(29), today};
            case "4":
                return PlacementsApi.period("last_3_months");
            default:
                return null;
        }
    }

    /** The graph reports' periods: today, yesterday, this week, last week, month to date, last month, year to date, all (null). */
    static LocalDate[] graphPeriod(String code) {
        LocalDate today = LocalDate.now();
        switch (code) {
            case "1":
                return new LocalDate[]{today, today};
            case "2":
                return new LocalDate[]{today.minusDays(1), today.minusDays(1)};
            case "3":
                return PlacementsApi.period("this_week");
            case "4":
                return PlacementsApi.period("last_week");
            case "5":
                return PlacementsApi.period("this_month");
            case "6":
                return PlacementsApi.period("last_month");
            case "7":
                return new LocalDate[]{today.withDayOfYear(1), today};
            default:
                return null;
        }
    }

    static boolean in(String date, LocalDate[] period) {
        return period == null || date.length() >= 10 && PlacementsApi.within(date.substring(0, 10), period);
    }
}
