/*
 * Stand-in for the TalentHire backend (see StandInServer): vendors and their contacts.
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

class VendorsApi {

    static void register(StandInServer s) {
        VendorsApi api = new VendorsApi(s, new ClientsApi(s));
        s.on("POST", "/webservice/get_vendor_list_new", api::list);
        s.on("POST", "/webservice/vendor_details", r -> api.details(s.find("vendors", "id", r.param("vendor_id", ""))));
        s.on("POST", "/webservice/add_vendor", r -> {
            JsonArray vendors = new JsonArray();
            for (JsonObject v : api.clients.rows("vendors", r.param("company_id", ""))) {
                vendors.add(obj("key", str(v, "id"), "value", str(v, "vendor_name")));
            }
            return obj("status", 1, "msg", "", "payment_term", s.table("payment_terms"), "vendor_list", vendors,
                    "owner_ship_list", api.clients.owners(r.param("company_id", "")), "states", new JsonArray());
        });
        s.on("POST", "/webservice/save_vendor_detail", api::save);
        s.on("POST", "/webservice/remove_vendor_contact", r -> {
            JsonObject contact = s.find("vendor_contacts", "id", r.param("vendor_contact_id", ""));
            if (contact == null) {
                return status(0, "Contact not found");
            }
            s.table("vendor_contacts").remove(contact);
            return obj("status", "1", "msg", "Contact removed");
        });
        s.on("POST", "/webservice/save_vendor_contacts", api::saveContact);
    }

    final StandInServer s;
    final ClientsApi clients;

    VendorsApi(StandInServer s, ClientsApi clients) {
        this.s = s;
        this.clients = clients;
    }

    List<JsonObject> contactsOf(String vendorId) {
        List<JsonObject> contacts = new ArrayList<>();
        for (JsonElement e : s.table("vendor_contacts")) {
            if (vendorId.equals(str(e.getAsJsonObject(), "vendor_id"))) {
                contacts.add(e.getAsJsonObject());
            }
        }
        return contacts;
    }

    Object list(StandInServer.Request r) throws Exception {
        String created = r.param("created", "");
        if (!created.isEmpty()) {
            created = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(created));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : clients.rows("vendors", r.param("company_id", ""))) {
            if (str(v, "vendor_name").toLowerCase().contains(r.param("vendor_name", "").toLowerCase())
                    && str(v, "contact_number").contains(r.param("contact_number", ""))
                    && ClientsApi.inList(r.param("created_by", ""), str(v, "created_by"))
                    && ClientsApi.anyInList(r.param("ownership", ""), str(v, "ownership"))
                    && (created.isEmpty() || created.equals(str(v, "created")))) {
                String country = str(v, "country");
                rows.add(obj("id", str(v, "id"), "vendor_name", str(v, "vendor_name"),
                        "vendor_contacts", String.valueOf(contactsOf(str(v, "id")).size()),
                        "vendor_country", clients.value("countries", "id", country, "name"),
                        "vendor_state", clients.stateName(country, str(v, "state")),
                        "vendor_ownership", clients.ownerNames(str(v, "ownership")),
                        "vendor_created_by", clients.ownerName(str(v, "created_by")), "created", str(v, "created"),
                        "contact_number", str(v, "contact_number"), "website", str(v, "website")));
            }
        }
        String sortBy = r.param("sort_by", "");
        if (!sortBy.isEmpty()) {
            String field = sortBy.equals("ownership") ? "vendor_ownership" : sortBy.equals("created_by") ? "vendor_created_by" : "vendor_name";
            Comparator<JsonObject> order = Comparator.comparing(o -> str(o, field).toLowerCase());
            rows.sort("desc".equals(r.param("sort_dir")) ? order.reversed() : order);
        }
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        int page = Integer.parseInt(r.param("page_number", "1"));
        JsonObject reply = EBoardingApi.page(all, page, "vendors");
        reply.addProperty("msg", "");
        reply.addProperty("page_number", String.valueOf(page));
        reply.addProperty("add_vendor_access", "1");
        return reply;
    }

    Object details(JsonObject v) {
        if (v == null) {
            return status(0, "Vendor not found");
        }
        String country = str(v, "country");
        JsonObject vendor = obj("id", str(v, "id"), "name", str(v, "vendor_name"), "business_unit_id", str(v, "business_unit_id"),
                "business_unit_name", clients.value("business_units", "key", str(v, "business_unit_id"), "value"),
                "address", str(v, "address"), "website", str(v, "website"), "ownership", clients.ownerNames(str(v, "ownership")),
                "city", str(v, "city"), "state", clients.stateName(country, str(v, "state")),
                "country", clients.value("countries", "id", country, "name"), "contact_number", str(v, "contact_number"),
                "zipcode", str(v, "zipcode"), "vendor_lead", clients.ownerNames(str(v, "vendor_lead")), "designation", str(v, "designation"), "fax", str(v, "fax"),
                "primary_owner", clients.ownerName(str(v, "primary_owner")), "primary_owner_id", str(v, "primary_owner"),
                "allowed_all_users", "1".equals(str(v, "allowed_all_users")) ? 1 : 0, "ownership_ids", ClientsApi.keys(str(v, "ownership")),
                "vendor_technology", str(v, "vendor_technology"),
                "send_req", obj("send_requirement", ClientsApi.yesNo(str(v, "send_requirement")), "send_hotlist", ClientsApi.yesNo(str(v, "send_hotlist"))),
                "HR_details", obj("contact_person", str(v, "contact_person_name"), "contact_person_number", str(v, "contact_person_number"),
                        "contact_person_number_ext", str(v, "contact_person_number_ext"), "email", str(v, "email"),
                        "payment_terms", clients.value("payment_terms", "key", str(v, "payment_terms"), "value"),
                        "designation", str(v, "designation"), "mobile_number", str(v, "office_number")));
        JsonArray contacts = new JsonArray();
        for (JsonObject k : contactsOf(str(v, "id"))) {
            JsonObject c = k.deepCopy();
            c.addProperty("owner", clients.ownerNames(str(k, "owner")));
            c.addProperty("ownership", clients.ownerNames(str(k, "owner")));
            c.add("ownership_id", ClientsApi.keys(str(k, "owner")));
            c.addProperty("primary_owner_id", str(k, "primary_owner"));
            c.addProperty("primary_owner", clients.ownerName(str(k, "primary_owner")));
            c.addProperty("business_unit_name", clients.value("business_units", "key", str(k, "business_unit_id"), "value"));
            c.addProperty("vendor_contact_status", clients.value("contact_statuses", "key", str(k, "vendor_contact_status"), "value"));
            contacts.add(c);
        }
        JsonArray activity = new JsonArray();
        JsonArray log = new JsonArray();
        log.add(obj("description", "Vendor created", "datetime", str(v, "created") + " 09:00"));
        activity.add(obj("date", str(v, "created"), "log", log));
        JsonElement fields = v.has("submission_fields") ? v.get("submission_fields") : new JsonArray();
        return obj("Vendor", vendor, "VendorContactDetail", contacts, "VendorActivity", activity,
                "VendorDocuments", clients.attachments("vendor_id", str(v, "id")), "VendorSubmissionFields", fields);
    }

    Object save(StandInServer.Request r) {
        JsonObject detail = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject().getAsJsonObject("VendorDetails");
        String id = str(detail, "id");
        JsonObject vendor = id.isEmpty() ? null : s.find("vendors", "id", id);
        if (vendor == null) {
            vendor = obj("id", s.newId(), "company_id", r.param("company_id"), "created_by", r.param("userid"),
                    "created", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            s.table("vendors").add(vendor);
        }
        for (String key : detail.keySet()) {
            if (!key.equals("id") && !detail.get(key).isJsonNull()) {
                vendor.add(key, detail.get(key));
            }
        }
        return obj("status", 1, "msg", id.isEmpty() ? "Vendor saved." : "Vendor updated.");
    }

    Object saveContact(StandInServer.Request r) {
        JsonArray details = new JsonParser().parse(r.param("detail", "{}")).getAsJsonObject().getAsJsonArray("VendorContactDetails");
        boolean updated = false;
        for (JsonElement e : details) {
            JsonObject detail = e.getAsJsonObject();
            String id = str(detail, "id");
            JsonObject contact = id.isEmpty() ? null : s.find("vendor_contacts", "id", id);
            updated |= contact != null;
            if (contact == null) {
                contact = obj("id", s.newId(), "company_id", r.param("company_id"), "vendor_id", r.param("vendor_id"));
                s.table("vendor_contacts").add(contact);
            }
            for (String key : detail.keySet()) {
                if (!key.equals("id") && !detail.get(key).isJsonNull()) {
                    contact.add(key, detail.get(key));
                }
            }
        }
        return obj("status", 1, "msg", updated ? "Contact updated." : "Contact saved.");
    }
}
