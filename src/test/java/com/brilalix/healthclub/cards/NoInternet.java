package com.brilalix.healthclub.cards;

/**
 * Keeps the screens' calls to hosts outside this machine (BalanceDetailActivity asks a public web site for the time,
 * TimesUtil.getNetTime) on this machine: https goes through a closed local port and fails at once, as with no
 * internet; the app then uses the device clock.
 */
final class NoInternet {

    private NoInternet() {
    }

    static void on() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
    }

    static void off() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }
}
