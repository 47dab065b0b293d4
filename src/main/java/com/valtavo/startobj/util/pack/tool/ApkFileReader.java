/*
 * Reads ID-keyed data blocks out of an APK's signing block. readSigningBlocks opens the file
 * read-only, asks SigningBlockFinder for the signing block and splits it into a map from block ID
 * to buffer. readBlockBytes picks one ID and copies its bytes, and readBlockString decodes them as
 * UTF-8. A missing file, a missing signature or an absent ID all come back as null rather than an
 * exception.
 */
package com.valtavo.startobj.util.pack.tool;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 本类读取 APK 签名块中的数据块
 *
 */
public final class ApkFileReader {


    public static byte[] readBlockBytes(File apk, int blockID) {
        Map<Integer, ByteBuffer> allBlocks = readSigningBlocks(apk);
        if (allBlocks == null)
            return null;
        ByteBuffer block = allBlocks.get(blockID);
        if (block == null)
            return null;
        return toByteArray(block);
    }

    public static String readBlockString(File apk, int blockID) {
        byte[] data = readBlockBytes(apk, blockID);
        if (data == null)
            return null;
        try {
            return new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Copies from position to limit of the backing array, shifted by arrayOffset. Example: offset
     * 0, position 4 and limit 10 give the 6 bytes at indices 4 to 9. The buffer must be
     * array-backed.
     */
    private static byte[] toByteArray(ByteBuffer bb) {
        return Arrays.copyOfRange(bb.array(), bb.arrayOffset() + bb.position(),
                bb.arrayOffset() + bb.limit());
    }


    private static Map<Integer, ByteBuffer> readSigningBlocks(File apk) {
        RandomAccessFile in = null;
        FileChannel channel = null;
        try {
            in = new RandomAccessFile(apk, "r");
            channel = in.getChannel();
            ByteBuffer block = SigningBlockFinder.findSigningBlock(channel).getFirst();
            return SigningBlockFinder.parseBlocks(block);
        } catch (IOException | SignatureNotFoundException e) {
        } finally {
            // The channel and file are closed on every path, and failures while closing are
            // ignored.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only when opening, locating or parsing throws an IOException or
        // SignatureNotFoundException.
        return null;
    }


}
