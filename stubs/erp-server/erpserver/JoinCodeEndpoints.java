// Stand-in for the shop's ERP server: the QR code image a manager shows to let a person join the shop.
package erpserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * "mobile/image/bind/sp/join?spShopId=..&third=.." answers a PNG QR code holding the shop's join
 * address, "mobile/bind/sp/join" on this server with the same query, which the login page's
 * scanner reads.
 */
public class JoinCodeEndpoints {

    static final String IMAGE = "mobile/image/bind/sp/join";
    static final int SIZE = 300;

    static boolean handles(String path) {
        return path.equals(IMAGE);
    }

    static void send(HttpExchange ex) throws IOException {
        String code = "http://" + ex.getRequestHeaders().getFirst("Host") + "/" + ErpServer.ROOT
                + "mobile/bind/sp/join?" + ex.getRequestURI().getRawQuery();
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            ErpServer.send(ex, 500, "");
            return;
        }
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        OutputStream out = ex.getResponseBody();
        out.write(png.toByteArray());
        out.close();
    }
}
