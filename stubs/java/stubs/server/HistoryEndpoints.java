// Stand-in for the wallet API's history endpoints (see README, "Stand-ins"): the signed-in user's
// notifications and transactions, page by page (PAGE_SIZE a page, newest first); favourites; paying a
// transaction again (the same amount to the same account, with the payer's PIN); a receipt as a PNG
// drawn from the transaction's data.
package stubs.server;

import static stubs.server.AccountEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

final class HistoryEndpoints {
    static final int PAGE_SIZE = 20;

    static void register(WalletServer server) {
        WalletStore store = server.store;

        // Notifications {total_pages, records} of page ?page (from 1)
        server.register("api/getNotifications", false, call -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject notification : store.list("notifications")) {
                if (text(notification, "user_id").equals(text(call.user, "id"))) mine.add(notification);
            }
            Collections.reverse(mine);
            return Reply.ok(page(mine, Integer.parseInt(call.params.getOrDefault("page", "1"))));
        });

        // TransactionHistories of {page, limit, is_search, is_favorite}: the user's sent and received ones
        server.register("api/getTransactionHistory", false, call -> {
            JsonObject request = call.data();
            boolean favorites = request.has("is_favorite") && request.get("is_favorite").getAsBoolean();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject transaction : store.list("transactions")) {
                if (!mine(transaction, call.user)) continue;
                if (favorites && !transaction.get("is_favorite").getAsBoolean()) continue;
                mine.add(store.view(transaction, call.user));
            }
            Collections.reverse(mine);
            return Reply.ok(page(mine, request.get("page").getAsInt()));
        });

        // {txn_id, is_favorite}: marks one of the user's transactions
        server.register("api/setFavorite", false, call -> {
            JsonObject request = call.data();
            JsonObject transaction = store.find("transactions", "id", text(request, "txn_id"));
            if (transaction == null || !mine(transaction, call.user)) return Reply.fail(11, "No such transaction.");
            transaction.addProperty("is_favorite", request.get("is_favorite").getAsBoolean());
            return Reply.ok(store.view(transaction, call.user));
        });

        // Account {account_id, pin, txn_id}: the transaction again, from this account of the user; 16 with what
        // was paid (SingleTransactionCallback and TransactionUpdateCallback read no data)
        WalletServer.Endpoint payAgain = call -> {
            JsonObject request = call.data();
            JsonObject earlier = store.find("transactions", "id", text(request, "txn_id"));
            if (earlier == null || !mine(earlier, call.user)) return Reply.fail(11, "No such transaction.");
            try {
                JsonObject from = store.ownAccount(call.user, request);
                JsonObject to = earlier.has("to_account_id") ? store.find("accounts", "account_id", text(earlier, "to_account_id")) : null;
                double amount = earlier.get("amount_from_account").getAsDouble();
                store.move(from, text(request, "pin"), to, text(earlier, "to_account_number"), amount, text(earlier, "transaction_type"), text(earlier, "memo"));
                return Reply.done(text(earlier, "transaction_type") + " again: " + WalletStore.money(amount, from) + " to " + text(earlier, "to_account_number") + ".");
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        };
        server.register("api/payTransaction", false, payAgain);
        server.register("api/submitPayment", false, payAgain);

        // The receipt of ?txn_id as a PNG image
        server.register("api/getReceipt", false, call -> {
            JsonObject transaction = store.find("transactions", "id", call.params.getOrDefault("txn_id", ""));
            if (transaction == null || !mine(transaction, call.user)) return Reply.fail(11, "No such transaction.");
            return Reply.bytes("image/png", receipt(transaction));
        });
    }

    static boolean mine(JsonObject transaction, JsonObject user) {
        String id = text(user, "id");
        return text(transaction, "sender_user_id").equals(id) || text(transaction, "receiver_user_id").equals(id);
    }

    /** A plain receipt: one line a field, black on white. */
    static byte[] receipt(JsonObject transaction) throws java.io.IOException {
        String[] keys = {"id", "hesab_transaction_id", "receipt_no", "transaction_date", "transaction_type",
                "from_account_number", "to_account_number", "amount_from_account", "trans_status"};
        BufferedImage image = new BufferedImage(400, 40 + 24 * keys.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        for (int i = 0; i < keys.length; i++) g.drawString(keys[i] + ": " + text(transaction, keys[i]), 16, 32 + 24 * i);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** {total_pages, records}: the records of one page of the list. */
    static JsonObject page(List<JsonObject> all, int page) {
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) records.add(all.get(i));
        JsonObject reply = new JsonObject();
        reply.addProperty("total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        reply.add("records", records);
        return reply;
    }
}
