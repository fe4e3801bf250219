// Stand-in for the rego printer library (rego.printlib.printdeviceorganizer.protocol.DesCipher):
// the DES block cipher of the printer handshakes, keyed by the system property erp.printer.key
// (16 hex digits). Without a key there is no cipher and every use fails.
package rego.printlib.printdeviceorganizer.protocol;

import com.common.hex.HexUtil;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class DesCipher {

    /** The plain challenge of the running handshake. */
    final byte[] challenge = new byte[8];

    private static byte[] run(int mode, byte[] in) {
        String key = System.getProperty("erp.printer.key");
        if (key == null || key.length() != 16) {
            throw new IllegalStateException("no printer key");
        }
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(HexUtil.hexToBytes(key), "DES"));
            byte[] block = new byte[8];
            System.arraycopy(in, 0, block, 0, Math.min(8, in.length));
            return cipher.doFinal(block);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    void encrypt(byte[] in, byte[] out) {
        System.arraycopy(run(Cipher.ENCRYPT_MODE, in), 0, out, 0, 8);
    }

    void decrypt(byte[] in, byte[] out) {
        System.arraycopy(run(Cipher.DECRYPT_MODE, in), 0, out, 0, 8);
    }

    /** The reply a genuine printer gives for the seed: its blocks encrypted in turn, chained. */
    static void deriveResponse(byte[] seed, byte[] out) {
        byte[] block = new byte[8];
        System.arraycopy(seed, 0, block, 0, Math.min(8, seed.length));
        for (int i = 0; i < out.length; i += 8) {
            block = run(Cipher.ENCRYPT_MODE, block);
            System.arraycopy(block, 0, out, i, Math.min(8, out.length - i));
        }
    }
}
