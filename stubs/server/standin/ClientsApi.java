/*
 * Stand-in for the TalentHire backend (see StandInServer): clients, their contacts and notes,
 * and the lookups the client forms use. Forms send keys; the detail replies name them, and carry
 * the keys again where the edit forms match by key.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;
import static standin.StandInServer.status;

class ClientsApi {

    static void register(StandInServer s) {
        ClientsApi api = new ClientsApi(s);
        s.on("POST", "/Webservice/getClientLocationDetails", api::locations);
        s.on("POST", "/webservice/get_active_users", r -> obj("status", 1, "users", api.activeUsers(r.param("company_id", ""))));
        s.on("POST", "/webservice/get_search_criteria", r -> obj("status", 1,
                "category_list", api.named("categories", "id", "name"), "industry_list", api.named("industries", "id", "name"),
                "client_statuses", api.named("client_statuses", "key", "value"), "job_statuses", api.jobStatusCriteria(),
                "applicant_status", api.named("applicant_statuses", "id", "name"), "work_authorization", api.named("work_authorizations", "id", "name"),
                "source_list", api.sources()));
        s.on("POST", "/webservice/get_clients_list_new", api::list);
        s.on("POST", "/webservice/add_client", r -> obj("status", 1, "msg", "",
                "client_status", s.table("client_statuses"), "countries", api.legacyCountries(),
                "states", api.states("US"), "owner_ship_list", api.owners(r.param("company_id", "")),
                "category_list", s.table("categories"), "industry_list", s.table("industries"), "docs_list", s.table("documents")));
        s.on("POST", "/webservice/get_states", r -> obj("status", 1, "msg", "", "states",
                api.states(api.iso(r.param("country_id", "")))));
        s.on("POST", "/webservice/save_client_detail", api::save);
        s.on("POST", "/webservice/client_detail", r -> api.details(r.param("client_id", ""), r.param("userid", "")));
        s.on("POST", "/webservice/get_list_action_notes", r -> obj("action", s.table("note_actions")));
        s.on("POST", "/TalentHire/get_notes", r -> obj("notes", obj("Action", s.table("note_actions"),
                "job_actions", s.table("note_actions"), "Notifiers", api.owners(r.param("company_id", "")),
                "References", api.jobReferences(r.param("company_id", "")))));
        s.on("POST", "/webservice/save_client_notes", api::saveNote);
        s.on("POST", "/webservice/delete_any_note", r -> {
            if ("applicant".equals(r.param("note_type"))) {
                return ApplicantsApi.deleteNote(s, r);
            }
            if ("submission".equals(r.param("note_type"))) {
                return ApplicationsApi.deleteNote(s, r);
            }
            if ("talentbench".equals(r.param("note_type"))) {
                return BenchApi.deleteNote(s, r);
            }
            String table = "clientcontact".equals(r.param("note_type")) ? "contact_notes" : "client_notes";
            JsonObject note = s.find(table, "id", r.param("note_id", ""));
            if (note != null) {
                s.table(table).remove(note);
            }
            String msg = note == null ? "Note not found" : "Note deleted";
            return "clientcontact".equals(r.param("note_type")) ? obj("ClientContactNote", obj("msg", msg)) : obj("ClientNote", obj("msg", msg));
        });
        s.on("POST", "/webservice/client_display_on_jobposting", r -> {
            JsonObject client = s.find("clients", "id", r.param("client_id", ""));
            client.addProperty("display_on_jobposting", r.param("jobposting_status"));
            return obj("jobposting_status", obj("msg", "1".equals(r.param("jobposting_status"))
                    ? "The client is shown on job postings" : "The client is no longer shown on job postings"));
        });
        s.on("POST", "/webservice/remove_client_contact", r -> {
            JsonObject contact = s.find("client_contacts", "id", r.param("client_contact_id", ""));
            if (contact == null) {
                return status(0, "Contact not found");
            }
            s.table("client_contacts").remove(contact);
            return obj("status", "1", "msg", "Contact removed");
        });
        s.on("POST", "/webservice/get_ownership_details", r -> {
            JsonArray clients = new JsonArray();
            for (JsonObject c : api.rows("clients", r.param("company_id", ""))) {
                clients.add(obj("id", Integer.parseInt(str(c, "id")), "name", str(c, "name"), "business_unit_id", str(c, "business_unit_id"),
                        "business_unit_name", api.value("business_units", "key", str(c, "business_unit_id"), "value")));
            }
            return obj("client_contact_statuses", s.table("contact_statuses"), "client_list", clients);
        });
        s.on("POST", "/webservice/save_client_contacts", api::saveContact);
        // The API-key endpoints of the forms.
        s.on("GET", "/(key\\w+)/user_business_units/", r -> obj("records", s.table("business_units")));
        s.on("GET", "/(key\\w+)/get_ownership_list/", r -> obj("status", 1, "msg", "",
                "owner_ship_list", api.owners(AccountApi.companyOfKey(s, r.group(1)))));
        s.on("GET", "/(key\\w+)/countries-list/", r -> {
            JsonArray countries = new JsonArray();
            for (JsonElement e : s.table("countries")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.add("time", new JsonArray());
                countries.add(c);
            }
            return obj("country", countries, "time", new JsonArray());
        });
        s.on("GET", "/(key\\w+)/states/", r -> obj("states", api.states(r.param("country", ""))));
    }

    final StandInServer s;

    ClientsApi(StandInServer s) {
        this.s = s;
    }

    /** The records of one organisation. */
    List<JsonObject> rows(String table, String company) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) {
            if (company.equals(str(e.getAsJsonObject(), "company_id"))) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** A lookup's display value for a key, "" when there is none. */
    String value(String table, String keyField, String key, String valueField) {
        JsonObject o = s.find(table, keyField, key);
        return o == null ? "" : str(o, valueField);
    }

    /** A lookup as [{id, display_name}], as the filter drawer reads it. */
    JsonArray named(String table, String idField, String nameField) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table(table)) {
            out.add(obj("id", str(e.getAsJsonObject(), idField), "display_name", str(e.getAsJsonObject(), nameField)));
        }
        return out;
    }

    /** The job statuses for the postings filter, after the placeholder that the screen replaces. */
    JsonArray jobStatusCriteria() {
        JsonArray out = new JsonArray();
        out.add(obj("id", "", "display_name", "Select Status"));
        out.addAll(named("job_statuses", "id", "display_name"));
        return out;
    }

    /** What a note can refer to: in general, or one of the organisation's jobs. */
    JsonArray jobReferences(String company) {
        JsonArray out = new JsonArray();
        out.add(obj("key", "0", "value", "General"));
        for (JsonObject job : rows("jobs", company)) {
            out.add(obj("key", str(job, "id"), "value", str(job, "job_code") + " " + str(job, "title")));
        }
        return out;
    }

    /** The applicants' sources, each its own id. */
    JsonArray sources() {
        JsonArray out = new JsonArray();
        for (String source : DashboardApi.SOURCES) {
            out.add(obj("id", source, "display_name", source.replace('_', ' ')));
        }
        return out;
    }

    JsonArray activeUsers(String company) {
        JsonArray users = new JsonArray();
        for (JsonElement e : s.table("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.getAsJsonArray("companies").contains(new com.google.gson.JsonPrimitive(company))) {
                users.add(obj("id", str(u, "user_id"), "display_name", str(u, "display_name")));
            }
        }
        return users;
    }

    /** The organisation's users as owners: [{key, value}]. */
    JsonArray owners(String company) {
        JsonArray owners = new JsonArray();
        for (JsonElement e : activeUsers(company)) {
            owners.add(obj("key", str(e.getAsJsonObject(), "id"), "value", str(e.getAsJsonObject(), "display_name"), "is_default", 0));
        }
        return owners;
    }

    String ownerName(String userId) {
        return value("users", "user_id", userId, "display_name");
    }

    /** "11,12," as names: "Dana Reed, Morgan Lee". */
    String ownerNames(String keys) {
        List<String> names = new ArrayList<>();
        for (String key : keys.split(",")) {
            if (!key.trim().isEmpty()) {
                names.add(ownerName(key.trim()));
            }
        }
        return String.join(", ", names);
    }

    static JsonArray keys(String keys) {
        JsonArray out = new JsonArray();
        for (String key : keys.split(",")) {
            if (!key.trim().isEmpty()) {
                out.add(key.trim());
            }
        }
        return out;
    }

    JsonArray legacyCountries() {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table("countries")) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("key", str(c, "id"), "value", str(c, "name"), "is_default", c.get("is_default")));
        }
        return out;
    }

    String iso(String countryId) {
        return value("countries", "id", countryId, "iso");
    }

    JsonArray states(String iso) {
        JsonObject all = s.db.getAsJsonObject("states");
        return all.has(iso) ? all.getAsJsonArray(iso) : new JsonArray();
    }

    String stateName(String countryId, String stateKey) {
        for (JsonElement e : states(iso(countryId))) {
            if (stateKey.equals(str(e.getAsJsonObject(), "key"))) {
                return str(e.getAsJsonObject(), "value");
            }
        }
        return "";
    }

    static boolean inList(String csv, String value) {
        if (csv == null || csv.isEmpty()) {
            return true;
        }
        for (String v : csv.split(",")) {
            if (v.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    static boolean anyInList(String csv, String valuesCsv) {
        if (csv == null || csv.isEmpty()) {
            return true;
        }
        for (String v : valuesCsv.split(",")) {
            if (!v.trim().isEmpty() && inList(csv, v.trim())) {
                return true;
            }
        }
        return false;
    }

    Object locations(StandInServer.Request r) {
        String company = r.param("company_id", "");
        JsonArray result = new JsonArray();
        for (JsonObject c : rows("clients", company)) {
            if (c.has("latitude")) {
                String id = str(c, "id");
                result.add(obj("id", id, "name", str(c, "name"),
                        "jobs_count", DashboardApi.count(s, "jobs", company, j -> id.equals(str(j, "client_id"))),
                        "hires_count", DashboardApi.count(s, "placements", company, p -> id.equals(str(p, "client_id"))),
                        "latitude", c.get("latitude"), "longitude", c.get("longitude"), "radius", c.get("radius")));
            }
        }
        return obj("status", 1, "result", result);
    }

    /** One row of the client list. */
    JsonObject listRow(JsonObject c) {
        String id = str(c, "id");
        int contacts = 0;
        for (JsonElement e : s.table("client_contacts")) {
            if (id.equals(str(e.getAsJsonObject(), "client_id"))) {
                contacts++;
            }
        }
        String status = value("client_statuses", "key", str(c, "status"), "value");
        return obj("id", id, "name", str(c, "name"), "contact_number", str(c, "contact_number"), "status", str(c, "status"),
                "industry_exp", str(c, "industry_exp"), "display_status", status, "website", str(c, "website"),
                "ownership", str(c, "ownership"), "created_by", str(c, "created_by"), "created_at", str(c, "created_at"),
                "allowed_all_users", str(c, "allowed_all_users").isEmpty() ? "0" : str(c, "allowed_all_users"),
                "category", str(c, "category"), "client_category", value("categories", "id", str(c, "category"), "name"),
                "client_contacts", String.valueOf(contacts), "client_industry", value("industries", "id", str(c, "industry_exp"), "name"),
                "client_ownership", ownerNames(str(c, "ownership")), "client_status", status, "created_user", ownerName(str(c, "created_by")));
    }

    Object list(StandInServer.Request r) throws Exception {
        String company = r.param("company_id", "");
        String createdAt = r.param("created_at", "");
        if (!createdAt.isEmpty()) {
            createdAt = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(createdAt));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : rows("clients", company)) {
            JsonObject row = listRow(c);
            if (str(c, "name").toLowerCase().contains(r.param("client_name", "").toLowerCase())
                    && str(c, "contact_number").contains(r.param("contact_number", ""))
                    && inList(r.param("client_status", ""), str(c, "status"))
                    && inList(r.param("client_category", ""), str(c, "category"))
                    && inList(r.param("client_industry", ""), str(c, "industry_exp"))
                    && inList(r.param("created_by", ""), str(c, "created_by"))
                    && anyInList(r.param("client_ownership", ""), str(c, "ownership"))
                    && (createdAt.isEmpty() || createdAt.equals(str(c, "created_at")))) {
                rows.add(row);
            }
        }
        String sortBy = r.param("sort_by", "");
        String field = sortBy.equals("client_name") ? "name" : sortBy.equals("created_date") ? "created_at"
                : sortBy.equals("status") ? "client_status" : sortBy.equals("industry") ? "client_industry"
                : sortBy.equals("ownership") ? "client_ownership" : sortBy.equals("category") ? "client_category" : "";
        if (!field.isEmpty()) {
            Comparator<JsonObject> order = Comparator.comparing(o -> str(o, field).toLowerCase());
            rows.sort("desc".equals(r.param("sort_dir")) ? order.reversed() : order);
        }
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        int page = Integer.parseInt(r.param("page_number", "1"));
        JsonObject reply = EBoardingApi.page(all, page, "clients");
        reply.addProperty("msg", "");
        reply.addProperty("page_number", String.valueOf(page));
        reply.addProperty("add_client_access", "1");
        return reply;
    }

    Object save(StandInServer.Request r) {
        JsonObject detail = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject().getAsJsonObject("ConfigClient");
        String company = r.param("company_id", "");
        String id = str(detail, "id");
        for (JsonObject other : rows("clients", company)) {
            if (str(other, "name").equalsIgnoreCase(str(detail, "name")) && !str(other, "id").equals(id)) {
                return obj("is_duplicate", 1, "msg", "A client named " + str(detail, "name") + " already exists.");
            }
        }
        JsonObject client = id.isEmpty() ? null : s.find("clients", "id", id);
        if (client == null) {
            client = obj("id", s.newId(), "company_id", company, "created_by", r.param("userid"),
                    "created_at", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "display_on_jobposting", "0", "about_company", "");
            s.table("clients").add(client);
        }
        for (String key : detail.keySet()) {
            if (!key.equals("id") && !detail.get(key).isJsonNull()) {
                client.add(key, detail.get(key));
            }
        }
        return obj("is_duplicate", 0, "msg", id.isEmpty() ? "Client saved." : "Client updated.");
    }

    static String yesNo(String flag) {
        return "1".equals(flag) ? "yes" : "no";
    }

    Object details(String clientId, String userId) {
        JsonObject c = s.find("clients", "id", clientId);
        if (c == null) {
            return status(0, "Client not found");
        }
        String country = str(c, "country");
        JsonObject client = obj("id", clientId, "name", str(c, "name"), "business_unit_id", str(c, "business_unit_id"),
                "business_unit_name", value("business_units", "key", str(c, "business_unit_id"), "value"),
                "add_access", 1, "edit_access", 1, "about_company", str(c, "about_company"), "federal_id", str(c, "federal_id"),
                "ownership", ownerNames(str(c, "ownership")), "industry_exp", value("industries", "id", str(c, "industry_exp"), "name"),
                "contact_number", str(c, "contact_number"), "fax", str(c, "fax"), "zipcode", str(c, "zipcode"),
                "category", value("categories", "id", str(c, "category"), "name"), "client_lead", ownerNames(str(c, "client_lead")),
                "required_documents_names", documentNames(str(c, "required_documents")), "primary_owner", ownerName(str(c, "primary_owner")),
                "display_on_jobposting", "1".equals(str(c, "display_on_jobposting")) ? "YES" : "NO",
                "allowed_all_users", "1".equals(str(c, "allowed_all_users")) ? 1 : 0, "address", str(c, "address"), "city", str(c, "city"),
                "state", stateName(country, str(c, "state")), "country", value("countries", "id", country, "name"),
                "website", str(c, "website"), "status", value("client_statuses", "key", str(c, "status"), "value"),
                "primary_owner_id", str(c, "primary_owner"), "category_id", str(c, "category"), "industry_exp_id", str(c, "industry_exp"),
                "send_requirement", yesNo(str(c, "send_requirement")), "send_hotlist", yesNo(str(c, "send_hotlist")),
                "client_lead_id", keys(str(c, "client_lead")), "required_doc_ids", keys(str(c, "required_documents")),
                "ownership_id", keys(str(c, "ownership")));
        JsonArray notes = new JsonArray();
        for (JsonElement e : s.table("client_notes")) {
            JsonObject n = e.getAsJsonObject();
            if (clientId.equals(str(n, "client_id"))) {
                notes.add(obj("id", str(n, "id"), "note", str(n, "note"), "action_id", str(n, "action_id"),
                        "action_name", value("note_actions", "key", str(n, "action_id"), "value"), "notify_users", str(n, "notify_users"),
                        "date_added", str(n, "date_added"), "author", ownerName(str(n, "author_id")),
                        "profile_image", value("users", "user_id", str(n, "author_id"), "profile_image")));
            }
        }
        JsonArray contacts = new JsonArray();
        for (JsonElement e : s.table("client_contacts")) {
            JsonObject k = e.getAsJsonObject();
            if (clientId.equals(str(k, "client_id"))) {
                contacts.add(contactReply(k));
            }
        }
        JsonObject requirements = requirements(str(c, "company_id"), "client_id", clientId);
        JsonObject hires = hires(str(c, "company_id"), "client_id", clientId);
        JsonArray activity = new JsonArray();
        activity.add(obj("date", str(c, "created_at"), "log", new JsonArray()));
        activity.get(0).getAsJsonObject().getAsJsonArray("log").add(obj("description", "Client created", "datetime", str(c, "created_at") + " 09:00"));
        JsonArray documents = new JsonArray();
        for (String doc : keys(str(c, "required_documents")).toString().replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!doc.isEmpty()) {
                documents.add(obj("document_title", value("documents", "key", doc, "value"), "document_type", "Required",
                        "attachment", value("documents", "key", doc, "value") + ".pdf", "original_attachment", s.url() + "files/" + doc + ".pdf"));
            }
        }
        JsonArray fields = new JsonArray();
        fields.add("Candidate name");
        fields.add("Current employer");
        fields.add("Expected rate");
        return obj("Client", client, "ClientNote", notes, "ClientContactDetails", contacts, "ClientDocuments", documents,
                "Requirements", requirements, "Hires", hires, "ClientActivity", obj("log", activity), "ClientSubmissionFields", fields);
    }

    /** The jobs whose field holds this id, grouped by status, as a details reply's "Requirements". */
    JsonObject requirements(String company, String field, String id) {
        JsonObject requirements = new JsonObject();
        for (JsonObject job : rows("jobs", company)) {
            if (id.equals(str(job, field))) {
                String group = str(job, "status");
                if (!requirements.has(group)) {
                    requirements.add(group, new JsonArray());
                }
                requirements.getAsJsonArray(group).add(obj("position_title", str(job, "title"), "hiring_manager", str(job, "hiring_manager"),
                        "city", str(job, "city"), "state", str(job, "state"), "job_id", str(job, "id")));
            }
        }
        return requirements;
    }

    /** The placements whose field holds this id, as a details reply's "Hires", submitted by each placement's recruiter. */
    JsonObject hires(String company, String field, String id) {
        JsonObject hires = new JsonObject();
        for (JsonObject p : rows("placements", company)) {
            if (id.equals(str(p, field))) {
                JsonObject applicant = s.find("applicants", "id", str(p, "applicant_id"));
                JsonObject job = s.find("jobs", "id", str(p, "job_id"));
                String[] recruiter = ownerName(str(p, "recruiter")).split(" ", 2);
                if (!hires.has("Placed")) {
                    hires.add("Placed", new JsonArray());
                }
                hires.getAsJsonArray("Placed").add(obj("position_title", job == null ? "" : str(job, "title"),
                        "firstname", applicant == null ? "" : str(applicant, "first_name"), "lastname", applicant == null ? "" : str(applicant, "last_name"),
                        "submittedby_firstname", recruiter[0], "submittedby_lastname", recruiter.length > 1 ? recruiter[1] : "",
                        "joined_on", str(p, "start_date"), "bill_rate", str(p, "bill_rate"), "sell_rate", str(p, "sell_rate"), "emp_id", str(p, "id")));
            }
        }
        return hires;
    }

    /** The rows of a table whose field holds this id. */
    JsonArray rowsOf(String table, String field, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (id.equals(str(e.getAsJsonObject(), field))) {
                out.add(e);
            }
        }
        return out;
    }

    /** The files attached to the record whose field holds this id, as the details' documents read them. */
    JsonArray attachments(String field, String id) {
        JsonArray documents = new JsonArray();
        for (JsonElement e : rowsOf("attachments", field, id)) {
            JsonObject d = e.getAsJsonObject();
            documents.add(obj("document_title", str(d, "document_title"), "attachment", str(d, "attachment"),
                    "original_attachment", s.url() + "files/" + str(d, "attachment")));
        }
        return documents;
    }

    String documentNames(String keys) {
        List<String> names = new ArrayList<>();
        for (String key : keys.split(",")) {
            if (!key.trim().isEmpty()) {
                names.add(value("documents", "key", key.trim(), "value"));
            }
        }
        return String.join(", ", names);
    }

    /** A stored contact as the client details give it: names for what the form saved as keys. */
    JsonObject contactReply(JsonObject k) {
        String country = str(k, "country");
        return obj("contact_person", str(k, "contact_person"), "id", str(k, "id"), "client_id", str(k, "client_id"),
                "designation", str(k, "designation"), "contact_number", str(k, "contact_number"), "extension", str(k, "extension"),
                "mobile_no", str(k, "mobile_no"), "email_id", str(k, "email_id"), "owner", ownerNames(str(k, "owner")),
                "allowed_all_users", str(k, "allowed_all_users").isEmpty() ? "0" : str(k, "allowed_all_users"),
                "primary_owner", ownerName(str(k, "primary_owner")), "primary_owner_id", str(k, "primary_owner"),
                "client_contact_status", value("contact_statuses", "key", str(k, "status"), "value"), "address1", str(k, "address1"),
                "country", value("countries", "id", country, "name"), "state", stateName(country, str(k, "state")),
                "zip_code", str(k, "zip_code"), "city", str(k, "city"), "business_unit_id", str(k, "business_unit_id"),
                "business_unit_name", value("business_units", "key", str(k, "business_unit_id"), "value"), "ownership_id", keys(str(k, "owner")));
    }

    Object saveContact(StandInServer.Request r) {
        JsonObject detail = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject().getAsJsonObject("ConfigClientContact");
        String id = str(detail, "id");
        JsonObject contact = id.isEmpty() ? null : s.find("client_contacts", "id", id);
        if (contact == null) {
            contact = obj("id", s.newId(), "company_id", r.param("company_id"));
            s.table("client_contacts").add(contact);
        }
        // The form's keys as the contact is stored.
        String[][] fields = {{"contact_person", "contact_person"}, {"client_id", "client_id"}, {"designation", "designation"},
                {"contact_number", "contact_number"}, {"extension", "extension"}, {"mobile_no", "mobile_no"}, {"email_id", "email_id"},
                {"owner", "owner"}, {"primary_owner", "primary_owner"}, {"allowed_all_users", "allowed_all_users"},
                {"client_contact_status", "status"}, {"address1", "address1"}, {"country", "country"}, {"state", "state"},
                {"zip_code", "zip_code"}, {"city", "city"}, {"business_unit_id", "business_unit_id"}};
        for (String[] f : fields) {
            if (detail.has(f[0]) && !detail.get(f[0]).isJsonNull()) {
                contact.addProperty(f[1], detail.get(f[0]).getAsString());
            }
        }
        return obj("status", 1, "msg", id.isEmpty() ? "Contact saved." : "Contact updated.");
    }

    Object saveNote(StandInServer.Request r) {
        String id = r.param("id", "");
        JsonObject note = id.isEmpty() ? null : s.find("client_notes", "id", id);
        if (note == null) {
            note = obj("id", s.newId(), "company_id", r.param("company_id"), "client_id", r.param("client_id"),
                    "date_added", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "author_id", r.param("userid"));
            s.table("client_notes").add(note);
        }
        note.addProperty("note", r.param("note", ""));
        note.addProperty("action_id", r.param("action_id", ""));
        note.addProperty("notify_users", r.param("notify_users", ""));
        return obj("status", 1, "msg", id.isEmpty() ? "Note saved." : "Note updated.");
    }
}
