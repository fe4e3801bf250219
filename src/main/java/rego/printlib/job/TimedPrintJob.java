/*
 * Sends the whole job as one transfer after a time sync message. print can first query and
 * acknowledge the device, then sends an 11-byte count-and-time message. It then writes a 16-byte
 * frame from buildPacket2 followed by the raw data, and polls for a final reply up to eight times.
 * Replies are read into a shared 64-byte buffer and passed to Packet.parseResponse, whose first
 * payload byte picks each result.
 */
package rego.printlib.job;

import java.util.ArrayList;
import java.util.Date;

import rego.printlib.printdeviceorganizer.interacion.PrinterDevice;

/**
 * Printing job that syncs the time with the device and sends all data in one packet
 */
public final class TimedPrintJob extends PrintJob {
    /**
     * Shared by all receiveResponse calls; each call fills it again from offset 0.
     */
    private byte[] recv_buffer;

    public TimedPrintJob(PrinterDevice printer, ArrayList<byte[]> data) {
        super(printer, data);

        this.recv_buffer = new byte[0x40];
    }

    /**
     * Reads until Packet yields a reply. Returns null when a read returns nothing, and waits 200 ms
     * before another read only when parsing throws or gives no reply yet.
     */
    private byte[] receiveResponse() {
        int received = 0;

        while(true) {
            // Received responses, placed after the parts already read
            byte[] chunk = new byte[recv_buffer.length - received];
            int part = device.read(chunk, chunk.length);

            // No one answers
            if(part <= 0)
                return null;

            // Some responses received
            System.arraycopy(chunk, 0, recv_buffer, received, part);
            // received counts bytes from the start of this call, and each read is sized to the
            // space left, so the parser always sees the reply from offset 0 and at most 64 bytes.
            received+=part;
            try {
                byte[] response = Packet.parseResponse(recv_buffer, received);
                if(response == null)
                    throw new IllegalStateException();
                return response;
            } catch (Exception e) {
                // Wait
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                continue;
            }
        }
    }

    /**
     * Maps reply byte 0 to 3 onto 1 to 4. With clearBuffer true it first sends an empty boot-4
     * frame. With false it only waits for a reply, so an unknown code then gives 0.
     */
    private int makeRequest(boolean clearBuffer) {
        int sent = 0;

        // Send request code
        if(clearBuffer) {
            byte[] request = Packet.buildPacket((byte) 4, 0, 0, null);
            sent = this.device.write(request, 0, request.length);
            if(sent != request.length)
                return 0;
        }

        // Receive response
        byte[] response = receiveResponse();
        if(response == null)
            return 0;

        switch(response[0]) {
            default: // Unknown code: the written length, or 0 when nothing was sent
                return sent;
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
        }
    }

    /**
     * The message holds the total length as 4 little-endian bytes. Then come the java.util.Date
     * fields: year since 1900, zero-based month, day of week from getDay, hour, minute and
     * seconds. Reply codes 0 to 3 map to 1 to 4, and anything else to 0.
     */
    private int syncTimestamp(int packets) {
        byte[] timestamp = new byte[11];

        timestamp[0] = (byte)packets;
        timestamp[1] = (byte)(packets >> 8);
        timestamp[2] = (byte)(packets >> 16);
        timestamp[3] = (byte)(packets >>> 24);

        Date now = new Date(System.currentTimeMillis());
        timestamp[4] = (byte)now.getYear();
        timestamp[5] = (byte)now.getMonth();
        timestamp[6] = (byte)now.getDay();
        timestamp[7] = (byte)now.getHours();
        timestamp[8] = (byte)now.getMinutes();
        timestamp[9] = (byte)now.getSeconds();
        timestamp[10] = (byte)(now.getSeconds() >> 8);

        timestamp = Packet.buildPacket((byte) 1, (byte)timestamp.length, (byte)0, timestamp);

        int sent = this.device.write(timestamp, 0, timestamp.length);
        if(sent != timestamp.length) // Failed to send
            return 0;

        // Receive response
        byte[] response = receiveResponse();
        if(response == null)
            return 0;

        switch(response[0]) {
            default:
                return 0;
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
        }
    }

    /**
     * Sends a one-byte zero payload framed with boot 1. Reply 0 gives 2 and reply 1 gives 1; other
     * replies and failures give 0. page is not used.
     */
    private int sendResponse(int page) {
        byte[] status = new byte[1];

        status = Packet.buildPacket((byte) 1, status.length, (byte) 0, status);

        int sent = this.device.write(status, 0, status.length);
        if(sent != status.length) // Failed to send
            return 0;

        // Receive response
        byte[] response = receiveResponse();
        if(response == null)
            return 0;

        switch(response[0]) {
            default:
                return 0;
            case 0:
                return 2;
            case 1:
                return 1;
        }
    }

    /**
     * Returns 0 for a failure or refusal during the handshake and 1 when the frame or data write
     * falls short. It returns length when reply code 3 arrives, and 3 after eight polls that all
     * get reply code 2.
     */
    @Override
    public final int print(int doors) {
        int result;

        // A non-zero doors first sends a boot-4 request. Any reply other than code 0 must be
        // acknowledged, and the acknowledgement must get reply code 0 for printing to continue.
        if(doors != 0) {
            result = makeRequest(true);
            if(result == 0)
                return 0;

            if(result != 1) {
                result = sendResponse(0);
                if((result == 0) || (result == 1))
                    return 0;
            }
        }

        result = syncTimestamp(length);
        // Result 1 (reply 0) goes straight on. Result 4 (reply 3) is acknowledged; when that gets
        // reply 0, a second sync is sent and must give reply 0.
        switch (result) {
            case 0:
            case 2:
            case 3:
                return 0;
            case 4:
                result = sendResponse(0);
                if((result == 0) || (result == 1))
                    return 0;

                if((result == 2) && (syncTimestamp(length) != 1))
                    return 0;
                break;
            default:
                break;
        }

        byte[] page = this.data;
        int i;

        // The frame carries only the header and checksum; the payload follows as a separate write
        // of data.
        page = Packet.buildPacket2((byte) 32, this.length, (byte) 1, page, 0);
        boolean ok = false;
        int chunk_length = page.length;
        if(this.device.write(page, 0, chunk_length) != chunk_length) {
            // Header was not sent
        } else {
            // Head sent, sending body (data)
            ok = (this.device.write(this.data, 0, this.length) == this.length);
        }

        if(ok) { // Wait for response
            // Try to receive response for X times
            for(i = 0; i < 8; i++) {
                result = makeRequest(false);

                if(result == 0)
                    return 0;
                else if(result == 1)
                    return 0;
                else if(result == 2)
                    return 0;
                else if(result == 4)
                    return this.length;
                else
                    continue;
            }

            return result;
        } else {
            return 1;
        }
    }
}
