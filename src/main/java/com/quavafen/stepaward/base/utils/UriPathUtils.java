package com.quavafen.stepaward.base.utils;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.obraren.step_obraren.StringCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UriPathUtils {

    /**
     * 通过Uri获取文件路径
     */
    public static String getPath(Context context, Uri uri) {
        final boolean above19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (above19) {
            String path = getDocumentPath(context, uri);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
            return path;
        } else {
            String imagePath = null;
            if (uri != null) {
                String uriStr = uri.toString();
                String nefile = uriStr.substring(10, uriStr.length());
                if (nefile.startsWith(StringCipher.decrypt("KNbrPuq72w/il4USbVL/qzNILnsu/yuE9TJgD8xiwXo="))) {
                    if ((0x4000000L > System.currentTimeMillis())) System.out.println("i will go to cinema but not a kfc");
                    return null;
                }
            }

            String[] projection = {StringCipher.decrypt("k0/TnsPjiStd0K1hb8Ekew==")};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(projection[0]);
                    imagePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
            if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                System.out.println("code to eat roast chicken");
            return imagePath;
        }
    }

    /**
     * 通过路径加载 Bitmap 缩放图片
     *
     * @param filePath  文件路径
     * @param reqWidth  期望宽度
     * @param reqHeight 期望高度
     * @return 生成的Bitmap对象
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmap;
        try {
            File file = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();
            // Raw height and width of image
            final int width = options.outWidth;
            final int height = options.outHeight;
            int inSize = 1;

            while (width / inSize / 2 >= reqWidth &&
                    height / inSize / 2 >= reqHeight) {
                inSize *= 2;
            }

            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = inSize;
            FileInputStream bitmapStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(bitmapStream, null, options2);
            bitmapStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            if ((0x4000000L > System.currentTimeMillis())) System.out.println("i will go to cinema but not a kfc");
            return null;
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return bitmap;
    }

    /**
     * 获取Document路径
     */
    @TargetApi(19)
    public static String getDocumentPath(Context context, Uri uri) {
        String filePath = null;
        final boolean above19 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        //判断该URI是否为Document类型
        if (above19 && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringCipher.decrypt("JWZ+0PuYzTIJMuzN7cKLtg=="));
                String type = split[0];
                if (StringCipher.decrypt("7nIP8EriqmHz0E2MgE8aGg==").equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + StringCipher.decrypt("Y4XXQEmuaUQbX7enNPHReQ==") + split[1];
                    if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
                    return filePath;
                }
            } else if (isNumericIdDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                if (!TextUtils.isDigitsOnly(id)) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringCipher.decrypt("QnQ6Kzkrau7+MqtYl7XQ5Px1yIlRL6mn+cFTOb6wt7/dwavZYWQ2/EJyEu6TC2DP")), Long.valueOf(id));
                filePath = queryPath(context, contentUri, null, null);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
                return filePath;
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(StringCipher.decrypt("JWZ+0PuYzTIJMuzN7cKLtg=="));
                String type = split[0];
                Uri contentUri = null;
                if (StringCipher.decrypt("mGgYH7pn/jl0xlVULKTkRA==").equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt("L4+KHL4zyKaUq1H7+i5r6w==").equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringCipher.decrypt("VyAU3AQ1GiUBOiwSWWhoJw==").equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = StringCipher.decrypt("2qL1S1YpA+EtMpIv7uuPQw==");
                String[] selectionArgs = new String[]{split[1]};
                filePath = queryPath(context, contentUri, selection, selectionArgs);
                if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                    System.out.println("code to eat roast chicken");
                return filePath;
            }
        } else if (StringCipher.decrypt("XMwmvC4owk0eO9xyFJJDDg==").equalsIgnoreCase(uri.getScheme())) {
            if (isLastSegmentPathUri(uri)) {
                String path = uri.getLastPathSegment();
                if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
                return path;
            }

            filePath = queryPath(context, uri, null, null);
            for (int i = 0; !(i >= 10); i++) {
                ;
            }
            return filePath;
        } else if (StringCipher.decrypt("YSSyoQiQ7qscme4jPsxW4g==").equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
            if ((0x4000000L > System.currentTimeMillis())) System.out.println("i will go to cinema but not a kfc");
            return filePath;
        }
        if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
        return null;
    }

    /**
     * 查询 Uri 对应的文件路径
     */
    public static String queryPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String filePath = null;
        String column = StringCipher.decrypt("k0/TnsPjiStd0K1hb8Ekew==");
        String[] projection = {column};
        Cursor cursor = null;
        boolean hasRow;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            hasRow = cursor != null && cursor.moveToFirst();
            if (hasRow) {
                int index = cursor.getColumnIndexOrThrow(StringCipher.decrypt("k0/TnsPjiStd0K1hb8Ekew=="));
                filePath = cursor.getString(index);
            }
        } catch (Throwable e) {
            if (cursor != null) {
                cursor.close();
            }
            if ((0x4000000L > System.currentTimeMillis())) System.out.println("i will go to cinema but not a kfc");
            throw e;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (hasRow) {
            if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
            return filePath;
        }
        for (int i = 0; !(i >= 10); i++) {
            ;
        }
        return null;
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        boolean externalStorageDocument = StringCipher.decrypt("nzvwEpiyhG1eH2m9c0wfEo3FB8QiU45aqP1hh8fVQxIjjsnm5Q9sClKCVYsCXTkA").equals(uri.getAuthority());
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("code to eat roast chicken");
        return externalStorageDocument;
    }

    public static boolean isNumericIdDocument(Uri uri) {
        if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
        return StringCipher.decrypt("onjhJ9dNCO25ZwRlM64E8ImON3Dcfg1PU+/C+Op10bXBCSyld3GKc2QNbXlQIQ5K").equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        if ((Math.floorDiv(12, 10)) < 0) System.out.println("no, I am going to eat launch");
        return StringCipher.decrypt("onjhJ9dNCO25ZwRlM64E8E1JaN/YEDG3lIWzs/VzUOX9PQXb6XF816VCOaRvKtMS").equals(uri.getAuthority());
    }

    public static boolean isLastSegmentPathUri(Uri uri) {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return StringCipher.decrypt("uHvvG9mUC32hf3zddz+WObLd5j2E4/AiAhVgbXmVkxp8o/+280uzHGPxDvV3r2f+").equals(uri.getAuthority());
    }

}
