/*
 * Holds a channel name plus the other key/value extras read from an APK. Both fields are final,
 * but the map is stored and returned as passed in, not copied.
 */
package com.valtavo.startobj.util.pack.tool;

import java.util.Map;

public class ChannelInfo {
    private final String channel;
    private final Map<String,String> extraInfo;
    public ChannelInfo(String channel,Map<String,String> extraInfo){
        this.channel=channel;
        this.extraInfo=extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    @Override
    public String toString() {
        return "ChannelInfo{" +
                "channel='" + channel + '\'' +
                ", extraInfo=" + extraInfo +
                '}';
    }
}
