/*
 * Stand-in for the TalentHire backend (see StandInServer): placements — the dashboard's counts for
 * a period, computed from the placements held, the categories and lists, one placement's detail,
 * and ending a placement (off-boarding).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;
import static standin.StandInServer.status;

/**
 * Registers report, list, detail and off-boarding handlers over the server's shared "placements"
 * table, where reason "0" marks a running placement and any other reason an ended one. The report
 * handlers take the company from param "id" and a period from period(), whose dates within()
 * checks inclusively against ISO start or end dates; net margin is the sum of bill_rate minus
 * pay_rate, answered under the key placements_count. list() selects by category (5 or more gives
 * all, 2 gives ended, other values running), filters each row() by case-insensitive substrings,
 * and sorts as text when sort_by is given. For category 5 or more it groups rows under their
 * client name; otherwise it pages ten at a time. detail() joins the placement with its applicant,
 * job and client rows, and save_offboard writes into the same object, turning the MM/dd/yyyy end
 * date into ISO form so later period checks can parse it.
 */
class PlacementsApi {

    static final int PAGE = 10;

    static void register(StandInServer s) {
        ClientsApi clients = new ClientsApi(s);
        s.on("POST", "/PlacementReports/get_placements_time", r -> obj("placements_count", started(s, r).size()));
        s.on("POST", "/PlacementReports/get_placements_by_type", r -> {
            List<JsonObject> started = started(s, r);
            started.removeIf(p -> !"Full Time".equals(str(p, "emp_type")));
            int fullTime = started.size();
            return obj("full_time_count", fullTime, "contract_count", started(s, r).size() - fullTime);
        });
        s.on("POST", "/PlacementReports/get_net_margin", r -> {
            int margin = 0;
            for (JsonObject p : started(s, r)) {
                margin += Integer.parseInt(str(p, "bill_rate")) - Integer.parseInt(str(p, "pay_rate"));
            }
            return obj("placements_count", margin);
        });
        s.on("POST", "/PlacementReports/get_placements_by_addition", r -> {
            LocalDate[] period = period(r.param("type", ""));
            List<JsonObject> ended = placements(s, r.param("id", ""), p -> !"0".equals(str(p, "reason")) && within(str(p, "end_date"), period));
            return obj("added_placements", started(s, r).size(), "deleted_placements", ended.size());
        });
        s.on("POST", "/PlacementReports/placement_ending_details", r -> {
            LocalDate today = LocalDate.now();
            LocalDate[] week = {today, today.plusDays(7)};
            LocalDate[] month = {today, today.plusDays(30)};
            return obj("this_week_count", placements(s, r.param("id", ""), p -> "0".equals(str(p, "reason")) && within(str(p, "end_date"), week)).size(),
                    "thirty_days_count", placements(s, r.param("id", ""), p -> "0".equals(str(p, "reason")) && within(str(p, "end_date"), month)).size());
        });
        s.on("POST", "/webservice/getPlacementCatrgories", r -> obj("status", 1, "Category", s.table("placement_categories")));
        s.on("POST", "/webservice/placement_list", r -> list(s, clients, r));
        s.on("POST", "/Webservice/placement_details", r -> {
            JsonObject p = s.find("placements", "id", r.param("id", ""));
            return p == null ? status(0, "Placement not found") : detail(s, clients, p);
        });
        s.on("POST", "/Webservice/get_offboard_reasons", r -> obj("status", 1, "msg", "", "reasons", s.table("offboard_reasons")));
        s.on("POST", "/webservice/save_offboard", r -> {
            JsonObject p = s.find("placements", "id", r.param("applicantid", ""));
            if (p == null) {
                return obj("msg", "Placement not found");
            }
            p.addProperty("reason", r.param("reason", ""));
            p.addProperty("end_date", LocalDate.parse(r.param("end_date", ""), DateTimeFormatter.ofPattern("MM/dd/yyyy")).toString());
            p.addProperty("offboard_comments", r.param("comments", ""));
            p.addProperty("bench_status", r.param("bench_status", ""));
            return obj("msg", "Placement ended");
        });
    }

    /** The company's placements that started in the request's period. */
    static List<JsonObject> started(StandInServer s, StandInServer.Request r) {
        LocalDate[] period = period(r.param("type", ""));
        return placements(s, r.param("id", ""), p -> within(str(p, "start_date"), period));
    }

