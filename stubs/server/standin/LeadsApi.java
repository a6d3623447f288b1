/*
 * Stand-in for the TalentHire backend (see StandInServer): leads, their contacts and notes, on the
 * API-key endpoints. The lead contacts are saved at "lead-contacts/" beside the other lead
 * endpoints, as the app names none.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static standin.DashboardApi.str;
import static standin.StandInServer.obj;

class LeadsApi {

    static final String KEY = "/(key\\d+c\\d+)/";

    static void register(StandInServer s) {
        LeadsApi api = new LeadsApi(s, new ClientsApi(s));
        s.on("GET", KEY + "leads", r -> {
            JsonArray rows = new JsonArray();
            for (JsonObject lead : api.clients.rows("leads", api.company(r))) {
                rows.add(api.row(lead));
            }
            return EBoardingApi.page(rows, Integer.parseInt(r.param("page", "1")), "results");
        });
        s.on("GET", KEY + "leads/(\\d+)", r -> api.details(s.find("leads", "id", r.group(2))));
        s.on("GET", KEY + "leadprerequisites/", r -> obj("status", 1, "msg", "", "countries", api.clients.legacyCountries(),
                "lead_statuses", s.table("lead_statuses"), "lead_sources", s.table("lead_sources"),
                "owner_ship_list", api.clients.owners(api.company(r))));
        s.on("POST", KEY + "leads/", r -> {
            JsonObject lead = obj("id", s.newId(), "company_id", api.company(r), "created_at", now());
            s.table("leads").add(lead);
            api.copy(r, lead);
            return obj("status", 1, "msg", "Lead saved.");
        });
        s.on("PUT", KEY + "leads/(\\d+)/", r -> {
            api.copy(r, s.find("leads", "id", r.group(2)));
            return obj("status", 1, "msg", "Lead updated.");
        });
        s.on("GET", KEY + "updateleadstatus/(\\d+)", r -> {
            s.find("leads", "id", r.group(2)).addProperty("lead_status", r.param("lead_status"));
            return obj("message", "Lead status updated.");
        });
        s.on("GET", KEY + "updateleadcontactstatus/(\\d+)", r -> {
            s.find("lead_contacts", "id", r.group(2)).addProperty("contact_status", r.param("contact_status"));
            return obj("message", "Contact status updated.");
        });
        s.on("GET", KEY + "leadnoteprerequisites/", r -> {
            JsonArray notifiers = new JsonArray();
            for (JsonElement e : api.clients.activeUsers(api.company(r))) {
                notifiers.add(obj("key", str(e.getAsJsonObject(), "id"), "display_name", str(e.getAsJsonObject(), "display_name")));
            }
            return obj("actions", s.table("lead_note_actions"), "priorities", s.table("lead_priorities"), "notifiers", notifiers);
        });
        s.on("POST", KEY + "lead-notes/", r -> {
            s.table("lead_notes").add(obj("id", s.newId(), "lead_id", r.param("lead_id"), "note", r.param("note"),
                    "action_id", r.param("action_id"), "priority", r.param("notes_priority"), "notify_users", r.param("notify_users"),
                    "created", now(), "created_by", r.param("userid")));
            return obj("status", 1, "msg", "Note added.");
        });
        s.on("POST", KEY + "lead-contacts/", r -> {
            JsonObject contact = obj("id", s.newId(), "company_id", api.company(r));
            s.table("lead_contacts").add(contact);
            api.copyContact(r, contact);
            return obj("status", 1, "msg", "Contact saved.");
        });
        s.on("PUT", KEY + "lead-contacts/(\\d+)/", r -> {
            api.copyContact(r, s.find("lead_contacts", "id", r.group(2)));
            return obj("status", 1, "msg", "Contact updated.");
        });
    }

    final StandInServer s;
    final ClientsApi clients;

    LeadsApi(StandInServer s, ClientsApi clients) {
        this.s = s;
        this.clients = clients;
    }

    String company(StandInServer.Request r) {
        return AccountApi.companyOfKey(s, r.group(1));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static final String[] FIELDS = {"lead_name", "website", "contact_number", "ownership", "source", "lead_status", "created_by",
            "business_unit_id", "street_address1", "street_address2", "city", "state", "country", "number_of_employees", "revenue",
            "postal_code", "description", "linked_in_url"};

    void copy(StandInServer.Request r, JsonObject lead) {
        for (String f : FIELDS) {
            if (r.params.containsKey(f)) {
                lead.addProperty(f, r.param(f));
            }
        }
    }

    void copyContact(StandInServer.Request r, JsonObject contact) {
        String[][] fields = {{"lead_id", "lead_id"}, {"contact_person", "first_name"}, {"title", "title"}, {"contact_number", "office_number"},
                {"extension", "extension"}, {"mobile_no", "mobile_no"}, {"email_id", "email_id"}, {"contact_status", "contact_status"},
                {"owner", "ownership"}, {"primary_owner", "primary_owner_id"}, {"allowed_all_users", "allowed_all_users"}, {"address1", "address1"}, {"city", "city"}, {"postal_code", "zipcode"}, {"country", "country"},
                {"state", "state"}, {"business_unit_id", "business_unit_id"}};
        for (String[] f : fields) {
            if (r.params.containsKey(f[0])) {
                contact.addProperty(f[1], r.param(f[0]));
            }
        }
    }

    JsonArray contactsOf(String leadId) {
        JsonArray contacts = new JsonArray();
        for (JsonElement e : s.table("lead_contacts")) {
            JsonObject k = e.getAsJsonObject();
            if (leadId.equals(str(k, "lead_id"))) {
                String country = str(k, "country");
                contacts.add(obj("id", Integer.parseInt(str(k, "id")), "first_name", str(k, "first_name"), "last_name", str(k, "last_name"),
                        "title", str(k, "title"), "office_number", str(k, "office_number"), "extension", str(k, "extension"),
                        "mobile_no", str(k, "mobile_no"), "email_id", str(k, "email_id"), "ownership", str(k, "ownership"),
                        "primary_owner_id", str(k, "primary_owner_id"), "allowed_all_users", str(k, "allowed_all_users"),
                        "contact_status", clients.value("lead_statuses", "key", str(k, "contact_status"), "value"),
                        "country", clients.value("countries", "id", country, "name"), "state", clients.stateName(country, str(k, "state")),
                        "city", str(k, "city"), "business_unit_id", str(k, "business_unit_id"),
                        "business_unit_name", clients.value("business_units", "key", str(k, "business_unit_id"), "value"),
                        "address1", str(k, "address1"), "zipcode", str(k, "zipcode")));
            }
        }
        return contacts;
    }

    JsonObject row(JsonObject lead) {
        return obj("id", str(lead, "id"), "lead_name", str(lead, "lead_name"), "contacts", contactsOf(str(lead, "id")),
                "lead_status", clients.value("lead_statuses", "key", str(lead, "lead_status"), "value"),
                "source", clients.value("lead_sources", "key", str(lead, "source"), "value"),
                "created_at", str(lead, "created_at").replace(' ', 'T'), "contact_number", str(lead, "contact_number"),
                "website", str(lead, "website"));
    }

    Object details(JsonObject lead) {
        String id = str(lead, "id");
        String country = str(lead, "country");
        JsonObject reply = obj("id", id, "lead_name", str(lead, "lead_name"), "business_unit_id", str(lead, "business_unit_id"),
                "business_unit_name", clients.value("business_units", "key", str(lead, "business_unit_id"), "value"),
                "website", str(lead, "website"), "contact_number", str(lead, "contact_number"),
                "source", clients.value("lead_sources", "key", str(lead, "source"), "value"),
                "street_address1", str(lead, "street_address1"), "street_address2", str(lead, "street_address2"),
                "city", str(lead, "city"), "state", clients.stateName(country, str(lead, "state")),
                "country", clients.value("countries", "id", country, "name"), "number_of_employees", str(lead, "number_of_employees"),
                "revenue", str(lead, "revenue"), "postal_code", str(lead, "postal_code"),
                "lead_status", clients.value("lead_statuses", "key", str(lead, "lead_status"), "value"),
                "allowed_all_users", 0, "ownership", str(lead, "ownership"), "contacts", contactsOf(id));
        JsonArray statuses = new JsonArray();
        for (JsonElement e : s.table("lead_statuses")) {
            statuses.add(obj("id", str(e.getAsJsonObject(), "key"), "name", str(e.getAsJsonObject(), "value")));
        }
        reply.add("lead_statuses", statuses);
        JsonArray notes = new JsonArray();
        for (JsonElement e : s.table("lead_notes")) {
            JsonObject n = e.getAsJsonObject();
            if (id.equals(str(n, "lead_id"))) {
                notes.add(obj("lead_contact_id", str(n, "id"), "note", str(n, "note"),
                        "action", clients.value("lead_note_actions", "id", str(n, "action_id"), "action_name"),
                        "created", str(n, "created"), "created_by", clients.ownerName(str(n, "created_by"))));
            }
        }
        reply.add("notes", notes);
        reply.add("tasks", clients.rowsOf("lead_tasks", "lead_id", id));
        JsonArray activities = new JsonArray();
        activities.add(obj("created", str(lead, "created_at").replace(' ', 'T'), "description", "Lead created"));
        reply.add("activities", activities);
        reply.add("email_activities", clients.rowsOf("lead_email_activities", "lead_id", id));
        reply.add("ClientDocuments", clients.attachments("lead_id", id));
        reply.add("Requirements", clients.requirements(str(lead, "company_id"), "lead_id", id));
        reply.add("Hires", clients.hires(str(lead, "company_id"), "lead_id", id));
        reply.add("ClientSubmissionFields", lead.has("submission_fields") ? lead.get("submission_fields") : new JsonArray());
        return reply;
    }
}
