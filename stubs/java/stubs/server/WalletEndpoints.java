// Stand-in for the wallet API's endpoints of the wallet screens (see README, "Stand-ins"): the
// account's QR image, connecting a bank account by number and PIN, registering an M-Paisa wallet.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import stubs.server.WalletServer.Reply;
import stubs.server.WalletStore.Refusal;

final class WalletEndpoints {

    static void register(WalletServer server) {
        WalletStore store = server.store;

        // api/getQrCode/{account_id}: a PNG of the QR code that holds the account's QR text (qrText), which
        // transfer by QR and the store QR screens read
        server.register("api/getQrCode", false, call -> {
            JsonObject request = new JsonObject();
            request.addProperty("account_id", call.path.substring(call.path.lastIndexOf('/') + 1));
            try {
                JsonObject account = store.ownAccount(call.user, request);
                BitMatrix matrix = new QRCodeWriter().encode(qrText(account), BarcodeFormat.QR_CODE, 200, 200);
                BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 200; x++) {
                    for (int y = 0; y < 200; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                return Reply.bytes("image/png", png.toByteArray());
            } catch (Refusal refusal) {
                return Reply.fail(refusal.statusCode, refusal.getMessage());
            }
        });

        // AccountRQB (account number, PIN, type, login of an enterprise account): the same work as connectAccount
        server.register("api/addBankAccount", false, server.endpoint("api/connectAccount"));

        // RegisterMPaisaWalletRQB: a new M-Paisa wallet (bank 2, trans router 1) in the user's name
        server.register("api/registerMpaisaWallet", false, call -> {
            JsonObject request = call.data();
            for (String field : new String[]{"account_no", "name", "father_name", "date_of_birth", "tazkera_no", "gender"}) {
                if (AccountEndpoints.text(request, field).isEmpty() || "0".equals(AccountEndpoints.text(request, field))) {
                    return Reply.invalid(field, "This field is required.");
                }
            }
            if (store.find("accounts", "account_no", AccountEndpoints.text(request, "account_no")) != null) {
                return Reply.fail(11, "This account number is taken.");
            }
            JsonObject bank = AccountEndpoints.bank(store, "2");
            JsonObject account = new JsonObject();
            account.addProperty("account_id", store.nextId("accounts", "account_id"));
            account.addProperty("user_id", call.user.get("id").getAsInt());
            account.addProperty("account_no", AccountEndpoints.text(request, "account_no"));
            account.addProperty("bank_id", 2);
            account.addProperty("bank_name", AccountEndpoints.text(bank, "name"));
            account.addProperty("logo", AccountEndpoints.text(bank, "logo"));
            account.addProperty("trans_router_id", 1);
            account.addProperty("bank_account_type_id", 1);
            account.addProperty("currency_id", 1);
            account.addProperty("currency_name", "AFN");
            account.addProperty("holder_name", AccountEndpoints.text(request, "name"));
            account.addProperty("balance", 0.0);
            account.addProperty("default_account", 0);
            account.addProperty("pin", "0000");
            store.data.getAsJsonArray("accounts").add(account);
            return Reply.ok(AccountEndpoints.accountList(store, call.user));
        });
    }

    /**
     * An account's QR text in the marked fields the app reads (TransferByQrFragment, PaySingleStoreFragment),
     * as the store QRs carry them: "*3:" account number, "*4:" its router's bank reference (the codes that
     * PaySingleStorePayClick maps to routers 4 and 2; "0" for the others), "*5:" the holder's name, "*6:" the
     * currency's number (971 AFN, 840 USD), "*7:".
     */
    static String qrText(JsonObject account) {
        int router = account.get("trans_router_id").getAsInt();
        String reference = router == 4 ? "1307100" : router == 2 ? "900402" : "0";
        String currency = account.get("currency_id").getAsInt() == 1 ? "971" : "840";
        return "*3:" + AccountEndpoints.text(account, "account_no") + "*4:" + reference + "*5:" + AccountEndpoints.text(account, "holder_name")
                + "*6:" + currency + "*7:";
    }
}