    static List<JsonObject> placements(StandInServer s, String company, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.table("placements")) {
            if (str(e.getAsJsonObject(), "company_id").equals(company) && test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first and last day of a dashboard period, up to today. */
    static LocalDate[] period(String type) {
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        switch (type) {
            case "this_week":
                return new LocalDate[]{monday, today};
            case "last_week":
                return new LocalDate[]{monday.minusWeeks(1), monday.minusDays(1)};
            case "this_month":
                return new LocalDate[]{today.withDayOfMonth(1), today};
            case "last_month":
                return new LocalDate[]{today.withDayOfMonth(1).minusMonths(1), today.withDayOfMonth(1).minusDays(1)};
            case "last_3_months":
                return new LocalDate[]{today.minusMonths(3), today};
            default:
                return new LocalDate[]{today.minusMonths(6), today};
        }
    }

    static boolean within(String date, LocalDate[] period) {
        if (date.isEmpty()) {
            return false;
        }
        LocalDate day = LocalDate.parse(date);
        return !day.isBefore(period[0]) && !day.isAfter(period[1]);
    }

    static Object list(StandInServer s, ClientsApi clients, StandInServer.Request r) {
        int category = Integer.parseInt(r.param("category", "1"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : placements(s, r.param("company_id", ""), p -> category >= 5 || (category == 2) != "0".equals(str(p, "reason")))) {
            JsonObject row = row(s, clients, p);
            if (str(row, "full_name").toLowerCase().contains(r.param("applicant_name", "").toLowerCase())
                    && str(row, "job_title").toLowerCase().contains(r.param("job_title", "").toLowerCase())
                    && str(p, "code").toLowerCase().contains(r.param("placement_code", "").toLowerCase())
                    && str(row, "job_code").toLowerCase().contains(r.param("job_code", "").toLowerCase())
                    && str(row, "client").toLowerCase().contains(r.param("client", "").toLowerCase())) {
                rows.add(row);
            }
        }
        String sortBy = r.param("sort_by", "");
        if (!sortBy.isEmpty()) {
            String field = "applicant_name".equals(sortBy) ? "full_name" : sortBy;
            Comparator<JsonObject> order = Comparator.comparing(row -> str(row, field));
            rows.sort("desc".equals(r.param("sort_dir")) ? order.reversed() : order);
        }
        if (category >= 5) {
            JsonObject groups = new JsonObject();
            for (JsonObject row : rows) {
                if (!groups.has(str(row, "client"))) {
                    groups.add(str(row, "client"), new JsonArray());
                }
                groups.getAsJsonArray(str(row, "client")).add(row);
            }
            return obj("status", 1, "msg", "", "placement", groups);
        }
        int page = Integer.parseInt(r.param("page_number", "1"));
        JsonArray out = new JsonArray();
        StandInServer.page(rows, page, PAGE).forEach(out::add);
        return obj("status", 1, "msg", "", "has_next_page", rows.size() > page * PAGE ? 1 : 0, "has_previous_page", page > 1 ? 1 : 0,
                "placement", out);
    }

    static JsonObject row(StandInServer s, ClientsApi clients, JsonObject p) {
        JsonObject a = s.find("applicants", "id", str(p, "applicant_id"));
        JsonObject job = s.find("jobs", "id", str(p, "job_id"));
        return obj("id", str(p, "id"), "full_name", ApplicantsApi.name(a), "email", str(a, "email"), "mobile", str(a, "phone"),
                "job_title", str(job, "title"), "job_code", "JP-" + str(job, "id"), "placement_code", str(p, "code"),
                "client", clients.value("clients", "id", str(p, "client_id"), "name"), "emp_type", str(p, "emp_type"),
                "job_status", "0".equals(str(p, "reason")) ? "Active" : "Inactive", "imgurl", "",
                "start_date", str(p, "start_date"), "end_date", str(p, "end_date"));
    }

    static JsonObject detail(StandInServer s, ClientsApi clients, JsonObject p) {
        JsonObject a = s.find("applicants", "id", str(p, "applicant_id"));
        JsonObject job = s.find("jobs", "id", str(p, "job_id"));
        JsonObject client = s.find("clients", "id", str(p, "client_id"));
        String clientName = str(client, "name");
        int bill = Integer.parseInt(str(p, "bill_rate"));
        int pay = Integer.parseInt(str(p, "pay_rate"));
        JsonObject personal = obj("id", str(p, "id"), "firstname", str(a, "first_name"), "middlename", "", "lastname", str(a, "last_name"),
                "email", str(a, "email"), "mobile", str(a, "phone"), "date_of_birth", "", "gross_margins", String.valueOf(bill - pay),
                "overheads", "0", "bill_rate", str(p, "bill_rate"), "pay_rate", str(p, "pay_rate"), "date_of_join", str(p, "start_date"),
                "Net Margin", String.valueOf(bill - pay), "bench_status", str(p, "bench_id").isEmpty() ? "0" : "1", "reason", str(p, "reason"),
                "address", str(a, "address"), "postal_code", str(a, "postal_code"), "city", str(a, "city"), "country", "United States",
                "gender", "", "state", str(a, "state"), "imgurl", "");
        String recruiter = clients.ownerName(str(p, "recruiter"));
        JsonObject jobs = obj("placement_id", str(p, "code"), "job_title", str(job, "title"), "emp_type", str(p, "emp_type"),
                "job_status", "0".equals(str(p, "reason")) ? "Active" : "Inactive", "primary_recruiter", recruiter,
                "sales_manager", str(job, "sales_manager"), "team_name", "", "payment_terms", "Net 30", "is_expenses_paid", "No",
                "job_start_date", str(p, "start_date"), "job_end_date", str(p, "end_date"));
        JsonObject clientDetails = obj("client_name", clientName, "address", str(client, "address"), "email_id", str(client, "email"),
                "zip_code", "", "city", str(client, "city"), "state", str(client, "state"), "country", "United States",
                "reporting_manager", str(job, "hiring_manager"), "is_end_client", "1");
        JsonObject endClient = obj("client_name", clientName, "address", str(client, "address"), "zip_code", "", "city", str(client, "city"),
                "state", str(client, "state"), "country", "United States");
        JsonObject payment = obj("bill_rate", str(p, "bill_rate"), "pay_rate", str(p, "pay_rate"), "expense_limit", "0", "expenses_paid", "No",
                "recruiter", recruiter, "employmenttype", str(p, "emp_type"), "account_manager", recruiter, "diem_rate", "0",
                "pay_type", "Hourly", "working_hours", "40", "revenue_type", "Hourly", "salary", "");
        JsonObject manager = obj("manager_name", str(job, "hiring_manager"), "email", str(client, "email"), "mobile_number", "", "work_number", "");
        JsonArray jobDetails = new JsonArray();
        jobDetails.add(obj("jobs", jobs, "clientdetails", clientDetails, "endclientdetails", endClient, "paymentdetails", payment,
                "reporting_managerdetails", manager));
        JsonArray sheets = new JsonArray();
        sheets.add(obj("salesPerson", str(job, "sales_manager"), "recruiter", recruiter, "jobtitle", str(job, "title"),
                "Consultant_Details", obj("Mobile Phone", str(a, "phone"), "Maing Address", str(a, "address"), "Email id", str(a, "email"),
                        "Full Name", ApplicantsApi.name(a), "Home Phone", str(a, "phone"), "Work Authorization", "", "DOB", "", "Tax Term", str(a, "tax_term"),
                        "SSN", "", "Job Title", str(job, "title")),
                "Employer_Details", obj("Email id", "", "Contact Number", "", "Contact Name", "", "Vendor Name", "", "Pay Rate/Hr", str(p, "pay_rate")),
                "Customer_Details", obj("Expenses Paid", "No", "Bill Rate/Hr", str(p, "bill_rate"), "payment_terms", "Net 30",
                        "Address", str(client, "address"), "client_name", clientName),
                "End_Client_Details", obj("Contact Number", "", "End Client Name", clientName, "Project Duration", str(job, "duration"),
                        "Scheduled End date", str(p, "end_date"), "Reporting Manager", str(job, "hiring_manager"), "Start Date", str(p, "start_date"),
                        "Email Id", str(client, "email"), "End Client Address", str(client, "address"))));
        JsonArray log = new JsonArray();
        JsonArray entries = new JsonArray();
        entries.add(obj("description", "Placement started", "datetime", str(p, "start_date") + " 09:00"));
        log.add(obj("date", str(p, "start_date"), "log", entries));
        return obj("status", 1, "msg", "", "personal", personal, "jobdetails", jobDetails, "MasterPlacementSheet", sheets,
                "EmployeeActivity", obj("activity_log", log));
    }
}
