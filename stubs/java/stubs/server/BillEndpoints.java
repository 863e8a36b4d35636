// Stand-in for the wallet API's airtime and bill endpoints (see README, "Stand-ins"): telecoms come from
// the seed's config, bill data from the seed's "bills" section; a payment debits the payer's account
// in WalletStore and records the transaction.
package stubs.server;

import static stubs.server.AccountEndpoints.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

final class BillEndpoints {

    static void register(WalletServer server) {
        WalletStore store = server.store;

        // Account {account_id, amount, to_account_number (the phone), telecome_id}: the wallet top-up
        // of a signed-in user (no PIN on this path; the app checked the balance).
        server.register("api/topUpAirtime", false, call -> airtime(store, call, false));
        // The same with the account's PIN (the bank-payment confirm).
        server.register("api/buyAirtime", false, call -> airtime(store, call, true));
    }

    private static Reply airtime(WalletStore store, WalletServer.Call call, boolean withPin) throws Exception {
        JsonObject request = call.data();
        try {
            JsonObject from = store.ownAccount(call.user, request);
            String phone = text(request, "to_account_number").replace(" ", "");
            if (!phone.matches("\\d{9}")) return Reply.invalid("to_account_number", "The phone number must have 9 digits.");
            JsonObject telecom = null;
            for (JsonElement each : store.data.getAsJsonObject("config").getAsJsonArray("telecomes")) {
                if (text(each.getAsJsonObject(), "id").equals(text(request, "telecome_id"))) telecom = each.getAsJsonObject();
            }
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
            String pin = withPin ? text(request, "pin") : from.get("pin").getAsString();
            return Reply.ok(store.move(from, pin, null, amount, "Airtime", phone));
        } catch (Refusal refusal) {
            return Reply.fail(refusal.statusCode, refusal.getMessage());
        }
    }
}
