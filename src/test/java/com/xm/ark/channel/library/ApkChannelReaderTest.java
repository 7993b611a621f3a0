package com.xm.ark.channel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class ApkChannelReaderTest {

    /** 一个只含签名块与空中央目录的 "APK" */
    private static byte[] apkWithChannelBlock(String json) throws Exception {
        byte[] value = json.getBytes("UTF-8");
        ByteBuffer pair = ByteBuffer.allocate(12 + value.length).order(ByteOrder.LITTLE_ENDIAN);
        pair.putLong(4 + value.length).putInt(0x71777777).put(value);
        long blockSize = pair.capacity() + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate((int) blockSize + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize).put(pair.array()).putLong(blockSize).put("APK Sig Block 42".getBytes("US-ASCII"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[16]);
        out.write(block.array());
        int cdOffset = out.size();
        ByteBuffer eocd = ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN);
        eocd.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(cdOffset).putShort((short) 0);
        out.write(eocd.array());
        return out.toByteArray();
    }

    @Test
    public void readsChannelOfTheInstalledApk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = File.createTempFile("channel", ".apk");
        try (FileOutputStream fos = new FileOutputStream(apk)) {
            fos.write(apkWithChannelBlock("{\"channel\":\"huawei\",\"ad\":\"x1\"}"));
        }
        context.getApplicationInfo().sourceDir = apk.getAbsolutePath();
        assertEquals("huawei", ApkChannelReader.getChannel(context));
        assertEquals("x1", ApkChannelReader.getChannelValue(context, "ad"));

        try (FileOutputStream fos = new FileOutputStream(apk)) {
            fos.write(new byte[64]);
        }
        assertEquals("def", ApkChannelReader.getChannelOrDefault(context, "def"));
        assertNull(ApkChannelReader.getChannelMap(context));
    }
}
