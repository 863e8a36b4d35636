/*
 * Holds a per-install session key, uses it for AES encryption of outgoing strings and decryption
 * of Base64 responses, and RSA-encrypts a key with a server public key. The constructor creates or
 * loads the key through PreferenceStore, storing it hex-encoded and keeping it decoded in
 * sessionKey. encrypt and decrypt pass that key to encryptWithAES and decryptWithAES, which share
 * the key, iv and cipher fields across calls. encryptWithRsa stores its Base64 result under
 * ENCRYPTED_KEY instead of returning it.
 */
package app.common.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class HesabEncryptor {

    private static final String TAG = "HesabEncryption";
    public PreferenceStore preferences;
    public String sessionKey;
    public SecretKeySpec key;
    public IvParameterSpec iv;
    public Cipher cipher;

    public HesabEncryptor(Context context) {
        preferences = new PreferenceStore(context);

        //---> SESSION KEY PHASE
        if (preferences.getStoredKey().isEmpty()) {
            // No stored key yet, so 16 characters are drawn uniformly from the 62 digits and
            // letters using SecureRandom.
            Random rand = new SecureRandom();

            StringBuilder sb = new StringBuilder(16);

            for (int i = 0; i < 16; i++) {
                char rndChar =
                        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".toCharArray()
                                [rand.nextInt(62)];
                sb.append(rndChar);
            }

            char[] chars = sb.toString().toCharArray();

            // Each character becomes its hex code, which is always two digits for these characters
            // (0x30 to 0x7a). So 'A' becomes "41" and the stored value has 32 hex digits.
            StringBuilder s = new StringBuilder();
            for (char c : chars) {
                s.append(Integer.toHexString(c));
            }

            sessionKey = s.toString();

            // commit writes synchronously, so the key is persisted before the constructor returns.
            preferences.editor.putString(PreferenceStore.SESSION_KEY, sessionKey).commit();

        } else {
            sessionKey = preferences.getStoredKey();
        }

        // Both branches hold the hex form here, which is decoded back to the 16-character key.
        // Those 16 ASCII bytes later serve directly as the AES key.
        sessionKey = hexToString(sessionKey);
        //<--- END OF SESSION KEY PHASE
    }

    public final byte[] decryptWithAES(String value, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // iv is only set while null, so the bytes of the first key passed to this instance stay
        // the IV for every later call, whatever key those calls pass.
        if (iv == null) {
            iv = new IvParameterSpec( key.getBytes() );
        }
        try {
            this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            // With NoPadding, the output keeps whatever fill the sender added; decrypt removes
            // trailing spaces and control characters with trim.
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | NumberFormatException e) {
            e.printStackTrace();
            Log.w(TAG, "decryptWithAES: Exception --> ", e );
        }
        cipher.init(Cipher.DECRYPT_MODE, this.key, iv);
        // The decoded bytes must be a multiple of 16, or doFinal throws IllegalBlockSizeException,
        // because NoPadding adds or strips nothing.
        byte[] encryptedBytes = Base64.decode(value, Base64.DEFAULT);
        return this.cipher.doFinal(encryptedBytes);
    }

    public final byte[] encryptWithAES(String value, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        if (iv == null) {
            iv = new IvParameterSpec( key.getBytes() );
        }
        try {
            this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            this.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | NumberFormatException e) {
            e.printStackTrace();
            Log.w(TAG, "encryptWithAES: Exception -> ", e );
        }

        this.cipher.init(Cipher.ENCRYPT_MODE, this.key, iv);

        // Pads with spaces to a multiple of 16 characters (not UTF-8 bytes) before PKCS5 adds its
        // own block. A 20-character ASCII value gets 12 spaces, making 32 bytes and then 48 bytes
        // of ciphertext. A 16-character value gets a full 16 spaces, since modSize 0 gives padSize
        // 16.
        int blockSize = 16,
                modSize = value.length() % blockSize,
                padSize = blockSize - modSize;

        StringBuilder sb = new StringBuilder(value);

        for (int i = 0; i < padSize; i++) {
            sb.append(' ');
        }

        byte[] encryptedBytes = cipher.doFinal(sb.toString().getBytes( StandardCharsets.UTF_8));;
        return encryptedBytes;
    }

    public void encryptWithRsa(String sessionKey, String serverKey) {
        // The PEM header and footer are removed, and the third pattern removes a literal backslash
        // followed by n, not a newline character, leaving Base64 for the X.509 key spec.
        serverKey = serverKey.replaceAll("-----BEGIN PUBLIC KEY-----" , "");
        serverKey = serverKey.replaceAll("-----END PUBLIC KEY-----" , "");
        serverKey = serverKey.replaceAll("\\\\n" , "");

        // Registers BouncyCastle so that the "BC" provider named below exists; addProvider returns
        // -1 and changes nothing when it is already installed.
        Security.addProvider(new BouncyCastleProvider());

        try {
            // If parsing fails, the error is only logged and publicKey stays null. init then
            // fails, the outer catch logs it, and nothing is stored.
            PublicKey publicKey = null;

            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                byte[] publicBytes = Base64.decode(serverKey, Base64.DEFAULT);
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
                publicKey = keyFactory.generatePublic(keySpec);

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.w(TAG, "StringToPublicKey: No Such Algorithm Exception --> ", e );
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
                Log.w(TAG, "StringToPublicKey: Invalid Key Spec Exception --> ", e );
            }

            Cipher c = Cipher.getInstance("RSA/NONE/PKCS1Padding", "BC");
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encryptedBytes = c.doFinal(sessionKey.getBytes());
            // This overwrites the parameter with unwrapped Base64; the sessionKey field keeps its
            // decoded value.
            sessionKey = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);

            preferences.editor.putString(PreferenceStore.ENCRYPTED_KEY, sessionKey).commit();

        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "encryptWithRSA: Exception --> ", e );
        }
    }

    public String decrypt(String response) {
        // The constructor always sets sessionKey, so this reload from preferences only runs if the
        // public field was cleared afterwards.
        if (sessionKey == null) {
            sessionKey = hexToString(preferences.getStoredKey());
        }
        try {
            // Trimming the input drops surrounding whitespace before Base64 decoding, and trimming
            // the output removes the space padding that encryptWithAES adds.
            return new String(decryptWithAES(response.trim(), sessionKey), StandardCharsets.UTF_8).trim();
        } catch (InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
            Log.w(TAG, "decrypt: Exception -> ", e );
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "decrypt: Common Exception -> ", e );
        }
        // Every failure yields an empty string, so callers cannot tell a failed decryption from an
        // empty message.
        return "";
    }

    public String encrypt(String request) {
        try {
            // DEFAULT flags wrap the output with a newline every 76 characters and one at the end.
            // trim removes only the final newline, so inner line breaks remain.
            return Base64.encodeToString(
                    encryptWithAES(request, this.sessionKey),
                    Base64.DEFAULT
            ).trim();
        } catch (InvalidAlgorithmParameterException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | NumberFormatException e) {
            e.printStackTrace();
            Log.w(TAG, "encrypt: Exception -> ", e );
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "encrypt: General Exception -> ", e );
        }

        return "";
    }

    /**
     * Reads two hex digits at a time into one char, e.g. "4142" gives "AB", and an empty input
     * gives "". An odd length throws StringIndexOutOfBoundsException and a non-hex pair throws
     * NumberFormatException.
     */
    public final String hexToString(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i += 2) {
            String str = s.substring(i, i + 2);
            sb.append(((char) Integer.parseInt(str, 16)));
        }
        return sb.toString().trim();
    }
}
