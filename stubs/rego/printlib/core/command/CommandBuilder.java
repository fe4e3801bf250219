// Stand-in for the rego printer library (rego.printlib.core.command.CommandBuilder): turns a named
// command with its parameters into the bytes a printer takes. The stand-in models are ESC/POS
// receipt printers; a command they lack gives null.
package rego.printlib.core.command;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class CommandBuilder {

    public byte[] build(String model, String command, Integer[] params, String text, String charset) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (command) {
            case "init_printer":
                put(out, 0x1B, 0x40);
                break;
            case "align":
                put(out, 0x1B, 0x61, arg(params, 0));
                break;
            case "opposite":
                put(out, 0x1D, 0x42, arg(params, 0));
                break;
            case "feedlines":
                put(out, 0x1B, 0x64, arg(params, 0));
                break;
            case "crlf":
                put(out, 0x0D, 0x0A);
                break;
            case "cutpaper":
                put(out, 0x1D, 0x56, 0x42, arg(params, 1));
                break;
            case "status":
                put(out, 0x10, 0x04, 0x01);
                break;
            case "statusreply":
                put(out, 0x12);
                break;
            case "text":
                if (!putText(out, text, charset)) {
                    return null;
                }
                break;
            case "barcode_2dQRCODE": {
                byte[] data = encode(text, charset);
                if (data == null) {
                    return null;
                }
                int size = Math.max(1, Math.min(16, arg(params, 2)));
                put(out, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, size);
                put(out, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31);
                int len = data.length + 3;
                put(out, 0x1D, 0x28, 0x6B, len & 0xFF, (len >> 8) & 0xFF, 0x31, 0x50, 0x30);
                out.write(data, 0, data.length);
                put(out, 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30);
                break;
            }
            default:
                return null;
        }
        return out.toByteArray();
    }

    public byte[] buildFromList(String model, String command, ArrayList params, String text) {
        Integer[] values = new Integer[params == null ? 0 : params.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = Integer.valueOf(String.valueOf(params.get(i)).trim());
        }
        return build(model, command, values, text, "gb2312");
    }

    private static int arg(Integer[] params, int i) {
        return params != null && i < params.length && params[i] != null ? params[i] : 0;
    }

    private static void put(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    private static byte[] encode(String text, String charset) {
        if (text == null) {
            return null;
        }
        try {
            return text.getBytes(charset == null ? "gb2312" : charset);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    private static boolean putText(ByteArrayOutputStream out, String text, String charset) {
        byte[] data = encode(text, charset);
        if (data == null) {
            return false;
        }
        out.write(data, 0, data.length);
        return true;
    }
}
