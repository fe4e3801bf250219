/*
 * Builds and parses framed messages. Each frame starts with a fixed 8-byte header, then a boot
 * byte, a 24-bit little-endian length, two further bytes and a 16-bit checksum at bytes 14 and 15,
 * with any payload from byte 16. buildPacket frames a payload in full. buildPacket2 builds only
 * the 16-byte frame for data written afterwards. parseResponse extracts the payload from a
 * received frame, and each built frame is logged in hex.
 */
package rego.printlib.job;

import android.util.Log;

import com.common.hex.HexUtil;

import java.util.ArrayList;

public final class Packet {
    private final static byte[] header = HexUtil.hexToBytes("5AA525255750531A");

    /**
     * The result is length+16 bytes. data must hold at least length bytes, except when length is
     * 0, where data is never read. num is not used.
     */
    public static byte[] buildPacket(byte boot, int length, int num, byte[] data) {
        byte[] result = new byte[length+16];

        int i;
        for(i = 0; i < header.length; i++)
            result[i] = header[i]; // Copy header

        result[8] = boot; /* Add BOOT ID*/
        result[9] = (byte)(length);
        result[10] = (byte)(length >> 8);
        result[11] = (byte)(length >> 16);
        result[12] = 0;
        // Byte 13 repeats the middle length byte, so a length of 300 (0x12C) gives bytes 9 to 13
        // as 2C 01 00 00 01.
        result[13] = (byte)(length >> 8); /* Data Length */

        // The checksum is the plain sum of bytes 0 to 13 and every payload byte, stored low byte
        // first; any carry past 16 bits is dropped.
        int checksum = 0;
        for(i = 0; i < 14; i++) /* Header sum */
            checksum+=result[i]&0xFF;

        for(i = 0; i < length; i++) {
            checksum+=data[i]&0xFF;

            // With boot 32 the data is only summed, not copied
            if(boot != 32)
                result[16+i] = data[i];
        }

        result[14] = (byte)checksum;
        result[15] = (byte)(checksum >> 8);

        Log.d("REGOLIB", "Send: " + HexUtil.bytesToHex(result, result.length));

        return result; // Return packet
    }
    /**
     * Fills only the 16-byte header, and the boot byte is always 32 whatever boot is passed. The
     * checksum sums data from index packet up to length, so with packet 0 it covers the whole
     * payload that is sent separately.
     */
    public static byte[] buildPacket2(byte boot, int length, int num, byte[] data, int packet) {
        byte[] result = new byte[16];

        int i;
        for(i = 0; i < header.length; i++)
            result[i] = header[i]; // Copy header

        result[8] = 32; /* Add BOOT ID*/
        result[9] = (byte)length;
        result[10] = (byte)(length >> 8);
        result[11] = (byte)(length >> 16);
        result[12] = (byte)num; /* Device Num */
        result[13] = (byte)(length >> 8); /* Data Length */

        int checksum = 0;
        for(i = 0; i < 14; i++) /* Header sum */
            checksum+=result[i]&0xFF;
        for(i = packet; i < length; i++) /* Data sum */
            checksum+=data[i]&0xFF;

        result[14] = (byte)checksum;
        result[15] = (byte)(checksum >> 8);

        Log.d("REGOLIB", "Send: " + HexUtil.bytesToHex(result, result.length));

        return result; // Return packet
    }

    /**
     * Returns the payload whose length comes from bytes 9 to 11, copied from byte 16 on. Fewer
     * than 16 bytes received or a differing header gives null, and the checksum is not compared.
     */
    public static byte[] parseResponse(byte[] buffer, int received) {
        ArrayList<byte[]> parts = new ArrayList<>();
        Log.d("REGOLIB", "Recv: " + HexUtil.bytesToHex(buffer, received));

        byte[] data = null;
        int total = 0;
        try {
            int i;
            if(received < 16)
                throw new Exception();

            for (i = 0; i < 8; i++) {
                if (header[i] != buffer[i]) {
                    throw new Exception();
                }
            }

            // Parse headers
            int data_length = ((buffer[9]) & 0xFF) + ((buffer[10] & 0xFF) << 8) + ((buffer[11] & 0xFF) << 16);

            data = new byte[data_length];
            for (i = 0; i < data_length; i++) {
                data[i] = buffer[16 + i];
            }

            parts.add(data);
            total = data_length;
        } catch(Throwable th) {
            // A failed copy keeps the partly filled data, any earlier failure leaves null
        }

        if(parts.size() > 1) {
            byte[] resulting_data = new byte[total];
            int i = 0;
            for (byte[] part : parts) {
                for(byte b : part)
                    resulting_data[i++] = b;
            }

            return resulting_data;
        }
        return data;
    }
}
