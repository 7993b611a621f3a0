/*
 * Creates players; every method here returns a new HandlerMediaPlayer, each with its own media
 * thread.
 */
package com.obraren.wallpapersdk.media;

import android.content.Context;
import android.os.Build;

public class PlayerFactory {

    /**
     * 按类型创建播放器
     */
    public static BasePlayer create(int type, Context context) {
        // type and context do not change the result: both branches build the same player, so 2 and
        // any other value give the same kind of player.
        if (type != 2) {
            HandlerMediaPlayer player = new HandlerMediaPlayer();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return player;
        }
        HandlerMediaPlayer player = new HandlerMediaPlayer();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return player;
    }

    /**
     * 使用默认的播放器
     */
    public static BasePlayer createDefault(Context context) {
        // Same result as create with any type.
        HandlerMediaPlayer player = new HandlerMediaPlayer();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return player;
    }
}
