/*
 * Static helpers that turn booleans, longs and ints into encrypted strings and back through one
 * shared BasicEncryptor. The caller's secret2, in practice the storage key, serves as the second
 * XOR key. init must run before any other method, since both encryptors start as null. Encrypt
 * helpers never throw: a failure yields an empty string. Decrypt helpers log the cause and fall
 * back to false or 0 when the input is null or cannot be decrypted or parsed.
 */
package sk.garnorio.games.mazer.persistence;

import org.jasypt.util.text.BasicTextEncryptor;

import sk.garnorio.games.mazer.utils.Log;

/**
 * Class used to encrypt data
 */
public class EncryptUtils {

    /**
     * Its fixed secret is combined with each call's secret2.
     */
    private static BasicEncryptor encryptor;
    /**
     * Password-based jasypt encryptor, used only by encryptIAP and decryptIAP and independent of
     * secret2.
     */
    private static BasicTextEncryptor encryptor2;

    public static void init() {
        encryptor = new BasicEncryptor("XOR_SECRET_PLACEHOLDER");
        encryptor2 = new BasicTextEncryptor();
        encryptor2.setPassword("IAP_PASSWORD_PLACEHOLDER");
    }

    public static String encryptBoolean(Boolean value, String secret2) {
        String result = "";
        try {
            // A null Boolean is stored as "false".
            result = value == null ? encryptor.encrypt(Boolean.FALSE.toString(), secret2) : encryptor.encrypt(value.toString(), secret2);
        } catch (EncryptDecryptException ee) {
        }
        return result;
    }

    public static String encryptLong(long value, String secret2) {
        String result = "";
        try {
            result = encryptor.encrypt(String.valueOf(value), secret2);
        } catch (EncryptDecryptException ee) {
        }
        return result;
    }

    public static String encryptInteger(int value, String secret2) {
        String result = "";
        try {
            result = encryptor.encrypt(String.valueOf(value), secret2);
        } catch (EncryptDecryptException ee) {
        }
        return result;
    }

    /**
     * Boolean.parseBoolean yields true only for "true" in any letter case, so garbled output reads
     * as false rather than failing.
     */
    public static boolean decryptBoolean(String encryptedValue, String secret2) {
        boolean result = false;

        if(encryptedValue == null) {
            Log.warn("Value for key " + secret2 + " is null, return false");
        } else {
            try {
                String decrypted = encryptor.decrypt(encryptedValue, secret2);
                result = Boolean.parseBoolean(decrypted);
            } catch (EncryptDecryptException ee) {
                Log.error("EncryptDecryptException for key " + secret2);
            }
        }
        return result;
    }

    public static long decryptLong(String encryptedValue, String secret2) {
        long result = 0L;
        if(encryptedValue == null) {
            Log.warn("Value for key " + secret2 + " is null, return 0");
        } else {
            try {
                String decrypted = encryptor.decrypt(encryptedValue, secret2);
                // An empty or garbled decrypted string, such as one from an empty stored value,
                // goes to the NumberFormatException branch and leaves 0.
                result = Long.parseLong(decrypted);
            } catch (EncryptDecryptException ee) {
                Log.error("EncryptDecryptException for key " + secret2);
            } catch (NumberFormatException nfe) {
                Log.error("NumberFormatException " + nfe.getMessage());
            }
        }
        return result;
    }

    public static int decryptInteger(String encryptedValue, String secret2) {
        int result = 0;
        if(encryptedValue == null) {
            Log.warn("Value for key " + secret2 + " is null, return 0");
        } else {
            try {
                String decrypted = encryptor.decrypt(encryptedValue, secret2);
                result = Integer.parseInt(decrypted);
            } catch (EncryptDecryptException ee) {
                Log.error("EncryptDecryptException for key " + secret2);
            } catch (NumberFormatException nfe) {
                Log.error("NumberFormatException " + nfe.getMessage());
            }
        }
        return result;
    }

    public static String encryptIAP(String value) {
        return encryptor2.encrypt(value);
    }

    public static String decryptIAP(String encrypted) {
        return encryptor2.decrypt(encrypted);
    }

}
