// Stand-in for the rego printer library (rego.printlib.printdeviceorganizer.protocol.DesCipher):
// the cipher of the genuine-printer handshakes. Its key is held by the maker's library and by
// genuine printers alone; the stand-in holds none and reads none from a setting, so it encrypts
// nothing (the output blocks stay as they are) and no stand-in printer passes the handshake.
package rego.printlib.printdeviceorganizer.protocol;

final class DesCipher {

    /** The plain challenge of the running handshake. */
    final byte[] challenge = new byte[8];

    void encrypt(byte[] in, byte[] out) {
    }

    void decrypt(byte[] in, byte[] out) {
    }

    /** The reply a genuine printer would give for the seed: not known without the key. */
    static void deriveResponse(byte[] seed, byte[] out) {
    }
}
