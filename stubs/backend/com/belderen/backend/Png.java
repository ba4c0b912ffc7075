package com.belderen.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Plain PNG images drawn at run time for the backend stand-in: a placeholder sheet for any file
 * key (answer sheets, avatars, pictures) and the image captcha drawn from its stored code.
 */
final class Png {

    interface Pixels {
        int rgb(int x, int y);
    }

    /** 5x7 digits, one row per string, '#' = ink. */
    private static final String[][] DIGITS = {
            {" ### ", "#   #", "#  ##", "# # #", "##  #", "#   #", " ### "},
            {"  #  ", " ##  ", "  #  ", "  #  ", "  #  ", "  #  ", " ### "},
            {" ### ", "#   #", "    #", "   # ", "  #  ", " #   ", "#####"},
            {"#####", "   # ", "  #  ", "   # ", "    #", "#   #", " ### "},
            {"   # ", "  ## ", " # # ", "#  # ", "#####", "   # ", "   # "},
            {"#####", "#    ", "#### ", "    #", "    #", "#   #", " ### "},
            {"  ## ", " #   ", "#    ", "#### ", "#   #", "#   #", " ### "},
            {"#####", "    #", "   # ", "  #  ", " #   ", " #   ", " #   "},
            {" ### ", "#   #", "#   #", " ### ", "#   #", "#   #", " ### "},
            {" ### ", "#   #", "#   #", " ####", "    #", "   # ", " ##  "},
    };

    private Png() {
    }

    /** A sheet: light paper, a band in a colour taken from the key, ruled lines and a frame. */
    static byte[] placeholder(String key, int width, int height) {
        int hash = key == null ? 0 : key.hashCode();
        int band = 0x404040 | (hash & 0x7f7f7f);
        return encode(width, height, (x, y) -> {
            if (x < 2 || y < 2 || x >= width - 2 || y >= height - 2) {
                return 0x606060;
            }
            if (y < height / 8) {
                return band;
            }
            return (y % 40 == 0) ? 0xd0d0d0 : 0xfafaf5;
        });
    }

    /** The image captcha: the code's digits, dark on a light ground with a few noise dots. */
    static byte[] captcha(String code) {
        final int scale = 4;
        final int width = 24 + code.length() * 6 * scale;
        final int height = 7 * scale + 16;
        final long seed = code.hashCode();
        return encode(width, height, (x, y) -> {
            int gx = (x - 12) / scale;
            int gy = (y - 8) / scale;
            int index = gx / 6;
            int column = gx % 6;
            if (x >= 12 && y >= 8 && gy < 7 && index < code.length() && column < 5) {
                int digit = code.charAt(index) - '0';
                if (digit >= 0 && digit <= 9 && DIGITS[digit][gy].charAt(column) == '#') {
                    return 0x1a237e;
                }
            }
            long noise = (x * 73856093L) ^ (y * 19349663L) ^ seed;
            return (noise % 23 == 0) ? 0x9e9e9e : 0xeef2f7;
        });
    }

    static byte[] encode(int width, int height, Pixels pixels) {
        byte[] raw = new byte[height * (width * 3 + 1)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                int rgb = pixels.rgb(x, y);
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        ByteBuffer header = ByteBuffer.allocate(13);
        header.putInt(width).putInt(height).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
