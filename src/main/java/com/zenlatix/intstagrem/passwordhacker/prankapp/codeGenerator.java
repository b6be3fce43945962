package com.zenlatix.intstagrem.passwordhacker.prankapp;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Makes the "password" that LatActivity shows: a fresh random string of digits and lower-case
 * letters on every call.
 */
public final class codeGenerator {
    private final SecureRandom random = new SecureRandom();

    public String nextSessionId() {
        return new BigInteger(130, random).toString(32);
    }
}
