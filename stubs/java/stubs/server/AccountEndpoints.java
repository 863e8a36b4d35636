// Stand-in for the wallet API's and the sign-on service's endpoints for sign-in, config and accounts
// (see README, "Stand-ins"). Other areas add their endpoints in classes of their own, registered in
// WalletServer's constructor.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

final class AccountEndpoints {

    static void register(WalletServer server) {
        WalletStore store = server.store;
        // otpId → {phone, code}: one code per request, written to the log, where the user reads it.
        Map<Long, String[]> codes = new HashMap<>();
        // SSO token → phone
        Map<String, String> ssoTokens = new HashMap<>();

        server.register("sso/authPhone", true, call -> {
            JsonObject request = call.json();
            String phone = text(request, "phone");
            if (store.userByPhone(phone) == null) return Reply.json(sso(false, "This phone number has no wallet.", null));
            long otpId = codes.size() + 1;
            String code = store.newCode();
            codes.put(otpId, new String[]{phone, code});
            WalletServer.log("one-time code for " + text(request, "countryCode") + " " + phone + ": " + code);
            JsonObject data = new JsonObject();
            data.addProperty("otpId", otpId);
            return Reply.json(sso(true, "The code has been sent.", data));
        });

        server.register("sso/signOn", true, call -> {
            JsonObject request = call.json();
            String[] sent = codes.get(request.has("otpId") ? request.get("otpId").getAsLong() : -1);
            String phone = text(request, "phone");
            // device_type 1: the phone was proven by Firebase (the app's firebase-auth stand-in), whose user id comes as fcmId
            if ("1".equals(call.params.get("device_type"))) {
                if (text(request, "fcmId").isEmpty() || store.userByPhone(phone) == null) return Reply.json(sso(false, "This phone number has no wallet.", null));
            } else if (sent == null || !sent[1].equals(text(request, "otp")) || store.userByPhone(phone) != store.userByPhone(sent[0])) {
                return Reply.json(sso(false, "The code is not correct.", null));
            } else codes.remove(request.get("otpId").getAsLong());
            String token = store.randomText(32);
            ssoTokens.put(token, phone);
            store.userByPhone(phone).addProperty("sso_token", token);
            // the device's push token (FCM), sent with the sign-on; api/updateFcmToken replaces it later
            if (!text(request, "fcmToken").isEmpty()) {
                store.userByPhone(phone).addProperty("fcm_token", text(request, "fcmToken"));
                WalletServer.log("push token of " + phone + " (sign-on): " + text(request, "fcmToken"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return Reply.json(sso(true, "Signed on.", data));
        });

        // LoginRB: the access token, and the public key that wraps the session key
        server.register("api/login", true, call -> {
            String phone = ssoTokens.get(String.valueOf(call.params.get("sso_token")));
            JsonObject user = phone == null ? null : store.userByPhone(phone);
            if (user == null || store.userByPhone(call.params.get("phone")) != user) {
                return Reply.invalid("sso_token", "The sign-on is not valid.");
            }
            JsonObject login = new JsonObject();
            login.addProperty("status", true);
            login.addProperty("access_token", store.issueToken(user));
            login.addProperty("token_type", "Bearer");
            login.addProperty("expires_in", 86400);
            JsonObject userData = new JsonObject();
            userData.addProperty("user_id", user.get("id").getAsInt());
            userData.addProperty("first_name", text(user, "first_name"));
            userData.addProperty("profile_pic", text(user, "profile_pic"));
            userData.addProperty("user_role", user.has("role_id") ? user.get("role_id").getAsInt() : 0);
            userData.addProperty("referral", text(user, "referral"));
            login.add("user_data", userData);
            login.addProperty("public_key", server.crypto.publicKeyPem());
            return Reply.json(login);
        });

        // HesabConfig: rates, fees, limits, telecoms, the user's accounts and profile
        server.register("api/fetchConfig", false, call -> {
            JsonObject config = store.data.getAsJsonObject("config").deepCopy();
            config.add("bank_accounts", store.publicAccounts(call.user));
            config.add("user_profile", store.profile(call.user));
            return Reply.ok(config);
        });

        server.register("api/updateFcmToken", false, call -> {
            call.user.addProperty("fcm_token", text(call.data(), "fcm_token"));
            WalletServer.log("push token of " + text(call.user, "phone") + " (updateFcmToken): " + text(call.data(), "fcm_token"));
            return Reply.ok(new JsonObject());
        });

        // {"referral": the phone of the user who invited this one}
        server.register("api/submitReferral", false, call -> {
            JsonObject referrer = store.userByPhone(text(call.data(), "referral"));
            if (referrer == null || referrer == call.user) return Reply.invalid("referral", "No other user has this phone number.");
            call.user.addProperty("referral", referrer.get("phone").getAsString());
            return Reply.ok(new JsonObject());
        });

        server.register("api/getAvailableAccounts", false, call -> Reply.ok(store.data.getAsJsonArray("available_accounts")));

        // Account (with its balance); a PIN sent with it must be the account's
        server.register("api/getAccountBalance", false, call -> {
            try {
                JsonObject account = store.ownAccount(call.user, call.data());
                if (call.data().has("pin")) store.checkPin(account, text(call.data(), "pin"));
                return Reply.ok(store.publicAccount(account));
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        // AccountRQB → the new account (with an enterprise account's login id); replies with the AccountList
        server.register("api/connectAccount", false, call -> {
            JsonObject request = call.data();
            String accountNo = text(request, "account_no");
            if (accountNo.isEmpty()) return Reply.invalid("account_no", "The account number is required.");
            if (store.find("accounts", "account_no", accountNo) != null) return Reply.fail(11, "This account is already connected.");
            JsonObject bank = bank(store, request.has("bank_id") ? request.get("bank_id").getAsString() : "");
            JsonObject account = new JsonObject();
            account.addProperty("account_id", store.nextId("accounts", "account_id"));
            account.addProperty("user_id", call.user.get("id").getAsInt());
            account.addProperty("account_no", accountNo);
            account.addProperty("bank_id", request.has("bank_id") ? request.get("bank_id").getAsInt() : 0);
            account.addProperty("bank_name", bank == null ? "" : text(bank, "name"));
            account.addProperty("logo", bank == null ? "" : text(bank, "logo"));
            account.addProperty("trans_router_id", request.has("trans_router_id") ? request.get("trans_router_id").getAsInt() : 0);
            account.addProperty("bank_account_type_id", request.has("bank_account_type_id") ? request.get("bank_account_type_id").getAsInt() : 1);
            account.addProperty("currency_id", request.has("currency_id") && request.get("currency_id").getAsInt() != 0 ? request.get("currency_id").getAsInt() : 1);
            account.addProperty("currency_name", "AFN");
            account.addProperty("holder_name", text(request, "holder_name").isEmpty() ? text(call.user, "first_name") + " " + text(call.user, "last_name") : text(request, "holder_name"));
            account.addProperty("balance", 0.0);
            account.addProperty("default_account", store.accountsOf(call.user).isEmpty() ? 1 : 0);
            account.addProperty("pin", text(request, "pin").isEmpty() ? "0000" : text(request, "pin"));
            if (request.has("login_id")) account.addProperty("login_id", text(request, "login_id"));
            store.data.getAsJsonArray("accounts").add(account);
            return Reply.ok(accountList(store, call.user));
        });

        server.register("api/setDefaultAccount", false, call -> {
            try {
                JsonObject chosen = store.ownAccount(call.user, call.data());
                for (JsonObject account : store.accountsOf(call.user)) account.addProperty("default_account", account == chosen ? 1 : 0);
                return Reply.ok(accountList(store, call.user));
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        server.register("api/removeAccount", false, call -> {
            try {
                JsonObject account = store.ownAccount(call.user, call.data());
                store.data.getAsJsonArray("accounts").remove(account);
                return Reply.ok(accountList(store, call.user));
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        // {account_id, pin, newPin, confirmPin}
        server.register("api/changePin", false, call -> {
            JsonObject request = call.data();
            try {
                JsonObject account = store.ownAccount(call.user, request);
                store.checkPin(account, text(request, "pin"));
                String newPin = text(request, "newPin");
                if (!newPin.matches("\\d{4,6}")) return Reply.invalid("newPin", "The PIN must have 4 to 6 digits.");
                if (!newPin.equals(text(request, "confirmPin"))) return Reply.invalid("confirmPin", "The PINs do not match.");
                account.addProperty("pin", newPin);
                return Reply.ok(store.publicAccount(account));
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        // Account {account_id (from), pin, to_account_number (account, phone or 16-digit card), amount, memo}
        // → 16 with what was sent (TransferResponseCallback reads no data)
        server.register("api/transfer", false, call -> {
            JsonObject request = call.data();
            try {
                JsonObject from = store.ownAccount(call.user, request);
                JsonObject to = TransferEndpoints.receiver(store, text(request, "to_account_number"));
                if (to == null) return Reply.invalid("to_account_number", "No account has this number.");
                if (to == from) return Reply.invalid("to_account_number", "Choose another account.");
                double amount;
                try {
                    amount = Double.parseDouble(text(request, "amount"));
                } catch (NumberFormatException e) {
                    return Reply.invalid("amount", "The amount is not a number.");
                }
                store.move(from, text(request, "pin"), to, amount, "Transfer", text(request, "memo"));
                return Reply.done("Sent " + WalletStore.money(amount, from) + " to " + text(to, "holder_name") + " (" + text(to, "account_no") + ").");
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });
    }

    static JsonObject accountList(WalletStore store, JsonObject user) {
        JsonObject list = new JsonObject();
        list.add("bank_accounts", store.publicAccounts(user));
        return list;
    }

    static JsonObject bank(WalletStore store, String bankId) {
        for (JsonObject group : store.list("available_accounts")) {
            for (com.google.gson.JsonElement bank : group.getAsJsonArray("banks")) {
                if (bank.getAsJsonObject().get("id").getAsString().equals(bankId)) return bank.getAsJsonObject();
            }
        }
        return null;
    }

    static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static JsonObject sso(boolean success, String message, JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        if (data != null) reply.add("data", data);
        return reply;
    }
}
