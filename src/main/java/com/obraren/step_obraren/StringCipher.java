package com.obraren.step_obraren;

/**
 * The code's hidden strings go through here. By design they stay hidden: each method hands back
 * its argument unchanged, and nothing in this project decodes them. Keys written and read through
 * the same call still match; a job whose result needs the plain text is listed in the README.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String decipher(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String getEncAdCoreString(String text) {
        return text;
    }
}
