package com.valtavo.startobj.util.pack.tool;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 本类在 APK 中定位 APK 签名块（APK Signing Block，v2 签名方案）并拆出其中的 ID-值 数据块
 *
 * Layout: the signing block sits right before the ZIP central directory and reads
 * uint64 size, then (uint64 length, uint32 id, value) pairs, then uint64 size again and the
 * magic "APK Sig Block 42". All numbers are little-endian.
 */
final class SigningBlockFinder {
    private static final int EOCD_SIG = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_CD_OFFSET_FIELD = 16;
    private static final int EOCD_COMMENT_LENGTH_FIELD = 20;
    private static final int UINT16_MAX = 0xffff;
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;
    private static final int FOOTER_SIZE = 24;

    private SigningBlockFinder() {
    }

    /**
     * Returns the whole signing block (array-backed, little-endian, position 0) and its offset in
     * the file. An APK without a v2+ signature throws SignatureNotFoundException.
     */
    static Pair<ByteBuffer, Long> findSigningBlock(FileChannel channel) throws IOException, SignatureNotFoundException {
        long cdOffset = findCentralDirectoryOffset(channel);
        if (cdOffset < FOOTER_SIZE + 8) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: " + cdOffset);
        }
        ByteBuffer footer = read(channel, cdOffset - FOOTER_SIZE, FOOTER_SIZE);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        if (sizeInFooter < FOOTER_SIZE || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = cdOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = read(channel, blockOffset, totalSize);
        long sizeInHeader = block.getLong(0);
        if (sizeInHeader != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: " + sizeInHeader + " vs " + sizeInFooter);
        }
        return Pair.of(block, blockOffset);
    }

    /**
     * Splits the ID-value pairs of a signing block found by findSigningBlock. Each value is a
     * slice of the block (array-backed), keyed by its ID, in file order.
     */
    static Map<Integer, ByteBuffer> parseBlocks(ByteBuffer signingBlock) throws SignatureNotFoundException {
        ByteBuffer pairs = signingBlock.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(signingBlock.capacity() - FOOTER_SIZE);
        Map<Integer, ByteBuffer> blocks = new LinkedHashMap<>();
        int entryCount = 0;
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + length);
            }
            int nextEntryPos = pairs.position() + (int) length;
            int id = pairs.getInt();
            ByteBuffer value = pairs.slice();
            value.limit((int) length - 4);
            blocks.put(id, value.order(ByteOrder.LITTLE_ENDIAN));
            pairs.position(nextEntryPos);
        }
        return blocks;
    }

    /**
     * Finds the End of Central Directory record (allowing for an archive comment) and returns the
     * Central Directory offset it holds.
     */
    private static long findCentralDirectoryOffset(FileChannel channel) throws IOException {
        long archiveSize = channel.size();
        if (archiveSize < EOCD_MIN_SIZE) {
            throw new IOException("APK too small for ZIP End of Central Directory (EOCD) record");
        }
        long maxCommentLength = Math.min(archiveSize - EOCD_MIN_SIZE, UINT16_MAX);
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            long eocdPos = archiveSize - EOCD_MIN_SIZE - commentLength;
            ByteBuffer eocd = read(channel, eocdPos, EOCD_MIN_SIZE);
            if (eocd.getInt(0) == EOCD_SIG && (eocd.getShort(EOCD_COMMENT_LENGTH_FIELD) & UINT16_MAX) == commentLength) {
                return eocd.getInt(EOCD_CD_OFFSET_FIELD) & 0xffffffffL;
            }
        }
        throw new IOException("ZIP End of Central Directory (EOCD) record not found");
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("Unexpected end of APK at " + (position + buffer.position()));
            }
        }
        buffer.flip();
        return buffer;
    }
}
