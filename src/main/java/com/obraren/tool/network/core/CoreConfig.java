package com.obraren.tool.network.core;

public class CoreConfig {

    public static class Options {
    }
}
