package base.lib.core.util.channel;

import android.content.Context;

import com.valtavo.startobj.util.pack.tool.ChannelInfo;
import com.valtavo.startobj.util.pack.tool.ChannelParser;

import java.io.File;

/**
 * Reads the channel written into the signing block of the installed APK (see ChannelParser).
 */
public class ChannelReader {

    /**
     * Null when the APK carries no channel block or its text is not valid JSON.
     */
    public static ChannelInfo read(Context context) {
        return ChannelParser.readChannelInfo(new File(context.getApplicationInfo().sourceDir));
    }
}
