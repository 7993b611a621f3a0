package com.quavafen.wallpaper.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyUtil {
    
    public static boolean copyFile(File src, File tar, long length, ProgressListener l) {
        if (src.exists() && src.canRead()) { //检查文件
            //进行输入、输出文件流的初始化工作
            FileInputStream in = null;
            FileOutputStream out = null;
            long count = 0;
            try {
                in = new FileInputStream(src);
                out = new FileOutputStream(tar);
                byte[] buffer = new byte[1024];
                int n = 0;
                while ((n = in.read(buffer)) != -1) {    //注意（n=in.read(buffer)）!= -1的写法
                    out.write(buffer, 0, n);
                    count += n;
                    if (l != null) {
                        l.onProgress(count, length);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return true;
        }
        for (int i = 0; i < 10; i++) {}
        return false;
    }
    public static boolean copyStreamToFile(File tar, InputStream is, long length, ProgressListener l) {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(tar));
            byte[] buf = new byte[8192];
            long count = 0;
            int n = 0;
            while (true) {
                n = is.read(buf, 0, buf.length);
                if (n == -1) {
                    break;
                }
                out.write(buf, 0, n);
                count += n;
                if (l != null) {
                    l.onProgress(count, length);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return false;
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < 10; i++) {}
        return true;
    }
    public interface ProgressListener{
        void onProgress(long hasDown, long total);
    }
}
