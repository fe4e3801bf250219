/*
 * Sends the job's bytes to the device in 300-byte chunks, each preceded by a 7-byte header holding
 * the chunk size and its 1-based index. print first writes the init command and reads a 66-byte
 * status reply. A positive status is sent back and the status is queried again, which can move the
 * starting chunk forward. After each chunk a status reply is read, and the job either stops, waits
 * through waitReady, or goes on. All methods share one status buffer, and cleanBuffer zeroes its
 * first 20 bytes before reads.
 */
package rego.printlib.job;

import java.util.ArrayList;

import rego.printlib.printdeviceorganizer.interacion.PrinterDevice;

/**
 * Printing job, that uses chunks
 */
public final class ChunkedPrintJob extends PrintJob {
    // Commands
    private byte[] init = new byte[]{ 0x1F,0x00,0x14,0x00 }; // Print init
    private byte[] query = new byte[]{ 0x1F,0x00,0x14,0x01 }; // Query status

    /**
     * Holds each 66-byte status reply; every read whose length is checked must return all 66
     * bytes, and a shorter read counts as a failure.
     */
    private byte[] buffer = new byte[66]; // Status buffer
    private byte[] chunk = new byte[7]; // Chunk header
    private byte[] init_chunk = new byte[5]; // Init chunk

    public ChunkedPrintJob(PrinterDevice printer, ArrayList<byte[]> data) {
        super(printer, data);
    }

    /**
     * Only the first 20 bytes are reset; getStatus and the per-chunk check read no further than
     * byte 4.
     */
    private void cleanBuffer() {
        for(int i = 0; i < 20; i++)
            buffer[i] = 0;
    }

    /**
     * Gives a little-endian 16-bit status from bytes 2 and 3, but only when the reply starts with
     * 0x0F 0x01; otherwise it gives 0. Example: 0F 01 D0 07 gives 0xD0 + (0x07 << 8) = 2000.
     */
    private int getStatus() {
        if((this.buffer[0] != 0x0F) || (this.buffer[1] != 0x01))
            return 0;

        return (this.buffer[2] & 0xFF) + ((this.buffer[3] & 0xFF) << 8);
    }

    /**
     * Polls the status once a second. Returns true when the status reaches 2000, and false on a
     * short write or read or when the status fails to rise above the previous value. Since
     * LastStatus starts at 0, a first status of 0 ends the wait at once.
     */
    private boolean waitReady() {
        int LastStatus = 0;
        int status;
        do {
            this.cleanBuffer();

            int res = this.device.write(query, 0, query.length);
            if(res != query.length)
                return false;

            res = this.device.read(buffer, buffer.length);
            if(res != buffer.length)
                return false;

            // Get status
            status = getStatus();
            if(status == 2000)
                return true;

            // Stop when the status no longer grows
            if(status <= LastStatus)
                return false;

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            LastStatus = status;
        } while(true);
    }

    /**
     * Returns 0 when all chunks are sent, 1 for a device or I/O failure, 2 when a chunk reply has
     * byte 2 equal to zero, and 3 when waitReady gives up.
     */
    @Override
    public final int print(int doors) {
        if(!this.device.isReady())
            return 1;

        if(doors != 0) {
            this.cleanBuffer();
            // Nothing goes with this write: an empty write, as after each chunk below
            this.device.write(new byte[0], 0, 0);
        }

        int res;
        int status;

        this.cleanBuffer();
        res = this.device.write(init, 0, init.length);
        if(res != init.length)
            return 1; // Write error

        res = this.device.read(buffer, buffer.length);
        if(res != buffer.length)
            return 1; // Read error

        status = getStatus();
        this.cleanBuffer();
        // A positive status is echoed in a 5-byte message, low byte first; status 3 gives 1F 00 13
        // 03 00.
        if(status > 0) {
            init_chunk[0] = 0x1F;
            init_chunk[1] = 0x00;
            init_chunk[2] = 0x13;
            init_chunk[3] = (byte)(status % 256);
            init_chunk[4] = (byte)(status / 256);

            res = this.device.write(init_chunk, 0, init_chunk.length);
            if(res != -1) {
                this.device.read(buffer, buffer.length);
                this.cleanBuffer();

                // Check status again
                this.device.write(init, 0, init.length);
                res = this.device.read(buffer, buffer.length);
                if(res != buffer.length)
                    return 1;

                status = getStatus();
                if(status != 0) {
                    // The re-queried status counts chunks already done. If status*300 reaches
                    // doors, doors drops to 0 and sending starts at chunk 1; otherwise it resumes
                    // at chunk status+1.
                    if((status*300) >= doors)
                        doors = 0;
                    else
                        doors = status*300;
                }

            }
        }

        // Ceiling division: 650 bytes give 3 chunks, and AfterLast is 50, the size of the last
        // one. When length is a multiple of 300, every chunk is full, so AfterLast is never
        // chosen.
        int Packets = (this.length+300-1)/300;
        int index;
        int AfterLast = this.length%300;
        int err;
        for(int i = doors/300+1; i <= Packets; i++) {
            index = this.length >= 300*i ? 300 : AfterLast;

            chunk[0] = 0x1F;
            chunk[1] = 0x00;
            chunk[2] = 0x11;
            chunk[3] = (byte)(index % 256);
            chunk[4] = (byte)(index / 256);
            // The index goes little-endian; for chunk 2 with 300 bytes, the header is 1F 00 11 2C
            // 01 02 00.
            chunk[5] = (byte)(i % 256);
            chunk[6] = (byte)(i / 256);

            res = this.device.write(chunk, 0, chunk.length);
            if(res != chunk.length)
                return 1;

            // Chunk i starts at byte 300*(i-1) of the joined data.
            res = this.device.write(data, 300*(i-1), index);
            if(res != index)
                return 1;

            // Nothing more goes with the chunk: this empty write must report 0 bytes
            res = this.device.write(new byte[0], 0, 0);
            if(res != 0)
                return 1;

            this.cleanBuffer();

            res = this.device.read(buffer, buffer.length);
            if(res != buffer.length)
                return 1;

            // A zero byte 2 stops the job with code 2. A 16-bit value in bytes 3 and 4 below 300
            // makes the job wait through waitReady before the next chunk.
            if(buffer[2] == 0)
                err = 1;
            else if(((buffer[3]&255) + ((buffer[4]&255)<<8)) < 300)
                err = 2;
            else
                err = 0;
            if(err != 0) {
                if(err == 1)
                    return 2;

                if(!this.waitReady())
                    return 3;
            }
        }

        // Ready!
        return 0;
    }
}
