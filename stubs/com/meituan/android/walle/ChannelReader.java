package com.meituan.android.walle;

import org.json.JSONObject;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 代替 meituan walle 的 ChannelReader (未在仓库中提供).
 * 与 walle 一样从 APK Signing Block 中 id 为 0x71777777 的 JSON 读取渠道, 没有时返回 null.
 */
public final class ChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    private ChannelReader() {
    }

    public static ChannelInfo get(File apkFile) {
        Map<String, String> map = getMap(apkFile);
        if (map == null) {
            return null;
        }
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    public static Map<String, String> getMap(File apkFile) {
        try {
            String raw = readBlock(apkFile);
            if (raw == null) {
                return null;
            }
            JSONObject json = new JSONObject(raw);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static String readBlock(File apkFile) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(apkFile, "r")) {
            long length = raf.length();
            // 查找中央目录结尾记录 (EOCD)
            int tail = (int) Math.min(length, 0xFFFF + 22);
            byte[] buf = new byte[tail];
            raf.seek(length - tail);
            raf.readFully(buf);
            ByteBuffer bb = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (bb.getInt(i) == 0x06054b50) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) {
                return null;
            }
            long cdOffset = bb.getInt(eocd + 16) & 0xFFFFFFFFL;
            if (cdOffset < 32) {
                return null;
            }
            // 签名块尾部: 块大小(8) + 魔数 "APK Sig Block 42"(16)
            byte[] footer = new byte[24];
            raf.seek(cdOffset - 24);
            raf.readFully(footer);
            ByteBuffer fb = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, "US-ASCII"))) {
                return null;
            }
            long blockSize = fb.getLong(0);
            long pairsStart = cdOffset - blockSize - 8 + 8;
            long pairsEnd = cdOffset - 24;
            byte[] pairs = new byte[(int) (pairsEnd - pairsStart)];
            raf.seek(pairsStart);
            raf.readFully(pairs);
            ByteBuffer pb = ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
            while (pb.remaining() >= 12) {
                long len = pb.getLong();
                int id = pb.getInt();
                int valueLen = (int) (len - 4);
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[valueLen];
                    pb.get(value);
                    return new String(value, "UTF-8");
                }
                pb.position(pb.position() + valueLen);
            }
            return null;
        }
    }
}
