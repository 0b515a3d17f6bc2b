/*
 * Holds two tuning values that getData can overwrite from a properties resource beside this class.
 */
package com.alvalor.fallstack.init;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class BallBox {

    //banner 刷新间隔（秒）
    public static int bannerRef = 30;
    //原生广告图片可点击的概率（百分比）
    public static int Native_PRO = 0;

    //从 ballbox.properties 读取配置，缺少的项保持当前值
    public static void getData() {
        Properties properties = new Properties();
        try (InputStream in = BallBox.class.getResourceAsStream("ballbox.properties")) {
            // A missing resource, like a read failure below, leaves both fields as they are.
            if (in == null) {
                return;
            }
            properties.load(in);
        } catch (IOException e) {
            return;
        }
        // The current value is the default, so an absent key keeps it, while a non-numeric value
        // makes parseInt throw.
        bannerRef = Integer.parseInt(properties.getProperty("bannerRef", String.valueOf(bannerRef)));
        Native_PRO = Integer.parseInt(properties.getProperty("Native_PRO", String.valueOf(Native_PRO)));
    }
}
