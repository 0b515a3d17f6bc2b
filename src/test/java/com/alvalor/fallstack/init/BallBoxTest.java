/*
 * Checks getData against the shipped settings file.
 */
package com.alvalor.fallstack.init;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BallBoxTest {

    @Test
    public void getDataReadsShippedSettings() {
        // These values differ from the shipped 45 and 30, so a pass proves both fields were read
        // from the file.
        BallBox.bannerRef = 0;
        BallBox.Native_PRO = -1;
        BallBox.getData();
        assertEquals(45, BallBox.bannerRef);
        assertEquals(30, BallBox.Native_PRO);
    }
}
