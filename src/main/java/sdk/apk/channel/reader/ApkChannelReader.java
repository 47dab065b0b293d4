package sdk.apk.channel.reader;

import com.valtavo.startobj.util.pack.tool.ApkFileReader;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Reads the channel that a channel-packaging tool (VasDolly layout, as used for GDT channel
 * packages) wrote into an APK: read() takes it from the APK signing block, readLegacy() from the
 * tail of the zip comment. Both return null when the APK carries no channel.
 */
public class ApkChannelReader {
    /**
     * ID of the signing-block entry that holds the channel text.
     */
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;
    /**
     * Bytes that end a zip comment carrying a channel ("ltlovezh").
     */
    private static final byte[] LEGACY_MAGIC = new byte[]{0x6c, 0x74, 0x6c, 0x6f, 0x76, 0x65, 0x7a, 0x68};

    public static String read(File apk) {
        return ApkFileReader.readBlockString(apk, CHANNEL_BLOCK_ID);
    }

    /**
     * The comment ends with the channel text, its length as a little-endian short, then the magic.
     */
    public static String readLegacy(File apk) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apk, "r");
            long index = raf.length() - LEGACY_MAGIC.length;
            byte[] magic = new byte[LEGACY_MAGIC.length];
            raf.seek(index);
            raf.readFully(magic);
            if (!Arrays.equals(magic, LEGACY_MAGIC)) {
                return null;
            }
            index -= 2;
            byte[] lengthBytes = new byte[2];
            raf.seek(index);
            raf.readFully(lengthBytes);
            int length = ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
            if (length <= 0) {
                return null;
            }
            byte[] channel = new byte[length];
            raf.seek(index - length);
            raf.readFully(channel);
            return new String(channel, "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception e) {
                }
            }
        }
    }
}
