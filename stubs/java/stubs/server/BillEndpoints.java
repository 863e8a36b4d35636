// Stand-in for the wallet API's airtime and bill endpoints (see README, "Stand-ins"): telecoms come from
// the seed's config, bill data from stubs/bills.json; a payment debits the payer's account
// in WalletStore and records the transaction.
package stubs.server;

import static stubs.server.AccountEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

final class BillEndpoints {

    static void register(WalletServer server) throws IOException {
        WalletStore store = server.store;

        // Account {account_id, amount, to_account_number (the phone), telecome_id, pin}: the top-up of a
        // signed-in user's account, confirmed with its PIN in the card dialog. Answers 16 with what was done
        // (AirtimeRequestCallback reads no data).
        server.register("api/buyAirtime", false, call -> airtime(store, call));

        // The bill data (stubs/bills.json) joins the seed's data.
        JsonObject bills = JsonParser.parseString(new String(Files.readAllBytes(
                WalletServer.defaultSeed().resolveSibling("bills.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String key : bills.keySet()) {
            if (!key.startsWith("_")) store.data.add(key, bills.get(key));
        }

        // BillCategories
        server.register("api/getBillCategories", false, call -> {
            JsonObject categories = new JsonObject();
            categories.add("categories", store.data.get("bill_categories"));
            return Reply.ok(categories);
        });

        // AssociatedBills: the user's unpaid electricity bills
        server.register("api/getAssociatedBills", false, call -> {
            JsonArray list = new JsonArray();
            for (JsonObject bill : store.list("bills")) {
                if (text(bill, "kind").equals("brishna") && text(bill, "user_id").equals(text(call.user, "id")) && !bill.get("paid").getAsBoolean()) {
                    list.add(bill);
                }
            }
            JsonObject associated = new JsonObject();
            associated.add("bills", list);
            return Reply.ok(associated);
        });

        // BillOrganizations of a category (all of them without one)
        server.register("api/getBillOrganizations", false, call -> {
            JsonArray list = new JsonArray();
            String category = call.params.get("category_id");
            for (JsonObject organization : store.list("bill_organizations")) {
                if (category == null || text(organization, "category_id").equals(category)) list.add(organization);
            }
            JsonObject organizations = new JsonObject();
            organizations.addProperty("image_path", "");
            organizations.add("organizations", list);
            return Reply.ok(organizations);
        });

        // BillOrganizationAccounts: the biller and its bank accounts
        server.register("api/getOrganizationAccounts", false, call -> {
            JsonObject organization = store.find("bill_organizations", "id", String.valueOf(call.params.get("organization_id")));
            if (organization == null) return Reply.fail(11, "No such biller.");
            JsonObject accounts = new JsonObject();
            accounts.add("org_info", organization);
            accounts.add("org_banks", organization.get("org_banks"));
            return Reply.ok(accounts);
        });

        // {"phone_number"} → OqabSubscription (user and products)
        server.register("api/getOqabSubscription", false, call -> {
            String phone = text(call.data(), "phone_number").replaceFirst("^0", "");
            JsonObject subscriber = store.find("oqaab_subscribers", "phone_number", phone);
            return subscriber == null ? Reply.fail(11, "No subscription has this phone number.") : Reply.ok(subscriber);
        });

        server.register("api/getTaxBillTypes", false, call -> Reply.ok(store.data.get("tax_bill_types")));

        // {from_account_id (an APS account), bill_type, bill_number} → Bill
        server.register("api/getTaxBillDetails", false, call -> {
            JsonObject request = call.data();
            try {
                JsonObject from = store.ownAccount(call.user, request);
                if (from.get("trans_router_id").getAsInt() != 2) return Reply.fail(11, "Tax bills are paid from bank accounts.");
                JsonObject bill = bill(store, "tax", text(request, "bill_number"));
                if (bill == null || !text(bill, "bill_type").equals(text(request, "bill_type"))) return Reply.fail(11, "No bill has this number.");
                return Reply.ok(bill);
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        // Account {account_id, pin, bill_number, amount, customer_name}; M-Paisa accounts only, a bill the stand-in
        // knows. The pay endpoints answer 16 with what was paid (their callbacks read no data), the tax bill's 10
        // (PayTaxesResponseCallback decrypts the data and shows the message). BrishnaBillsResponseCallback reads a
        // refusal only from an error body: Brishna's come as HTTP 400 with their message.
        server.register("api/payBrishnaBill", false, call -> payBill(store, call, "brishna", "Brishna bill", null).asHttpError());
        // Account {account_id, pin, product_id, oqab_user_id}: the product's price; the record names the subscriber's phone
        server.register("api/payOqaabBill", false, call -> {
            JsonObject request = call.data();
            JsonObject product = null, subscriber = null;
            for (JsonObject each : store.list("oqaab_subscribers")) {
                if (!text(each.getAsJsonObject("user"), "id").equals(text(request, "oqab_user_id"))) continue;
                for (JsonElement offer : each.getAsJsonArray("products")) {
                    if (text(offer.getAsJsonObject(), "products_id").equals(text(request, "product_id"))) {
                        product = offer.getAsJsonObject();
                        subscriber = each;
                    }
                }
            }
            if (product == null) return Reply.fail(11, "No such subscription product.");
            try {
                JsonObject from = store.ownAccount(call.user, request);
                double price = product.get("products_price").getAsDouble();
                store.move(from, text(request, "pin"), null, text(subscriber, "phone_number"), price, "Oqaab", text(product, "products_name"));
                return Reply.done("Oqaab subscription " + text(product, "products_name") + " paid: " + WalletStore.money(price, from) + ".");
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });
        // Bill {account_id, pin, bill_type, bill_number, amount}
        server.register("api/payTaxBill", false, call -> payBill(store, call, "tax", "Tax bill", null));
        // Account {account_id, pin, to_account_id (the biller's), customer_name, customer_code, bill_number, amount}
        server.register("api/payTagBill", false, call -> {
            JsonObject to = store.find("accounts", "account_id", text(call.data(), "to_account_id"));
            if (to == null) return Reply.invalid("to_account_id", "The biller has no such account.");
            return payBill(store, call, "tag", "Bill payment", to);
        });
    }

    private static JsonObject bill(WalletStore store, String kind, String number) {
        for (JsonObject bill : store.list("bills")) {
            if (text(bill, "kind").equals(kind) && text(bill, "bill_number").equals(number)) return bill;
        }
        return null;
    }

    /** Debits the payer (to: the biller's account here, or null) and marks a known bill of that number paid. */
    private static Reply payBill(WalletStore store, WalletServer.Call call, String kind, String type, JsonObject to) throws Exception {
        JsonObject request = call.data();
        try {
            JsonObject from = store.ownAccount(call.user, request);
            if (kind.equals("brishna") && from.get("trans_router_id").getAsInt() != 1) return Reply.fail(11, "Brishna bills are paid from M-Paisa accounts.");
            JsonObject bill = bill(store, kind, text(request, "bill_number"));
            if (bill == null && kind.equals("brishna")) return Reply.fail(11, "No Brishna bill has this number.");
            if (bill != null && bill.get("paid").getAsBoolean()) return Reply.fail(11, "This bill is already paid.");
            double amount;
            try {
                amount = Double.parseDouble(text(request, "amount").replace(",", ""));
            } catch (NumberFormatException e) {
                return Reply.invalid("amount", "The amount is not a number.");
            }
            String number = text(request, "bill_number");
            JsonObject transaction = store.move(from, text(request, "pin"), to, to == null ? number : text(to, "account_no"), amount, type, number);
            if (bill != null) bill.addProperty("paid", true);
            String done = type + " " + number + " paid: " + WalletStore.money(amount, from) + (to == null ? "" : " to " + text(to, "holder_name")) + ".";
            return kind.equals("tax") ? Reply.ok(store.view(transaction, call.user), done) : Reply.done(done);
        } catch (Refusal refusal) {
            return Reply.fail(refusal.statusCode, refusal.getMessage());
        }
    }

    private static Reply airtime(WalletStore store, WalletServer.Call call) throws Exception {
        JsonObject request = call.data();
        try {
            JsonObject from = store.ownAccount(call.user, request);
            Reply refused = telecomRefusal(store, request);
            if (refused != null) return refused;
            String phone = text(request, "to_account_number").replace(" ", "");
            double amount = Double.parseDouble(text(request, "amount").replace(",", ""));
            store.move(from, text(request, "pin"), null, phone, amount, "Airtime", phone);
            return Reply.done("Topped up " + phone + " (" + text(telecom(store, request), "name_en") + ") with " + WalletStore.money(amount, from) + ".");
        } catch (Refusal refusal) {
            return Reply.fail(refusal.statusCode, refusal.getMessage());
        }
    }

    /**
     * The telecom's side of a top-up (Account {to_account_number: the phone, telecome_id, amount}), paid from
     * a wallet or by card: the refusal when the number has not 9 digits, is not the open telecom's (by its
     * prefix) or the amount is out of the telecom's range; else null.
     */
    static Reply telecomRefusal(WalletStore store, JsonObject request) {
        String phone = text(request, "to_account_number").replace(" ", "");
        if (!phone.matches("\\d{9}")) return Reply.invalid("to_account_number", "The phone number must have 9 digits.");
        JsonObject telecom = telecom(store, request);
        if (telecom == null || !text(telecom, "telecome_code").contains(phone.substring(0, 2)) || telecom.get("status").getAsInt() == 0) {
            return Reply.fail(11, "Airtime is not available for this number.");
        }
        double amount;
        try {
            amount = Double.parseDouble(text(request, "amount").replace(",", ""));
        } catch (NumberFormatException e) {
            return Reply.invalid("amount", "The amount is not a number.");
        }
        if (amount < telecom.get("min_amount").getAsDouble() || amount > telecom.get("max_amount").getAsDouble()) {
            return Reply.fail(11, "The amount is out of the telecom's range.");
        }
        return null;
    }

    /** The config's telecom of the request's telecome_id, or null. */
    static JsonObject telecom(WalletStore store, JsonObject request) {
        for (JsonElement each : store.data.getAsJsonObject("config").getAsJsonArray("telecomes")) {
            if (text(each.getAsJsonObject(), "id").equals(text(request, "telecome_id"))) return each.getAsJsonObject();
        }
        return null;
    }
}
