// Stand-in for the wallet API's endpoints that bring money in (see README, "Stand-ins"): the add-money
// banks, the AIB card payment with its 3-D Secure page (the bank's page and the TermUrl that
// answers JSON in a <pre>), the APS card, the Stripe card (the intent is only recorded: Stripe
// itself is the stub com.stripe.android.Stripe) and an agent's cash-in.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

final class MoneyEndpoints {

    static void register(WalletServer server) {
        WalletStore store = server.store;
        // the card payments started here: param → {user id, amount in AFN, paid}
        Map<String, JsonObject> payments = new HashMap<>();

        // AvailableAccounts groups: the banks whose cards add money (route 5; bank 2 = AIB)
        server.register("api/getAddMoneyBanks", false, call -> Reply.ok(store.data.getAsJsonArray("add_money_banks")));

        // Account {account_no: card, cvv2, expiry_date, amount: USD with fees, currency_id} → AIBData
        server.register("api/requestAibPayment", false, call -> {
            JsonObject request = call.data();
            if (!AccountEndpoints.text(request, "account_no").matches("\\d{16}")) return Reply.invalid("account_no", "The card number is not valid.");
            double usd = number(request, "amount");
            if (!(usd > 0)) return Reply.invalid("amount", "The amount is not valid.");
            JsonObject payment = new JsonObject();
            payment.addProperty("user_id", call.user.get("id").getAsInt());
            payment.addProperty("afn", Math.round(usd * rate(store) * 100) / 100.0);
            payment.addProperty("paid", false);
            String param = store.randomText(16);
            payments.put(param, payment);
            JsonObject aibData = new JsonObject();
            aibData.addProperty("url", "{base}aib/acs");
            aibData.addProperty("pareq", store.randomText(24));
            aibData.addProperty("term_url", "{base}api/aibResponse");
            aibData.addProperty("md", param);
            aibData.addProperty("param", param);
            return Reply.ok(aibData);
        });

        // The bank's 3-D Secure page: confirms at once and posts MD to the TermUrl
        server.register("aib/acs", true, call -> html("<form id=\"f\" method=\"post\" action=\"" + call.params.get("TermUrl") + "\">"
                + "<input type=\"hidden\" name=\"MD\" value=\"" + call.params.get("MD") + "\"/>"
                + "<input type=\"hidden\" name=\"PaRes\" value=\"Y\"/></form><script>document.getElementById('f').submit();</script>"));

        // The TermUrl: the payment is now paid; JSON in a <pre>, as the app's page reader takes it
        server.register("api/aibResponse", true, call -> {
            JsonObject payment = payments.get(call.params.get("MD"));
            if (payment == null) return html("<pre>{\"error\":\"unknown\"}</pre>");
            payment.addProperty("paid", true);
            return html("<pre>{\"data\":\"" + call.params.get("MD") + "\"}</pre>");
        });

        // Account {param}: the reply's data is the param itself, not encrypted (as the app reads it)
        server.register("api/validateAibPayment", false, call -> {
            String param = AccountEndpoints.text(call.data(), "param");
            JsonObject payment = payments.get(param);
            if (payment == null || !payment.get("paid").getAsBoolean()) return Reply.fail(11, "The card payment was not confirmed.");
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("status_code", 10);
            reply.addProperty("message", "Done");
            reply.addProperty("data", param);
            return Reply.json(reply);
        });

        // Account {param, to_account_id}: credits a paid card payment (AIB) to the wallet account;
        // 16 with what was added (AibAccountRequestCallback and ApsTransferCallback read no data)
        server.register("api/addMoney", false, call -> {
            JsonObject request = call.data();
            try {
                JsonObject to = store.ownAccount(call.user, idOf(request, "to_account_id"));
                JsonObject payment = payments.remove(AccountEndpoints.text(request, "param"));
                if (payment != null) {
                    if (!payment.get("paid").getAsBoolean()) return Reply.fail(11, "The card payment was not confirmed.");
                    credit(store, to, payment.get("afn").getAsDouble(), "Add money");
                    return Reply.done("Added " + WalletStore.money(payment.get("afn").getAsDouble(), to) + " to " + AccountEndpoints.text(to, "account_no") + ".");
                }
                // APS: the card account, its PIN/OTP and the amount (the payment type 5)
                JsonObject card = store.ownAccount(call.user, request);
                store.move(card, AccountEndpoints.text(request, "pin"), to, number(request, "amount"), "Add money", "");
                return Reply.done("Added " + WalletStore.money(number(request, "amount"), to) + " to " + AccountEndpoints.text(to, "account_no")
                        + " from " + AccountEndpoints.text(card, "account_no") + ".");
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        // Account {to_account_number: phone, amount: AFN, param, telecome_id}: a paid AIB payment tops up the phone
        // (the telecom takes the number and amount, and the card paid for it); 16 (AibTransferCallback reads no data).
        // A refusal keeps the payment for the retry.
        server.register("api/aibTopUp", false, call -> {
            JsonObject request = call.data();
            String param = AccountEndpoints.text(request, "param");
            JsonObject payment = payments.get(param);
            if (payment == null || !payment.get("paid").getAsBoolean()) return Reply.fail(11, "The card payment was not confirmed.");
            Reply refused = BillEndpoints.telecomRefusal(store, request);
            if (refused != null) return refused;
            // what the card paid, in AFN, less up to half a US cent that the app's rounding of the USD amount took
            if (number(request, "amount") > payment.get("afn").getAsDouble() + rate(store) / 200) {
                return Reply.fail(11, "The card payment does not cover the top-up.");
            }
            payments.remove(param);
            return Reply.done(topUp(store, call.user, request));
        });

        // Stripe: {amount, currency} → {client_secret}; the intent waits for addMoneyByStripe
        server.register("api/createStripePaymentIntent", false, call -> {
            JsonObject request = call.data();
            String id = "pi_" + store.randomText(14);
            JsonObject payment = new JsonObject();
            payment.addProperty("afn", number(request, "amount"));
            payment.addProperty("paid", false);
            payments.put(id, payment);
            JsonObject intent = new JsonObject();
            intent.addProperty("client_secret", id + "_secret_" + store.randomText(8));
            return Reply.ok(intent);
        });

        // Account {stripe_token: the PaymentIntent id, to_account_id}: credits what Stripe took; 16 (AddStripeMoneyCallback reads no data)
        server.register("api/addMoneyByStripe", false, call -> {
            JsonObject request = call.data();
            try {
                JsonObject to = store.ownAccount(call.user, idOf(request, "to_account_id"));
                JsonObject payment = payments.remove(AccountEndpoints.text(request, "stripe_token"));
                if (payment == null) return Reply.fail(11, "No such card payment.");
                credit(store, to, payment.get("afn").getAsDouble(), "Add money");
                return Reply.done("Added " + WalletStore.money(payment.get("afn").getAsDouble(), to) + " to " + AccountEndpoints.text(to, "account_no") + ".");
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        // 16 (StripeTopUpCallback reads no data)
        server.register("api/topUpTelecomByStripe", false, call -> {
            JsonObject request = call.data();
            if (payments.remove(AccountEndpoints.text(request, "stripe_token")) == null) return Reply.fail(11, "No such card payment.");
            return Reply.done(topUp(store, call.user, request));
        });

        // Account {account_id: the agent's account, pin, to_account_number: 9-digit wallet (its owner's phone) or 16-digit card, amount}
        // → 16 (CashInCallback reads no data)
        server.register("api/confirmCashIn", false, call -> {
            JsonObject request = call.data();
            if (!call.user.has("is_agent") || !call.user.get("is_agent").getAsBoolean()) return Reply.fail(11, "Only agents can cash in.");
            try {
                JsonObject from = store.ownAccount(call.user, request);
                String number = AccountEndpoints.text(request, "to_account_number").replace(" ", "");
                JsonObject to = null, owner = number.length() == 9 ? store.find("users", "phone", number) : null;
                for (JsonObject account : store.list("accounts")) {
                    if (owner != null ? account.get("user_id").getAsInt() == owner.get("id").getAsInt() && account.get("trans_router_id").getAsInt() == 4
                            : number.equals(AccountEndpoints.text(account, "account_no")) || number.equals(AccountEndpoints.text(account, "card_no"))) to = account;
                }
                if (to == null) return Reply.invalid("to_account_number", "No account has this number.");
                store.move(from, AccountEndpoints.text(request, "pin"), to, number(request, "amount"), "Cash in", "");
                return Reply.done("Cashed in " + WalletStore.money(number(request, "amount"), from) + " to " + AccountEndpoints.text(to, "holder_name")
                        + " (" + AccountEndpoints.text(to, "account_no") + ").");
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });
    }

    static Reply html(String body) {
        return Reply.bytes("text/html", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static double number(JsonObject request, String key) {
        try {
            return Double.parseDouble(AccountEndpoints.text(request, key).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double rate(WalletStore store) {
        return store.data.getAsJsonObject("config").getAsJsonObject("exchange_rates").get("buy").getAsDouble();
    }

    static JsonObject idOf(JsonObject request, String key) {
        JsonObject id = new JsonObject();
        id.addProperty("account_id", AccountEndpoints.text(request, key));
        return id;
    }

    /** Money that comes from outside (a card) into the account, recorded as a transaction. */
    static JsonObject credit(WalletStore store, JsonObject to, double amount, String type) throws Refusal {
        if (!(amount > 0)) throw new Refusal(11, "The amount must be more than zero.");
        to.addProperty("balance", to.get("balance").getAsDouble() + amount);
        JsonObject transaction = store.record(null, to, to.get("account_no").getAsString(), amount, type, "");
        WalletServer.log(type + ": " + amount + " to " + to.get("account_no").getAsString());
        return transaction;
    }

    /** A phone topped up by a card payment: what was done, as the reply's message. */
    static String topUp(WalletStore store, JsonObject user, JsonObject request) {
        JsonObject done = new JsonObject();
        done.addProperty("phone", AccountEndpoints.text(request, "to_account_number"));
        done.addProperty("amount", AccountEndpoints.text(request, "amount"));
        done.addProperty("telecome_id", AccountEndpoints.text(request, "telecome_id"));
        WalletServer.log("Top-up by card: " + done);
        return "Topped up " + AccountEndpoints.text(request, "to_account_number") + " with " + AccountEndpoints.text(request, "amount") + " AFN.";
    }
}
