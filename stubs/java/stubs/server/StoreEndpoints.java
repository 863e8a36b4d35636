// Stand-in for the wallet API's store (FenneRen) endpoints (see README, "Stand-ins"): store categories,
// the stores of a category and their accounts (stubs/stores.json), paying a store or a merchant QR
// and cash-out at a QR's account (the payer is debited, the payee's account credited), and
// registering a store (multipart: the encrypted form and two photos, which it keeps).
package stubs.server;

import static stubs.server.AccountEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

final class StoreEndpoints {

    static void register(WalletServer server) throws Exception {
        WalletStore store = server.store;
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                WalletServer.defaultSeed().resolveSibling("stores.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement account : seed.getAsJsonArray("accounts")) store.data.getAsJsonArray("accounts").add(account);
        for (String key : new String[]{"store_categories", "stores", "registered_stores"}) store.data.add(key, seed.get(key));

        // BillCategories of stores
        server.register("api/getStoreCategories", false, call -> {
            JsonObject categories = new JsonObject();
            categories.add("categories", store.data.get("store_categories"));
            return Reply.ok(categories);
        });

        // BillOrganizations: a store category's stores; bill categories stay with the bill endpoint
        WalletServer.Endpoint billOrganizations = server.endpoint("api/getBillOrganizations");
        server.register("api/getBillOrganizations", false, call -> {
            String category = call.params.get("category_id");
            if (category == null || store.find("store_categories", "id", category) == null) return billOrganizations.handle(call);
            JsonArray list = new JsonArray();
            for (JsonObject each : store.list("stores")) {
                if (text(each, "category_id").equals(category)) list.add(each);
            }
            JsonObject organizations = new JsonObject();
            organizations.addProperty("image_path", "");
            organizations.add("organizations", list);
            return Reply.ok(organizations);
        });

        // AccountList of a store: its owner's accounts
        server.register("api/getStoreAccounts", false, call -> {
            JsonObject shop = store.find("stores", "id", String.valueOf(call.params.get("store_id")));
            if (shop == null) return Reply.fail(11, "No such store.");
            JsonArray accounts = new JsonArray();
            for (JsonObject account : store.list("accounts")) {
                if (text(account, "user_id").equals(text(shop, "user_id"))) accounts.add(store.publicAccount(account));
            }
            JsonObject list = new JsonObject();
            list.add("bank_accounts", accounts);
            return Reply.ok(list);
        });

        // Account {account_id, pin, amount, to_account_id (a store's) or to_account_number (a merchant QR's});
        // the three answer 16 with what was paid (PaySingleStoreFragment's callbacks read no data)
        server.register("api/payStore", false, call -> pay(store, call, "Store payment"));
        // Account {account_id, pin, amount, to_account_number, qr_code}: paid to the QR's account
        server.register("api/cashOut", false, call -> pay(store, call, "Cash out"));
        server.register("api/payStoreByQr", false, call -> pay(store, call, "QR payment"));

        // The location picker's reverse geocoding (Google's geocode JSON): an address made from the point
        server.register("maps/api/geocode/json", true, call -> {
            JsonObject result = new JsonObject();
            result.addProperty("formatted_address", "Point " + call.params.get("latlng") + ", Kabul, Afghanistan");
            JsonArray results = new JsonArray();
            results.add(result);
            JsonObject reply = new JsonObject();
            reply.addProperty("status", "OK");
            reply.add("results", results);
            return Reply.json(reply);
        });

        // multipart: "data" (encrypted {business_name_en, business_name_pa, business_name_dr,
        // business_address, gps_lat, gps_lon, business_category_id}), "inside_photo", "front_photo"
        server.register("api/addStore", false, call -> {
            Map<String, byte[]> parts = new HashMap<>();
            Map<String, String> names = new HashMap<>();
            multipart(call.body, parts, names);
            if (!parts.containsKey("data")) return Reply.invalid("data", "The store's details are missing.");
            JsonObject form = JsonParser.parseString(WalletCrypto.decrypt(new String(parts.get("data"), StandardCharsets.UTF_8), call.sessionKey)).getAsJsonObject();
            if (text(form, "business_name_en").isEmpty()) return Reply.invalid("business_name_en", "The business name is required.");
            if (store.find("store_categories", "id", text(form, "business_category_id")) == null) return Reply.invalid("business_category_id", "Choose a category.");
            for (String photo : new String[]{"inside_photo", "front_photo"}) {
                if (!parts.containsKey(photo) || parts.get(photo).length == 0) return Reply.invalid(photo, "Both photos are required.");
            }
            JsonObject registered = form.deepCopy();
            registered.addProperty("id", store.nextId("registered_stores", "id"));
            registered.addProperty("user_id", call.user.get("id").getAsInt());
            for (String photo : new String[]{"inside_photo", "front_photo"}) {
                registered.addProperty(photo, names.get(photo));
                registered.addProperty(photo + "_bytes", parts.get(photo).length);
                registered.addProperty(photo + "_data", java.util.Base64.getEncoder().encodeToString(parts.get(photo)));
            }
            store.data.getAsJsonArray("registered_stores").add(registered);
            WalletServer.log("Store registered: " + text(form, "business_name_en"));
            return Reply.ok(registered);
        });
    }

    private static Reply pay(WalletStore store, WalletServer.Call call, String type) throws Exception {
        JsonObject request = call.data();
        try {
            JsonObject from = store.ownAccount(call.user, request);
            JsonObject to = request.has("to_account_id") && request.get("to_account_id").getAsInt() != 0
                    ? store.find("accounts", "account_id", text(request, "to_account_id"))
                    : TransferEndpoints.receiver(store, text(request, "to_account_number"));
            if (to == null) return Reply.invalid("to_account_number", "The payee has no such account.");
            if (to.get("trans_router_id").getAsInt() != from.get("trans_router_id").getAsInt()) {
                return Reply.fail(11, "The payee does not take payments from " + text(from, "bank_name") + ".");
            }
            double amount;
            try {
                amount = Double.parseDouble(text(request, "amount").replace(",", ""));
            } catch (NumberFormatException e) {
                return Reply.invalid("amount", "The amount is not a number.");
            }
            store.move(from, text(request, "pin"), to, amount, type, text(to, "holder_name"));
            return Reply.done(type + ": " + WalletStore.money(amount, from) + (type.equals("Cash out") ? " at " : " to ")
                    + text(to, "holder_name") + " (" + text(to, "account_no") + ").");
        } catch (Refusal refusal) {
            return Reply.fail(refusal.statusCode, refusal.getMessage());
        }
    }

    /** Splits a multipart body (read as ISO-8859-1, one char a byte) into its parts by name. */
    private static void multipart(String body, Map<String, byte[]> parts, Map<String, String> fileNames) {
        if (!body.startsWith("--")) return;
        String boundary = body.substring(0, body.indexOf("\r\n"));
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) fileNames.put(name.group(1), file.group(1));
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
