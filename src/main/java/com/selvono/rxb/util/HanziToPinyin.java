/*
 * get walks the input once, giving each Han character its own token and merging neighbouring
 * non-Han characters of the same class into one token, so the tokens follow the input order. A
 * single lazily built instance holds the ICU transliterator; if it cannot be built, every Han
 * character comes back as an UNKNOWN token with itself as the target.
 */
package com.selvono.rxb.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits text into tokens: each Chinese character becomes a PINYIN token whose target is its pinyin
 * without tones ("张" -> "zhang"), runs of other characters one LATIN (ASCII) or UNKNOWN token
 * whose target is the text itself. Uses the platform's ICU Han-Latin transliteration.
 */
public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token() {
        }

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    /**
     * Built on the first getInstance call; getInstance is synchronized so two threads cannot build
     * two instances.
     */
    private static HanziToPinyin instance;
    private Transliterator transliterator;

    private HanziToPinyin() {
        // A failure here is caught, so lookups still work and Han characters degrade to UNKNOWN
        // tokens.
        try {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Lower");
        } catch (RuntimeException e) {
            transliterator = null;
        }
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) instance = new HanziToPinyin();
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null || input.isEmpty()) return tokens;
        StringBuilder run = new StringBuilder();
        // 0 means no run yet; it is only read once the run holds characters.
        int runType = 0;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                // A Han character ends the pending run, which is emitted first to keep the input
                // order.
                if (run.length() > 0) {
                    tokens.add(new Token(runType, run.toString(), run.toString()));
                    run.setLength(0);
                }
                String pinyin = transliterator == null ? null : transliterator.transliterate(String.valueOf(c)).trim();
                // A result that is empty or unchanged counts as not converted.
                if (pinyin == null || pinyin.isEmpty() || pinyin.equals(String.valueOf(c))) {
                    tokens.add(new Token(Token.UNKNOWN, String.valueOf(c), String.valueOf(c)));
                } else {
                    tokens.add(new Token(Token.PINYIN, String.valueOf(c), pinyin));
                }
            } else {
                // Characters below 128 are LATIN and other non-Han characters are UNKNOWN, so a
                // switch between the two classes starts a new run.
                int type = c < 128 ? Token.LATIN : Token.UNKNOWN;
                if (run.length() > 0 && type != runType) {
                    tokens.add(new Token(runType, run.toString(), run.toString()));
                    run.setLength(0);
                }
                runType = type;
                run.append(c);
            }
        }
        // Emits the trailing run: "ab张c" gives LATIN "ab", PINYIN "zhang" and LATIN "c".
        if (run.length() > 0) tokens.add(new Token(runType, run.toString(), run.toString()));
        return tokens;
    }
}
