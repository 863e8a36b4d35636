// Stand-in for the wallet API's donation endpoint (see README, "Stand-ins"): a donation from one of
// the signed-in user's accounts (with its PIN) into a bank account of the organisation, through the
// ledger in WalletStore (debit, credit, transaction record).
package stubs.server;

import static stubs.server.AccountEndpoints.text;

import com.google.gson.JsonObject;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

final class DonateEndpoints {

    static void register(WalletServer server) {
        WalletStore store = server.store;

        // Account {account_id, pin, amount, to_user_id (the organisation's), to_account_id (its bank account)}
        // → 16 with what was given (DonateBankCallback reads no data)
        server.register("api/donate", false, call -> {
            JsonObject request = call.data();
            JsonObject to = store.find("accounts", "account_id", text(request, "to_account_id"));
            if (to == null || !text(to, "user_id").equals(text(request, "to_user_id"))) {
                return Reply.invalid("to_account_id", "The organisation has no such account.");
            }
            double amount;
            try {
                amount = Double.parseDouble(text(request, "amount").replace(",", ""));
            } catch (NumberFormatException e) {
                return Reply.invalid("amount", "The amount is not a number.");
            }
            try {
                JsonObject from = store.ownAccount(call.user, request);
                store.move(from, text(request, "pin"), to, amount, "Donation", "");
                return Reply.done("Donated " + WalletStore.money(amount, from) + " to " + text(to, "holder_name") + ".");
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });
    }
}
