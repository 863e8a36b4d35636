// Stand-in for the wallet API's database (see README, "Stand-ins"): users, accounts with balances,
// transactions, bills, stores and notifications, loaded from the seed file (stubs/seed.json, in the
// keys of the app's Gson models) and changed in memory by the endpoints. The ledger (move) is where
// every transfer and payment checks the PIN and the balance, debits, credits and records.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.HashMap;

public final class WalletStore {

    /** A refusal with the app's status code and the text it shows. */
    public static final class Refusal extends Exception {
        public final int statusCode;

        public Refusal(int statusCode, String message) {
            super(message);
            this.statusCode = statusCode;
        }
    }

    public final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    /** Access token → user id (seeded tokens and those issued at login). */
    private final Map<String, Integer> sessions = new HashMap<>();

    public WalletStore(String seedJson) {
        data = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonObject user : list("users")) {
            if (user.has("access_token")) sessions.put(user.get("access_token").getAsString(), user.get("id").getAsInt());
        }
    }

    /** The objects of a top-level list of the seed (created empty when absent). */
    public List<JsonObject> list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) out.add(element.getAsJsonObject());
        return out;
    }

    public JsonObject find(String listName, String key, String value) {
        for (JsonObject item : list(listName)) {
            if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(value)) return item;
        }
        return null;
    }

    public int nextId(String listName, String key) {
        int max = 0;
        for (JsonObject item : list(listName)) max = Math.max(max, item.get(key).getAsInt());
        return max + 1;
    }

    /** The user with this national phone number (leading 0 and country code ignored). */
    public JsonObject userByPhone(String phone) {
        String wanted = digits(phone);
        for (JsonObject user : list("users")) {
            String own = digits(user.get("phone").getAsString());
            if (!wanted.isEmpty() && (wanted.endsWith(own) || own.endsWith(wanted))) return user;
        }
        return null;
    }

    public JsonObject userByToken(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : find("users", "id", String.valueOf(id));
    }

    public String issueToken(JsonObject user) {
        String token = randomText(40);
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    /** The user's profile as the app's Profile reads it (no tokens or codes). */
    public JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("access_token");
        return profile;
    }

    public List<JsonObject> accountsOf(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject account : list("accounts")) {
            if (account.get("user_id").getAsInt() == user.get("id").getAsInt()) out.add(account);
        }
        return out;
    }

    /** The user's accounts as the app's AccountList / HesabConfig.bank_accounts read them (no PINs, no card numbers). */
    public JsonArray publicAccounts(JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject account : accountsOf(user)) out.add(publicAccount(account));
        return out;
    }

    public JsonObject publicAccount(JsonObject account) {
        JsonObject copy = account.deepCopy();
        copy.remove("pin");
        copy.remove("card_no");
        return copy;
    }

    /** One of the user's own accounts, by account_id or account_no. */
    public JsonObject ownAccount(JsonObject user, JsonObject request) throws Refusal {
        for (JsonObject account : accountsOf(user)) {
            if (matches(account, request, "account_id") || matches(account, request, "from_account_id")
                    || matches(account, request, "account_no")) return account;
        }
        throw new Refusal(11, "Account not found.");
    }

    public void checkPin(JsonObject account, String pin) throws Refusal {
        if (pin == null || !pin.equals(account.get("pin").getAsString())) throw new Refusal(11, "Wrong PIN.");
    }

    /**
     * The kinds of transaction that the app tells apart (a record's transaction_type_id), by the type name the
     * endpoints record: the ids of the config's limits (HesabConfig.BankLimits: 3 funds transfer, 4 bill payment,
     * 5 tag bill payment, 9 donation, 10 cash-out, 14 add money, 17 QR transfer, 20 cash-in) and the others that
     * AppUtils.mapAccountType turns into a payment type for paying again (1 airtime, 2 store payment, 21 card-swipe
     * transfer, 22 QR payment).
     */
    static final Map<String, Integer> TYPE_IDS = Map.ofEntries(
            Map.entry("Airtime", 1), Map.entry("Store payment", 2), Map.entry("Transfer", 3), Map.entry("Brishna bill", 4),
            Map.entry("Oqaab", 4), Map.entry("Tax bill", 4), Map.entry("Bill payment", 5), Map.entry("Donation", 9),
            Map.entry("Cash out", 10), Map.entry("Add money", 14), Map.entry("QR Transfer", 17), Map.entry("Cash in", 20),
            Map.entry("Card transfer", 21), Map.entry("QR payment", 22));

    /** The ledger between two accounts of this server (to null: the money leaves it, see the other move). */
    public JsonObject move(JsonObject from, String pin, JsonObject to, double amount, String type, String memo) throws Refusal {
        return move(from, pin, to, to == null ? "" : to.get("account_no").getAsString(), amount, type, memo);
    }

    /**
     * The ledger: checks the PIN and the balance of from, debits it, credits to (an account of this
     * server, or null when the money leaves it: bills, top-ups, stores outside) and records the
     * transaction, which it returns. toNumber is the payee the record names: to's number, else the phone
     * topped up or the bill paid.
     */
    public JsonObject move(JsonObject from, String pin, JsonObject to, String toNumber, double amount, String type, String memo) throws Refusal {
        checkPin(from, pin);
        if (!(amount > 0)) throw new Refusal(11, "The amount must be more than zero.");
        double balance = from.get("balance").getAsDouble();
        if (amount > balance) throw new Refusal(11, "Insufficient balance.");
        from.addProperty("balance", balance - amount);
        if (to != null) to.addProperty("balance", to.get("balance").getAsDouble() + amount);
        JsonObject transaction = record(from, to, toNumber, amount, type, memo);
        WalletServer.log(type + ": " + amount + " from " + from.get("account_no").getAsString() + " to " + toNumber);
        return transaction;
    }

    /**
     * Records a transaction in the keys of the app's Transaction (from null: money that came from outside,
     * a card); is_sender depends on who asks (see view).
     */
    public JsonObject record(JsonObject from, JsonObject to, String toNumber, double amount, String type, String memo) {
        JsonObject own = from != null ? from : to;
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id", String.valueOf(nextId("transactions", "id")));
        transaction.addProperty("hesab_transaction_id", randomText(12));
        transaction.addProperty("receipt_no", randomText(10));
        transaction.addProperty("transaction_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        transaction.addProperty("transaction_type", type);
        transaction.addProperty("transaction_type_id", TYPE_IDS.getOrDefault(type, 0));
        if (from != null) {
            transaction.addProperty("from_account_id", from.get("account_id").getAsInt());
            transaction.addProperty("from_account_number", from.get("account_no").getAsString());
            transaction.addProperty("sender_user_id", from.get("user_id").getAsInt());
        }
        if (to != null) {
            transaction.addProperty("to_account_id", to.get("account_id").getAsInt());
            transaction.addProperty("receiver_user_id", to.get("user_id").getAsInt());
        }
        transaction.addProperty("to_account_number", toNumber);
        transaction.addProperty("amount_from_account", amount);
        transaction.addProperty("amount_to_account", amount);
        transaction.addProperty("avl_balance", own.get("balance").getAsDouble());
        transaction.addProperty("currency_id", own.get("currency_id").getAsInt());
        transaction.addProperty("bank_id", own.get("bank_id").getAsInt());
        transaction.addProperty("bank_name", own.get("bank_name").getAsString());
        transaction.addProperty("memo", memo);
        transaction.addProperty("message", memo);
        transaction.addProperty("status", 1);
        transaction.addProperty("trans_status", "Success");
        transaction.addProperty("is_favorite", false);
        data.getAsJsonArray("transactions").add(transaction);
        return transaction;
    }

    /** A transaction as user sees it: is_sender 1 when they sent it, else 0. */
    public JsonObject view(JsonObject transaction, JsonObject user) {
        JsonObject copy = transaction.deepCopy();
        boolean sent = transaction.has("sender_user_id") && transaction.get("sender_user_id").getAsInt() == user.get("id").getAsInt();
        copy.addProperty("is_sender", sent ? 1 : 0);
        return copy;
    }

    /** An amount as the messages name it: "150 AFN", "12.5 USD". */
    public static String money(double amount, JsonObject account) {
        String number = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
        return number + " " + (account.has("currency_name") ? account.get("currency_name").getAsString() : "AFN");
    }

    /** A one-time code of six digits. */
    public String newCode() {
        return String.format(Locale.ENGLISH, "%06d", random.nextInt(1_000_000));
    }

    public String randomText(int length) {
        String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) out.append(letters.charAt(random.nextInt(letters.length())));
        return out.toString();
    }

    private static boolean matches(JsonObject account, JsonObject request, String key) {
        if (!request.has(key) || request.get(key).isJsonNull()) return false;
        String value = request.get(key).getAsString();
        String own = account.get(key.equals("from_account_id") ? "account_id" : key).getAsString();
        return !value.isEmpty() && !value.equals("0") && value.equals(own);
    }

    private static String digits(String text) {
        String digits = text == null ? "" : text.replaceAll("\\D", "");
        return digits.replaceFirst("^0+", "");
    }
}
