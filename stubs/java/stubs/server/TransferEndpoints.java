// Stand-in for the wallet API's transfer and QR endpoints (see README, "Stand-ins"): transfer by QR,
// card-swipe (mPOS) transfer, the QR lookup of the scanner, assigning a sticker QR to a phone (the
// code it asks for is written to the log) and the one-time code of the payment dialog.
package stubs.server;

import static stubs.server.AccountEndpoints.text;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

final class TransferEndpoints {

    static void register(WalletServer server) {
        WalletStore store = server.store;
        // "phone qr_code" → the code sent for that assignment; qr_code → the phone it is assigned to
        Map<String, String> assignCodes = new HashMap<>();
        Map<String, String> assigned = new HashMap<>();

        // Account {account_id, pin, qr_code "*3:<account no>*4:..*5:<title>*6:<type>*7:", amount} → 16 (TransferByQrCallback reads no data)
        server.register("api/transferByQr", false, call -> {
            JsonObject request = call.data();
            try {
                JsonObject from = store.ownAccount(call.user, request);
                JsonObject to = receiver(store, qrAccount(text(request, "qr_code"), assigned));
                if (to == null) return Reply.invalid("qr_code", "This QR code belongs to no account.");
                store.move(from, text(request, "pin"), to, amount(request), "QR Transfer", text(request, "memo"));
                return Reply.done("Paid " + WalletStore.money(amount(request), from) + " to " + text(to, "holder_name") + " (" + text(to, "account_no") + ").");
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        // Account {account_no = the swiped card, pin, to_account_number, amount}: the card pays from outside;
        // 16 (TransferFragment's and TransferByQrFragment's callbacks read no data)
        server.register("api/mposTransfer", false, call -> {
            JsonObject request = call.data();
            JsonObject to = receiver(store, text(request, "to_account_number"));
            if (to == null) return Reply.invalid("to_account_number", "No account has this number.");
            double amount = amount(request);
            if (!(amount > 0) || text(request, "pin").length() != 4) return Reply.fail(11, "The card was declined.");
            MoneyEndpoints.credit(store, to, amount, "Card transfer");
            return Reply.done("The card paid " + WalletStore.money(amount, to) + " to " + text(to, "holder_name") + " (" + text(to, "account_no") + ").");
        });

        // {"qr_code"} → the AccountList of the QR's account
        server.register("api/scanQrCode", false, call -> {
            JsonObject account = receiver(store, qrAccount(text(call.data(), "qr_code"), assigned));
            if (account == null) return Reply.fail(11, "Unknown QR code.");
            JsonObject list = new JsonObject();
            com.google.gson.JsonArray accounts = new com.google.gson.JsonArray();
            accounts.add(store.publicAccount(account));
            list.add("bank_accounts", accounts);
            return Reply.ok(list);
        });

        // agents only: {"phone", "qr_code"} sends a code; {"phone", "qr_code", "otp"} assigns the QR
        server.register("api/assignQrCode", false, call -> {
            JsonObject request = call.data();
            if (!call.user.has("is_agent") || !call.user.get("is_agent").getAsBoolean()) return Reply.fail(11, "Only agents assign QR codes.");
            String phone = text(request, "phone");
            String qrCode = text(request, "qr_code");
            if (store.userByPhone(phone) == null) return Reply.invalid("phone", "This phone number has no wallet.");
            if (qrCode.isEmpty() || assigned.containsKey(qrCode)) return Reply.fail(11, "This QR code cannot be assigned.");
            if (!request.has("otp")) {
                String code = store.newCode();
                assignCodes.put(phone + " " + qrCode, code);
                WalletServer.log("QR assignment code for " + phone + ": " + code);
                return Reply.ok(new JsonObject());
            }
            if (!text(request, "otp").equals(assignCodes.get(phone + " " + qrCode))) return Reply.fail(11, "The code is not correct.");
            assignCodes.remove(phone + " " + qrCode);
            assigned.put(qrCode, phone);
            WalletServer.log("QR " + qrCode + " assigned to " + phone);
            return Reply.ok(new JsonObject());
        });

        // {"account_id", "type"} → {"rrn"}; the code goes to the log
        server.register("api/sendOtp", false, call -> {
            try {
                JsonObject account = store.ownAccount(call.user, call.data());
                // four digits, as the dialog's code field takes
                WalletServer.log("payment code for account " + text(account, "account_no") + ": " + store.newCode().substring(2));
                JsonObject reply = new JsonObject();
                reply.addProperty("rrn", store.randomText(12));
                return Reply.ok(reply);
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });
    }

    /** An account by its number or its 16-digit card number, or the default (else first) account of the user with that phone. */
    static JsonObject receiver(WalletStore store, String number) {
        JsonObject account = store.find("accounts", "account_no", number);
        if (account == null && number.matches("\\d{16}")) return store.find("accounts", "card_no", number);
        JsonObject user = account == null ? store.userByPhone(number) : null;
        if (user == null) return account;
        for (JsonObject own : store.accountsOf(user)) {
            if (own.get("default_account").getAsInt() == 1) return own;
        }
        return store.accountsOf(user).isEmpty() ? null : store.accountsOf(user).get(0);
    }

    /** The account number in a QR text (between "*3:" and "*4:"), or the phone an assigned sticker QR stands for. */
    private static String qrAccount(String qrCode, Map<String, String> assigned) {
        if (assigned.containsKey(qrCode)) return assigned.get(qrCode);
        int start = qrCode.lastIndexOf("*3:");
        int end = qrCode.lastIndexOf("*4:");
        return start < 0 || end < start ? "" : qrCode.substring(start + 3, end);
    }

    private static double amount(JsonObject request) {
        try {
            return Double.parseDouble(text(request, "amount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
