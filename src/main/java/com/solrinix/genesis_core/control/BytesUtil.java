package com.solrinix.genesis_core.control;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * Byte helpers for the ESC/POS commands that PrinterCommands builds: joining command parts,
 * turning a bitmap into printer dots and packing a decimal digit string for CODE128.
 * A pixel is printed (a black dot) unless it is transparent or light (red, green and blue all
 * above 160, the same limit PrinterCommands.decodeBitmap uses).
 */
public class BytesUtil {

    /** first followed by second, in one new array. */
    public static byte[] byteMerger(byte[] first, byte[] second) {
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    /**
     * The parameters and data of a raster bit image, to follow "GS v 0 m" (see
     * PrinterCommands.printBitmap): xL xH (bytes per row), yL yH (rows), then the rows top to
     * bottom, 8 dots a byte with the leftmost dot in the high bit; a row whose width is no multiple
     * of 8 is padded with white dots.
     */
    public static byte[] getBytesFromBitMap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        byte[] data = new byte[4 + rowBytes * height];
        data[0] = (byte) (rowBytes & 0xFF);
        data[1] = (byte) ((rowBytes >> 8) & 0xFF);
        data[2] = (byte) (height & 0xFF);
        data[3] = (byte) ((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (isDot(pixels[y * width + x])) {
                    data[4 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    /**
     * The bitmap as complete "ESC * m nL nH" bit-image commands (select bit-image mode), one
     * stripe a line. mode is the m of that command: 0 and 1 print stripes 8 dots high (single and
     * double density), 32 and 33 stripes 24 dots high; each column of a stripe is 1 or 3 bytes, top
     * dot in the high bit. The line spacing is set so the stripes join (ESC 3 24) and put back to
     * the default afterwards (ESC 2).
     */
    public static byte[] getBytesFromBitMap(Bitmap bitmap, int mode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stripe = mode >= 32 ? 24 : 8;
        int columnBytes = stripe / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(PrinterCommands.ESC);
        out.write(0x33);
        out.write(24);
        for (int top = 0; top < height; top += stripe) {
            out.write(PrinterCommands.ESC);
            out.write(0x2A);
            out.write(mode);
            out.write(width & 0xFF);
            out.write((width >> 8) & 0xFF);
            for (int x = 0; x < width; x++) {
                for (int k = 0; k < columnBytes; k++) {
                    int value = 0;
                    for (int bit = 0; bit < 8; bit++) {
                        int y = top + k * 8 + bit;
                        if (y < height && isDot(pixels[y * width + x])) {
                            value |= 0x80 >> bit;
                        }
                    }
                    out.write(value);
                }
            }
            out.write(PrinterCommands.LF);
        }
        out.write(PrinterCommands.ESC);
        out.write(0x32);
        return out.toByteArray();
    }

    /**
     * A decimal digit string as CODE128 data in code set C: "{C", then one byte for each pair of
     * digits (0 to 99). An odd last digit is sent in code set B ("{B" and the digit).
     */
    public static byte[] getBytesFromDecString(String digits) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('{');
        out.write('C');
        int pairs = digits.length() / 2;
        for (int i = 0; i < pairs; i++) {
            out.write(Integer.parseInt(digits.substring(i * 2, i * 2 + 2)));
        }
        if (digits.length() % 2 == 1) {
            char last = digits.charAt(digits.length() - 1);
            if (!Character.isDigit(last)) {
                throw new NumberFormatException("Not a decimal digit: " + last);
            }
            out.write('{');
            out.write('B');
            out.write(last);
        }
        return out.toByteArray();
    }

    private static boolean isDot(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        return !(Color.red(color) > 160 && Color.green(color) > 160 && Color.blue(color) > 160);
    }
}
