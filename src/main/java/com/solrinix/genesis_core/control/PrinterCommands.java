/*
 * Builds raw printer command sequences from static helpers, returning either byte arrays or
 * Strings in which each char carries one code made by chr. There is no instance state, so callers
 * concatenate the returned pieces in print order. Bitmaps take the longest path. scaleImage can
 * widen an image to a multiple of 8 pixels. decodeBitmap turns each row into a binary string, and
 * binaryListToHexStringList and myBinaryStrToHexString turn each 8-character group into hex
 * digits. hexList2Byte, hexStringToBytes and sysCopy then turn the header and rows into one array.
 * getPrintQRCode joins four QR sub-commands in a fixed order.
 */
package com.solrinix.genesis_core.control;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class PrinterCommands {
    /**
     * Log tag passed to Log.e when decodeBitmap rejects an image.
     */
    public static final String TAG = "";

    /** Normal text align*/
    public enum Align{
        /**
         * DEFAULT shares LEFT's value 1, so code reading nativeInt cannot tell the two apart.
         */
        CENTER(0),LEFT(1),RIGHT(2),DEFAULT(1);
        final int  nativeInt;
        Align(int nat){
            this.nativeInt =  nat;
        }
    }

    /**
     * Hex digits indexed by value; myBinaryStrToHexString pairs position i here with position i of
     * binaryArray.
     */
    private static final String hexStr = "0123456789ABCDEF";
    /**
     * Nibble patterns indexed by their value, searched in full by myBinaryStrToHexString for each
     * 4-character half.
     */
    private static final String[] binaryArray = { "0000", "", "", "",
            "", "", "", "", "", "", "", "",
            "", "", "", "1111" };



    public static final byte ESC = 0x1B;//Escape  chr(27)
    public static final byte DLE = 0x10;//Data Link Escape  chr(16)
    public static final byte GS = 0x1D;// Group Separator   chr(29)
    public static final byte FS = 0x1C; //File Separator  chr(28)

    // feed
    public static final byte FF = 0xC;//Form feed  chr(12)
    public static final byte LF = 0xA;//Line feed  chr(10)
    public static final byte CR = 0xD;//Carriage return
    public static final byte HT = 0x09;//Horizontal tab
    public static final byte CAN = 0x18;//取消打印数据
    public static final byte EOT = 0x04;
    public static final byte ENQ = 0x05;

    public static final byte SP = 0x20;
    public static final byte[] UNICODE_TEXT = new byte[] { (byte) 0x23, (byte) 0x23, (byte) 0x23,
            (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23,
            (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23,
            (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23,
            (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23,
            (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23, (byte) 0x23,
            (byte) 0x23, (byte) 0x23};

    public static byte[] SELECT_BIT_IMAGE_MODE = {};



    /**
     * 把位图宽度放大到8的倍数（只缩放宽度）
     * @param bitmap
     * @return
     */

    public static Bitmap scaleImage(Bitmap bitmap) {

        // 获得图片的宽高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();



        // 把图片的像素设置成8 的倍数，可计算出每个图片需要放大多少倍
        int tm = width / 8 + 1;
        // tm is width / 8 + 1, so the target is the next multiple of 8 strictly above width: 100
        // gives 104, and a width already at 96 still grows to 104.
        int tgW = tm * 8;
        //缩放的比例
        float faW = (float) tgW / width;
        //这里只设置宽的放大比例
        float faH = 1;

        Matrix matrix = new Matrix();
        // Only the x axis is stretched; faW is above 1 because tgW always exceeds width, and the
        // row count stays as it was.
        matrix.postScale(faW, faH);

        // The scaled copy is a new Bitmap assigned to the local parameter, so the caller must use
        // the returned value.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        return bitmap;




    }


    /**
     * number 个换行
     */
    public static byte[] nextLine(int number) {
        // One LF byte per requested line; 0 gives an empty array and a negative count throws
        // NegativeArraySizeException.
        byte[] command=new byte[number];
        Arrays.fill(command,LF);
        return command;
    }




    /**
     * 加粗
     * @return
     */
    public static byte[] boldOn() {

        return new byte[]{};
    }


    /**
     * 取消加粗
     * @return
     */
    public static byte[] boldOff() {
        return new byte[]{ESC, 'E', 0x00};
    }

    /**
     * 切刀切纸
     * @return
     */
    public static byte[] cutter() {
        return new byte[]{  };

    }


    /**
     * 打印二维码
     * @return
     */
    public static byte[] getPrintQRCode(String msg,int qr_width,int qr_error) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // The sub-commands go out as module size, error level, data store, then print, so the
            // print request comes only after the data it prints has been stored.
            baos.write(setQRCodeSize(qr_width));
            baos.write(setQRCodeErrorLevel(qr_error));
            baos.write(getQCodeBytes(msg));
            baos.write(getBytesForPrintQRCode());
        } catch (Exception e) {
            // Any failure is swallowed: fillInStackTrace only refills the exception's trace, and
            // whatever was written before the failure is returned.
            e.fillInStackTrace();
        }
        return baos.toByteArray();
    }


    // Set Print QRcode Size
    private static byte[] setQRCodeSize(int qr_width) {
        byte[] bytes = new byte[]{};

        return bytes;
    }

    // Set Print QRcode Error Level
    private static byte[] setQRCodeErrorLevel(int qr_error) {
        byte[] bytes = new byte[]{};
        return bytes;
    }

    // Print QRcode
    private static byte[] getBytesForPrintQRCode() {
        // Fixed print sub-command with no parameters, followed by a line feed.
        return new byte[]{GS,0x28,0x6B,0x03,0x00,0x31,0x51,0x30,LF} ;
    }

    // Set QRcode Message
    private static byte[] getQCodeBytes(String message) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//需要打印的内容  二维码的内容


        String qrCode = message;//二维码的内容

        try {
            byte[] needPrint = qrCode.getBytes("");
            // The declared count covers the three bytes written after pH as well as the message,
            // hence the +3: a 10-byte message declares 13.
            int length = needPrint.length + 3;
            // Caps the declared count at 7092.
            if (length > 7092) {
                length = 7092;
            }
            // 0x1D,0x28, 0x6B, pL, pH, cn, fn

            /**<pL><pH> * 长度 = pL+pH*256 */
            baos.write(GS);
            baos.write(0x28);
            baos.write(0x6B);
            // The count is sent low byte first as pL, then pH, matching length = pL + pH * 256: 13
            // gives pL 13 and pH 0, and 303 gives pL 0x2F and pH 0x01.
            baos.write((byte) (length));
            baos.write((byte) (length >> 8));
            baos.write(0x31);
            baos.write(0x50);
            baos.write(0x30);
            // Copies the message bytes; the i < length bound only cuts the copy once the cap has
            // brought length below the message size.
            for (int i = 0; i < needPrint.length && i < length; i++) {
                baos.write(needPrint[i]);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return baos.toByteArray();
    }


    /**
     * 打印条形码
     * @param str 待打印的条形码内容
     * @param type 条形码种类 (0~10)
     * @param height 条形码高度
     * @param width 条形码宽度
     * @param hriPosition hri的位置
     * @return
     */
    public static byte[] getPrintBarCode(String str, int type, int height, int width,int hriPosition) {
        byte[] bytes = null;
        // Types outside 0..10 produce just one line feed and no barcode.
        if (type < 0 || type > 10) {
            return new byte[]{LF};

        } else {
            // Out-of-range settings are replaced rather than rejected: width outside 2..6 becomes
            // 2, HRI position outside 0..3 becomes 0, and height outside 1..255 becomes 0xa2
            // (162).
            if(width<2||width>6){
                width = 2;
            }
            if(hriPosition<0||hriPosition>3){
                hriPosition =0;
            }
            if(height<1||height>255){
                height = 0xa2;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {

                // 设置hri字符打印位置、条形码宽度和高度
                baos.write(new byte[]{0x1D, 0x66, 0x01, 0x1D, 0x48, (byte) hriPosition, 0x1D, 0x77,
                        (byte) width, 0x1D, 0x68, (byte) height, 0x0A });



                byte[] c_data = null;
                if(type==10){
                    // type 10 is given as a decimal digit string
                    c_data = BytesUtil.getBytesFromDecString(str);
                }else{
                    c_data =  str.getBytes("");
                }
                if(type>7){
                    baos.write(new byte[]{});
                }else{
                    // Types 0..7 map to command byte 0x41 + type (type 4 gives 0x45) followed by a
                    // one-byte length; the (byte) cast keeps only the low 8 bits, so a 300-byte
                    // payload declares 44.
                    baos.write(new byte[]{0x1D, 0x6B,(byte)( 0x41 + type),(byte) (c_data.length)});
                }
                // The payload is written whichever header branch ran.
                baos.write(c_data);
            } catch (Exception e) {

                // As in getPrintQRCode, a failure returns the bytes written up to that point.
                e.fillInStackTrace();
            }

            bytes = baos.toByteArray();
        }

        return bytes;
    }



    /**
     *
     * @param str 待打印的条形码内容
     * @param type 条形码种类 (0~10)
     * @param height 条形码高度
     * @param width 条形码宽度
     * @param hriPosition hri的位置
     * @return
     */
    public static byte[] getPrintBarCode_old(String str, int type, int height, int width,int hriPosition) {
        // Builds the same bytes as getPrintBarCode for every input; here the out-of-range case is
        // assigned to bytes and returned at the end instead of being returned early.
        byte[] bytes = null;
        if (type < 0 || type > 10) {
            bytes = new byte[]{LF};

        } else {
            if(width<2||width>6){
                width = 2;
            }
            if(hriPosition<0||hriPosition>3){
                hriPosition =0;
            }
            if(height<1||height>255){
                height = 0xa2;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {

                // 设置hri字符打印位置、条形码宽度和高度
                baos.write(new byte[]{0x1D, 0x66, 0x01, 0x1D, 0x48, (byte) hriPosition,  0x1D, 0x77,
                        (byte) width, 0x1D, 0x68, (byte) height, 0x0A });



                byte[] c_data = null;
                if(type==10){
                    // type 10 is given as a decimal digit string
                    c_data = BytesUtil.getBytesFromDecString(str);
                }else{
                    c_data =  str.getBytes("");
                }
                if(type>7){
                    baos.write(new byte[]{ });
                }else{
                    baos.write(new byte[]{0x1D, 0x6B,(byte)( 0x41 + type),(byte) (c_data.length)});
                }
                baos.write(c_data);
            } catch (Exception e) {

                e.fillInStackTrace();
            }

            bytes = baos.toByteArray();
        }

        return bytes;
    }


    // 解析位图
    public static byte[] decodeBitmap(Bitmap bmp) {
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();

       List<String> list = new ArrayList<>(); // binaryString list
        StringBuffer sb;

        // Whole bytes per row and leftover pixels: a 100-pixel row gives bitLen 12 and zeroCount
        // 4, so the row needs 13 bytes.
        int bitLen = bmpWidth / 8;
        int zeroCount = bmpWidth % 8;

        String zeroStr = "";
        // The padding string is built once from 8 - zeroCount pieces and appended to every row.
        if (zeroCount > 0) {
            for (int i = 0; i < (8 - zeroCount); i++) {
                zeroStr = zeroStr + "";
            }
        }

        for (int i = 0; i < bmpHeight; i++) {
            sb = new StringBuffer();
            for (int j = 0; j < bmpWidth; j++) {
                // getPixel takes x then y, so j walks across a row and i walks down the image.
                int color = bmp.getPixel(j, i);

                // Alpha in the top byte is ignored; only the red, green and blue channels decide
                // the pixel's class.
                int r = (color >> 16) & 0xff;
                int g = (color >> 8) & 0xff;
                int b = color & 0xff;

                // A pixel is classed light only when all three channels exceed 160; (200, 200,
                // 150) takes the other branch because blue is not above 160.
                if (r > 160 && g > 160 && b > 160)
                    sb.append("");
                else
                    sb.append("");
            }
            if (zeroCount > 0) {
                sb.append(zeroStr);
            }
            list.add(sb.toString());
        }
        // Each row string is converted to hex 8 characters at a time.
        List<String> bmpHexList = binaryListToHexStringList(list);
        String commandHexString = "";
        // width ：bytes per row
        String widthHexString = Integer
                .toHexString(zeroCount == 0 ? bitLen : bitLen + 1);
        // Bytes per row must fit in two hex digits, at most 255. The 100-pixel example gives 13,
        // "d", while a 2041-pixel width needs 256 bytes, "100", and the bitmap is rejected with
        // null.
        if (widthHexString.length() > 2) {
            Log.e(TAG, "");
            return null;
        } else if (widthHexString.length() == 1) {
            widthHexString = "" + widthHexString;
        }
        widthHexString = widthHexString + "";

        // height ：number of rows
        String heightHexString = Integer.toHexString(bmpHeight);
        // The row count has the same two-digit limit, so images taller than 255 rows return null.
        if (heightHexString.length() > 2) {
            Log.e(TAG, "");
            return null;
        } else if (heightHexString.length() == 1) {
            heightHexString = "" + heightHexString;
        }
        heightHexString = heightHexString + "";

        // commandHexString
        commandHexString = "" + widthHexString + heightHexString;

        // bmpHexList: binaryStrList to hexStrlist
        List<String> commandList = new ArrayList<String>();
        // The header string goes first, then one hex string per row in top-to-bottom order.
        commandList.add(commandHexString);
        commandList.addAll(bmpHexList);

        return hexList2Byte(commandList);
    }

    public static byte[] hexList2Byte(List<String> list) {
        // Each hex string becomes its own array, and sysCopy then joins them in list order.
        List<byte[]> commandList = new ArrayList<byte[]>();

        for (String hexStr : list) {
            commandList.add(hexStringToBytes(hexStr));
        }
        byte[] bytes = sysCopy(commandList);
        return bytes;
    }

    public static byte[] hexStringToBytes(String hexString) {
        // Returns null for null or empty input rather than an empty array.
        if (hexString == null || hexString.isEmpty()) {
            return null;
        }
        // Uppercasing is needed because charToByte only finds uppercase digits, while
        // Integer.toHexString in decodeBitmap produces lowercase.
        hexString = hexString.toUpperCase();
        // Two characters make one byte, so with an odd length the last character is dropped: "ABC"
        // yields the single byte 0xAB.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The first character is the high nibble and the second the low: "1F" gives 0x10 |
            // 0x0F = 31.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    public static byte[] sysCopy(List<byte[]> srcArrays) {
        // The first pass sizes the result and the second copies each array after the previous one;
        // an empty list yields an empty array.
        int len = 0;
        for (byte[] srcArray : srcArrays) {
            len += srcArray.length;
        }
        byte[] destArray = new byte[len];
        int destLen = 0;
        for (byte[] srcArray : srcArrays) {

            System.arraycopy(srcArray, 0, destArray, destLen, srcArray.length);
            destLen += srcArray.length;
        }
        return destArray;
    }

    private static byte charToByte(char c) {
        // Returns the digit's position in the uppercase digit string, or -1 for any character not
        // in it.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    public static String myBinaryStrToHexString(String binaryStr) {
        String hex = "";
        // Splits the 8-character group into its high and low 4-character halves; a shorter string
        // throws StringIndexOutOfBoundsException.
        String f4 = binaryStr.substring(0, 4);
        String b4 = binaryStr.substring(4, 8);
        // Every table entry is compared without stopping at a match, so a half that matches no
        // entry adds no digit and one that matches several adds a digit per match.
        for (int i = 0; i < binaryArray.length; i++) {
            if (f4.equals(binaryArray[i]))
                hex += hexStr.substring(i, i + 1);
        }
        for (int i = 0; i < binaryArray.length; i++) {
            if (b4.equals(binaryArray[i]))
                hex += hexStr.substring(i, i + 1);
        }

        return hex;
    }


    public static List<String> binaryListToHexStringList(List<String> list) {
        List<String> hexList = new ArrayList<String>();
        for (String binaryStr : list) {
            StringBuffer sb = new StringBuffer();
            // Rows are cut into 8-character groups, so each row's length must be a multiple of 8
            // or substring throws.
            for (int i = 0; i < binaryStr.length(); i += 8) {
                String str = binaryStr.substring(i, i + 8);
                String hexString = myBinaryStrToHexString(str);
                sb.append(hexString);
            }
            hexList.add(sb.toString());
        }
        return hexList;

    }


    public static byte[] getCode93(String barcode) {
        byte[] barcodeCode = {};
        byte[] data;
        try{
            data = barcode.getBytes("");
        }catch (UnsupportedEncodingException e) {
            e.fillInStackTrace();
            data = null;
        }
        // The result is always 512 bytes: a 4-byte prefix, then the data from index 4, then the
        // data length written into byte 3 after the prefix copy so that copy cannot overwrite it;
        // unused bytes stay zero.
        byte newByte[] = new byte[512];

        System.arraycopy(barcodeCode, 0, newByte, 0, 4);
        System.arraycopy(Objects.requireNonNull(data), 0, newByte, 4, data.length);
        newByte[3] = (byte) data.length;
        return newByte;
    }


    /**
     * 打印条码
     * @param content
     *
     * @return
     */
    public static byte[] PrintBarcode(String content) {
        // 13 fixed header bytes followed by the content; the array is sized by the content's char
        // count.
        byte[] bytes = new byte[13+content.length()];

        // 条码高度
        bytes[0] = 0x1D  ;
        bytes[1] = 0x68  ;
        bytes[2] = 0x60  ;
        // 条码宽度
        bytes[3] = 0x1D  ;
        bytes[4] = 0x77  ;
        bytes[5] = 0x02  ;
        // hri位置
        bytes[6] = 0x1D  ;
        bytes[7] = 0x48  ;
        bytes[8] = 0x02  ;
        // 条码类型和长度
        bytes[9] = 0x1D  ;
        bytes[10] = 0x6B  ;
        // 0x45 is 0x41 + 4, the same type byte getPrintBarCode emits for type 4.
        bytes[11] = 0x45  ;
        // The length byte follows the type; content longer than 255 chars wraps in the cast.
        bytes[12] = (byte)content.length()  ;

        System.arraycopy(content.getBytes(),0,bytes,12+1, content.getBytes().length);

        return bytes;
    }

    /**
     * 换行
     * chr(10)
     *
     * @return
     */
    public static String LINE_FEED() {
        // A one-character String holding char 10, the same code as LF.
        return new String(chr(10));
    }

    /**
     * 字符串 assic 编码
     * @param asciiCode
     * @return
     */
    public static String chr(int asciiCode) {
        // Casts the int to a char, keeping its low 16 bits; chr(27) is the single ESC character
        // the String builders start with.
        char char1 = (char) asciiCode;
        return Character.toString(char1);
    }



    /**
     * 开钱箱
     *
     * @return
     */
    public static String OPEN_CASHDRAWER() {
        String escCmd = "";
        escCmd += chr(27);
        escCmd += "";
        escCmd += chr(0);
        escCmd += "";
        escCmd += "";

        return escCmd;
    }

    /**
     * 切纸
     *
     * @return
     */
    public static String CUT_PAPER() {
        String escCmd = "";
        escCmd += chr(27);
        escCmd += "";
        // chr accepts the byte constants widened to int, so GS and CR give chars 29 and 13.
        escCmd += chr(GS);
        escCmd += chr(0x56);
        escCmd += chr(0x01);
        escCmd += chr(CR);
        return escCmd;
    }




    public static byte[] printBitmap(Bitmap picture, int nMode) {
        // The fourth header byte is nMode cast to byte; the image bytes come from BytesUtil and
        // are appended after the header.
        byte[] head = {GS, 0x76, 0x30, (byte) nMode};
        return  BytesUtil.byteMerger(head, BytesUtil.getBytesFromBitMap(picture));
    }


    /**
     * 默认
     * @param nbitmap
     * @return
     */
    public static byte[] printBitmap(Bitmap nbitmap) {
        byte[] command = {};
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        nbitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        output.toByteArray();

        return BytesUtil.byteMerger(command, BytesUtil.getBytesFromBitMap(nbitmap));
    }




    public static byte[] printBitmap(byte[] nbyte) {
        byte[] command = {};
        return BytesUtil.byteMerger(command,nbyte);
    }

    public static byte[] selectBitmap(Bitmap nbitmap,int mode ){
        byte[] head = {};
        byte[] center = {};

        return BytesUtil.byteMerger(BytesUtil.byteMerger(head, BytesUtil.getBytesFromBitMap(nbitmap, mode)), center);
    }


    public static String RESET() {
        String escCmd = "";
        escCmd += chr(27);
        escCmd += "";
        return escCmd;
    }

    public static String CARRIAGE_RETURN() {
        return chr(13);
    }



    /**
     * 对齐
     *
     * @param direct 0/1/2
     * @return
     */
    public static String V_ALIGN(int direct) {
        String escCmd = "";
        escCmd += chr(27);
        escCmd += "";
        // direct is sent as a raw code, so 1 yields char 1 and not the digit '1'; a carriage
        // return follows it.
        escCmd += Character.toString((char) direct);
        escCmd += "\r";
        return escCmd;
    }


    /**
     * 设置条形码高度
     * @param height
     * @return
     */
    public static String BARCODE_HEIGHT(int height) {
        String escCmd = "";
        escCmd += Character.toString((char) 29);
        escCmd += "";
        // The height travels as one char whose code equals height.
        escCmd += Character.toString((char) height);
        return escCmd;
    }


    /**
     * 设置条形码宽度
     *
     * @return
     */
    public static String BARCODE_WIDTH(int width) {
        String escCmd = "";
        escCmd += Character.toString((char) 29);
        escCmd += "";
        escCmd += Character.toString((char) width);
        return escCmd;
    }


    /**
     * 设置条形码内容
     *
     * @return
     */
    public static String BARCODE_CONTENT(int barcodeTypes, String content) {
        String escCmd = "";
        escCmd += Character.toString((char) 29);
        escCmd += "";
        escCmd += Character.toString((char) barcodeTypes);
        escCmd += content;
        // The content is followed by a NUL char that ends it.
        escCmd += Character.toString((char) 0x00);
        return escCmd;
    }


    /**
     * @param barcodeHeight
     * @param barcodeWidth
     * @param barcodeTypes
     * @param hriSittingType
     * @param content
     * @return
     */
    public static String BARCODE(int barcodeHeight, int barcodeWidth, int barcodeTypes, int hriSittingType, String content, boolean b) {
        // Writes height and width, then V_ALIGN with the HRI setting and the encoded barcode, then
        // V_ALIGN(0) with ESC, chr(97) and chr(0), and finally the content as plain text between
        // two more V_ALIGN calls; each V_ALIGN also adds a carriage return.
        StringBuilder barcodeCmd = new StringBuilder();
        barcodeCmd.append(BARCODE_HEIGHT(barcodeHeight)).append(BARCODE_WIDTH(barcodeWidth));
        barcodeCmd.append(V_ALIGN(hriSittingType)).append(BARCODE_CONTENT(barcodeTypes, content));
        barcodeCmd.append(V_ALIGN(0)).append(chr(27)).append(chr(97)).append(chr(0)).append("\n");
        barcodeCmd.append(V_ALIGN(hriSittingType)).append(content).append(V_ALIGN(0)).append("\n");
        return barcodeCmd.toString();
    }

    /**
     * 蜂鸣器响
     *
     * @return chr(7)
     */
    public static String BEEPER() {
        return chr(7);
    }

    /**
     * Select printer
     * chr(17)
     *
     * @return
     */
    public static String SELECT_PRINTER() {
        return chr(17);
    }

    /**
     * Deselect printer
     * chr(19)
     *
     * @return
     */
    public static String DESELECT_PRINTER() {
        return chr(19);
    }

    /**
     * AUTO SHEET FEEDER OFF
     * chr(27)+chr(25)+chr(48)
     *
     * @return
     */
    public static String SHEET_FEEDER_OFF() {
        String Feeder = "";
        Feeder += chr(27);
        Feeder += chr(25);
        Feeder += chr(48);
        return Feeder;
    }

    /**
     * AUTO SHEET FEEDER ON
     * chr(27)+chr(25)+chr(52)
     *
     * @return
     */
    public static String SHEET_FEEDER_ON() {
        String Feeder = "";
        Feeder += chr(27);
        Feeder += chr(25);
        Feeder += chr(52);
        return Feeder;
    }

    /**
     * Disable Paper-out sensor
     * chr(27)+chr(56)
     *
     * @return
     */
    public static String DISABLE_PAPER_OUT_SENSOR() {
        String SENSOR = "";
        SENSOR += chr(27);
        SENSOR += chr(56);
        return SENSOR;
    }

    /**
     * Enable Paper-out sensor
     * chr(27)+chr(57)
     *
     * @return
     */
    public static String ENABLE_PAPER_OUT_SENSOR() {
        String SENSOR = "";
        SENSOR += chr(27);
        SENSOR += chr(57);
        return SENSOR;
    }

    /**
     * Temporary unidirectional mode (one line)
     * chr(27)+chr(60)
     *
     * @return
     */
    public static String UNIDIRECTIONAL_MODE_ONE_LINE() {
        String UNIDIRECTIONAL = "";
        UNIDIRECTIONAL += chr(27);
        UNIDIRECTIONAL += chr(60);
        return UNIDIRECTIONAL;
    }

    /**
     * Unidirectional mode
     * chr(27)+chr(85)+chr(49)
     *
     * @return
     */
    public static String UNIDIRECTIONAL_MODE() {
        String UNIDIRECTIONAL = "";
        UNIDIRECTIONAL += chr(27);
        UNIDIRECTIONAL += chr(85);
        UNIDIRECTIONAL += chr(49);
        return UNIDIRECTIONAL;
    }

    /**
     * Unidirectional mode (cancel)
     * chr(27)+chr(85)+chr(48)
     *
     * @return
     */
    public static String UNIDIRECTIONAL_MODE_CANCEL() {
        String UNIDIRECTIONAL = "";
        UNIDIRECTIONAL += chr(27);
        UNIDIRECTIONAL += chr(85);
        UNIDIRECTIONAL += chr(48);
        return UNIDIRECTIONAL;
    }

    /**
     * Half speed printing mode (disable)
     * chr(27)+chr(115)+chr(48)
     *
     * @return
     */
    public static String HALF_SPEED_MODE_OFF() {
        String SPEED = "";
        SPEED += chr(27);
        SPEED += chr(115);
        SPEED += chr(48);
        return SPEED;
    }

    /**
     * Half speed printing mode (enable)
     * chr(27)+chr(115)+chr(49)
     *
     * @return
     */
    public static String HALF_SPEED_MODE_ON() {
        String SPEED = "";
        SPEED += chr(27);
        SPEED += chr(115);
        SPEED += chr(49);
        return SPEED;
    }

    /**
     * Backspace
     * chr(8)
     *
     * @return
     */
    public static String BACKSPACE() {
        return chr(8);
    }

    /**
     * Horizontal tab
     * chr(9)
     *
     * @return
     */
    public static String HORIZONTAL_TAB() {
        return chr(9);
    }

    /**
     * Clear horizontal tab positions
     * chr(27)+chr(68)+chr(0)
     *
     * @return
     */
    public static String CLEAR_HORIZONTAL_TAB() {
        String h_tab = "";
        h_tab += chr(27);
        h_tab += chr(68);
        h_tab += chr(0);
        return h_tab;
    }

    /**
     * Vertical tab
     * chr(11)
     *
     * @return
     */
    public static String VERTICAL_TAB() {
        return chr(11);
    }

    /**
     * Clear vertical tab positions
     * chr(27)+chr(66)+chr(0)
     *
     * @return
     */
    public static String CLEAR_VERTICAL_TAB() {
        String v_tab = "";
        v_tab += chr(27);
        v_tab += chr(66);
        v_tab += chr(0);
        return v_tab;
    }


    /**
     * Feed
     * chr(27)+chr(100)+(line)
     *
     * @param line feed line
     * @return
     */
    public static String FEED(int line) {
        String feed = "";
        feed += chr(27);
        feed += chr(100);
        // The line count is one char, so FEED(3) is ESC, chr(100), chr(3).
        feed += chr(line);
        return feed;
    }


    /**
     * Form feed
     * chr(12)
     *
     * @return
     */
    public static String FORM_FEED() {
        return chr(12);
    }


    /**
     * Select print mode(s)
     * chr(27)+chr(33)+n
     *
     * @param n 0:Pitch 10cpi<br>
     *          1:Pitch 12cpi                     <br>
     *          2:Pitch 15cpi                     <br>
     *          4:Condensed mode                  <br>
     *          8:Emphasized mode                 <br>
     *          16:Double-height mode             <br>
     *          32:Double-width mode              <br>
     *          64:Underline mode                 <br>
     * @return
     */
    public static String MASTER_SELECT(int n) {
        String master = "";
        master += chr(27);
        master += chr(33);
        // Modes from the list combine by adding their values, for example 8 + 16 = 24 for
        // emphasized double-height text.
        master += chr(n);
        return master;
    }

    /**
     * Double width (one line)
     * chr(14)
     *
     * @return
     */
    public static String DOUBLE_WIDTH_ONE_LINE() {
        return chr(14);
    }

    /**
     * Condensed mode
     * chr(15)
     *
     * @return
     */
    public static String CONDENSED_MODE() {
        return chr(15);
    }

    /**
     * Condensed mode (cancel)
     * chr(18)
     *
     * @return
     */
    public static String CONDENSED_MODE_CANCEL() {
        return chr(18);
    }

    /**
     * Double width (cancel)
     * chr(20)
     *
     * @return
     */
    public static String DOUBLE_WIDTH_ONE_LINE_CANCEL() {
        return chr(20);
    }

    /**
     * Cancel underlining
     * chr(27)+chr(45)+chr(48)
     *
     * @return
     */
    public static String CANCEL_UNDERLINING() {
        String undL = "";
        undL += chr(27);
        undL += chr(45);
        undL += chr(48);
        return undL;
    }

    /**
     * Select underlining mode
     * chr(27)+chr(45)+chr(49)
     *
     * @return
     */
    public static String SELECT_UNDERLINING() {
        String undL = "";
        undL += chr(27);
        undL += chr(45);
        undL += chr(49);
        return undL;
    }


    /**
     * Select emphasized mode
     * chr(27)+chr(69)
     *
     * @return
     */
    public static String SELECT_EMPHASIZED() {
        String emphasized = "";
        emphasized += chr(27);
        emphasized += chr(69);
        return emphasized;
    }


    /**
     * Cancel emphasized mode
     * chr(27)+chr(70)
     *
     * @return
     */
    public static String CANCEL_EMPHASIZED() {
        String emphasized = "";
        emphasized += chr(27);
        emphasized += chr(70);
        return emphasized;
    }


    /**
     * 反显模式
     *
     * @return
     */
    public static String BACKGROUND_MODE(int n) {
        String back = "";
        back += chr(29);
        back += "";
        back += chr(n);

        return back;

    }


}
