/*
 * Obscures short strings for storage: encrypt scatters the value's bytes, in order, among 32
 * random filler letters, XORs the result with two cycling keys and writes it as uppercase hex. The
 * two keys are the fixed instance secret and a per-call secret2. decrypt decodes the hex, applies
 * the same XOR, which undoes itself, and drops every filler byte. The random positions are not
 * needed to decrypt, because filler is recognised by its character set alone. When
 * Debug.PLAIN_PERSISTENCE is set, both methods return the value unchanged.
 */
package sk.garnorio.games.mazer.persistence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import sk.garnorio.games.mazer.Debug;
import sk.garnorio.games.mazer.utils.Log;

/**
 * Class used to encrypt data
 */
public class BasicEncryptor {

    /**
     * Filler alphabet; a value round-trips only if none of its bytes are in this set, as with
     * digits, a minus sign, "true" and "false".
     */
    private static final String waste = "qdghjkzxcvyiobpwnmQDGHJKZXCVYIOBPWNM";
    private final byte[] secret;
    protected final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Seeded from the clock; it only picks filler and slots, so decryption never needs it.
     */
    private Random random = new Random(new Date().getTime());

    public BasicEncryptor(String secret) {
        this.secret = secret.getBytes();
    }

    /**
     * Each byte becomes two hex digits, high nibble first; masking with 0xFF turns byte -1 into
     * 255, giving "FF".
     */
    private String bytesToHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];

        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }

        String val = new String(hexChars);

        return val;
    }

    /**
     * Reads the input two characters at a time: "4A" becomes (4 << 4) + 10, that is 74.
     */
    private byte[] hexStringToBytes(String inputString) {
        int len = inputString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(inputString.charAt(i), 16) << 4)
                    + Character.digit(inputString.charAt(i+1), 16));
        }

        return data;
    }

    /**
     * Any exception inside, for example from an empty secret2, is reported as
     * EncryptDecryptException.
     */
    public String encrypt(String value, String secret2) throws EncryptDecryptException {

        if(!Debug.PLAIN_PERSISTENCE) {
            try {
                String val = new String(addWasteAndDoXor(value.getBytes(), secret2.getBytes()));
                value = bytesToHexString(val.getBytes());
            } catch (Exception e) {
                throw new EncryptDecryptException();
            }
        }

        return value;
    }

    public String decrypt(String value, String secret2) throws EncryptDecryptException {

        if(!Debug.PLAIN_PERSISTENCE) {
            try {
                byte[] val = hexStringToBytes(value);
                value = new String(doXorAndRemoveWaste(val, secret2.getBytes()));
            } catch (Exception e) {
                throw new EncryptDecryptException();
            }
        }

        return value;
    }

    private byte[] doXorAndRemoveWaste(byte[] value, byte[] secret2) {
        byte[] xor = xor(value, secret2);
        xor = removeWaste(xor);

        return xor;
    }

    private byte[] addWasteAndDoXor(byte[] value, byte[] secret2) {

        byte[] atw = addWaste(value);
        return xor(atw, secret2);

    }

    /**
     * Both keys cycle independently over the value: with a 3-byte secret and a 2-byte secret2,
     * index 4 uses secret[1] and secret2[0]. Applying this twice with the same keys gives back the
     * input, which is how decrypt reuses it.
     */
    public byte[] xor(byte[] value, byte[] secret2) {
        Log.debug("Doing XOR for value: " + new String(value));
        Log.debug("Doing XOR for secret2: " + new String(secret2));
        byte[] result = new byte[value.length];
        int spos = 0;
        int secretPos2 = 0;
        for(int pos = 0; pos < value.length; pos++) {
            result[pos] = (byte)(value[pos] ^ secret[spos] ^ secret2[secretPos2]);
            spos++;
            secretPos2++;
            if(spos >= secret.length) {
                spos = 0;
            }
            if(secretPos2 >= secret2.length) {
                secretPos2 = 0;
            }
        }
        Log.debug("Doing XOR result: " + new String(result));
        return result;
    }

    /**
     * Keeps every byte whose one-character string is not in the filler alphabet, preserving order.
     */
    private byte[] removeWaste(byte[] value) {
        List<Byte> temp = new ArrayList<Byte>();
        for(byte b: value) {
            String s = new String(new byte[]{b});
            if(!waste.contains(s)) {
                temp.add(b);
            }
        }

        byte[] result = new byte[temp.size()];
        for(int i = 0; i < result.length; i++) {
            result[i] = temp.get(i);
        }

        Log.debug("Removed waste: " + new String(result));
        return result;
    }

    /**
     * Output is always 32 bytes, so the value must be at most 32 bytes long.
     */
    private byte[] addWaste(byte[] value) {
        byte[] result = new byte[32];
        for(int pos = 0; pos < result.length; pos++) {
            result[pos] = waste.getBytes()[random.nextInt(waste.getBytes().length)];
        }

        // Draws random slots until there are as many distinct ones as value bytes; the set
        // discards repeats.
        Set<Integer> just = new HashSet<Integer>();
        while(just.size() < value.length) {
            just.add(random.nextInt(result.length));
        }

        int pos2 = 0;
        List<Integer> indecis = new ArrayList<Integer>(just);
        // Sorting keeps the value's bytes in their original order, which removeWaste relies on:
        // "12" with slots 20 and 5 puts '1' at 5 and '2' at 20.
        Collections.sort(indecis);
        for(Integer i: indecis) {
            result[i] = value[pos2];
            pos2++;
        }

        Log.debug("---------------------------------------");
        Log.debug("Adding waste");
        Log.debug("Before: " + new String(value));
        Log.debug("After:  " + new String(result));

        return result;
    }
}
