package com.test.rommatch.entity;

import com.obraren.step_obraren.StringCipher;

public class ConfigStrings {

    public static String firstValue = StringCipher.decrypt("26dC/j9n1W3Gvh6x8qN8sQ==");
    public static String secondValue = StringCipher.decrypt("jfTIJwpVxCgv3waF8OpgoA==");
}
