package app.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.WalletCrypto;

@RunWith(RobolectricTestRunner.class)
public class HesabEncryptorTest {

    @Test
    public void sessionKeyAndBodiesCrossToTheServerAndBack() throws Exception {
        WalletCrypto server = new WalletCrypto();
        HesabEncryptor encryptor = new HesabEncryptor(RuntimeEnvironment.getApplication());
        encryptor.encryptWithRsa(encryptor.preferences.getStoredKey(), server.publicKeyPem());
        String sessionKey = server.unwrapSessionKey(encryptor.preferences.getEncryptedPayload());

        String request = "{\"account_id\":1,\"pin\":\"1234\",\"memo\":\"کرایه\",\"amount\":\"150\"}";
        assertEquals(request, WalletCrypto.decrypt(encryptor.encrypt(request), sessionKey));
        String reply = "{\"bank_accounts\":[{\"account_id\":1,\"balance\":4850.0}]}";
        assertEquals(reply, encryptor.decrypt(WalletCrypto.encrypt(reply, sessionKey)));
    }
}
