/*
 * Holds the relative path for fetching a card task by QR code, readable as an interface constant
 * or through the Companion singleton, which carries the identical string.
 */
package com.belderen.teacher.api;

import org.jetbrains.annotations.NotNull;

public interface CardApiPaths {

    @NotNull
    String FETCH_QR_CODE_INFO_PATH = "api/card/mobile/fetch/task/byQrCode";
    @NotNull
    Companion QR_CODE_API = Companion.INSTANCE;

    final class Companion {

        @NotNull
        public static final String FETCH_QR_CODE_INFO_PATH = "api/card/mobile/fetch/task/byQrCode";
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
