// Stand-in for the (obfuscated) UC/gism attribution SDK class com.gism.sdk.b.b_2 (one report event).
package com.gism.sdk.b;

/**
 * Stand-in: one report event, made with its builder {@link a_2}; it is only described as text.
 */
public class b_2 {
    private final String text;

    b_2(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

    /**
     * Event builder: every setter appends its value to the event's text, b() builds.
     */
    public static class a_2 {
        private final StringBuilder text;

        public a_2(String name) {
            this.text = new StringBuilder(name);
        }

        private a_2 add(Object value) {
            text.append(' ').append(value);
            return this;
        }

        public a_2 a(boolean value) {
            return add(value);
        }

        public a_2 a(String value) {
            return add(value);
        }

        public a_2 a(String key, String value) {
            return add(key + "=" + value);
        }

        public a_2 a(int value) {
            return add(value);
        }

        public a_2 a(float value) {
            return add(value);
        }

        public a_2 a(long value) {
            return add(value);
        }

        public a_2 b(String value) {
            return add(value);
        }

        public a_2 c(String value) {
            return add(value);
        }

        public a_2 d(String value) {
            return add(value);
        }

        public b_2 b() {
            return new b_2(text.toString());
        }
    }
}
